package com.weldanor.utils;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

import io.sentry.IScope;
import io.sentry.Sentry;

/**
 * Reports errors to the log and to Sentry; title is the area of the app, message says what failed
 * and additionalData goes with the report as extras.
 */
public class SentryUtils {

    public static void logSentryDefaultError(Context context, Throwable e, String title, String message) {
        // An empty map makes the report carry only the message extra.
        logSentryDefaultError(context, e, title, message, Collections.<String, String>emptyMap());
    }

    public static void logSentryDefaultError(Context context, Throwable e, String title, String message, Map<String, String> additionalData) {
        // The error is also logged locally, so it shows in logcat even when Sentry is not
        // initialised.
        Log.e(title, message, e);
        // The scope callback applies only to this event, not to later reports.
        Sentry.captureException(e, scope -> fillScope(scope, "default", title, message, additionalData));
    }

    /**
     * For errors without an exception: error is the reported message.
     */
    public static void logSentryDefaultError(Context context, String error, String title, String message, Map<String, String> additionalData) {
        // additionalData is printed through Map.toString, as {key=value}.
        Log.e(title, String.format("%s: %s %s", error, message, additionalData));
        Sentry.captureMessage(error, scope -> fillScope(scope, "default", title, message, additionalData));
    }

    public static void logSentryHttpError(Context context, Throwable e, String title, String message, Map<String, String> additionalData) {
        Log.e(title, message, e);
        Sentry.captureException(e, scope -> fillScope(scope, "http", title, message, additionalData));
    }

    private static void fillScope(IScope scope, String kind, String title, String message, Map<String, String> additionalData) {
        // kind tells general errors from http errors. Tags can be searched and grouped by, while
        // extras are only shown with the report.
        scope.setTag("kind", kind);
        scope.setTag("title", title);
        scope.setExtra("message", message);
        // additionalData must not be null. A key named message overrides the message extra,
        // because it is set after it.
        for (Map.Entry<String, String> entry : additionalData.entrySet()) {
            scope.setExtra(entry.getKey(), entry.getValue());
        }
    }
}
