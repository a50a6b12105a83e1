/*
 * Shows missing vaccines on two swipeable pages, obligatory first and recommended second, with two
 * dots below that mark the current page. onCreate builds both list adapters before any view
 * exists. createKindPager then installs a pager adapter whose page fragments receive those same
 * adapter objects through setters; only the page kind travels in the page's arguments. Without a
 * child in the arguments, both lists come from ExternalDB rather than from InternalDBHelper's
 * per-child query, and onResume turns the back arrow off.
 */
package com.weldanor.szczepienia.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.adapters.VaccinesKindAdapter;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class MissingVaccinesPagerFragment extends BaseFragment {
	
	private static final String OBLIGATORY = "OBLIGATORY";
	
	private ViewPager2 pager;
	private LinearLayout layoutDots;
	private VaccinesKindAdapter obligatoryAdapter;
	private VaccinesKindAdapter recommendedAdapter;
	
	public static MissingVaccinesPagerFragment newInstance(Bundle extras) {
		MissingVaccinesPagerFragment missingVaccinesPagerFragment = new MissingVaccinesPagerFragment();
		missingVaccinesPagerFragment.setArguments(extras);
		return missingVaccinesPagerFragment;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem searchItem = menu.findItem(R.id.search);
		if (null != searchItem) {
			searchItem.setVisible(false);
		}
		// The search action is hidden when the menu has one, and the missing-vaccines icon is
		// shown.
		menu.findItem(R.id.missingVaccinesImage).setVisible(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The child branch needs both the key and a non-null value; otherwise the ExternalDB
		// branch runs.
		if (null != getArguments() && getArguments().containsKey(ListOfChildsActivity.CHILD) && null != getArguments().getSerializable(ListOfChildsActivity.CHILD)) {
			Child child = (Child) getArguments().getSerializable(ListOfChildsActivity.CHILD);
			if (null == child) {
				return;
			}
			// The two boolean flags select the list: (true, false) feeds the obligatory page and
			// (false, true) feeds the recommended page.
			ArrayList<Vaccine> missingObligatory = InternalDBHelper.getInstance(getActivity()).getMissingVaccinesForChild(getActivity(), child, true, false);
			ArrayList<Vaccine> missingRecommended = InternalDBHelper.getInstance(getActivity()).getMissingVaccinesForChild(getActivity(), child, false, true);
			obligatoryAdapter = new VaccinesKindAdapter(getActivity(), missingObligatory, child);
			recommendedAdapter = new VaccinesKindAdapter(getActivity(), missingRecommended, child);
		}
		else {
			// Both adapters receive the result of the same getVaccinesByKind call made twice, and
			// both are built without a child.
			ArrayList<Vaccine> missingObligatory = ExternalDB.getInstance(getActivity()).getVaccinesByKind(getActivity());
			ArrayList<Vaccine> missingRecommended = ExternalDB.getInstance(getActivity()).getVaccinesByKind(getActivity());
			obligatoryAdapter = new VaccinesKindAdapter(getActivity(), missingObligatory);
			recommendedAdapter = new VaccinesKindAdapter(getActivity(), missingRecommended);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (null != getActivity()) {
			// Here only the presence of the key decides, so a CHILD key that holds null still
			// shows the back arrow.
			if (null != getArguments() && getArguments().containsKey(ListOfChildsActivity.CHILD)) {
				((NavigateActivity)getActivity()).showNavigationAsArrow(true);
			}	
			else {
				((NavigateActivity)getActivity()).showNavigationAsArrow(false);
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.missing_vaccines_pager, container, false);
		layoutDots = view.findViewById(R.id.layoutDots);
		createKindPager(view);
		return view;
	}

	private void createKindPager(View rootView) {
		pager = rootView.findViewById(R.id.vaccinesPager);
		VaccineAgesPagerAdapter vaccineAgesPagerAdapter = new VaccineAgesPagerAdapter(this);
		pager.setAdapter(vaccineAgesPagerAdapter);
		// Page 0 is the obligatory list and page 1 is the recommended one.
		pager.setCurrentItem(0);
		pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
				Utils.hideKeyboard(rootView, getActivity());
				addBottomDots(position);
			}
			
		});
	}
	
	public VaccinesKindAdapter getObligatoryAdapter() {
		return obligatoryAdapter;
	}
	
	public VaccinesKindAdapter getRecommendedAdapter() {
		return recommendedAdapter;
	}
	
	/**
	 * Removes and recreates both dots each time, colours them grey, then colours the one at
	 * currentPage orange; currentPage must be 0 or 1 to match the two pages, or the array index
	 * throws.
	 */
	private void addBottomDots(int currentPage) {
		int dotsCount = 2;
		TextView[] dots = new TextView[dotsCount];
		layoutDots.removeAllViews();
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new TextView(getActivity());
			dots[i].setText(Html.fromHtml("&#8226;"));
			dots[i].setTextSize(35);
			dots[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_for_separators));
			layoutDots.addView(dots[i]);
		}
		dots[currentPage].setTextColor(ContextCompat.getColor(getActivity(), R.color.orange_szczep));
	}
	
	/**
	 * Builds the two pages on demand; position 0 gets OBLIGATORY true and any other position gets
	 * false.
	 */
	private class VaccineAgesPagerAdapter extends FragmentStateAdapter {

		public VaccineAgesPagerAdapter(Fragment fragment) {
			// The pages are this fragment's children, so they go with its view.
			super(fragment);
		}
		

	    @Override
	    public Fragment createFragment(int position) {
	        // Return a NEW fragment instance in createFragment(int)
	        ObjectFragment fragment = new ObjectFragment();
	        fragment.setObligatoryAdapter(obligatoryAdapter);
	        fragment.setRecommendedAdapter(recommendedAdapter);
	        Bundle args = new Bundle();
	        boolean isObligatory = position == 0;
	        args.putBoolean(OBLIGATORY, isObligatory);
	        fragment.setArguments(args);
	        return fragment;
	    }

	    @Override
	    public int getItemCount() {
	        // Show 2 total pages.
	        return 2;
	    }
	}
	
	/**
	 * One pager page: a list whose title and colour follow the OBLIGATORY argument, showing
	 * whichever shared adapter matches. The adapters arrive through setters, not the argument
	 * bundle, so they must be set before the view is created.
	 */
	public static class ObjectFragment extends Fragment implements Serializable {
		
		
		private VaccinesKindAdapter obligatoryAdapter;
		private VaccinesKindAdapter recommendedAdapter;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.vaccines_kind, container, false);
			ListView vaccinesListView = rootView.findViewById(R.id.vaccinesKindListView);
			TextView pagerTitle = rootView.findViewById(R.id.pagerTitle);
			pagerTitle.setVisibility(View.VISIBLE);
			// A missing argument bundle and a false flag both lead to the recommended list.
			if (null != getArguments() && getArguments().getBoolean(OBLIGATORY)) {
				vaccinesListView.setAdapter(obligatoryAdapter);
				pagerTitle.setText(getString(R.string.missingObligatory));
				if (null != getActivity()) {
					pagerTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange_szczep));
				}	
			}
			else {
				vaccinesListView.setAdapter(recommendedAdapter);
				pagerTitle.setText(getString(R.string.missingRecommended));
				if (null != getActivity()) {
					pagerTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.menu_light_blue));
				}
			}
			return rootView;
		}

		public void setObligatoryAdapter(VaccinesKindAdapter obligatoryAdapter) {
			this.obligatoryAdapter = obligatoryAdapter;
		}

		public void setRecommendedAdapter(VaccinesKindAdapter recommendedAdapter) {
			this.recommendedAdapter = recommendedAdapter;
		}
	}
}
