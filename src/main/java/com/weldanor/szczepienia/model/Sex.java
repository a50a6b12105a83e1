/*
 * Two sexes; getSexByString matches constant names exactly and returns MALE for anything else,
 * null included.
 */
package com.weldanor.szczepienia.model;

public enum Sex {
    MALE, FEMALE;

    public static Sex getSexByString (String sex) {
        for (Sex sexEnum : Sex.values()) {
            if (sexEnum.name().equals(sex)) {
                return sexEnum;
            }
        }
        return MALE;
    }

}
