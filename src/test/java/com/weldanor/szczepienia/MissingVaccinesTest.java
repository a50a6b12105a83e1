/*
 * Robolectric tests for one child's missing-vaccines pager, with a page for obligatory vaccines
 * and a page for recommended ones. The tests also cover the row dialog that adds, edits or deletes
 * a reminder, and saving a vaccine as taken. Each test starts from reset databases with one girl
 * born 14 months ago. openMissingVaccines reaches the pager from the child list through the
 * toolbar menu. A reminder is checked on two sides: the row read back through InternalDBHelper,
 * and the alarm found in the shadow AlarmManager by the reminder id used as the PendingIntent
 * request code. storeReminder inserts a reminder straight into the database, so the edit and
 * removal paths start from a known record.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.adapters.VaccinesKindAdapter;
import com.weldanor.szczepienia.fragments.AddChildVaccineFragment;
import com.weldanor.szczepienia.fragments.AddChildVaccineReminderFragment;
import com.weldanor.szczepienia.fragments.MissingVaccinesPagerFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Reminder;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineKind;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MissingVaccinesTest {

    /**
     * One day in milliseconds; storeReminder uses it to put the reminder date one day back and the
     * vaccine date three days ahead.
     */
    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private Context context;
    private Child child;
    private ListOfChildsActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        // Makes AlarmManager report that exact alarms may be scheduled, so reminder alarms can be
        // set during these tests.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        context = RuntimeEnvironment.getApplication();
        // The tests rely on this child's age leaving at least one missing vaccine on both the
        // obligatory and the recommended page.
        child = TestSupport.addChild(context, "Ala", "Nowak", Sex.FEMALE, TestSupport.monthsAgo(14));
        activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        idle();
    }

    @Test
    public void reminderAddedFromMissingListAndDeletedFromItsDialog() {
        openMissingVaccines();
        ViewPager2 pager = activity.findViewById(R.id.vaccinesPager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // Before any page change, only the first page's fragment has been created under the pager
        // fragment.
        assertEquals(1, activity.getActiveFragment().getChildFragmentManager().getFragments().size());
        assertEquals(activity.getString(R.string.missingObligatory), title(page(0)));
        Vaccine vaccine = (Vaccine) page(0).getAdapter().getItem(0);
        assertEquals(VaccineKind.OBLIGATORY, vaccine.getKind());
        VaccinesKindAdapter obligatory = ((MissingVaccinesPagerFragment) activity.getActiveFragment()).getObligatoryAdapter();
        ArrayList<Vaccine> shown = new ArrayList<>();
        for (int i = 0; i < obligatory.getCount(); i++) {
            shown.add(obligatory.getItem(i));
        }
        // Passing setData the same items the adapter already shows must rebuild the section index
        // to the same number of sections.
        int sections = obligatory.getSections().length;
        obligatory.setData(shown);
        assertEquals(sections, obligatory.getSections().length);
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(activity.getString(R.string.missingRecommended), title(page(1)));
        TextView dot = (TextView) ((ViewGroup) activity.findViewById(R.id.layoutDots)).getChildAt(1);
        // After moving to page 1, the second indicator dot must take the orange colour.
        assertEquals(ContextCompat.getColor(activity, R.color.orange_szczep), dot.getCurrentTextColor());
        assertEquals(VaccineKind.RECOMMENDED, ((Vaccine) page(1).getAdapter().getItem(0)).getKind());
        pager.setCurrentItem(0, false);
        idle();

        Dialog dialog = openRowDialog();
        // While the row has no reminder, its dialog hides the delete button.
        assertEquals(View.GONE, dialog.findViewById(R.id.deleteReminderButton).getVisibility());
        dialog.findViewById(R.id.reminderButton).performClick();
        idle();
        assertTrue(activity.getActiveFragment() instanceof AddChildVaccineReminderFragment);
        // pickToday confirms the picker with the date it opens on, and the assertions in the next
        // test show this is today.
        pickToday(R.id.calendarReminderImageButton, "FRAG_TAG_REMINDER_DATE_PICKER");
        ((EditText) activity.findViewById(R.id.commentsReminderEditText)).setText("po katarze");
        activity.findViewById(R.id.saveReminderButton).performClick();
        idle();
        // The reminder is looked up by child id and vaccine group id; its alarm must fire exactly
        // at the stored reminder date.
        Reminder reminder = db().getReminderForChildAndVaccine(child.getChildId(), vaccine.getGroup().getGroupId());
        assertEquals("po katarze", reminder.getComments());
        assertEquals(reminder.getReminderDate(), reminderAlarm(reminder.getReminderId()).getTriggerAtMs());
        assertTrue(activity.getActiveFragment() instanceof MissingVaccinesPagerFragment);
        // The clock icon on the first row signals that the vaccine now has a reminder.
        assertEquals(View.VISIBLE, page(0).getChildAt(0).findViewById(R.id.clock).getVisibility());

        dialog = openRowDialog();
        // Once a reminder exists, the button reads editReminder; deleting removes both the
        // database row and the alarm, and hides the clock again.
        assertEquals(activity.getString(R.string.editReminder), ((Button) dialog.findViewById(R.id.reminderButton)).getText().toString());
        dialog.findViewById(R.id.deleteReminderButton).performClick();
        idle();
        assertNull(db().getReminderForChildAndVaccine(child.getChildId(), vaccine.getGroup().getGroupId()));
        assertNull(reminderAlarm(reminder.getReminderId()));
        assertEquals(View.GONE, page(0).getChildAt(0).findViewById(R.id.clock).getVisibility());
    }

    @Test
    public void storedReminderIsEditedAndRemovedThroughItsForm() {
        // The stored reminder date is one day back and the vaccine date three days ahead, so
        // confirming today in both pickers changes both dates.
        Reminder stored = storeReminder();
        openMissingVaccines();

        openRowDialog().findViewById(R.id.reminderButton).performClick();
        idle();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The form opens filled from the stored reminder, with dates in dd-MM-yyyy.
        assertEquals(format.format(stored.getReminderDate()), text(R.id.vaccineReminder));
        assertEquals(format.format(stored.getVaccineDate()), text(R.id.vaccineVTakenDate));
        assertEquals("u lekarza", text(R.id.commentsReminderEditText));
        pickToday(R.id.calendarReminderImageButton, "FRAG_TAG_REMINDER_DATE_PICKER");
        activity.findViewById(R.id.calendarVaccineImageButton).performClick();
        idle();
        TestSupport.pickDate(activity, "FRAG_TAG_VACCINE_DATE_PICKER", Calendar.getInstance());
        ((EditText) activity.findViewById(R.id.commentsReminderEditText)).setText("w przychodni");
        activity.findViewById(R.id.saveReminderButton).performClick();
        idle();
        // The edited reminder is fetched by its group; its alarm must trigger at the new reminder
        // date.
        Reminder updated = db().getReminderForChildAndVaccine(child.getChildId(), stored.getVaccineGroupId());
        String today = format.format(System.currentTimeMillis());
        assertEquals(today, format.format(updated.getReminderDate()));
        assertEquals(today, format.format(updated.getVaccineDate()));
        assertEquals("w przychodni", updated.getComments());
        assertEquals(updated.getReminderDate(), reminderAlarm(updated.getReminderId()).getTriggerAtMs());
        // No alarm may remain under the id that storeReminder's object holds.
        assertNull(reminderAlarm(stored.getReminderId()));

        openRowDialog().findViewById(R.id.reminderButton).performClick();
        idle();
        assertEquals(today, text(R.id.vaccineVTakenDate));
        assertEquals("w przychodni", text(R.id.commentsReminderEditText));
        // The remove button on the form deletes the reminder and returns to the pager.
        activity.findViewById(R.id.removeReminderButton).performClick();
        idle();
        assertNull(db().getReminder(updated.getReminderId()));
        assertTrue(activity.getActiveFragment() instanceof MissingVaccinesPagerFragment);
    }

    @Test
    public void addingTheVaccineAsTakenRemovesItsReminder() {
        Reminder stored = storeReminder();
        openMissingVaccines();
        // Saving the vaccine as taken with today's date must delete the pending reminder for it
        // along with its alarm.
        openRowDialog().findViewById(R.id.addVaccineButton).performClick();
        idle();
        assertTrue(activity.getActiveFragment() instanceof AddChildVaccineFragment);
        activity.findViewById(R.id.calendarImageButton).performClick();
        idle();
        TestSupport.pickDate(activity, "FRAG_TAG_DATE_PICKER", Calendar.getInstance());
        idle();
        activity.findViewById(R.id.saveVaccineButton).performClick();
        idle();
        assertNull(db().getReminder(stored.getReminderId()));
        assertNull(reminderAlarm(stored.getReminderId()));
    }

    private Reminder storeReminder() {
        Reminder stored = new Reminder();
        stored.setChildId(child.getChildId());
        stored.setChildName("Ala Nowak");
        stored.setChildSex(Sex.FEMALE);
        // The reminder is tied to the group of the first vaccine getMissingVaccinesForChild
        // returns for these arguments; the tests expect it to be the vaccine in the first row of
        // page 0, which openRowDialog clicks.
        stored.setVaccineGroupId(db().getMissingVaccinesForChild(context, child, true, false).get(0).getGroup().getGroupId());
        stored.setVaccineName("DTP");
        stored.setReminderDate(System.currentTimeMillis() - DAY);
        stored.setVaccineDate(System.currentTimeMillis() + 3 * DAY);
        stored.setComments("u lekarza");
        db().addReminder(context, stored);
        return stored;
    }

    private void openMissingVaccines() {
        ListView children = activity.findViewById(R.id.listViewChildren);
        // Clicking the first child's swipe view selects that child, after which the toolbar offers
        // the missing-vaccines item.
        children.getChildAt(0).findViewById(R.id.swipe).performClick();
        idle();
        Toolbar toolbar = TestSupport.findToolbar(activity.getWindow().getDecorView());
        // performIdentifierAction runs the menu item as if it were tapped; on the pager the
        // missingVaccinesImage item is shown and search is hidden.
        toolbar.getMenu().performIdentifierAction(R.id.missingVaccines, 0);
        idle();
        assertTrue(activity.getActiveFragment() instanceof MissingVaccinesPagerFragment);
        assertTrue(toolbar.getMenu().findItem(R.id.missingVaccinesImage).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.search).isVisible());
    }

    private ListView page(int position) {
        ViewPager2 pager = activity.findViewById(R.id.vaccinesPager);
        // ViewPager2's first child is its internal RecyclerView; pages are matched by adapter
        // position because the order of the laid-out children need not follow position, and a page
        // that is not laid out ends in an AssertionError.
        RecyclerView recycler = (RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ListView list = recycler.getChildAt(i).findViewById(R.id.vaccinesKindListView);
            if (list != null && recycler.getChildAdapterPosition(recycler.getChildAt(i)) == position) {
                return list;
            }
        }
        throw new AssertionError("page " + position);
    }

    private static String title(ListView page) {
        // The page title sits in the same page layout as the list, so it is found through the
        // list's parent.
        return ((TextView) ((View) page.getParent()).findViewById(R.id.pagerTitle)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Dialog openRowDialog() {
        page(0).getChildAt(0).performClick();
        idle();
        // getLatestDialog returns the dialog shown most recently, which here is the one opened by
        // the row click.
        return ShadowDialog.getLatestDialog();
    }

    private void pickToday(int button, String tag) {
        activity.findViewById(button).performClick();
        idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The betterpickers done button accepts the date currently selected in the picker.
        picker.getDialog().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
    }

    private ShadowAlarmManager.ScheduledAlarm reminderAlarm(int reminderId) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // A match needs both the reminder id as request code and an intent carrying the
            // REMINDER extra, so another alarm that happens to use the same request code is not
            // taken for a reminder alarm; null means no alarm is scheduled.
            if (alarm.operation != null && shadowOf(alarm.operation).getRequestCode() == reminderId
                    && shadowOf(alarm.operation).getSavedIntent().hasExtra(InternalDBHelper.REMINDER)) {
                return alarm;
            }
        }
        return null;
    }

    private InternalDBHelper db() {
        return InternalDBHelper.getInstance(context);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
