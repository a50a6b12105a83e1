/*
 * Binds the childs_list screen, a RelativeLayout holding a ListView, an add button, an info text
 * and two stripe views, to final fields. Either inflate overload produces the root and passes it
 * to bind. bind resolves all five ids and builds the instance only if all exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.weldanor.szczepienia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.szczepienia.R;

/**
 * Field values are fixed after construction; the ListView field is the same view each time, so an
 * adapter set on it stays in place.
 */
public final class ChildsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView listViewChildren;

    @NonNull
    public final ImageButton plusChildButton;

    @NonNull
    public final TextView removeChildInfo;

    @NonNull
    public final View stripeLeft;

    @NonNull
    public final View stripeRight;

    /**
     * Private, reached only from bind once all five lookups are non-null.
     */
    private ChildsListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listViewChildren,
            @NonNull ImageButton plusChildButton, @NonNull TextView removeChildInfo,
            @NonNull View stripeLeft, @NonNull View stripeRight) {
        this.rootView = rootView;
        this.listViewChildren = listViewChildren;
        this.plusChildButton = plusChildButton;
        this.removeChildInfo = removeChildInfo;
        this.stripeLeft = stripeLeft;
        this.stripeRight = stripeRight;
    }

    /**
     * Returns the RelativeLayout root unchanged on every call.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means inflate returns the layout root, not the parent, which keeps
        // the cast in bind valid.
        View root = inflater.inflate(R.layout.childs_list, parent, false);
        // Passing true requires a non-null parent, which gets the root appended as its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a RelativeLayout containing these five ids below it.
     */
    @NonNull
    public static ChildsListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            // Checked first, so a layout missing both the list and a stripe reports
            // listViewChildren.
            id = R.id.listViewChildren;
            ListView listViewChildren = ViewBindings.findChildViewById(rootView, id);
            if (listViewChildren == null) {
                break missingId;
            }

            id = R.id.plusChildButton;
            ImageButton plusChildButton = ViewBindings.findChildViewById(rootView, id);
            if (plusChildButton == null) {
                break missingId;
            }

            id = R.id.removeChildInfo;
            TextView removeChildInfo = ViewBindings.findChildViewById(rootView, id);
            if (removeChildInfo == null) {
                break missingId;
            }

            id = R.id.stripeLeft;
            View stripeLeft = ViewBindings.findChildViewById(rootView, id);
            if (stripeLeft == null) {
                break missingId;
            }

            id = R.id.stripeRight;
            View stripeRight = ViewBindings.findChildViewById(rootView, id);
            if (stripeRight == null) {
                break missingId;
            }

            // The cast runs only after every lookup passed; a root of another type throws
            // ClassCastException here.
            return new ChildsListBinding((RelativeLayout) rootView, listViewChildren,
                    plusChildButton, removeChildInfo, stripeLeft, stripeRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
