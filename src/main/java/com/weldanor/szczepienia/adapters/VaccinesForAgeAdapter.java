/*
 * Shows a list of vaccines, each row labelled by group name and dose, with a letter index built
 * from group names. Without a child, tapping a row opens the vaccine's details. With a child, a
 * map from group id to the child's VaccineTaken decides which rows show a date and a checked icon,
 * which are greyed as not yet due, and what the add-vaccine screen receives. The map is filled in
 * the constructor and refreshed only through reloadChildVaccines, which callers can gate with
 * shouldReloadChildVaccines. Until setPosition is called, taps pass position 0 and a null age
 * name.
 */
package com.weldanor.szczepienia.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.Utils;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.AddChildVaccineFragment;
import com.weldanor.szczepienia.fragments.VaccineDetailsFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineKind;
import com.weldanor.szczepienia.model.VaccineTaken;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class VaccinesForAgeAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemSelectedListener, Serializable {

	private final ArrayList<Vaccine> vaccinesData = new ArrayList<>();
	/**
	 * Keyed by vaccine group id, with one record per group; a later record for the same group
	 * replaces an earlier one.
	 */
	private final HashMap<Integer, VaccineTaken> childVaccineTaken = new HashMap<>();
	private final List<Item> items = new ArrayList<Item>();
	private final List<Section> sections = new ArrayList<Section>();
	private final Context context;
	private int adapterPosition;
	private String parentAgeName;
	/**
	 * Null when built by the two-argument constructor; a non-null child switches rows to showing
	 * taken state and adding vaccines.
	 */
	private Child child;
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

	public VaccinesForAgeAdapter(Context c, ArrayList<Vaccine> data) {
		this.context = c;
		child = null;
		setData(data);
	}


	public VaccinesForAgeAdapter(Context c, ArrayList<Vaccine> data, Child ch) {
		this.context = c;
		this.child = ch;
		// The map is filled before setData, so taken state is ready for the first rows drawn.
		reloadChildVaccines(child);
		setData(data);
	}

	public void reloadChildVaccines(Child ch) {
		childVaccineTaken.clear();
		if (ch != null && ch.getChildVaccines() != null) {
			for (VaccineTaken vt : ch.getChildVaccines()) {
				// Each record needs its vaccine set, because the group id key is read from it.
				childVaccineTaken.put(vt.getVaccine().getGroupId(), vt);
			}
		}
	}

	public boolean shouldReloadChildVaccines(Child ch) {
		// Compares counts only. A child whose list changed but kept its size returns false. With
		// two records for one group the map is smaller, so it returns true every time.
		return ch != null && ch.getChildVaccines().size() != childVaccineTaken.size();
	}

	/**
	 * Both values are stored only to be put into the bundles built when a row is tapped.
	 */
	public void setPosition(int adapterPosition, String parentAgeName) {
		this.adapterPosition = adapterPosition;
		this.parentAgeName = parentAgeName;
	}


	/**
	 * Replaces the list and rebuilds items and sections from it.
	 */
	public void setData(ArrayList<Vaccine> data) {
		this.vaccinesData.clear();
		items.clear();
		sections.clear();
		if (data != null) {
			this.vaccinesData.addAll(data);

		}
		String lastHeader = null;
		// Sections follow runs of equal first letters of the group name, so the list is expected
		// in group-name order. Null vaccines and empty names share the empty header.
		for (int i = 0; i < this.vaccinesData.size(); i++) {
			Item item = new Item();
			String header = "";
			if (this.vaccinesData.get(i) != null && this.vaccinesData.get(i).getGroup().getName() != null && !this.vaccinesData.get(i).getGroup().getName().equals("")) {
				item.name = this.vaccinesData.get(i).getGroup().getName();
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
		return this.vaccinesData.size();
	}

	@Override
	public Vaccine getItem(int position) {
		return this.vaccinesData.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (vaccinesData.get(position) == null) {
			return 0L;
		}
		// Ids are row positions, not vaccine ids; a null entry gets 0.
		return position;
	}

	/**
	 * Kept in the view's tag so recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		private TextView vaccineName;
		private TextView obligatoryText;
		private ImageView indicator;
		private TextView dateOfVaccine;
	}

	private ViewHolder createViewHolder(View v) {
		ViewHolder holder = new ViewHolder();
		holder.vaccineName = v.findViewById(R.id.vaccineName);
		holder.obligatoryText = v.findViewById(R.id.obligatoryText);
		holder.indicator = v.findViewById(R.id.vaccineForAgeIndicator);
		holder.dateOfVaccine = v.findViewById(R.id.dateOfVaccine);
		return holder;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		final Vaccine vaccine;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.vaccine_for_age_for_list, null);
			holder = createViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
			// A recycled view without a tag gets a holder built on the spot; it is not stored, so
			// the lookup repeats on the next bind.
			if (holder == null) {
				holder = createViewHolder(view);
			}
		}
		vaccine = this.vaccinesData.get(pos);
		VaccineTaken vt = null;
		if (vaccine != null) {
			if (vaccine.getGroup() != null && vaccine.getGroup().getName() != null && vaccine.getGroup().getDoseName() != null) {
				// A group named Tetanus with dose II reads "Tetanus II".
				String vaccineName = String.format("%s %s", vaccine.getGroup().getName(), vaccine.getGroup().getDoseName());
				holder.vaccineName.setText(vaccineName);
				int group_id = vaccine.getGroup().getGroupId();
				if (childVaccineTaken.containsKey(group_id)) {
					vt = childVaccineTaken.get(group_id);
				}
				// A date above zero is shown as day-month-year and zero shows the no-date text; a
				// negative value leaves the field unchanged.
				if (vt != null && vt.getVaccineDate() > 0) {
					String date = formatDate(vt.getVaccineDate());
					holder.dateOfVaccine.setText(date);
				} else if (vt != null && vt.getVaccineDate() == 0) {
					holder.dateOfVaccine.setText(R.string.no_date);
				}
			}
			if (vaccine.getKind() != null) {
				holder.obligatoryText.setText(vaccine.getKind().getKindName());
				// Recommended vaccines use the menu colour and every other kind uses orange; the
				// greyed state below can override both.
				if (vaccine.getKind() == VaccineKind.RECOMMENDED) {
					holder.obligatoryText.setTextColor(ContextCompat.getColor(context, R.color.menu_bg));
					holder.vaccineName.setTextColor(ContextCompat.getColor(context, R.color.menu_bg));
				} else {
					holder.obligatoryText.setTextColor(ContextCompat.getColor(context, R.color.orange_szczep));
					holder.vaccineName.setTextColor(ContextCompat.getColor(context, R.color.orange_szczep));
				}
			}
			if (child != null) {
				// A taken vaccine always shows its date and a checked icon in its kind's colour,
				// whatever the child's age.
				if (childVaccineTaken.containsKey(vaccine.getGroup().getGroupId())) {
					holder.dateOfVaccine.setVisibility(View.VISIBLE);
					if (vaccine.getKind() == VaccineKind.OBLIGATORY) {
						holder.indicator.setImageResource(R.drawable.checked_orange);
					} else {
						holder.indicator.setImageResource(R.drawable.checked_blue);
					}
				} else {
					// Months of age come from Utils here; the tap check, childIsOldEnoughToVaccine,
					// counts the same calendar months.
					int childAge = Utils.childAgeInMonths(child.getDateOfBirth());
					holder.dateOfVaccine.setVisibility(View.GONE);

					// For a child of 5 months and a vaccine starting at month 6, the text and icon
					// turn grey. At 6 months the icon is orange or blue by kind.
					if (vaccine.getAge().getStartMonth() > childAge) {
						holder.obligatoryText.setTextColor(ContextCompat.getColor(context, com.weldanor.utils.R.color.gray_gradient));
						holder.vaccineName.setTextColor(ContextCompat.getColor(context, com.weldanor.utils.R.color.gray_gradient));
						holder.indicator.setImageResource(R.drawable.unchecked_gray);
					} else if (vaccine.getKind() == VaccineKind.OBLIGATORY) {
						holder.indicator.setImageResource(R.drawable.unchecked_orange);
					} else {
						holder.indicator.setImageResource(R.drawable.unchecked_blue);
					}
				}


				view.setOnClickListener(v -> {

	                DialogInterface.OnClickListener positiveListener = (dialog, which) -> addVaccine(vaccine);
	                // The warning appears only when the child is too young and the group has no
	                // record yet, so an existing record always opens directly. Answering no does
	                // nothing because its listener is null.
	                boolean tooEarly = false;
	                if (!childIsOldEnoughToVaccine(vaccine)) {
	                    if (!childVaccineTaken.containsKey(vaccine.getGroup().getGroupId())) tooEarly = true;
	                }
	                if (!tooEarly) {
	                    addVaccine(vaccine);
	                } else {
	                    FragmentDialogUtil.showTwoAnswersDialog(context, context.getString(R.string.warning), context.getString(R.string.too_early), context.getString(R.string.yes), context.getString(R.string.no), positiveListener, null, false);
	                }
	            });
			} else {
				// Without a child, a tap opens the vaccine details at the third level.
				view.setOnClickListener(v -> {
	                Bundle bundle = new Bundle();
	                bundle.putInt(ListOfChildsActivity.POSITION, adapterPosition);
	                bundle.putString(ListOfChildsActivity.AGE_NAME, parentAgeName);
	                bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);
	                VaccineDetailsFragment navigationVC = VaccineDetailsFragment.newInstance(bundle);
	                ((NavigateActivity) context).navigate(navigationVC, NavigationLevel.THIRD);
	            });
			}
		}


		return view;
	}

	/**
	 * Counts calendar months from birth to today and ignores the day of month. A child born on the
	 * last day of a month and checked on the first day two months later counts as 2 months, though
	 * only about one has passed. Across a year, born in November and checked in February gives 12
	 * + 1 - 10 = 3.
	 */
	private boolean childIsOldEnoughToVaccine(Vaccine vaccine) {
		int ageMonths = vaccine.getAge().getStartMonth();
		Calendar cal = Calendar.getInstance();
		Date dateOfBirth = new Date(this.child.getDateOfBirth());
		cal.setTime(dateOfBirth);
		int month = cal.get(Calendar.MONTH);
		Calendar today = Calendar.getInstance();
		int diffYear = today.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
		int diffMonth = diffYear * 12 + today.get(Calendar.MONTH) - month;

		return diffMonth >= ageMonths;
	}

	@Override
	public int getPositionForSection(int section) {
		if (sections.size() <= section) {
			return section;
		}
		return sections.get(section).startPosition;
	}

	@Override
	public int getSectionForPosition(int position) {
		if (items.size() <= position) {
			return position;
		}
		return items.get(position).sectionNumber;
	}

	@Override
	public Object[] getSections() {
		return sections.toArray();
	}


	/**
	 * The millisecond long is accepted as a Number by format; a new formatter is made on each
	 * call.
	 */
	private String formatDate(long dateMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		return sdf.format(dateMillis);
	}

	/**
	 * Always opens the add-vaccine screen at the third level. VACCINE_TAKEN is put only when the
	 * child already has a record for this group; otherwise that key is absent from the bundle.
	 */
	private void addVaccine(Vaccine vaccine) {
		Bundle bundle = new Bundle();
		int vaccine_gid = vaccine.getGroup().getGroupId();
		bundle.putString(ListOfChildsActivity.AGE_NAME, parentAgeName);
		bundle.putInt(ListOfChildsActivity.POSITION, adapterPosition);
		bundle.putInt(ListOfChildsActivity.VACCINE_GID, vaccine_gid);
		bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);
		if (childVaccineTaken.containsKey(vaccine.getGroup().getGroupId())) {
			bundle.putSerializable(ListOfChildsActivity.VACCINE_TAKEN, childVaccineTaken.get(vaccine.getGroup().getGroupId()));
		}
		if (child != null) {
			bundle.putSerializable(ListOfChildsActivity.CHILD, child);
		}

		bundle.putBoolean(ListOfChildsActivity.FROM_MISSING, false);
		AddChildVaccineFragment navigationVC = AddChildVaccineFragment.newInstance(bundle);
		((NavigateActivity) context).navigate(navigationVC, NavigationLevel.THIRD);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
