/*
 * Binds the layout shown before a child is added: a ScrollView root holding one required
 * addChildButton. inflate creates the view tree and passes it to bind, which throws a
 * NullPointerException naming the resource when the button is absent.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class AddChildStartFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton addChildButton;

  private AddChildStartFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton addChildButton) {
    this.rootView = rootView;
    this.addChildButton = addChildButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChildStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChildStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.add_child_start_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChildStartFragmentBinding bind(@NonNull View rootView) {
    // This is the single required view, looked up anywhere below the root.
    ImageButton addChildButton = ViewBindings.findChildViewById(rootView, R.id.addChildButton);
    if (addChildButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.addChildButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ScrollView.
    return new AddChildStartFragmentBinding((ScrollView) rootView, addChildButton);
  }
}
