/*
 * Stores and reads string values in the private preferences file named by PREF_NAME, through
 * static methods that take any Context. The other constants are key names.
 */
package com.solvebex.geometry.database;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    public static final String PREF_NAME = "Geometry";
    public static final String PURCHASE_DATE = "purchase_date";
    public static final String ABOUT_URL = "ABOUT_URL";
    public static final String MORE_URL = "MORE_URL";
    public static final String FEEDBACK_URL = "FEEDBACK_URL";
    public static final String KEY_TIMER = "key_timer";
    public static final String KEY_PRESS = "key_press";

    public static void setPreference(Context context, String key, String value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edPrefs = pref.edit();
            edPrefs.putString(key, value);
            // apply queues the disk write and returns before it is saved; a read right afterwards
            // still sees the new value.
            edPrefs.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        String value = "";
        try {
            SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // A missing key returns defaultValue; if an exception is caught instead, the result is
            // the empty string set above.
            value = pref.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
