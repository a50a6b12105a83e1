/*
 * Screen for recording one vaccination for a child: it fills a form (date, comment, preparation)
 * from the fragment arguments, lets the user pick a date within a range based on the child's birth
 * date and the vaccine's start month, and saves the result. The shared vaccineTaken object carries
 * the form state. The date picker callback and the comment field write into it, and it goes in a
 * Bundle to the preparation screen. Saving appends it to the matching child in the activity's list
 * and to the database, lowers the child's missing-vaccine counter, then navigates back to the
 * screen chosen by fromMissing.
 */
package com.weldanor.szczepienia.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineKind;
import com.weldanor.szczepienia.model.VaccineTaken;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered as the date picker's listener, so the chosen date comes back through onDateSet.
 */
public class AddChildVaccineFragment extends BaseFragment implements CalendarDatePickerDialogFragment.OnDateSetListener {


    private EditText comment;
    private TextView vaccineDate;
    /**
     * Holds the form state across screens; onCreateView always leaves it non-null, taken from the
     * arguments or newly created.
     */
    private VaccineTaken vaccineTaken;
    private Vaccine vaccine;
    /**
     * Read from the arguments and only passed back out in Bundles, never used here otherwise.
     */
    private int adapterPosition;
    private Child child;
    private int vaccineGid;
    /**
     * Tag under which the date picker dialog is shown in the activity's fragment manager.
     */
    private static String FRAG_TAG_DATE_PICKER = "FRAG_TAG_DATE_PICKER";
    private String parentAgeName;
    /**
     * Selects the screen goToPreviousScreen returns to: the missing-vaccines pager when true, the
     * vaccines-by-age list otherwise.
     */
    private boolean fromMissing = false;

    public static AddChildVaccineFragment newInstance(Bundle arguments) {
        AddChildVaccineFragment fragment = new AddChildVaccineFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs, which is where the logo is switched.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The logo set here is switched back to the other drawable in onPause.
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogoFromFragment(R.drawable.uzupelnij_dane);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogoFromFragment(R.drawable.dr_widget);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(!Utils.isTablet(getActivity()));
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            if (getArguments().containsKey(ListOfChildsActivity.CHILD)) {
                this.child = (Child) getArguments().get(ListOfChildsActivity.CHILD);
            }
            if (getArguments().containsKey(ListOfChildsActivity.VACCINE_GID)) {
                this.vaccineGid = getArguments().getInt(ListOfChildsActivity.VACCINE_GID);
            }
            if (getArguments().containsKey(ListOfChildsActivity.VACCINE_TAKEN)) {
                // A vaccineTaken passed in keeps its date, comment and drug, for example when
                // coming back from the preparation screen.
                this.vaccineTaken = (VaccineTaken) (getArguments().getSerializable(ListOfChildsActivity.VACCINE_TAKEN));
            } else {
                vaccineTaken = new VaccineTaken();
            }
            if (getArguments().containsKey(ListOfChildsActivity.VACCINE)) {
                this.vaccine = (Vaccine) (getArguments().getSerializable(ListOfChildsActivity.VACCINE));
                // Group and kind come from the vaccine whenever it has a group, and replace any
                // values in a passed-in vaccineTaken.
                if (vaccine != null && vaccine.getGroup() != null) {
                    vaccineTaken.setVaccine(vaccine.getGroup());
                    vaccineTaken.setKind(vaccine.getKind());
                }
            }
            if (getArguments().containsKey(ListOfChildsActivity.POSITION)) {
                this.adapterPosition = getArguments().getInt(ListOfChildsActivity.POSITION);
            }
            if (getArguments().containsKey(ListOfChildsActivity.AGE_NAME)) {
                this.parentAgeName = getArguments().getString(ListOfChildsActivity.AGE_NAME);
            }
            if (getArguments().containsKey(ListOfChildsActivity.FROM_MISSING)) {
                this.fromMissing = getArguments().getBoolean(ListOfChildsActivity.FROM_MISSING);
            }
        } else {
            vaccineTaken = new VaccineTaken();
        }
        View view = inflater.inflate(R.layout.add_child_vaccine, container, false);

