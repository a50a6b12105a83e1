// Stand-in for the analytics of the original library: it only logs the screen, nothing is sent.
package com.weldanor.utils;

import android.content.Context;
import android.util.Log;

public class TrackingApplication {

    public static void trackScreen(Context context, Object screen) {
        // Only the screen's class name is logged. screen must not be null.
        Log.d("TrackingApplication", screen.getClass().getSimpleName());
    }
}
