package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The reference database: the file reference.sqlite3 in the databases directory, built from the
 * SQL script assets/reference.sql on first use and rebuilt by install from a newer script.
 */
public class DataBase {
    private static final String DB_NAME = "reference.sqlite3";
    private static final String SCRIPT_ASSET = "reference.sql";

    private static DataBase instance = null;

    private final Context context;
    private SQLiteDatabase db = null;

    private DataBase(Context context) {
        // Keeps the application context so that the singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DataBase getInstance(Context context) {
        if (instance == null) {
            instance = new DataBase(context);
        }
        return instance;
    }

    /**
     * The shared handle. A caller may close it; the next call then opens the file again.
     */
    public synchronized SQLiteDatabase getDb() {
        // This also reopens the file after a caller has closed the handle, not only on first use.
        if (db == null || !db.isOpen()) {
            File file = context.getDatabasePath(DB_NAME);
            // The script runs only when the file is absent; an existing file is never rebuilt
            // here, whatever version the asset holds.
            if (!file.exists()) {
                try (InputStream script = context.getAssets().open(SCRIPT_ASSET)) {
                    install(script);
                } catch (IOException e) {
                    throw new IllegalStateException("Can't create the reference database", e);
                }
            }
            // Read-only: new data come only through install, which builds a separate file.
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return db;
    }

    /**
     * Builds the database from a SQL script (each statement ends with ';' at the end of a line,
     * comments are whole lines starting with "--") in a temporary file, then puts it in place of
     * the current one. On an error the current database stays as it was.
     */
    public synchronized void install(InputStream script) throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        File tmpFile = new File(file.getPath() + ".tmp");
        // The databases directory may not exist before the first database is created.
        file.getParentFile().mkdirs();
        // Removes a temporary file, with its journal files, left behind by an earlier failed
        // install.
        SQLiteDatabase.deleteDatabase(tmpFile);
        SQLiteDatabase newDb = SQLiteDatabase.openOrCreateDatabase(tmpFile, null);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(script, StandardCharsets.UTF_8));
            StringBuilder statement = new StringBuilder();
            String line;
            // One transaction for the whole script: a failing statement rolls all of it back, and
            // the many inserts run much faster.
            newDb.beginTransaction();
            try {
                while ((line = reader.readLine()) != null) {
                    // Blank and comment lines are skipped only between statements; inside a
                    // statement they are kept.
                    if (statement.length() == 0 && (line.trim().isEmpty() || line.trim().startsWith("--"))) {
                        continue;
                    }
                    statement.append(line).append('\n');
                    // Only a ';' at the end of a line ends a statement; text after the last such
                    // ';' is never run.
                    if (line.trim().endsWith(";")) {
                        newDb.execSQL(statement.toString());
                        statement.setLength(0);
                    }
                }
                newDb.setTransactionSuccessful();
            } finally {
                newDb.endTransaction();
            }
        } finally {
            newDb.close();
        }
        // The old handle is closed before the rename, so the next getDb opens the new file.
        if (db != null) {
            db.close();
            db = null;
        }
        // If the rename fails, the old file stays in place and getDb reopens it, because the
        // handle is now null.
        if (!tmpFile.renameTo(file)) {
            throw new IOException("Can't replace " + file);
        }
    }

    public int getVersion(Context context) {
        String version = getInfo("version");
        // A missing version or a missing info row counts as 0; a non-numeric value throws
        // NumberFormatException.
        return version == null ? 0 : Integer.parseInt(version);
    }

    /**
     * The date of the data, "dd.MM.yyyy".
     */
    public String getVersionDateAsString(Context context) {
        return getInfo("version_date");
    }

    /**
     * The date of the refund list the data follow, "dd.MM.yyyy".
     */
    public String getRefundDate(Context context) {
        return getInfo("refund_date");
    }

    public String getExtraText(Context context) {
        return getInfo("extra_text");
    }

    private synchronized String getInfo(String column) {
        // Only the first row of info is read.
        try (Cursor cursor = getDb().query("info", new String[]{column}, null, null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
