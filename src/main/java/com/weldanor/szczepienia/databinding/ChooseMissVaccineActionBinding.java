/*
 * Binds choose_miss_vaccine_action, a RelativeLayout with two buttons and one image button, to
 * three final fields. Both inflate overloads end in bind. bind finds the three views in turn and
 * builds the instance, or throws a NullPointerException naming the first id it could not find.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

/**
 * Each of the three button fields is non-null after construction, so click listeners can be set
 * without checks.
 */
public final class ChooseMissVaccineActionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addVaccineButton;

    @NonNull
    public final ImageButton deleteReminderButton;

    @NonNull
    public final Button reminderButton;

    /**
     * Private; bind is the sole caller, and only after all three lookups succeed.
     */
    private ChooseMissVaccineActionBinding(@NonNull RelativeLayout rootView,
            @NonNull Button addVaccineButton, @NonNull ImageButton deleteReminderButton,
            @NonNull Button reminderButton) {
        this.rootView = rootView;
        this.addVaccineButton = addVaccineButton;
        this.deleteReminderButton = deleteReminderButton;
        this.reminderButton = reminderButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflated root gets no layout params from a container.
     */
    @NonNull
    public static ChooseMissVaccineActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseMissVaccineActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attachToRoot false keeps the return value the
        // layout root.
        View root = inflater.inflate(R.layout.choose_miss_vaccine_action, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseMissVaccineActionBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // With addVaccineButton and reminderButton both missing, the error names
            // addVaccineButton, as it is checked first.
            id = R.id.addVaccineButton;
            Button addVaccineButton = ViewBindings.findChildViewById(rootView, id);
            if (addVaccineButton == null) {
                break missingId;
            }

            id = R.id.deleteReminderButton;
            ImageButton deleteReminderButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteReminderButton == null) {
                break missingId;
            }

            id = R.id.reminderButton;
            Button reminderButton = ViewBindings.findChildViewById(rootView, id);
            if (reminderButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws after the id checks have
            // passed.
            return new ChooseMissVaccineActionBinding((RelativeLayout) rootView, addVaccineButton,
                    deleteReminderButton, reminderButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
