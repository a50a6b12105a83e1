package com.weldanor.utils.db.embeded;

/**
 * Only a holder for the Callback interface.
 */
public class UpdateService {

    /**
     * Receives the result of a step, e.g. the fragment a button asks to navigate to.
     */
    public interface Callback<T> {
        void callback(T t);
    }
}
