/*
 * Holds typed references to the seventeen child views of the disease_details layout, whose root is
 * a ScrollView. Eleven are TextViews and six are LinearLayouts. The inflate methods build the tree
 * and pass it to bind, or a caller with an existing tree calls bind directly. bind looks up each
 * child in a fixed order and either returns a fully populated binding or throws naming the first
 * view it could not find. No state is kept beyond these final references.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class DiseaseDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Five content sections each contribute a body TextView, a title TextView and a LinearLayout
   * container. The diagnosis section's body and title use the Diagnose names, while its container
   * uses the DiagnosisAndTreatment name.
   */
  @NonNull
  public final TextView diseaseDescription;

  @NonNull
  public final LinearLayout diseaseDescriptionLayout;

  @NonNull
  public final TextView diseaseDescriptionTitle;

  @NonNull
  public final TextView diseaseDiagnose;

  @NonNull
  public final TextView diseaseDiagnoseTitle;

  @NonNull
  public final LinearLayout diseaseDiagnosisAndTreatmentLayout;

  @NonNull
  public final TextView diseaseInfection;

  @NonNull
  public final LinearLayout diseaseInfectionLayout;

  @NonNull
  public final TextView diseaseInfectionTitle;

  /**
   * diseaseNameDetails stands alone: it belongs to none of the title, body and container groups.
   */
  @NonNull
  public final TextView diseaseNameDetails;

  @NonNull
  public final TextView diseasePrevention;

  @NonNull
  public final LinearLayout diseasePreventionLayout;

  @NonNull
  public final TextView diseasePreventionTitle;

  @NonNull
  public final TextView diseaseSymptoms;

  @NonNull
  public final LinearLayout diseaseSymptomsLayout;

  @NonNull
  public final TextView diseaseSymptomsTitle;

  /**
   * vaccineLayout is the one container with no title or body field in this class.
   */
  @NonNull
  public final LinearLayout vaccineLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private DiseaseDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView diseaseDescription,
      @NonNull LinearLayout diseaseDescriptionLayout, @NonNull TextView diseaseDescriptionTitle,
      @NonNull TextView diseaseDiagnose, @NonNull TextView diseaseDiagnoseTitle,
      @NonNull LinearLayout diseaseDiagnosisAndTreatmentLayout, @NonNull TextView diseaseInfection,
      @NonNull LinearLayout diseaseInfectionLayout, @NonNull TextView diseaseInfectionTitle,
      @NonNull TextView diseaseNameDetails, @NonNull TextView diseasePrevention,
      @NonNull LinearLayout diseasePreventionLayout, @NonNull TextView diseasePreventionTitle,
      @NonNull TextView diseaseSymptoms, @NonNull LinearLayout diseaseSymptomsLayout,
      @NonNull TextView diseaseSymptomsTitle, @NonNull LinearLayout vaccineLayout) {
    this.rootView = rootView;
    this.diseaseDescription = diseaseDescription;
    this.diseaseDescriptionLayout = diseaseDescriptionLayout;
    this.diseaseDescriptionTitle = diseaseDescriptionTitle;
    this.diseaseDiagnose = diseaseDiagnose;
    this.diseaseDiagnoseTitle = diseaseDiagnoseTitle;
    this.diseaseDiagnosisAndTreatmentLayout = diseaseDiagnosisAndTreatmentLayout;
    this.diseaseInfection = diseaseInfection;
    this.diseaseInfectionLayout = diseaseInfectionLayout;
    this.diseaseInfectionTitle = diseaseInfectionTitle;
    this.diseaseNameDetails = diseaseNameDetails;
    this.diseasePrevention = diseasePrevention;
    this.diseasePreventionLayout = diseasePreventionLayout;
    this.diseasePreventionTitle = diseasePreventionTitle;
    this.diseaseSymptoms = diseaseSymptoms;
    this.diseaseSymptomsLayout = diseaseSymptomsLayout;
    this.diseaseSymptomsTitle = diseaseSymptomsTitle;
    this.vaccineLayout = vaccineLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView root is what callers place on screen; the section views all sit inside it.
    return rootView;
  }

  @NonNull
  public static DiseaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiseaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because an attaching inflate returns the
    // parent instead of the new ScrollView; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.disease_details, parent, false);
    // Setting attachToParent to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiseaseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it holds the ID of the first missing
    // view. ViewBindings.findChildViewById looks only below rootView, never at rootView itself.
    missingId: {
      // Lookups run in this fixed order, and when several views are missing, only the first one in
      // this order is reported. For example, if diseaseInfection and vaccineLayout are both
      // absent, the six lookups before diseaseInfection succeed and the error names
      // diseaseInfection.
      id = R.id.diseaseDescription;
      TextView diseaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDescription == null) {
        break missingId;
      }

      id = R.id.diseaseDescriptionLayout;
      LinearLayout diseaseDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.diseaseDescriptionTitle;
      TextView diseaseDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.diseaseDiagnose;
      TextView diseaseDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDiagnose == null) {
        break missingId;
      }

      id = R.id.diseaseDiagnoseTitle;
      TextView diseaseDiagnoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDiagnoseTitle == null) {
        break missingId;
      }

      id = R.id.diseaseDiagnosisAndTreatmentLayout;
      LinearLayout diseaseDiagnosisAndTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDiagnosisAndTreatmentLayout == null) {
        break missingId;
      }

      id = R.id.diseaseInfection;
      TextView diseaseInfection = ViewBindings.findChildViewById(rootView, id);
      if (diseaseInfection == null) {
        break missingId;
      }

      id = R.id.diseaseInfectionLayout;
      LinearLayout diseaseInfectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseInfectionLayout == null) {
        break missingId;
      }

      id = R.id.diseaseInfectionTitle;
      TextView diseaseInfectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseaseInfectionTitle == null) {
        break missingId;
      }

      id = R.id.diseaseNameDetails;
      TextView diseaseNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (diseaseNameDetails == null) {
        break missingId;
      }

      id = R.id.diseasePrevention;
      TextView diseasePrevention = ViewBindings.findChildViewById(rootView, id);
      if (diseasePrevention == null) {
        break missingId;
      }

      id = R.id.diseasePreventionLayout;
      LinearLayout diseasePreventionLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseasePreventionLayout == null) {
        break missingId;
      }

      id = R.id.diseasePreventionTitle;
      TextView diseasePreventionTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseasePreventionTitle == null) {
        break missingId;
      }

      id = R.id.diseaseSymptoms;
      TextView diseaseSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (diseaseSymptoms == null) {
        break missingId;
      }

      id = R.id.diseaseSymptomsLayout;
      LinearLayout diseaseSymptomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseSymptomsLayout == null) {
        break missingId;
      }

      id = R.id.diseaseSymptomsTitle;
      TextView diseaseSymptomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseaseSymptomsTitle == null) {
        break missingId;
      }

      id = R.id.vaccineLayout;
      LinearLayout vaccineLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DiseaseDetailsBinding((ScrollView) rootView, diseaseDescription,
          diseaseDescriptionLayout, diseaseDescriptionTitle, diseaseDiagnose, diseaseDiagnoseTitle,
          diseaseDiagnosisAndTreatmentLayout, diseaseInfection, diseaseInfectionLayout,
          diseaseInfectionTitle, diseaseNameDetails, diseasePrevention, diseasePreventionLayout,
          diseasePreventionTitle, diseaseSymptoms, diseaseSymptomsLayout, diseaseSymptomsTitle,
          vaccineLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
