/*
 * Drives the drug list, drug descriptions, database updates and the search filters through
 * ListOfChildsActivity and the adapters, with a StubServer started after the database reset in
 * setUp and stopped in tearDown. Work posted to the main thread is run by idling its Looper;
 * results arriving from other threads are awaited with waitFor, which polls a condition for up to
 * ten seconds. tearDown also clears the static VersionUtils.versionObservable, because one test
 * installs an observer on it and a static field would otherwise keep it for later tests.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.weldanor.stub.StubServer;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.adapters.DiseasesAdapter;
import com.weldanor.szczepienia.adapters.VaccinesDrugsAdapter;
import com.weldanor.szczepienia.fragments.DrugDescriptionFragment;
import com.weldanor.szczepienia.fragments.VaccinesDrugsFragment;
import com.weldanor.szczepienia.model.Description;
import com.weldanor.szczepienia.model.Disease;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.VaccineDrug;
import com.weldanor.utils.Utils;
import com.weldanor.utils.VersionUtils;
import com.weldanor.utils.db.embeded.DataBase;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DrugsTest {
    private Context context;
    /**
     * A fresh stub per test, started in setUp and stopped in tearDown.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabases();
        context = RuntimeEnvironment.getApplication();
        stub = TestSupport.startStub(context);
    }

    @After
    public void tearDown() {
        stub.stop();
        VersionUtils.versionObservable = null;
    }

    @Test
    public void drugsListSearchAndDescription() {
        // The drugs button opens VaccinesDrugsFragment; idling lets the fragment transaction run
        // before getActiveFragment is read.
        ListOfChildsActivity activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        activity.findViewById(R.id.drugs).performClick();
        idle();
        VaccinesDrugsFragment fragment = (VaccinesDrugsFragment) activity.getActiveFragment();
        ListView list = fragment.requireView().findViewById(R.id.vaccinesDrugsListView);
        VaccinesDrugsAdapter adapter = (VaccinesDrugsAdapter) list.getAdapter();
        // Same order as the data query with special gids: the two leading drugs come before
        // Adacel.
        assertEquals(23, adapter.getCount());
        assertEquals("BCG 10", adapter.getItem(0).getName());
        assertEquals("Euvax B", adapter.getItem(1).getName());
        assertEquals("Adacel", adapter.getItem(2).getName());
        View bcg = adapter.getView(0, null, list);
        // The leading rows use the positioned_vaccine colour and the others menu_bg_intense_alpha,
        // read from the row background as a ColorDrawable.
        assertEquals(ContextCompat.getColor(context, R.color.positioned_vaccine), ((ColorDrawable) bcg.getBackground()).getColor());
        View adacel = adapter.getView(2, null, list);
        assertEquals(ContextCompat.getColor(context, R.color.menu_bg_intense_alpha), ((ColorDrawable) adacel.getBackground()).getColor());
        // The disease column joins names with ", ", so Adacel's three diseases split into three
        // parts.
        assertEquals(3, ((TextView) adacel.findViewById(R.id.vaccineDrugDisease)).getText().toString().split(", ").length);

        // The toolbar is found as the first child of the first child of the content view, so this
        // line depends on that layout nesting.
        Toolbar toolbar = (Toolbar) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Filtering completes on the main looper; after idling, "rota" leaves two drugs.
        search.setQuery("rota", false);
        idle();
        assertEquals(2, adapter.getCount());
        // The ListView has no window here, so it is measured and laid out by hand to create the
        // child rows getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView secondName = list.getChildAt(1).findViewById(R.id.vaccineDrugName);
        assertEquals("Rotarix", secondName.getText().toString());
        // Clicking the second filtered row, Rotarix, opens its DrugDescriptionFragment.
        list.getChildAt(1).performClick();
        idle();

        DrugDescriptionFragment description = (DrugDescriptionFragment) activity.getActiveFragment();
        ExpandableListAdapter groups = ((ExpandableListView) description.requireView().findViewById(R.id.elvDescrContents)).getExpandableListAdapter();
        // Description groups are filled asynchronously, so the test polls until at least one group
        // exists.
        waitFor(() -> groups.getGroupCount() > 0);
        HashSet<Object> captions = new HashSet<>();
        for (int i = 0; i < groups.getGroupCount(); i++) {
            captions.add(groups.getGroup(i));
            if ("Skład".equals(groups.getGroup(i))) {
                assertTrue(groups.getChild(i, 0).toString().contains("RIX4414"));
            }
        }
        // Exactly these four captions are expected, and no dialog may have appeared, meaning the
        // description was found.
        assertEquals(new HashSet<>(List.of("Skład", "Wskazania", "Dawkowanie", "Przeciwwskazania")), captions);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateFromMenuInstallsTheNewerDatabase() {
        ListOfChildsActivity activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        // Before the update the measles text lacks the phrase that the newer database adds.
        assertFalse(odra().getDiseaseDescription().contains("obu dawek"));
        AtomicInteger notified = new AtomicInteger();
        // An observer on the static versionObservable counts notifications; tearDown removes it
        // again.
        VersionUtils.versionObservable = new VersionUtils.VersionObservableForSettings();
        VersionUtils.versionObservable.addObserver((o, arg) -> notified.incrementAndGet());

        // bUpdate starts the update; its toast marks the end, after which one notification,
        // database version 2 and the new text are expected.
        activity.findViewById(R.id.bUpdate).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(com.weldanor.utils.R.string.DbUpdated), ShadowToast.getTextOfLatestToast());
        assertEquals(1, notified.get());
        assertEquals(2, DataBase.getInstance(context).getVersion(context));
        assertTrue(odra().getDiseaseDescription().contains("obu dawek szczepionki MMR"));
    }

    @Test
    public void parseResponseKeepsWholeRecordsOnly() {
        DrugDescriptionFragment fragment = new DrugDescriptionFragment();
        // The middle record lacks a value field and is dropped; the kept records get ix 1 and 3,
        // their 1-based line positions, so skipped lines still count.
        Collection<Description> parsed = fragment.parseResponse("#z#0#Skład#Tekst A#x#\n#z#0#Urwany#x#\n#z#0#Dawkowanie#Tekst B#x#");
        assertEquals(2, parsed.size());
        for (Description d : parsed) {
            // Values are trimmed before comparing, so surrounding whitespace in a parsed value
            // does not fail the check.
            assertEquals(d.getCaption().equals("Skład") ? "Tekst A" : "Tekst B", d.getValue().trim());
            assertEquals(d.getCaption().equals("Skład") ? 1 : 3, d.getIx());
        }
        // null, a whitespace-only body and a plain "Not Found" body each give an empty collection.
        assertTrue(fragment.parseResponse(null).isEmpty());
        assertTrue(fragment.parseResponse(" \n").isEmpty());
        assertTrue(fragment.parseResponse("Not Found").isEmpty());
    }

    @Test
    public void searchFilterIgnoresCaseAndBlankShowsAll() {
        // A null entry and an empty VaccineDrug are inserted up front to check that getView and
        // the filter cope with them.
        ArrayList<VaccineDrug> drugs = ExternalDB.getInstance(context).getVaccinesDrugs(context, new HashSet<>());
        drugs.add(0, null);
        drugs.add(1, new VaccineDrug());
        // Only the context and the list are filled in; the remaining arguments are null, false, 0
        // or -1.
        VaccinesDrugsAdapter adapter = new VaccinesDrugsAdapter(context, drugs, -1, null, null, false, null, 0, null);
        assertNotNull(adapter.getView(0, null, new FrameLayout(context)));
        // An upper-case query matches "Priorix" exactly once, skipping the null and empty entries.
        adapter.getFilter().filter("PRIORIX");
        idle();
        assertEquals(1, adapter.getCount());
        assertEquals("Priorix", adapter.getItem(0).getName());
        // A blank query restores all 25 entries, the null and empty ones included; setData with
        // the same list keeps 25.
        adapter.getFilter().filter("  ");
        idle();
        assertEquals(25, adapter.getCount());
        adapter.setData(drugs);
        assertEquals(25, adapter.getCount());

        ArrayList<Disease> diseases = ExternalDB.getInstance(context).getVaccineDiseases(context);
        diseases.add(0, null);
        diseases.add(1, new Disease());
        DiseasesAdapter diseasesAdapter = new DiseasesAdapter(context, diseases);
        // DiseasesAdapter filters the same way: "ODRA" matches only "Odra" despite the null and
        // empty entries.
        diseasesAdapter.getFilter().filter("ODRA");
        idle();
        assertEquals(1, diseasesAdapter.getCount());
        assertEquals("Odra", diseasesAdapter.getItem(0).getDiseaseName());
    }

    @Test
    public void updateSaysCurrentWhenNoNewerAndAsksForNetworkWithout() {
        // The first call's toast is awaited and cleared, so the assertion below reads the toast of
        // the second call, which finds nothing newer.
        Utils.doUpdate(context);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        ShadowToast.reset();
        Utils.doUpdate(context);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(com.weldanor.utils.R.string.databaseActual), ShadowToast.getTextOfLatestToast());
        // Right after an update check the update interval counts as not passed.
        assertFalse(Utils.isUpdateIntervalPassed(context));

        ShadowToast.reset();
        // With no active network doUpdate shows its toast at once, so the check needs no waiting.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Utils.doUpdate(context);
        assertEquals(context.getString(com.weldanor.utils.R.string.TurnOnInternetToUpdateDb), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void descriptionMissingOrServerDownShowsNoDescriptionDialog() {
        ListOfChildsActivity activity = Robolectric.buildActivity(ListOfChildsActivity.class).setup().get();
        // Drug 1001 has no stored description, so opening it must produce the no-description
        // dialog.
        activity.navigate(DrugDescriptionFragment.newInstance(1001, "Adacel", false), NavigationLevel.SECOND);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNoDescriptionDialog(ShadowDialog.getLatestDialog());

        ShadowDialog.reset();
        // commit writes base_url before the next navigation; the new address makes the download
        // for 1020 fail, which must show the same dialog.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", "https://localhost:1/").commit();
        activity.navigate(DrugDescriptionFragment.newInstance(1020, "Rotarix", false), NavigationLevel.SECOND);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNoDescriptionDialog(ShadowDialog.getLatestDialog());
    }

    /**
     * Reads the dialog's standard message view and compares it with the no_drug_desc string.
     */
    private void assertNoDescriptionDialog(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.no_drug_desc), message.getText().toString());
    }

    /**
     * Scans the disease list for id 7, reading it fresh from ExternalDB each call so text changed
     * by an update is seen.
     */
    private Disease odra() {
        for (Disease disease : ExternalDB.getInstance(context).getVaccineDiseases(context)) {
            if (disease.getId() == 7) {
                return disease;
            }
        }
        throw new AssertionError("no disease 7");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper each round so posted
     * callbacks run; on timeout assertTrue fails the test.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
