/*
 * Holds one reminder about a child's vaccination as a plain mutable bean: ids of the child and
 * vaccine group, a vaccine date, a reminder date, free-text comments and display values. It
 * implements Serializable so instances can pass through Java serialization; every field is a
 * primitive, a String or the Sex enum.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;

public class Reminder implements Serializable {

    private int reminderId;
    private int childId;
    private int vaccineGroupId;
    /**
     * Both dates are longs with no unit fixed here, and nothing checks their order.
     */
    private long vaccineDate;

    private long reminderDate;
    /**
     * Free text that may stay null; no length or content rule is applied.
     */
    private String comments;

    /**
     * Display copies of child and vaccine data, kept apart from the ids and null until set.
     */
    private String vaccineName;
    private Sex childSex;
    private String childName;
    private String childPhotoString;

    public int getReminderId() {
        return reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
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

    public long getVaccineDate() {
        return vaccineDate;
    }

    public void setVaccineDate(long vaccineDate) {
        this.vaccineDate = vaccineDate;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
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

    public long getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(long reminderDate) {
        this.reminderDate = reminderDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getChildPhotoString() {
        return childPhotoString;
    }

    public void setChildPhotoString(String childPhotoString) {
        this.childPhotoString = childPhotoString;
    }
}
