package com.weldanor.szczepienia.model;

/**
 * One section of a drug description: its caption, its text and its position.
 */
public class Description {
    private final String caption;
    private final String value;
    /**
     * All fields are final, so a section can't change after it is built; ix gives its place among
     * the others.
     */
    private final int ix;

    public Description(String caption, String value, int ix) {
        this.caption = caption;
        this.value = value;
        this.ix = ix;
    }

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }

    public int getIx() {
        return ix;
    }
}
