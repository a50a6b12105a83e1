/*
 * Binds the diseases layout, a RelativeLayout whose single required child is a ListView, giving
 * typed access to that list. The inflate methods create the tree and pass it to bind. bind throws,
 * naming the ID, if the list is absent.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class DiseasesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView diseasesListView;

  private DiseasesBinding(@NonNull RelativeLayout rootView, @NonNull ListView diseasesListView) {
    this.rootView = rootView;
    this.diseasesListView = diseasesListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiseasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate returns parent rather than this
    // root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.diseases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiseasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list must be a descendant of rootView; ViewBindings.findChildViewById does not match
      // rootView itself.
      id = R.id.diseasesListView;
      ListView diseasesListView = ViewBindings.findChildViewById(rootView, id);
      if (diseasesListView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, and throws ClassCastException otherwise.
      return new DiseasesBinding((RelativeLayout) rootView, diseasesListView);
    }
    // Reached only when the list lookup failed, so id is always R.id.diseasesListView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
