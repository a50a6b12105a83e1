/*
 * Serializable record of a dose that was given, holding its group entry, a date as a long,
 * free-text comments, the drug used and the kind.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;

public class VaccineTaken implements Serializable {
    private VaccineGroup vaccine;
    /**
     * Stays -1 until setVaccineDate is called, so code testing for an unset date must check for
     * -1, not 0.
     */
    private long vaccineDate = -1;
    private String comments = null;
    private VaccineDrug drug;
    private VaccineKind kind;

    public VaccineGroup getVaccine() {
        return vaccine;
    }

    public void setVaccine(VaccineGroup vaccine) {
        this.vaccine = vaccine;
    }

    public long getVaccineDate() {
        return vaccineDate;
    }

    public void setVaccineDate(long vaccineDate) {
        this.vaccineDate = vaccineDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public VaccineDrug getDrug() {
        return drug;
    }

    public void setDrug(VaccineDrug drug) {
        this.drug = drug;
    }

    public VaccineKind getKind() {
        return kind;
    }

    public void setKind(VaccineKind kind) {
        this.kind = kind;
    }
}
