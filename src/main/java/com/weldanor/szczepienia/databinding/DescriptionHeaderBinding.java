/*
 * Wraps the view tree of the description_header layout so callers reach its five child views
 * through typed final fields instead of repeated lookups. An instance comes either from an inflate
 * method, which builds the tree and hands it to bind, or from calling bind on a tree the caller
 * already holds. bind resolves every child once and throws if one is absent, so a constructed
 * binding never holds a null view.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class DescriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDiseases;

  @NonNull
  public final LinearLayout granatePadding;

  @NonNull
  public final ImageView packageImageDescUp;

  @NonNull
  public final TextView packageTextDes;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DescriptionHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDiseases,
      @NonNull LinearLayout granatePadding, @NonNull ImageView packageImageDescUp,
      @NonNull TextView packageTextDes, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.arrowDiseases = arrowDiseases;
    this.granatePadding = granatePadding;
    this.packageImageDescUp = packageImageDescUp;
    this.packageTextDes = packageTextDes;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because an attaching
    // inflate returns the parent rather than the new root; parent here only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.description_header, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id holds
    // the first view not found. For example, if granate_padding is absent, the arrowDiseases
    // lookup succeeded and id is R.id.granate_padding. ViewBindings.findChildViewById skips
    // rootView itself and searches only below it.
    missingId: {
      id = R.id.arrowDiseases;
      ImageView arrowDiseases = ViewBindings.findChildViewById(rootView, id);
      if (arrowDiseases == null) {
        break missingId;
      }

      id = R.id.granate_padding;
      LinearLayout granatePadding = ViewBindings.findChildViewById(rootView, id);
      if (granatePadding == null) {
        break missingId;
      }

      id = R.id.package_image_desc_up;
      ImageView packageImageDescUp = ViewBindings.findChildViewById(rootView, id);
      if (packageImageDescUp == null) {
        break missingId;
      }

      id = R.id.package_text_des;
      TextView packageTextDes = ViewBindings.findChildViewById(rootView, id);
      if (packageTextDes == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DescriptionHeaderBinding((LinearLayout) rootView, arrowDiseases, granatePadding,
          packageImageDescUp, packageTextDes, tvText);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
