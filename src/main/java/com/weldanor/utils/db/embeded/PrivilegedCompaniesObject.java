package com.weldanor.utils.db.embeded;

/**
 * A drug maker whose drugs are shown highlighted.
 */
public class PrivilegedCompaniesObject {
    /**
     * As stored in privileged_companies; null when the column is null.
     */
    private final String name;

    public PrivilegedCompaniesObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
