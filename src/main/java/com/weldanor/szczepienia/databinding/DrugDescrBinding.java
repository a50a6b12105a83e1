/*
 * Binds the drug_descr layout, whose LinearLayout root is exposed twice, as getRoot and as
 * drugDescrLayout, together with an ExpandableListView and a name TextView found below it. The
 * inflate methods create the tree and hand it to bind, or a caller passes an existing tree to
 * bind. bind either returns a binding with every field set or throws, naming the first child it
 * could not find.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class DrugDescrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drugDescrLayout;

  @NonNull
  public final ExpandableListView elvDescrContents;

  @NonNull
  public final TextView tvName;

  private DrugDescrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drugDescrLayout,
      @NonNull ExpandableListView elvDescrContents, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.drugDescrLayout = drugDescrLayout;
    this.elvDescrContents = elvDescrContents;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDescrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate returns parent instead of the new
    // root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.drug_descr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDescrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the drugDescrLayout view
      LinearLayout drugDescrLayout = (LinearLayout) rootView;

      // drugDescrLayout is taken from the root without a lookup, so it can never be reported
      // missing; only the two IDs below can cause the error. If elvDescrContents is present but
      // tvName is not, id ends as R.id.tvName.
      id = R.id.elvDescrContents;
      ExpandableListView elvDescrContents = ViewBindings.findChildViewById(rootView, id);
      if (elvDescrContents == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // drugDescrLayout and the root argument are the same object, so changes made through one
      // field show through the other.
      return new DrugDescrBinding((LinearLayout) rootView, drugDescrLayout, elvDescrContents,
          tvName);
    }
    // Reached only through a break; id names the first of the two children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
