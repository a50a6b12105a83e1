/*
 * Holds one vaccination notification for a child as a plain mutable bean: ids that link it to a
 * child and a vaccine group, a start time, an active flag and display values. Nothing is checked
 * or derived, and each getter returns what its setter last stored.
 */
package com.weldanor.szczepienia.model;

public class Notification {

    private int notificationId;
    private int childId;
    private int vaccineGroupId;
    /**
     * Stored as a long with no unit fixed here; callers decide what it counts from.
     */
    private long vaccineNotificationStartDate;
    /**
     * False until setActive(true) is called.
     */
    private boolean active;

    /**
     * Display fields are set separately from the ids, so nothing keeps them consistent with
     * childId or vaccineGroupId; they stay null until set.
     */
    private String vaccineName;
    private Sex childSex;
    private String childName;
    private String photoString;

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public int getVaccineGroupId() {
        return vaccineGroupId;
    }

    public void setVaccineGroupId(int vaccineGroupId) {
        this.vaccineGroupId = vaccineGroupId;
    }

    public long getVaccineNotificationStartDate() {
        return vaccineNotificationStartDate;
    }

    public void setVaccineNotificationStartDate(long vaccineNotificationStartDate) {
        this.vaccineNotificationStartDate = vaccineNotificationStartDate;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Sex getChildSex() {
        return childSex;
    }

    public void setChildSex(Sex childSex) {
        this.childSex = childSex;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getPhotoString() {
        return photoString;
    }

    public void setPhotoString(String photoString) {
        this.photoString = photoString;
    }
}
