/*
 * Static helpers for device size, the keyboard, connectivity and updating the reference database.
 * doUpdate checks connectivity on the calling thread, then on a background thread reads the server
 * version, records the time of the check and installs the script when the server is newer. The
 * result goes back through a main-thread Handler. isUpdateIntervalPassed reads the time that
 * doUpdate records, which lets callers limit checks to one per day.
 */
package com.weldanor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.db.embeded.DataBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

public class Utils {
    /**
     * Locale used when formatting HTTP error messages.
     */
    public static final Locale PL = new Locale("pl", "PL");

    /**
     * Time of the last answer of the server to the update check, in the default preferences.
     */
    private static final String LAST_UPDATE_CHECK = "LAST_UPDATE_CHECK";

    public static boolean isAndroidVersionOrHigher(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * A tablet has at least 600dp on its shorter side.
     */
    public static boolean isTablet(Context context) {
        // For example, 600dp counts as a tablet and 599dp does not.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * A 7-inch tablet: at least 600dp but less than 720dp on its shorter side.
     */
    public static boolean isSmallTablet(Context context) {
        // 720dp and above counts as a large tablet, so it is excluded here.
        return isTablet(context) && context.getResources().getConfiguration().smallestScreenWidthDp < 720;
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard regardless of how it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network both yield false.
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the last update check done by doUpdate is more than a day old, or there was none.
     */
    public static boolean isUpdateIntervalPassed(Context context) {
        // The default of 0 means no check yet, so the difference always exceeds a day.
        long lastCheck = PreferenceManager.getDefaultSharedPreferences(context).getLong(LAST_UPDATE_CHECK, 0);
        // The comparison is strict: exactly 24 hours after the last check still counts as not
        // passed.
        return System.currentTimeMillis() - lastCheck > DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Brings the reference database to the server's version: asks <base>db/version off the main
     * thread and, when it is newer than the installed one, installs <base>db/reference.sql and
     * notifies VersionUtils.versionObservable. The user is told the result in a toast.
     */
    public static void doUpdate(Context context) {
        // Without a network only a toast is shown, and no thread is started.
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.TurnOnInternetToUpdateDb, Toast.LENGTH_LONG).show();
            return;
        }
        // The application context lets the thread run without holding the caller's activity.
        final Context appContext = context.getApplicationContext();
        // The toast and the observer must run on the main thread, so the result is posted through
        // this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final String baseUrl = UpdateUtils.getBaseUrl(appContext);
        new Thread(() -> {
            int message;
            boolean updated = false;
            try {
                // download ends each line with a newline, so a body of "12" arrives as "12\n" and
                // needs trim. A non-numeric body throws NumberFormatException, which is caught
                // below.
                int serverVersion = Integer.parseInt(download(baseUrl + "db/version").trim());
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                // The time is stored only after a valid version is read, so a failed check leaves
                // the interval passed.
                editor.putLong(LAST_UPDATE_CHECK, System.currentTimeMillis()).apply();
                DataBase dataBase = DataBase.getInstance(appContext);
                // Only a strictly newer server version installs; an equal one reports the database
                // as up to date.
                if (serverVersion > dataBase.getVersion(appContext)) {
                    HttpsURLConnection connection = open(baseUrl + "db/reference.sql");
                    // The stream is closed before the connection is disconnected in the finally
                    // block.
                    try (InputStream script = connection.getInputStream()) {
                        dataBase.install(script);
                    } finally {
                        connection.disconnect();
                    }
                    updated = true;
                    message = R.string.DbUpdated;
                } else {
                    message = R.string.databaseActual;
                }
            } catch (IOException | RuntimeException e) {
                HashMap<String, String> additionalData = new HashMap<>();
                additionalData.put("url", baseUrl);
                SentryUtils.logSentryHttpError(appContext, e, "Aktualizacja bazy", "Błąd aktualizacji bazy danych.", additionalData);
                message = R.string.updatingError;
            }
            final boolean notify = updated;
            final int text = message;
            mainHandler.post(() -> {
                // The observer is notified only after an install, and only when one is registered.
                if (notify && VersionUtils.versionObservable != null) {
                    VersionUtils.versionObservable.versionChanged();
                }
                Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
            });
        }).start();
    }

    /**
     * Opens a GET connection; an answer other than 200 throws IOException.
     */
    private static HttpsURLConnection open(String address) throws IOException {
        // The cast requires an https address; any other scheme throws ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("GET");
        // getResponseCode sends the request and waits for the status.
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            // The connection is closed before throwing, so the caller receives no open connection
            // on failure.
            throw new IOException(String.format(PL, "HTTP %d for %s", status, address));
        }
        return connection;
    }

    /**
     * Reads the body as UTF-8 line by line, adding '\n' after every line, the last one included.
     */
    private static String download(String address) throws IOException {
        HttpsURLConnection connection = open(address);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            return text.toString();
        } finally {
            connection.disconnect();
        }
    }
}
