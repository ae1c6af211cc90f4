/*
 * Drives the app's message and menu screens under Robolectric. Menu items must open
 * AboutUsActivity with an index and a matching web page, and share must send the store link. The
 * messaging service must turn notification messages, but not data-only ones, into notifications
 * whose tap reopens the splash with the message type, and it must save and broadcast a new token.
 * A splash type extra is then followed through MainActivity to AboutUsActivity, whose index must
 * match the menu's. Every test works on the one Robolectric application through the context field
 * and reaches activities through AppTest's start and follow.
 */
package com.solvebex.geometry;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.solvebex.geometry.database.SharedPreference;
import com.solvebex.geometry.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesScreensTest extends AppTest {
    static final String STORE_ADDRESS = "https://play.google.com/store/apps/details?id=com.solvebex.geometry";
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the AboutUsActivity that main started and checks its index extra; a missing extra
     * reads as 0, which fails every index used here. It then returns the URL that its WebView last
     * loaded, as Robolectric's WebView shadow records it.
     */
    String openedAddress(MainActivity main, int index) {
        AboutUsActivity aboutUs = follow(main, AboutUsActivity.class);
        assertEquals(index, aboutUs.getIntent().getIntExtra("index", 0));
        return shadowOf((WebView) aboutUs.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void aboutUsFeedbackAndOtherAppsShowTheirAddresses() {
        // Stored before MainActivity starts, so the third page must load exactly this address.
        SharedPreference.setPreference(context, SharedPreference.MORE_URL, "https://example.org/more");
        MainActivity main = start(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.action_about_us);
        // About us, feedback and other apps open with indexes 1, 2 and 3, in that order.
        assertEquals(context.getString(R.string.about_url), openedAddress(main, 1));
        shadowOf(main).clickMenuItem(R.id.action_feedback);
        assertEquals(context.getString(R.string.feedback_url), openedAddress(main, 2));
        shadowOf(main).clickMenuItem(R.id.action_other_apps);
        assertEquals("https://example.org/more", openedAddress(main, 3));
    }

    @Test
    public void shareSendsTheStoreAddress() {
        MainActivity main = start(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_ADDRESS));
    }

    @Test
    public void aPushMessageNotifiesAndItsTapOpensTheSplashWithItsType() {
        // create() runs the service's onCreate, as Android would before delivering a message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle dataOnly = new Bundle();
        dataOnly.putString("type", "more");
        // A message that holds only data (the type) must post nothing.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(0, shadowOf(notificationManager).getAllNotifications().size());

        // The copy keeps type=more, and the gcm.n.* keys add a notification part with title and
        // body, which is what makes the service notify.
        Bundle message = new Bundle(dataOnly);
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New formulas");
        message.putString("gcm.n.body", "Have a look");
        service.onMessageReceived(new RemoteMessage(message));
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("New formulas", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's PendingIntent is unwrapped through its shadow to the Intent that a
        // tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertClass(tap, SplashActivity.class);
        assertEquals("more", tap.getStringExtra("type"));

        message.putString("type", "feedback");
        service.onMessageReceived(new RemoteMessage(message));
        // Index 0 is read again, so this passes only when the first listed notification carries
        // the new type, feedback.
        notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("feedback", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("type"));
    }

    @Test
    public void aNewTokenIsStoredAndBroadcast() {
        // A one-slot array, because the anonymous receiver can capture only effectively final
        // locals but must hand a value back.
        String[] received = new String[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter("registrationComplete"));
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        // A broadcast sent with LocalBroadcastManager.sendBroadcast reaches receivers only through
        // the main looper, so pending work is run before received[0] is read.
        idle();
        // The token must land in the ah_firebase preferences under regId, as well as in the
        // broadcast's token extra.
        assertEquals("token-1", context.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        assertEquals("token-1", received[0]);
    }

    @Test
    public void aMessageTypeOpensFeedbackOrOtherAppsThroughTheSplash() {
        // Removes the active network, so each splash runs offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String[] types = {"feedback", "more"};
        for (int i = 0; i < 2; i++) {
            SplashActivity splash = start(SplashActivity.class, new Intent(context, SplashActivity.class).putExtra("type", types[i]));
            // Moves the main looper's clock past the splash's delay, so the splash starts
            // MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            MainActivity main = follow(splash, MainActivity.class);
            assertEquals(types[i], main.getIntent().getStringExtra("type"));
            // feedback (i = 0) must give index 2 and more (i = 1) must give index 3, the same
            // indexes that the feedback and other apps menu items give.
            assertEquals(i + 2, follow(main, AboutUsActivity.class).getIntent().getIntExtra("index", 0));
        }
    }

    @Test
    public void theSplashShowsItsFragmentAndTheParamsDialogItsLayout() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.splashFragment).getView().isShown());
        SelectParamsDialogActivity dialog = start(SelectParamsDialogActivity.class, null);
        // The params dialog must use a floating window, and its content frame must hold exactly
        // one view, the root of its layout.
        assertTrue(dialog.getWindow().isFloating());
        assertEquals(1, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildCount());
    }
}
