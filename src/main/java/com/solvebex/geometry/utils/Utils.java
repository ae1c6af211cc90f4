/*
 * Static helpers for analytics, connectivity and the dates used by the subscription check. The two
 * date builders shift today's date by a Calendar field and format the result.
 * compareDateForSubscribe parses the stored purchase date with the yyyy-MM-dd pattern and compares
 * it with today.
 */
package com.solvebex.geometry.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvebex.geometry.database.SharedPreference;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Reports the screen now shown to Firebase Analytics.
     */
    public static void firebaseAnalysis(Activity activity, String screenName) {
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network this is false, and it is also false for a network that exists but
        // is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The day up to which a purchase made today holds: one year from today. Dates are written with
     * English digits whatever language the app shows.
     */
    public static String getPurchaseDate(String format) {
        return dateFromToday(Calendar.YEAR, 1, format);
    }

    public static String getYesterDay(String format) {
        return dateFromToday(Calendar.DATE, -1, format);
    }

    static String dateFromToday(int field, int amount, String format) {
        Calendar calendar = Calendar.getInstance();
        // add carries into larger fields, so one day back from the first of a month gives the last
        // day of the month before.
        calendar.add(field, amount);
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * True (ads shown, purchase offered) while no purchase_date is stored, the stored one can't be
     * read, or it is before today; false while it is today or later.
     */
    public static boolean compareDateForSubscribe(Context context) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Strict parsing rejects impossible days instead of rolling them into the next month.
        dateFormat.setLenient(false);
        try {
            Date purchaseDate = dateFormat.parse(SharedPreference.getPreference(context, SharedPreference.PURCHASE_DATE, ""));
            // Today is formatted and parsed back to drop the time of day. A stored date equal to
            // today is therefore not before it and gives false, while yesterday's date gives true.
            Date today = dateFormat.parse(dateFormat.format(new Date()));
            return purchaseDate.before(today);
        } catch (ParseException e) {
            return true;
        }
    }
}
