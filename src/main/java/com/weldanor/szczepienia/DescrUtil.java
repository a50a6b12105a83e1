/*
 * Stores and fetches drug description rows for one gid in an SQLite table z, and fetches
 * description text over HTTPS. putDescr replaces every row for one gid in a database file under
 * the app's external files directory, creating the file, table and index as needed. getDescr reads
 * the rows back, using the shared DB instance when ExternalDB reports a description for the gid
 * and the external file otherwise. Both first call setAvailability, which sets the static storage
 * flags and databaseFilePath that later steps read. An instance made with a Context is the
 * HttpFileProc callback that either moves the temp database file onto the main name or deletes it.
 */
package com.weldanor.szczepienia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.weldanor.szczepienia.model.Description;
import com.weldanor.szczepienia.model.Descriptions;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.SqlUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.db.embeded.DB;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public class DescrUtil implements HttpFileProc {
    /**
     * Both flags are static and shared across callers, and setAvailability overwrites them on
     * every putDescr and getDescr call.
     */
    private static boolean mExternalStorageAvailable;
    private static boolean mExternalStorageWriteable;

    private static final String DESCRIPTIONS_DB_NAME = "lxdb_widget";
    public static final String DATABASE_NAME = "lxdb_widget";
    /**
     * Name of the temporary file that onResult renames to DATABASE_NAME on success or deletes on
     * failure.
     */
    public static final String DESCRIPTIONS_DB_TEMP_NAME = "lxdb_widget_temp";

    /**
     * Both are set only by setAvailability. They stay null until storage is first found mounted,
     * and keep their earlier values when a later check finds it unmounted.
     */
    public static String storageDirectory;
    public static String databaseFilePath;

    private Context context;

    public DescrUtil(Context context){
        this.context = context;
    }

    /**
     * Paths are set only when media is mounted read-write or read-only. When it is read-write but
     * space is short, the media counts as read-only.
     */
    private static void setAvailability(Context context) {
        String state = Environment.getExternalStorageState();
        Log.i("DESCRIPTIONS_INFO STATE", state);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media

            // check space
            if (isEnoughSpace(context)) {
                mExternalStorageAvailable = mExternalStorageWriteable = true;
            } else {
                mExternalStorageAvailable = true;
                mExternalStorageWriteable = false;
            }
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;

            return;
        }
        storageDirectory = context.getExternalFilesDir(null).toString();
        // Example: if the directory is
        // /storage/emulated/0/Android/data/com.weldanor.szczepienia/files, the path becomes that
        // directory plus /lxdb_widget.
        databaseFilePath = String.format("%s%s%s", storageDirectory, File.separator, DESCRIPTIONS_DB_NAME);
    }

    /**
     * Free space in MiB is available blocks times block size divided by 1048576. For example,
     * 20000 blocks of 4096 bytes gives 81920000 / 1048576 = 78.125, which is above 53, so the
     * result is true.
     */
    private static boolean isEnoughSpace(Context context) {
        StatFs statFs = new StatFs(context.getExternalFilesDir(null).getPath());
        double avalaible = ((statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()) / 1048576.0);

        Log.i("STORAGE_INFO", String.format("There is %s MB available", avalaible));

        return avalaible > 53.0;
    }

    /**
     * Works only when setAvailability finds the storage writeable; otherwise it returns without
     * writing anything. All rows for gid are deleted before the new ones are inserted, so calling
     * it twice for one gid leaves a single set of rows.
     */
    public static void putDescr(Context context, int gid, Descriptions descriptions){
        Log.i("DESCRIPTIONS_INFO", String.format("putDescr(%d)", gid));
        setAvailability(context);
        String sql = null;
        SQLiteDatabase database = null;

        Log.i("DESCRIPTIONS_INFO", context.getExternalFilesDir(null).toString());
        if (mExternalStorageWriteable) {
            try {
                File file = new File(databaseFilePath);

                if (file.exists()) {
                    Log.i("DESCRIPTIONS_INFO", "file EXIST");

                    database = SQLiteDatabase.openDatabase(databaseFilePath, null, SQLiteDatabase.OPEN_READWRITE);
                } else {
                    // Database does not exist so create it here
                    Log.i("DESCRIPTIONS_INFO", "file NOT EXIST");

                    // CREATE_IF_NECESSARY makes a new empty file opened read-write. The table and
                    // index are built, the rows are inserted, and the early return still passes
                    // through the finally that closes the database.
                    database = SQLiteDatabase.openDatabase(databaseFilePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);

                    sql = "CREATE TABLE z (gid, caption, value, ix)";
                    database.execSQL(sql);
                    sql = "CREATE INDEX z_gid_ix_ix ON z(gid, ix)";
                    database.execSQL(sql);

                    saveData(database, gid, descriptions);

                    return;
                }

                // An existing file may lack table z. In that case the table is created, and the
                // index statement becomes the one run below, because there are no old rows to
                // delete.
                if (SqlUtils.isTableExists(database, "z")) {
                    sql = String.format(Utils.PL, "DELETE FROM z WHERE gid=%d", gid);
                } else {
                    sql = "CREATE TABLE z (gid, caption, value, ix)";
                    database.execSQL(sql);

                    sql = "CREATE INDEX z_gid_ix_ix ON z(gid, ix)";
                }

                database.execSQL(sql);

                saveData(database, gid, descriptions);
            } catch (SQLiteException e) {
                Log.e("Hello", "error -- " + e.getMessage(), e);
                HashMap<String, String> additionalData = new HashMap<>();
                additionalData.put("gid", String.valueOf(gid));
                if (sql != null) {
                    additionalData.put("sql", sql);
                }
                SentryUtils.logSentryDefaultError(context, e, "Pobieranie opisów", "Błąd pobierania opisów leków z bazy.", additionalData);
            } finally {
                if (database != null && database.isOpen()) {
                    database.close();
                }
            }
        }
    }

    /**
     * Runs one bound INSERT per description, in order from index 0 to Size()-1. An empty
     * Descriptions inserts nothing.
     */
    private static void saveData(SQLiteDatabase database, int gid, Descriptions descriptions){
        Log.i("DESCRIPTIONS_INFO", String.format("saveData(%d)", gid));
        for (int i = 0; i < descriptions.Size(); i++) {
            Description description = descriptions.Get(i);
            database.execSQL("INSERT INTO z (gid, caption, value, ix) VALUES (?,?,?,?)",
                    new Object[]{gid, description.getCaption(), description.getValue(), description.getIx()});
        }
    }

    /**
     * Returns the text built by getDescrFromDevice, or null when the chosen database has no table
     * z. It returns an empty string when neither source applies, for example when storage is
     * unmounted or the file is absent. If ExternalDB reports the gid but the shared database is
     * null, it falls through to the file.
     */
    public static String getDescr(Context context, int gid){
        Log.i("DESCRIPTIONS_INFO", String.format("getDescr(%d)", gid));
        setAvailability(context);
        ExternalDB externalDB = ExternalDB.getInstance(context);
        if (externalDB != null && externalDB.hasDrugDescription(context, gid)) {
            DB db = DB.getInstance(context);
            SQLiteDatabase database = db.getDb().getDb();
            if (database != null) {
                return getDescrFromDevice(context, gid, database);
            }
        }
        if (mExternalStorageAvailable) {
            File file = new File(databaseFilePath);

            if (file.exists()) {
                // Opened only after the exists check, so no empty file is created here, and closed
                // here on every return.
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databaseFilePath, null);
                try {
                    return getDescrFromDevice(context, gid, database);
                } finally {
                    database.close();
                }
            }
        }

        return "";
    }

    /**
     * The database it is given stays open; the shared instance taken from DB is used again later.
     */
    private static String getDescrFromDevice(Context context, int gid, SQLiteDatabase database) {
        setAvailability(context);

        String sql = "SELECT caption, value, ix FROM z WHERE gid=" + gid + " ORDER BY ix";
        StringBuilder descr = new StringBuilder();

        if (SqlUtils.isTableExists(database, "z")) {
            try (Cursor cursor = database.rawQuery(sql, null)) {
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // is skipped and an empty string is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Each row becomes one line. For example, caption "Dawka" and value "1 ml"
                    // give #z#0#Dawka#1 ml#x# followed by a newline. ix is only used for ordering.
                    descr.append("#z#0#").append(cursor.getString(0)).append("#").append(cursor.getString(1)).append("#x#\n");
                    cursor.moveToNext();
                }
            }

            return descr.toString();
        }

        return null;
    }

    /**
     * Returns the trimmed body on HTTP 200. It returns an empty string when the network is
     * unavailable, when the status is anything else, or when an IOException occurs.
     */
    public static String getDescrFromInternet(Context context, int gid){
        String descrInternetUrl = UpdateUtils.Application.getDescrFromInternetUrl(context, gid);
        Log.d("DRUG_DESCR", descrInternetUrl);
        String result = "";

        HttpsURLConnection urlConnection = null;

        try {
            if (Utils.isNetworkAvailable(context)) {
                URL url = new URL(descrInternetUrl);
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setRequestProperty("Content-Type","application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                StringBuilder sb = new StringBuilder();

                int status = urlConnection.getResponseCode();

                if (status == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line).append("\n");
                    }

                    br.close();

                    result = sb.toString();

                    // Lines are rejoined with \n, so trim drops the newline added after the last
                    // line along with any surrounding whitespace.
                    return result.trim();
                } else {
                    return result;
                }
            }
        } catch (IOException e) {
            // result is still empty at this point, so a failed request returns an empty string
            // after the error is reported with the gid and URL.
            Log.e("DescrError", e.getMessage(), e);
            HashMap<String, String> additionalData = new HashMap<>();
            additionalData.put("gid", String.valueOf(gid));
            additionalData.put("url", descrInternetUrl);
            SentryUtils.logSentryHttpError(context, e, "Pobieranie opisów", "Błąd pobierania opisów leków z internetu.", additionalData);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }

    @Override
    public void onResult(boolean success) {
        // Both paths are in the directory of the Context given to the constructor. The boolean
        // returned by renameTo or delete is only logged and does not change what happens next.
        File tempFile = new File(this.context.getExternalFilesDir(null), DESCRIPTIONS_DB_TEMP_NAME);
        File databaseFile = new File(this.context.getExternalFilesDir(null), DATABASE_NAME);

        Log.i("FILE_DESCR_INFO", tempFile.exists() + "");

        if (success) {
            Log.d("RENAME_SUCCESS", String.valueOf(tempFile.renameTo(databaseFile)));
        } else {
            Log.d("DELETE_SUCCESS", String.valueOf(tempFile.delete()));
        }
    }
}
