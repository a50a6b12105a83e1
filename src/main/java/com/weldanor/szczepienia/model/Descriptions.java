/*
 * Holds Description objects in an untyped list, indexed from zero. Get casts each element back to
 * Description, and Insert is the only way to add one.
 */
package com.weldanor.szczepienia.model;

import java.util.ArrayList;

public class Descriptions {

    private ArrayList table;


    public Descriptions () {
        table = new ArrayList();
    }


    public int Size() {
        return table.size();
    }

    public void Insert (Description o) {
        table.add(o);
    }

    public Description Get(int index) {
        return (Description)table.get(index);
    }

    public void Delete(int index) {
        table.remove(index);
    }

}
