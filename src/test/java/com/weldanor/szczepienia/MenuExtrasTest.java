/*
 * Robolectric tests for the extra buttons of the child-list screen's menu, each run against a
 * freshly built activity. The info button opens a settings pager whose page-indicator dots and
 * authors links are checked. The rate dialog and the recommended-apps list both start store
 * intents. The menu's two sections fold and unfold, and the reminders button has no effect. Every
 * click goes through click, which drains the main looper so posted fragment transactions and
 * dialogs have run before anything is asserted.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.weldanor.libleksykonseries.activities.WeldanorSettingsActivity;
import com.weldanor.libleksykonseries.fragments.RecommendedFragment;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.ListOfChildsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuExtrasTest {

    private ListOfChildsActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the activity reads its data only after the reset
        // and not what an earlier test left behind.
        TestSupport.resetDatabases();
        // setup() drives the activity through create, start and resume, and the idle that follows
        // runs work posted during startup.
        activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so posted messages wait in the queue until
        // idle runs every task that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Intent nextStarted() {
        // Each call removes and returns the oldest intent the activity has started, or null when
        // none is left, so every call consumes one intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void infoOpensSettingsPagesWithDots() {
        click(R.id.bInfo);
        Intent intent = nextStarted();
        assertEquals(WeldanorSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started intents but does not launch them, so the settings activity
        // is built from the recorded intent by hand.
        WeldanorSettingsActivity settings = Robolectric.buildActivity(WeldanorSettingsActivity.class, intent).setup().get();
        idle();
        ViewPager2 pager = settings.findViewById(com.weldanor.libleksykonseries.R.id.viewPager);
        ViewGroup dots = settings.findViewById(com.weldanor.libleksykonseries.R.id.viewPagerCountDots);
        assertEquals(4, dots.getChildCount());
        int gray = ContextCompat.getColor(settings, com.weldanor.utils.R.color.darker_gray);
        int selected = ContextCompat.getColor(settings, com.weldanor.utils.R.color.menu_bg);
        String[] titles = {"O aplikacji", "Autorzy", "Licencja", "Źródła danych"};
        int[] texts = {com.weldanor.libleksykonseries.R.id.settings_0, com.weldanor.libleksykonseries.R.id.settings_1,
                com.weldanor.libleksykonseries.R.id.settings_2, com.weldanor.libleksykonseries.R.id.settings_3};

        CharSequence authors = null;
        // Pages are visited as 1, 2, 3 and then 0, so every page, including the initial page 0, is
        // reached by a real page change; the authors text is captured on page 1 and checked after
        // the loop.
        for (int page : new int[]{1, 2, 3, 0}) {
            pager.setCurrentItem(page, false);
            idle();
            View view = page(settings, page);
            assertEquals(titles[page], ((TextView) view.findViewById(com.weldanor.libleksykonseries.R.id.settings_title)).getText().toString());
            for (int i = 0; i < 4; i++) {
                // Only the current page's own text view is visible and only its dot has the
                // selected colour: on page 2, settings_2 is VISIBLE and dot 2 is menu_bg, while
                // indices 0, 1 and 3 are GONE and gray.
                assertEquals(i == page ? View.VISIBLE : View.GONE, view.findViewById(texts[i]).getVisibility());
                assertEquals(i == page ? selected : gray, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
            }
            if (page == 1) {
                authors = ((TextView) view.findViewById(texts[1])).getText();
            }
        }

        assertTrue(authors.toString().contains("dokument Polityka prywatności."));
        // The cast needs the authors text to be a Spanned; the links are read in the order
        // getSpans returns them, with the privacy-policy link first and the site second.
        URLSpan[] links = ((Spanned) authors).getSpans(0, authors.length(), URLSpan.class);
        assertEquals("http://api.vendor.example/mobile/polityka/privacy_policy.php?app=szczepienia", links[0].getURL());
        assertEquals("http://www.vendor.example", links[1].getURL());
    }

    private static View page(FragmentActivity activity, int page) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position; requireView throws if that page has no view yet.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        return fragment.requireView();
    }

    @Test
    public void rateAndOtherAppsOpenTheStore() {
        click(R.id.bRate);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // Confirming the rate dialog is what starts the store intent, which opens the app's own
        // package.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.weldanor.szczepienia", store.getDataString());

        click(R.id.bOtherApps);
        assertTrue(activity.getActiveFragment() instanceof RecommendedFragment);
        // The app rows are the children of the first child of the fragment's root view; there must
        // be five, and none may be this app itself.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.getActiveFragment().requireView()).getChildAt(0);
        assertEquals(5, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(com.weldanor.libleksykonseries.R.id.tvNameApp);
            assertNotEquals("Szczepienia", name.getText().toString());
        }
        assertEquals("Cechy dziecka", ((TextView) rows.getChildAt(0).findViewById(com.weldanor.libleksykonseries.R.id.tvNameApp)).getText().toString());
        // A row click starts a market intent for the package of the app shown in that row.
        rows.getChildAt(0).performClick();
        assertEquals("market://details?id=com.weldanor.cechabobasa", nextStarted().getDataString());

        // opened over the start screen, back returns to it
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.getActiveFragment() instanceof ListOfChildsFragment);
    }

    @Test
    public void divisionsFoldAndRemindersDoNothing() {
        View division = activity.findViewById(R.id.vaccineDivisionLayout);
        View settings = activity.findViewById(R.id.settings_layout);
        assertEquals(View.VISIBLE, division.getVisibility());
        assertEquals(View.GONE, settings.getVisibility());
        // Each header toggles only its own section, so one pair of clicks swaps which section is
        // open and a second pair restores the initial state.
        click(R.id.vaccine_division);
        click(R.id.bSettings);
        assertEquals(View.GONE, division.getVisibility());
        assertEquals(View.VISIBLE, settings.getVisibility());
        click(R.id.vaccine_division);
        click(R.id.bSettings);
        assertEquals(View.VISIBLE, division.getVisibility());
        assertEquals(View.GONE, settings.getVisibility());

        Fragment before = activity.getActiveFragment();
        // The reminders button must keep the same active fragment and start no activity.
        click(R.id.bReminders);
        assertEquals(before, activity.getActiveFragment());
        assertNull(nextStarted());
    }
}
