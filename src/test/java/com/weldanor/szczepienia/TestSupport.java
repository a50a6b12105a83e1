package com.weldanor.szczepienia;

import android.content.Context;
import android.preference.PreferenceManager;

import com.weldanor.stub.StubServer;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.embeded.DataBase;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.lang.reflect.Field;
import java.nio.file.Paths;

import javax.net.ssl.HttpsURLConnection;

/**
 * Shared steps of the tests: the app keeps its database handles in static singletons, which
 * outlive Robolectric's per-test application and files.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetDatabases() {
        clear(InternalDBHelper.class, "sInstance");
        clear(InternalDBHelper.class, "database");
        clear(ExternalDB.class, "instance");
        clear(DB.class, "instance");
        clear(DataBase.class, "instance");
    }

    /**
     * Starts the stand-in server, trusts it and points the app's base_url setting at it.
     */
    public static StubServer startStub(Context context) throws IOException, GeneralSecurityException {
        StubServer stub = StubServer.start(0, Paths.get("stubs/data"), Paths.get("src/main/assets/reference.sql"));
        HttpsURLConnection.setDefaultSSLSocketFactory(stub.clientSocketFactory());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("base_url", stub.baseUrl()).commit();
        return stub;
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
