/*
 * Handles Firebase Cloud Messaging callbacks. For each incoming message it takes the
 * notification's title and body and the "type" data entry, then posts a system notification whose
 * tap opens SplashActivity with that type. For each new registration token it logs the token,
 * saves it in the "ah_firebase" preferences under "regId", and sends it in an app-local
 * "registrationComplete" broadcast.
 */
package com.solvebex.geometry.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.solvebex.geometry.R;
import com.solvebex.geometry.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Builds and posts one notification; type reaches SplashActivity as the "type" extra.
     */
    private void handleDataMessage(String title, String body, String type) {

        Intent resultIntent = new Intent(this, SplashActivity.class);
        // With CLEAR_TOP, any activities above an existing SplashActivity in the task are finished
        // instead of stacking another copy on top.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("type", type);
        // Request code 0 with FLAG_ONE_SHOT: the tap intent can be sent only once. FLAG_UPDATE_CURRENT
        // gives a still unsent one this message's type.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The builder and the Oreo-and-later channel use this same id. On those versions a
        // notification whose channel id has no matching channel is not shown.
        String CHANNEL_ID = "spellhero-english";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.app_icon6)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon6))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setChannelId(CHANNEL_ID)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is named after this message's title. It is created on every call, and an
            // id that already exists does not produce a second channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, title,NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Every notification uses id 0, so a new message replaces the one already shown instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * commit() writes to storage synchronously before returning; its boolean result is ignored.
     */
    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // A data-only message has no notification part, so getNotification() returns null. The
            // exception is caught below and nothing is posted.
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            Map<String, String> data = remoteMessage.getData();
            // If the payload has no "type" key this is null, and SplashActivity then gets a null
            // extra.
            String type = data.get("type");
            handleDataMessage(title, body, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is logged at error level so it shows up under the "Token" tag.
        Log.e("Token", token);
        storeRegIdInPref(token);
        // Only receivers in this app registered for the "registrationComplete" action get this,
        // with the token as the "token" extra.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
