/*
 * Fills a ListView with children, one row each showing the name, an age phrase, a photo and a
 * count of missing vaccines, and indexes the rows by the first letter of the name for fast
 * scrolling. setData copies the given children and, in the same pass, rebuilds a per-position Item
 * list and a Section list of letter runs, which getPositionForSection and getSectionForPosition
 * read. getView binds a new or recycled row and attaches two taps. The trash icon asks for
 * confirmation, deletes the child from the database and from the host activity's list, then calls
 * setData again. A tap on the row opens the child's vaccine screen. createAgeText turns
 * PrettyTime's phrase into the shown age through a chain of string rewrites whose order matters.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.Utils;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.ListOfChildsFragment;
import com.weldanor.szczepienia.fragments.VaccinesAgeFragment;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.ocpsoft.prettytime.PrettyTime;

public class ChildrenListAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemSelectedListener,
		Serializable {
	
	/**
	 * Used to inflate rows and read colours and strings, and cast to the host activity for
	 * deletion and navigation, so it has to be that activity.
	 */
	private final Context context;
	
	/**
	 * Children in display order; a position in this list is the row position everywhere in the
	 * adapter.
	 */
	private final ArrayList<Child> childsData = new ArrayList<>();
	
	/**
	 * One entry per position of childsData, holding the index of the section that position falls
	 * in.
	 */
	private final List<Item> items = new ArrayList<>();
	
	/**
	 * Runs of consecutive names that share a first letter, in list order.
	 */
	private final List<Section> sections = new ArrayList<>();
	
	/**
	 * Optional view made visible when the list is empty and hidden otherwise, each time setData
	 * runs.
	 */
	private View emptyListView = null;
	
	/**
	 * Konstruktor.
	 *
	 * @param context            - kontekst.
	 * @param dataToParse        - dane do parsowania.
	 */
	public ChildrenListAdapter(final Context context, final ArrayList<Child> dataToParse) {

		this.context = context;

		setData(dataToParse);
	}
	
	/**
	 * Ustawia nowe dane.
	 */
	public void setData(final ArrayList<Child> newChildsData) {
		
		// All three lists are cleared together so items and sections match childsData in size and
		// order; a null argument leaves them all empty.
		childsData.clear();
		items.clear();
		sections.clear();
		if (newChildsData != null) {
			childsData.addAll(newChildsData);
		}

		// Null at the start, so the first child always opens a section, even one whose header is
		// the empty string.
		String previousSectionText = null;
		// Tworzy tablice stringów - segregowanych nazw dzieci.
		for (int i = 0; i < childsData.size(); i++) {
			
			Item item = new Item();
			
			String currentSectionText = "";
			
			// A null child, or a null or empty name, gets the empty header, so such entries are
			// grouped under "".
			if (!(childsData.get(i) == null || childsData.get(i).getChildName() == null
					|| childsData.get(i).getChildName().isEmpty())) {
				
				item.name = childsData.get(i).getChildName();
				// The first character, upper-cased, is the section key; "ania" and "Antek" both
				// give "A".
				currentSectionText = item.name.substring(0, 1).toUpperCase();
				
			} else {
				item.name = "";
			}
			
			// A section starts only where the letter changes, so the index relies on a sorted
			// list; Ania, Antek, Bartek gives sections A at 0 and B at 2, and items get section
			// numbers 0, 0, 1.
			if (!currentSectionText.equals(previousSectionText)) {
				
				Section section = new Section();
				section.header = currentSectionText;
				section.startPosition = i;
				sections.add(section);
				
				previousSectionText = currentSectionText;
			}

			// Index of the section just opened or still running.
			item.sectionNumber = sections.size() - 1;
			this.items.add(item);
		}
		
		// Runs after the rebuild so the empty view follows the new count.
		if ((getCount() == 0) && (emptyListView != null)) {
			emptyListView.setVisibility(View.VISIBLE);
		} else if (emptyListView != null) {
			emptyListView.setVisibility(View.GONE);
		}
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return childsData.size();
	}
	
	@Override
	public Child getItem(final int position) {
		return childsData.get(position);
	}
	
	@Override
	public long getItemId(final int position) {
		// A null child gets id 0; any other entry uses its position, so ids shift when rows above
		// it are removed.
		return ((childsData.get(position) == null) ? 0 : position);
	}
	
	/**
	 * Finds the row's six views once, so later binds of a recycled row skip the lookups.
	 */
	private ViewHolder createViewHolder(final View convertView) {
		
		ViewHolder holder = new ViewHolder();
		holder.childName = convertView.findViewById(R.id.childNameAndSurnameView);
		holder.childAge = convertView.findViewById(R.id.childAge);
		holder.portrait = convertView.findViewById(R.id.childPhotoForListView);
		holder.vaccinesCountLayouyt = convertView.findViewById(R.id.childVaccinesCounterLayout);
		holder.vaccinesCountImage = convertView.findViewById(R.id.childVaccinesCounterImage);
		holder.vaccinesCountText = convertView.findViewById(R.id.childVaccinesCounterTextAA);
		return holder;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View newView;
		ViewHolder holder;
		// A fresh row is inflated and its holder kept as the tag; a recycled row reuses that tag,
		// and one without a tag gets a holder built from its views.
		if (convertView == null) {
			LayoutInflater viewInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			newView = viewInflater.inflate(R.layout.child_for_list, null);
			holder = createViewHolder(newView);
			newView.setTag(holder);
			
		} else {
			newView = convertView;
			holder = (ViewHolder) newView.getTag();
			if (holder == null) {
				holder = createViewHolder(newView);
			}
		}
		
		Child currentChild = childsData.get(position);

		// For a null child only the counter is hidden; name, age and photo are not set.
		if (currentChild != null) {

			// Wyświetlenie licznika szczepionek.
			holder.vaccinesCountLayouyt.setVisibility(View.VISIBLE);

			// Ustawienie nazwy danego dziecka.
			if ((currentChild.getChildName() != null) && (currentChild.getChildSurname() != null)) {
				// With both parts present the row shows "name surname"; with only the name, the
				// name alone.
				holder.childName.setText(String.format("%s %s", currentChild.getChildName(),
						currentChild.getChildSurname()));
			} else if (currentChild.getChildName() != null) {
				holder.childName.setText(currentChild.getChildName());
			}
			
			// Ustawienie opisu wieku dziecka.
            String ageDescription = createAgeText(currentChild);
            holder.childAge.setText(ageDescription);
			
			// Ustawienie zdjęcia dziecka.
			if (StringUtils.isNotEmpty(currentChild.getPhotoAsString())) {
				// The stored photo string is turned into a bitmap through Utils.
				holder.portrait.setImageBitmap(Utils.stringToBitmap(currentChild.getPhotoAsString()));
			} else {
				
				// Without a photo the default picture follows sex; any value other than MALE, null
				// included, gets the girl picture.
				if (currentChild.getSex() == Sex.MALE) {
					holder.portrait.setImageResource(R.drawable.boy);
				} else {
					holder.portrait.setImageResource(R.drawable.girl);
				}
			}

			// Ustawienie odpowiednio graficznej informacji o wymaganej liczbie brakujących szczepionek danego dziecka
            // (kolor pomarańczowy - obowiązkowych, niebieski - nieobowiązkowych).
			if (currentChild.getMissingObligatoryVaccinesCount() > 0) {

				// Obligatory vaccines take precedence: with 2 obligatory and 3 optional missing,
				// the orange star with 2 is shown; the blue star appears only when none are
				// obligatory, and zero of both hides the counter.
				holder.vaccinesCountLayouyt.setVisibility(View.VISIBLE);
				holder.vaccinesCountImage.setImageResource(R.drawable.gwiazdka_pom);
				holder.vaccinesCountText.setTextColor(ContextCompat.getColor(context, R.color.orange_szczep));
				holder.vaccinesCountText.setText(String.valueOf(currentChild.getMissingObligatoryVaccinesCount()));
				
			} else if (currentChild.getMissingOptionalVaccinesCount() > 0) {

				holder.vaccinesCountLayouyt.setVisibility(View.VISIBLE);
				holder.vaccinesCountImage.setImageResource(R.drawable.gwiazdka_nieb);
				holder.vaccinesCountText.setTextColor(ContextCompat.getColor(context, R.color.menu_light_blue));
				holder.vaccinesCountText.setText(String.valueOf(currentChild.getMissingOptionalVaccinesCount()));
				
			} else {
				holder.vaccinesCountLayouyt.setVisibility(View.GONE);
			}
			
		} else {
			holder.vaccinesCountLayouyt.setVisibility(View.GONE);
		}

		// Wywołanie dialogu potwierdzającego chęć z usunięcia dziecka po naciśnięciu przycisku kosza.
		LinearLayout swipeLayout = newView.findViewById(R.id.swipe);
		// Both listeners are set again on every bind, so a recycled row acts on the child and
		// position it was bound to last.
		ImageView trashImageView = newView.findViewById(R.id.trash_image_view);
		trashImageView.setOnClickListener(v -> {

			// Given to the dialog as the action for the yes answer. Order: database first, then
			// both in-memory lists at the same position, then setData rebuilds the rows from the
			// activity's list.
			DialogInterface.OnClickListener okButtonAction = (dialog, which) -> {

				InternalDBHelper.getInstance(context).deleteChild(context, currentChild);
				childsData.remove(position);
				// The cast requires the context to be a ListOfChildsActivity; any other host
				// throws ClassCastException.
				ListOfChildsActivity activity = (ListOfChildsActivity) context;
				activity.getChildren().remove(position);
				// Rebuilds items and sections from the shortened list, so section lookups stay
				// within it.
				setData(activity.getChildren());

				// Jeśli nie ma już dzieci po usnięciu, przechodzi do
				// fragmentu ustawiającego dziecko.
				if (activity.getChildren().isEmpty()) {

					// The cast to NavigateActivity here and in the row click puts the same
					// requirement on the context.
					ListOfChildsFragment fragment = ListOfChildsFragment.newInstance(new Bundle());
					((NavigateActivity) context).navigate(fragment, NavigationLevel.FIRST);
				}
			};

			// Yes/no dialog built from string resources, with null passed as the action for the no
			// answer.
			FragmentDialogUtil.showTwoAnswersDialog(context, context.getString(R.string.removing),
					context.getString(R.string.reallyRemoveChild), context.getString(R.string.yes),
					context.getString(R.string.no), okButtonAction, null, true);
		});


		// Obsługa kliknięcia dziecka na liście dziecey.
		swipeLayout.setOnClickListener(view -> {
			Bundle bundle = new Bundle();
			// The child goes to the next screen as a Serializable in the bundle under the
			// ListOfChildsActivity.CHILD key.
			bundle.putSerializable(ListOfChildsActivity.CHILD, currentChild);

			VaccinesAgeFragment fragment = VaccinesAgeFragment.newInstance(bundle);
			((NavigateActivity) context).navigate(fragment, NavigationLevel.SECOND);
		});

		return newView;
	}

    /**
     * Generuje opis wieku dziecka.
     *
     * @param currenctChild - obiekt Child.
     *
     * @return Opis wieku dziecka.
     */
    private String createAgeText(final Child currenctChild) {
        
        // calculatePreciseDuration splits the time from the birth date to now into units, largest
        // first, and format joins them into one phrase that the steps below rewrite.
        PrettyTime elapsed = new PrettyTime();
        String ageDuration = elapsed.format(
                elapsed.calculatePreciseDuration(new Date(currenctChild.getDateOfBirth())));
        
        // " temu" goes first so the later checks see only counts and units.
        ageDuration = removeAgo(ageDuration);
        
        ageDuration = createYearsText(ageDuration);
        
        // Months are handled before weeks and days because those steps cut at the ", " added here
        // after "mies.".
        ageDuration = createMonthsText(ageDuration);
        
        ageDuration = createWeeksText(ageDuration);
        
        ageDuration = createDaysText(ageDuration);
        
        // Minutes and hours are cut last, after the larger units are rewritten; "5 godz." becomes
        // "5".
        ageDuration = removeUnnecessarySigns(ageDuration);
        
        // Digits alone, as left when only hours or minutes remained, or "przed chwilą" mean the
        // child is shown as "Noworodek".
        if (!(StringUtils.isNumeric(ageDuration.trim()) || ageDuration.equals("przed chwilą"))) {
            return ageDuration;
        } else {
            return "Noworodek";
        }
    }
    
    /**
     * Generuje opis wieku dziecka w latach.
     *
     * @return Opis wieku dziecka w latach.
     */
    private String createYearsText(String text) {
        
        // Each unit gets a trailing comma to separate it from the next; removeUnnecessarySigns
        // cuts the last one.
        if (text.contains(" lat(a)")) {
            
            // Only the digit right before " lat(a)" decides: "3 lat(a)" gives "3 lata," and "5
            // lat(a)" gives "5 lat,".
            if (shouldHaveTwoToFourTextEnding(text, text.indexOf(" lat(a)"))) {
                if (text.contains("dekadę")) {
                    // With one decade ("dekadę") the count is 12 to 14, which takes "lat".
                    text = text.replace(" dekadę ", "").replace("lat(a)", "lat,");
                } else if (text.contains("dekad")) {
                    // Removing " dekad " joins the tens digit to the years: "2 dekad 3 lat(a)"
                    // becomes "23 lata,".
                    text = text.replace(" dekad ", "").replace("lat(a)", "lata,");
                } else {
                    text = text.replace("lat(a)", "lata,");
                }
            } else {
                if (text.contains("dekadę")) {
                    // Here the last digit is not 2 to 4: "1 dekadę 5 lat(a)" becomes "15 lat,".
                    text = text.replace(" dekadę ", "");
                } else if (text.contains("dekad")) {
                    text = text.replace(" dekad ", "");
                }
                text = text.replace("lat(a)", "lat,");
            }
            
        } else if (text.contains("rok")) {
            
            if (text.contains("dekadę") || text.contains("dekad")) {
                // A year count alongside a decade means ten or more years, so the decade word is
                // dropped and "rok" is replaced with "lat," to go after the tens digit.
                text = text.replace(" dekadę ", "").replace(" dekad ", "").replace("rok", "lat,");
            } else {
                // A single year keeps "rok": "1 rok 2 mies." becomes "1 rok, 2 mies.".
                text = text.replace("rok", "rok,");
            }
            
        } else if (text.contains("dekad")) {
            
            if (text.contains("dekadę")) {
                // Decades with no years give a round count: "2 dekad 3 mies." becomes "20 lat, 3
                // mies.".
                text = text.replace(" dekadę ", "0 lat, ");
            } else {
                text = text.replace(" dekad ", "0 lat, ");
            }
        }
        
        return text;
    }
    
    /**
     * Usuwa niepotrzebne znaki.
     *
     * @param text - tekst.
     *
     * @return Przetworzony tekst.
     */
    private String removeUnnecessarySigns(String text) {
        
        // Minutes and hours each drop the last two space-separated words through removeText.
        if (text.contains("min")) {
            text = removeText(text);
        }
        if (text.contains("godz")) {
            text = removeText(text);
        }
        
        if (text.trim().endsWith(",")) {
            text = text.substring(0, text.length() - 1);
        }
        
        return text;
    }

    /**
     * Generuje opis wieku dziecka w tygodniach.
     *
     * @return Opis wieku dziecka w tygodniach.
     */
    private String createWeeksText(String text) {

        // The same 2-to-4 rule picks the week form: "2 tygodni(e)" becomes "2 tygodnie," and "5
        // tygodni(e)" becomes "5 tygodni,".
        if (text.contains(" tygodni(e)")) {

            if (shouldHaveTwoToFourTextEnding(text, text.indexOf(" tygodni(e)"))) {
                text = text.replace("tygodni(e)", "tygodnie,");
            } else {
                text = text.replace("tygodni(e)", "tygodni,");
            }

            // Days after weeks are dropped: "2 tygodnie, 3 dni" loses its last two words and
            // becomes "2 tygodnie,".
            if (text.contains("dni") || text.contains("dzień")) {
                text = removeText(text);
            }

        } else if (text.contains("tydzień")) {
            text = text.replace("tydzień", "tydzień,");
        }

        // When months are present the weeks are cut back to the month comma: "1 mies., 2
        // tygodnie," becomes "1 mies.".
        if (text.contains("mies.") && (text.contains("tygodni") || text.contains("tydzień"))) {
            text = removeTextMarks(text);
        }

        return text;
    }

    /**
     * Generuje opis wieku dziecka w dniach.
     *
     * @return Opis wieku dziecka w dniach.
     */
    private String createDaysText(String text) {

        // Days are cut only when months or weeks are present: "1 mies., 3 dni" becomes "1 mies.",
        // while "3 dni" alone stays.
        if (!(!text.contains("mies.") && !text.contains("tygodni") && !text.contains("tydzień"))
                && (text.contains("dzień") || text.contains("dni"))) {
            text = removeTextMarks(text);
        }

        return text;
    }

    /**
     * Generuje opis wieku dziecka w miesiącach.
     *
     * @return Opis wieku dziecka w miesiącach.
     */
    private String createMonthsText(String text) {

        if (text.contains("mies.")) {
            text = text.replace("mies.", "mies.,");
        }

        return text;
    }
    
    /**
     * Usuwa fragment " temu" z tekstu opisującego wiek dziecka.
     *
     * @return Przetworzony tekst.
     */
    private String removeAgo(String text) {
        
        if (text.contains(" temu")) {
            text = text.replace(" temu", "");
        }
        
        return text;
    }
    
    /**
     * Drops up to two trailing space-separated words, so "3 dni 4 godz." becomes "3 dni"; text
     * without spaces comes back unchanged.
     */
    private String removeText(String text) {
        
        if (text.contains(" ")) {
            text = text.substring(0, text.lastIndexOf(" "));
        }
        
        if (text.contains(" ")) {
            text = text.substring(0, text.lastIndexOf(" "));
        }
        
        return text;
    }
    
    /**
     * Cuts at the last ", " up to twice, dropping whatever follows the last two separators.
     */
    private String removeTextMarks(String text) {
        
        if (text.contains(", ")) {
            text = text.substring(0, text.lastIndexOf(", "));
        }
        
        if (text.contains(", ")) {
            text = text.substring(0, text.lastIndexOf(", "));
        }
        
        return text;
    }
    
    /**
     * index points at the space before a unit word and must be at least 1; only the one digit
     * before it is checked.
     */
    private boolean shouldHaveTwoToFourTextEnding(String text, int index) {
        return ((text.charAt(index - 1) == '2') || (text.charAt(index - 1) == '3') || (text.charAt(index - 1) == '4'));
    }
	
	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
	}
	
	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
	}
	
	@Override
	public int getPositionForSection(final int sectionIndex) {
		
		// A section index past the end is returned as is instead of throwing.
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
		// Holds Section objects; their toString gives the letter that the fast-scroll index shows.
		return sections.toArray();
	}
	
	/**
	 * Keeps a row's views so each bind only sets values.
	 */
	static class ViewHolder {
		
		private TextView childName;
		private TextView childAge;
		private RoundedImageView portrait;
		private FrameLayout vaccinesCountLayouyt;
		private ImageView vaccinesCountImage;
		private TextView vaccinesCountText;
	}
	
	/**
	 * A run of rows that share a first letter, with the row where the run begins.
	 */
	private class Section {
		
		public String header;
		public int startPosition;
		
		@Override
		public String toString() {
			return header;
		}
	}
	
	/**
	 * Per-row record that maps a position to its section.
	 */
	private class Item {

		public String name;
		public int sectionNumber;
	}
}
