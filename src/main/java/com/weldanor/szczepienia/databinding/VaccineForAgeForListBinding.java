/*
 * Binds the vaccine_for_age_for_list layout: a RelativeLayout root with three TextViews
 * (dateOfVaccine, obligatoryText and vaccineName) and an ImageView, vaccineForAgeIndicator. Both
 * inflate overloads funnel into bind, which looks up the four ids in that order and builds the
 * binding only when every one is found. On the first miss it stops and throws NullPointerException
 * naming that id, so a returned binding has no null field.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class VaccineForAgeForListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateOfVaccine;

  @NonNull
  public final TextView obligatoryText;

  @NonNull
  public final ImageView vaccineForAgeIndicator;

  @NonNull
  public final TextView vaccineName;

  /**
   * Private; bind is the only caller. It passes views in the same order as the parameters, and the
   * three TextViews could be swapped without a compile error.
   */
  private VaccineForAgeForListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateOfVaccine, @NonNull TextView obligatoryText,
      @NonNull ImageView vaccineForAgeIndicator, @NonNull TextView vaccineName) {
    this.rootView = rootView;
    this.dateOfVaccine = dateOfVaccine;
    this.obligatoryText = obligatoryText;
    this.vaccineForAgeIndicator = vaccineForAgeIndicator;
    this.vaccineName = vaccineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineForAgeForListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineForAgeForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes the root's layout parameters. The root is added to it only by the
    // addView call below.
    View root = inflater.inflate(R.layout.vaccine_for_age_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineForAgeForListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if obligatoryText and vaccineName are both missing, the break occurs at
    // obligatoryText, and that is the only id reported.
    missingId: {
      id = R.id.dateOfVaccine;
      TextView dateOfVaccine = ViewBindings.findChildViewById(rootView, id);
      if (dateOfVaccine == null) {
        break missingId;
      }

      id = R.id.obligatoryText;
      TextView obligatoryText = ViewBindings.findChildViewById(rootView, id);
      if (obligatoryText == null) {
        break missingId;
      }

      id = R.id.vaccineForAgeIndicator;
      ImageView vaccineForAgeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vaccineForAgeIndicator == null) {
        break missingId;
      }

      id = R.id.vaccineName;
      TextView vaccineName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineName == null) {
        break missingId;
      }

      return new VaccineForAgeForListBinding((RelativeLayout) rootView, dateOfVaccine,
          obligatoryText, vaccineForAgeIndicator, vaccineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
