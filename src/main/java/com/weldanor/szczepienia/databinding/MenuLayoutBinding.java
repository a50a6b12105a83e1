/*
 * Holds typed references to the views of the menu_layout layout, whose root is a ScrollView, so
 * callers reach its buttons, separators, logos, sub-layouts and version text without repeated
 * lookups. The inflate overloads turn the layout resource into a view tree and hand the root to
 * bind. bind looks up each child id in a fixed order and either builds the object or throws on the
 * first id it cannot find. Every field is final and set once in the private constructor, so a
 * binding instance never changes which views it points to. getRoot exposes the ScrollView for use
 * as content.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot. Instances come only
 * from bind, directly or through inflate, since the constructor is private.
 */
public final class MenuLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button age;

  @NonNull
  public final View ageSeparator;

  @NonNull
  public final View authorsSeparator;

  @NonNull
  public final Button bInfo;

  @NonNull
  public final Button bOtherApps;

  @NonNull
  public final Button bRate;

  @NonNull
  public final Button bReminders;

  @NonNull
  public final Button bSettings;

  @NonNull
  public final Button bUpdate;

  @NonNull
  public final Button childrenList;

  @NonNull
  public final View childrenListSeparator;

  @NonNull
  public final Button diseases;

  @NonNull
  public final View diseasesSeparator;

  @NonNull
  public final Button drugs;

  @NonNull
  public final View drugsSeparator;

  @NonNull
  public final View infosSeparator;

  @NonNull
  public final Button kind;

  @NonNull
  public final View kindSeparator;

  @NonNull
  public final ImageView weldanorLogo;

  /**
   * Declared as RelativeLayout. The lookup in bind assigns its result to this type, so a view of
   * another class under main_menu_layout would fail with ClassCastException there rather than
   * later.
   */
  @NonNull
  public final RelativeLayout mainMenuLayout;

  @NonNull
  public final View rateSeparator;

  @NonNull
  public final View regulationSeparator;

  @NonNull
  public final View remindersSeparator;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final View settingsSeparator;

  @NonNull
  public final View startSeparator;

  @NonNull
  public final ImageView szczepieniaLogo;

  @NonNull
  public final Button vaccineDivision;

  @NonNull
  public final RelativeLayout vaccineDivisionLayout;

  @NonNull
  public final View vaccineDivisionSeparator;

  /**
   * Typed as TextView. As with every field, the type comes from the local assignment in bind, so
   * the layout must declare a TextView or a subclass under version_text.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so the NonNull
   * annotations hold for every field of a constructed binding.
   */
  private MenuLayoutBinding(@NonNull ScrollView rootView, @NonNull Button age,
      @NonNull View ageSeparator, @NonNull View authorsSeparator, @NonNull Button bInfo,
      @NonNull Button bOtherApps, @NonNull Button bRate, @NonNull Button bReminders,
      @NonNull Button bSettings, @NonNull Button bUpdate, @NonNull Button childrenList,
      @NonNull View childrenListSeparator, @NonNull Button diseases,
      @NonNull View diseasesSeparator, @NonNull Button drugs, @NonNull View drugsSeparator,
      @NonNull View infosSeparator, @NonNull Button kind, @NonNull View kindSeparator,
      @NonNull ImageView weldanorLogo, @NonNull RelativeLayout mainMenuLayout,
      @NonNull View rateSeparator, @NonNull View regulationSeparator,
      @NonNull View remindersSeparator, @NonNull RelativeLayout settingsLayout,
      @NonNull View settingsSeparator, @NonNull View startSeparator,
      @NonNull ImageView szczepieniaLogo, @NonNull Button vaccineDivision,
      @NonNull RelativeLayout vaccineDivisionLayout, @NonNull View vaccineDivisionSeparator,
      @NonNull TextView versionText) {
    // The parameters follow the same order as the arguments at the end of bind. Many share the
    // type View, so swapping two separators in either list would still compile but point fields at
    // the wrong views.
    this.rootView = rootView;
    this.age = age;
    this.ageSeparator = ageSeparator;
    this.authorsSeparator = authorsSeparator;
    this.bInfo = bInfo;
    this.bOtherApps = bOtherApps;
    this.bRate = bRate;
    this.bReminders = bReminders;
    this.bSettings = bSettings;
    this.bUpdate = bUpdate;
    this.childrenList = childrenList;
    this.childrenListSeparator = childrenListSeparator;
    this.diseases = diseases;
    this.diseasesSeparator = diseasesSeparator;
    this.drugs = drugs;
    this.drugsSeparator = drugsSeparator;
    this.infosSeparator = infosSeparator;
    this.kind = kind;
    this.kindSeparator = kindSeparator;
    this.weldanorLogo = weldanorLogo;
    this.mainMenuLayout = mainMenuLayout;
    this.rateSeparator = rateSeparator;
    this.regulationSeparator = regulationSeparator;
    this.remindersSeparator = remindersSeparator;
    this.settingsLayout = settingsLayout;
    this.settingsSeparator = settingsSeparator;
    this.startSeparator = startSeparator;
    this.szczepieniaLogo = szczepieniaLogo;
    this.vaccineDivision = vaccineDivision;
    this.vaccineDivisionLayout = vaccineDivisionLayout;
    this.vaccineDivisionSeparator = vaccineDivisionSeparator;
    this.versionText = versionText;
  }

  /**
   * Covariant override that returns ScrollView instead of View, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from any
   * container. The caller must add getRoot somewhere itself.
   */
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout parameters for
    // the root from parent without adding it yet.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    // Attachment happens here, after inflation, so the root is added with the layout parameters
    // computed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from menu_layout, whether it comes from inflate or from elsewhere.
   * The root itself must be a ScrollView because of the cast before the constructor call.
   */
  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, on a break, it still holds the id that failed. The code
    // after the block reads it to name the missing view.
    int id;
    // Labelled block used as an early exit: any null lookup breaks to the error path after it, and
    // only a complete set of views reaches the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both bRate and
      // kind are absent, the break happens at bRate and only bRate is reported.
      id = R.id.age;
      Button age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageSeparator;
      View ageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ageSeparator == null) {
        break missingId;
      }

      id = R.id.authors_separator;
      View authorsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authorsSeparator == null) {
        break missingId;
      }

      id = R.id.bInfo;
      Button bInfo = ViewBindings.findChildViewById(rootView, id);
      if (bInfo == null) {
        break missingId;
      }

      id = R.id.bOtherApps;
      Button bOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (bOtherApps == null) {
        break missingId;
      }

      id = R.id.bRate;
      Button bRate = ViewBindings.findChildViewById(rootView, id);
      if (bRate == null) {
        break missingId;
      }

      id = R.id.bReminders;
      Button bReminders = ViewBindings.findChildViewById(rootView, id);
      if (bReminders == null) {
        break missingId;
      }

      id = R.id.bSettings;
      Button bSettings = ViewBindings.findChildViewById(rootView, id);
      if (bSettings == null) {
        break missingId;
      }

      id = R.id.bUpdate;
      Button bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      id = R.id.childrenList;
      Button childrenList = ViewBindings.findChildViewById(rootView, id);
      if (childrenList == null) {
        break missingId;
      }

      id = R.id.childrenListSeparator;
      View childrenListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (childrenListSeparator == null) {
        break missingId;
      }

      id = R.id.diseases;
      Button diseases = ViewBindings.findChildViewById(rootView, id);
      if (diseases == null) {
        break missingId;
      }

      id = R.id.diseasesSeparator;
      View diseasesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (diseasesSeparator == null) {
        break missingId;
      }

      id = R.id.drugs;
      Button drugs = ViewBindings.findChildViewById(rootView, id);
      if (drugs == null) {
        break missingId;
      }

      id = R.id.drugsSeparator;
      View drugsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (drugsSeparator == null) {
        break missingId;
      }

      id = R.id.infos_separator;
      View infosSeparator = ViewBindings.findChildViewById(rootView, id);
      if (infosSeparator == null) {
        break missingId;
      }

      id = R.id.kind;
      Button kind = ViewBindings.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.kindSeparator;
      View kindSeparator = ViewBindings.findChildViewById(rootView, id);
      if (kindSeparator == null) {
        break missingId;
      }

      id = R.id.weldanor_logo;
      ImageView weldanorLogo = ViewBindings.findChildViewById(rootView, id);
      if (weldanorLogo == null) {
        break missingId;
      }

      id = R.id.main_menu_layout;
      RelativeLayout mainMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLayout == null) {
        break missingId;
      }

      id = R.id.rate_separator;
      View rateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rateSeparator == null) {
        break missingId;
      }

      id = R.id.regulation_separator;
      View regulationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (regulationSeparator == null) {
        break missingId;
      }

      id = R.id.reminders_separator;
      View remindersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (remindersSeparator == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      RelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_separator;
      View settingsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeparator == null) {
        break missingId;
      }

      id = R.id.start_separator;
      View startSeparator = ViewBindings.findChildViewById(rootView, id);
      if (startSeparator == null) {
        break missingId;
      }

      id = R.id.szczepienia_logo;
      ImageView szczepieniaLogo = ViewBindings.findChildViewById(rootView, id);
      if (szczepieniaLogo == null) {
        break missingId;
      }

      id = R.id.vaccine_division;
      Button vaccineDivision = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDivision == null) {
        break missingId;
      }

      id = R.id.vaccineDivisionLayout;
      RelativeLayout vaccineDivisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDivisionLayout == null) {
        break missingId;
      }

      id = R.id.vaccine_divisionSeparator;
      View vaccineDivisionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDivisionSeparator == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView, even
      // though every child lookup succeeded.
      return new MenuLayoutBinding((ScrollView) rootView, age, ageSeparator, authorsSeparator,
          bInfo, bOtherApps, bRate, bReminders, bSettings, bUpdate, childrenList,
          childrenListSeparator, diseases, diseasesSeparator, drugs, drugsSeparator, infosSeparator,
          kind, kindSeparator, weldanorLogo, mainMenuLayout, rateSeparator, regulationSeparator,
          remindersSeparator, settingsLayout, settingsSeparator, startSeparator, szczepieniaLogo,
          vaccineDivision, vaccineDivisionLayout, vaccineDivisionSeparator, versionText);
    }
    // Only reached after a break. Resources.getResourceName returns the package:type/entry form,
    // so a missing bRate view yields a name ending in id/bRate.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a partially filled binding, so every
    // field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
