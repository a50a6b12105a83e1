/*
 * Binds weldanor_settings_fragment so each settings page can reach its title and four text views
 * without repeated lookups. bind checks settings_0 through settings_3 and then settings_title, and
 * returns a binding only when all five are present. Field names drop the underscores of the
 * resource IDs, so settings_0 becomes settings0 and settings_title becomes settingsTitle.
 */
package com.weldanor.libleksykonseries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libleksykonseries.R;

/**
 * View binding for weldanor_settings_fragment: a ScrollView root with a title and four text views
 * named settings_0 to settings_3.
 */
public final class WeldanorSettingsFragmentBinding implements ViewBinding {
  /**
   * The ScrollView root, which getRoot returns as the page's view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView settings0;

  @NonNull
  public final TextView settings1;

  @NonNull
  public final TextView settings2;

  @NonNull
  public final TextView settings3;

  @NonNull
  public final TextView settingsTitle;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private WeldanorSettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView settings0, @NonNull TextView settings1, @NonNull TextView settings2,
      @NonNull TextView settings3, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.settings0 = settings0;
    this.settings1 = settings1;
    this.settings2 = settings2;
    this.settings3 = settings3;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeldanorSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeldanorSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout params, and a null parent is
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.weldanor_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeldanorSettingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The title is checked last, so if both a settings view and the title are missing, the
    // settings view is the one reported.
    missingId: {
      id = R.id.settings_0;
      TextView settings0 = ViewBindings.findChildViewById(rootView, id);
      if (settings0 == null) {
        break missingId;
      }

      id = R.id.settings_1;
      TextView settings1 = ViewBindings.findChildViewById(rootView, id);
      if (settings1 == null) {
        break missingId;
      }

      id = R.id.settings_2;
      TextView settings2 = ViewBindings.findChildViewById(rootView, id);
      if (settings2 == null) {
        break missingId;
      }

      id = R.id.settings_3;
      TextView settings3 = ViewBindings.findChildViewById(rootView, id);
      if (settings3 == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView.
      return new WeldanorSettingsFragmentBinding((ScrollView) rootView, settings0, settings1,
          settings2, settings3, settingsTitle);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
