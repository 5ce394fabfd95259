/*
 * Shows the user's notifications in a list grouped by date, and lets the user open a row, swipe
 * one row away or delete every row of a date. onCreate wires the views in initUi, attaches the
 * live-data observer, starts the first fetch and registers for event-bus events, and each event
 * triggers another fetch after a delay. The adapter's items list is the shared state: the observer
 * inserts into it, and the click, date-delete and swipe callbacks remove from it and report the
 * exact changed ranges to the adapter. How errors appear depends on whether any rows exist: a
 * full-screen error container when the list is empty, otherwise a snack that slides in from the
 * bottom.
 */
package com.ixrotor.main.notifications

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.ixrotor.main.views.custom.RecyclerItemAnimator
import com.bayut.bayuteg.R
import com.ixrotor.main.viewmodels.NotificationSettingsViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.login.utils.SettingsUtil
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min

class NotificationsActivity : BaseActivity<NotificationsViewModel, ViewDataBinding>() {

    private lateinit var notificationsShimmer: ShimmerFrameLayout
    private lateinit var tvErrorTitle: TextView
    private lateinit var tvErrorMessage: TextView

    lateinit var rvNotifications: RecyclerView
    lateinit var notificationsAdapter: NotificationsAdapter

    lateinit var notificationCenterViewModel: NotificationSettingsViewModel

    lateinit var cvNotificationsDisabled: CardView
    private lateinit var tvEnableNotifications: TextView
    private lateinit var tvEnableNotificationsButton: TextView
    lateinit var clNoNotifications: ConstraintLayout
    lateinit var clNotificationsDisabled: ConstraintLayout
    private lateinit var clErrorContainer: ConstraintLayout
    private lateinit var ivErrorImage: ImageView
    private lateinit var llErrorSnack: LinearLayout
    private lateinit var tvSnackErrorMessage: TextView
    private lateinit var tvDismissSnack: TextView
    private lateinit var tvRetryBtn: View

    private lateinit var ivBack: ImageView

    /**
     * Asks the system on every call, so a change the user made in system settings shows up the
     * next time any visibility is recomputed.
     */
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun attachObservers() {
        // Reacts to each state of the fetch with the activity's lifecycle, so updates stop while
        // the activity is stopped.
        viewModel.notificationsLiveData.observe(this) {
            when (it) {
                is ApiLoading -> {
                    hideError()
                    notificationsShimmer.visibility = View.VISIBLE
                }
                is ApiError -> {
                    notificationsShimmer.visibility = View.GONE
                    // A failure without a specific error falls back to the generic request
                    // failure.
                    showError(it.error ?: ErrorResponseEnum.API_REQUEST_FAILURE)
                }
                is ApiSuccess -> {
                    hideError()
                    notificationsShimmer.visibility = View.GONE
                    // When the first date is already listed, keep its header and insert after it
                    val previousLastDate = if (notificationsAdapter.itemCount != 0 &&
                        notificationsAdapter.items.first().date == it.data.firstOrNull()?.date
                    ) 1 else 0
                    // When the newest date is already shown, only the incoming leading header row
                    // is dropped and the rest is inserted after the existing header at index 1.
                    val filteredItems = if (previousLastDate == 1) it.data.drop(1) else it.data
                    // The view model emits only messages not already held, so new rows are
                    // prepended to those already shown.
                    notificationsAdapter.items.addAll(previousLastDate, filteredItems)
                    // Example: the adapter holds [Header(Mon), A, B] and the new data is
                    // [Header(Mon), C]. The offset is 1 and filteredItems is [C], so the list
                    // becomes [Header(Mon), C, A, B] and only C is animated in.
                    notificationsAdapter.notifyItemRangeInserted(previousLastDate, filteredItems.size)
                    // Of the list, the empty state and the disabled state, exactly one is visible
                    // after this.
                    rvNotifications.isVisible = notificationsAdapter.items.isNotEmpty()
                    clNoNotifications.isVisible = notificationsAdapter.items.isEmpty() && areNotificationsEnabled()
                    clNotificationsDisabled.isVisible = notificationsAdapter.items.isEmpty() && !areNotificationsEnabled()
                    // The banner is checked again after a short delay rather than set straight
                    // away, against the rows shown when this check finishes.
                    lifecycleScope.launch {
                        delay(500)
                        // The banner is shown only when rows exist and the system blocks
                        // notifications; with no rows, the full-screen disabled state covers that
                        // case.
                        cvNotificationsDisabled.isVisible = !notificationsAdapter.items.isEmpty() && !areNotificationsEnabled()
                    }
                }
            }
        }
    }

