package com.weldanor.szczepienia.model;

/**
 * A vaccine still to come, with the month of life from which it is due.
 */
public class VaccineForNotification {
    private int vaccineId;
    private String name;
    /**
     * This is counted in months of the child's life, not calendar months.
     */
    private int startMonth;

    public int getVaccineId() {
        return vaccineId;
    }

    public void setVaccineId(int vaccineId) {
        this.vaccineId = vaccineId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }
}
