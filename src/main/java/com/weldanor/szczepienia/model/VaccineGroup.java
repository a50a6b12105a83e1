/*
 * Serializable bean for one dose within a vaccine group, holding a group id and name, a vaccine
 * description, a dose name, a dose description and a dose index. All six fields take part in
 * equals and hashCode. So two instances with the same group id but different dose indexes are
 * unequal and normally hash apart.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;

public class VaccineGroup implements Serializable {
    private int groupId;
    private String name;
    private String vaccineDescription;
    private String doseName;
    private String doseDescription;
    private int doseIx;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVaccineDescription() {
        return vaccineDescription;
    }

    public void setVaccineDescription(String vaccineDescription) {
        this.vaccineDescription = vaccineDescription;
    }

    public String getDoseName() {
        return doseName;
    }

    public void setDoseName(String doseName) {
        this.doseName = doseName;
    }

    public String getDoseDescription() {
        return doseDescription;
    }

    public void setDoseDescription(String doseDescription) {
        this.doseDescription = doseDescription;
    }

    public int getDoseIx() {
        return doseIx;
    }

    public void setDoseIx(int doseIx) {
        this.doseIx = doseIx;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs an exact class match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        VaccineGroup that = (VaccineGroup) o;

        // The int fields are compared first, then the strings. Two null strings count as equal,
        // while null against a value counts as unequal.
        if (groupId != that.groupId) return false;
        if (doseIx != that.doseIx) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (vaccineDescription != null ? !vaccineDescription.equals(that.vaccineDescription) : that.vaccineDescription != null)
            return false;
        if (doseName != null ? !doseName.equals(that.doseName) : that.doseName != null)
            return false;
        return doseDescription != null ? doseDescription.equals(that.doseDescription) : that.doseDescription == null;

    }

    @Override
    public int hashCode() {
        // Folds groupId, the four strings (null counts as 0) and doseIx, in that order, as 31 *
        // result + next. For example, groupId 2 with all strings null and doseIx 1 gives 2·31^5 +
        // 1 = 57258303.
        int result = groupId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (vaccineDescription != null ? vaccineDescription.hashCode() : 0);
        result = 31 * result + (doseName != null ? doseName.hashCode() : 0);
        result = 31 * result + (doseDescription != null ? doseDescription.hashCode() : 0);
        result = 31 * result + doseIx;
        return result;
    }
}
