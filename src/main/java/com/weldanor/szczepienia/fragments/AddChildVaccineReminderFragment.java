/*
 * Collects a reminder date, an optional planned vaccine date and a comment for one vaccine of one
 * child, then writes a Reminder through InternalDBHelper. onCreate reads the arguments and, when
 * editing, seeds reminderDate and vaccineDate from the stored reminder. onCreateView fills the
 * form from those two fields and wires the buttons. The date pickers write back into the same
 * fields, which the save button then reads. Save, remove and cancel all end in
 * goToMissingVaccines.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.databinding.AddChildVaccineReminderBinding;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Reminder;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Form for a reminder about a child's missing vaccine: reminder date, planned vaccine date and a
 * comment. Opened from the missing-vaccines list with CHILD, VACCINE, VACCINE_GID, FROM_MISSING
 * and, when editing, REMINDER; it returns to that list.
 */
public class AddChildVaccineReminderFragment extends BaseFragment {

    /**
     * Fragment-manager tag for the reminder date dialog; it has to differ from the vaccine date
     * tag.
     */
    private static final String FRAG_TAG_REMINDER_DATE_PICKER = "FRAG_TAG_REMINDER_DATE_PICKER";
    private static final String FRAG_TAG_VACCINE_DATE_PICKER = "FRAG_TAG_VACCINE_DATE_PICKER";
    private Child child;
    private Vaccine vaccine;
    /**
     * Copied into the new reminder's vaccine group id; getInt gives 0 when the argument is
     * missing.
     */
    private int vaccineGid;
    /**
     * Chooses the navigation level used when returning to the missing-vaccines pager.
     */
    private boolean fromMissing = false;
    /**
     * The stored reminder being edited, or null for a new one.
     */
    private Reminder reminder;
    /**
     * Epoch milliseconds, where 0 means not chosen yet; the save button refuses to save while this
     * is still 0.
     */
    private long reminderDate;
    /**
     * Epoch milliseconds, where 0 means not chosen; it is optional and is stored as is, even when
     * it is 0.
     */
    private long vaccineDate;

    /**
     * Expects the argument keys listed on the class; absent keys leave null objects, 0 and false.
     */
    public static AddChildVaccineReminderFragment newInstance(Bundle arguments) {
        AddChildVaccineReminderFragment fragment = new AddChildVaccineReminderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys leave the defaults: null objects, 0 for the group id and false for
        // fromMissing.
        if (getArguments() != null) {
            child = (Child) getArguments().getSerializable(ListOfChildsActivity.CHILD);
            vaccine = (Vaccine) getArguments().getSerializable(ListOfChildsActivity.VACCINE);
            vaccineGid = getArguments().getInt(ListOfChildsActivity.VACCINE_GID);
            fromMissing = getArguments().getBoolean(ListOfChildsActivity.FROM_MISSING);
            reminder = (Reminder) getArguments().getSerializable(ListOfChildsActivity.REMINDER);
        }
        // When editing, the form starts from the stored dates, so saving with no changes keeps
        // them.
        if (reminder != null) {
            reminderDate = reminder.getReminderDate();
            vaccineDate = reminder.getVaccineDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the host activity to be a NavigateActivity; the cast fails otherwise.
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AddChildVaccineReminderBinding binding = AddChildVaccineReminderBinding.inflate(inflater, container, false);
        // A date of 0 leaves the field's layout text in place instead of showing a formatted zero
        // time.
        if (reminderDate > 0) {
            binding.vaccineReminder.setText(formatDate(reminderDate));
        }
        if (vaccineDate > 0) {
            binding.vaccineVTakenDate.setText(formatDate(vaccineDate));
        }
        if (reminder != null && StringUtils.isNotEmpty(reminder.getComments())) {
            binding.commentsReminderEditText.setText(reminder.getComments());
        }

        // The listener assigns the field and updates the text view, so a new pick replaces the
        // earlier date.
        binding.calendarReminderImageButton.setOnClickListener(v -> showDatePicker(reminderDate, FRAG_TAG_REMINDER_DATE_PICKER, (dialog, year, month, day) -> {
            reminderDate = pickedDate(year, month, day, binding.vaccineReminder);
        }));
        binding.calendarVaccineImageButton.setOnClickListener(v -> showDatePicker(vaccineDate, FRAG_TAG_VACCINE_DATE_PICKER, (dialog, year, month, day) -> {
            vaccineDate = pickedDate(year, month, day, binding.vaccineVTakenDate);
        }));

        binding.saveReminderButton.setOnClickListener(v -> {
            // Only the reminder date is mandatory; without it a warning dialog appears and nothing
            // is stored.
            if (reminderDate == 0) {
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(), getString(R.string.warning),
                        getString(R.string.setReminderData), null, Gravity.NO_GRAVITY);
                return;
            }
            // The comment is stored exactly as typed, which may be an empty string.
            saveReminder(String.valueOf(binding.commentsReminderEditText.getText()));
            goToMissingVaccines();
        });

        // Only a stored reminder can be removed.
        binding.removeReminderButton.setVisibility(reminder != null ? View.VISIBLE : View.GONE);
        binding.removeReminderButton.setOnClickListener(v -> {
            // Removes the stored reminder; the button is only visible when one exists.
            InternalDBHelper.getInstance(getActivity()).removeReminder(getActivity(), reminder);
            goToMissingVaccines();
        });

        binding.cancelReminderButton.setOnClickListener(v -> goToMissingVaccines());
        return binding.getRoot();
    }

