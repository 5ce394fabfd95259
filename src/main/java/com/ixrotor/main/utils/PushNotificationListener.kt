/*
 * Handles push notification clicks and arrivals: every click payload is logged for analytics, web
 * notifications open their URL through an ACTION_VIEW intent, other types use the base handling,
 * and each received notification is announced on the default EventBus.
 */
package com.ixrotor.main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ixrotor.main.notifications.NotificationsStability
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.moengage.pushbase.push.PushMessageListener
import org.greenrobot.eventbus.EventBus

class PushNotificationListener(val firebaseEventsRepository: AnalyticsEventLogger) : PushMessageListener() {
    override fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        val notificationType = payload.getString("gcm_notificationType")
        firebaseEventsRepository.logNotificationsPayload(payload)
        if ("gcm_webNotification" == notificationType) {
            // A missing or empty URL means the click opens nothing, yet it is still reported as
            // handled.
            val webUrl = payload.getString("gcm_webUrl")?.takeIf { it.isNotEmpty() }
            webUrl?.let {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(webUrl.trim())
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
        } else {
            super.onNotificationClick(activity,payload)
        }
        return true
    }

    override fun onNotificationReceived(context: Context, payload: Bundle) {
        super.onNotificationReceived(context, payload)
        EventBus.getDefault().post(NotificationsStability())
    }
}
