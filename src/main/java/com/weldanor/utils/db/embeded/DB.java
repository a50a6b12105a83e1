package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Queries on the reference database (see DataBase).
 */
public class DB {
    private static DB instance = null;

    private final DataBase dataBase;

    protected DB(Context context) {
        dataBase = DataBase.getInstance(context);
    }

    /**
     * The context of the first call builds the instance; later calls get the same one whatever
     * context they pass.
     */
    public static synchronized DB getInstance(Context context) {
        if (instance == null) {
            instance = new DB(context);
        }
        return instance;
    }

    public DataBase getDb() {
        return dataBase;
    }

    /**
     * The caller closes the cursor.
     */
    public Cursor execute(Context context, String sql) {
        // The context argument is not used; the query runs on the shared read-only handle.
        return dataBase.getDb().rawQuery(sql, null);
    }

    /**
     * The first column of the first row, or null when there is no row.
     */
    public String executeForString(Context context, String sql) {
        try (Cursor cursor = execute(context, sql)) {
            // Only the first row is read; any further rows are ignored.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The small advert (a Base64 PNG in table small_advert), or null when there is none.
     */
    public Bitmap getSmallAdvert(Context context) {
        String image = executeForString(context, "SELECT image FROM small_advert");
        if (image == null) {
            return null;
        }
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed text; decodeByteArray returns
        // null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The gids of the drugs listed first (a HashSet).
     */
    public Set<Integer> getSpecialGids(Context context) {
        // Duplicate gids collapse to one entry, and the set keeps no order.
        HashSet<Integer> gids = new HashSet<>();
        try (Cursor cursor = execute(context, "SELECT gid FROM special_gids")) {
            while (cursor.moveToNext()) {
                gids.add(cursor.getInt(0));
            }
        }
        return gids;
    }

    public ArrayList<PrivilegedCompaniesObject> getPrivilegedCompaniesFromDb(Context context) {
        // One object per row, duplicates included.
        ArrayList<PrivilegedCompaniesObject> companies = new ArrayList<>();
        try (Cursor cursor = execute(context, "SELECT name FROM privileged_companies")) {
            while (cursor.moveToNext()) {
                companies.add(new PrivilegedCompaniesObject(cursor.getString(0)));
            }
        }
        return companies;
    }
}
