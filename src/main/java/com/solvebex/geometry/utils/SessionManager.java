/*
 * Saves and reads how many decimal places results use, in the "Session" preference file.
 */
package com.solvebex.geometry.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the decimal-places setting in private preferences.
 */
public class SessionManager {
    private static final String PREF_NAME = "Session";
    private static final String KEY_DECIMAL_COUNT = "decimal_count";
    private static final int DEFAULT_DECIMAL_COUNT = 2;
    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveDecimalCount(int count) {
        // commit writes at once, so a SessionManager that reads right afterwards sees the new
        // count.
        pref.edit().putInt(KEY_DECIMAL_COUNT, count).commit();
    }

    public int getDecimalCount() {
        // When nothing has been saved, this returns 2.
        return pref.getInt(KEY_DECIMAL_COUNT, DEFAULT_DECIMAL_COUNT);
    }
}