    /**
     * Mirrors showError: with no rows it hides the full-screen container, and with rows it slides
     * the snack out only if it is showing.
     */
    private fun hideError() {
        if (notificationsAdapter.itemCount == 0) {
            clErrorContainer.visibility = View.GONE
        } else {
            if (llErrorSnack.visibility == View.VISIBLE) {
                val root: ViewGroup = findViewById(R.id.root)
                val transition = Slide(Gravity.BOTTOM)
                transition.duration = 400
                // The slide targets only the snack, so other views that change in the same frame
                // are not animated.
                transition.addTarget(llErrorSnack)
                transition.interpolator = LinearInterpolator()
                TransitionManager.beginDelayedTransition(root, transition)
                llErrorSnack.visibility = View.GONE
            }
        }
    }

    private fun initUi() {
        // The back button and the shimmer come from other modules' resources, so their ids are
        // taken from those R classes.
        ivBack = findViewById(com.talrinia.login.R.id.iv_back)
        ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        cvNotificationsDisabled = findViewById(R.id.cv_notifications_disabled)
        tvEnableNotifications = findViewById<TextView>(R.id.tv_enable_notifications).apply {
            setOnClickListener {
                showEnableNotificationBottomSheet()
            }
        }
        notificationsShimmer = findViewById(com.talrinia.pm.R.id.shimmer_container)

        rvNotifications = findViewById(R.id.rv_notifications)
        rvNotifications.itemAnimator = RecyclerItemAnimator()
        rvNotifications.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The first lambda handles a click on a row and the second deletes every row of a date.
        notificationsAdapter = NotificationsAdapter(
            ArrayList(),
            { item ->
                viewModel.logOpenNotificationEvent(item.isRead)
                viewModel.markAsRead(this, item.id)
                item.isRead = true
                // The row is marked read locally right after the view model call, without waiting
                // for a result, and only that row is redrawn.
                notificationsAdapter.notifyItemChanged(notificationsAdapter.items.indexOf(item))
                // Navigation happens only when the notification carries a deep link.
                item.deepLink?.let {
                    val deepLinkUri = Uri.parse(it)
                    viewModel.deepLinkNavigator.navigate(this@NotificationsActivity, deepLinkUri)
                }
            },
            { date ->
                if (viewModel.isConnectedToInternet()) {
                    // The false flag logs this as a date delete; the swipe path logs true.
                    viewModel.logDeleteNotificationEvent(false)
                    val items = notificationsAdapter.items

                    // Collects the id of every row whose date matches, so the view model can
                    // delete them in one call.
                    val idsToRemove = items
                        .filter { it.date == date }
                        .map { it.id }

                    viewModel.deleteMessagesAtDate(
                        this@NotificationsActivity,
                        ArrayList(idsToRemove)
                    )

                    // Removes itemCount rows starting at the first match. This equals the set of
                    // matching rows only when those rows sit next to each other.
                    var startPosition = items.indexOfFirst { it.date == date }
                    var itemCount = items.count { it.date == date }

                    repeat(itemCount) {
                        items.removeAt(startPosition)
                    }

                    // When the removed rows were the last ones and a divider is left at the end,
                    // the divider is removed too and the range moves up by one. Example: in a list
                    // of 5 with a divider at 2, removing rows 3 and 4 leaves the divider last, so
                    // start becomes 2 and count becomes 3.
                    if (items.lastOrNull() is NotificationDividerItem) {
                        items.removeAt(items.size - 1)
                        startPosition--
                        itemCount++
                    }

                    notificationsAdapter.notifyItemRangeRemoved(startPosition, itemCount)

                    // Once the list is empty, the banner is hidden and the empty or disabled state
                    // is chosen from the system setting.
                    if (notificationsAdapter.itemCount == 0) {
                        rvNotifications.isVisible = false
                        cvNotificationsDisabled.isVisible = false
                        clNoNotifications.isVisible = areNotificationsEnabled()
                        clNotificationsDisabled.isVisible = !areNotificationsEnabled()
                    }
                } else {
                    // When offline nothing is deleted; only the error is shown.
                    showError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                }
            }
        )
        rvNotifications.adapter = notificationsAdapter
        // Reading swipeToDeleteCallback here is what first creates it, after the view model is
        // available.
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(rvNotifications)

        clNoNotifications = findViewById(R.id.cl_no_notifications)
        clNotificationsDisabled = findViewById(R.id.cl_notifications_disabled)
        tvEnableNotificationsButton = findViewById<TextView>(R.id.tv_enable_notifications_button).apply {
            setOnClickListener {
                showEnableNotificationBottomSheet()
            }
        }
        clErrorContainer = findViewById(R.id.cl_error_container)
        ivErrorImage = findViewById(R.id.iv_error_image)
        tvErrorTitle = findViewById(R.id.tv_error_title)
        tvErrorMessage = findViewById(R.id.tv_error_message)
        tvRetryBtn = findViewById<View>(R.id.tv_retry).apply {
            setOnClickListener {
                (viewModel.notificationsLiveData.value as? ApiError)?.error?.let {
                    viewModel.logRetryNotificationsLoadingEvent(it)
                }
                viewModel.fetchAllNotifications(this@NotificationsActivity)
            }
        }
        llErrorSnack = findViewById(R.id.ll_error_container)
        tvSnackErrorMessage = findViewById(R.id.tv_error_snack)
        tvDismissSnack = findViewById<TextView>(R.id.tv_dismiss_error).apply {
            setOnClickListener {
                // With no rows, hideError hides the full-screen container, so this also works when
                // only that container is showing.
                hideError()
            }
        }
    }

