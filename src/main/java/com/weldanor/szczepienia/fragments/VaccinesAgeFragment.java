/*
 * Shows vaccines grouped by age: a row of buttons for the top-level ages, a swipeable pager of the
 * sub-ages under the selected one, and a list of vaccines for the current pair. onCreate loads the
 * top-level ages and builds the list adapter, bound to a child when one is passed in the
 * arguments. onCreateView builds a header (child card, buttons, pager) and puts it above the list.
 * A button click reloads the sub-ages and resets the pager, and scrolling the pager queries the
 * vaccines for parentAgeName plus the sub-age at the current page and pushes them into the list
 * adapter.
 */
package com.weldanor.szczepienia.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.Utils;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.adapters.VaccinesForAgeAdapter;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineAge;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class VaccinesAgeFragment extends BaseFragment
{
    /**
     * Top-level ages loaded in onCreate; createAgeButtons makes one button for each entry, in the
     * same order, so an index here matches an index into the button list.
     */
    private ArrayList<VaccineAge> parentAges = new ArrayList<>();
    /**
     * Sub-ages of the selected top-level age. Each button click replaces this list, and the pager
     * adapter reads it for its page count and page titles.
     */
    private ArrayList<VaccineAge> childrenAges = new ArrayList<>();
    private VaccinesForAgeAdapter adapter;
    /**
     * Name of the selected top-level age. It starts from the AGE_NAME argument and is overwritten
     * with the button's text on every button click.
     */
    private String parentAgeName = null;
    /**
     * Copy of parentAgeName taken in createPagerForChildrenAges before any button is clicked. It
     * keeps the requested age after the default click on the first button has overwritten
     * parentAgeName.
     */
    private String parentAgeNameFromPager = null;
    private ArrayList<Vaccine> vaccines = new ArrayList<>();
    private Child child;
    /**
     * Current pager page. It starts from the POSITION argument, is updated while the pager
     * scrolls, and onResume applies it again.
     */
    private int adapterPosition = 0;
    /**
     * Assigned in createPagerForChildrenAges during onCreateView; onResume uses it without a null
     * check, so it relies on the view having been created first.
     */
    private ViewPager pager;

    public static VaccinesAgeFragment newInstance(final Bundle arguments)
    {
        VaccinesAgeFragment fragment = new VaccinesAgeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        
        // Search is hidden on this screen; the null check covers a menu that has no search item.
        MenuItem item = menu.findItem(R.id.search);
        if(item != null)
            item.setVisible(false);
        
        item = menu.findItem(R.id.missingVaccines);
        // The missing-vaccines item is shown only when a child was passed in. Tapping it opens
        // MissingVaccinesPagerFragment for that child at the THIRD navigation level.
        if(getArguments() != null && getArguments().containsKey(ListOfChildsActivity.CHILD))
        {
            item.setVisible(true);
            item.setOnMenuItemClickListener(clickedItem -> {
                final Bundle bundle = new Bundle();
                bundle.putSerializable(ListOfChildsActivity.CHILD, child);
                final MissingVaccinesPagerFragment fragment = MissingVaccinesPagerFragment.newInstance(bundle);
                if (getActivity() != null) ((NavigateActivity) getActivity()).navigate(fragment, NavigationLevel.THIRD);
                // Returning false leaves the click unconsumed, so normal menu dispatch still runs
                // after the navigation.
                return false;
            });
        }
        else item.setVisible(false);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        parentAges.clear();

        // The assignment replaces the list object, so the clear above only empties the initial
        // empty list.
        parentAges = ExternalDB.getInstance(getActivity()).getVaccineAgesZeroLevel(getActivity());
        adapter = new VaccinesForAgeAdapter(getActivity(), vaccines);
        // With a CHILD argument the adapter is built with that child, so the list can reflect that
        // child's vaccinations; without one it is a plain age listing.
        if(getArguments() != null && getArguments().containsKey(ListOfChildsActivity.CHILD))
        {
            child = (Child) getArguments().getSerializable(ListOfChildsActivity.CHILD);
            adapter = new VaccinesForAgeAdapter(getActivity(), vaccines, child);
        }
        else adapter = new VaccinesForAgeAdapter(getActivity(), vaccines);

        // POSITION and AGE_NAME carry the pager page and the top-level age that onResume and
        // createAgeButtons later restore.
        if(getArguments().containsKey(ListOfChildsActivity.POSITION))
            adapterPosition = getArguments().getInt(ListOfChildsActivity.POSITION);
        if(getArguments().containsKey(ListOfChildsActivity.AGE_NAME))
            parentAgeName = getArguments().getString(ListOfChildsActivity.AGE_NAME);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setHasOptionsMenu(true);
        if(getActivity() != null)
        {
            if(getArguments() != null && getArguments().containsKey(ListOfChildsActivity.CHILD))
                ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
            else ((NavigateActivity) getActivity()).showNavigationAsArrow(false);
        }

        // Nothing is refreshed while the list is empty. For a child, the vaccine data is reloaded
        // only when the adapter reports it needs it.
        if(adapter != null && !adapter.isEmpty())
        {
            if(child != null)
            {
                if(adapter.shouldReloadChildVaccines(child))
                    adapter.reloadChildVaccines(child);
            }
            adapter.notifyDataSetChanged();
        }

        // Reapplies the stored page each time the screen returns to the foreground.
        pager.setCurrentItem(adapterPosition);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The header is inflated without a parent because it is added to the ListView as a header
        // view, not to the container.
        final View view = inflater.inflate(R.layout.vaccines_age, null);
        final View listLayout = inflater.inflate(R.layout.vaccines_age_list, container, false);
        TextView alert = listLayout.findViewById(R.id.VaccineAlert);
        RelativeLayout childLayout = view.findViewById(R.id.childLayout);
        // The child card uses the stored photo when its string is non-empty; otherwise it shows
        // the boy or girl drawable chosen by sex.
        if(child != null)
        {
            childLayout.setVisibility(View.VISIBLE);
            ImageView image = view.findViewById(R.id.childPhotoForChildrenListView);
            if (getActivity() != null)
            {
                if (StringUtils.isNotEmpty(child.getPhotoAsString()))
                    image.setImageBitmap(Utils.stringToBitmap(child.getPhotoAsString()));
                else if (child.getSex() == Sex.MALE)
                    image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.boy));
                else
                    image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.girl));
            }
            final TextView childText = view.findViewById(R.id.childNameAndSurnameForChildView);
            String text = child.getChildName();
            // The surname is appended only when it is non-null, joined to the first name by a
            // single space.
            if (child.getChildSurname() != null)
                text = String.format("%s %s", text, child.getChildSurname());
            childText.setText(text);
            final TextView childBorn = view.findViewById(R.id.childBornDate);
            final long date = child.getDateOfBirth();
            // A birth date of 0 means no date is known. The vaccine alert is shown only when a
            // real date is formatted.
            if (date == 0) childBorn.setText(R.string.no_date);
            else
            {
                childBorn.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date));
                alert.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            childLayout.setVisibility(View.GONE);
            alert.setVisibility(View.GONE);
        }
        
        final LinearLayout ageButtonsLayout = view.findViewById(R.id.ageButtonsLayout);
        final ArrayList<Button> buttons = new ArrayList<>();
        // The pager must exist before the buttons are built, because the buttons' click handler
        // uses pager. The pager setup also copies parentAgeName before those clicks overwrite it.
        createPagerForChildrenAges(view);
        createAgeButtons(ageButtonsLayout, buttons);
        
        final ListView listView = listLayout.findViewById(R.id.vaccinesListView);
        // Adding the header to the ListView makes the child card, buttons and pager scroll
        // together with the vaccine list.
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        return listLayout;
    }

    /**
     * Builds one button per top-level age, all sharing one click listener, then picks the starting
     * selection by simulated clicks.
     */
    private void createAgeButtons(LinearLayout ageButtonsLayout, final ArrayList<Button> buttons)
    {
        // On click: every button is reset to the gray style, the tapped one is highlighted, its
        // text becomes parentAgeName, that age's sub-ages are loaded into childrenAges, and the
        // pager is refreshed and sent back to page 0.
        View.OnClickListener listenerZero = v -> {
            for(Button btn : buttons)
            {
                btn.setBackgroundResource(R.drawable.gray_button_without_border);
                btn.setTextColor(Color.WHITE);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
            v.setBackgroundResource(R.drawable.blue_button_with_white_border);

            childrenAges.clear();
            parentAgeName = ((Button) v).getText().toString();

            childrenAges = ExternalDB.getInstance(getActivity()).getVaccineAgesForAge(getActivity(), parentAgeName);
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the new
            // childrenAges.
            if (pager.getAdapter() != null)
                pager.getAdapter().notifyDataSetChanged();

            pager.setCurrentItem(0);
        };

        if(parentAges != null)
        {
            for (VaccineAge age : parentAges)
            {
                final Button button = new Button(getActivity());
                button.setBackgroundResource(R.drawable.gray_button_without_border);
                button.setText(age.getVaccineAgeName());
                button.setAllCaps(false);
                // Weight 1 for each button makes them share the row width equally; the 5-pixel
                // side margins keep them apart.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1.0f;
                params.setMargins(5, 0, 5, 0);
                button.setLayoutParams(params);
                button.setOnClickListener(listenerZero);
                buttons.add(button);
                ageButtonsLayout.addView(button);
            }
        }

        // The first button is clicked first so that some age is always selected. The loops then
        // look up the stored name and click the matching button. If no name matches, the first age
        // stays selected.
        buttons.get(0).performClick();
        // When there is no stored copy, parentAgeName already holds the first button's text after
        // the click above, so this loop only re-selects the first button.
        if(parentAgeNameFromPager == null)
        {
            for(int i = 0; i < parentAges.size(); i++)
            {
                if(parentAges.get(i).getVaccineAgeName().equals(parentAgeName))
                {
                    buttons.get(i).performClick();
                    break;
                }
            }
        }
        else
        {
            // A name carried in from the arguments is matched against the ages by exact string
            // equality.
            for(int i = 0; i < parentAges.size(); i++)
            {
                if(parentAges.get(i).getVaccineAgeName().equals(parentAgeNameFromPager))
                {
                    buttons.get(i).performClick();
                    break;
                }
            }
        }
    }

    /**
     * Sets up the sub-age pager, its page adapter, scroll handling and tap-to-turn gestures on the
     * header view.
     */
    private void createPagerForChildrenAges(final View rootView)
    {
        pager = rootView.findViewById(R.id.agePager);
        pager.setCurrentItem(adapterPosition);

        parentAgeNameFromPager = parentAgeName;
        if(pagerAdapter == null)
            pagerAdapter = new VaccineAgesPagerAdapter(getChildFragmentManager());
        // The pager is given this new adapter. Its pages are built from childrenAges at the time
        // they are requested, so they follow the last button click.
        final VaccineAgesPagerAdapter agesAdapter = new VaccineAgesPagerAdapter(getChildFragmentManager());
        pager.setAdapter(agesAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener () {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                com.weldanor.utils.Utils.hideKeyboard(rootView, getActivity()); /** hide keyboard till the pager is in motion **/
                // On every scroll callback, the vaccines are queried for the top-level age plus
                // the sub-age at this page. For example, position 1 uses the second entry of
                // childrenAges. The list adapter then receives the page, the age name and the new
                // data.
                vaccines = ExternalDB.getInstance(getActivity()).getVaccinesForAge(getActivity(), parentAgeName, childrenAges.get(position).getVaccineAgeName());
                adapterPosition = position;
                adapter.setPosition(adapterPosition, parentAgeName);
                adapter.setData(vaccines);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageSelected(int position) { }

            /** 1- startScrooll, 2 - finishScroll, 0 - stopScroll **/
            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        /** on single click on page -> scroll one page forward/back **/
        final GestureDetector detector = new GestureDetector(getActivity(), new TapGestureListener());
        // The touch listener only feeds the tap detector. It returns false so the pager still
        // handles swipes itself.
        pager.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
    }

    /**
     * A confirmed single tap on the left half of the pager goes back one page, and a tap on the
     * right half goes forward one page.
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            // The middle is the pager's left edge plus half its width, using integer division. For
            // example, left 0 and width 1080 give 540, so a tap at x = 200 moves back one page.
            final float middle = pager.getLeft() + (pager.getWidth() / 2);
            if (e.getX() < middle && pager.getCurrentItem() > 0)
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            else if (e.getX() > middle && pager.getCurrentItem() < childrenAges.size())
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            return true;
        }
    }

    VaccineAgesPagerAdapter pagerAdapter = null;
    /**
     * Supplies one ObjectFragment per entry of childrenAges, titled with that sub-age's name.
     */
    private class VaccineAgesPagerAdapter extends FragmentStatePagerAdapter
    {
        public VaccineAgesPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            final Fragment fragment = new ObjectFragment();
            final Bundle args = new Bundle();
            args.putString(ObjectFragment.TITLE, childrenAges.get(position).getVaccineAgeName());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount()
        {
            return childrenAges.size();
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged recreates
            // all pages after childrenAges is replaced wholesale.
            return POSITION_NONE;
        }
    }

    /**
     * A pager page that shows only the title passed in its arguments; with no arguments, the text
     * keeps the layout's default.
     */
    public static class ObjectFragment extends Fragment implements Serializable
    {
        public static final String TITLE = "title";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            final View view = inflater.inflate(R.layout.vaccine_ages_pager, container, false);
            Bundle args = getArguments();
            final TextView text = view.findViewById(R.id.vaccineAgesTitle);
            if(args != null)
                text.setText(args.getString(TITLE));
            return view;
        }
    }

}
