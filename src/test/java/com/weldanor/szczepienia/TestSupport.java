/*
 * Shared helpers for the Robolectric tests. They clear the app's static database singletons by
 * reflection, start the StubServer and point the app's base_url at it, drive the date picker,
 * count rows in the internal SQLite file, store a child and search the view tree for the toolbar.
 * Each helper works on the Context or activity it is given and keeps no state of its own.
 */
package com.weldanor.szczepienia;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import com.weldanor.stub.StubServer;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.embeded.DataBase;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

/**
 * Shared steps of the tests: the app keeps its database handles in static singletons, which
 * outlive Robolectric's per-test application and files.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Nulls the static instances of the app's database classes and the handles InternalDBHelper
     * caches beside its instance. Any field left set would carry the previous test's objects into
     * the next test.
     */
    public static void resetDatabases() {
        clear(InternalDBHelper.class, "sInstance");
        clear(InternalDBHelper.class, "database");
        clear(InternalDBHelper.class, "alarmManager");
        clear(InternalDBHelper.class, "notificationManager");
        clear(InternalDBHelper.class, "notificationChannel");
        clear(ExternalDB.class, "instance");
        clear(DB.class, "instance");
        clear(DataBase.class, "instance");
    }

    /**
     * Starts the stand-in server, trusts it and points the app's base_url setting at it.
     */
    public static StubServer startStub(Context context) throws IOException, GeneralSecurityException {
        // The data comes from stubs/data and the reference.sql asset, and both paths are resolved
        // against the working directory of the test run.
        StubServer stub = StubServer.start(0, Paths.get("stubs/data"), Paths.get("src/main/assets/reference.sql"));
        // Replaces the default SSL socket factory for every HttpsURLConnection in the JVM, not
        // only the app's, and it stays in place after the test ends.
        HttpsURLConnection.setDefaultSSLSocketFactory(stub.clientSocketFactory());
        // commit() writes synchronously, so base_url is already stored before any later step reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", stub.baseUrl()).commit();
        return stub;
    }

    /**
     * Picks the day in the open date picker with the given tag and presses its done button.
     */
    public static void pickDate(FragmentActivity activity, String tag, Calendar day) {
        // Null if no picker with that tag is open, which fails on the next line.
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Passes the Calendar fields unchanged, so the month is Calendar's zero-based month.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing done completes the choice, as a user would after tapping a day.
        picker.getView().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
    }

    /**
     * Runs a count query on the app's internal database (szczepienia.sqlite3).
     */
    public static long count(Context context, String sql, String... args) {
        // Opens the file by path on its own read-only connection, so it sees only data the app has
        // already written. The try block closes that connection.
        String path = context.getDatabasePath("szczepienia.sqlite3").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            // Returns the first column of the first row, so the SQL must select a single number
            // such as COUNT(*).
            return DatabaseUtils.longForQuery(db, sql, args);
        }
    }

    /**
     * Stores a child through InternalDBHelper and gives it back with its row id.
     */
    public static Child addChild(Context context, String name, String surname, Sex sex, long birth) {
        Child child = new Child();
        child.setChildName(name);
        child.setChildSurname(surname);
        child.setSex(sex);
        child.setDateOfBirth(birth);
        // The long row id is narrowed to int to fit Child, and later queries pass it back as a
        // string.
        child.setChildId((int) InternalDBHelper.getInstance(context).addChild(child));
        return child;
    }

    public static long monthsAgo(int months) {
        // When the target month is shorter, Calendar clamps the day to that month's last day, so
        // the 31st minus one month can land on the 30th.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -months);
        return day.getTimeInMillis();
    }

    public static Toolbar findToolbar(View view) {
        // Searches depth-first and returns the first Toolbar it meets, so an outer toolbar wins
        // over a nested one. It returns null when the tree has none.
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clear(Class<?> type, String name) {
        try {
            // Only a static field can be set with a null target. A renamed or missing field throws
            // NoSuchFieldException, which is rethrown as IllegalStateException so setUp fails at
            // once.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
