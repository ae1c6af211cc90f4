/*
 * Stores and reads the app's language choice in the "Locale" preference file. Every instance opens
 * that file by name, so a value saved through one instance is seen by any other.
 */
package com.solvebex.geometry.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen language code ("en", "ar", ...) and its Constants language id in private
 * preferences.
 */
public class LocaleHelper {
    private static final String PREF_NAME = "Locale";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_LANGUAGE_ID = "language_id";
    SharedPreferences pref;

    public LocaleHelper(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveLocale(String code, int id) {
        // Both keys go in one edit, so the code and the id are written together, and commit writes
        // them at once rather than in the background.
        pref.edit().putString(KEY_LOCALE, code).putInt(KEY_LANGUAGE_ID, id).commit();
    }

    /**
     * Returns null until a locale is saved.
     */
    public String getLocale() {
        return pref.getString(KEY_LOCALE, null);
    }

    /**
     * Returns Constants.ID_ENGLISH until a locale is saved.
     */
    public int getLanguageId() {
        return pref.getInt(KEY_LANGUAGE_ID, Constants.ID_ENGLISH);
    }
}
