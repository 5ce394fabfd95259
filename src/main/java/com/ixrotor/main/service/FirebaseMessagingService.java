/*
 * Receives Firebase Cloud Messaging messages, shows a notification that opens a URL from the data
 * payload, and registers refreshed push tokens. onMessageReceived first passes attribution
 * messages to PushEventHandler and drops messages carrying af-uinstall-tracking. It then builds a
 * VIEW intent only when the data payload, the notification title and body, and url_to_launch are
 * all present. createAndShowNotification wraps that intent in a PendingIntent and showNotification
 * posts it on a single channel, with one static counter supplying both the PendingIntent request
 * code and the notification ID.
 */
package com.ixrotor.main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.talrinia.common.util.Logger;
import com.talrinia.pm.R;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import attribution.AttributionChecker;
import push.PushEventHandler;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static String TAG = "Firebase:";
    private static String CHANNEL_ID = "channel_1";

    /**
     * Static and shared by every call in the process, starting from 0, so the first value handed
     * out is 1; each shown notification draws two values.
     */
    private static final AtomicInteger notificationIdGenerator = new AtomicInteger(0);


    /**
     * Data-payload key whose value becomes the launch intent's URI.
     */
    public static final String URL_TO_LAUNCH = "url_to_launch";


    /**
     * Notification channels exist only on API 26 and later, so older versions create nothing; this
     * runs before every notification so the channel exists when the notification is posted.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(com.bayut.bayuteg.R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel;
            channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Copies every payload entry onto the intent as string extras and removes each entry from the
     * map as it goes, leaving the map empty; a null intent or map makes it do nothing.
     */
    private void putExtrasOnIntent(Intent intent, Map<String, String> extras) {
        if (intent != null && extras != null) {
            Iterator iterator = extras.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                intent.putExtra(entry.getKey().toString(), entry.getValue().toString());
                iterator.remove();
            }
        }
    }

    /**
     * High priority applies on versions before API 26; on later ones the channel's default
     * importance governs instead.
     */
    private void showNotification(String title, String body, PendingIntent pendingIntent) {
        createNotificationChannel();


        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(com.bayut.bayuteg.R.drawable.ic_notification_small)// notification icon
                .setContentTitle(title) // main title
                .setContentText(body) // message content
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setColor(getResources().getColor(com.bayut.bayuteg.R.color.color_green))
                .setPriority(NotificationCompat.PRIORITY_HIGH);  // high priority

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // This is the second counter value per notification, e.g. the first notification gets
        // request code 1 in createAndShowNotification and ID 2 here, so each notification gets its
        // own ID and none replaces an earlier one.
        int generatedNotificationID = notificationIdGenerator.incrementAndGet();

        // pass notification builder to manager object
        notificationManager.notify(generatedNotificationID, builder.build());
    }

    public void createAndShowNotification(String title, String body, Intent intent) {
        try {
            // setFlags replaces any flags already on the intent, leaving only
            // FLAG_ACTIVITY_CLEAR_TOP.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Each pending intent gets its own request code so it keeps its own extras.
            showNotification(title, body,
                    PendingIntent.getActivity(this, notificationIdGenerator.incrementAndGet(), intent, PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception ex) {
            // Any failure while building or posting the notification, including a null intent, is
            // logged to Crashlytics instead of propagating.
            Logger.logCrashlyticsException(ex);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Attribution messages are handed to PushEventHandler without returning, so they still go
        // through the notification checks below.
        if (AttributionChecker.getInstance().isAttributionMessage(remoteMessage.getData())) {

            PushEventHandler.getInstance().handlePushMessage(getApplicationContext(), remoteMessage.getData());

        } else if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
            return;
        }

        // Each check below returns silently, so no data, no notification part, an empty title or
        // body, or an empty url_to_launch means nothing is shown.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            Logger.d(TAG, "Message data payload: " + data);

            // Read here, before putExtrasOnIntent empties the data map.
            String urlToLaunch = data.get(URL_TO_LAUNCH);
            Logger.d(TAG, "Received url to launch: " + urlToLaunch);

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null) return;

            String notificationTitle = notification.getTitle();
            String notificationBody = notification.getBody();

            if (TextUtils.isEmpty(notificationTitle) || TextUtils.isEmpty(notificationBody))
                return;

            if (TextUtils.isEmpty(urlToLaunch)) return;

            Intent launchIntent = new Intent();
            putExtrasOnIntent(launchIntent, data);

            launchIntent.setAction(Intent.ACTION_VIEW);
            // The URL from the payload becomes the intent's data, so the VIEW action opens
            // whatever handles that URI.
            launchIntent.setData(Uri.parse(urlToLaunch));

            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            createAndShowNotification(notificationTitle, notificationBody, launchIntent);
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.d("FCM_Token", token);


        // Each refreshed token is passed on for registration before the superclass handler runs.
        PushEventHandler.getInstance().registerPushToken(getApplicationContext(), token);

        super.onNewToken(token);
    }
}
