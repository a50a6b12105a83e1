/*
 * Binds the photo_for_child_dialog layout, a LinearLayout root with two ImageButtons under
 * chooseFromGalleryButton and takePhotoButton. inflate builds the tree and defers to bind, which
 * resolves both ids in turn. bind either returns the binding or throws NullPointerException with
 * the resource name of the first id it could not find. The returned fields never change after
 * construction.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class PhotoForChildDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton chooseFromGalleryButton;

  @NonNull
  public final ImageButton takePhotoButton;

  private PhotoForChildDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton chooseFromGalleryButton, @NonNull ImageButton takePhotoButton) {
    this.rootView = rootView;
    this.chooseFromGalleryButton = chooseFromGalleryButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoForChildDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoForChildDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_for_child_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoForChildDialogBinding bind(@NonNull View rootView) {
    int id;
    // If chooseFromGalleryButton is missing, the block exits before takePhotoButton is looked up.
    // Only the gallery button's id then appears in the error, even if both are absent.
    missingId: {
      id = R.id.chooseFromGalleryButton;
      ImageButton chooseFromGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGalleryButton == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new PhotoForChildDialogBinding((LinearLayout) rootView, chooseFromGalleryButton,
          takePhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
