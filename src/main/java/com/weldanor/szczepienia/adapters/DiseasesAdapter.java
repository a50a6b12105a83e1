/*
 * Fills a ListView with diseases, offers a name filter and a first-letter section index, and opens
 * the disease's detail screen on a tap. setData fills two lists, the full diseasesData and the
 * shown filteredData, and builds sections and per-position items from the full list. getCount,
 * getItem, getItemId and getView read only filteredData, which the Filter replaces after each
 * search. Each search runs over diseasesData, so it starts from the full set rather than from the
 * previous result.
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

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.DiseaseDetailsFragment;
import com.weldanor.szczepienia.model.Disease;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DiseasesAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemSelectedListener,
        Serializable, Filterable {
    
    /**
     * Inflates rows and is cast to NavigateActivity when a row is tapped, so it has to be such an
     * activity.
     */
    private final Context context;
    
    /**
     * Every disease passed to setData; the filter searches this list.
     */
    private final ArrayList<Disease> diseasesData = new ArrayList<>();
    
    /**
     * Diseases currently shown; equal to diseasesData after setData and replaced by each filter
     * result.
     */
    private final ArrayList<Disease> filteredData = new ArrayList<>();
    
    /**
     * Section number for each position of diseasesData.
     */
    private final List<Item> items = new ArrayList<>();
    
    private final List<Section> sections = new ArrayList<>();
    
    /**
     * Created by the first getFilter call and returned on every later call.
     */
    private Filter filter = null;
    
    /**
     * Optional view made visible when getCount is zero after setData, hidden otherwise.
     */
    private View emptyListView = null;
    
    public DiseasesAdapter(final Context context, final ArrayList<Disease> dataToParse) {

        this.context = context;

        setData(dataToParse);
    }

    public void setData(final ArrayList<Disease> newDiseasesData) {
        
        diseasesData.clear();
        // Clearing both lists drops any earlier filter result, so the full data is shown until the
        // next search.
        filteredData.clear();
        items.clear();
        sections.clear();
        if (newDiseasesData != null) {
            diseasesData.addAll(newDiseasesData);
            filteredData.addAll(newDiseasesData);
        }

        String previousSectionText = null;
        // Tworzy tablice stringów - segregowanych nazw chorób.
        for (int i = 0; i < diseasesData.size(); i++) {
            
            Item item = new Item();
            
            String currentSectionText = "";
            
            // Null diseases and null or empty names fall under the empty header "".
            if (!(diseasesData.get(i) == null || diseasesData.get(i).getDiseaseName() == null
                    || diseasesData.get(i).getDiseaseName().isEmpty())) {
                
                item.name = diseasesData.get(i).getDiseaseName();
                currentSectionText = item.name.substring(0, 1).toUpperCase();
                
            } else {
                item.name = "";
            }
            
            // A section starts only where the first letter changes, so the list needs to be sorted
            // by name; "Błonica", "Borelioza", "Cholera" gives sections B at 0 and C at 2.
            if (!currentSectionText.equals(previousSectionText)) {
                
                Section section = new Section();
                section.header = currentSectionText;
                section.startPosition = i;
                sections.add(section);
                
                previousSectionText = currentSectionText;
            }
            
            item.sectionNumber = sections.size() - 1;
            this.items.add(item);
        }
        
        if ((getCount() == 0) && (emptyListView != null)) {
            emptyListView.setVisibility(View.VISIBLE);
        } else if (emptyListView != null) {
            emptyListView.setVisibility(View.GONE);
        }
        
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return filteredData.size();
    }
    
    @Override
    public Disease getItem(final int position) {
        return filteredData.get(position);
    }
    
    @Override
    public long getItemId(final int position) {
        // Uses the disease's own id, or 0 for a null entry.
        return ((filteredData.get(position) == null) ? 0 : filteredData.get(position).getId());
    }
    
    private ViewHolder createViewHolder(final View convertView) {
        
        ViewHolder holder = new ViewHolder();
        holder.diseaseName = convertView.findViewById(R.id.diseaseName);
        holder.diseaseDescr = convertView.findViewById(R.id.diseaseDescr);
        return holder;
    }
    
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        
        View newView;
        ViewHolder holder;
        // A new row stores its holder as the tag; a recycled row without one gets a holder built
        // from its views.
        if (convertView == null) {
            LayoutInflater viewInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            newView = viewInflater.inflate(R.layout.disease_for_list, null);
            holder = createViewHolder(newView);
            newView.setTag(holder);

        } else {
            newView = convertView;
            holder = (ViewHolder) newView.getTag();
            if (holder == null) {
                holder = createViewHolder(newView);
            }
        }

        Disease curDis = filteredData.get(position);

        if (curDis != null) {

            // A null name or description leaves that text view as it was.
            if (curDis.getDiseaseName() != null) {
                holder.diseaseName.setText(curDis.getDiseaseName());
            }

            if (curDis.getDiseaseDescription() != null) {
                holder.diseaseDescr.setText(curDis.getDiseaseDescription());
            }
        }

        // The listener is set again on each bind and sends the disease at this position of
        // filteredData, so after a search it opens the match that was tapped.
        newView.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putSerializable(ListOfChildsActivity.DISEASE, curDis);
            
            DiseaseDetailsFragment fragment = DiseaseDetailsFragment.newInstance(bundle);
            ((NavigateActivity) context).navigate(fragment, NavigationLevel.SECOND);
        });

        return newView;
    }
    
    @Override
    public int getPositionForSection(final int sectionIndex) {
        
        // An index past the end is returned unchanged.
        if (sections.size() <= sectionIndex) {
            return sectionIndex;
        }
        
        return sections.get(sectionIndex).startPosition;
    }
    
    @Override
    public int getSectionForPosition(final int position) {
        
        // A position past the end of items is likewise returned unchanged.
        if (items.size() <= position) {
            return position;
        }
        
        return items.get(position).sectionNumber;
    }
    
    @Override
    public Object[] getSections() {
        return sections.toArray();
    }
    
    @Override
    public Filter getFilter() {
        
        if (filter == null) {
            
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(
                        final CharSequence constraint) {
                    
                    // Filter runs this off the main thread, so the matches go into a new list and
                    // filteredData, which the adapter reads, is changed only in publishResults.
                    ArrayList<Disease> filtered = new ArrayList<>();
                    FilterResults results = new FilterResults();
                    
                    // A null, empty or whitespace-only constraint returns every disease.
                    if (StringUtils.isNotBlank(constraint)) {
                        
                        for (Disease item : diseasesData) {
                            // A null disease or name never matches; the match is a
                            // case-insensitive substring test.
                            if (item != null && item.getDiseaseName() != null && item.getDiseaseName().toLowerCase().contains(
                                    constraint.toString().toLowerCase())) {
                                filtered.add(item);
                            }
                        }
                        
                    } else {
                        filtered.addAll(diseasesData);
                    }
                    
                    results.values = filtered;
                    results.count = filtered.size();
                    
                    return results;
                }
                
                @Override
                protected void publishResults(final CharSequence constraint,
                                              final FilterResults results) {
                    
                    // The shown list is refilled in place and the view told to redraw, so getCount
                    // and getView switch to the new result together.
                    filteredData.clear();
                    filteredData.addAll((ArrayList<Disease>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
        
        return filter;
    }
    
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    }
    
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
    
    /**
     * Keeps a row's name and description views.
     */
    static class ViewHolder {
        
        private TextView diseaseName;
        private TextView diseaseDescr;
    }
    
    /**
     * A first-letter run and its starting position; toString gives the letter for the index.
     */
    private class Section {
        
        public String header;
        public int startPosition;
        
        @Override
        public String toString() {
            
            return header;
        }
    }
    
    private class Item {
        
        public String name;
        public int sectionNumber;
    }
}
