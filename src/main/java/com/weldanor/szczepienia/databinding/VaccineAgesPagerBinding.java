/*
 * Binds the vaccine_ages_pager layout, which needs only a TextView under vaccineAgesTitle inside a
 * LinearLayout root. bind performs the single lookup and either builds the binding or throws
 * NullPointerException naming vaccineAgesTitle. inflate just creates the tree first.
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

public final class VaccineAgesPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vaccineAgesTitle;

  private VaccineAgesPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vaccineAgesTitle) {
    this.rootView = rootView;
    this.vaccineAgesTitle = vaccineAgesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineAgesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineAgesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. addView below attaches the root when asked, and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.vaccine_ages_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineAgesPagerBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path can name it. With a single lookup, any failure
    // reports vaccineAgesTitle.
    int id;
    missingId: {
      id = R.id.vaccineAgesTitle;
      TextView vaccineAgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (vaccineAgesTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VaccineAgesPagerBinding((LinearLayout) rootView, vaccineAgesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
