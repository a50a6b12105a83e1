/*
 * Drives a child's vaccination card through the UI of ListOfChildsActivity and checks both what
 * the screens show and what is written to the VACCINES_TAKEN table. Each test starts from one
 * stored boy aged three months, opens his card on an age tab and taps vaccine rows to reach the
 * add-vaccine form. It then fills the date through the picker, saves, and reads the rows back
 * through TestSupport.count. Dialogs are reached through Robolectric's latest AlertDialog. Every
 * click is followed by draining the main looper, so fragment changes have happened before the next
 * lookup.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.AddChildVaccineFragment;
import com.weldanor.szczepienia.fragments.MissingVaccinesPagerFragment;
import com.weldanor.szczepienia.fragments.VaccinesAgeFragment;
import com.weldanor.szczepienia.fragments.VaccinesDrugsFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineTaken;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VaccinationCardTest {

    /**
     * The tag under which the form shows its date picker; this test and TestSupport.pickDate both
     * look the fragment up by it.
     */
    private static final String DATE_PICKER = "FRAG_TAG_DATE_PICKER";
    /**
     * Counts the stored doses for one child in one vaccine group. The two arguments are the child
     * id and the group id as strings, and tests append extra AND conditions.
     */
    private static final String TAKEN = "SELECT COUNT(*) FROM VACCINES_TAKEN WHERE VACCINE_CHILD_ID = ? AND VACCINE_GROUP_ID = ?";

    private final Context context = RuntimeEnvironment.getApplication();
    private Child child;
    private ListOfChildsActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        // Makes the shadowed AlarmManager report that exact alarms may be scheduled, so app code
        // that checks this first goes on to schedule them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Three months puts the child past the DTP dose 1 age of two months and before the DTP
        // dose 3 age of five months, and the tests rely on both.
        child = TestSupport.addChild(context, "Jan", "Kowalski", Sex.MALE, TestSupport.monthsAgo(3));
    }

    @Test
    public void recordAVaccinationFromTheChildsCard() {
        openCard("Niemowlę");
        // Read before the save so that the drop of exactly one can be checked afterwards.
        int missing = activity.getChildren().get(0).getMissingObligatoryVaccinesCount();
        click(vaccineRow("DTP dawka 1"));
        assertTrue(activity.getActiveFragment() instanceof AddChildVaccineFragment);
        click(activity.findViewById(R.id.calendarImageButton));
        // DTP dose 1 is given from month 2; the picker allows that day up to today
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DATE_PICKER);
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(child.getDateOfBirth());
        from.add(Calendar.MONTH, 2);
        // The dates are compared as CalendarDay values, so the time of day does not matter. For a
        // child born three months ago, the earliest allowed day is one month ago.
        assertEquals(0, picker.getMinDate().compareTo(new MonthAdapter.CalendarDay(from.getTimeInMillis())));
        assertEquals(0, picker.getMaxDate().compareTo(new MonthAdapter.CalendarDay(System.currentTimeMillis())));
        Calendar day = Calendar.getInstance();
        // Seven days ago falls inside that range: after the minimum one month back and before
        // today.
        day.add(Calendar.DAY_OF_MONTH, -7);
        TestSupport.pickDate(activity, DATE_PICKER, day);
        idle();
        ((EditText) activity.findViewById(R.id.commentsEditText)).setText("lewe udo");
        click(activity.findViewById(R.id.saveVaccineButton));

        assertTrue(activity.getActiveFragment() instanceof VaccinesAgeFragment);
        View row = vaccineRow("DTP dawka 1");
        assertEquals(format(day), text(row, R.id.dateOfVaccine));
        assertEquals(R.drawable.checked_orange, indicator(row));
        // The comment clause shows the typed text was stored with the dose, not only that a row
        // exists. Group 2 is the group checked for the DTP dose 1 row.
        assertEquals(1, TestSupport.count(context, TAKEN + " AND VACCINE_COMMENT = 'lewe udo'", id(), "2"));
        assertEquals(missing - 1, activity.getChildren().get(0).getMissingObligatoryVaccinesCount());
        // The summary notification's number tracks the same missing count.
        assertEquals(missing - 1, shadowOf(activity.getSystemService(NotificationManager.class))
                .getNotification(ListOfChildsActivity.MISSING_VACC_NOTIF_ID).number);

        Menu menu = TestSupport.findToolbar(activity.getWindow().getDecorView()).getMenu();
        assertTrue(menu.findItem(R.id.missingVaccines).isVisible());
        // Invokes the menu item the way the toolbar would on a tap.
        menu.performIdentifierAction(R.id.missingVaccines, 0);
        idle();
        assertTrue(activity.getActiveFragment() instanceof MissingVaccinesPagerFragment);
    }

    @Test
    public void marksForTakenDueAndNotYetDueVaccines() {
        // Writes doses straight into the database before the card opens: group 2 dated now, and
        // group 8 dated 0, which the card shows as no_date.
        take(2, System.currentTimeMillis());
        take(8, 0);
        openCard("Niemowlę");
        // An orange check marks a taken dose and unchecked_orange marks a due dose with no record;
        // the Meningokoki row carries the blue mark.
        assertEquals(R.drawable.checked_orange, indicator(vaccineRow("DTP dawka 1")));
        assertEquals(activity.getString(R.string.no_date), text(vaccineRow("Hib dawka 1"), R.id.dateOfVaccine));
        assertEquals(R.drawable.unchecked_orange, indicator(vaccineRow("Pneumokoki dawka 1")));
        assertEquals(R.drawable.unchecked_blue, indicator(vaccineRow("Meningokoki dawka 1")));

        ((ViewPager) activity.findViewById(R.id.agePager)).setCurrentItem(2, false);
        idle();
        View notDue = vaccineRow("DTP dawka 3");
        // A dose not yet due is drawn gray, and its name uses the gray text color as well.
        assertEquals(R.drawable.unchecked_gray, indicator(notDue));
        assertEquals(ContextCompat.getColor(activity, com.weldanor.utils.R.color.gray_gradient),
                ((TextView) notDue.findViewById(R.id.vaccineName)).getCurrentTextColor());
    }

    @Test
    public void aSecondSaveUpdatesTheSameRow() {
        openCard("Niemowlę");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -7);
        // The same row is saved twice, and only the first pass picks a date.
        for (String comment : new String[]{"pierwszy", "drugi"}) {
            click(vaccineRow("DTP dawka 1"));
            if (comment.equals("pierwszy")) pickDate(day);
            ((EditText) activity.findViewById(R.id.commentsEditText)).setText(comment);
            click(activity.findViewById(R.id.saveVaccineButton));
        }
        // Both passes end in a single row carrying the second comment, so the second save replaced
        // the first instead of adding a new row.
        assertEquals(1, TestSupport.count(context, TAKEN, id(), "2"));
        assertEquals(1, TestSupport.count(context, TAKEN + " AND VACCINE_COMMENT = 'drugi'", id(), "2"));
    }

    @Test
    public void emptyDateAsksAndTooEarlyWarns() {
        openCard("Noworodek");
        // No date is picked, so saving asks whether to store the dose without one.
        click(vaccineRow("BCG dawka 1"));
        click(activity.findViewById(R.id.saveVaccineButton));
        // Declining keeps the form open, and cancelling then leaves with nothing stored for group
        // 1.
        dialog(activity.getString(R.string.set_empty)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        click(activity.findViewById(R.id.cancelVaccineButton));
        assertEquals(0, TestSupport.count(context, TAKEN, id(), "1"));
        click(vaccineRow("BCG dawka 1"));
        click(activity.findViewById(R.id.saveVaccineButton));
        // Accepting stores the dose with VACCINE_DATE 0, which the card shows as no_date.
        click(dialog(activity.getString(R.string.set_empty)).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, TestSupport.count(context, TAKEN + " AND VACCINE_DATE = 0", id(), "1"));
        assertEquals(activity.getString(R.string.no_date), text(vaccineRow("BCG dawka 1"), R.id.dateOfVaccine));

        // DTP dose 3 is given from month 5; the child is 3 months old
        ageButton("Niemowlę").performClick();
        ((ViewPager) activity.findViewById(R.id.agePager)).setCurrentItem(2, false);
        idle();
        click(vaccineRow("DTP dawka 3"));
        // Opening a dose before its age first shows a warning; accepting it continues to the form.
        click(dialog(activity.getString(R.string.too_early)).getButton(AlertDialog.BUTTON_POSITIVE));
        pickDate(Calendar.getInstance());
        click(activity.findViewById(R.id.saveVaccineButton));
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(child.getDateOfBirth());
        due.add(Calendar.MONTH, 5);
        // The save warning names the first allowed day, birth plus five months, in the same
        // dd-MM-yyyy form the test builds.
        AlertDialog early = dialog("od " + format(due));
        // Nothing is stored while the warning is open; the dose is saved only after it is
        // confirmed.
        assertEquals(0, TestSupport.count(context, TAKEN, id(), "4"));
        click(early.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, TestSupport.count(context, TAKEN, id(), "4"));

        // Opens the form directly with a dose for group 2 already dated now, placed as a
        // third-level screen, so saving needs no picker step.
        Vaccine vaccine = ExternalDB.getInstance(context).getVaccinesByKindForGroup(context, 2);
        VaccineTaken dated = new VaccineTaken();
        dated.setVaccine(vaccine.getGroup());
        dated.setKind(vaccine.getKind());
        dated.setVaccineDate(System.currentTimeMillis());
        Bundle arguments = new Bundle();
        arguments.putSerializable(ListOfChildsActivity.CHILD, child);
        arguments.putSerializable(ListOfChildsActivity.VACCINE_TAKEN, dated);
        activity.navigate(AddChildVaccineFragment.newInstance(arguments), NavigationLevel.THIRD);
        idle();
        // That save stores one row for group 2.
        click(activity.findViewById(R.id.saveVaccineButton));
        assertEquals(1, TestSupport.count(context, TAKEN, id(), "2"));
    }

    @Test
    public void theChosenDrugComesBackToTheForm() {
        openCard("Noworodek");
        click(vaccineRow("BCG dawka 1"));
        Calendar day = Calendar.getInstance();
        pickDate(day);
        ((EditText) activity.findViewById(R.id.commentsEditText)).setText("ramię");
        click(activity.findViewById(R.id.vaccinePreparateImageButton));
        assertTrue(activity.getActiveFragment() instanceof VaccinesDrugsFragment);
        ListView drugs = activity.findViewById(R.id.vaccinesDrugsListView);
        // Only one preparation is offered for BCG.
        assertEquals(1, drugs.getAdapter().getCount());
        // The row view is built fresh from the adapter, so clicking it reaches a listener the
        // adapter set on the row itself.
        View drug = drugs.getAdapter().getView(0, null, drugs);
        assertEquals("BCG 10", text(drug, R.id.vaccineDrugName));
        click(drug);

        // Choosing a drug returns to the form with the date and the comment still filled in.
        assertTrue(activity.getActiveFragment() instanceof AddChildVaccineFragment);
        assertEquals("BCG 10", ((TextView) activity.findViewById(R.id.vaccinePreparate)).getText().toString());
        assertEquals("ramię", ((EditText) activity.findViewById(R.id.commentsEditText)).getText().toString());
        assertEquals(format(day), ((TextView) activity.findViewById(R.id.vaccineTakenDate)).getText().toString());
        click(activity.findViewById(R.id.saveVaccineButton));
        // The saved row records the chosen preparation's id.
        assertEquals(1, TestSupport.count(context, TAKEN + " AND VACCINE_DRUG_ID = 1002", id(), "1"));
    }

    private static void click(View view) {
        // performClick runs the listeners at once, and idle then runs the work they posted.
        view.performClick();
        idle();
    }

    private static AlertDialog dialog(String expectedMessage) {
        // Takes the most recently shown AlertDialog and fails unless its message contains the
        // expected text. A stale dialog from an earlier step therefore shows up as a mismatch.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(expectedMessage));
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openCard(String age) {
        // A fresh activity over the single stored child, who appears as the list's only row.
        activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        idle();
        ListView children = activity.findViewById(R.id.listViewChildren);
        // The row is rebuilt from the adapter, and clicking its swipe view opens the child's card.
        click(children.getAdapter().getView(0, null, children).findViewById(R.id.swipe));
        click(ageButton(age));
    }

    private View ageButton(String age) {
        LinearLayout buttons = activity.findViewById(R.id.ageButtonsLayout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Matches the button label exactly; an unknown label fails the test.
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals(age)) return buttons.getChildAt(i);
        }
        throw new AssertionError("no age button " + age);
    }

    private View vaccineRow(String name) {
        ListView list = activity.findViewById(R.id.vaccinesListView);
        // Starts after the header rows, because the adapter's positions include them. Each row is
        // built from the adapter, so rows scrolled out of view are still found.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.vaccineName).equals(name)) return row;
        }
        throw new AssertionError("no vaccine row " + name);
    }

    private void pickDate(Calendar day) {
        // The picker opens from the form's calendar button, and the final idle lets the chosen
        // date reach the form.
        click(activity.findViewById(R.id.calendarImageButton));
        TestSupport.pickDate(activity, DATE_PICKER, day);
        idle();
    }

    private void take(int group, long date) {
        // Stores a dose without going through the UI: the group's vaccine supplies the group and
        // kind, and a date of 0 stands for no date.
        Vaccine vaccine = ExternalDB.getInstance(context).getVaccinesByKindForGroup(context, group);
        VaccineTaken taken = new VaccineTaken();
        taken.setVaccine(vaccine.getGroup());
        taken.setKind(vaccine.getKind());
        taken.setVaccineDate(date);
        InternalDBHelper.getInstance(context).addVaccineTaken(context, child.getChildId(), taken);
    }

    private String id() {
        return String.valueOf(child.getChildId());
    }

    private static int indicator(View row) {
        // Robolectric records which resource a drawable was built from, so the indicator is
        // compared by resource id rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.vaccineForAgeIndicator)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String format(Calendar day) {
        // Uses the same pattern as the dates the card shows, so the day and month always take two
        // digits.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(day.getTime());
    }
}
