/*
 * Binds the vaccines_age layout, whose ScrollView root holds eleven required views. They are three
 * plain separator Views, a LinearLayout of buttons, a ViewPager, two RelativeLayouts, three
 * TextViews and a RoundedImageView. Both inflate overloads end in bind. bind resolves every id in
 * a fixed order before building the binding, so a caller receives either all eleven references or
 * an exception naming the first absent view. The root stays private behind getRoot, and the child
 * views are public final fields read directly by callers.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.szczepienia.R;

public final class VaccinesAgeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so callers get the generic View methods, such as visibility, without a
   * cast.
   */
  @NonNull
  public final View ageBottomSeparator;

  @NonNull
  public final LinearLayout ageButtonsLayout;

  /**
   * bind only locates the pager and sets no adapter, so the caller must supply one before it shows
   * pages.
   */
  @NonNull
  public final ViewPager agePager;

  @NonNull
  public final View agePagerSeparator;

  @NonNull
  public final View ageSeparator;

  @NonNull
  public final TextView childBornDate;

  @NonNull
  public final RelativeLayout childDatasLayout;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final TextView childNameAndSurnameForChildView;

  @NonNull
  public final RoundedImageView childPhotoForChildrenListView;

  @NonNull
  public final TextView vaccineKindTitle;

  /**
   * Private, so instances come only from bind. Three parameters are plain Views and two are
   * RelativeLayouts, so a swapped argument would still compile and put the wrong view in a field;
   * keep this order in step with the call in bind.
   */
  private VaccinesAgeBinding(@NonNull ScrollView rootView, @NonNull View ageBottomSeparator,
      @NonNull LinearLayout ageButtonsLayout, @NonNull ViewPager agePager,
      @NonNull View agePagerSeparator, @NonNull View ageSeparator, @NonNull TextView childBornDate,
      @NonNull RelativeLayout childDatasLayout, @NonNull RelativeLayout childLayout,
      @NonNull TextView childNameAndSurnameForChildView,
      @NonNull RoundedImageView childPhotoForChildrenListView, @NonNull TextView vaccineKindTitle) {
    this.rootView = rootView;
    this.ageBottomSeparator = ageBottomSeparator;
    this.ageButtonsLayout = ageButtonsLayout;
    this.agePager = agePager;
    this.agePagerSeparator = agePagerSeparator;
    this.ageSeparator = ageSeparator;
    this.childBornDate = childBornDate;
    this.childDatasLayout = childDatasLayout;
    this.childLayout = childLayout;
    this.childNameAndSurnameForChildView = childNameAndSurnameForChildView;
    this.childPhotoForChildrenListView = childPhotoForChildrenListView;
    this.vaccineKindTitle = vaccineKindTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinesAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root whose XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinesAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters during inflation; adding
    // happens separately, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vaccines_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinesAgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, and each assigns id first so that a break reports the
    // right view. Example: if childLayout is missing, the first seven lookups succeed, id ends as
    // R.id.childLayout, and the three views after it are never searched.
    missingId: {
      id = R.id.ageBottomSeparator;
      // A lookup typed as View accepts any widget under the id, while the typed lookups below,
      // such as ViewPager, throw ClassCastException if the id sits on a different widget.
      View ageBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ageBottomSeparator == null) {
        break missingId;
      }

      id = R.id.ageButtonsLayout;
      LinearLayout ageButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageButtonsLayout == null) {
        break missingId;
      }

      id = R.id.agePager;
      ViewPager agePager = ViewBindings.findChildViewById(rootView, id);
      if (agePager == null) {
        break missingId;
      }

      id = R.id.agePagerSeparator;
      View agePagerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (agePagerSeparator == null) {
        break missingId;
      }

      id = R.id.ageSeparator;
      View ageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ageSeparator == null) {
        break missingId;
      }

      id = R.id.childBornDate;
      TextView childBornDate = ViewBindings.findChildViewById(rootView, id);
      if (childBornDate == null) {
        break missingId;
      }

      id = R.id.childDatasLayout;
      RelativeLayout childDatasLayout = ViewBindings.findChildViewById(rootView, id);
      if (childDatasLayout == null) {
        break missingId;
      }

      id = R.id.childLayout;
      RelativeLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.childNameAndSurnameForChildView;
      TextView childNameAndSurnameForChildView = ViewBindings.findChildViewById(rootView, id);
      if (childNameAndSurnameForChildView == null) {
        break missingId;
      }

      id = R.id.childPhotoForChildrenListView;
      RoundedImageView childPhotoForChildrenListView = ViewBindings.findChildViewById(rootView, id);
      if (childPhotoForChildrenListView == null) {
        break missingId;
      }

      id = R.id.vaccineKindTitle;
      TextView vaccineKindTitle = ViewBindings.findChildViewById(rootView, id);
      if (vaccineKindTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new VaccinesAgeBinding((ScrollView) rootView, ageBottomSeparator, ageButtonsLayout,
          agePager, agePagerSeparator, ageSeparator, childBornDate, childDatasLayout, childLayout,
          childNameAndSurnameForChildView, childPhotoForChildrenListView, vaccineKindTitle);
    }
    // Reached only through a break, so id always holds the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
