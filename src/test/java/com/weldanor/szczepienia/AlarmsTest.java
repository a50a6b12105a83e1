/*
 * Tests the alarms and notifications for vaccine reminders and notification rows under
 * Robolectric. Each test stores rows through InternalDBHelper, finds the alarm scheduled for a row
 * with alarm(), fires it, and then sends the PendingIntents of the posted notification to play the
 * user's buttons. A reminder and a notification can share one numeric id, so alarm() tells their
 * alarms apart by a REMINDER or NOTIFICATION marker extra, and reminders are shown under the
 * negated id. Every helper that triggers work idles the main looper afterwards, so each assertion
 * sees the effects of the step before it.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Notification;
import com.weldanor.szczepienia.model.Reminder;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.szczepienia.reminders.AlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;


@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    /**
     * One day in milliseconds (86,400,000); every date in these tests is the current time plus or
     * minus whole days.
     */
    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private Context context;
    private AlarmManager alarmManager;
    /**
     * Shadow of the system NotificationManager, used to read posted notifications back by id and
     * to count them.
     */
    private ShadowNotificationManager notifications;
    /**
     * Owner of every row made by addReminder and addNotification; it is created as a newborn in
     * setUp.
     */
    private Child ala;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        // Lets the shadow AlarmManager report that exact alarms may be scheduled, so the
        // scheduling code runs in that permitted state.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        context = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        ala = addChild("Ala", "Nowak", 0);
    }

    @Test
    public void reminderAlarmPostsNotificationWhoseTakeRemovesIt() throws Exception {
        // One day ahead, so the alarm lies in the future and is still scheduled when it is
        // fetched.
        Reminder reminder = addReminder(System.currentTimeMillis() + DAY);
        fire(alarm(reminder.getReminderId(), true));
        // A reminder is posted under the negative of its id, e.g. reminder 3 as notification -3,
        // which keeps it apart from notification row 3.
        android.app.Notification posted = notifications.getNotification(-reminder.getReminderId());
        assertEquals("Przypomnienie o szczepieniu dla Ala Nowak", posted.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("DTP 1", posted.extras.getString(android.app.Notification.EXTRA_TEXT));
        // Action 0 is the take action and action 1 the remind-tomorrow action; the other tests
        // index the actions by this order.
        assertEquals("Wykonane", posted.actions[0].title.toString());
        assertEquals("Przypomnij jutro", posted.actions[1].title.toString());

        // Taking must delete the row, cancel the shown notification and cancel the alarm; all
        // three are checked below.
        send(posted.actions[0].actionIntent);
        assertNull(db().getReminder(reminder.getReminderId()));
        assertNull(notifications.getNotification(-reminder.getReminderId()));
        assertNull(alarm(reminder.getReminderId(), true));
    }

    @Test
    public void remindTomorrowMovesADayAndTakeRemovesANotification() throws Exception {
        Reminder reminder = addReminder(System.currentTimeMillis() + DAY);
        Notification notification = addNotification(System.currentTimeMillis() + 2 * DAY);
        // Both alarms are fired so that both notifications are on screen before any action is
        // sent.
        fire(alarm(reminder.getReminderId(), true));
        fire(alarm(notification.getNotificationId(), false));

        // Taken before the action so the moved date can be bounded from both sides: no earlier
        // than before + DAY and no later than the time after the action + DAY.
        long before = System.currentTimeMillis();
        send(notifications.getNotification(-reminder.getReminderId()).actions[1].actionIntent);
        Reminder moved = db().getReminder(reminder.getReminderId());
        assertTrue(moved.getReminderDate() >= before + DAY && moved.getReminderDate() <= System.currentTimeMillis() + DAY);
        // The vaccine date moves along with the reminder date, and the alarm is rescheduled at
        // exactly that time.
        assertEquals(moved.getReminderDate(), moved.getVaccineDate());
        assertEquals(moved.getReminderDate(), alarm(reminder.getReminderId(), true).getTriggerAtMs());
        assertNull(notifications.getNotification(-reminder.getReminderId()));

        android.app.Notification posted = notifications.getNotification(notification.getNotificationId());
        assertEquals(context.getString(R.string.notification), posted.extras.getString(android.app.Notification.EXTRA_TITLE));
        // Action 1 of a plain notification postpones it to about a day from now, so a start two
        // days ahead becomes one inside [before + DAY, before + 2 * DAY).
        send(posted.actions[1].actionIntent);
        Notification later = db().getNotification(notification.getNotificationId());
        assertTrue(later.getVaccineNotificationStartDate() >= before + DAY && later.getVaccineNotificationStartDate() < before + 2 * DAY);
        assertEquals(later.getVaccineNotificationStartDate(), alarm(notification.getNotificationId(), false).getTriggerAtMs());

        // Fired again to show it once more; its action 0 then deletes the row and cancels the
        // alarm.
        fire(alarm(notification.getNotificationId(), false));
        send(notifications.getNotification(notification.getNotificationId()).actions[0].actionIntent);
        assertNull(db().getNotification(notification.getNotificationId()));
        assertNull(alarm(notification.getNotificationId(), false));
    }

    @Test
    public void takingAReminderKeepsTheFiredNotificationWithTheSameId() throws Exception {
        Robolectric.buildActivity(ListOfChildsActivity.class).setup();
        // The notification is added first and then the reminder, so on empty tables both rows get
        // the same id, as the next test asserts.
        Notification notification = addNotification(System.currentTimeMillis() + 2 * DAY);
        Reminder reminder = addReminder(System.currentTimeMillis() + DAY);
        fire(alarm(notification.getNotificationId(), false));
        fire(alarm(reminder.getReminderId(), true));
        assertNotNull(notifications.getNotification(notification.getNotificationId()));

        // Taking the reminder removes notification -id only; the plain notification shown under
        // +id, its row and its title must all survive.
        send(notifications.getNotification(-reminder.getReminderId()).actions[0].actionIntent);
        assertNull(db().getReminder(reminder.getReminderId()));
        assertNull(notifications.getNotification(-reminder.getReminderId()));
        assertNotNull(db().getNotification(notification.getNotificationId()));
        assertEquals(context.getString(R.string.notification), notifications.getNotification(notification.getNotificationId())
                .extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    @Test
    public void reminderAndNotificationWithTheSameIdKeepTheirAlarmsAfterTheStart() {
        Notification notification = addNotification(System.currentTimeMillis() + 2 * DAY);
        Reminder reminder = addReminder(System.currentTimeMillis() + DAY);
        assertEquals(notification.getNotificationId(), reminder.getReminderId());
        assertEquals(notification.getVaccineNotificationStartDate(), alarm(notification.getNotificationId(), false).getTriggerAtMs());
        // Starting the activity must not let one of the two same-id alarms replace the other; both
        // keep their own trigger time.
        Robolectric.buildActivity(ListOfChildsActivity.class).setup();
        idle();
        assertEquals(reminder.getReminderDate(), alarm(reminder.getReminderId(), true).getTriggerAtMs());
        assertEquals(notification.getVaccineNotificationStartDate(), alarm(notification.getNotificationId(), false).getTriggerAtMs());
    }

    @Test
    public void bootReschedulesFutureRemindersAndActiveFutureNotificationsOnly() {
        // Five rows: a past and a future reminder, a past notification, a future but inactive one,
        // and a future active one three days ahead.
        Reminder past = addReminder(System.currentTimeMillis() - DAY);
        Reminder future = addReminder(System.currentTimeMillis() + DAY);
        Notification pastNotification = addNotification(System.currentTimeMillis() - DAY);
        Notification inactive = addNotification(System.currentTimeMillis() + DAY);
        db().updateNotificationActive(ala.getChildId(), inactive.getNotificationId(), false);
        Notification active = addNotification(System.currentTimeMillis() + 3 * DAY);
        // Clears every alarm, so any alarm found afterwards was set by the broadcast alone.
        alarmManager.cancelAll();

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(future.getReminderDate(), alarm(future.getReminderId(), true).getTriggerAtMs());
        assertEquals(active.getVaccineNotificationStartDate(), alarm(active.getNotificationId(), false).getTriggerAtMs());
        assertNull(alarm(past.getReminderId(), true));
        assertNull(alarm(pastNotification.getNotificationId(), false));
        assertNull(alarm(inactive.getNotificationId(), false));
        // Exactly two alarms, for the future reminder and the active future notification; past
        // rows and inactive rows get none.
        assertEquals(2, shadowOf(alarmManager).getScheduledAlarms().size());

        alarmManager.cancelAll();
        // A change in the exact-alarm permission state is handled like boot and reschedules the
        // same two alarms.
        context.sendBroadcast(new Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED));
        idle();
        assertEquals(future.getReminderDate(), alarm(future.getReminderId(), true).getTriggerAtMs());
        assertEquals(active.getVaccineNotificationStartDate(), alarm(active.getNotificationId(), false).getTriggerAtMs());
        assertEquals(2, shadowOf(alarmManager).getScheduledAlarms().size());
        // The only posted notification is the overdue summary under MISSING_VACC_NOTIF_ID; these
        // broadcasts post no notification for a row.
        assertEquals(1, notifications.size());
        assertNotNull(notifications.getNotification(ListOfChildsActivity.MISSING_VACC_NOTIF_ID));
    }

    @Test
    public void updatedNotificationGetsItsAlarmAtTheNewDate() {
        Notification notification = addNotification(System.currentTimeMillis() + DAY);
        long later = System.currentTimeMillis() + 3 * DAY;
        // Moving a notification from one day ahead to three days ahead must move its alarm to the
        // new time.
        db().updateNotification(context, notification, later);
        assertEquals(later, alarm(notification.getNotificationId(), false).getTriggerAtMs());
    }

    @Test
    public void otherBroadcastPostsOverdueSummaryForOneAndForSeveralChildren() {
        // An explicit broadcast to AlarmReceiver without the row extras posts the overdue summary;
        // the newborn alone has 2 overdue vaccines.
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        idle();
        assertEquals("Ala Nowak ma 2 zaległe szczepienia", summaryText());

        // Adds a two-month-old with an empty surname and a second newborn; the summary then lists
        // all three children with a total of 11.
        addChild("Jan", "", 2);
        addChild("Ola", "Kowal", 0);
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        idle();
        assertEquals("Ala Nowak, Jan i Ola Kowal mają łącznie 11 zaległych szczepień", summaryText());
    }

    @Test
    public void openedNotificationShowsDialogWhoseOkRemovesItAndTheOpenActivityTakesBroadcasts() throws Exception {
        Notification notification = addNotification(System.currentTimeMillis() + DAY);
        fire(alarm(notification.getNotificationId(), false));
        // The content intent starts the activity with the row id in the VACCINE_ID extra.
        send(notifications.getNotification(notification.getNotificationId()).contentIntent);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(notification.getNotificationId(), opened.getIntExtra(InternalDBHelper.VACCINE_ID, -1));

        // Started with that intent, the activity shows a dialog with the row's title, the child's
        // name and the vaccine.
        ActivityController<ListOfChildsActivity> controller = Robolectric.buildActivity(ListOfChildsActivity.class, opened).setup();
        ListOfChildsActivity activity = controller.get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notification), ((TextView) dialog.findViewById(R.id.vaccineReminderTitle)).getText().toString());
        assertEquals("Ala Nowak", ((TextView) dialog.findViewById(R.id.childNameReminder)).getText().toString());
        assertEquals("DTP 1", ((TextView) dialog.findViewById(R.id.reminderText)).getText().toString());
        // OK deletes the row and cancels its alarm.
        dialog.findViewById(R.id.reminderOkButton).performClick();
        idle();
        assertNull(db().getNotification(notification.getNotificationId()));
        assertNull(alarm(notification.getNotificationId(), false));
        // A pause and resume must not open the dialog again, so the latest dialog is still the
        // same object.
        controller.pause().resume();
        idle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        Notification other = addNotification(System.currentTimeMillis() + DAY);
        // While it is open, the activity takes KEY_TAKE broadcasts limited to its package and
        // deletes the row they name.
        activity.sendBroadcast(new Intent(InternalDBHelper.KEY_TAKE).setPackage(activity.getPackageName())
                .putExtra(InternalDBHelper.VACCINE_ID, other.getNotificationId()));
        idle();
        assertNull(db().getNotification(other.getNotificationId()));
    }

    @Test
    public void servicePostsDueNotificationsAndSkipsWhenCheckedTooRecently() throws Exception {
        // Runs AsyncTasks on the calling thread, so the service's work has finished when
        // startService returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The start date is a day ago, so the row is already due when the service checks.
        Notification due = addNotification(System.currentTimeMillis() - DAY);
        startService();
        android.app.Notification posted = notifications.getNotification(due.getNotificationId());
        assertNotNull(posted);
        assertEquals("Ala Nowak wymaga zaszczepienia na DTP 1", posted.extras.getString(android.app.Notification.EXTRA_TEXT));
        assertEquals("Ok, wiem", posted.actions[0].title.toString());
        assertEquals("Przypomnij mi", posted.actions[1].title.toString());
        // The channel named by the posted notification must exist in the NotificationManager.
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(posted.getChannelId()));
        send(posted.actions[0].actionIntent);
        assertNull(notifications.getNotification(due.getNotificationId()));
        assertNull(db().getNotification(due.getNotificationId()));

        // A second start right after the first counts as checked too recently and is skipped, so
        // this due row gets no notification.
        Notification next = addNotification(System.currentTimeMillis() - DAY);
        startService();
        assertNull(notifications.getNotification(next.getNotificationId()));
    }

    @Test
    public void serviceKeepsOneReceiverPerShownNotificationUntilDestroyed() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Notification due = addNotification(System.currentTimeMillis() - DAY);
        ServiceController<VaccineNotificationService> service = Robolectric.buildService(VaccineNotificationService.class,
                VaccineNotificationService.getStartIntent(context)).create().startCommand(0, 1);
        idle();
        // Clears the preferences named after the package, so the second start is not counted as
        // too recent and shows the same notification again.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
        service.startCommand(0, 2);
        idle();
        // Showing the notification twice still leaves one receiver for its KEY_OK action, and
        // destroying the service unregisters it.
        assertEquals(1, receiversFor(VaccineNotificationService.KEY_OK + due.getNotificationId()));
        service.destroy();
        assertEquals(0, receiversFor(VaccineNotificationService.KEY_OK + due.getNotificationId()));
    }

    /**
     * Counts registered receivers whose filter has the action; a filter that lists several actions
     * counts once.
     */
    private int receiversFor(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            count += wrapper.getIntentFilter().hasAction(action) ? 1 : 0;
        }
        return count;
    }

    /**
     * Builds a new service instance on each call and runs one start command.
     */
    private void startService() {
        Robolectric.buildService(VaccineNotificationService.class, VaccineNotificationService.getStartIntent(context))
                .create().startCommand(0, 1);
        idle();
    }

    private Child addChild(String name, String surname, int monthsOld) {
        // Every child made here is a girl; monthsOld is turned into a birth time by
        // TestSupport.monthsAgo.
        return TestSupport.addChild(context, name, surname, Sex.FEMALE, TestSupport.monthsAgo(monthsOld));
    }

    /**
     * The reminder and vaccine dates start equal. Callers read getReminderId right after this, so
     * addReminder sets the id on this object.
     */
    private Reminder addReminder(long date) {
        Reminder reminder = new Reminder();
        reminder.setChildId(ala.getChildId());
        reminder.setChildName("Ala Nowak");
        reminder.setChildSex(Sex.FEMALE);
        reminder.setVaccineGroupId(1);
        reminder.setVaccineName("DTP 1");
        reminder.setReminderDate(date);
        reminder.setVaccineDate(date);
        db().addReminder(context, reminder);
        return reminder;
    }

    private Notification addNotification(long date) {
        Notification notification = new Notification();
        notification.setChildId(ala.getChildId());
        notification.setChildName("Ala Nowak");
        notification.setChildSex(Sex.FEMALE);
        notification.setVaccineGroupId(1);
        notification.setVaccineName("DTP 1");
        notification.setVaccineNotificationStartDate(date);
        db().addNotification(context, notification);
        return notification;
    }

    /**
     * Finds the alarm whose saved intent holds the id in VACCINE_ID together with the REMINDER or
     * NOTIFICATION marker. Alarms without a PendingIntent are skipped, and null means there is no
     * such alarm, which the tests assert after a row is removed.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(int id, boolean reminder) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (alarm.operation != null && shadowOf(alarm.operation).getSavedIntent().getIntExtra(InternalDBHelper.VACCINE_ID, 0) == id
                    && shadowOf(alarm.operation).getSavedIntent().hasExtra(reminder ? InternalDBHelper.REMINDER : InternalDBHelper.NOTIFICATION)) {
                return alarm;
            }
        }
        return null;
    }

    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Delivers the alarm's intent; idle then runs the receiver's work posted to the main
        // looper.
        shadowOf(alarmManager).fireAlarm(alarm);
        idle();
    }

    private static void send(PendingIntent intent) throws PendingIntent.CanceledException {
        intent.send();
        idle();
    }

    private String summaryText() {
        // Throws a NullPointerException when no summary was posted.
        return notifications.getNotification(ListOfChildsActivity.MISSING_VACC_NOTIF_ID).extras
                .getString(android.app.Notification.EXTRA_TEXT);
    }

    private InternalDBHelper db() {
        return InternalDBHelper.getInstance(context);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due at the current clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
