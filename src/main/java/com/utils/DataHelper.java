/*
 * Opens pusoydos.db at version 1 and creates the stats and user_params tables on first open.
 * getUserParams reads back the name and value rows for one user key into a map.
 */
package com.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * The app's database: the days a daily reward was collected (StatsStore) and each user's
 * stored params.
 */
public class DataHelper extends SQLiteOpenHelper {

    public DataHelper(Context context) {
        super(context, "pusoydos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE stats (day TEXT, month TEXT, year TEXT, dayOfYear TEXT)");
        db.execSQL("CREATE TABLE user_params (user_key TEXT, name TEXT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The params stored for a user, by name.
     */
    public HashMap<String, String> getUserParams(String userKey) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The key is bound through ?, so it is passed as a value and never as SQL text.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT name, value FROM user_params WHERE user_key = ?", new String[] {userKey});
        while (cursor.moveToNext()) {
            // If a name appears twice for a key, the later row returned overwrites the earlier one
            // in the map.
            params.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        // An unknown key gives an empty map, never null.
        return params;
    }
}
