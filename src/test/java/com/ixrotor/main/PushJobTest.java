package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixrotor.main.service.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A push message of the app's own: with a title, a body and a page to open it shows a
 * notification that opens that page with the message's values; one without a page shows nothing.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushJobTest {

    @Test
    public void aPushWithAPageShowsANotificationThatOpensItAndOneWithoutShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Map<String, String> noPage = new HashMap<>();
        noPage.put("campaign", "spring");
        service.onMessageReceived(new RemoteMessage(noPage, new RemoteMessage.Notification("New listings", "Homes in Maadi")));
        assertTrue("a push without a page showed a notification", shadowOf(manager).getAllNotifications().isEmpty());

        Map<String, String> data = new HashMap<>();
        data.put(FirebaseMessagingService.URL_TO_LAUNCH, "https://www.example.com/for-sale/apartments/cairo/");
        data.put("campaign", "spring");
        service.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("New listings", "Homes in Maadi")));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("the push shows no notification", 1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New listings", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Homes in Maadi", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://www.example.com/for-sale/apartments/cairo/", opens.getDataString());
        assertEquals("the message's values do not reach the opened page", "spring", opens.getStringExtra("campaign"));

        // a later push to the same page opens it with its own values, not the first push's
        Map<String, String> laterData = new HashMap<>();
        laterData.put(FirebaseMessagingService.URL_TO_LAUNCH, "https://www.example.com/for-sale/apartments/cairo/");
        laterData.put("campaign", "summer");
        service.onMessageReceived(new RemoteMessage(laterData, new RemoteMessage.Notification("New listings", "More homes in Maadi")));
        Notification laterNotification = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "More homes in Maadi".equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().get();
        Intent later = shadowOf(laterNotification.contentIntent).getSavedIntent();
        assertEquals("the later push opens the page with the first push's values", "summer", later.getStringExtra("campaign"));
    }
}
