/*
 * Callback that receives a single flag telling whether the operation succeeded.
 */
package com.weldanor.szczepienia;

public interface HttpFileProc {
    public void onResult(boolean success);
}
