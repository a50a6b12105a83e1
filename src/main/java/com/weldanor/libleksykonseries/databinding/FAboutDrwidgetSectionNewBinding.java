/*
 * Binds the views of f_about_drwidget_section_new to typed fields. inflate inflates the layout and
 * hands its root to bind. bind looks up fifteen required children by ID and builds the binding, or
 * throws an exception naming the first child it cannot find. The root must be a ScrollView, and
 * every field of a built binding is a final, non-null reference.
 */
package com.weldanor.libleksykonseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libleksykonseries.R;

public final class FAboutDrwidgetSectionNewBinding implements ViewBinding {
  /**
   * The inflated root itself, which getRoot returns for setContentView or for adding to a parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appNameAndVersion;

  @NonNull
  public final Button bAbout;

  @NonNull
  public final Button bDescr;

  @NonNull
  public final Button bDoUpdate;

  @NonNull
  public final Button bExplains;

  @NonNull
  public final Button bHelp;

  @NonNull
  public final Button bInfo;

  @NonNull
  public final Button bLicense;

  @NonNull
  public final Button bRate;

  @NonNull
  public final Button bRecommended;

  @NonNull
  public final TextView dbText;

  @NonNull
  public final TextView dbTitle;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView refText;

  @NonNull
  public final TextView refTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FAboutDrwidgetSectionNewBinding(@NonNull ScrollView rootView,
      @NonNull TextView appNameAndVersion, @NonNull Button bAbout, @NonNull Button bDescr,
      @NonNull Button bDoUpdate, @NonNull Button bExplains, @NonNull Button bHelp,
      @NonNull Button bInfo, @NonNull Button bLicense, @NonNull Button bRate,
      @NonNull Button bRecommended, @NonNull TextView dbText, @NonNull TextView dbTitle,
      @NonNull TextView extraText, @NonNull TextView refText, @NonNull TextView refTitle) {
    this.rootView = rootView;
    this.appNameAndVersion = appNameAndVersion;
    this.bAbout = bAbout;
    this.bDescr = bDescr;
    this.bDoUpdate = bDoUpdate;
    this.bExplains = bExplains;
    this.bHelp = bHelp;
    this.bInfo = bInfo;
    this.bLicense = bLicense;
    this.bRate = bRate;
    this.bRecommended = bRecommended;
    this.dbText = dbText;
    this.dbTitle = dbTitle;
    this.extraText = extraText;
    this.refText = refText;
    this.refTitle = refTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FAboutDrwidgetSectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAboutDrwidgetSectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The returned view is then the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.f_about_drwidget_section_new, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAboutDrwidgetSectionNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found. Views are checked in declaration order, from appNameAndVersion to refTitle,
    // so only the first missing one is reported.
    missingId: {
      id = R.id.appNameAndVersion;
      TextView appNameAndVersion = ViewBindings.findChildViewById(rootView, id);
      if (appNameAndVersion == null) {
        break missingId;
      }

      id = R.id.bAbout;
      Button bAbout = ViewBindings.findChildViewById(rootView, id);
      if (bAbout == null) {
        break missingId;
      }

      id = R.id.bDescr;
      Button bDescr = ViewBindings.findChildViewById(rootView, id);
      if (bDescr == null) {
        break missingId;
      }

      id = R.id.bDoUpdate;
      Button bDoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bDoUpdate == null) {
        break missingId;
      }

      id = R.id.bExplains;
      Button bExplains = ViewBindings.findChildViewById(rootView, id);
      if (bExplains == null) {
        break missingId;
      }

      id = R.id.bHelp;
      Button bHelp = ViewBindings.findChildViewById(rootView, id);
      if (bHelp == null) {
        break missingId;
      }

      id = R.id.bInfo;
      Button bInfo = ViewBindings.findChildViewById(rootView, id);
      if (bInfo == null) {
        break missingId;
      }

      id = R.id.bLicense;
      Button bLicense = ViewBindings.findChildViewById(rootView, id);
      if (bLicense == null) {
        break missingId;
      }

      id = R.id.bRate;
      Button bRate = ViewBindings.findChildViewById(rootView, id);
      if (bRate == null) {
        break missingId;
      }

      id = R.id.bRecommended;
      Button bRecommended = ViewBindings.findChildViewById(rootView, id);
      if (bRecommended == null) {
        break missingId;
      }

      id = R.id.dbText;
      TextView dbText = ViewBindings.findChildViewById(rootView, id);
      if (dbText == null) {
        break missingId;
      }

      id = R.id.dbTitle;
      TextView dbTitle = ViewBindings.findChildViewById(rootView, id);
      if (dbTitle == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.refText;
      TextView refText = ViewBindings.findChildViewById(rootView, id);
      if (refText == null) {
        break missingId;
      }

      id = R.id.refTitle;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ScrollView, such
      // as a view from another layout.
      return new FAboutDrwidgetSectionNewBinding((ScrollView) rootView, appNameAndVersion, bAbout,
          bDescr, bDoUpdate, bExplains, bHelp, bInfo, bLicense, bRate, bRecommended, dbText,
          dbTitle, extraText, refText, refTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
