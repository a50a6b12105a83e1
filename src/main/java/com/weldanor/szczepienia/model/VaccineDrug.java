/*
 * Serializable bean for a drug, holding a gid, name, company, inn, atc, an ix and a mutable list
 * of Disease entries. Equality and hashing use only the six scalar fields and leave the disease
 * list out. So two drugs that differ only in their disease lists compare equal and hash alike.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineDrug implements Serializable {
    private int gid;
    /**
     * The list is created empty and never replaced; with no setter, callers fill it by changing
     * the list that getDiseases returns.
     */
    private ArrayList<Disease> diseases = new ArrayList<>();
    private String name;
    private String company;
    private String inn;
    private String atc;
    private int ix;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public ArrayList<Disease> getDiseases() {
        return diseases;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getInn() {
        return inn;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public int getIx() {
        return ix;
    }

    public void setIx(int ix) {
        this.ix = ix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, an instance of a subclass never equals a
        // plain VaccineDrug.
        if (o == null || getClass() != o.getClass()) return false;

        VaccineDrug that = (VaccineDrug) o;

        if (gid != that.gid) return false;
        if (ix != that.ix) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (company != null ? !company.equals(that.company) : that.company != null) return false;
        if (inn != null ? !inn.equals(that.inn) : that.inn != null) return false;
        return atc != null ? atc.equals(that.atc) : that.atc == null;

    }

    @Override
    public int hashCode() {
        // Folds gid, the four strings (null counts as 0) and ix, in that order, as 31 * result +
        // next. For example, gid 1 with all strings null and ix 2 gives 31^5 + 2 = 28629153.
        int result = gid;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (inn != null ? inn.hashCode() : 0);
        result = 31 * result + (atc != null ? atc.hashCode() : 0);
        result = 31 * result + ix;
        return result;
    }
}
