/*
 * Handles vaccine alarm broadcasts in two stages, working through the InternalDBHelper singleton.
 * The first stage depends on the action: one action cancels a posted reminder or notification and
 * deletes its record, and another moves it one day ahead and schedules it again. Every other
 * broadcast sums the missing obligatory vaccines of all children and posts one summary
 * notification. The REMINDER extra chooses between reminder and notification, and both are rebuilt
 * from the intent's extras through ListOfChildsActivity. The second stage runs when the action is
 * the exact-alarm permission change or APP_NAME names this application; it may create a reminder
 * and then reschedules everything.
 */
package com.weldanor.szczepienia.reminders;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Notification;
import com.weldanor.szczepienia.model.Reminder;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.utils.GrammaticalCase;
import com.weldanor.utils.TextUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.UpdateUtils;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action skips both action branches and ends up in the overdue summary, as do the
        // permission broadcast and any other action.
        if (intent.getAction() != null && intent.getAction().equals("TAKE_NOTIFICATION")) {
            // VACCINE_ID reads as -1 when the extra is missing, and the string extras then come
            // back null.
            int vaccineId = intent.getIntExtra("VACCINE_ID", -1);
            String childName = intent.getStringExtra("CHILD_NAME");
            String vaccineName = intent.getStringExtra("VACCINE_EXTRA");
            String childPhoto = intent.getStringExtra("CHILD_PHOTO");
            Sex sex = Sex.getSexByString(intent.getStringExtra("CHILD_SEX"));
            // Only the presence of the REMINDER key is checked; its value is never read.
            if (intent.getExtras() != null && intent.getExtras().containsKey("REMINDER")) {
                Reminder reminder = ListOfChildsActivity.createReminder(vaccineId, childName, vaccineName, childPhoto, sex);
                // makeReminder posts a reminder under its negated id.
                InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, -reminder.getReminderId());
                InternalDBHelper.getInstance(context).removeReminder(context, reminder);
            } else {
                Notification notification =
                        ListOfChildsActivity.createNotification(vaccineId, childName, vaccineName, childPhoto, sex);
                // Notifications are cancelled under their own id, with no negation.
                InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, notification.getNotificationId());
                InternalDBHelper.getInstance(context).removeNotification(context, notification);
            }
        } else if (intent.getAction() != null && intent.getAction().equals("MISS_NOTIFICATION")) {
            int vaccineId = intent.getIntExtra("VACCINE_ID", -1);
            String childName = intent.getStringExtra("CHILD_NAME");
            String vaccineName = intent.getStringExtra("VACCINE_EXTRA");
            String childPhoto = intent.getStringExtra("CHILD_PHOTO");
            Sex sex = Sex.getSexByString(intent.getStringExtra("CHILD_SEX"));
            // One day ahead.
            long nextTime = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
            if (intent.getExtras() != null && intent.getExtras().containsKey("REMINDER")) {
                Reminder reminder = ListOfChildsActivity.createReminder(vaccineId, childName, vaccineName, childPhoto, sex);
                // Both the reminder date and the vaccine date move to the same moment, one day
                // from now.
                reminder.setReminderDate(nextTime);
                reminder.setVaccineDate(nextTime);
                // The posted notification (negated id) is taken down; updateReminder stores the new
                // date and sets the alarm again.
                InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, -reminder.getReminderId());
                InternalDBHelper.getInstance(context).updateReminder(context, reminder, nextTime);
                // With the id removed, the later stage, if APP_NAME matches, passes makeReminder
                // an intent that has no VACCINE_ID.
                intent.removeExtra("VACCINE_ID");
            } else {
                Notification notification =
                        ListOfChildsActivity.createNotification(vaccineId, childName, vaccineName, childPhoto, sex);
                // Only the start date is moved, and the same nextTime is then handed to
                // updateNotification.
                notification.setVaccineNotificationStartDate(nextTime);
                InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, notification.getNotificationId());
                InternalDBHelper.getInstance(context).updateNotification(context, notification, nextTime);
            }
        } else {
            String listOfChildren = "";
            int totalMissingVaccines = 0;
            int countOfChildrenMissingVacc = 0;
            // Every child is scanned, but only children with missing obligatory vaccines are
            // counted and named.
            for (Child child : InternalDBHelper.getInstance(context).getChildren(context)) {
                totalMissingVaccines += child.getMissingObligatoryVaccinesCount();
                if (child.getMissingObligatoryVaccinesCount() > 0) {
                    countOfChildrenMissingVacc++;
                    // Name and surname are joined and trimmed, so a missing surname leaves just
                    // the name; each entry gets a ", " prefix.
                    listOfChildren = String.format("%s, %s", listOfChildren, String.format("%s %s", child.getChildName(),
                            child.getChildSurname()).trim());
                }
            }
            if (totalMissingVaccines > 0) {
                // Drops the leading ", " and then turns the last comma into " i ". For example, ",
                // A B, C, D" becomes "A B, C, D" and then "A B, C i D"; a single name has no comma
                // and stays as it is.
                listOfChildren = listOfChildren.substring(2);
                if (listOfChildren.contains(",")) {
                    listOfChildren = listOfChildren.substring(0, listOfChildren.lastIndexOf(",")) +
                            " i " + listOfChildren.substring(listOfChildren.lastIndexOf(",") + 2);
                }
                // The first %s takes the child list and the second takes the total. With more than
                // one child, the hasTogether string is used instead.
                String overdueVaccinesText = "%s " + context.getString(R.string.hasForCommunicate) + " %s ";
                if (countOfChildrenMissingVacc > 1) {
                    overdueVaccinesText = "%s " + context.getString(R.string.hasTogether) + " %s ";
                }
                // The ending is chosen by the grammatical case returned for the total count. M and
                // W share one string, and a case not listed here appends nothing.
                switch (TextUtils.getGrammaticalCaseFromNumber(totalMissingVaccines)) {
                    case M:
                    case W:
                        overdueVaccinesText = overdueVaccinesText + context.getString(R.string.overdueVaccM);
                        break;
                    case D:
                        overdueVaccinesText = overdueVaccinesText + context.getString(R.string.overdueVaccD);
                        break;
                    case B:
                        overdueVaccinesText = overdueVaccinesText + context.getString(R.string.overdueVaccB);
                        break;
                    case Msc:
                        overdueVaccinesText = overdueVaccinesText + context.getString(R.string.overdueVaccMsc);
                        break;
                    case N:
                        overdueVaccinesText = overdueVaccinesText + context.getString(R.string.overdueVaccN);
                        break;
                    case C:
                        overdueVaccinesText = overdueVaccinesText + context.getString(R.string.overdueVaccC);
                        break;
                }
                // Uses a fixed channel id and sets the number to the total, which launchers can
                // show as a badge count.
                android.app.Notification notification = new NotificationCompat
                        .Builder(context, "count_notification_channel")
                        .setSmallIcon(R.drawable.strzykawka2)
                        .setContentTitle(context.getString(R.string.overdueVacc))
                        .setContentText(String.format(overdueVaccinesText, listOfChildren, totalMissingVaccines))
                        .setNumber(totalMissingVaccines)
                        .build();

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // On O and later, the channel is created on first use with minimum importance and
                // badges on. This way it exists before notify, even though the notification was
                // built first.
                if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.O)) {
                    if (notificationManager.getNotificationChannel("count_notification_channel") == null) {
                        NotificationChannel notificationChannel = new NotificationChannel("count_notification_channel",
                                context.getString(R.string.overdueVacc), NotificationManager.IMPORTANCE_MIN);
                        notificationChannel.setShowBadge(true);
                        notificationManager.createNotificationChannel(notificationChannel);
                    } else {
                        notificationManager.getNotificationChannel("count_notification_channel");
                    }
                }
                // The fixed id makes each run replace the previous summary instead of adding
                // another.
                notificationManager.notify(ListOfChildsActivity.MISSING_VACC_NOTIF_ID, notification);
            }
        }
        // This runs after the branches above, so on every broadcast the reminders and
        // notifications are prepared again with both flag values when either condition holds. The
        // system sends the permission action, with no vaccine, when exact alarms are allowed.
        if (AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED.equals(intent.getAction())) {
            // In this branch makeReminder runs only when the intent still carries VACCINE_ID.
            if (intent.hasExtra("VACCINE_ID")) InternalDBHelper.getInstance(context).makeReminder(context, intent);
            InternalDBHelper.getInstance(context).prepareReminders(context, InternalDBHelper.CANCEL_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareReminders(context, InternalDBHelper.UPDATE_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareNotifications(context, InternalDBHelper.CANCEL_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareNotifications(context, InternalDBHelper.UPDATE_NOTIFICATIONS);
        } else if (intent.getExtras() != null && intent.getExtras().containsKey("APP_NAME") &&
                intent.getStringExtra("APP_NAME").equals(UpdateUtils.Application.fromContext(context).name())) {
            // This branch runs only when APP_NAME equals this application's name. It calls
            // makeReminder without checking VACCINE_ID, including after the postpone path has
            // removed it.
            InternalDBHelper.getInstance(context).makeReminder(context, intent);
            InternalDBHelper.getInstance(context).prepareReminders(context, InternalDBHelper.CANCEL_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareReminders(context, InternalDBHelper.UPDATE_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareNotifications(context, InternalDBHelper.CANCEL_NOTIFICATIONS);
            InternalDBHelper.getInstance(context).prepareNotifications(context, InternalDBHelper.UPDATE_NOTIFICATIONS);
        }
    }
}
