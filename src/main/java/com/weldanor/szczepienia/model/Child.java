/*
 * Serializable record of one child: identity, names, birth date as a long, a photo held as a
 * string, sex, the list of vaccines taken and two missing-vaccine counters. Equality and hashing
 * use only the identity fields, so the record can be compared or hashed while its vaccine data
 * changes.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Child implements Serializable {
    private int childId;
    private String childName;
    private String childSurname;
    private long dateOfBirth;
    private String photoAsString;
    private Sex sex;
    /**
     * Starts as an empty list, so the getter returns a list even before the setter runs. The
     * getter returns this same list, so callers that add to it change the child directly.
     */
    private ArrayList<VaccineTaken> childVaccines= new ArrayList<>();
    /**
     * Both counters start at zero and change only through their setters; nothing here derives them
     * from childVaccines.
     */
    private int missingObligatoryVaccinesCount = 0;
    private int missingOptionalVaccinesCount = 0;


    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }


    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }


    public String getChildSurname() {
        return childSurname;
    }

    public void setChildSurname(String childSurname) {
        this.childSurname = childSurname;
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }


    public String getPhotoAsString() {
        return photoAsString;
    }

    public void setPhotoAsString(String photoAsString) {
        this.photoAsString = photoAsString;
    }


    public ArrayList<VaccineTaken> getChildVaccines() {
        return childVaccines;
    }


    public void setChildVaccines(ArrayList<VaccineTaken> childVaccines) {
        this.childVaccines = childVaccines;
    }



    public int getMissingObligatoryVaccinesCount() {
        return missingObligatoryVaccinesCount;
    }

    public void setMissingObligatoryVaccinesCount(int missingObligatoryVaccinesCount) {
        this.missingObligatoryVaccinesCount = missingObligatoryVaccinesCount;
    }

    public int getMissingOptionalVaccinesCount() {
        return missingOptionalVaccinesCount;
    }

    public void setMissingOptionalVaccinesCount(int missingOptionalVaccinesCount) {
        this.missingOptionalVaccinesCount = missingOptionalVaccinesCount;
    }

    /**
     * Compares id, birth date, name, surname and sex only; photo, vaccine list and counters are
     * ignored, so two children with different vaccine histories can still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Child child = (Child) o;

        if (childId != child.childId) return false;
        if (dateOfBirth != child.dateOfBirth) return false;
        if (!childName.equals(child.childName)) return false;
        // Surname may be null: two null surnames count as equal, while null against a non-null
        // value does not.
        if (childSurname != null ? !childSurname.equals(child.childSurname) : child.childSurname != null)
            return false;
        return sex == child.sex;
    }

    /**
     * Mixes the same fields that equals compares, so objects that are equal get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = childId;
        // Folds the 64-bit birth date into an int by XOR-ing its high and low 32-bit halves.
        result = 31 * result + (int) (dateOfBirth ^ (dateOfBirth >>> 32));
        result = 31 * result + childName.hashCode();
        result = 31 * result + (childSurname != null ? childSurname.hashCode() : 0);
        result = 31 * result + sex.hashCode();
        return result;
    }
}
