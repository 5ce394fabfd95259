/*
 * Keeps a master switch in step with the system-wide notification permission and stores a
 * per-category on/off state from a list of switches. initUi and onStart read
 * NotificationManagerCompat to set the switch, the list dimming, the label and the adapter. When
 * the permission is off, they also unsubscribe the device from push. Tapping the switch only opens
 * a bottom sheet, and dismissing that sheet flips the switch back. onStart closes any open sheet
 * without that flip, so returning from system settings shows the real state.
 */
package com.ixrotor.main.views.activities

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.adapterviewholder.NotificationCenterAdapter
import com.ixrotor.main.interfaces.NotificationSwitchListener
import com.ixrotor.main.utils.MoEngageUtils
import com.ixrotor.main.viewmodels.NotificationSettingsViewModel
import com.ixrotor.main.views.bottomsheets.EnableNotificationsBottomSheet
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum

open class NotificationCenterActivity : BaseActivity<NotificationSettingsViewModel, ViewDataBinding>(), NotificationSwitchListener, DialogInterface.OnDismissListener {

	private lateinit var ivBack: ImageView
	lateinit var allNotificationSwitch: SwitchCompat
	lateinit var notificationCenterItemsList: RecyclerView
	lateinit var adapter: NotificationCenterAdapter
	lateinit var masterToggleTextView: AppCompatTextView

	/**
	 * Set by openNotificationSettingsBottomSheet. onStart removes its dismiss listener before
	 * dismissing it so that onDismiss does not invert the freshly synced switch.
	 */
	protected var notificationBottomSheet: EnableNotificationsBottomSheet? = null

	private val notificationViewModel: NotificationSettingsViewModel
		get() = viewModel

	companion object {
		/**
		 * Status values for analytics and MoEngage attributes; ALL is the key used for
		 * master-switch toggle events.
		 */
		private const val ON = "on"
		private const val OFF = "off"
		private const val ALL = "all"
	}

