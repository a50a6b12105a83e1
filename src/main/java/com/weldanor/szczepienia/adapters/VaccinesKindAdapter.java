/*
 * Feeds a list view with vaccines, one row per vaccine, and lets a fast-scroll indexer jump by the
 * first letter of each vaccine group's name. setData copies the list and builds parallel Item and
 * Section lists, which the SectionIndexer methods read. getView fills a reused row and wires its
 * click. With no child, a click opens the vaccine's details. With a child, each row shows a clock
 * when that child has a reminder for the vaccine's group, and a click opens a dialog to add or
 * edit the reminder, record the vaccine or delete the reminder. Every row shares the one reminder
 * field, which is rewritten before each use.
 */
package com.weldanor.szczepienia.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.AddChildVaccineFragment;
import com.weldanor.szczepienia.fragments.AddChildVaccineReminderFragment;
import com.weldanor.szczepienia.fragments.VaccineDetailsFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Reminder;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineKind;
import com.weldanor.szczepienia.model.VaccineTaken;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The item-selection callbacks are empty, so only the adapter and section-index roles do any work.
 */
public class VaccinesKindAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemSelectedListener, Serializable {

    private final Context context;
    /**
     * This is the adapter's own copy of the caller's list. It may hold null entries, which getView
     * leaves unfilled.
     */
    private final ArrayList<Vaccine> vaccinesData = new ArrayList<Vaccine>();
    /**
     * Parallel to vaccinesData: entry i records which section vaccine i falls in.
     */
    private final List<Item> items = new ArrayList<Item>();
    /**
     * One entry per run of equal first letters, in list order.
     */
    private final List<Section> sections = new ArrayList<Section>();
    /**
     * Holds the last reminder looked up for any row. setClockImage reads it, so it must be
     * refreshed for a row just before that row's clock is drawn.
     */
    private Reminder reminder;
    /**
     * When set, this view is shown only while the list is empty, and setData switches it.
     */
    private View emptyListView = null;
    /**
     * Null means plain browsing. A child enables reminder lookups and the action dialog.
     */
    private Child child;


    /**
     * Browsing mode: with no child, rows only open vaccine details.
     */
    public VaccinesKindAdapter(Context context,
                               ArrayList<Vaccine> data) {
        this.context = context;
        child = null;

        setData(data);

    }

    /**
     * Child mode: rows show reminder clocks and open the action dialog for this child.
     */
    public VaccinesKindAdapter(Context context,
                               ArrayList<Vaccine> data, Child child) {
        this.context = context;
        this.child = child;

        setData(data);

    }

    /**
     * Copies the list, so later changes to the caller's list are not seen, and rebuilds items and
     * sections from it.
     */
    public void setData(ArrayList<Vaccine> data) {

        vaccinesData.clear();
        items.clear();
        sections.clear();
        if (data != null) {
            vaccinesData.addAll(data);
        }

        // Starts as null so the first item always opens a section, even one with an empty letter.
        String previous = null;

        for (int i = 0; i < vaccinesData.size(); ++i) {

            Item item = new Item();

            // Entries that are null or have an empty group name fall under an empty-letter
            // section.
            String firstLetter = "";

            if (vaccinesData.get(i) != null &&
                    vaccinesData.get(i).getGroup().getName() != null &&
                    !vaccinesData.get(i).getGroup().getName().isEmpty()) {
                item.name = vaccinesData.get(i).getGroup().getName();
                firstLetter = item.name.substring(0, 1).toUpperCase();
            } else {
                item.name = "";

            }

            // A new section starts whenever the letter differs from the previous item's, so
            // non-adjacent repeats get separate sections. For example, names Adam, Alfa, Beta,
            // Anna give sections A at 0, B at 2 and A at 3, with item section numbers 0, 0, 1, 2.
            if (!firstLetter.equals(previous)) {
                Section section = new Section();
                section.firstLetter = firstLetter;
                section.startPosition = i;
                sections.add(section);
                previous = firstLetter;
            }
            // The item belongs to the newest section, whether it was just added or is being
            // continued.
            item.sectionNumber = sections.size() - 1;

            items.add(item);

        }


        // The placeholder is toggled only after the new count is known.
        if (getCount() == 0 && emptyListView != null) {
            emptyListView.setVisibility(View.VISIBLE);
        } else if (emptyListView != null) {
            emptyListView.setVisibility(View.GONE);
        }

        // Redraws the visible rows, which in child mode also re-runs their reminder lookups.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vaccinesData.size();
    }

