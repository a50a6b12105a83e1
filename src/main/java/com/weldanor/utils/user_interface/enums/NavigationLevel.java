package com.weldanor.utils.user_interface.enums;

/**
 * Depth of a screen in a NavigateActivity. FIRST screens are roots (back leaves the activity);
 * a FIRST_BACKABLE screen is opened over the FIRST one and back returns to it.
 */
public enum NavigationLevel {
    /**
     * The declaration order is the depth: navigate compares levels with compareTo, so a new level
     * goes in by depth, never at the end.
     */
    FIRST, FIRST_BACKABLE, SECOND, THIRD, FOURTH;

    /**
     * The level of a screen opened from one at the given level; FOURTH is the deepest.
     */
    public static NavigationLevel getNextLevel(NavigationLevel level) {
        switch (level) {
            case FIRST:
            case FIRST_BACKABLE:
                return SECOND;
            case SECOND:
                return THIRD;
            default:
                return FOURTH;
        }
    }
}
