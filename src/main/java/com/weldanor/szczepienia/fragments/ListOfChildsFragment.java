/*
 * Start screen that picks its layout each time the view is created: the add-child invitation when
 * the activity's children list is empty, otherwise that list bound to the activity's adapter. Both
 * layouts offer a button that runs openAddChild, which navigates to AddChildFragment at level
 * SECOND.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.databinding.AddChildStartFragmentBinding;
import com.weldanor.szczepienia.databinding.ChildsListBinding;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * Start screen: the add-child invitation while there are no children, otherwise the list of
 * children, which uses the adapter and the children list that ListOfChildsActivity keeps.
 */
public class ListOfChildsFragment extends BaseFragment {

    /**
     * Stores the given bundle as arguments, although this fragment reads none.
     */
    public static ListOfChildsFragment newInstance(Bundle arguments) {
        ListOfChildsFragment fragment = new ListOfChildsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // At this level the navigation is not shown as an arrow, unlike the detail screens.
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws when detached, and the cast requires a ListOfChildsActivity host.
        ListOfChildsActivity activity = (ListOfChildsActivity) requireActivity();
        // The choice is made only when the view is created, so the layout switches only when the
        // view is rebuilt.
        if (activity.getChildren().isEmpty()) {
            AddChildStartFragmentBinding binding = AddChildStartFragmentBinding.inflate(inflater, container, false);
            binding.addChildButton.setOnClickListener(v -> openAddChild());
            return binding.getRoot();
        }
        ChildsListBinding binding = ChildsListBinding.inflate(inflater, container, false);
        // The list uses the adapter the activity owns, so it shows the activity's current
        // children.
        binding.listViewChildren.setAdapter(activity.getAdapter());
        binding.plusChildButton.setOnClickListener(v -> openAddChild());
        return binding.getRoot();
    }

    /**
     * Opens AddChildFragment with an empty argument bundle.
     */
    private void openAddChild() {
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).navigate(AddChildFragment.newInstance(new Bundle()), NavigationLevel.SECOND);
        }
    }
}
