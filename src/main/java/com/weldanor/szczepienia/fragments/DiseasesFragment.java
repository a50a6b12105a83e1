/*
 * Builds one DiseasesAdapter in onCreate from the full disease list of ExternalDB and reuses it
 * for every view created later. onCreateOptionsMenu makes the search item visible and sends every
 * query text to the adapter's filter. The list shows whatever subset the filter leaves.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.adapters.DiseasesAdapter;
import com.weldanor.szczepienia.databinding.DiseasesBinding;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * Lists every disease of the reference database; the toolbar search filters the list by name and
 * a row opens the disease details.
 */
public class DiseasesFragment extends BaseFragment {

    /**
     * Created once in onCreate; each new view attaches this same instance.
     */
    private DiseasesAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not called and no search appears.
        setHasOptionsMenu(true);
        adapter = new DiseasesAdapter(getActivity(), ExternalDB.getInstance(getActivity()).getVaccineDiseases(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item must already be in the menu; without it the fragment adds no search.
        MenuItem item = menu.findItem(R.id.search);
        if (item == null) {
            return;
        }
        item.setVisible(true);
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting behaves the same as typing, so no separate search step is needed.
                    return onQueryTextChange(query);
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    // The filter runs on each keystroke; Filter.filter works asynchronously and
                    // publishes its results to the adapter afterwards.
                    adapter.getFilter().filter(text);
                    // Returning true marks the query as handled by this listener.
                    return true;
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DiseasesBinding binding = DiseasesBinding.inflate(inflater, container, false);
        binding.diseasesListView.setAdapter(adapter);
        return binding.getRoot();
    }
}
