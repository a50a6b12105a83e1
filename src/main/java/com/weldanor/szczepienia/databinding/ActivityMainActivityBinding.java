/*
 * Binds the main activity layout, whose root is a DrawerLayout, and exposes that root together
 * with its required content child. inflate builds the layout and hands it to bind, which throws if
 * content is missing.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class ActivityMainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View content;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityMainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull View content,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; when attachment is
    // requested, addView does it.
    View root = inflater.inflate(R.layout.activity_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActivityBinding bind(@NonNull View rootView) {
    // content is required, and if it is missing a NullPointerException names its resource.
    View content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root serves both as the binding root and as drawerLayout, so it must be a DrawerLayout
    // or the cast fails.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;


    return new ActivityMainActivityBinding((DrawerLayout) rootView, content,
        drawerLayout);
  }
}