    /**
     * Dates from today on can be picked; the preselected day is the one already chosen when it is
     * still ahead, otherwise today.
     */
    private void showDatePicker(long date, String tag, CalendarDatePickerDialogFragment.OnDateSetListener listener) {
        // When the fragment is detached there is no fragment manager to show the dialog, so the
        // click does nothing.
        if (getActivity() == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // A date still in the future is preselected. A past date or 0 falls back to now, because
        // the range below starts at today and a past day could not be shown as selected.
        if (date > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(date);
        }
        CalendarDatePickerDialogFragment dialog = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener(listener)
                .setPreselectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .setDateRange(new MonthAdapter.CalendarDay(System.currentTimeMillis()), null);
        dialog.show(getActivity().getSupportFragmentManager(), tag);
    }

    /**
     * Only the date fields are set, so the time of day stays the current one: a reminder for today
     * fires at once, one for another day fires at this time of that day.
     */
    private long pickedDate(int year, int month, int dayOfMonth, TextView dateView) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set with three arguments changes only year, month and day. The month is
        // zero-based, as the picker delivers it.
        calendar.set(year, month, dayOfMonth);
        dateView.setText(formatDate(calendar.getTimeInMillis()));
        return calendar.getTimeInMillis();
    }

    private String formatDate(long date) {
        // Day and month as two digits and the year as four, separated by dashes, in the device
        // locale.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
    }

    /**
     * addReminder stores what the form shows and schedules the reminder's exact alarm; an edited
     * reminder is removed first, its alarm with it.
     */
    private void saveReminder(String comment) {
        // An edit is stored as a new record: the old reminder is removed first and a fresh one is
        // added.
        if (reminder != null) {
            InternalDBHelper.getInstance(getActivity()).removeReminder(getActivity(), reminder);
        }
        Reminder newReminder = new Reminder();
        newReminder.setChildId(child.getChildId());
        // The display name is the first name and surname joined by a space.
        newReminder.setChildName(String.format("%s %s", child.getChildName(), child.getChildSurname()));
        newReminder.setChildSex(child.getSex());
        newReminder.setChildPhotoString(child.getPhotoAsString());
        newReminder.setVaccineGroupId(vaccineGid);
        // The vaccine name is the group name and dose name joined by a space.
        newReminder.setVaccineName(String.format("%s %s", vaccine.getGroup().getName(), vaccine.getGroup().getDoseName()));
        newReminder.setReminderDate(reminderDate);
        newReminder.setVaccineDate(vaccineDate);
        newReminder.setComments(comment);
        InternalDBHelper.getInstance(getActivity()).addReminder(getActivity(), newReminder);
    }

    /**
     * Back to the missing-vaccines pager, at the level it was opened from: THIRD from the
     * vaccination card, SECOND right after adding the child.
     */
    private void goToMissingVaccines() {
        // Only the child is passed on; the pager needs nothing else to rebuild its list.
        Bundle arguments = new Bundle();
        arguments.putSerializable(ListOfChildsActivity.CHILD, child);
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).navigate(MissingVaccinesPagerFragment.newInstance(arguments),
                    fromMissing ? NavigationLevel.THIRD : NavigationLevel.SECOND);
        }
    }
}