    private fun showEnableNotificationBottomSheet() {
        // The click is logged first, then the dialog's outcome is logged as true or false; the
        // positive action opens the system notification settings, and onStart rechecks on return.
        viewModel.logClickEnableNotificationEvent()
        EnableNotificationsDialog(
            this@NotificationsActivity,
            onPositiveAction = {
                viewModel.logClickEnableNotificationEvent(true)
                SettingsUtil.openNotificationSettings(this@NotificationsActivity)
            },
            onNegativeAction = {
                viewModel.logClickEnableNotificationEvent(false)
            }
        ).show()
    }

    /**
     * With no rows it fills the full-screen error from the enum's image, title and details. With
     * rows it slides the snack in only if hidden, but updates its text on every call, using a
     * dedicated string for no connection.
     */
    fun showError(error: ErrorResponseEnum) {
        if (notificationsAdapter.itemCount == 0) {
            clErrorContainer.visibility = View.VISIBLE
            ivErrorImage.setImageDrawable(getDrawable(error.resourceId))
            tvErrorTitle.text = getString(error.messageTitle)
            tvErrorMessage.text = getString(error.messageDetails)
        } else {
            if (llErrorSnack.visibility != View.VISIBLE) {
                val root: ViewGroup = findViewById(R.id.root)
                val transition = Slide(Gravity.BOTTOM)
                transition.duration = 400
                transition.addTarget(llErrorSnack)
                transition.interpolator = LinearInterpolator()
                TransitionManager.beginDelayedTransition(root, transition)
                llErrorSnack.visibility = View.VISIBLE
            }
            tvSnackErrorMessage.text = if (error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                getString(R.string.internet_error_snack)
            } else {
                getString(error.messageDetails)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initUi must run first, because the observer and the fetch use the lateinit views and the
        // adapter it assigns.
        initUi()

        attachObservers()

        viewModel.fetchAllNotifications(this@NotificationsActivity)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. The event's contents are not read: each event schedules a fetch 2
     * seconds later in lifecycleScope, which is cancelled when the activity is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewNotificationEvent(event: NotificationsStability) {
        lifecycleScope.launch{
            delay(2000)
            viewModel.fetchAllNotifications(this@NotificationsActivity)
        }
    }

    /**
     * Lazy, so it is built on first use in initUi. isRtl comes from comparing the stored language
     * with the secondary language value.
     */
    private val swipeToDeleteCallback: SwipeToDeleteCallback by lazy {
        SwipeToDeleteCallback(
            icon = ContextCompat.getDrawable(this, R.drawable.ic_delete_notification)!!,
            background = ColorDrawable(ContextCompat.getColor(this, R.color.swipe_to_delete_color)),
            isRtl = viewModel.preferenceHandler.getLanguage() == LanguageEnum.SECONDARY_LANGUAGE.value
        ) { position ->
            val item = notificationsAdapter.items[position]
            if (viewModel.isConnectedToInternet()) {
                viewModel.logDeleteNotificationEvent(true)
                viewModel.deleteMessage(
                    this@NotificationsActivity,
                    notificationsAdapter.items[position].id
                )
                // Reads the row above the swiped one, which the swipe path expects to exist, while
                // the row below may be missing.
                val previousItem = notificationsAdapter.items[position - 1]
                val nextItem = notificationsAdapter.items.getOrNull(position + 1)
                // Last item under its header: drop the whole group around it
                if (previousItem is NotificationHeaderItem && nextItem !is NotificationItem) {
                    // Example: in [H1, A, Div, H2, B], swiping A at 1 removes from max(0, -1) = 0
                    // three rows: H1, A and Div. Swiping B at 4 removes from 2: Div, H2 and B. min
                    // caps the count at the list size.
                    val startPosition = max(0, position - 2)
                    val count = min(3, notificationsAdapter.itemCount)
                    repeat(count) { notificationsAdapter.items.removeAt(startPosition) }
                    notificationsAdapter.notifyItemRangeRemoved(startPosition, count)
                } else {
                    notificationsAdapter.items.removeAt(position)
                    notificationsAdapter.notifyItemRemoved(position)
                }
                // After either removal, an empty list switches to the empty or disabled state, the
                // same as after a date delete.
                if (notificationsAdapter.itemCount == 0) {
                    rvNotifications.isVisible = false
                    cvNotificationsDisabled.isVisible = false
                    clNoNotifications.isVisible = areNotificationsEnabled()
                    clNotificationsDisabled.isVisible = !areNotificationsEnabled()
                }
            } else {
                // Offline: put the swiped item back
                notificationsAdapter.items.removeAt(position)
                // Reporting a removal and then an insertion at the same position makes the list
                // rebind that row, so it returns to view after the swipe, and the error is then
                // shown.
                notificationsAdapter.notifyItemRemoved(position)
                notificationsAdapter.items.add(position, item)
                notificationsAdapter.notifyItemInserted(position)
                showError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Rechecks only after a successful load, with a 250 ms delay, so returning from system
        // settings updates the banner and the empty states.
        if (viewModel.notificationsLiveData.value is ApiSuccess) {
            lifecycleScope.launch {
                delay(250)
                cvNotificationsDisabled.isVisible = !notificationsAdapter.items.isEmpty() && !areNotificationsEnabled()
                clNotificationsDisabled.isVisible = notificationsAdapter.items.isEmpty() && !areNotificationsEnabled()
                clNoNotifications.isVisible = notificationsAdapter.items.isEmpty() && areNotificationsEnabled()
            }
        }
        if (areNotificationsEnabled()) {
            // The subscription happens on every start, but only while the system allows the app's
            // notifications.
            notificationCenterViewModel.subscribeToAllMoEngageNotifications(this)
        }
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    override fun getLayoutRes(): Int {
        // These overrides supply the layout resource and the view model class that the base
        // activity works with.
        return R.layout.activity_notifications
    }

    override fun getViewModel(): Class<out NotificationsViewModel> {
        return NotificationsViewModel::class.java
    }
}
