/*
 * Two vaccine kinds, each carrying a numeric id and a display name; lookup by id scans all values
 * in order.
 */
package com.weldanor.szczepienia.model;

public enum VaccineKind {
    RECOMMENDED(1, "zalecane"),
    OBLIGATORY(2, "obowi\u0105zkowe");

    private String kindName;
    private int id;

    VaccineKind(int id, String kindName) {
        this.id = id;
        this.kindName = kindName;
    }

    public static VaccineKind getVaccineKindById(int id) {
        for (VaccineKind vaccineKind : VaccineKind.values()) {
            if (vaccineKind.id == id) return vaccineKind;
        }
        // Any id other than 1 or 2, such as 0 or -1, falls back to RECOMMENDED and never yields
        // null.
        return VaccineKind.RECOMMENDED;
    }

    public String getKindName() {
        return kindName;
    }

    public int getKindId() {
        return id;
    }
}
