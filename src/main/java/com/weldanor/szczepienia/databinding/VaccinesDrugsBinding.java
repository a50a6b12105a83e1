/*
 * Binds the vaccines_drugs layout, whose RelativeLayout root carries a single ListView. inflate
 * builds the view tree and passes it to bind, which finds that list and either wraps it together
 * with the root or throws.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class VaccinesDrugsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only locates the list; adapters and click handling are left to the caller.
   */
  @NonNull
  public final ListView vaccinesDrugsListView;

  private VaccinesDrugsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView vaccinesDrugsListView) {
    this.rootView = rootView;
    this.vaccinesDrugsListView = vaccinesDrugsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinesDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinesDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation and done later by addView, so bind gets the
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vaccines_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinesDrugsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view, this block ends either in a binding or with id holding
    // R.id.vaccinesDrugsListView.
    missingId: {
      id = R.id.vaccinesDrugsListView;
      ListView vaccinesDrugsListView = ViewBindings.findChildViewById(rootView, id);
      if (vaccinesDrugsListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VaccinesDrugsBinding((RelativeLayout) rootView, vaccinesDrugsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
