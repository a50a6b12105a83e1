/*
 * Binds the vaccines_age_list layout, a RelativeLayout root that holds the TextView VaccineAlert
 * and a ListView. Instances come from inflate, which delegates to bind, or from bind on a root
 * inflated elsewhere. Both views must exist, or bind throws a NullPointerException that names the
 * missing one.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class VaccinesAgeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView VaccineAlert;

  /**
   * bind only locates the list; the caller must attach an adapter for rows to appear.
   */
  @NonNull
  public final ListView vaccinesListView;

  private VaccinesAgeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView VaccineAlert,
      @NonNull ListView vaccinesListView) {
    this.rootView = rootView;
    this.VaccineAlert = VaccineAlert;
    this.vaccinesListView = vaccinesListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinesAgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the XML root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinesAgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation and done afterwards by addView, so bind receives the
    // layout root itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vaccines_age_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinesAgeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // VaccineAlert is looked up before the list, so a layout missing both reports only
    // VaccineAlert.
    missingId: {
      id = R.id.VaccineAlert;
      TextView VaccineAlert = ViewBindings.findChildViewById(rootView, id);
      if (VaccineAlert == null) {
        break missingId;
      }

      id = R.id.vaccinesListView;
      ListView vaccinesListView = ViewBindings.findChildViewById(rootView, id);
      if (vaccinesListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new VaccinesAgeListBinding((RelativeLayout) rootView, VaccineAlert, vaccinesListView);
    }
    // Turns the id left by the break into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
