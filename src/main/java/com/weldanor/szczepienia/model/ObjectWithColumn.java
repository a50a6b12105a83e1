package com.weldanor.szczepienia.model;

/**
 * An object read from a cursor row together with the column that follows its last column.
 */
public class ObjectWithColumn {
    private final Object object;
    /**
     * This lets the next read carry on where this object's columns ended.
     */
    private final int column;

    public ObjectWithColumn(Object object, int column) {
        this.object = object;
        this.column = column;
    }

    public Object getObject() {
        return object;
    }

    public int getColumn() {
        return column;
    }
}
