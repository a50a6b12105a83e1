/*
 * Tests the children list and the add-child form of ListOfChildsActivity under Robolectric. Form
 * tests fill the fields, pick a photo and a birth date, and save; list tests store children
 * through TestSupport before starting the activity. Results are read from database counts via
 * TestSupport.count, from row views made by the list adapter, from the latest dialogs and from the
 * scheduled broadcast alarms. Native graphics are on so bitmaps are really decoded, scaled and
 * turned, which the photo size checks rely on. Each helper that acts idles the main looper, so an
 * assertion sees the effects of the step before it.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.AddChildFragment;
import com.weldanor.szczepienia.fragments.MissingVaccinesPagerFragment;
import com.weldanor.szczepienia.fragments.VaccinesAgeFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Reminder;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.szczepienia.model.VaccineKind;
import com.weldanor.szczepienia.model.VaccineTaken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChildrenTest {

    /**
     * Tag of the form's date picker fragment, handed to TestSupport.pickDate.
     */
    private static final String DATE_PICKER = "FRAG_TAG_DATE_PICKER";
    private static final long DAY = AlarmManager.INTERVAL_DAY;

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        // Lets the shadow report that exact alarms may be scheduled, so the alarm-setting code
        // runs in that permitted state.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @Test
    public void addChildWithPhotoFromTheStartScreen() throws Exception {
        ListOfChildsActivity activity = openForm();
        // The start screen's add button opens the form as the active fragment.
        assertTrue(activity.getActiveFragment() instanceof AddChildFragment);
        ((EditText) activity.findViewById(R.id.childName)).setText("Ala");
        ((EditText) activity.findViewById(R.id.childSurname)).setText("Nowak");
        // Selects the girl option; the saved row then has CHILD_SEX = 2, which the count query
        // checks.
        activity.findViewById(R.id.girlDisactiveButton).performClick();

        click(activity.findViewById(R.id.childPhotoView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.chooseFromGalleryButton));
        // Choosing the gallery starts an ACTION_OPEN_DOCUMENT request for a result.
        Intent openDocument = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, openDocument.getAction());
        Uri picked = Uri.parse("content://gallery.stand.in/image/7");
        byte[] png = png();
        // The content resolver returns the 40x30 PNG for the picked URI, and receiveResult then
        // hands that URI to the form.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        shadowOf(activity).receiveResult(openDocument, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        // The form shows a scaled preview that is 5 pixels wide for the 40-pixel-wide picture.
        assertEquals(5, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.childPhotoView)).getDrawable()).getBitmap().getWidth());

        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.MONTH, -2);
        pickBirth(activity, birth);
        click(activity.findViewById(R.id.saveChildButton));

        // Exactly one saved row has this name, the girl code and a stored photo.
        assertEquals(1, TestSupport.count(activity, "SELECT COUNT(*) FROM CHILDREN WHERE CHILD_NAME = 'Ala' AND CHILD_SEX = 2 AND CHILD_PHOTO IS NOT NULL"));
        View row = row(activity, 0);
        assertEquals("Ala Nowak", text(row, R.id.childNameAndSurnameView));
        // the row shows the reduced copy stored with the child, not the girl picture
        Bitmap portrait = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.childPhotoForListView)).getDrawable()).getBitmap();
        // Checked on the longer side, so the test passes whichever way the copy is turned.
        assertEquals(300, Math.max(portrait.getWidth(), portrait.getHeight()));

        // After the save a dialog says the child should be vaccinated; its positive button opens
        // MissingVaccinesPagerFragment.
        assertEquals(activity.getString(R.string.childShouldBeVaccined), message());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.getActiveFragment() instanceof MissingVaccinesPagerFragment);
    }

    @Test
    public void addChildWithACameraPhotoTurnedByItsExif() throws Exception {
        // With a camera feature and the camera permission granted, the take-photo button starts
        // ACTION_IMAGE_CAPTURE at once.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ListOfChildsActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.childName)).setText("Jan");
        click(activity.findViewById(R.id.childPhotoView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoButton));
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // the camera writes a 400x300 JPEG taken with the phone turned by 90 degrees
        File shot = File.createTempFile("shot", ".jpg", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(shot.getPath());
        // EXIF orientation ROTATE_90 is written into the file, so the shown photo comes out right
        // only if the form turns it.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The bytes go to the EXTRA_OUTPUT URI of the capture intent, where the form reads the
        // photo once the result arrives.
        try (OutputStream out = activity.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(shot.toPath()));
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.childPhotoView)).getDrawable()).getBitmap();
        // A 400x300 picture shown taller than it is wide proves the turn was applied.
        assertTrue("not turned", shown.getHeight() > shown.getWidth());

        pickBirth(activity, Calendar.getInstance());
        click(activity.findViewById(R.id.saveChildButton));
        assertEquals(1, TestSupport.count(activity, "SELECT COUNT(*) FROM CHILDREN WHERE CHILD_NAME = 'Jan' AND CHILD_PHOTO IS NOT NULL"));
    }

    @Test
    public void listRowShowsTheChildAndOpensItsCard() {
        // A boy born three days ago, stored without a photo.
        store("Jan", "Kowalski", Sex.MALE, System.currentTimeMillis() - 3 * DAY);
        ListOfChildsActivity activity = start();
        View row = row(activity, 0);
        assertEquals("Jan Kowalski", text(row, R.id.childNameAndSurnameView));
        ImageView portrait = row.findViewById(R.id.childPhotoForListView);
        // With no photo, the row shows the boy drawable.
        assertEquals(R.drawable.boy, shadowOf(portrait.getDrawable()).getCreatedFromResId());
        TextView counter = row.findViewById(R.id.childVaccinesCounterTextAA);
        assertEquals(View.VISIBLE, row.findViewById(R.id.childVaccinesCounterLayout).getVisibility());
        // Two missing vaccines at three days old, shown in the orange colour.
        assertEquals("2", counter.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.orange_szczep), counter.getCurrentTextColor());

        // Tapping the row's swipe view opens the child's card, VaccinesAgeFragment, with the full
        // name.
        click(row.findViewById(R.id.swipe));
        assertTrue(activity.getActiveFragment() instanceof VaccinesAgeFragment);
        assertEquals("Jan Kowalski", ((TextView) activity.findViewById(R.id.childNameAndSurnameForChildView)).getText().toString());
    }

    @Test
    public void saveNeedsANameAndABirthDate() {
        ListOfChildsActivity activity = openForm();
        // The name is checked before the birth date, so an empty form reports the missing name
        // first.
        click(activity.findViewById(R.id.saveChildButton));
        assertEquals(activity.getString(R.string.noChildName), message());

        ((EditText) activity.findViewById(R.id.childName)).setText("Ala");
        click(activity.findViewById(R.id.saveChildButton));
        assertEquals(activity.getString(R.string.noBirthDate), message());
        // Neither failed save writes a row, and the form stays open.
        assertEquals(0, TestSupport.count(activity, "SELECT COUNT(*) FROM CHILDREN"));
        assertTrue(activity.getActiveFragment() instanceof AddChildFragment);
    }

    @Test
    public void newChildGetsItsCountsNotificationsAndAlarms() {
        ListOfChildsActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.childName)).setText("Ola");
        // two calendar months old, born on a day of the month far from today's
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.MONTH, -2);
        // Puts at least 14 days between the birth day and today's day of the month: on the 20th
        // the birth is set to the 1st, and on the 5th to the 28th.
        birth.set(Calendar.DAY_OF_MONTH, birth.get(Calendar.DAY_OF_MONTH) > 14 ? 1 : 28);
        pickBirth(activity, birth);
        click(activity.findViewById(R.id.saveChildButton));

        // due by month 2: BCG, WZW B 1 and 2, DTP 1, Hib 1, pneumococci 1, rotaviruses 1; and
        // meningococci 1 recommended; 20 obligatory doses are still to come
        Child child = activity.getChildren().get(0);
        assertEquals(7, child.getMissingObligatoryVaccinesCount());
        assertEquals(1, child.getMissingOptionalVaccinesCount());
        // The row counter shows only the obligatory count, 7, not 8 with the recommended dose.
        assertEquals("7", text(row(activity, 0), R.id.childVaccinesCounterTextAA));
        String id = String.valueOf(child.getChildId());
        // One active notification row for each dose still to come.
        assertEquals(20, TestSupport.count(activity, "SELECT COUNT(*) FROM VACCINES_NOTIFICATIONS WHERE CHILD_ID = ? AND ACTIVE = 1", id));
        Calendar today = Calendar.getInstance();
        // Local midnight today, with the seconds left as they are; it is the lower bound for the
        // earliest start.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        long first = TestSupport.count(activity, "SELECT MIN(VACCINE_NOTIFICATION_START_DATE) FROM VACCINES_NOTIFICATIONS WHERE CHILD_ID = ?", id);
        assertTrue("first reminder before today", first >= today.getTimeInMillis());
        // The earliest notification starts today, before the next midnight.
        assertTrue("first reminder too late", first < today.getTimeInMillis() + DAY);
        // Each of the 20 rows gets one broadcast alarm.
        assertEquals(20, broadcastAlarms(activity));

        Notification summary = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(ListOfChildsActivity.MISSING_VACC_NOTIF_ID);
        assertNotNull(summary);
        // The summary's number is the obligatory count, 7, and its text names the child.
        assertEquals(7, summary.number);
        assertTrue(shadowOf(summary).getContentText().toString().contains("Ola"));
    }

    @Test
    @Config(qualifiers = "pl-rPL")
    public void ageTextOfNewbornWeeksMonthsAndYears() {
        long now = System.currentTimeMillis();
        // Ages of 2 hours, 17 days, 100 days and 800 days; the rows keep the order in which they
        // were stored.
        store("A", null, Sex.MALE, now - 2 * AlarmManager.INTERVAL_HOUR);
        store("B", null, Sex.MALE, now - 17 * DAY);
        store("C", null, Sex.MALE, now - 100 * DAY);
        store("D", null, Sex.MALE, now - 800 * DAY);
        ListOfChildsActivity activity = start();
        assertEquals("Noworodek", text(row(activity, 0), R.id.childAge));
        // 17 days show as 2 weeks (17 / 7 rounded down), 100 days as 3 months, and 800 days as 2
        // years and 2 months.
        assertEquals("2 tygodnie", text(row(activity, 1), R.id.childAge));
        assertEquals("3 mies.", text(row(activity, 2), R.id.childAge));
        assertEquals("2 lata, 2 mies.", text(row(activity, 3), R.id.childAge));
    }

    @Test
    public void deleteRemovesTheChildWithEveryDependentRow() {
        Child ala = store("Ala", null, Sex.FEMALE, System.currentTimeMillis() - 100 * DAY);
        Child jan = store("Jan", null, Sex.MALE, System.currentTimeMillis() - 100 * DAY);
        InternalDBHelper db = InternalDBHelper.getInstance(context);
        VaccineTaken taken = new VaccineTaken();
        taken.setVaccine(ExternalDB.getInstance(context).getVaccineGroupById(context, 1));
        taken.setKind(VaccineKind.OBLIGATORY);
        // The first child gets a taken vaccine, a reminder and a notification; the second child
        // gets only a notification, which must survive the delete.
        db.addVaccineTaken(context, ala.getChildId(), taken);
        db.addReminder(context, reminder(ala, 2));
        db.addNotification(context, notification(ala, 3));
        db.addNotification(context, notification(jan, 3));
        ListOfChildsActivity activity = start();

        // Row 0 is the first child stored; its trash icon asks for confirmation before deleting.
        click(row(activity, 0).findViewById(R.id.trash_image_view));
        assertEquals(activity.getString(R.string.reallyRemoveChild), message());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        // Each entry is a table with its child-id column, completed by " = ?" in the query below.
        for (String table : new String[]{"CHILDREN WHERE CHILD_ID", "VACCINES_TAKEN WHERE VACCINE_CHILD_ID",
                "VACCINE_REMINDERS WHERE CHILD_ID", "VACCINES_NOTIFICATIONS WHERE CHILD_ID"}) {
            assertEquals(table, 0, TestSupport.count(activity, "SELECT COUNT(*) FROM " + table + " = ?", String.valueOf(ala.getChildId())));
        }
        // The remaining notification row belongs to the other child, and its alarm is the only
        // broadcast alarm left.
        assertEquals(1, TestSupport.count(activity, "SELECT COUNT(*) FROM VACCINES_NOTIFICATIONS"));
        assertEquals(1, broadcastAlarms(activity));
        assertEquals(1, activity.getChildren().size());

        click(row(activity, 0).findViewById(R.id.trash_image_view));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, TestSupport.count(activity, "SELECT COUNT(*) FROM CHILDREN"));
        // With no children left, the start screen with its add button is back and no alarms
        // remain.
        assertNotNull(activity.findViewById(R.id.addChildButton));
        assertEquals(0, broadcastAlarms(activity));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Starts the activity and opens the add-child form.
     */
    private static ListOfChildsActivity openForm() {
        ListOfChildsActivity activity = start();
        click(activity.findViewById(R.id.addChildButton));
        return activity;
    }

    private static void pickBirth(ListOfChildsActivity activity, Calendar birth) {
        click(activity.findViewById(R.id.childBirthDate));
        // Clicking the birth date field opens the picker, which TestSupport.pickDate sets to the
        // given day.
        TestSupport.pickDate(activity, DATE_PICKER, birth);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListOfChildsActivity start() {
        ListOfChildsActivity activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View row(ListOfChildsActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listViewChildren);
        // Builds a fresh view for the position from the adapter, so the row can be read without a
        // layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    private static long broadcastAlarms(Context context) {
        // Counts only the alarms whose PendingIntent is a broadcast.
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> shadowOf(a.operation).isBroadcast()).count();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Child store(String name, String surname, Sex sex, long birth) {
        return TestSupport.addChild(context, name, surname, sex, birth);
    }

    private static Reminder reminder(Child child, int group) {
        // Made with id 0, then given the child's id, a vaccine group and a date one day ahead.
        Reminder reminder = ListOfChildsActivity.createReminder(0, child.getChildName(), "DTP dawka 1", null, child.getSex());
        reminder.setChildId(child.getChildId());
        reminder.setVaccineGroupId(group);
        reminder.setReminderDate(System.currentTimeMillis() + DAY);
        return reminder;
    }

    private static com.weldanor.szczepienia.model.Notification notification(Child child, int group) {
        // Built the same way, with a start date 30 days ahead.
        com.weldanor.szczepienia.model.Notification notification = ListOfChildsActivity.createNotification(0, child.getChildName(), "DTP dawka 2", null, child.getSex());
        notification.setChildId(child.getChildId());
        notification.setVaccineGroupId(group);
        notification.setVaccineNotificationStartDate(System.currentTimeMillis() + 30 * DAY);
        return notification;
    }

    private static byte[] png() {
        // A blank 40x30 PNG used as the gallery picture.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
