/*
 * Builds model objects from consecutive columns of one Android Cursor row. Each factory reads a
 * fixed run of columns starting at actCol, advancing the index after each read. It returns the
 * object and the next unread column in an ObjectWithColumn, so calls can be chained to split a
 * joined row from left to right. The order of the reads must match the column order of the query's
 * select list.
 */
package com.weldanor.szczepienia.model;

import android.database.Cursor;

public class DbObjectUtils {

    // creates object in actual column position and returns the column position after reading object
    static ObjectWithColumn createVaccineDrug (Cursor cursor, int actCol) {
        // Reads six columns. For example, actCol 0 reads columns 0 to 5 and returns 6 as the next
        // column.
        VaccineDrug vaccineDrug = new VaccineDrug();
        vaccineDrug.setGid(cursor.getInt(actCol++));
        vaccineDrug.setName(cursor.getString(actCol++));
        vaccineDrug.setCompany(cursor.getString(actCol++));
        vaccineDrug.setInn(cursor.getString(actCol++));
        vaccineDrug.setAtc(cursor.getString(actCol++));
        vaccineDrug.setIx(cursor.getInt(actCol++));
        return new ObjectWithColumn(vaccineDrug, actCol);
    }


    static ObjectWithColumn createVaccineDisease (Cursor cursor, int actCol) {
        // Reads seven columns. If chained after a drug read that returned 6, it reads columns 6 to
        // 12 and returns 13.
        Disease disease = new Disease();
        disease.setId(cursor.getInt(actCol++));
        disease.setDiseaseName(cursor.getString(actCol++));
        disease.setDiseaseDescription(cursor.getString(actCol++));
        disease.setDiseaseSymptoms(cursor.getString(actCol++));
        disease.setDiseaseRecognition(cursor.getString(actCol++));
        disease.setDiseaseInfection(cursor.getString(actCol++));
        disease.setDiseasePrevention(cursor.getString(actCol++));
        return new ObjectWithColumn(disease, actCol);
    }



    static ObjectWithColumn createVaccineGroup (Cursor cursor, int actCol) {
        // Reads six columns: id, four texts and the dose index, in that order.
        VaccineGroup vaccineGroup = new VaccineGroup();
        vaccineGroup.setGroupId(cursor.getInt(actCol++));
        vaccineGroup.setName(cursor.getString(actCol++));
        vaccineGroup.setVaccineDescription(cursor.getString(actCol++));
        vaccineGroup.setDoseName(cursor.getString(actCol++));
        vaccineGroup.setDoseDescription(cursor.getString(actCol++));
        vaccineGroup.setDoseIx(cursor.getInt(actCol++));
        return new ObjectWithColumn(vaccineGroup, actCol);
    }



    static ObjectWithColumn createVaccineAge (Cursor cursor, int actCol) {
        // Reads five columns; level and start month are read as integers between the two text
        // columns.
        VaccineAge vaccineAge = new VaccineAge();
        vaccineAge.setId(cursor.getInt(actCol++));
        vaccineAge.setVaccineAgeName(cursor.getString(actCol++));
        vaccineAge.setLevel(cursor.getInt(actCol++));
        vaccineAge.setStartMonth(cursor.getInt(actCol++));
        vaccineAge.setParentText(cursor.getString(actCol++));
        return new ObjectWithColumn(vaccineAge, actCol);
    }



}
