/*
 * Checks the read queries of ExternalDB and the child storage of InternalDBHelper against the
 * bundled data, running under Robolectric so an application Context exists. Each test first resets
 * the databases through TestSupport and only then obtains ExternalDB. The tests cover the age tree
 * of the schedule, counts of due, missing and waiting vaccines by month of life, the merged drug
 * list and its ordering, the links between diseases and vaccine groups, and adding, reading back
 * and deleting a child with a taken vaccine.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.Disease;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.szczepienia.model.Vaccine;
import com.weldanor.szczepienia.model.VaccineDrug;
import com.weldanor.szczepienia.model.VaccineForNotification;
import com.weldanor.szczepienia.model.VaccineGroup;
import com.weldanor.szczepienia.model.VaccineKind;
import com.weldanor.szczepienia.model.VaccineTaken;
import com.weldanor.utils.db.embeded.DB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Application context from Robolectric, passed to every database call in these tests.
     */
    private Context context;
    /**
     * ExternalDB fetched after the reset in setUp; most assertions query only this object.
     */
    private ExternalDB db;

    @Before
    public void setUp() {
        // The reset runs before getInstance, so the instance is obtained against the reset state.
        TestSupport.resetDatabases();
        context = RuntimeEnvironment.getApplication();
        db = ExternalDB.getInstance(context);
    }

    @Test
    public void vaccinesForAgeAndSubAge() {
        // the age screen passes the level-0 button text, capitalised, as the parent name
        List<String> infant = db.getVaccineAgesForAge(context, "Niemowlę").stream()
                .map(a -> a.getVaccineAgeName()).collect(Collectors.toList());
        // The whole list is compared, so an extra, missing or reordered infant sub-age fails the
        // test.
        assertEquals(List.of("2. miesiąc życia", "3-4 miesiąc życia", "5-6 miesiąc życia", "7. miesiąc życia"), infant);

        // Six entries at the first infant sub-age: the first is an obligatory first DTP dose
        // starting at month 2, and exactly one recommended meningococcal entry follows among them.
        ArrayList<Vaccine> vaccines = db.getVaccinesForAge(context, "Niemowlę", "2. miesiąc życia");
        assertEquals(6, vaccines.size());
        Vaccine first = vaccines.get(0);
        assertEquals("2. miesiąc życia", first.getAge().getVaccineAgeName());
        assertEquals(2, first.getAge().getStartMonth());
        assertEquals("DTP", first.getGroup().getName());
        assertEquals("dawka 1", first.getGroup().getDoseName());
        assertEquals(VaccineKind.OBLIGATORY, first.getKind());
        assertEquals(1, vaccines.stream().filter(v -> v.getKind() == VaccineKind.RECOMMENDED
                && v.getGroup().getName().equals("Meningokoki")).count());
        // Parent and sub-age names match regardless of case: the upper-case names give the same
        // count.
        assertEquals(vaccines.size(), db.getVaccinesForAge(context, "NIEMOWLĘ", "2. MIESIĄC ŻYCIA").size());
        // A valid sub-age under the wrong parent yields an empty list rather than the sub-age
        // found elsewhere.
        assertTrue(db.getVaccinesForAge(context, "Dziecko", "2. miesiąc życia").isEmpty());
    }

    @Test
    public void dueCountsMissingNamesAndWaitingVaccines() {
        // Counts by month and kind: month 0 gives 2 obligatory and 0 recommended, month 2 gives 7
        // and 1.
        assertEquals(2, db.getAllVaccinesCountForAgeAndKind(context, 0, VaccineKind.OBLIGATORY));
        assertEquals(0, db.getAllVaccinesCountForAgeAndKind(context, 0, VaccineKind.RECOMMENDED));
        assertEquals(7, db.getAllVaccinesCountForAgeAndKind(context, 2, VaccineKind.OBLIGATORY));
        assertEquals(1, db.getAllVaccinesCountForAgeAndKind(context, 2, VaccineKind.RECOMMENDED));
        // No child exists here, so the missing counts at month 2 equal the totals above, 7 and 1.
        assertEquals(7, db.getMissingVaccinesCountForAge(context, 2));
        assertEquals(1, db.getMissingOptionalVaccinesCountForAge(context, 2));

        // Missing names join group name and dose name with a space, e.g. "BCG dawka 1", so entries
        // due before month 2 are still listed at month 2.
        ArrayList<String> missing = db.getMissingVaccinesNamesForAge(context, 2);
        assertEquals(7, missing.size());
        assertTrue(missing.containsAll(List.of("BCG dawka 1", "WZW B dawka 2", "Rotawirusy dawka 1")));

        // Waiting entries start after the given month: 20 of them at month 2, each with a start
        // month above 2; MMR dose 1 carries vaccine id 24 and start month 13.
        ArrayList<VaccineForNotification> waiting = db.getWaitingVaccinesNamesForAge(context, 2);
        assertEquals(20, waiting.size());
        assertTrue(waiting.stream().allMatch(v -> v.getStartMonth() > 2));
        VaccineForNotification mmr = waiting.stream().filter(v -> v.getName().equals("MMR dawka 1")).findFirst().get();
        assertEquals(24, mmr.getVaccineId());
        assertEquals(13, mmr.getStartMonth());
        // an entry exactly at the child's month is missing, not waiting
        assertFalse(db.getWaitingVaccinesNamesForAge(context, 13).stream().anyMatch(v -> v.getStartMonth() == 13));
    }

    @Test
    public void drugsMergedWithDiseasesSpecialGidsFirst() {
        // The cast to HashSet<Integer> is unchecked, hence the suppressed warning; the set must
        // hold exactly gids 1002 and 1006.
        @SuppressWarnings("unchecked")
        HashSet<Integer> special = (HashSet<Integer>) DB.getInstance(context).getSpecialGids(context);
        assertEquals(new HashSet<>(List.of(1002, 1006)), special);

        // Drugs are merged with their diseases into 23 entries with distinct gids, so a drug
        // linked to several diseases appears once.
        ArrayList<VaccineDrug> drugs = db.getVaccinesDrugs(context, special);
        assertEquals(23, drugs.size());
        assertEquals(drugs.size(), drugs.stream().map(VaccineDrug::getGid).distinct().count());
        // With the special set, BCG 10 and Euvax B lead the list ahead of Adacel and Bexsero; the
        // first drug's company matches the first privileged company checked at the end.
        assertEquals(List.of("BCG 10", "Euvax B", "Adacel", "Bexsero"),
                drugs.subList(0, 4).stream().map(VaccineDrug::getName).collect(Collectors.toList()));
        assertEquals("Biomed Lublin", drugs.get(0).getCompany());
        // Adacel, third here, carries three diseases; they are sorted before comparing, so their
        // order is not checked.
        assertEquals(List.of("Błonica", "Krztusiec", "Tężec"),
                drugs.get(2).getDiseases().stream().map(Disease::getDiseaseName).sorted().collect(Collectors.toList()));

        // With an empty set the size stays 23 but the list starts at Adacel instead of the two
        // leading drugs above.
        ArrayList<VaccineDrug> plain = db.getVaccinesDrugs(context, new HashSet<>());
        assertEquals("Adacel", plain.get(0).getName());
        assertEquals(23, plain.size());
        assertEquals("Biomed Lublin", DB.getInstance(context).getPrivilegedCompaniesFromDb(context).get(0).getName());
    }

    @Test
    public void diseasesAndGroupsForEachOther() {
        ArrayList<Disease> all = db.getVaccineDiseases(context);
        // Diseases are located by name, so this test relies on no disease id except group id 24
        // below.
        Disease tuberculosis = all.stream().filter(d -> d.getDiseaseName().equals("Gruźlica")).findFirst().get();
        assertFalse(tuberculosis.getDiseaseDescription().isEmpty());

        ArrayList<VaccineGroup> groups = db.getVaccineGroupsForDiseaseId(context, tuberculosis.getId());
        assertEquals(1, groups.size());
        assertEquals("BCG", groups.get(0).getName());

        // Group 24, the id the MMR waiting entry carries, links to three diseases, compared after
        // sorting.
        List<String> mmrDiseases = db.getDiseasesForVaccineGroupId(context, 24).stream()
                .map(Disease::getDiseaseName).sorted().collect(Collectors.toList());
        assertEquals(List.of("Odra", "Różyczka", "Świnka"), mmrDiseases);
        int rubella = all.stream().filter(d -> d.getDiseaseName().equals("Różyczka")).findFirst().get().getId();
        // Rubella links to two groups, and their dose names must come back in dose order.
        assertEquals(List.of("dawka 1", "dawka 2"), db.getVaccineGroupsForDiseaseId(context, rubella).stream()
                .map(VaccineGroup::getDoseName).collect(Collectors.toList()));

        // true for 1002, false for 1001, and false rather than an exception for an id that does
        // not exist.
        assertTrue(db.hasDrugDescription(context, 1002));
        assertFalse(db.hasDrugDescription(context, 1001));
        assertFalse(db.hasDrugDescription(context, 99999));
    }

    @Test
    public void childAddedReadBackWithMissingCountsAndDeleted() {
        InternalDBHelper helper = InternalDBHelper.getInstance(context);
        // Born two months ago, so the child falls in the month-2 bucket whose counts are checked
        // above.
        Child child = TestSupport.addChild(context, "Ala", "Nowak", Sex.FEMALE, TestSupport.monthsAgo(2));
        int id = child.getChildId();
        assertTrue(id > 0);
        // childAgeInDays must match whole days from the stored birth time to now, truncated as
        // TimeUnit does.
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - child.getDateOfBirth());
        assertEquals(days, Utils.childAgeInDays(child.getDateOfBirth()));

        VaccineTaken bcg = new VaccineTaken();
        bcg.setVaccine(db.getVaccineGroupById(context, 1));
        bcg.setKind(VaccineKind.OBLIGATORY);
        bcg.setVaccineDate(child.getDateOfBirth());
        // The same BCG dose is added twice; the read-back below finds a single vaccine, so the
        // repeat is not stored again.
        helper.addVaccineTaken(context, id, bcg);
        helper.addVaccineTaken(context, id, bcg);

        ArrayList<Child> children = helper.getChildren(context);
        assertEquals(1, children.size());
        Child read = children.get(0);
        assertEquals(id, read.getChildId());
        assertEquals("Ala", read.getChildName());
        assertEquals(Sex.FEMALE, read.getSex());
        // One of the seven obligatory entries is taken, leaving 6; the recommended count stays at
        // 1.
        assertEquals(6, read.getMissingObligatoryVaccinesCount());
        assertEquals(1, read.getMissingOptionalVaccinesCount());
        assertEquals(1, read.getChildVaccines().size());
        assertEquals("BCG", read.getChildVaccines().get(0).getVaccine().getName());
        // With flags true and false the missing list has 6 entries, matching the obligatory count.
        assertEquals(6, helper.getMissingVaccinesForChild(context, read, true, false).size());

        // After deletion no child remains, and the same query on the removed child returns all 7,
        // so its taken vaccines are gone too.
        helper.deleteChild(context, read);
        assertTrue(helper.getChildren(context).isEmpty());
        assertEquals(7, helper.getMissingVaccinesForChild(context, read, true, false).size());
    }
}
