/*
 * Binds the vaccines_details layout, a ScrollView root with four TextViews and four LinearLayouts.
 * The inflate overloads inflate that layout and hand the root to bind. bind looks up all eight
 * views in a fixed order and returns a binding holding each, or throws a NullPointerException
 * naming the first id it could not find. Callers then fill the text views and work with the
 * LinearLayout containers through the public final fields.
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

public final class VaccinesDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionVaccineDetailsName;

  /**
   * Exposed as a LinearLayout container rather than as text; this class creates or changes none of
   * its children.
   */
  @NonNull
  public final LinearLayout diseaseVaccineDetailsNamesLayout;

  @NonNull
  public final TextView doseDescrVaccineDetailsName;

  @NonNull
  public final TextView doseVaccineDetailsName;

  @NonNull
  public final LinearLayout vaccineDesctiptionLayout;

  @NonNull
  public final TextView vaccineDetailsName;

  @NonNull
  public final LinearLayout vaccineDoseDescriptionLayout;

  @NonNull
  public final LinearLayout vaccineDoseLayout;

  /**
   * Four TextView and four LinearLayout parameters are interleaved, so a swapped argument in bind
   * would compile and tie the wrong view to a field. Keep this order matched with the call in
   * bind.
   */
  private VaccinesDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionVaccineDetailsName,
      @NonNull LinearLayout diseaseVaccineDetailsNamesLayout,
      @NonNull TextView doseDescrVaccineDetailsName, @NonNull TextView doseVaccineDetailsName,
      @NonNull LinearLayout vaccineDesctiptionLayout, @NonNull TextView vaccineDetailsName,
      @NonNull LinearLayout vaccineDoseDescriptionLayout, @NonNull LinearLayout vaccineDoseLayout) {
    this.rootView = rootView;
    this.descriptionVaccineDetailsName = descriptionVaccineDetailsName;
    this.diseaseVaccineDetailsNamesLayout = diseaseVaccineDetailsNamesLayout;
    this.doseDescrVaccineDetailsName = doseDescrVaccineDetailsName;
    this.doseVaccineDetailsName = doseVaccineDetailsName;
    this.vaccineDesctiptionLayout = vaccineDesctiptionLayout;
    this.vaccineDetailsName = vaccineDetailsName;
    this.vaccineDoseDescriptionLayout = vaccineDoseDescriptionLayout;
    this.vaccineDoseLayout = vaccineDoseLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached and the XML root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind works on this layout's root. The parent, if given,
    // only resolves layout parameters here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vaccines_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinesDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order, and each sets id first so that a break leaves the failing
    // id. Example: if vaccineDesctiptionLayout is missing, the first four views are found, id
    // becomes R.id.vaccineDesctiptionLayout, and the last three are never searched.
    missingId: {
      id = R.id.descriptionVaccineDetailsName;
      // The lookup is generic, so the declared type decides the cast; a view of another class
      // under this id throws ClassCastException.
      TextView descriptionVaccineDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (descriptionVaccineDetailsName == null) {
        break missingId;
      }

      id = R.id.diseaseVaccineDetailsNamesLayout;
      LinearLayout diseaseVaccineDetailsNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseVaccineDetailsNamesLayout == null) {
        break missingId;
      }

      id = R.id.doseDescrVaccineDetailsName;
      TextView doseDescrVaccineDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (doseDescrVaccineDetailsName == null) {
        break missingId;
      }

      id = R.id.doseVaccineDetailsName;
      TextView doseVaccineDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (doseVaccineDetailsName == null) {
        break missingId;
      }

      id = R.id.vaccineDesctiptionLayout;
      LinearLayout vaccineDesctiptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDesctiptionLayout == null) {
        break missingId;
      }

      id = R.id.vaccineDetailsName;
      TextView vaccineDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDetailsName == null) {
        break missingId;
      }

      id = R.id.vaccineDoseDescriptionLayout;
      LinearLayout vaccineDoseDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDoseDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.vaccineDoseLayout;
      LinearLayout vaccineDoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDoseLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new VaccinesDetailsBinding((ScrollView) rootView, descriptionVaccineDetailsName,
          diseaseVaccineDetailsNamesLayout, doseDescrVaccineDetailsName, doseVaccineDetailsName,
          vaccineDesctiptionLayout, vaccineDetailsName, vaccineDoseDescriptionLayout,
          vaccineDoseLayout);
    }
    // The message carries the resource name of the first missing view only, so later missing views
    // show up only after that one is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
