/*
 * Shows a list of recommended items as this fragment's entire view and adjusts the host toolbar.
 * On resume it enables its options menu, for one application replaces the logo with the app name
 * as text, and shows a back arrow unless navigation is at the first level. onCreateOptionsMenu
 * then leaves the menu empty.
 */
package com.weldanor.libleksykonseries.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.libleksykonseries.recomended.RecommendedListViewLeksykon;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.R;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

public class RecommendedFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is built in code and returned directly, with no layout inflation.
        RecommendedListViewLeksykon listView = new RecommendedListViewLeksykon(getActivity());

        listView.setTextColorResource(R.color.material_blue_grey);
        listView.setBackgroundResource(R.color.white);
        return listView;
    }

    @Override
    public void onResume() {
        // Enabling the options menu makes the system call onCreateOptionsMenu below, which
        // replaces any items with the empty menu.
        setHasOptionsMenu(true);
        super.onResume();
        if (AppUtils.isCiazaPlus(getActivity())) {
            if (getActivity() != null) {
                ((NavigateActivity) getActivity()).changeLogoToText(getString(R.string.app_name), 8, Typeface.BOLD, R.color.white);
            }
        }
        if (getActivity() instanceof NavigateActivity) {
            NavigateActivity activity = (NavigateActivity) getActivity();
            // At the first navigation level no back arrow is shown.
            if (activity.getCurrentLevel(true) != NavigationLevel.FIRST) {
                activity.showNavigationAsArrow(true);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu and inflates an empty one, so no action items are shown while this list
        // is open.
        menu.clear();
        inflater.inflate(R.menu.emptymenu, menu);
    }
}
