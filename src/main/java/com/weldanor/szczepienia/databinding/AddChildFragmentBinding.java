/*
 * Binds the add-child form layout. The root is a ScrollView holding name, surname and birth-date
 * fields, boyButton and girlButton with their boyDisactiveButton and girlDisactiveButton
 * counterparts, a photo label and photo view, the childSex and personalData labels, and save and
 * cancel buttons. inflate builds the view tree and passes it to bind, which looks up each of the
 * thirteen views by id and fails on the first one absent. Because every field is final and set in
 * the single private constructor, a binding holds either the whole set or is never created.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.szczepienia.R;

public final class AddChildFragmentBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; the other fields are views found inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton boyButton;

  @NonNull
  public final ImageButton boyDisactiveButton;

  @NonNull
  public final Button cancelChildButton;

  @NonNull
  public final Button childBirthDate;

  @NonNull
  public final EditText childName;

  @NonNull
  public final TextView childPhoto;

  @NonNull
  public final RoundedImageView childPhotoView;

  @NonNull
  public final TextView childSex;

  @NonNull
  public final EditText childSurname;

  @NonNull
  public final ImageButton girlButton;

  @NonNull
  public final ImageButton girlDisactiveButton;

  @NonNull
  public final TextView personalData;

  @NonNull
  public final Button saveChildButton;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private AddChildFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageButton boyButton,
      @NonNull ImageButton boyDisactiveButton, @NonNull Button cancelChildButton,
      @NonNull Button childBirthDate, @NonNull EditText childName, @NonNull TextView childPhoto,
      @NonNull RoundedImageView childPhotoView, @NonNull TextView childSex,
      @NonNull EditText childSurname, @NonNull ImageButton girlButton,
      @NonNull ImageButton girlDisactiveButton, @NonNull TextView personalData,
      @NonNull Button saveChildButton) {
    this.rootView = rootView;
    this.boyButton = boyButton;
    this.boyDisactiveButton = boyDisactiveButton;
    this.cancelChildButton = cancelChildButton;
    this.childBirthDate = childBirthDate;
    this.childName = childName;
    this.childPhoto = childPhoto;
    this.childPhotoView = childPhotoView;
    this.childSex = childSex;
    this.childSurname = childSurname;
    this.girlButton = girlButton;
    this.girlDisactiveButton = girlDisactiveButton;
    this.personalData = personalData;
    this.saveChildButton = saveChildButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the result is the ScrollView itself. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChildFragmentBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block means the view for id was not found, while returning from inside
    // means every view was.
    missingId: {
      id = R.id.boyButton;
      ImageButton boyButton = ViewBindings.findChildViewById(rootView, id);
      if (boyButton == null) {
        break missingId;
      }

      id = R.id.boyDisactiveButton;
      ImageButton boyDisactiveButton = ViewBindings.findChildViewById(rootView, id);
      if (boyDisactiveButton == null) {
        break missingId;
      }

      id = R.id.cancelChildButton;
      Button cancelChildButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelChildButton == null) {
        break missingId;
      }

      id = R.id.childBirthDate;
      Button childBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (childBirthDate == null) {
        break missingId;
      }

      id = R.id.childName;
      EditText childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.childPhoto;
      TextView childPhoto = ViewBindings.findChildViewById(rootView, id);
      if (childPhoto == null) {
        break missingId;
      }

      id = R.id.childPhotoView;
      RoundedImageView childPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (childPhotoView == null) {
        break missingId;
      }

      id = R.id.childSex;
      TextView childSex = ViewBindings.findChildViewById(rootView, id);
      if (childSex == null) {
        break missingId;
      }

      id = R.id.childSurname;
      EditText childSurname = ViewBindings.findChildViewById(rootView, id);
      if (childSurname == null) {
        break missingId;
      }

      id = R.id.girlButton;
      ImageButton girlButton = ViewBindings.findChildViewById(rootView, id);
      if (girlButton == null) {
        break missingId;
      }

      id = R.id.girlDisactiveButton;
      ImageButton girlDisactiveButton = ViewBindings.findChildViewById(rootView, id);
      if (girlDisactiveButton == null) {
        break missingId;
      }

      id = R.id.personalData;
      TextView personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.saveChildButton;
      Button saveChildButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChildButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a root of another type throws
      // ClassCastException.
      return new AddChildFragmentBinding((ScrollView) rootView, boyButton, boyDisactiveButton,
          cancelChildButton, childBirthDate, childName, childPhoto, childPhotoView, childSex,
          childSurname, girlButton, girlDisactiveButton, personalData, saveChildButton);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
