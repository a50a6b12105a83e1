/*
 * Wraps the add_child_vaccine layout and exposes its twelve named views as fields, so callers skip
 * their own findViewById calls. The path always ends in bind: each inflate variant inflates the
 * layout and hands the root to bind. bind looks up every view in a fixed order and builds an
 * instance only when all of them exist. The first missing id instead raises a NullPointerException
 * naming that id. Once built, an instance only holds references and is not changed, so it can be
 * kept for as long as its views live.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

/**
 * Each public field is final, non-null and set once by the private constructor, so code holding an
 * instance never needs to null-check a view.
 */
public final class AddChildVaccineBinding implements ViewBinding {
    /**
     * The ScrollView at the top of the layout, returned by getRoot; all other fields are views
     * found beneath it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton calendarImageButton;

    @NonNull
    public final View calendarSeparator;

    @NonNull
    public final Button cancelVaccineButton;

    @NonNull
    public final EditText commentsEditText;

    @NonNull
    public final TextView commentsText;

    @NonNull
    public final View preparateSeparator;

    @NonNull
    public final Button saveVaccineButton;

    @NonNull
    public final TextView vaccinePreparate;

    @NonNull
    public final ImageButton vaccinePreparateImageButton;

    @NonNull
    public final TextView vaccinePreparateText;

    @NonNull
    public final TextView vaccineTakenDate;

    @NonNull
    public final TextView vaccineTakenDateText;

    /**
     * Private so that bind is the only way in; this keeps the rule that every field refers to a
     * view that was actually found.
     */
    private AddChildVaccineBinding(@NonNull ScrollView rootView, @NonNull ImageButton calendarImageButton,
            @NonNull View calendarSeparator, @NonNull Button cancelVaccineButton,
            @NonNull EditText commentsEditText, @NonNull TextView commentsText,
            @NonNull View preparateSeparator, @NonNull Button saveVaccineButton,
            @NonNull TextView vaccinePreparate, @NonNull ImageButton vaccinePreparateImageButton,
            @NonNull TextView vaccinePreparateText, @NonNull TextView vaccineTakenDate,
            @NonNull TextView vaccineTakenDateText) {
        this.rootView = rootView;
        this.calendarImageButton = calendarImageButton;
        this.calendarSeparator = calendarSeparator;
        this.cancelVaccineButton = cancelVaccineButton;
        this.commentsEditText = commentsEditText;
        this.commentsText = commentsText;
        this.preparateSeparator = preparateSeparator;
        this.saveVaccineButton = saveVaccineButton;
        this.vaccinePreparate = vaccinePreparate;
        this.vaccinePreparateImageButton = vaccinePreparateImageButton;
        this.vaccinePreparateText = vaccinePreparateText;
        this.vaccineTakenDate = vaccineTakenDate;
        this.vaccineTakenDateText = vaccineTakenDateText;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can pass the root to
     * setContentView or a dialog without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root then gets no layout params
     * from a parent.
     */
    @NonNull
    public static AddChildVaccineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddChildVaccineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, with
        // attachToRoot false. With true, inflate would return the parent rather than the layout
        // root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.add_child_vaccine, parent, false);
        // Attaching happens here by hand after inflation, so a caller passing true must also pass
        // a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it has this layout's ids; the root must
     * be a ScrollView or the cast in the final step throws ClassCastException.
     */
    @NonNull
    public static AddChildVaccineBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // Lookups run in a fixed sequence, so when several views are absent the error names
            // the earliest. For example, with commentsText and saveVaccineButton both missing, the
            // loop stops at commentsText and never reaches the other.
            id = R.id.calendarImageButton;
            ImageButton calendarImageButton = ViewBindings.findChildViewById(rootView, id);
            if (calendarImageButton == null) {
                break missingId;
            }

            id = R.id.calendarSeparator;
            View calendarSeparator = ViewBindings.findChildViewById(rootView, id);
            if (calendarSeparator == null) {
                break missingId;
            }

            id = R.id.cancelVaccineButton;
            Button cancelVaccineButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelVaccineButton == null) {
                break missingId;
            }

            id = R.id.commentsEditText;
            EditText commentsEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentsEditText == null) {
                break missingId;
            }

            id = R.id.commentsText;
            TextView commentsText = ViewBindings.findChildViewById(rootView, id);
            if (commentsText == null) {
                break missingId;
            }

            id = R.id.preparateSeparator;
            View preparateSeparator = ViewBindings.findChildViewById(rootView, id);
            if (preparateSeparator == null) {
                break missingId;
            }

            id = R.id.saveVaccineButton;
            Button saveVaccineButton = ViewBindings.findChildViewById(rootView, id);
            if (saveVaccineButton == null) {
                break missingId;
            }

            id = R.id.vaccinePreparate;
            TextView vaccinePreparate = ViewBindings.findChildViewById(rootView, id);
            if (vaccinePreparate == null) {
                break missingId;
            }

            id = R.id.vaccinePreparateImageButton;
            ImageButton vaccinePreparateImageButton = ViewBindings.findChildViewById(rootView, id);
            if (vaccinePreparateImageButton == null) {
                break missingId;
            }

            id = R.id.vaccinePreparateText;
            TextView vaccinePreparateText = ViewBindings.findChildViewById(rootView, id);
            if (vaccinePreparateText == null) {
                break missingId;
            }

            id = R.id.vaccineTakenDate;
            TextView vaccineTakenDate = ViewBindings.findChildViewById(rootView, id);
            if (vaccineTakenDate == null) {
                break missingId;
            }

            id = R.id.vaccineTakenDateText;
            TextView vaccineTakenDateText = ViewBindings.findChildViewById(rootView, id);
            if (vaccineTakenDateText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups gave non-null views. The root cast comes last,
            // so a missing id is reported before a wrong root type.
            return new AddChildVaccineBinding((ScrollView) rootView, calendarImageButton,
                    calendarSeparator, cancelVaccineButton, commentsEditText, commentsText,
                    preparateSeparator, saveVaccineButton, vaccinePreparate,
                    vaccinePreparateImageButton, vaccinePreparateText, vaccineTakenDate,
                    vaccineTakenDateText);
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: com.weldanor.szczepienia:id/commentsText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
