/*
 * Binds the vaccine_drugs_for_list_with_gid layout, a RelativeLayout root with one TextView under
 * vaccineDrugName. inflate creates the tree and bind resolves that single id. bind returns the
 * binding, or throws NullPointerException with the id's resource name when the view is absent.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class VaccineDrugsForListWithGidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vaccineDrugName;

  private VaccineDrugsForListWithGidBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vaccineDrugName) {
    this.rootView = rootView;
    this.vaccineDrugName = vaccineDrugName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineDrugsForListWithGidBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineDrugsForListWithGidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vaccine_drugs_for_list_with_gid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineDrugsForListWithGidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id as in VaccineDrugsForListBinding. The lookup is confined to this root, so it finds
      // only this layout's view.
      id = R.id.vaccineDrugName;
      TextView vaccineDrugName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDrugName == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout.
      return new VaccineDrugsForListWithGidBinding((RelativeLayout) rootView, vaccineDrugName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
