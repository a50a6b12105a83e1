/*
 * Serializable bean for an age entry holding an id, a display name, a level, a start month and a
 * parent text. Each field is read and written through plain accessors, with no checks and no
 * derived values.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;

public class VaccineAge implements Serializable {
    private int id;
    private String vaccineAgeName;
    private int level;
    private int startMonth;
    /**
     * The int fields default to 0, but this string stays null until setParentText is called.
     */
    private String parentText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVaccineAgeName() {
        return vaccineAgeName;
    }

    public void setVaccineAgeName(String vaccineAgeName) {
        this.vaccineAgeName = vaccineAgeName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public String getParentText() {
        return parentText;
    }

    public void setParentText(String parentText) {
        this.parentText = parentText;
    }
}
