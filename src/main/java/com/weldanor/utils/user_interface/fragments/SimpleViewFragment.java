/*
 * Fragment that inflates whatever layout resource id its arguments carry. The static factories
 * pick the layout and withLayout stores it, so those arguments must be set before onCreateView.
 */
package com.weldanor.utils.user_interface.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.utils.R;

/**
 * Shows one layout given in the arguments.
 */
public class SimpleViewFragment extends BaseFragment {
    private static final String LAYOUT = "LAYOUT";

    public static SimpleViewFragment infoFragment() {
        return withLayout(new SimpleViewFragment(), R.layout.l_information_drwidget);
    }

    public static SimpleViewFragment licenseFragment() {
        return withLayout(new SimpleViewFragment(), R.layout.l_licence_drwidget);
    }

    /**
     * Generic so that a subclass such as ExplainsFragment gets its own type back; it replaces any
     * arguments set before.
     */
    protected static <T extends SimpleViewFragment> T withLayout(T fragment, int layout) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT, layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was made without a factory.
        return inflater.inflate(requireArguments().getInt(LAYOUT), container, false);
    }
}
