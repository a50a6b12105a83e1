/*
 * Binds one child_for_list row layout to final fields for its text, photo, counter and trash
 * views. It follows the same inflate-then-bind path as the other bindings. It differs in that the
 * root LinearLayout is exposed twice, as getRoot and as swipe, with no id lookup for it.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.szczepienia.R;

/**
 * One instance per inflated row; the fields stay fixed for the row's lifetime, so a holder can
 * keep the instance to reuse the views.
 */
public final class ChildForListBinding implements ViewBinding {
    /**
     * The row's LinearLayout; the swipe field below refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView childAge;

    @NonNull
    public final TextView childNameAndSurnameView;

    @NonNull
    public final RoundedImageView childPhotoForListView;

    @NonNull
    public final ImageView childVaccinesCounterImage;

    @NonNull
    public final FrameLayout childVaccinesCounterLayout;

    @NonNull
    public final TextView childVaccinesCounterTextAA;

    /**
     * Same object as rootView, offered under a second name; changing one changes what the other
     * shows.
     */
    @NonNull
    public final LinearLayout swipe;

    @NonNull
    public final ImageView trashImageView;

    /**
     * Private: only bind constructs, so childPhotoForListView and every other field are known to
     * be present.
     */
    private ChildForListBinding(@NonNull LinearLayout rootView, @NonNull TextView childAge,
            @NonNull TextView childNameAndSurnameView,
            @NonNull RoundedImageView childPhotoForListView,
            @NonNull ImageView childVaccinesCounterImage,
            @NonNull FrameLayout childVaccinesCounterLayout,
            @NonNull TextView childVaccinesCounterTextAA, @NonNull LinearLayout swipe,
            @NonNull ImageView trashImageView) {
        this.rootView = rootView;
        this.childAge = childAge;
        this.childNameAndSurnameView = childNameAndSurnameView;
        this.childPhotoForListView = childPhotoForListView;
        this.childVaccinesCounterImage = childVaccinesCounterImage;
        this.childVaccinesCounterLayout = childVaccinesCounterLayout;
        this.childVaccinesCounterTextAA = childVaccinesCounterTextAA;
        this.swipe = swipe;
        this.trashImageView = trashImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; code that fills a list usually needs the three-argument form so
     * rows get layout params from the list.
     */
    @NonNull
    public static ChildForListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildForListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the row root itself, which bind needs for its
        // casts.
        View root = inflater.inflate(R.layout.child_for_list, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout: it is cast twice, once for swipe and once for rootView.
     */
    @NonNull
    public static ChildForListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            id = R.id.childAge;
            TextView childAge = ViewBindings.findChildViewById(rootView, id);
            if (childAge == null) {
                break missingId;
            }

            id = R.id.childNameAndSurnameView;
            TextView childNameAndSurnameView = ViewBindings.findChildViewById(rootView, id);
            if (childNameAndSurnameView == null) {
                break missingId;
            }

            id = R.id.childPhotoForListView;
            RoundedImageView childPhotoForListView = ViewBindings.findChildViewById(rootView, id);
            if (childPhotoForListView == null) {
                break missingId;
            }

            id = R.id.childVaccinesCounterImage;
            ImageView childVaccinesCounterImage = ViewBindings.findChildViewById(rootView, id);
            if (childVaccinesCounterImage == null) {
                break missingId;
            }

            id = R.id.childVaccinesCounterLayout;
            FrameLayout childVaccinesCounterLayout = ViewBindings.findChildViewById(rootView, id);
            if (childVaccinesCounterLayout == null) {
                break missingId;
            }

            id = R.id.childVaccinesCounterTextAA;
            TextView childVaccinesCounterTextAA = ViewBindings.findChildViewById(rootView, id);
            if (childVaccinesCounterTextAA == null) {
                break missingId;
            }

            // swipe is taken as the root itself rather than searched for, because
            // findChildViewById only looks through the root's descendants and would never match
            // the root. This step cannot fail, so id still refers to the previous lookup here.
            LinearLayout swipe = (LinearLayout) rootView;

            // The field is named trashImageView but reads the id trash_image_view; renaming either
            // side leaves them out of step.
            id = R.id.trash_image_view;
            ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
            if (trashImageView == null) {
                break missingId;
            }

            // Only reached after all seven id lookups succeed.
            return new ChildForListBinding((LinearLayout) rootView, childAge, childNameAndSurnameView, childPhotoForListView, childVaccinesCounterImage, childVaccinesCounterLayout, childVaccinesCounterTextAA, swipe, trashImageView);
        }
        // Names the first id that failed, e.g. com.weldanor.szczepienia:id/childAge when that
        // TextView is absent from the row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
