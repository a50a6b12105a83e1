/*
 * Lists the user's children and ties the app's vaccine alerts to this screen. On creation it loads
 * the children from InternalDBHelper, schedules a daily repeating alarm that starts
 * VaccineNotificationService, posts a summary notification of overdue obligatory vaccines,
 * registers a receiver for "TAKE_NOTIFICATION" and "MISS_NOTIFICATION" broadcasts, and prepares
 * stored reminders and notifications. Each broadcast either deletes the matching Reminder or
 * Notification or moves it one day ahead, then refreshes the missing-vaccines fragment if it is
 * showing. When the launch intent still holds "VACCINE_ID", onResume opens a dialog whose OK
 * button deletes that entry. The alarm's PendingIntent sits in a static field so
 * stopUpdateService, called from onDestroy, can cancel it.
 */
package com.weldanor.szczepienia.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.szczepienia.MenuView;
import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.VaccineNotificationService;
import com.weldanor.szczepienia.adapters.ChildrenListAdapter;
import com.weldanor.szczepienia.fragments.ListOfChildsFragment;
import com.weldanor.szczepienia.fragments.MissingVaccinesPagerFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Notification;
import com.weldanor.szczepienia.model.Reminder;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.utils.GrammaticalCase;
import com.weldanor.utils.TextUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.user_interface.AbstractSplashActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ListOfChildsActivity extends NavigateActivity implements VaccineNotificationService.OnUpdateListener{

    /**
     * Keys for intent extras. In this class only REMINDER is read, and only its presence matters:
     * when it is there, the extras describe a Reminder rather than a Notification.
     */
    public static String CHILD = "CHILD";
    public static String POSITION = "POSITION";
    public static String VACCINE = "VACCINE";
    public static String AGE_NAME = "AGE_NAME";
    public static String DISEASE = "DISEASE";
    public static String VACCINE_GID = "VACCINE_GID";
    public static String VACCINE_TAKEN = "VACCINE_TAKEN";
    public static String REMINDER = "REMINDER";
    public static String FROM_MISSING = "FROM_MISSING";
    /**
     * Id under which the overdue-count notification is posted and cancelled, so each new post
     * replaces the previous one instead of adding another.
     */
    public static int MISSING_VACC_NOTIF_ID = 111;
    /**
     * Shared by all instances: set by startUpdateService and read by stopUpdateService. It stays
     * null until the first start, and then stopping does nothing.
     */
    private static PendingIntent updateService;

    private ArrayList<Child> children = new ArrayList<>();
    private ChildrenListAdapter adapter;
    private BroadcastReceiver receiver;
    /**
     * Count channel cached per instance; it is looked up or created on the first post on API 26
     * and above.
     */
    private NotificationChannel countNotificationChannel = null;

    /**
     * Cancels the repeating alarm set by startUpdateService. The field is not cleared, so a later
     * call cancels the same PendingIntent again, which is harmless.
     */
    public static void stopUpdateService(Activity activity) {
    Context context = activity.getApplicationContext();
        if(updateService != null) {
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if(alarms != null) {
                alarms.cancel(updateService);
            }
        }
    }

    /**
     * Builds an in-memory Notification from broadcast or intent extras without touching the
     * database; the id is what cancelNotificationOrReminder and removeNotification match on.
     */
    public static Notification createNotification(int notificationId, String childName, String vaccineName, String childPhoto, Sex childSex) {
        Notification notification = new Notification();
        notification.setPhotoString(childPhoto);
        notification.setChildName(childName);
        notification.setVaccineName(vaccineName);
        notification.setChildSex(childSex);
        notification.setNotificationId(notificationId);
        return notification;
    }

    /**
     * Reminder counterpart of createNotification; both dates are left unset and are filled only on
     * the reschedule path.
     */
    public static Reminder createReminder(int reminderId, String childName, String vaccineName, String childPhoto, Sex childSex) {
        Reminder reminder = new Reminder();
        reminder.setChildName(childName);
        reminder.setChildPhotoString(childPhoto);
        reminder.setChildSex(childSex);
        reminder.setReminderId(reminderId);
        reminder.setVaccineName(vaccineName);
        return reminder;
    }

    @Override
    protected BaseFragment getStartFragment() {
        return ListOfChildsFragment.newInstance(new Bundle());
    }

    @Override
    protected View getMenuView(LayoutInflater inflater, ViewGroup menuContainer, boolean attachToRoot) {
        MenuView menu = new MenuView(this);
        menu.setNavigateListener(this);
        menu.setWeightSum(1f);
        return menu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AbstractSplashActivity.putDontAskIsADoctorQuestionFlagAndSetUserADoctor(this, getIntent());
        AbstractSplashActivity.putAdvertFlag(getIntent());
        super.onCreate(savedInstanceState);
        changeToolbarToFlat(true, true);
        setToolbarShadowSize(5);
        // If loading the children throws, scheduling is skipped too and children keeps its empty
        // list. The adapter and the count notification then work on zero children.
        try {
            children = InternalDBHelper.getInstance(this).getChildren(this);
            startUpdateService(this);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        adapter = new ChildrenListAdapter(this, children);

        // Only these two actions reach the receiver below.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MISS_NOTIFICATION");
        intentFilter.addAction("TAKE_NOTIFICATION");

        // Both actions read the same extras; VACCINE_ID falls back to -1 when absent. A reminder's
        // notification id is passed negated to cancelNotificationOrReminder, while a
        // notification's id is passed as is.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction() != null && intent.getAction().equals("TAKE_NOTIFICATION")) {
                    // vaccine is taken, so remove notification
                    int vaccineId = intent.getIntExtra("VACCINE_ID", -1);
                    String childName = intent.getStringExtra("CHILD_NAME");
                    String vaccineName = intent.getStringExtra("VACCINE_EXTRA");
                    String childPhoto = intent.getStringExtra("CHILD_PHOTO");
                    Sex childSex = Sex.getSexByString(intent.getStringExtra("CHILD_SEX"));
                    if(intent.getExtras() != null && intent.getExtras().containsKey(REMINDER)) {
                        Reminder reminder = createReminder(vaccineId, childName, vaccineName, childPhoto, childSex);
                        // The reminder's posted notification (negated id) is taken down;
                        // removeReminder then deletes the row and cancels its alarm.
                        InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, -reminder.getReminderId());
                        InternalDBHelper.getInstance(context).removeReminder(context, reminder);

                    } else {
                        Notification notification = createNotification(vaccineId, childName, vaccineName, childPhoto, childSex);
                        InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, notification.getNotificationId());
                        InternalDBHelper.getInstance(context).removeNotification(context, notification);
                    }
                } else if(intent.getAction() != null && intent.getAction().equals("MISS_NOTIFICATION")) {
                    // user say that miss the vaccine
                    int vaccineId = intent.getIntExtra("VACCINE_ID", -1);
                    String childName = intent.getStringExtra("CHILD_NAME");
                    String vaccineName = intent.getStringExtra("VACCINE_EXTRA");
                    String childPhoto = intent.getStringExtra("CHILD_PHOTO");
                    Sex childSex = Sex.getSexByString(intent.getStringExtra("CHILD_SEX"));
                    // A missed vaccine is moved to exactly one day after now. The posted
                    // notification is taken down first; the update then stores the new time and
                    // sets the alarm again.
                    long nextShowingTime = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;

                    // Both the reminder date and the vaccine date are set to the new time before
                    // the update is stored.
                    if(intent.getExtras() != null && intent.getExtras().containsKey(REMINDER)) {
                        Reminder reminder = createReminder(vaccineId, childName, vaccineName, childPhoto, childSex);
                        reminder.setReminderDate(nextShowingTime);
                        reminder.setVaccineDate(nextShowingTime);

                        InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, -reminder.getReminderId());
                        InternalDBHelper.getInstance(context).updateReminder(context, reminder, nextShowingTime);

                        getIntent().removeExtra("VACCINE_ID");
                    } else {
                        Notification notification = createNotification(vaccineId, childName, vaccineName, childPhoto, childSex);
                        notification.setVaccineNotificationStartDate(nextShowingTime);

                        InternalDBHelper.getInstance(context).cancelNotificationOrReminder(context, notification.getNotificationId());
                        InternalDBHelper.getInstance(context).updateNotification(context, notification, nextShowingTime);
                    }
                }
                // For either action, the activity's own launch intent loses VACCINE_ID, so a later
                // onResume does not reopen the info dialog for an entry already handled.
                if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("VACCINE_ID")) {
                    getIntent().removeExtra("VACCINE_ID");
                }
                // Runs after the database change so the pager shows the updated reminder state.
                refreshMissingVaccinesFragment();
            }
        };
        // Uses the children loaded above; with none loaded the count is 0 and any earlier count
        // notification is cancelled.
        createAndShowMissingCountNotification();
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Stored reminders and notifications are prepared with these PendingIntent flags.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new extras rather
        // than keeping the old ones.
        InternalDBHelper.getInstance(getBaseContext()).prepareReminders(getBaseContext(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        InternalDBHelper.getInstance(getBaseContext()).prepareNotifications(getBaseContext(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Sums missing obligatory vaccines over all children and joins the affected names. Example:
     * Ala Nowak with 2 missing, Jan (empty surname) with 0 and Ola Kowalska with 1 give count 3,
     * two children and names ", Ala Nowak, Ola Kowalska". Jan is skipped, and trim would drop his
     * trailing space.
     */
    public void createAndShowMissingCountNotification() {
        int count = 0;
        int childrenWithMissingVaccines = 0;
        String childrenNames = "";
        for (Child child : children) {
            count += child.getMissingObligatoryVaccinesCount();
            if(child.getMissingObligatoryVaccinesCount() > 0) {
                childrenWithMissingVaccines++;
                childrenNames += String.format(", %s", String.format("%s %s", child.getChildName(), child.getChildSurname()).trim());
            }
        }
        if(count > 0) {
            // Safe because count > 0 means at least one name was appended with its ", " prefix. In
            // the example the result is "Ala Nowak, Ola Kowalska", and the last comma then becomes
            // " i ", giving "Ala Nowak i Ola Kowalska".
            childrenNames = childrenNames.substring(2);
            if(childrenNames.contains(",")) {
                childrenNames = childrenNames.substring(0, childrenNames.lastIndexOf(",")) + " i " + childrenNames.substring(childrenNames.lastIndexOf(",") + 2);
            }
            // The doubled %% survives this first format as %s, leaving two placeholders (names,
            // then count) that are filled when the content text is set. The plural wording is
            // chosen when more than one child is affected.
            String text = String.format("%%s %s %%s ", getString(R.string.hasForCommunicate));
            if(childrenWithMissingVaccines > 1) {
                text = String.format("%%s %s %%s ", getString(R.string.hasTogether));
            }
            // The overdue-vaccine phrase must agree with the count, so the grammatical case
            // derived from count picks the string; cases M and W share one string.
            GrammaticalCase grammaticalCase = TextUtils.getGrammaticalCaseFromNumber(count);
            switch (grammaticalCase) {
                case M:
                case W:
                    text += getString(R.string.overdueVaccM);
                    break;
                case B:
                    text += getString(R.string.overdueVaccB);
                    break;
                case D:
                    text += getString(R.string.overdueVaccD);
                    break;
                case C:
                    text += getString(R.string.overdueVaccC);
                    break;
                case N:
                    text += getString(R.string.overdueVaccN);
                    break;
                case Msc:
                    text += getString(R.string.overdueVaccMsc);
                    break;
            }
            // setNumber passes the total count to the launcher badge; the channel id must match
            // the one created below.
            android.app.Notification notification = new NotificationCompat.Builder(this, "count_notification_channel")
                    .setSmallIcon(R.drawable.strzykawka2)
                    .setContentTitle(getString(R.string.overdueVacc))
                    .setContentText(String.format(text, childrenNames, count))
                    .setNumber(count)
                    .build();
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26. An existing channel, for example one made by an
            // earlier instance, is reused; otherwise one is created with minimal importance and
            // badges on.
            if(Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.O)) {
                if(countNotificationChannel == null) {
                    if(mNotificationManager.getNotificationChannel("count_notification_channel") != null) {
                        countNotificationChannel = mNotificationManager.getNotificationChannel("count_notification_channel");
                    } else {
                        countNotificationChannel = new NotificationChannel("count_notification_channel",
                                getString(R.string.overdueVacc), NotificationManager.IMPORTANCE_MIN);
                        countNotificationChannel.setShowBadge(true);
                        mNotificationManager.createNotificationChannel(countNotificationChannel);
                    }
                }
            }
            // Posting under the fixed id replaces any earlier count notification.
            mNotificationManager.notify(MISSING_VACC_NOTIF_ID, notification);
        } else {
            // A count notification shown earlier, by this or another instance, is taken down.
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancel(MISSING_VACC_NOTIF_ID);
        }
    }

    /**
     * Does nothing unless the missing-vaccines pager is the active fragment. Both adapters drop
     * their reminder state and redraw, and then the fragment's onResume is called directly,
     * outside the normal lifecycle.
     */
    private void refreshMissingVaccinesFragment() {
        if(getActiveFragment() instanceof MissingVaccinesPagerFragment) {
            MissingVaccinesPagerFragment fragment = (MissingVaccinesPagerFragment)getActiveFragment();
            fragment.getObligatoryAdapter().resetReminder();
            fragment.getRecommendedAdapter().resetReminder();
            fragment.getRecommendedAdapter().notifyDataSetChanged();
            fragment.getObligatoryAdapter().notifyDataSetChanged();
            fragment.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog appears only while VACCINE_ID remains in the launch intent; the OK button and
        // the receiver both remove it.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("VACCINE_ID")) {
            showInfoAboutVaccine();
        }
    }

    /**
     * Shows the entry described by the launch intent's extras. getExtras is non-null here because
     * onResume checks it before calling.
     */
    private void showInfoAboutVaccine() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.vaccine_reminder, null);
        alertDialogBuilder.setView(view);
        TextView title = view.findViewById(R.id.vaccineReminderTitle);
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey(REMINDER)) {
            title.setText(getString(R.string.reminder));
        } else {
            title.setText(getString(R.string.notification));
        }
        String childPhoto = getIntent().getExtras().getString("CHILD_PHOTO");
        Sex childSex = Sex.getSexByString(getIntent().getExtras().getString("CHILD_SEX"));
        RoundedImageView childImage = view.findViewById(R.id.childImage);
        // A stored photo string is decoded into a bitmap. Without one, MALE gets the boy image and
        // any other sex value gets the girl image.
        if(StringUtils.isNotEmpty(childPhoto)) {
            childImage.setImageBitmap(com.weldanor.szczepienia.Utils.stringToBitmap(childPhoto));
        } else if(childSex == Sex.MALE) {
            childImage.setImageResource(R.drawable.boy);
        } else {
            childImage.setImageResource(R.drawable.girl);
        }
        TextView childName = view.findViewById(R.id.childNameReminder);
        String name = getIntent().getExtras().getString("CHILD_NAME");
        childName.setText(name);
        TextView text = view.findViewById(R.id.reminderText);
        String vaccineExtra = getIntent().getExtras().getString("VACCINE_EXTRA");
        // Reminders get a fixed prefix before the vaccine text; notifications show the vaccine
        // text alone.
        if(getIntent().getExtras().containsKey(REMINDER)) {
            text.setText(String.format("%s %s", getString(R.string.reminderText), vaccineExtra));
        } else {
            text.setText(vaccineExtra);
        }
        Button okButton = view.findViewById(R.id.reminderOkButton);

        final AlertDialog dialog = alertDialogBuilder.create();
        // If VACCINE_ID was already removed, for example by the receiver while the dialog was
        // open, getInt returns 0 and that id is used.
        okButton.setOnClickListener((button) -> {
            dialog.dismiss();
            // Pressing OK treats the vaccine as handled: the alarm is cancelled and the stored
            // reminder or notification is deleted. The id is cleared so onResume does not show the
            // dialog again.
            int vaccineId = getIntent().getExtras().getInt("VACCINE_ID");
            getIntent().removeExtra("VACCINE_ID");
            if(getIntent().getExtras().containsKey(REMINDER)) {
                Reminder reminder = createReminder(vaccineId, name, vaccineExtra, childPhoto, childSex);
                InternalDBHelper.getInstance(this).cancelNotificationOrReminder(this, -reminder.getReminderId());
                InternalDBHelper.getInstance(this).removeReminder(this, reminder);

            } else {
                Notification notification = createNotification(vaccineId, name, vaccineExtra, childPhoto, childSex);
                InternalDBHelper.getInstance(this).cancelNotificationOrReminder(this, notification.getNotificationId());
                InternalDBHelper.getInstance(this).removeNotification(this, notification);
            }
        });
        dialog.show();
        // The window background is made transparent after show, so only the inflated layout's own
        // background is visible.
        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * for example when onCreate failed earlier, so that case is only logged. Because updateService
     * is static, destroying any instance cancels the shared alarm.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException ex) {
            Log.d("UPDATE RECEIVER", "Receiver not registered");
        }
        stopUpdateService(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * An advert bitmap is loaded only for users marked as doctors; otherwise null goes to
     * advertFromBitmap, and a null view means no advert. An ImageView result is capped at 200
     * pixels high and scaled to fit.
     */
    @Override
    protected View getSmallAdvert() {
        Bitmap smallAdvert = null;
        if(FragmentDialogUtil.UserDialog.isDoctor(this)) {
            smallAdvert = DB.getInstance(this).getSmallAdvert(this);
        }
        View smallAdv = advertFromBitmap(smallAdvert);
        if(smallAdv == null) {
            return null;
        }
        if(smallAdv instanceof ImageView) {
            ImageView advertImage = (ImageView)smallAdv;
            advertImage.setMaxHeight(200);
            advertImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return smallAdv;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers are seen by this
     * activity and its adapter.
     */
    public ArrayList<Child> getChildren() {
        return children;
    }

    public ChildrenListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Request code 0 and the same start intent give an equal PendingIntent on every call, and
     * AlarmManager replaces an alarm for an equal PendingIntent. Repeated calls therefore keep a
     * single alarm that fires now and then every day, waking the device.
     */
    public void startUpdateService(Activity activity) {
        Context context = activity.getApplicationContext();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        updateService = PendingIntent.getService(context, 0, VaccineNotificationService.getStartIntent(context), PendingIntent.FLAG_MUTABLE);
        if(alarms != null) {
            alarms.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
                    AlarmManager.INTERVAL_DAY, updateService);
        }
    }

    /**
     * Returns a no-op, so service updates trigger nothing in this activity.
     */
    @Override
    public Runnable onVaccineNotify() {
        return ()->{};
    }
}
