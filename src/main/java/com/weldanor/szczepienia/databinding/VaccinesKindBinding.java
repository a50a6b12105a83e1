/*
 * Binds the vaccines_kind layout: a RelativeLayout root with a TextView pagerTitle and a ListView.
 * Instances come from either inflate overload, both ending in bind, or from bind on an existing
 * root. bind requires both views and returns a binding holding them, or throws a
 * NullPointerException naming the missing one.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

public final class VaccinesKindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pagerTitle;

  /**
   * bind only locates the list; the caller is expected to give it an adapter.
   */
  @NonNull
  public final ListView vaccinesKindListView;

  private VaccinesKindBinding(@NonNull RelativeLayout rootView, @NonNull TextView pagerTitle,
      @NonNull ListView vaccinesKindListView) {
    this.rootView = rootView;
    this.pagerTitle = pagerTitle;
    this.vaccinesKindListView = vaccinesKindListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinesKindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, and the XML root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinesKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added later only on request, so bind always receives the
    // layout's root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vaccines_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinesKindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // pagerTitle is looked up first, so if both views are missing the message names pagerTitle.
    missingId: {
      id = R.id.pagerTitle;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.vaccinesKindListView;
      ListView vaccinesKindListView = ViewBindings.findChildViewById(rootView, id);
      if (vaccinesKindListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new VaccinesKindBinding((RelativeLayout) rootView, pagerTitle, vaccinesKindListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
