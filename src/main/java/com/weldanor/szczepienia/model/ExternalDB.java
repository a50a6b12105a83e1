/*
 * Reads the vaccination schedule, vaccine groups, diseases and drugs from an embedded database
 * through one shared instance. Each query method builds its SQL text, logs it under its own tag,
 * runs it with the inherited execute call and walks the returned Cursor from the first row until
 * it is past the last, closing it through try-with-resources. Rows that span several tables are
 * parsed by DbObjectUtils factories. Each factory reads one block of columns and returns the index
 * where the next block starts, so the order of tables in the select list fixes the parse order.
 * The singleton instance is the only state the methods share.
 */
package com.weldanor.szczepienia.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DB;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.commons.lang3.StringUtils;

public class ExternalDB extends DB {

    /**
     * Single shared instance; it stays null until getInstance receives a non-null context.
     */
    private static ExternalDB instance = null;

    /**
     * Protected so outside callers go through getInstance, while subclasses can still call it.
     */
    protected ExternalDB(Context context) {
        super(context);
    }

    /**
     * Creates the instance on the first call with a non-null context. Later calls return that same
     * instance whatever context they pass, and a call with null before any instance exists returns
     * null.
     */
    public static ExternalDB getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new ExternalDB(context);
        }
        return instance;
    }

    /**
     * Returns the vaccines of the age whose name matches agesName and whose parent_text matches
     * parentAgeName, both case-insensitively; an empty list if none match.
     */
    public ArrayList<Vaccine> getVaccinesForAge (Context context, final String parentAgeName, String agesName) {
        // Filled in cursor order; it stays empty when no row matches.
        ArrayList<Vaccine> retList = new ArrayList<>();
        // quotes are doubled so the values stay inside their SQL string literals
        final String query = "select a.*, g.*, k.* from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where lower(a.name) = '" + agesName.toLowerCase().replace("'", "''") + "' and lower(parent_text) = '" +
                parentAgeName.toLowerCase().replace("'", "''") + "'";
        Log.d("VACC_FOR_AGE", query);
        // The cursor is closed when the block ends, also when a factory throws partway through a
        // row.
        try (Cursor cursor = execute(context, query)) {
            // On an empty result the cursor counts as after last, so the loop body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Vaccine newVaccine = new Vaccine();
                // The age block starts at column 0 because a.* comes first in the select; the
                // returned column is where g.* begins.
                ObjectWithColumn objWithColumnAge = DbObjectUtils.createVaccineAge(cursor, 0);
                VaccineAge age = (VaccineAge) objWithColumnAge.getObject();
                int afterVaccineAgeColumn = objWithColumnAge.getColumn();
                newVaccine.setAge(age);
                // Reads the group block from where the age block ended; its returned column is the
                // first vaccine_kind column.
                ObjectWithColumn objWithColumnGroup = DbObjectUtils.createVaccineGroup(cursor, afterVaccineAgeColumn);
                VaccineGroup vaccineGroup = (VaccineGroup) objWithColumnGroup.getObject();
                int afterVaccineGroupColumn = objWithColumnGroup.getColumn();
                newVaccine.setGroup(vaccineGroup);
                // Only a value of 1 in that column gives RECOMMENDED; 2, 0 or any other value
                // gives OBLIGATORY.
                VaccineKind vaccineKind = cursor.getInt(afterVaccineGroupColumn) == 1 ? VaccineKind.RECOMMENDED : VaccineKind.OBLIGATORY;
                newVaccine.setKind(vaccineKind);
                retList.add(newVaccine);

                // Advancing here is what ends the loop; without it the same row would be read
                // forever.
                cursor.moveToNext();
            }
        }
        return retList;
    }

    /**
     * Counts connection rows of the given kind that are due by monthsDiff months. For monthsDiff
     * 12, rows with start_month 12 or less are counted.
     */
    public int getAllVaccinesCountForAgeAndKind (Context context, int monthsDiff, VaccineKind kind) {
        int retCount = 0;
        // Utils.PL is the locale String.format uses; the two %d take the month count and the id
        // from kind.getKindId().
        final String query = String.format(Utils.PL, "select count(1) from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where start_month <= %d " +
                "and c.kind_id = %d", monthsDiff, kind.getKindId());
        Log.d("VACC_FOR_AGE_AND_KIND", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            // A count query returns one row, so the loop reads it once; retCount stays 0 only if
            // no row comes back.
            while (!cursor.isAfterLast()) {
                retCount = cursor.getInt(0);
                cursor.moveToNext();
            }
        }
        return retCount;
    }

    /**
     * Lists g.name and dose_name of each kind_id 2 connection due by monthsDiff. It uses the same
     * filter as getMissingVaccinesCountForAge, so the list size equals that count.
     */
    public ArrayList<String> getMissingVaccinesNamesForAge (Context context, int monthsDiff) {
        ArrayList<String> retList = new ArrayList<>();
        final String query = String.format(Utils.PL, "select g.name, g.dose_name from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where start_month <= %d " +
                "and c.kind_id = 2", monthsDiff);
        Log.d("MISSING_VACC", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Name and dose are joined by one space; String.format prints a null column as the
                // text null.
                String vaccineName = String.format("%s %s", cursor.getString(0), cursor.getString(1));
                retList.add(vaccineName);
                cursor.moveToNext();
            }
        }
        return retList;
    }

    /**
     * Counts kind_id 1 connections with start_month at most monthsDiff; it differs from
     * getMissingVaccinesCountForAge only in the kind id.
     */
    public int getMissingOptionalVaccinesCountForAge (Context context, int monthsDiff) {
        int retCount = 0;
        final String query = String.format(Utils.PL, "select count(1) from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where start_month <= %d " +
                "and c.kind_id = 1", monthsDiff);
        Log.d("MISSING_OPT_COUNT", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                retCount = cursor.getInt(0);
                cursor.moveToNext();
            }
        }
        return retCount;
    }

    /**
     * Counts kind_id 2 connections with start_month at most monthsDiff, which are the same rows
     * getMissingVaccinesNamesForAge lists.
     */
    public int getMissingVaccinesCountForAge (Context context, int monthsDiff) {
        int retCount = 0;
        final String query = String.format(Utils.PL, "select count(1) from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where start_month <= %d " +
                "and c.kind_id = 2", monthsDiff);
        Log.d("MISSING_COUNT", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                retCount = cursor.getInt(0);
                cursor.moveToNext();
            }
        }
        return retCount;
    }

    /**
     * Returns kind_id 2 vaccines not yet due, where start_month is strictly above monthsDiff; this
     * is the complement of getMissingVaccinesNamesForAge for that kind. With monthsDiff 6, a row
     * starting at month 6 is left out and a row starting at month 7 is returned.
     */
    public ArrayList<VaccineForNotification> getWaitingVaccinesNamesForAge (Context context, int monthsDiff) {
        ArrayList<VaccineForNotification> retList = new ArrayList<>();
        final String query = String.format(Utils.PL, "select g.id, g.name, g.dose_name, start_month from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where start_month > %d " +
                "and c.kind_id = 2", monthsDiff);
        Log.d("WAITING_VACC", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The group id from g.id becomes the vaccine id of the notification entry.
                int vaccGroup = cursor.getInt(0);
                String vaccineName = String.format("%s %s", cursor.getString(1), cursor.getString(2));
                int startMonth = cursor.getInt(3);

                VaccineForNotification vaccine = new VaccineForNotification();
                vaccine.setVaccineId(vaccGroup);
                vaccine.setName(vaccineName);
                vaccine.setStartMonth(startMonth);

                retList.add(vaccine);
                cursor.moveToNext();
            }
        }
        return retList;
    }

    /**
     * Always returns an object: when no row has the id, the new VaccineGroup keeps its default
     * field values.
     */
    public VaccineGroup getVaccineGroupById (Context context, int groupId) {
        VaccineGroup vaccineGroup = new VaccineGroup();
        final String query = String.format(Utils.PL, "select * from vaccine_vaccine_group where id = %d", groupId);
        Log.d("VACC_GROUP_BY_ID", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Columns are read by position 0 to 5, so this depends on the column order of
                // vaccine_vaccine_group.
                vaccineGroup.setGroupId(cursor.getInt(0));
                vaccineGroup.setName(cursor.getString(1));
                vaccineGroup.setVaccineDescription(cursor.getString(2));
                vaccineGroup.setDoseName(cursor.getString(3));
                vaccineGroup.setDoseDescription(cursor.getString(4));
                vaccineGroup.setDoseIx(cursor.getInt(5));

                cursor.moveToNext();
            }
        }
        return vaccineGroup;
    }

    /**
     * Vaccines of every kind already due by ageInMonths.
     */
    public ArrayList<Vaccine> getVaccinesByKindForAge (Context context, int ageInMonths) {
        ArrayList<Vaccine> vaccines = new ArrayList<>();
        // Uses the same a.*, g.*, k.* layout as getVaccinesForAge, so the row parsing below
        // matches it column for column. Only the start_month filter differs, and it covers both
        // kinds.
        final String query = String.format(Utils.PL, "select a.*, g.*, k.* from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where start_month <= %d", ageInMonths);
        Log.d("VACC_BY_KIND_FOR_AGE", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Vaccine newVaccine = new Vaccine();
                ObjectWithColumn objWithColumnAge = DbObjectUtils.createVaccineAge(cursor, 0);
                VaccineAge age = (VaccineAge) objWithColumnAge.getObject();
                int afterVaccineAgeColumn = objWithColumnAge.getColumn();
                newVaccine.setAge(age);
                ObjectWithColumn objWithColumnGroup = DbObjectUtils.createVaccineGroup(cursor, afterVaccineAgeColumn);
                VaccineGroup vaccineGroup = (VaccineGroup) objWithColumnGroup.getObject();
                int afterVaccineGroupColumn = objWithColumnGroup.getColumn();
                newVaccine.setGroup(vaccineGroup);
                VaccineKind vaccineKind = cursor.getInt(afterVaccineGroupColumn) == 1 ? VaccineKind.RECOMMENDED : VaccineKind.OBLIGATORY;
                newVaccine.setKind(vaccineKind);
                vaccines.add(newVaccine);

                cursor.moveToNext();
            }
        }
        return vaccines;
    }

    /**
     * Returns the first vaccine of the given group id. At least one connection row must exist,
     * because an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public Vaccine getVaccinesByKindForGroup (Context context, int vaccineId) {
        ArrayList<Vaccine> vaccines = new ArrayList<>();
        final String query = String.format(Utils.PL, "select a.*, g.*, k.* from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id) where g.id = %d", vaccineId);
        Log.d("VACC_FOR_GROUP", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Vaccine newVaccine = new Vaccine();
                ObjectWithColumn objWithColumnAge = DbObjectUtils.createVaccineAge(cursor, 0);
                VaccineAge age = (VaccineAge) objWithColumnAge.getObject();
                int afterVaccineAgeColumn = objWithColumnAge.getColumn();
                newVaccine.setAge(age);
                ObjectWithColumn objWithColumnGroup = DbObjectUtils.createVaccineGroup(cursor, afterVaccineAgeColumn);
                VaccineGroup vaccineGroup = (VaccineGroup) objWithColumnGroup.getObject();
                int afterVaccineGroupColumn = objWithColumnGroup.getColumn();
                newVaccine.setGroup(vaccineGroup);
                VaccineKind vaccineKind = cursor.getInt(afterVaccineGroupColumn) == 1 ? VaccineKind.RECOMMENDED : VaccineKind.OBLIGATORY;
                newVaccine.setKind(vaccineKind);
                vaccines.add(newVaccine);

                cursor.moveToNext();
            }
        }
        // More than one matching row is only logged; the first row in cursor order is still
        // returned.
        if (vaccines.size() > 1) {
            Log.e("ERROR!", "Za dużo!");
        }
        return vaccines.get(0);
    }

    /**
     * Returns every connection with its age, group and kind, unfiltered and in the order the
     * database returns them.
     */
    public ArrayList<Vaccine> getVaccinesByKind (Context context) {
        ArrayList<Vaccine> vaccines = new ArrayList<>();
        final String query = "select a.*, g.*, k.* from vaccine_age_connection c join vaccine_age a on (c.age_id = a.id) join vaccine_kind k on (c.kind_id = k.id) join vaccine_vaccine_group g on (c.group_id = g.id)";
        Log.d("VACC_BY_KIND", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Vaccine newVaccine = new Vaccine();
                ObjectWithColumn objWithColumnAge = DbObjectUtils.createVaccineAge(cursor, 0);
                VaccineAge age = (VaccineAge) objWithColumnAge.getObject();
                int afterVaccineAgeColumn = objWithColumnAge.getColumn();
                newVaccine.setAge(age);
                ObjectWithColumn objWithColumnGroup = DbObjectUtils.createVaccineGroup(cursor, afterVaccineAgeColumn);
                VaccineGroup vaccineGroup = (VaccineGroup) objWithColumnGroup.getObject();
                int afterVaccineGroupColumn = objWithColumnGroup.getColumn();
                newVaccine.setGroup(vaccineGroup);
                VaccineKind vaccineKind = cursor.getInt(afterVaccineGroupColumn) == 1 ? VaccineKind.RECOMMENDED : VaccineKind.OBLIGATORY;
                newVaccine.setKind(vaccineKind);
                vaccines.add(newVaccine);

                cursor.moveToNext();
            }
        }
        return vaccines;
    }

    /**
     * Returns drugs with their diseases, ordered by name, with the drugs in specialGids placed
     * first when the set is non-empty.
     */
    public ArrayList<VaccineDrug> getVaccinesDrugs (Context context, HashSet<Integer> specialGids) {
        ArrayList<VaccineDrug> drugs = new ArrayList<>();
        // Stays empty when no gids are given, which leaves ordering by name alone.
        String specialGidsOrder = "";
        if (!specialGids.isEmpty()) {
            // listed drugs are sorted before the others
            specialGidsOrder = String.format("gid IN (%s) desc, ", TextUtils.join(",", specialGids));
        }
        // With specialGids {3, 7} the ORDER BY reads gid IN (3,7) desc, g.name. The IN test is 1
        // for listed drugs and 0 for the rest, so listed drugs come first and each part is sorted
        // by name. The iteration order of the set does not change the IN test.
        String query = "SELECT g.gid, g.name, company, inn, atc, ix,  d.* FROM vaccine_vaccine_connection c JOIN g USING (gid) " +
                "JOIN vaccine_disease d ON (c.disease_id = d.id) ORDER BY " + specialGidsOrder + "g.name";
        // Each case logs under its own tag; the empty case sets the query with ORDER BY g.name
        // only.
        if (!specialGids.isEmpty()) {
            Log.d("VACC_DRUGS_NOT_EMPTY", query);
        } else {
            query = "SELECT g.gid, g.name, company, inn, atc, ix,  d.* FROM vaccine_vaccine_connection c JOIN g USING (gid) " +
                    "JOIN vaccine_disease d ON (c.disease_id = d.id) ORDER BY g.name";
            Log.d("VACC_DRUGS", query);
        }
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The drug block starts at column 0, and its returned column is where d.* begins.
                ObjectWithColumn objWithColumnDrug = DbObjectUtils.createVaccineDrug(cursor, 0);
                int afterDrugColumn = objWithColumnDrug.getColumn();
                VaccineDrug drug = (VaccineDrug) objWithColumnDrug.getObject();

                ObjectWithColumn objWithColumnDisease = DbObjectUtils.createVaccineDisease(cursor, afterDrugColumn);
                Disease disease = (Disease) objWithColumnDisease.getObject();

                // consecutive rows of the same drug are merged into one entry with all its diseases
                if (!drugs.isEmpty() && drug.equals(drugs.get(drugs.size() - 1))) {
                    drugs.get(drugs.size() - 1).getDiseases().add(disease);
                } else {
                    // A drug that differs from the last entry starts a new entry holding its first
                    // disease. Rows (A, X), (A, Y), (B, X) give two entries: A with X and Y, and B
                    // with X. Merging compares only with the last entry, so equal drugs that are
                    // not adjacent produce separate entries.
                    drug.getDiseases().add(disease);
                    drugs.add(drug);
                }

                cursor.moveToNext();
            }
        }
        return drugs;
    }

    /**
     * Returns the drugs linked to one disease id, each merged with the diseases on its adjacent
     * rows. The query has no ORDER BY, so adjacency follows the row order the database returns.
     */
    public ArrayList<VaccineDrug> getVaccinesDrugsForDisease (Context context, int diseaseId) {
        ArrayList<VaccineDrug> drugs = new ArrayList<>();
        String query = String.format(Utils.PL, "select g.*, d.* from vaccine_vaccine_connection vc join vaccine_group_connection gc using (disease_id) join g " +
                "using (gid) join vaccine_disease d on (d.id = gc.disease_id) where d.id = %d", diseaseId);
        Log.d("VACC_DRUG_FOR_DISEASE", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnDrug = DbObjectUtils.createVaccineDrug(cursor, 0);
                int afterDrugColumn = objWithColumnDrug.getColumn();
                VaccineDrug drug = (VaccineDrug) objWithColumnDrug.getObject();

                ObjectWithColumn objWithColumnDisease = DbObjectUtils.createVaccineDisease(cursor, afterDrugColumn);
                Disease disease = (Disease) objWithColumnDisease.getObject();

                if (!drugs.isEmpty() && drug.equals(drugs.get(drugs.size() - 1))) {
                    drugs.get(drugs.size() - 1).getDiseases().add(disease);
                } else {
                    drug.getDiseases().add(disease);
                    drugs.add(drug);
                }

                cursor.moveToNext();
            }
        }
        return drugs;
    }

    /**
     * Uses the same join as getVaccinesDrugsForDisease, but filters by the group_id of
     * vaccine_group_connection instead of by the disease id.
     */
    public ArrayList<VaccineDrug> getVaccinesDrugsForVaccine (Context context, int vaccineGroup) {
        ArrayList<VaccineDrug> drugs = new ArrayList<>();
        String query = String.format(Utils.PL, "select g.*, d.* from vaccine_vaccine_connection vc join vaccine_group_connection gc using (disease_id) join g " +
                "using (gid) join vaccine_disease d on (d.id = gc.disease_id) where group_id = %d", vaccineGroup);
        Log.d("VACC_DRUG_FOR_VACC", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnDrug = DbObjectUtils.createVaccineDrug(cursor, 0);
                int afterDrugColumn = objWithColumnDrug.getColumn();
                VaccineDrug drug = (VaccineDrug) objWithColumnDrug.getObject();

                ObjectWithColumn objWithColumnDisease = DbObjectUtils.createVaccineDisease(cursor, afterDrugColumn);
                Disease disease = (Disease) objWithColumnDisease.getObject();

                if (!drugs.isEmpty() && drug.equals(drugs.get(drugs.size() - 1))) {
                    drugs.get(drugs.size() - 1).getDiseases().add(disease);
                } else {
                    drug.getDiseases().add(disease);
                    drugs.add(drug);
                }

                cursor.moveToNext();
            }
        }
        return drugs;
    }

    /**
     * Returns the drugs with the given gid. The distinct keyword drops rows that repeat exactly,
     * which the two connection joins can produce.
     */
    public ArrayList<VaccineDrug> getVaccinesDrugById (Context context, int gid) {
        ArrayList<VaccineDrug> drugs = new ArrayList<>();
        String query = String.format(Utils.PL, "select distinct g.*, d.* from vaccine_vaccine_connection vc join vaccine_group_connection gc using (disease_id) join g " +
                "using (gid) join vaccine_disease d on (d.id = gc.disease_id) where g.gid = %d", gid);
        Log.d("VACC_DRUG_BY_ID", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnDrug = DbObjectUtils.createVaccineDrug(cursor, 0);
                int afterDrugColumn = objWithColumnDrug.getColumn();
                VaccineDrug drug = (VaccineDrug) objWithColumnDrug.getObject();

                ObjectWithColumn objWithColumnDisease = DbObjectUtils.createVaccineDisease(cursor, afterDrugColumn);
                Disease disease = (Disease) objWithColumnDisease.getObject();

                if (!drugs.isEmpty() && drug.equals(drugs.get(drugs.size() - 1))) {
                    drugs.get(drugs.size() - 1).getDiseases().add(disease);
                } else {
                    drug.getDiseases().add(disease);
                    drugs.add(drug);
                }

                cursor.moveToNext();
            }
        }
        return drugs;
    }

    /**
     * Returns every vaccine_disease row, each parsed from column 0.
     */
    public ArrayList<Disease> getVaccineDiseases (Context context) {
        ArrayList<Disease> diseases = new ArrayList<>();
        String query = "select * from vaccine_disease";
        Log.d("VACC_DISEASES", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnDisease = DbObjectUtils.createVaccineDisease(cursor, 0);
                Disease disease = (Disease) objWithColumnDisease.getObject();
                diseases.add(disease);
                cursor.moveToNext();
            }
        }
        return diseases;
    }

    /**
     * Returns the ages with level 0; getVaccineAgesForAge reads level 1 ages instead.
     */
    public ArrayList<VaccineAge> getVaccineAgesZeroLevel (Context context) {
        ArrayList<VaccineAge> ages = new ArrayList<>();
        String query = "select * from vaccine_age where level = 0;";
        Log.d("VACC_AGES_0_LEVEL", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnAge = DbObjectUtils.createVaccineAge(cursor, 0);
                VaccineAge age = (VaccineAge) objWithColumnAge.getObject();
                ages.add(age);
                cursor.moveToNext();
            }
        }
        return ages;
    }

    public ArrayList<VaccineAge> getVaccineAgesForAge (Context context, String parentText) {
        ArrayList<VaccineAge> ages = new ArrayList<>();
        // parentText becomes a LIKE pattern, so any % or _ in it acts as a wildcard, and SQLite
        // LIKE ignores ASCII case. Single quotes are doubled to keep the value inside the literal.
        String query = String.format("select * from vaccine_age where level = 1 and parent_text like '%s'", parentText.replace("'", "''"));
        Log.d("VACC_AGES_FOR_AGE", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnAge = DbObjectUtils.createVaccineAge(cursor, 0);
                VaccineAge age = (VaccineAge) objWithColumnAge.getObject();
                ages.add(age);
                cursor.moveToNext();
            }
        }
        return ages;
    }

    /**
     * Returns the diseases linked to a vaccine group through vaccine_group_connection;
     * getVaccineGroupsForDiseaseId is the reverse lookup.
     */
    public ArrayList<Disease> getDiseasesForVaccineGroupId (Context context, int vaccineGroupId) {
        ArrayList<Disease> diseases = new ArrayList<>();
        String query = String.format(Utils.PL, "select d.* from vaccine_disease d join vaccine_group_connection c on (d.id = c.disease_id) " +
                "where group_id = %d", vaccineGroupId);
        Log.d("DISEASES_FOR_VACC_GROUP", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnDisease = DbObjectUtils.createVaccineDisease(cursor, 0);
                Disease disease = (Disease) objWithColumnDisease.getObject();
                diseases.add(disease);
                cursor.moveToNext();
            }
        }
        return diseases;
    }

    /**
     * Returns the groups linked to a disease through the same connection table, each parsed from
     * column 0.
     */
    public ArrayList<VaccineGroup> getVaccineGroupsForDiseaseId (Context context, int diseaseId) {
        ArrayList<VaccineGroup> groups = new ArrayList<>();
        String query = String.format(Utils.PL, "select v.* from vaccine_vaccine_group v join vaccine_group_connection c on (v.id = c.group_id) " +
                "where disease_id = %d", diseaseId);
        Log.d("VACC_GROUP_FOR_DISEASE", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ObjectWithColumn objWithColumnGroup = DbObjectUtils.createVaccineGroup(cursor, 0);
                VaccineGroup vaccineGroup = (VaccineGroup) objWithColumnGroup.getObject();
                groups.add(vaccineGroup);
                cursor.moveToNext();
            }
        }
        return groups;
    }

    public boolean hasDrugDescription (Context context, Object gid) {
        boolean hasDescription = false;
        // gid may be any object, and its toString text is placed straight into the SQL, so a null
        // gid throws NullPointerException.
        String query = "SELECT COUNT(ix) FROM z WHERE gid=" + gid.toString();
        Log.d("DRUG_DESCR", query);
        String result = executeForString(context, query);
        // True only when the count text is all digits and above zero. For example, 3 gives true
        // and 0 gives false; null or empty text fails isNumeric and gives false.
        if (StringUtils.isNumeric(result) && Integer.parseInt(result) > 0) {
            hasDescription = true;
        }
        return hasDescription;
    }
}