        ImageButton calendarImageButton = view.findViewById(R.id.calendarImageButton);

        vaccineDate = view.findViewById(R.id.vaccineTakenDate);
        // A positive date is shown as day-month-year, and 0 shows the "no date" text. A negative
        // value leaves the text from the layout.
        if (vaccineTaken.getVaccineDate() > 0) {
            String date = formatDate(vaccineTaken.getVaccineDate());
            vaccineDate.setText(date);
        } else if(vaccineTaken.getVaccineDate() == 0) {
            vaccineDate.setText(R.string.no_date);
        }

        comment = view.findViewById(R.id.commentsEditText);
        // A null comment leaves the field untouched. An empty comment only sets a hint, so the
        // field text stays empty and saving stores an empty comment.
        if (vaccineTaken.getComments() != null) {
            if (StringUtils.isEmpty(vaccineTaken.getComments())) {
                comment.setHint(R.string.no_comments);
            } else {
                comment.setText(vaccineTaken.getComments());
            }
        }

        TextView vaccinePreparateTextView = view.findViewById(R.id.vaccinePreparate);
        if (vaccineTaken.getDrug() != null && StringUtils.isNotEmpty(vaccineTaken.getDrug().getName())) {
            vaccinePreparateTextView.setText(vaccineTaken.getDrug().getName());
        }

        calendarImageButton.setOnClickListener(v -> {

            if (getActivity() != null) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                Calendar calendar = Calendar.getInstance();
                // Today is both the preselected date and the end of the allowed range.
                long today = System.currentTimeMillis();
                calendar.setTimeInMillis(today);

                int vaccineStartMonth = 0;
                if (vaccine != null && vaccine.getAge() != null) {
                    vaccineStartMonth = vaccine.getAge().getStartMonth();
                }

                long childDateOfBirth = child.getDateOfBirth();
                MonthAdapter.CalendarDay todayCalendarDay = new MonthAdapter.CalendarDay(today);
                MonthAdapter.CalendarDay earliestVaccineDate;
                // Start month 0, also used when the vaccine or its age is missing, makes the range
                // start at birth. Otherwise the start is the birth date shifted by the start month
                // through vaccineDateByChildDays.
                if (vaccineStartMonth == 0) {
                    earliestVaccineDate = new MonthAdapter.CalendarDay(childDateOfBirth);
                } else {
                    long earlyVaccineDate = com.weldanor.szczepienia.Utils.vaccineDateByChildDays(childDateOfBirth, vaccineStartMonth);
                    earliestVaccineDate = new MonthAdapter.CalendarDay(earlyVaccineDate);
                }

                // Selectable range ends today; it starts at the earliest vaccination date, or at birth if that lies in the future
                CalendarDatePickerDialogFragment dialog = new CalendarDatePickerDialogFragment()
                        .setOnDateSetListener(this)
                        .setPreselectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                if (todayCalendarDay.compareTo(earliestVaccineDate) < 0) {
                    dialog.setDateRange(new MonthAdapter.CalendarDay(childDateOfBirth), new MonthAdapter.CalendarDay(today));
                } else {
                    dialog.setDateRange(earliestVaccineDate, new MonthAdapter.CalendarDay(today));
                }
                dialog.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });

