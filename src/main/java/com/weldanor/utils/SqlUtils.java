/*
 * Checks sqlite_master for a table with the given name. The name is bound as a parameter, and
 * finding any row means the table exists.
 */
package com.weldanor.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqlUtils {

    public static boolean isTableExists(SQLiteDatabase database, String tableName) {
        try (Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName})) {
            return cursor.moveToFirst();
        }
    }
}
