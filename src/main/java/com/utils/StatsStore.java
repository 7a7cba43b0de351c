/*
 * Reads and writes the stats table of the database opened through DataHelper. insert turns a
 * string map into one row, and getAll reads every row back as a map from column name to string, in
 * the order the query returns them.
 */
package com.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The days a daily reward was collected: rows of day, month, year and dayOfYear, as strings.
 */
public class StatsStore {

    private final DataHelper dataHelper;

    public StatsStore(Context context) {
        dataHelper = new DataHelper(context);
    }

    /** Every row, each a map from column to value. */
    public ArrayList<HashMap<String, String>> getAll() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        // Reads all columns with no filter or order; an empty table gives an empty list.
        Cursor cursor = dataHelper.getReadableDatabase().query("stats", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // Every value is read with getString, so a number stored in a column comes back as
                // its text.
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    /** Adds a row; the map's keys are the columns (see ScreenScaler's dayKey etc.). */
    public void insert(HashMap<String, String> row) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, String> entry : row.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        // Opens the writable database on each call and ignores the row id that insert returns.
        dataHelper.getWritableDatabase().insert("stats", null, values);
    }
}
