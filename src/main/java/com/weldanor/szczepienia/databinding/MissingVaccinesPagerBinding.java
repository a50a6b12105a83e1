/*
 * Binds the missing_vaccines_pager layout: a RelativeLayout root holding a LinearLayout under
 * layoutDots and a ViewPager2 under vaccinesPager. Both inflate overloads end in bind, which looks
 * up the two ids in order. It builds the binding only when both are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weldanor.szczepienia.R;

public final class MissingVaccinesPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * The layout must declare ViewPager2 or a subclass under vaccinesPager, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager2 vaccinesPager;

  private MissingVaccinesPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDots, @NonNull ViewPager2 vaccinesPager) {
    this.rootView = rootView;
    this.layoutDots = layoutDots;
    this.vaccinesPager = vaccinesPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingVaccinesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingVaccinesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root. Attachment,
    // if requested, is done by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.missing_vaccines_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingVaccinesPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.vaccinesPager;
      ViewPager2 vaccinesPager = ViewBindings.findChildViewById(rootView, id);
      if (vaccinesPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new MissingVaccinesPagerBinding((RelativeLayout) rootView, layoutDots, vaccinesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