    @Override
    public Vaccine getItem(int position) {
        return vaccinesData.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every null entry reports id 0, the same as position 0. Other ids are just the position,
        // so they change whenever the list changes.
        if (vaccinesData.get(position) == null) {
            return 0;
        } else {
            return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v;

        ViewHolder holder;

        // A fresh row is inflated only when no recycled view is offered; otherwise the recycled
        // view and its cached holder are reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.vaccine_kind_for_list, null);
            holder = createViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
            // A recycled view without a tag gets a new holder built from its own children.
            if (holder == null) {
                holder = createViewHolder(v);
            }

        }

        final Vaccine vaccine = vaccinesData.get(position);

        // A null entry leaves the row's content and click listener as they were.
        if (vaccine != null) {

            // Refreshes the shared reminder for this child and group before the clock is drawn. In
            // browsing mode nothing is looked up here, so the field keeps whatever value it last
            // held.
            if (child != null)
                reminder = InternalDBHelper.getInstance(context).
                        getReminderForChildAndVaccine(child.getChildId(),
                                vaccine.getGroup().getGroupId());

            setClockImage(holder.vaccineName, holder.clockImage, vaccine);

            holder.vaccineDate.setText(vaccine.getAge().getVaccineAgeName());

            // The name is rewritten only when group, name and dose name are all present; otherwise
            // the row keeps its previous text.
            if (vaccine.getGroup() != null && vaccine.getGroup().getName() != null &&
                    vaccine.getGroup().getDoseName() != null) {

                holder.vaccineName.setText(String.format("%s %s", vaccine.getGroup().getName(),
                        vaccine.getGroup().getDoseName()));

            }
            if (child == null) {

                // Browsing mode opens the vaccine's details at the second navigation level, and
                // the context must be a NavigateActivity.
                v.setOnClickListener((view) -> {
                    Bundle bundle = new Bundle();

                    bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);

                    VaccineDetailsFragment vaccineDetailsFragment = VaccineDetailsFragment.newInstance(bundle);

                    ((NavigateActivity) context).navigate(vaccineDetailsFragment, NavigationLevel.SECOND);
                });
            } else {

                // Captured so the click handler and the delete button update this particular row's
                // clock.
                final ViewHolder clickedHolder = holder;

                v.setOnClickListener(view -> {

                    // Looked up again on click, because drawing other rows may have overwritten
                    // the shared field since this row was drawn.
                    reminder = InternalDBHelper.getInstance(context).
                            getReminderForChildAndVaccine(child.getChildId(),
                                    vaccine.getGroup().getGroupId());

                    setClockImage(clickedHolder.vaccineName, clickedHolder.clockImage, vaccine);

                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.choose_miss_vaccine_action);

                    Button reminderButton = dialog.findViewById(R.id.reminderButton);
                    Button addVaccineButton = dialog.findViewById(R.id.addVaccineButton);
                    ImageButton deleteReminderButton = dialog.findViewById(R.id.deleteReminderButton);


                    // Queried once more so the dialog's button label and delete button reflect the
                    // stored reminder.
                    reminder = InternalDBHelper.getInstance(context).getReminderForChildAndVaccine(child.getChildId(),
                            vaccine.getGroup().getGroupId());

                    // Without a reminder, the layout's own button text and delete-button
                    // visibility stay as they are.
                    if (reminder != null) {
                        reminderButton.setText(R.string.editReminder);
                        deleteReminderButton.setVisibility(View.VISIBLE);

                    }
                    reminderButton.setOnClickListener(button -> {
                        Bundle bundle = new Bundle();

                        bundle.putInt(ListOfChildsActivity.VACCINE_GID, vaccine.getGroup().getGroupId());
                        VaccineTaken vaccineTaken = new VaccineTaken();
                        vaccineTaken.setVaccine(vaccine.getGroup());
                        vaccineTaken.setKind(vaccine.getKind());

                        bundle.putSerializable(ListOfChildsActivity.VACCINE_TAKEN, vaccineTaken);
                        bundle.putSerializable(ListOfChildsActivity.CHILD, child);

                        bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);

                        if (reminder != null) {
                            bundle.putSerializable(ListOfChildsActivity.REMINDER, reminder);
                        }

                        // FROM_MISSING is false only when the current level is SECOND. The
                        // reminder screen itself always opens at the FOURTH level.
                        if (((NavigateActivity) context).getCurrentLevel(false) == NavigationLevel.SECOND)
                            bundle.putBoolean(ListOfChildsActivity.FROM_MISSING, false);
                        else
                            bundle.putBoolean(ListOfChildsActivity.FROM_MISSING, true);


                        AddChildVaccineReminderFragment addChildVaccineReminderFragment = AddChildVaccineReminderFragment.newInstance(bundle);

                        ((NavigateActivity) context).navigate(addChildVaccineReminderFragment, NavigationLevel.FOURTH);
                        dialog.dismiss();
                    });

                    addVaccineButton.setOnClickListener(button -> {
                        Bundle bundle = new Bundle();

                        bundle.putInt(ListOfChildsActivity.VACCINE_GID, vaccine.getGroup().getGroupId());
                        VaccineTaken vaccineTaken = new VaccineTaken();
                        vaccineTaken.setVaccine(vaccine.getGroup());
                        vaccineTaken.setKind(vaccine.getKind());
                        bundle.putSerializable(ListOfChildsActivity.VACCINE_TAKEN, vaccineTaken);
                        bundle.putSerializable(ListOfChildsActivity.CHILD, child);
                        // Recording a vaccine always sets FROM_MISSING to true and opens the
                        // screen one level below the current one.
                        bundle.putBoolean(ListOfChildsActivity.FROM_MISSING, true);
                        bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);

                        AddChildVaccineFragment addChildVaccineFragment = AddChildVaccineFragment.newInstance(bundle);

                        ((NavigateActivity) context).navigate(addChildVaccineFragment, NavigationLevel.getNextLevel(((NavigateActivity) context).getCurrentLevel(false)));

                        dialog.dismiss();
                    });
                    deleteReminderButton.setOnClickListener(button -> {
                        // Removes the stored reminder and hides this row's clock at once. It also
                        // clears the shared field, so drawing sees no reminder until the next
                        // lookup.
                        InternalDBHelper.getInstance(context).removeReminder(context, reminder);
                        clickedHolder.clockImage.setVisibility(View.GONE);
                        reminder = null;
                        dialog.dismiss();
                    });
                    dialog.show();

                    // The transparent background is applied after show, and only when the dialog
                    // has a window.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                });
            }
        }

        return v;

    }

    /**
     * Caches the three row views found by id, so recycled rows skip the lookups.
     */
    private ViewHolder createViewHolder(View row) {
        ViewHolder holder = new ViewHolder();
        holder.vaccineName = row.findViewById(R.id.vaccineNameByKind);
        holder.vaccineDate = row.findViewById(R.id.vaccineNameByKindAge);
        holder.clockImage = row.findViewById(R.id.clock);
        return holder;
    }


    /**
     * Colours the name by kind: orange for OBLIGATORY, light blue otherwise. The matching clock
     * shows only when the shared reminder field is non-null, so callers set that field first.
     */
    private void setClockImage(TextView vaccineName, ImageView clockImage,
                               Vaccine vaccine) {
        if (vaccine.getKind() == VaccineKind.OBLIGATORY) {

            vaccineName.setTextColor(ContextCompat.getColor(context, R.color.orange_szczep));

            if (reminder != null) {
                clockImage.setImageResource(R.drawable.zegar_orange);
                clockImage.setVisibility(View.VISIBLE);

            } else {
                clockImage.setVisibility(View.GONE);
            }
        } else {

            vaccineName.setTextColor(ContextCompat.getColor(context, R.color.menu_light_blue));
            if (reminder != null) {
                clockImage.setImageResource(R.drawable.zegar_blue);
                clockImage.setVisibility(View.VISIBLE);
            } else {
                clockImage.setVisibility(View.GONE);
            }


        }

    }


    /**
     * The selection callbacks deliberately do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // An index past the last section is returned unchanged. With sections A at 0 and B at 2,
        // index 1 gives 2 and index 5 gives 5.
        if (sections.size() <= sectionIndex) {
            return sectionIndex;
        } else {
            return sections.get(sectionIndex).startPosition;
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position past the last item is returned as is, rather than a section number.
        if (items.size() <= position) {
            return position;
        } else {
            return items.get(position).sectionNumber;
        }
    }

    @Override
    public Object[] getSections() {
        // Each Section's toString yields its letter, which is what the indexer displays.
        return sections.toArray();
    }


    /**
     * Row views cached in each row's tag.
     */
    static class ViewHolder {
        private TextView vaccineName;
        private TextView vaccineDate;
        private ImageView clockImage;
    }

    /**
     * Data item.
     */
    private class Item {
        public String name;
        /**
         * Index into sections for the vaccine at the same position.
         */
        public int sectionNumber;
    }

    /**
     * Section.
     */
    private class Section {
        public String firstLetter;
        /**
         * Position of the first vaccine in this letter's run.
         */
        public int startPosition;

        @Override
        public String toString() {
            return firstLetter;
        }
    }
    /**
     * Clears the shared reminder and redraws. In child mode getView looks reminders up again, so
     * the cleared value only lasts for browsing rows.
     */
    public void resetReminder()
    {
        reminder = null;
        notifyDataSetChanged();
    }

}
