/*
 * Treats any emission from the role update, whatever its value, as success: it sets RESULT_OK and
 * finishes.
 */
package com.ixrotor.main.views.activities

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer

class RoleUpdateObserver(private var activity: RoleConfirmationActivity) : Observer<Any?> {

	override fun onChanged(o: Any?) {
		activity.setResult(Activity.RESULT_OK, Intent())
		activity.finish()
	}
}
