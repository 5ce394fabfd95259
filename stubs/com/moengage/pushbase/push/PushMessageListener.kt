// Stands in for com.moengage.pushbase.push.PushMessageListener (MoEngage SDK, not served): default handling opens nothing.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle

public open class PushMessageListener {

    public open fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        return false
    }

    public open fun onNotificationReceived(context: Context, payload: Bundle) {
    }
}
