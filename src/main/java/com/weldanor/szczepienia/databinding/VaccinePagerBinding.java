/*
 * Wraps the vaccine_pager layout, a LinearLayout root that holds one required TextView,
 * vaccineTitle. Both inflate overloads funnel into bind, which is also the entry point for a root
 * inflated elsewhere.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class VaccinePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vaccineTitle;

  private VaccinePagerBinding(@NonNull LinearLayout rootView, @NonNull TextView vaccineTitle) {
    this.rootView = rootView;
    this.vaccineTitle = vaccineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, which keeps bind working on the root
    // alone. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vaccine_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is required, so this block ends either in a binding or with id set to
    // R.id.vaccineTitle for the error message.
    missingId: {
      id = R.id.vaccineTitle;
      TextView vaccineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vaccineTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new VaccinePagerBinding((LinearLayout) rootView, vaccineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
