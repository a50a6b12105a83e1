/*
 * Binds the vaccine_drugs_for_list layout: a RelativeLayout root with two TextViews,
 * vaccineDrugDisease and vaccineDrugName, and an ImageView, vaccineDrugIndicator. The inflate
 * overloads produce the view tree and pass it to bind, which checks the three ids in that order. A
 * complete set yields a binding whose fields never change. The first missing id stops the checks
 * and is reported by resource name in a NullPointerException.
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

public final class VaccineDrugsForListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vaccineDrugDisease;

  @NonNull
  public final ImageView vaccineDrugIndicator;

  /**
   * The vaccineDrugName id is also used by VaccineDrugsForListWithGidBinding. Each binding
   * searches only under the root it is given, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView vaccineDrugName;

  private VaccineDrugsForListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vaccineDrugDisease, @NonNull ImageView vaccineDrugIndicator,
      @NonNull TextView vaccineDrugName) {
    this.rootView = rootView;
    this.vaccineDrugDisease = vaccineDrugDisease;
    this.vaccineDrugIndicator = vaccineDrugIndicator;
    this.vaccineDrugName = vaccineDrugName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineDrugsForListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineDrugsForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.vaccine_drugs_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineDrugsForListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vaccineDrugDisease;
      TextView vaccineDrugDisease = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDrugDisease == null) {
        break missingId;
      }

      id = R.id.vaccineDrugIndicator;
      ImageView vaccineDrugIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDrugIndicator == null) {
        break missingId;
      }

      id = R.id.vaccineDrugName;
      TextView vaccineDrugName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDrugName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root cast needs a RelativeLayout.
      return new VaccineDrugsForListBinding((RelativeLayout) rootView, vaccineDrugDisease,
          vaccineDrugIndicator, vaccineDrugName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
