/*
 * Binds one row of the disease_for_list layout, a RelativeLayout holding an arrow image and two
 * text views, exposing them as typed final fields. The inflate methods create the tree and
 * delegate to bind. bind finds each child once and either returns a complete binding or throws,
 * naming the first child it could not find.
 */
package com.weldanor.szczepienia.databinding;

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

import com.weldanor.szczepienia.R;

public final class DiseaseForListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDiseases;

  @NonNull
  public final TextView diseaseDescr;

  @NonNull
  public final TextView diseaseName;

  private DiseaseForListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowDiseases, @NonNull TextView diseaseDescr,
      @NonNull TextView diseaseName) {
    this.rootView = rootView;
    this.arrowDiseases = arrowDiseases;
    this.diseaseDescr = diseaseDescr;
    this.diseaseName = diseaseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiseaseForListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiseaseForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate would return parent instead of
    // this row's root; attaching is done by hand below. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.disease_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiseaseForListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break exits the block it holds the first missing ID.
    // If only diseaseName is absent, the first two lookups succeed and the message names
    // diseaseName.
    missingId: {
      id = R.id.arrowDiseases;
      ImageView arrowDiseases = ViewBindings.findChildViewById(rootView, id);
      if (arrowDiseases == null) {
        break missingId;
      }

      id = R.id.diseaseDescr;
      TextView diseaseDescr = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDescr == null) {
        break missingId;
      }

      id = R.id.diseaseName;
      TextView diseaseName = ViewBindings.findChildViewById(rootView, id);
      if (diseaseName == null) {
        break missingId;
      }

      // The cast assumes the row's root is a RelativeLayout, and throws ClassCastException
      // otherwise.
      return new DiseaseForListBinding((RelativeLayout) rootView, arrowDiseases, diseaseDescr,
          diseaseName);
    }
    // Reached only through a break; the numeric ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
