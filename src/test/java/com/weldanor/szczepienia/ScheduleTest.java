/*
 * Robolectric tests for the vaccine-schedule screens opened from the menu: by age, by kind and the
 * diseases list. They also cover the vaccine and disease details reached from those screens,
 * search over diseases, and back navigation across levels. find walks the view tree depth-first,
 * and text and row build on it to locate widgets by the text they show. row builds each list row
 * through the adapter, so rows that are not laid out on screen can still be found and clicked. The
 * expected counts (27, 13, 18) are of the data present after resetDatabases.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.fragments.DiseaseDetailsFragment;
import com.weldanor.szczepienia.fragments.DiseasesFragment;
import com.weldanor.szczepienia.fragments.VaccineDetailsFragment;
import com.weldanor.szczepienia.fragments.VaccinesAgeFragment;
import com.weldanor.szczepienia.fragments.VaccinesKindFragment;
import com.weldanor.szczepienia.model.Disease;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineGroup;
import com.weldanor.szczepienia.model.VaccineKind;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private ListOfChildsActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private void menu(int id) {
        click(activity.findViewById(id));
    }

    /** The first visible TextView under root showing exactly this text. */
    private static TextView text(View root, String text) {
        // Matches only an exact text on a VISIBLE view, so hidden views with the same text are
        // passed over.
        return find(root, TextView.class, v -> text.equals(v.getText().toString()) && v.getVisibility() == View.VISIBLE);
    }

    /** The row of the list that shows this text, as the list's adapter makes it. */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row; performClick on it reaches
            // only listeners set on the row's own views, not the ListView's item-click listener.
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError(text);
    }

    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // Pre-order search: the root is tested first, then each child subtree in order, and the
        // first match is returned.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        // For a view that is not a ViewGroup, the loop condition fails at once and the method
        // returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Toolbar toolbar() {
        return find(activity.getWindow().getDecorView(), Toolbar.class, v -> true);
    }

    private View content() {
        // requireView throws if the active fragment has no view yet.
        return activity.getActiveFragment().requireView();
    }

    private static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertVisibility(int visibility, View root, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, root.findViewById(id).getVisibility());
        }
    }

    @Test
    public void ageScheduleOpensVaccineAndDiseaseDetails() {
        menu(R.id.age);
        assertTrue(activity.getActiveFragment() instanceof VaccinesAgeFragment);
        // With no child chosen, the age schedule hides the child section and the toolbar hides the
        // missing-vaccines item.
        assertVisibility(View.GONE, content(), R.id.childLayout);
        assertFalse(toolbar().getMenu().findItem(R.id.missingVaccines).isVisible());
        click(row(content().findViewById(R.id.vaccinesListView), "BCG dawka 1"));

        assertTrue(activity.getActiveFragment() instanceof VaccineDetailsFragment);
        View details = content();
        assertEquals("BCG", textOf(details, R.id.vaccineDetailsName));
        assertEquals("dawka 1", textOf(details, R.id.doseVaccineDetailsName));
        assertVisibility(View.VISIBLE, details, R.id.vaccineDesctiptionLayout);
        // The disease named in the vaccine details is a clickable link to that disease's details.
        click(text(details, "Gruźlica"));

        assertTrue(activity.getActiveFragment() instanceof DiseaseDetailsFragment);
        assertEquals("Gruźlica", textOf(content(), R.id.diseaseNameDetails));
    }

    @Test
    public void kindScheduleListsEachKindOnItsPage() {
        menu(R.id.kind);
        assertTrue(activity.getActiveFragment() instanceof VaccinesKindFragment);
        ViewPager2 pager = find(content(), ViewPager2.class, v -> true);
        // The obligatory page lists 27 vaccines and the recommended page 13, and every recommended
        // entry must have kind RECOMMENDED.
        assertEquals(27, page("Obowiązkowe").getCount());
        pager.setCurrentItem(1, false);
        idle();
        ListView recommended = page("Zalecane");
        assertEquals(13, recommended.getCount());
        for (int i = 0; i < recommended.getCount(); i++) {
            assertEquals(VaccineKind.RECOMMENDED, ((Vaccine) recommended.getItemAtPosition(i)).getKind());
        }
        click(row(recommended, "Grypa dawka 1"));

        assertTrue(activity.getActiveFragment() instanceof VaccineDetailsFragment);
        assertEquals("Grypa", textOf(content(), R.id.vaccineDetailsName));
    }

    /** The list of the pager's page titled so. */
    private ListView page(String title) {
        // Pages are found by their title among the child fragments that have views; a page that is
        // not created ends in an AssertionError.
        for (Fragment fragment : activity.getActiveFragment().getChildFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (view != null && text(view, title) != null) {
                return view.findViewById(R.id.vaccinesKindListView);
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void diseasesOpenDetailsWithTheirVaccines() {
        menu(R.id.diseases);
        assertTrue(activity.getActiveFragment() instanceof DiseasesFragment);
        ListView list = content().findViewById(R.id.diseasesListView);
        assertEquals(18, list.getCount());
        click(row(list, "Błonica"));

        assertTrue(activity.getActiveFragment() instanceof DiseaseDetailsFragment);
        View details = content();
        assertVisibility(View.VISIBLE, details, R.id.diseaseDescriptionLayout, R.id.diseaseSymptomsLayout,
                R.id.diseaseDiagnosisAndTreatmentLayout, R.id.diseaseInfectionLayout, R.id.diseasePreventionLayout);
        ViewGroup vaccines = details.findViewById(R.id.vaccineLayout);
        // The vaccine section holds seven entries for this disease plus one further child.
        assertEquals(1 + 7, vaccines.getChildCount());
        assertNotNull(text(vaccines, "Td dawka przypominająca"));
        click(text(vaccines, "DTP dawka 4"));

        assertTrue(activity.getActiveFragment() instanceof VaccineDetailsFragment);
        assertEquals("dawka 4", textOf(content(), R.id.doseVaccineDetailsName));
    }

    @Test
    public void emptySectionsAreHidden() {
        menu(R.id.diseases);
        click(row(content().findViewById(R.id.diseasesListView), "Zakażenia HPV"));
        View disease = content();
        assertVisibility(View.VISIBLE, disease, R.id.diseaseDescriptionLayout, R.id.diseaseInfectionLayout, R.id.diseasePreventionLayout);
        assertVisibility(View.GONE, disease, R.id.diseaseSymptomsLayout, R.id.diseaseDiagnosisAndTreatmentLayout);

        // The vaccine carries only a group with an id, a name and an empty dose name, so the
        // details screen has no description or dose text; those sections must be GONE, while the
        // linked disease is still shown.
        VaccineGroup group = new VaccineGroup();
        group.setGroupId(12);
        group.setName("HPV");
        group.setDoseName("");
        Vaccine vaccine = new Vaccine();
        vaccine.setGroup(group);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ListOfChildsActivity.VACCINE, vaccine);
        // The fragment is navigated to directly at level THIRD, bypassing the list screens.
        activity.navigate(VaccineDetailsFragment.newInstance(bundle), NavigationLevel.THIRD);
        idle();
        View details = content();
        assertVisibility(View.GONE, details, R.id.vaccineDesctiptionLayout, R.id.vaccineDoseLayout, R.id.vaccineDoseDescriptionLayout);
        assertNotNull(text(details, "Zakażenia HPV"));
    }

    @Test
    public void searchFiltersDiseasesByName() throws InterruptedException {
        menu(R.id.diseases);
        ListView list = content().findViewById(R.id.diseasesListView);
        MenuItem search = toolbar().getMenu().findItem(R.id.search);
        assertTrue(search.isVisible());
        search.expandActionView();
        idle();
        SearchView searchView = (SearchView) search.getActionView();

        // The upper-case query must still match five diseases, so filtering ignores case;
        // waitForCount polls because the filtered count arrives after setQuery returns.
        searchView.setQuery("ZAKAŻENIA", false);
        waitForCount(list, 5);
        assertEquals("Zakażenia Haemophilus influenzae typu b", ((Disease) list.getItemAtPosition(0)).getDiseaseName());
        searchView.setQuery("xyz", false);
        waitForCount(list, 0);
        searchView.setQuery("", false);
        waitForCount(list, 18);
    }

    private static void waitForCount(ListView list, int count) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep and a looper drain, about two seconds, before the
        // final assertion.
        for (int i = 0; i < 200 && list.getCount() != count; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(count, list.getCount());
    }

    @Test
    public void backGoesUpOneLevelAndMenuStartsAfresh() {
        menu(R.id.diseases);
        click(row(content().findViewById(R.id.diseasesListView), "Odra"));
        click(text(content().findViewById(R.id.vaccineLayout), "MMR dawka 2"));
        click(text(content(), "Świnka"));
        // Diseases list, Odra, MMR dose 2 and Świnka make four levels, so the screen is at FOURTH.
        assertEquals(NavigationLevel.FOURTH, activity.getCurrentLevel(true));
        assertEquals("Świnka", textOf(content(), R.id.diseaseNameDetails));

        // the toolbar arrow and the system back both go up one level
        click(find(toolbar(), ImageButton.class, v -> true));
        assertTrue(activity.getActiveFragment() instanceof VaccineDetailsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // A second step back leaves the vaccine details and returns to the first disease, Odra.
        assertEquals("Odra", textOf(content(), R.id.diseaseNameDetails));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.getActiveFragment() instanceof DiseasesFragment);

        menu(R.id.age);
        click(row(content().findViewById(R.id.vaccinesListView), "BCG dawka 1"));
        click(text(content(), "Gruźlica"));
        menu(R.id.kind);
        // Choosing a menu entry from deep in another schedule must leave an empty back stack and
        // show the new screen at its top level.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getActiveFragment() instanceof VaccinesKindFragment);
    }
}
