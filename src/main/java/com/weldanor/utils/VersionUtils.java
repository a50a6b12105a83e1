package com.weldanor.utils;

import java.util.Observable;

public class VersionUtils {

    /**
     * Told when the reference database has been brought to a new version; null until a screen
     * that shows the version sets it.
     */
    public static VersionObservableForSettings versionObservable;

    public static class VersionObservableForSettings extends Observable {

        /**
         * setChanged must come first; without it notifyObservers tells no observer.
         */
        public void versionChanged() {
            setChanged();
            notifyObservers();
        }
    }
}