	/**
	 * Also fires on programmatic isChecked changes, which is why onDismiss and onStart detach it
	 * before setting the switch. The logged status is the system permission, not isChecked.
	 */
	private val notificationCenterOnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
		notificationViewModel.logToggleNotificationCenterEvent(ALL, if (areNotificationsEnabledFromSettings()) ON else OFF)
		openNotificationSettingsBottomSheet(isChecked)
	}

	override fun getLayoutRes(): Int  = R.layout.activity_notification_center

	override fun getViewModel(): Class<out NotificationSettingsViewModel> = NotificationSettingsViewModel::class.java

	private fun initUi(){
		ivBack = findViewById(com.talrinia.login.R.id.iv_back)
		ivBack.setOnClickListener { onBackPressed() }
		allNotificationSwitch = findViewById(R.id.all_notification_switch)
		masterToggleTextView = findViewById(com.talrinia.pm.R.id.turn_off_notification_text)
		notificationCenterItemsList = findViewById(R.id.notification_center_items_list)

		// Items are built for the current permission, and the adapter keeps that flag so onStart
		// can later tell whether the permission changed.
		adapter = NotificationCenterAdapter(notificationViewModel.getNotificationCenterItems(this,
			areNotificationsEnabledFromSettings()), areNotificationsEnabledFromSettings(), this)
		notificationCenterItemsList.adapter = adapter

		notificationCenterItemsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		// Set before the listener is attached below, so this initial value opens no sheet.
		allNotificationSwitch.isChecked = areNotificationsEnabledFromSettings()

		if (!allNotificationSwitch.isChecked) {
			notificationCenterItemsList.alpha = 0.5f
			unsubscribeToPushNotifications()
			masterToggleTextView.text = getString(R.string.turn_on_all_notifications)
		} else {
			notificationCenterItemsList.alpha = 1f
			masterToggleTextView.text = getString(R.string.turn_off_all_notifications)
		}
		allNotificationSwitch.setOnCheckedChangeListener(notificationCenterOnCheckedChangeListener)

		// Logged on every onCreate, including recreation after a configuration change.
		logViewNotificationCenterEvent()
		notificationViewModel.logToggleNotificationCenterEvent(ALL, if (areNotificationsEnabledFromSettings()) ON else OFF)
	}

	private fun logViewNotificationCenterEvent() {
		notificationViewModel.logViewNotificationCenterEvent()
	}

	protected fun areNotificationsEnabledFromSettings(): Boolean {
		return NotificationManagerCompat.from(this).areNotificationsEnabled()
	}

	override fun getFirebaseScreenName(): String {
		return PageNamesEnum.NOTIFICATION_CENTER.value
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initUi()
	}

	/**
	 * The switch moved when it was tapped, so a dismissed sheet puts it back. For example, a tap
	 * on an unchecked switch checks it and opens the sheet; dismissing the sheet unchecks it
	 * again.
	 */
	override fun onDismiss(dialogInterface: DialogInterface?) {
		allNotificationSwitch.setOnCheckedChangeListener(null)
		// Flips the switch back without notifying the listener.
		allNotificationSwitch.isChecked = !(allNotificationSwitch.isChecked)
		allNotificationSwitch.setOnCheckedChangeListener(notificationCenterOnCheckedChangeListener)
	}

	override fun onStart() {
		super.onStart()
		// Dropping the dismiss listener first stops onDismiss from inverting the switch, which is
		// then read from system settings.
		notificationBottomSheet?.setOnDismissListener(null)
		notificationBottomSheet?.dismiss()
		allNotificationSwitch.setOnCheckedChangeListener(null)

		allNotificationSwitch.isChecked = areNotificationsEnabledFromSettings()

		if (!allNotificationSwitch.isChecked) {
			notificationCenterItemsList.alpha = 0.5f
			unsubscribeToPushNotifications()
			// Unlike initUi, onStart also unsubscribes from all MoEngage notifications when the
			// permission is off.
			notificationViewModel.unsubscribeToAllMoEngageNotifications(this)
			masterToggleTextView.text = getString(R.string.turn_on_all_notifications)
		} else {
			notificationCenterItemsList.alpha = 1f
			masterToggleTextView.text = getString(R.string.turn_off_all_notifications)
		}

		// For example, if the adapter was built with true and the user disabled notifications in
		// system settings, this pushes false to it.
		if(adapter.allNotificationsEnabled != areNotificationsEnabledFromSettings()) {
			adapter.turnOnAllNotifications(areNotificationsEnabledFromSettings())
		}

		// Written on every start, whether or not the permission changed.
		notificationViewModel.setIsSubscribedToMoEngage(this, areNotificationsEnabledFromSettings())
		allNotificationSwitch.setOnCheckedChangeListener(notificationCenterOnCheckedChangeListener)
	}

	/**
	 * The title maps to a key that serves as the preference file name, the MoEngage attribute and
	 * the analytics key.
	 */
	override fun onSwitchToggled(title: String, isSwitchPressed: Boolean, isOn: Boolean) {
		val sharedPreferenceKey = notificationViewModel.getSharedPreferenceKey(title, this)
		val sharedPreferences = getSharedPreferences(sharedPreferenceKey, Context.MODE_PRIVATE)
		notificationViewModel.saveNotificationSwitchState(sharedPreferenceKey, isOn, sharedPreferences)

		val status = if (isOn) ON else OFF

		MoEngageUtils.setCustomAttributesForMoEngageNotifications(this, status, sharedPreferenceKey)

		// Only the recommended-properties category also subscribes or unsubscribes the device from
		// push.
		if(title == this.getString(R.string.STR_RECOMMENDED_PROPERTIES_MORE)){
			notificationViewModel.setRecommenderNotificationEnabled(isOn)
			if(isOn){
				subscribeToPushNotifications()
			}
			else{
				unsubscribeToPushNotifications()
			}
		}

		// Calls with isSwitchPressed false still persist the state and set attributes, but are not
		// logged.
		if (isSwitchPressed) {
			notificationViewModel.logToggleNotificationCenterEvent(sharedPreferenceKey, status)
		}
	}

	/* Opens the notification settings bottom sheet and listens for its dismissal */
	protected open fun openNotificationSettingsBottomSheet(isChecked: Boolean) {
		// A new sheet replaces the reference on each tap and receives the switch's post-tap state.
		notificationBottomSheet = EnableNotificationsBottomSheet(this, com.talrinia.login.R.style.bottomSheetDialogFragmentTheme, isChecked)
		notificationBottomSheet?.show()
		notificationBottomSheet?.setOnDismissListener(this)
	}

	/**
	 * Only sets the category's MoEngage attribute; it saves no preference and logs nothing.
	 */
	override fun subscribeMoEngagePushNotifications(title: String, isOn: Boolean, context: Context) {
		val status = if (isOn) ON else OFF
		MoEngageUtils.setCustomAttributesForMoEngageNotifications(context, status, title)
	}

	protected fun subscribeToPushNotifications() {
		// A null LiveData means nothing is observed. Otherwise each result goes back to the view
		// model while this activity is started.
		notificationViewModel.subscribeDeviceNotifications()?.observe(this) {
			notificationViewModel.subscribeToPushNotifications(it)
		}
	}

	protected fun unsubscribeToPushNotifications() {
		// Called by initUi and onStart whenever the system permission is off.
		notificationViewModel.unsubscribeDeviceForNotifications()?.observe(this) {
			notificationViewModel.unsubscribeToPushNotifications(it)
		}
	}
}
