/*
 * Binds the disease_vaccine_element layout, whose whole tree is one TextView, so the root and
 * vaccineTitleForDetails are the same object. No child lookup is done, so bind cannot fail on a
 * missing ID.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldanor.szczepienia.R;

public final class DiseaseVaccineElementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vaccineTitleForDetails;

  private DiseaseVaccineElementBinding(@NonNull TextView rootView,
      @NonNull TextView vaccineTitleForDetails) {
    this.rootView = rootView;
    this.vaccineTitleForDetails = vaccineTitleForDetails;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiseaseVaccineElementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the TextView no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiseaseVaccineElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, parent must be non-null, because it receives the TextView
    // by hand.
    View root = inflater.inflate(R.layout.disease_vaccine_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiseaseVaccineElementBinding bind(@NonNull View rootView) {
    // With no ID lookups here, this check is the only one for a null argument; the message holds
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only structural check; a root that is not a TextView throws
    // ClassCastException.
    TextView vaccineTitleForDetails = (TextView) rootView;

    return new DiseaseVaccineElementBinding((TextView) rootView, vaccineTitleForDetails);
  }
}
