/*
 * Binds the add_child_vaccine_reminder layout, rooted in a RelativeLayout, to thirteen final view
 * fields. Creation always goes through bind, either directly or after one of the inflate variants.
 * bind checks each id in a set sequence and stops at the first one it cannot find, reporting it by
 * resource name in a NullPointerException. Only when every lookup succeeds does the private
 * constructor copy the views into the fields. After that, getRoot hands out the root for display.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

/**
 * Instances are immutable holders: every view field is final and non-null, so holders can be
 * passed around without re-checking views.
 */
public final class AddChildVaccineReminderBinding implements ViewBinding {
    /**
     * Root RelativeLayout of the inflated layout; it is never looked up by id, only cast from the
     * view given to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton calendarReminderImageButton;

    @NonNull
    public final View calendarVSeparator;

    @NonNull
    public final ImageButton calendarVaccineImageButton;

    @NonNull
    public final Button cancelReminderButton;

    @NonNull
    public final EditText commentsReminderEditText;

    @NonNull
    public final TextView commentsReminderText;

    @NonNull
    public final View reminderSeparator;

    @NonNull
    public final ImageButton removeReminderButton;

    @NonNull
    public final Button saveReminderButton;

    @NonNull
    public final TextView vaccineReminder;

    @NonNull
    public final TextView vaccineReminderText;

    @NonNull
    public final TextView vaccineVTakenDate;

    @NonNull
    public final TextView vaccineVTakenDateText;

    /**
     * Kept private so that no instance exists with a view left unset; bind calls it only after all
     * thirteen lookups have passed.
     */
    private AddChildVaccineReminderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton calendarReminderImageButton, @NonNull View calendarVSeparator,
            @NonNull ImageButton calendarVaccineImageButton, @NonNull Button cancelReminderButton,
            @NonNull EditText commentsReminderEditText, @NonNull TextView commentsReminderText,
            @NonNull View reminderSeparator, @NonNull ImageButton removeReminderButton,
            @NonNull Button saveReminderButton, @NonNull TextView vaccineReminder,
            @NonNull TextView vaccineReminderText, @NonNull TextView vaccineVTakenDate,
            @NonNull TextView vaccineVTakenDateText) {
        this.rootView = rootView;
        this.calendarReminderImageButton = calendarReminderImageButton;
        this.calendarVSeparator = calendarVSeparator;
        this.calendarVaccineImageButton = calendarVaccineImageButton;
        this.cancelReminderButton = cancelReminderButton;
        this.commentsReminderEditText = commentsReminderEditText;
        this.commentsReminderText = commentsReminderText;
        this.reminderSeparator = reminderSeparator;
        this.removeReminderButton = removeReminderButton;
        this.saveReminderButton = saveReminderButton;
        this.vaccineReminder = vaccineReminder;
        this.vaccineReminderText = vaccineReminderText;
        this.vaccineVTakenDate = vaccineVTakenDate;
        this.vaccineVTakenDateText = vaccineVTakenDateText;
    }

    /**
     * Returns the same RelativeLayout on every call, never a copy, so layout changes made through
     * it show in the displayed screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, for callers that place the root themselves,
     * for example as a dialog's content.
     */
    @NonNull
    public static AddChildVaccineReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddChildVaccineReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root instead of the
        // parent. The parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.add_child_vaccine_reminder, parent, false);
        // Manual attach after inflation: true here with a null parent ends in a
        // NullPointerException from addView, so the two arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a RelativeLayout root carrying all thirteen ids in its subtree; the root itself is
     * not searched, only its descendants.
     */
    @NonNull
    public static AddChildVaccineReminderBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // The sequence here fixes which id is reported first. If both removeReminderButton and
            // vaccineReminder are absent, the break happens at removeReminderButton, because it is
            // checked earlier.
            id = R.id.calendarReminderImageButton;
            ImageButton calendarReminderImageButton = ViewBindings.findChildViewById(rootView, id);
            if (calendarReminderImageButton == null) {
                break missingId;
            }

            id = R.id.calendarVSeparator;
            View calendarVSeparator = ViewBindings.findChildViewById(rootView, id);
            if (calendarVSeparator == null) {
                break missingId;
            }

            id = R.id.calendarVaccineImageButton;
            ImageButton calendarVaccineImageButton = ViewBindings.findChildViewById(rootView, id);
            if (calendarVaccineImageButton == null) {
                break missingId;
            }

            id = R.id.cancelReminderButton;
            Button cancelReminderButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelReminderButton == null) {
                break missingId;
            }

            id = R.id.commentsReminderEditText;
            EditText commentsReminderEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentsReminderEditText == null) {
                break missingId;
            }

            id = R.id.commentsReminderText;
            TextView commentsReminderText = ViewBindings.findChildViewById(rootView, id);
            if (commentsReminderText == null) {
                break missingId;
            }

            id = R.id.reminderSeparator;
            View reminderSeparator = ViewBindings.findChildViewById(rootView, id);
            if (reminderSeparator == null) {
                break missingId;
            }

            id = R.id.removeReminderButton;
            ImageButton removeReminderButton = ViewBindings.findChildViewById(rootView, id);
            if (removeReminderButton == null) {
                break missingId;
            }

            id = R.id.saveReminderButton;
            Button saveReminderButton = ViewBindings.findChildViewById(rootView, id);
            if (saveReminderButton == null) {
                break missingId;
            }

            id = R.id.vaccineReminder;
            TextView vaccineReminder = ViewBindings.findChildViewById(rootView, id);
            if (vaccineReminder == null) {
                break missingId;
            }

            id = R.id.vaccineReminderText;
            TextView vaccineReminderText = ViewBindings.findChildViewById(rootView, id);
            if (vaccineReminderText == null) {
                break missingId;
            }

            id = R.id.vaccineVTakenDate;
            TextView vaccineVTakenDate = ViewBindings.findChildViewById(rootView, id);
            if (vaccineVTakenDate == null) {
                break missingId;
            }

            // Last lookup; passing it means every local below is non-null when the constructor
            // runs.
            id = R.id.vaccineVTakenDateText;
            TextView vaccineVTakenDateText = ViewBindings.findChildViewById(rootView, id);
            if (vaccineVTakenDateText == null) {
                break missingId;
            }

            // The cast happens after the id checks, so a root of the wrong type yields
            // ClassCastException only when all ids exist.
            return new AddChildVaccineReminderBinding((RelativeLayout) rootView,
                    calendarReminderImageButton, calendarVSeparator, calendarVaccineImageButton,
                    cancelReminderButton, commentsReminderEditText, commentsReminderText,
                    reminderSeparator, removeReminderButton, saveReminderButton, vaccineReminder,
                    vaccineReminderText, vaccineVTakenDate, vaccineVTakenDateText);
        }
        // id still holds the id of the lookup that failed, so getResourceName resolves it to a
        // form such as com.weldanor.szczepienia:id/vaccineReminder for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