        ImageButton addPreparateImageButton = view.findViewById(R.id.vaccinePreparateImageButton);
        // Copies any typed comment into vaccineTaken before leaving, so it travels with the rest
        // of the form in the Bundle. An empty field keeps the earlier comment.
        addPreparateImageButton.setOnClickListener(v -> {
            if (StringUtils.isNotEmpty(comment.getText())) {
                vaccineTaken.setComments(String.valueOf(comment.getText()));
            }
            Bundle arguments = new Bundle();
            arguments.putString(ListOfChildsActivity.AGE_NAME, parentAgeName);
            arguments.putInt(ListOfChildsActivity.POSITION, adapterPosition);
            arguments.putInt(ListOfChildsActivity.VACCINE_GID, vaccineGid);
            arguments.putSerializable(ListOfChildsActivity.VACCINE_TAKEN, vaccineTaken);
            arguments.putSerializable(ListOfChildsActivity.CHILD, child);
            arguments.putBoolean(ListOfChildsActivity.FROM_MISSING, fromMissing);
            arguments.putSerializable(ListOfChildsActivity.VACCINE, vaccine);

            VaccinesDrugsFragment drugsFragment = VaccinesDrugsFragment.newInstance(arguments);
            if (getActivity() != null) {
                // The preparation screen opens one navigation level below the current one.
                NavigationLevel nextLevel = NavigationLevel.getNextLevel(((NavigateActivity) getActivity()).getCurrentLevel(false));
                ((NavigateActivity)getActivity()).navigate(drugsFragment, nextLevel);
            }
        });

        Button saveButton = view.findViewById(R.id.saveVaccineButton);
        // A listener is attached only if the button has none yet.
        if (dontHaveListeners(saveButton)) {
            saveButton.setOnClickListener(v -> {
                // The text is checked instead of vaccineTaken's date, so both an empty field and
                // the "not chosen" text count as no date.
                if (!StringUtils.isEmpty(vaccineDate.getText()) && !vaccineDate.getText().equals(getString(R.string.notChoosen))) {
                    // A missing vaccine or age counts as start month 0, as in the date picker.
                    if(childIsOldEnoughToVaccine(vaccine)) {
                        saveVaccine(vaccineTaken.getVaccineDate());
                    } else {
                        // Answering yes saves anyway with the chosen date. The null "no" listener
                        // only closes the dialog and keeps the form open.
                        DialogInterface.OnClickListener onYesClickListener = (dialog, which) -> saveVaccine(vaccineTaken.getVaccineDate());
                        // The warning shows the earliest allowed date, computed the same way as
                        // the picker's range start.
                        long earlyVaccineDate = com.weldanor.szczepienia.Utils.vaccineDateByChildDays(child.getDateOfBirth(), vaccine.getAge().getStartMonth());
                        String message = String.format("%s%s%s", getString(R.string.early_date1), formatDate(earlyVaccineDate), getString(R.string.early_date2));
                        FragmentDialogUtil.showTwoAnswersDialog(getActivity(), getString(R.string.warning),
                                message,
                                getContext().getString(R.string.yes),
                                getContext().getString(R.string.no),
                                onYesClickListener, null, false);
                    }
                } else {
                    // Saving without a date stores 0, which the form later shows as "no date".
                    DialogInterface.OnClickListener onYesClickListener = (dialog, which) -> saveVaccine(0);
                    FragmentDialogUtil.showTwoAnswersDialog(getActivity(), getString(R.string.warning), getContext().getString(R.string.set_empty),
                            getContext().getString(R.string.yes),
                            getContext().getString(R.string.no),
                            onYesClickListener,
                            null, false);
                }
            });
        }

        Button cancelButton = view.findViewById(R.id.cancelVaccineButton);
        cancelButton.setOnClickListener(v -> {

            goToPreviousScreen();

        });

