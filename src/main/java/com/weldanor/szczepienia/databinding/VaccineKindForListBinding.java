/*
 * Holds typed references to the four child views of the vaccine_kind_for_list layout: two
 * ImageViews and two TextViews under a RelativeLayout root. Callers get an instance in one of two
 * ways: either inflate overload, both of which end in bind, or a direct call to bind on a root
 * inflated elsewhere. bind resolves every view once and then either returns a complete binding or
 * throws. A binding built by bind therefore never holds a null field.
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

public final class VaccineKindForListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIndicator;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView vaccineNameByKind;

  @NonNull
  public final TextView vaccineNameByKindAge;

  private VaccineKindForListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIndicator, @NonNull ImageView clock,
      @NonNull TextView vaccineNameByKind, @NonNull TextView vaccineNameByKindAge) {
    this.rootView = rootView;
    this.arrowIndicator = arrowIndicator;
    this.clock = clock;
    this.vaccineNameByKind = vaccineNameByKind;
    this.vaccineNameByKindAge = vaccineNameByKindAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineKindForListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not resolved against any
    // container, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineKindForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the root can be bound on its own; the parent is
    // still passed so that the root's layout attributes are resolved against it. If attachToParent
    // is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.vaccine_kind_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineKindForListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id naming exactly
    // the missing view. The checks run in field order and stop at the first gap. Example: if
    // arrowIndicator is found but clock is not, id holds R.id.clock and the message ends with
    // clock's resource name.
    missingId: {
      id = R.id.arrowIndicator;
      ImageView arrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (arrowIndicator == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.vaccineNameByKind;
      TextView vaccineNameByKind = ViewBindings.findChildViewById(rootView, id);
      if (vaccineNameByKind == null) {
        break missingId;
      }

      id = R.id.vaccineNameByKindAge;
      TextView vaccineNameByKindAge = ViewBindings.findChildViewById(rootView, id);
      if (vaccineNameByKindAge == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new VaccineKindForListBinding((RelativeLayout) rootView, arrowIndicator, clock,
          vaccineNameByKind, vaccineNameByKindAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
