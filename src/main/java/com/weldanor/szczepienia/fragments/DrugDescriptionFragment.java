/*
 * Shows a drug's description as an expandable list, with one caption per group and its text as
 * that group's single child. The fragment's arguments carry a group id and name. doInBackground
 * fetches the raw text for that id through DescrUtil, and parseResponse splits it into Description
 * records. The list and the name are kept in fields for onPostExecute, which binds them to the
 * adapter and the name view. When no real description was parsed, an information dialog tells the
 * user that none exists.
 */
package com.weldanor.szczepienia.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanor.szczepienia.DescrUtil;
import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.model.Description;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.TextUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.model.Drug;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class DrugDescriptionFragment extends BaseFragment {
	
	/**
	 * Filled by doInBackground and read by onPostExecute; it is cleared before each load so that a
	 * repeated load does not append to earlier records.
	 */
	private List<Description> descriptions = new ArrayList<Description>();
	private Bitmap box;
	
	private TextView nameView;
	private String name;
	private DescriptionsAdapter adapter = null;
	private ExpandableListView descriptionContentsList;

	private View viewContent;
	
	/**
	 * Bundle keys for the arguments set by the newInstance factories; doInBackground reads GID and
	 * GNAME from them.
	 */
	private static final String DRUG = "DRUG";
	private static final String VID = "VID";
	private static final String FAV = "FAV";
	private static final String GID = "GID";
	private static final String GNAME = "GNAME";
	/**
	 * The image of the header inflated in onCreateView; that header is never added to the layout.
	 */
	private ImageView packageImage;
	/**
	 * Set when the only entry in descriptions is the empty placeholder added in onPostExecute, so
	 * the dialog still appears even though the list is not empty.
	 */
	private boolean isOnlyPicture = false;
	

	
	/**
	 * Every factory stores GID and GNAME; the longer ones also add the vaccine id, the drug parcel
	 * and the FAV flag.
	 */
	public static DrugDescriptionFragment newInstance(int groupId, String groupName) {
		DrugDescriptionFragment f = new DrugDescriptionFragment();
		Bundle args = new Bundle();
		args.putInt(GID, groupId);
		args.putString(GNAME, groupName);
        f.setArguments(args);
        return f;
    }
	

	public static DrugDescriptionFragment newInstance(int groupId, int vaccineID, Drug drug, String groupName, boolean isFav) {
		DrugDescriptionFragment f = new DrugDescriptionFragment();
		Bundle args = new Bundle();
		args.putInt(GID, groupId);
		args.putInt(VID, vaccineID);
		args.putParcelable(DRUG, drug);
		args.putString(GNAME, groupName);
		args.putBoolean(FAV, isFav);
        f.setArguments(args);
        return f;
    }
	

	public static DrugDescriptionFragment newInstance(int groupId, String groupName, boolean isFav) {
		DrugDescriptionFragment f = new DrugDescriptionFragment();
		Bundle args = new Bundle();
		args.putInt(GID, groupId);
		args.putString(GNAME, groupName);
		args.putBoolean(FAV, isFav);
        f.setArguments(args);
        return f;
    }
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}	
	 
	 
	/**
	 * Each Description becomes one group, whose header shows its caption and whose single child
	 * shows its value as HTML; ids are the positions, which the adapter reports as stable.
	 */
	public static class DescriptionsAdapter extends BaseExpandableListAdapter {
		private List<Description> data = new ArrayList<Description>(0);
		private Context context;

		public DescriptionsAdapter(Context context) {
			this.context = context;
		}
		
		/**
		 * Copies the given records into the adapter's own list, so later changes to the caller's
		 * collection are not seen until setData is called again; null just empties the list.
		 */
		public void setData(Collection<Description> data) {
			this.data.clear();
			if (data != null) {
				this.data.addAll(data);
			}
			notifyDataSetChanged();
		}
		
		@Override
		public int getGroupCount() {
			return data.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Every group has exactly one child, its Description's value.
			return 1;
		}

		@Override
		public String getGroup(int groupPosition) {
			return data.get(groupPosition).getCaption();
		}

		@Override
		public String getChild(int groupPosition, int childPosition) {
			return data.get(groupPosition).getValue();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

			// A new header row is inflated on every call rather than reusing convertView.
			View view = LayoutInflater.from(context).inflate(R.layout.description_header, parent, false);
			TextView text = view.findViewById(R.id.tvText);
			text.setText(getGroup(groupPosition));
			ImageView packageImage = view.findViewById(R.id.package_image_desc_up);
			View granatePadding = view.findViewById(R.id.granate_padding);
			

			return view;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			View view = LayoutInflater.from(context).inflate(R.layout.description_content, parent, false);
			TextView text = view.findViewById(R.id.tvText);
			// The value is passed through TextUtils.escapeSigns first, and the result is then
			// rendered as HTML in the text view.
			EditTextUtils.setTextFormHtml(text, TextUtils.escapeSigns(getChild(groupPosition, childPosition)));			
		
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is kept on the fragment instance, but onCreateView makes a new list view
		// each time, so the adapter is attached again here.
		if (adapter == null) {
			adapter = new DescriptionsAdapter(getActivity());
		}
		descriptionContentsList.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.drug_descr, container, false);
		viewContent = inflater.inflate(R.layout.description_header, container, false);
		packageImage = viewContent.findViewById(R.id.package_image_desc_up);
		nameView = view.findViewById(R.id.tvName);
		//for Szczepienia remove header of the class.
		if (AppUtils.isSzczepienia(getActivity())) {
			nameView.setVisibility(View.GONE);
		}
		descriptionContentsList = view.findViewById(R.id.elvDescrContents);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		setHasOptionsMenu(true);
		NavigateActivity navigateActivity = (NavigateActivity)getActivity();
		if (null != navigateActivity) {
			navigateActivity.showNavigationAsArrow(true);
		}	
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The action bar menu is inflated here only on small tablets.
		if (Utils.isSmallTablet(getActivity())) {
			inflater.inflate(R.menu.action_bar_actions, menu);
		}
	}

	@Override
	protected Object doInBackground() {
		Bundle arguments = getArguments();
		// Without arguments nothing is loaded, and descriptions keeps its previous content.
		if(null == arguments) {
			return null;
		}
		int id = arguments.getInt(GID);
		name = arguments.getString(GNAME);
		descriptions.clear();
		// parseResponse returns an empty set for a blank response, so descriptions ends up empty
		// rather than null.
		descriptions.addAll(parseResponse(DescrUtil.getDescrFromInternet(getActivity(), id)));
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The name is set even when nameView was hidden in onCreateView.
		nameView.setText(name);	
		// A placeholder with empty caption and value and order 0 is added only when there is a
		// package bitmap to show, so the list still has one group without any text.
		if((descriptions == null || descriptions.isEmpty()) && null != box) {
			if(descriptions == null) descriptions = new ArrayList<Description>();
			descriptions.add(new Description("","",0));
			isOnlyPicture = true;
		}
	
			adapter.setData(descriptions);

		if (null != box) {
			packageImage.setImageBitmap(box);
			packageImage.setVisibility(View.VISIBLE);
		}
		else {
			packageImage.setVisibility(View.GONE);
		}
		
		// The dialog shows whenever no real description was parsed, that is, when the list is
		// empty or holds only the placeholder.
		if(descriptions.isEmpty() || isOnlyPicture ) {
			FragmentDialogUtil.TextDialog dialog = new FragmentDialogUtil.TextDialog();
			Bundle args = new Bundle();
			args.putString("TITLE", getString(com.weldanor.utils.R.string.inform));
			args.putString("TEXT", getString(R.string.no_drug_desc));
			dialog.setArguments(args);
			// The activity can be gone by the time results arrive; in that case the dialog is
			// skipped.
			if(getActivity() != null) {
				dialog.show(getActivity().getSupportFragmentManager(), "info");
			}
		}
	}

	public Collection<Description> parseResponse(String response) {
		// Null, empty or whitespace-only input yields an empty set.
		if (StringUtils.isBlank(response)) {
			return new HashSet<Description>(0);
		}
		// Records are separated by "#x#" followed by a newline; within a record, fields are
		// separated by "#", with the caption in field 3 and the value in field 4.
		String[] paragraphs = response.split("#x#\n");
		// The set keeps the records' order; the order number given to each Description is i + 1,
		// its 1-based record index.
		Set<Description> descriptions = new LinkedHashSet<Description>(paragraphs.length);
		for(int i = 0; i < paragraphs.length; i++) {
			// Padding with spaces stops split from dropping trailing empty fields: "a#b#c#Cap#"
			// splits into only 4 elements, while " a#b#c#Cap# " gives 5, with " " as the value.
			// The padding stays on the last field, so "a#b#c#Cap#Val" yields the value "Val ".
			String paragraph = String.format(" %s ", paragraphs[i]);
			String[] elements = paragraph.split("#");
			// Records with fewer than five fields are skipped but still advance i, so order
			// numbers can have gaps.
			if(elements.length >= 5) {
				String caption = elements[3];
				// Whether a repeated record is dropped depends on Description's equals and
				// hashCode.
				descriptions.add(new Description(caption, elements[4], i + 1));
				 Log.i("NAME", caption);
			}
		}
		return descriptions;
	}
	
}