        return view;
    }

    /**
     * Only the child, list position and age name are passed back. The vaccine and vaccineTaken
     * stay behind, and each destination screen has a fixed navigation level.
     */
    private void goToPreviousScreen() {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ListOfChildsActivity.CHILD, child);
        arguments.putInt(ListOfChildsActivity.POSITION, adapterPosition);
        arguments.putString(ListOfChildsActivity.AGE_NAME, parentAgeName);

        if (getActivity() != null) {
            if(fromMissing) {
                MissingVaccinesPagerFragment fragment = MissingVaccinesPagerFragment.newInstance(arguments);
                ((NavigateActivity)getActivity()).navigate(fragment, NavigationLevel.THIRD);
            } else {
                VaccinesAgeFragment fragment = VaccinesAgeFragment.newInstance(arguments);
                ((NavigateActivity)getActivity()).navigate(fragment, NavigationLevel.SECOND);
            }
        }
    }


    /**
     * Returns true when the button has no click listener yet.
     */
    private boolean dontHaveListeners(Button saveButton) {
        return !saveButton.hasOnClickListeners();
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int month, int dayOfMonth) {
        // Calendar.set changes only the year, month and day, so the current time of day stays in
        // the stored value. The month is 0-based, as the picker delivers it.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        String date = formatDate(cal.getTime());
        vaccineDate.setText(date);
        if (this.vaccineTaken != null) {
            // Shows the date in the view and stores it in vaccineTaken, where the save button
            // reads it later.
            vaccineTaken.setVaccineDate(cal.getTimeInMillis());
        }
    }

    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * DateFormat.format accepts a boxed Long as milliseconds since the epoch, so this gives the
     * same text as the Date overload.
     */
    private String formatDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return sdf.format(date);
    }

    private void saveVaccine(long vaccineDate) {
        // The comment field always overrides the stored comment. An empty field stores an empty
        // string instead of null.
        if (StringUtils.isNotEmpty(comment.getText())) {
            vaccineTaken.setComments(String.valueOf(comment.getText()));
        } else {
            vaccineTaken.setComments("");
        }
        vaccineTaken.setVaccineDate(vaccineDate);

        ListOfChildsActivity listOfChildsActivity = ((ListOfChildsActivity) getActivity());
        if (listOfChildsActivity != null) {
            // Children in the activity are compared with equals, because this.child is the copy
            // from the arguments. Both the activity's entry and this copy get the record, and only
            // the first match is changed.
            for (Child c : listOfChildsActivity.getChildren()) {
                if (c.equals(this.child)) {
                        c.getChildVaccines().add(vaccineTaken);
                        this.child.getChildVaccines().add(vaccineTaken);
                        // The record is written to the database under the child's id only when a
                        // matching child is found. The adapter is refreshed either way.
                        InternalDBHelper.getInstance(getActivity()).addVaccineTaken(getActivity(), this.child.getChildId(), vaccineTaken);
                    break;
                }
            }
            listOfChildsActivity.getAdapter().notifyDataSetChanged();
        }

        // Only a recommended vaccine lowers the optional counter. Any other kind, or no vaccine at
        // all, lowers the obligatory counter and refreshes the missing-count notification.
        if (vaccine != null && vaccine.getKind() == VaccineKind.RECOMMENDED) {
            child.setMissingOptionalVaccinesCount(child.getMissingOptionalVaccinesCount() - 1);
        } else {
            child.setMissingObligatoryVaccinesCount(child.getMissingObligatoryVaccinesCount() - 1);
            ((ListOfChildsActivity)getActivity()).createAndShowMissingCountNotification();
        }

        goToPreviousScreen();
    }

    private boolean childIsOldEnoughToVaccine(Vaccine vaccine) {
        int vaccinationStartAge = vaccine != null && vaccine.getAge() != null ? vaccine.getAge().getStartMonth() : 0;
        Calendar birthDateCalendar = Calendar.getInstance();
        birthDateCalendar.setTime(new Date(this.child.getDateOfBirth()));
        int childBirthMonth = birthDateCalendar.get(Calendar.MONTH);
        Calendar currentDateCalendar = Calendar.getInstance();

        // Age counts whole calendar months and ignores the day of the month. For example, a child
        // born in month 11 of one year has, in month 0 of the next year, (1 × 12) + (0 − 11) = 1
        // month, however few days have passed.
        int childAgeMonths = (currentDateCalendar.get(Calendar.YEAR) - birthDateCalendar.get(Calendar.YEAR)) * 12 + (currentDateCalendar.get(Calendar.MONTH) - childBirthMonth);
        // A vaccine with start month 0 passes as soon as the age is zero or more.
        return childAgeMonths >= vaccinationStartAge;
    }

}
