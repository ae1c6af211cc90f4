package com.solvebex.geometry;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.solvebex.geometry.database.SharedPreference;
import com.solvebex.geometry.server.SubscriptionServer;
import com.solvebex.geometry.util.IabHelper;
import com.solvebex.geometry.util.Inventory;
import com.solvebex.geometry.utils.HttpHandler;
import com.solvebex.geometry.utils.LocaleHelper;
import com.solvebex.geometry.utils.Utils;
import com.solvebex.geometry.utils.WebFields;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends AppTest {
    static final String SKU = "com.solvebex.geometry.buttonclick";
    SubscriptionServer server;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port. The static WebFields URLs are rewritten for this test's
        // server, so every request from here on goes to it.
        server = new SubscriptionServer(0);
        WebFields.GET_DATA = server.getUrl() + "get_data?";
        WebFields.SET_DATA = server.getUrl() + "set_data?";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the same device id and package name pair that the app's requests carry, so set_data
     * and get_data here reach the entry the app reads.
     */
    String query() {
        return WebFields.DEVICE_ID + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + "&" + WebFields.PACKAGE_NAME + context.getPackageName();
    }

    JSONObject serverData() throws Exception {
        return new JSONObject(new HttpHandler().makeServiceCall(WebFields.GET_DATA + query()));
    }

    String purchaseDate() {
        // An empty string means no date is stored.
        return SharedPreference.getPreference(context, SharedPreference.PURCHASE_DATE, "");
    }

    /** Starts the launcher, lets the splash's 2000 ms pass and opens the MainActivity it asks for. */
    MainActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        // Nothing may start before 2000 ms; the last 100 ms must then start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Clears the log so that adLoaded sees only the ad loads of activities started from here
        // on.
        ShadowLog.clear();
        return follow(splash, MainActivity.class);
    }

    static boolean adLoaded() {
        return !ShadowLog.getLogsForTag("AdView").isEmpty();
    }

    @Test
    public void launchOnlineWithNoPurchaseOnTheServerStoresYesterdayAndShowsAds() {
        MainActivity main = launch();
        // With no entry on the server, the launch stores yesterday, a date that counts as no
        // purchase, and ads load on the main screen and again in the quiz.
        assertEquals(Utils.getYesterDay("yyyy-MM-dd"), purchaseDate());
        assertEquals("en", new LocaleHelper(context).getLocale());
        assertTrue(adLoaded());
        ShadowLog.clear();
        main.findViewById(R.id.tv_quiz).performClick();
        follow(main, QuizActivity.class);
        assertTrue(adLoaded());
    }

    @Test
    public void launchOnlineWithAPurchaseOnTheServerStoresItsDateAndHidesAds() throws Exception {
        // Seeds the server with a future date for this device before the launch asks for it.
        new HttpHandler().makeServiceCall(WebFields.SET_DATA + query() + "&" + WebFields.PURCHASE_DATE + "2099-01-31");
        launch();
        assertEquals("2099-01-31", purchaseDate());
        assertFalse(adLoaded());
    }

    @Test
    public void launchOfflineMakesNoRequestAndKeepsTheStoredDate() throws Exception {
        new HttpHandler().makeServiceCall(WebFields.SET_DATA + query() + "&" + WebFields.PURCHASE_DATE + "2099-01-31");
        SharedPreference.setPreference(context, SharedPreference.PURCHASE_DATE, "2098-05-01");
        // The server holds 2099-01-31 but the device is offline, so the stored 2098-05-01 must
        // survive, showing that no request was made.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertEquals("2098-05-01", purchaseDate());
    }

    @Test
    public void unpaidSubscriptionFailsAndStoresNothing() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.action_subscription);
        idle();
        assertEquals("", purchaseDate());
        assertEquals("0", serverData().getString("status"));
        assertTrue(Utils.compareDateForSubscribe(context));
    }

    @Test
    public void paidSubscriptionIsConsumedStoredAndSentThenAdsStop() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Makes only the next purchase succeed.
        IabHelper.setNextPurchasePaid(true);
        shadowOf(main).clickMenuItem(R.id.action_subscription);
        idle();
        // The date that Utils.getPurchaseDate gives is the one the app must store and send to the
        // server.
        String yearAhead = Utils.getPurchaseDate("yyyy-MM-dd");
        assertEquals(yearAhead, purchaseDate());
        Inventory[] inventory = new Inventory[1];
        main.billingHelper.queryInventoryAsync((result, owned) -> inventory[0] = owned);
        assertNull(inventory[0].getPurchase(SKU));
        assertEquals(yearAhead, serverData().getString("purchase_date"));

        // A new launch reads the server's date back, keeps it and loads no ads. It then refuses a
        // second purchase with a toast.
        MainActivity next = launch();
        assertEquals(yearAhead, purchaseDate());
        assertFalse(adLoaded());
        shadowOf(next).clickMenuItem(R.id.action_subscription);
        assertEquals("Already purchased!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyADateFromTodayOnIsAPurchase() {
        // Each of these must count as no purchase: an empty string, another format, month 13 and
        // yesterday. Month 13 would become January 2100, a future date, if the date were parsed
        // leniently.
        String[] noPurchase = {"", "31/12/2099", "2099-13-01", Utils.getYesterDay("yyyy-MM-dd")};
        for (String date : noPurchase) {
            SharedPreference.setPreference(context, SharedPreference.PURCHASE_DATE, date);
            assertTrue(date, Utils.compareDateForSubscribe(context));
        }
        // Today's date in the stored format counts as a purchase.
        SharedPreference.setPreference(context, SharedPreference.PURCHASE_DATE, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertFalse(Utils.compareDateForSubscribe(context));
    }
}
