/*
 * Lists vaccine preparations with a search filter, either every preparation or only those for one
 * vaccine gid. onCreate reads the arguments, runs the matching ExternalDB query and passes the
 * results, together with the child, vaccine and position data, to the list adapter that
 * onCreateView attaches. The search field in the options menu filters that adapter as the user
 * types. onResume sets the host's navigation arrow, and the logo set while the menu is built is
 * switched back to dr_widget in onPause.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.adapters.VaccinesDrugsAdapter;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineDrug;
import com.weldanor.szczepienia.model.VaccineTaken;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashSet;

public class VaccinesDrugsFragment extends BaseFragment
{
    private VaccinesDrugsAdapter adapter;
    /**
     * -1 means no vaccine gid was passed, so every preparation is listed instead of those for one
     * vaccine.
     */
    private int vaccineGid = -1;
    private boolean fromMissing = false;
    private Child child;
    /**
     * Gid set from the embedded DB, passed to the all-preparations query.
     */
    private HashSet<Integer> privileged;
    private int adapterPosition;
    private String parentAgeName;

    public static VaccinesDrugsFragment newInstance(final Bundle arguments)
    {
        final VaccinesDrugsFragment fragment = new VaccinesDrugsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(getActivity() != null)
        {
            // A back arrow is shown for a child only on non-tablet screens.
            if(getArguments() != null && getArguments().containsKey(ListOfChildsActivity.CHILD))
                ((NavigateActivity) getActivity()).showNavigationAsArrow(!Utils.isTablet(getActivity()));
            else ((NavigateActivity) getActivity()).showNavigationAsArrow(false);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(getActivity() != null)
            ((NavigateActivity) getActivity()).changeLogoFromFragment(R.drawable.dr_widget);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The cast requires getSpecialGids to return a HashSet at runtime; any other Set
        // implementation would raise ClassCastException here.
        privileged = (HashSet<Integer>) DB.getInstance(getActivity()).getSpecialGids(getActivity());
        VaccineTaken vaccineTaken = null;
        Vaccine vaccine = null;
        if(getArguments() != null)
        {
            if(getArguments().containsKey(ListOfChildsActivity.VACCINE_GID))
                vaccineGid = getArguments().getInt(ListOfChildsActivity.VACCINE_GID);
            // Without VACCINE_TAKEN, an empty VaccineTaken is used. When there are no arguments at
            // all, it stays null.
            if(getArguments().containsKey(ListOfChildsActivity.VACCINE_TAKEN))
                vaccineTaken = (VaccineTaken) getArguments().getSerializable(ListOfChildsActivity.VACCINE_TAKEN);
            else vaccineTaken = new VaccineTaken();
            if(getArguments().containsKey(ListOfChildsActivity.CHILD))
                child = (Child) getArguments().getSerializable(ListOfChildsActivity.CHILD);
            if(getArguments().containsKey(ListOfChildsActivity.FROM_MISSING))
                fromMissing = getArguments().getBoolean(ListOfChildsActivity.FROM_MISSING);
            if(getArguments().containsKey(ListOfChildsActivity.VACCINE))
                vaccine = (Vaccine) getArguments().getSerializable(ListOfChildsActivity.VACCINE);
            if(getArguments().containsKey(ListOfChildsActivity.POSITION))
                adapterPosition = getArguments().getInt(ListOfChildsActivity.POSITION);
            if(getArguments().containsKey(ListOfChildsActivity.AGE_NAME))
                parentAgeName = getArguments().getString(ListOfChildsActivity.AGE_NAME);
        }
        setHasOptionsMenu(true);

        ArrayList<VaccineDrug> drugs;
        // The default -1 selects the all-preparations query filtered with the special gids; any
        // other gid selects the preparations for that vaccine.
        if(vaccineGid == -1)
            drugs = ExternalDB.getInstance(getActivity()).getVaccinesDrugs(getActivity(), privileged);
        else
        {
            drugs = ExternalDB.getInstance(getActivity()).getVaccinesDrugsForVaccine(getActivity(), vaccineGid);
            setHasOptionsMenu(true);
        }
        // adapterPosition defaults to 0 and parentAgeName to null when those arguments are absent.
        // Both are passed to the adapter as they stand.
        adapter = new VaccinesDrugsAdapter(getActivity(), drugs, vaccineGid,
                vaccineTaken, child, fromMissing, vaccine, adapterPosition, parentAgeName);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        if(getArguments() != null)
            if(getActivity() != null) ((NavigateActivity) getActivity()).changeLogoFromFragment(R.drawable.wybierz_lek);

        /** Search in adapter **/
        MenuItem item = menu.findItem(R.id.search);
        item.setVisible(true);
        SearchView searchView = (SearchView) item.getActionView();
        item.setVisible(true);
        if(searchView != null)
        {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(final String query)
                {
                    // Submitting runs the same filter as typing, so pressing Enter after typing
                    // gives the same result.
                    onQueryTextChange(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(final String s)
                {
                    // Filter.filter runs asynchronously and publishes its result to the adapter
                    // afterwards, so the list updates shortly after each keystroke.
                    if(adapter != null && adapter.getFilter() != null)
                        adapter.getFilter().filter(s);
                    return true;
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.vaccines_drugs, container, false);
        final ListView listOfVaccinesDrugs = view.findViewById(R.id.vaccinesDrugsListView);
        // The adapter built in onCreate is attached here, so the list shows whatever that query
        // returned.
        listOfVaccinesDrugs.setAdapter(adapter);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
}
