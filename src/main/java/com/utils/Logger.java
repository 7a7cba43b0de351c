/*
 * Thin wrappers over android.util.Log that fix one tag, so all app messages filter together; log
 * writes at verbose level.
 */
package com.utils;

import android.util.Log;

/**
 * The app's log, under the tag "PusoyDos".
 */
public class Logger {

    private static final String TAG = "PusoyDos";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }
}
