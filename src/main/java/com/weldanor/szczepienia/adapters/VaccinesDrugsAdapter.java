/*
 * Backs a list of vaccine drugs that can be narrowed by a name search and jumped through by first
 * letter. setData fills both the full list and the shown list and builds sections from runs of
 * equal first letters. The Filter later replaces only the shown list, which getCount, getItem and
 * getView read. The gid passed in picks one mode for every row. With -1, rows show their diseases,
 * highlight drugs of privileged companies and open a drug description. Otherwise, tapping a row
 * stores that drug in the VaccineTaken and opens the add-vaccine screen with it.
 */
package com.weldanor.szczepienia.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.AddChildVaccineFragment;
import com.weldanor.szczepienia.fragments.DrugDescriptionFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.Disease;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineDrug;
import com.weldanor.szczepienia.model.VaccineTaken;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.embeded.PrivilegedCompaniesObject;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VaccinesDrugsAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemSelectedListener, Serializable, Filterable{

	/**
	 * Full list as last given to setData; the filter searches this one and never changes it.
	 */
	private final ArrayList<VaccineDrug> vaccinesDrugsData = new ArrayList<>();
	/**
	 * Rows currently shown: equal to the full list after setData, and replaced by each filter
	 * result.
	 */
	private final ArrayList<VaccineDrug> filteredVaccinesDrugs = new ArrayList<>();
	/**
	 * Read from the embedded database once, in the constructor; in browse mode a drug whose
	 * company equals one of these names gets the highlight colour.
	 */
	private ArrayList<PrivilegedCompaniesObject> privileged;
	/**
	 * One entry per element of the full list, at the same index, holding its section number for
	 * getSectionForPosition.
	 */
	private final List<Item> items = new ArrayList<Item>();
	/**
	 * Runs of equal first letters of the full list, in list order; getSections returns these as
	 * the index labels.
	 */
	private final List<Section> sections = new ArrayList<Section>();
	private final Context context;
	/**
	 * -1 selects browse mode; any other value picks the layout with a gid and is passed as
	 * VACCINE_GID to the add-vaccine screen.
	 */
	private int gid;
	private VaccineTaken vaccineTaken;
	private String parentAgeName;
	private int adapterPosition;
	private boolean fromMissing;
	private Child child;
	private Vaccine vaccine;
	/**
	 * Created on the first getFilter call and reused afterwards.
	 */
	private Filter filter = null;
	private View emptyListView = null;

	private class Section {
		public int startPosition;
		public String header;

		@Override
		public String toString() {
			return header;
		}
	}

	private class Item {
		public String name;
		public int sectionNumber;
	}

	/**
	 * The child, vaccine, position, age name and missing flag are only carried into the bundle
	 * built when a row is tapped in selection mode. The context is cast to NavigateActivity on
	 * every tap, so it must be one.
	 */
	public VaccinesDrugsAdapter(Context c, ArrayList<VaccineDrug> data, int gid, VaccineTaken vaccineTaken, Child ch, boolean fromMissing, Vaccine vaccineForThisDrugs, int adapterPosition, String parentAgeName) {
		this.context = c;
		this.gid = gid;
		this.vaccineTaken = vaccineTaken;
		this.child = ch;
		this.fromMissing = fromMissing;
		this.vaccine = vaccineForThisDrugs;
		this.adapterPosition = adapterPosition;
		this.parentAgeName = parentAgeName;
		DB db = DB.getInstance(c);
		this.privileged = db.getPrivilegedCompaniesFromDb(c);
		setData(data);
	}

	/**
	 * Replaces the full list, shows all of it and rebuilds the section index.
	 */
	public void setData(ArrayList<VaccineDrug> data) {
		this.vaccinesDrugsData.clear();
		this.filteredVaccinesDrugs.clear();
		items.clear();
		sections.clear();
		if (data != null) {
			this.vaccinesDrugsData.addAll(data);
			this.filteredVaccinesDrugs.addAll(data);
		}
		String lastHeader = null;
		// Sections assume the data is ordered by name. Alpha, Amber, Beta gives A starting at 0
		// and B at 2, with items numbered 0, 0, 1. An unordered Alpha, Beta, Amber gives three
		// sections: A, B, A.
		for (int i = 0; i < this.vaccinesDrugsData.size(); i++) {
			Item item = new Item();
			// Null drugs and drugs without a name get the empty header, so they fall into a
			// section with an empty label.
			String header = "";
			if (this.vaccinesDrugsData.get(i) != null && this.vaccinesDrugsData.get(i).getName() != null && !this.vaccinesDrugsData.get(i).getName().isEmpty()) {
				item.name = this.vaccinesDrugsData.get(i).getName();
				header = item.name.substring(0, 1).toUpperCase();
			} else {
				item.name = "";
			}
			// a new section starts wherever the first letter changes
			if (!header.equals(lastHeader)) {
				Section section = new Section();
				section.header = header;
				section.startPosition = i;
				sections.add(section);
				lastHeader = header;
			}
			item.sectionNumber = sections.size() - 1;
			items.add(item);
		}
		if (getCount() == 0 && this.emptyListView != null) {
			emptyListView.setVisibility(View.VISIBLE);
		} else {
			if (this.emptyListView != null) {
				emptyListView.setVisibility(View.GONE);
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.filteredVaccinesDrugs.size();
	}

	@Override
	public VaccineDrug getItem(int position) {
		return this.filteredVaccinesDrugs.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (filteredVaccinesDrugs.get(position) == null) {
			return 0L;
		}
		return this.filteredVaccinesDrugs.get(position).getGid();
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		final VaccineDrug vd;
		TextView disease = null;
		// The layout is chosen only when inflating; reusing a recycled view works because gid
		// never changes for this adapter.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (gid == -1) {
				view = vi.inflate(R.layout.vaccine_drugs_for_list, null);

			} else {
				view = vi.inflate(R.layout.vaccine_drugs_for_list_with_gid, null);
			}
		}
		TextView name = view.findViewById(R.id.vaccineDrugName);
		// Only the browse layout has a disease field; in selection mode disease stays null.
		if (gid == -1) disease = view.findViewById(R.id.vaccineDrugDisease);

		vd = this.filteredVaccinesDrugs.get(pos);
		if (vd != null) {
			if (vd.getName() != null) {
				name.setText(vd.getName());
			}
			if (vd.getDiseases() != null) {
				if (gid == -1 && disease != null) {
					// Names are joined with a trailing separator and the text is cut at the last
					// comma: Tetanus and Polio give "Tetanus, Polio, " and then "Tetanus, Polio".
					// With no named diseases the text stays empty.
					StringBuilder diseaseSB = new StringBuilder();
					for (Disease dis : vd.getDiseases()) {
						if (dis.getDiseaseName() != null) {
							diseaseSB.append(dis.getDiseaseName()).append(", ");
						}
					}
					String diseaseStr = diseaseSB.toString();
					if (diseaseStr.trim().endsWith(",")) {
						diseaseStr = diseaseStr.substring(0, diseaseSB.lastIndexOf(","));
					}
					disease.setText(diseaseStr);
				}
			}
		}
		if (gid == -1) {
			// The default colour is set on every bind, so a recycled row that was highlighted
			// loses the highlight unless this drug matches too.
			view.setBackgroundColor(ContextCompat.getColor(context ,R.color.menu_bg_intense_alpha));
			for(PrivilegedCompaniesObject pco : privileged){
				// A company match on any privileged entry highlights the row; the first match ends
				// the loop. A null entry is never highlighted.
				if(vd != null && pco.getName().equals(vd.getCompany())){
					view.setBackgroundColor(ContextCompat.getColor(context , R.color.positioned_vaccine));
					break;
				}
			}
			view.setOnClickListener(v -> {
                if (vd != null) {
                    DrugDescriptionFragment drugDescriptionFragment = DrugDescriptionFragment.newInstance(vd.getGid(), vd.getName(), false);
                    NavigationLevel nl = ((NavigateActivity) context).getCurrentLevel(false);
                    if (nl == NavigationLevel.SECOND) {
                        /**
                         * if second back into last leaf
                         */
                        ((NavigateActivity) context).navigate(drugDescriptionFragment, NavigationLevel.SECOND);
                    } else {
                        /**
                         * else go deeper
                         */
                        ((NavigateActivity) context).navigate(drugDescriptionFragment, NavigationLevel.getNextLevel(nl));
                    }

                }
            });
		} else {
			view.setOnClickListener(v -> {
                // Sets the drug on the VaccineTaken object given to the constructor, so the
                // caller's object also sees the choice. It comes before the bundle is built, so
                // the bundle carries the chosen drug.
                vaccineTaken.setDrug(vd);
                Bundle bundle = new Bundle();
                bundle.putString(ListOfChildsActivity.AGE_NAME, parentAgeName);
                bundle.putInt(ListOfChildsActivity.POSITION, adapterPosition);
                bundle.putInt(ListOfChildsActivity.VACCINE_GID, gid);
                bundle.putSerializable(ListOfChildsActivity.VACCINE_TAKEN, vaccineTaken);
                bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);
                bundle.putSerializable(ListOfChildsActivity.CHILD, child);
                bundle.putBoolean(ListOfChildsActivity.FROM_MISSING, fromMissing);
                AddChildVaccineFragment af = AddChildVaccineFragment.newInstance(bundle);
                NavigationLevel nl = ((NavigateActivity) context).getCurrentLevel(false);
                if (nl == NavigationLevel.THIRD) {
                    /**
                     * if third back into last leaf
                     */
                    ((NavigateActivity) context).navigate(af, NavigationLevel.THIRD);
                } else {
                    /**
                     * else go deeper
                     */
                    ((NavigateActivity) context).navigate(af, NavigationLevel.getNextLevel(nl));
                }
            });
		}
		return view;
	}

	@Override
	public int getPositionForSection(int section) {
		// A section index past the last section is returned unchanged instead of throwing.
		if (sections.size() <= section) {
			return section;
		}
		return sections.get(section).startPosition;
	}

	@Override
	public int getSectionForPosition(int position) {
		// A position past the last item is returned unchanged instead of throwing.
		if (items.size() <= position) {
			return position;
		}
		return items.get(position).sectionNumber;
	}

	@Override
	public Object[] getSections() {
		// The Section objects themselves are returned; their toString gives the letter a
		// fast-scroll overlay shows.
		return sections.toArray();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected Filter.FilterResults performFiltering(CharSequence constraint) {
					// Runs off the main thread: the matches go into a new list, and the list the
					// adapter reads is changed only in publishResults.
					FilterResults results = new FilterResults();
					ArrayList<VaccineDrug> filtered = new ArrayList<>();

					// Blank means null, empty or only whitespace, and it restores the full list.
					// Otherwise a name matches when it contains the text ignoring case, so "tet"
					// matches "Tetanus".
					if (StringUtils.isNotBlank(constraint)) {
						for (VaccineDrug vd : vaccinesDrugsData) {
							if (vd != null && vd.getName() != null && vd.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
								filtered.add(vd);
							}
						}
					} else {
						filtered.addAll(vaccinesDrugsData);
					}
					results.values = filtered;
					results.count = filtered.size();
					return results;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Only the shown list is swapped; items and sections keep the positions of the
					// full list built by setData.
					filteredVaccinesDrugs.clear();
					filteredVaccinesDrugs.addAll((ArrayList<VaccineDrug>) results.values);
					notifyDataSetChanged();
				}
			};
		}

		return filter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
