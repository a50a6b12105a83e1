/*
 * Serializable holder that pairs one vaccine age, one vaccine group and one kind. All three fields
 * start null and change only through the setters, which do no checks.
 */
package com.weldanor.szczepienia.model;

import java.io.Serializable;

public class Vaccine implements Serializable {
    private VaccineAge age;
    private VaccineGroup group;
    private VaccineKind kind;

    public VaccineAge getAge() {
        return age;
    }

    public void setAge(VaccineAge age) {
        this.age = age;
    }

    public VaccineGroup getGroup() {
        return group;
    }

    public void setGroup(VaccineGroup group) {
        this.group = group;
    }

    public VaccineKind getKind() {
        return kind;
    }

    public void setKind(VaccineKind kind) {
        this.kind = kind;
    }
}
