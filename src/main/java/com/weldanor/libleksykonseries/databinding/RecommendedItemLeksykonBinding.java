/*
 * Binds recommended_item_leksykon, whose root is a RelativeLayout, to four required child fields.
 * inflate inflates the layout, using the parent only for layout params, and passes the root to
 * bind. bind fails with a NullPointerException that names the first child ID it cannot find.
 */
package com.weldanor.libleksykonseries.databinding;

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

import com.weldanor.libleksykonseries.R;

public final class RecommendedItemLeksykonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout icoLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvNameApp;

  /**
   * Private, so every instance comes from bind after all four children were found.
   */
  private RecommendedItemLeksykonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout icoLayout, @NonNull ImageView ivIcon, @NonNull TextView tvCaption,
      @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.icoLayout = icoLayout;
    this.ivIcon = ivIcon;
    this.tvCaption = tvCaption;
    this.tvNameApp = tvNameApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedItemLeksykonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedItemLeksykonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachment is a separate addView, so the returned
    // root is the item layout rather than the parent.
    View root = inflater.inflate(R.layout.recommended_item_leksykon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedItemLeksykonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is icoLayout, ivIcon, tvCaption, tvNameApp; when several views are absent,
    // the first one in this order is reported.
    missingId: {
      id = R.id.icoLayout;
      RelativeLayout icoLayout = ViewBindings.findChildViewById(rootView, id);
      if (icoLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvNameApp;
      TextView tvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameApp == null) {
        break missingId;
      }

      // The cast requires the item root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RecommendedItemLeksykonBinding((RelativeLayout) rootView, icoLayout, ivIcon,
          tvCaption, tvNameApp);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
