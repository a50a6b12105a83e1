/*
 * Binds the vaccine_reminder layout: a LinearLayout root carrying a RoundedImageView from a
 * separate library, TextViews for the child's name, the reminder body and a title, and a Button.
 * The constructor is private, so instances come only from inflate or bind. Callers then read the
 * public final fields to fill the views. Every inflate call ends in bind, which checks all five
 * children before building the object.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.szczepienia.R;

public final class VaccineReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView childImage;

  @NonNull
  public final TextView childNameReminder;

  @NonNull
  public final Button reminderOkButton;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final TextView vaccineReminderTitle;

  private VaccineReminderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView childImage, @NonNull TextView childNameReminder,
      @NonNull Button reminderOkButton, @NonNull TextView reminderText,
      @NonNull TextView vaccineReminderTitle) {
    this.rootView = rootView;
    this.childImage = childImage;
    this.childNameReminder = childNameReminder;
    this.reminderOkButton = reminderOkButton;
    this.reminderText = reminderText;
    this.vaccineReminderTitle = vaccineReminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root is returned detached and the layout
    // parameters of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding afterwards lets bind see the root itself rather
    // than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vaccine_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order, and the first one that returns null breaks out with id
    // still holding that view's id. Example: a layout lacking reminderOkButton passes the first
    // two checks and fails the third, so reminderText and vaccineReminderTitle are never searched.
    missingId: {
      id = R.id.childImage;
      // The generic lookup result is taken as RoundedImageView, so a view of another type under
      // this id fails with ClassCastException.
      RoundedImageView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.childNameReminder;
      TextView childNameReminder = ViewBindings.findChildViewById(rootView, id);
      if (childNameReminder == null) {
        break missingId;
      }

      id = R.id.reminderOkButton;
      Button reminderOkButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderOkButton == null) {
        break missingId;
      }

      id = R.id.reminderText;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.vaccineReminderTitle;
      TextView vaccineReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (vaccineReminderTitle == null) {
        break missingId;
      }

      return new VaccineReminderBinding((LinearLayout) rootView, childImage, childNameReminder,
          reminderOkButton, reminderText, vaccineReminderTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is the only
    // detail the NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
