/*
 * Shows one vaccine's details: its group name, the diseases it covers, a description, a dose and a
 * dose description. onCreate reads the vaccine and two further values from the arguments.
 * onCreateView fills the layout from the vaccine's group and hides each text section whose value
 * is empty. Each disease name opens a DiseaseDetailsFragment one navigation level deeper.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.model.Disease;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class VaccineDetailsFragment extends BaseFragment {
	
	private Vaccine vaccine;
	private String parentAgeName;
	private int adapterPosition;
	
	
	
	public static VaccineDetailsFragment newInstance(Bundle bundle) {
		VaccineDetailsFragment fragment = new VaccineDetailsFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		if (null != getActivity()) {
			((NavigateActivity)getActivity()).showNavigationAsArrow(true);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Each value is read only when its key is present; onCreateView needs vaccine set, so a
		// VACCINE argument is a precondition for showing this fragment.
		if (null != getArguments() && getArguments().containsKey(ListOfChildsActivity.VACCINE)) {
			vaccine = (Vaccine) getArguments().getSerializable(ListOfChildsActivity.VACCINE);
		}
		if (null != getArguments() && getArguments().containsKey(ListOfChildsActivity.AGE_NAME)) {
			parentAgeName = getArguments().getString(ListOfChildsActivity.AGE_NAME);
		}
		if (null != getArguments() && getArguments().containsKey(ListOfChildsActivity.POSITION)) {
			adapterPosition = getArguments().getInt(ListOfChildsActivity.POSITION);
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem searchItem = menu.findItem(R.id.search);
		// Unlike the missing-vaccines pager, this screen shows the search action, and it expects
		// that item to exist in the menu.
		searchItem.setVisible(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.vaccines_details, container, false);
		TextView vaccineName = view.findViewById(R.id.vaccineDetailsName);
		vaccineName.setText(vaccine.getGroup().getName());
		createDiseasesView(view);
		// The three text sections follow one rule: null or empty text hides the whole row layout;
		// otherwise the text is set and the row is shown.
		createVaccineDescr(view);
		createVaccineDose(view);
		createVaccineDoseDescr(view);		
		return view;
	}
	
	private void createVaccineDoseDescr(View view) {
		TextView vaccineDoseDescr = view.findViewById(R.id.doseDescrVaccineDetailsName);
		LinearLayout vaccineDoseDescrLayout = view.findViewById(R.id.vaccineDoseDescriptionLayout);
		String dose = vaccine.getGroup().getDoseDescription();
		if (StringUtils.isNotEmpty(dose)) {
			vaccineDoseDescr.setText(dose);
			vaccineDoseDescrLayout.setVisibility(View.VISIBLE);
		}
		else {
			vaccineDoseDescrLayout.setVisibility(View.GONE);
		}
	}


	private void createVaccineDose(View view) {
		TextView vaccineDose = view.findViewById(R.id.doseVaccineDetailsName);
		LinearLayout vaccineDoseLayout = view.findViewById(R.id.vaccineDoseLayout);
		String dose = vaccine.getGroup().getDoseName();
		if (StringUtils.isNotEmpty(dose)) {
			vaccineDose.setText(dose);
			vaccineDoseLayout.setVisibility(View.VISIBLE);
		}
		else {
			vaccineDoseLayout.setVisibility(View.GONE);
		}
	}


	private void createVaccineDescr(View view) {		
		TextView vaccineDescr = view.findViewById(R.id.descriptionVaccineDetailsName);
		LinearLayout vaccineDescrLayout = view.findViewById(R.id.vaccineDesctiptionLayout);
		String descr = vaccine.getGroup().getVaccineDescription();
		if (StringUtils.isNotEmpty(descr)) {
			vaccineDescr.setText(descr);
			vaccineDescrLayout.setVisibility(View.VISIBLE);
		}
		else {
			vaccineDescrLayout.setVisibility(View.GONE);
		}
	}


	private void createDiseasesView(View view) {
		// Diseases are looked up by the vaccine group's id and added in the order the query
		// returns them.
		ArrayList<Disease> diseases = ExternalDB.getInstance(getActivity()).getDiseasesForVaccineGroupId(getActivity(), vaccine.getGroup().getGroupId());
		LinearLayout diseasesNamesLayout = view.findViewById(R.id.diseaseVaccineDetailsNamesLayout);
		boolean first = true;
		for (final Disease disease : diseases) {
			// The same standard padding is used on all sides of each name and as the separator's
			// bottom padding.
			int padding = getResources().getDimensionPixelSize(R.dimen.textViewStandardPadding);
			// A separator goes before every name except the first, so three diseases give name,
			// separator, name, separator, name.
			if (!first) {
				View separator = new View(getActivity());
				int separatorHeight = getResources().getDimensionPixelSize(R.dimen.separatorHeight);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight);	        
				separator.setLayoutParams(layoutParams);
				separator.setPadding(0, 0, 0, padding);
				separator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_for_separators));
				diseasesNamesLayout.addView(separator);
			}
			first = false;
			TextView diseaseName = new TextView(getActivity());
			diseaseName.setText(disease.getDiseaseName());
			if (null != getActivity()) {
				diseaseName.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange_szczep));
			}
			// The size is set in pixels from a dimension resource, which getDimension has already
			// converted from its declared unit.
			diseaseName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.biggerTextViewTextSize));
			diseaseName.setPadding(padding, padding, padding, padding);
			diseaseName.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					Bundle diseaseDetails = new Bundle();	
					// Each listener captures its own final loop variable, so tapping a name opens
					// that disease and not the last one in the list.
					diseaseDetails.putSerializable(ListOfChildsActivity.DISEASE, disease);
					DiseaseDetailsFragment diseaseDetailsFragment = DiseaseDetailsFragment.newInstance(diseaseDetails);
					// Navigation needs an attached activity; the target level is the one after the
					// activity's current level.
					if (null != getActivity()) {
						((NavigateActivity) getActivity()).navigate(diseaseDetailsFragment, NavigationLevel.getNextLevel(((NavigateActivity) getActivity()).getCurrentLevel(false)));
					}
				}
			});
			diseasesNamesLayout.addView(diseaseName);
		}
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Nothing extra is saved; on recreation onCreate reads the same values again from the
		// arguments, which the fragment keeps.
		super.onSaveInstanceState(outState);
		
	}
}
