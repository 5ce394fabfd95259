/*
 * Shows the user's alert subscriptions in two parts: a list of the push alert and the email
 * alerts, and two standalone email alerts (recommended and recently viewed), each with a switch
 * and a frequency spinner. onViewCreated creates the switch listeners, binds the views, then loads
 * subscriptions through the view model's LiveData. Each loaded result rebinds both standalone
 * sections through setUIRecommendedAlerts and setUIRecentlyViewedAlerts, which detach the switch
 * listener while they set the state. Switch, spinner and row actions go to view model create or
 * update calls, and a failed call shows the bottom message bubble and puts back the previous state
 * by rebinding. Failures of the load itself arrive through onObserve, which shows the full-screen
 * error view and tags the go-back button so that its click either retries or leaves.
 */
package com.ixrotor.main.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.talrinia.login.utils.LanguageSpinnerAdapter
import com.ixrotor.main.adapters.ManageAlertsAdapter
import com.ixrotor.main.interfaces.AlertListener
import com.ixrotor.main.utils.constant.AppConstants
import com.ixrotor.main.viewmodels.EmailAlertsViewModel
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.HomeInterface
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.model.api7.ManageAlertsResponseModel
import com.talrinia.common.util.setSafeClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.JsonObject
import com.yalantis.phoenix.PullToRefreshView

/**
 * Implements AlertListener, and passes itself to ManageAlertsAdapter, so list rows report clicks
 * and frequency or status changes here; the two standalone sections call the same listener methods
 * directly.
 */
class ManageAlertsFragment2 : BaseFragment<EmailAlertsViewModel, ViewDataBinding>(), AlertListener {
    /**
     * Swiping down reloads through getAllSubscriptions, whose observer turns the refresh indicator
     * off again.
     */
    var pullToRefreshView: PullToRefreshView? = null
    /**
     * Kept in fields so the setUI methods can detach the listener while they set isChecked from
     * data, then reattach it; a state set from data therefore never triggers a network call.
     */
    var recommendationListener: CompoundButton.OnCheckedChangeListener? = null
    var recentlyViewedListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Shared by reference with ManageAlertsAdapter, so it is changed in place and followed by
     * notify calls; after a load it holds the push alert first, if there is one, then the email
     * alerts.
     */
    private val mDataList = ArrayList<Alerts>()
    private var mAdapter: ManageAlertsAdapter? = null
    private var mHomeInterface: HomeInterface? = null

    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var manageAlertsResponseModel: ManageAlertsResponseModel? = null
    /**
     * Null means the user has no subscription of this kind, so the switch listener creates one
     * instead of updating one.
     */
    private var recommendedAlert: Alerts? = null
    private var recentlyViewedAlert: Alerts? = null
    /**
     * Key of the frequency the spinner shows; it is written into the alert before a status update
     * so the update carries it.
     */
    private var selectedFrequencyRecommended: String = ""
    /**
     * Frequency as of the last bind, used to roll the alert back when a frequency update fails.
     */
    private var lastSelectedFrequencyRecommended: String? = null
    private var selectedFrequencyRecentlyViewed: String = ""
    private var lastSelectedFrequencyRecentlyViewed: String? = null
    private var searchQueryModel: PropertySearchQueryModel? = null

    /**
     * These type strings go to the view model and are compared when a result comes back, to decide
     * which section or row to restore.
     */
    private val notificationTypeEmail: String = "email"
    private val notificationTypeRecommended: String = "recommended_email"
    private val notificationTypeRecentlyViewed: String = "recently_viewed_email"

    private var noInternetLayout: View? = null
    private var errorImage: ImageView? = null
    private var tvErrorTitle: AppCompatTextView? = null
    private var tvErrorDescription: AppCompatTextView? = null
    private var btnRetry: Button? = null
    private var goBackBtn: Button? = null
    private var ivBack: ImageView? = null

    private var llRecommendedAlert: LinearLayout? = null
    private var llRecentlyViewedAlert: LinearLayout? = null
    private var llContainerError: LinearLayout? = null
    private var tvErrorMessage: AppCompatTextView? = null
    private var tvDismissError: AppCompatTextView? = null
    private var llManageAlerts: LinearLayoutCompat? = null

    private var tvToolbarTitle: TextView? = null
    private var divider: View? = null
    private var divider2: View? = null
    private var recyclerManageAlerts: RecyclerView? = null
    private var headerTextManageAlerts: AppCompatTextView? = null
    private var tvRecommendedAlerts: AppCompatTextView? = null
    private var tvRecentlyViewedAlerts: AppCompatTextView? = null

    private var scRecommendedAlertToggle: SwitchCompat? = null
    private var spinnerFrequencyRecommended: AppCompatSpinner? = null

    private var scRecentlyViewedAlertToggle: SwitchCompat? = null
    private var spinnerFrequencyRecentlyViewed: AppCompatSpinner? = null

    companion object {
        @JvmStatic
        fun newInstance(query: PropertySearchQueryModel?): ManageAlertsFragment2 {
            return ManageAlertsFragment2().apply {
                arguments = bundleOf("propertySearchQueryModel" to query)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_manage_alerts_revision1
    }

    override fun getViewModel(): Class<EmailAlertsViewModel> = EmailAlertsViewModel::class.java

    override fun getStatusBarBgColor(): Int {
        return R.color.white
    }


    /**
     * Order matters: the switch listeners must exist before initViews, because its setUI calls
     * attach them, and getAllSubscriptions runs after initViews because its observer writes to the
     * bound views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBack= view.findViewById(com.talrinia.login.R.id.iv_back)
        ivBack?.setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        tvToolbarTitle = view.findViewById(com.talrinia.login.R.id.tv_title)
        tvToolbarTitle?.text = getString(R.string.manage_alerts)
        mShimmerViewContainer?.startShimmer()
        pushEvents()

        // With no recommended alert, toggling the switch creates one and reveals the spinner.
        // Otherwise the spinner's current frequency goes into the alert and the switch's new state
        // is sent. For example, turning the switch off sends onAlertStatusChange(alert, false,
        // "recommended_email").
        recommendationListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val isRecommended = recommendedAlert == null
                if (isRecommended) {
                    val language = viewModel.preferenceHandler.language
                    createNewAlert(language, notificationTypeRecommended)
                    spinnerFrequencyRecommended?.visibility = View.VISIBLE
                } else {
                    recommendedAlert?.frequency = selectedFrequencyRecommended
                    onAlertStatusChange(
                        recommendedAlert!!,
                        buttonView.isChecked,
                        notificationTypeRecommended,
                    )
                }

            }

        // Mirrors the recommended listener for the recently viewed alert, using its own spinner
        // frequency and type string.
        recentlyViewedListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val isRecentlyViewed = recentlyViewedAlert == null
                if (isRecentlyViewed) {
                    val language = viewModel.preferenceHandler.language
                    createNewAlert(language, notificationTypeRecentlyViewed)
                    spinnerFrequencyRecentlyViewed?.visibility = View.VISIBLE
                } else {
                    recentlyViewedAlert?.frequency = selectedFrequencyRecentlyViewed
                    onAlertStatusChange(
                        recentlyViewedAlert!!,
                        buttonView.isChecked,
                        notificationTypeRecentlyViewed,
                    )
                }

            }

        initViews(view)
        // The list stays hidden until the first loaded result or a no-data event makes it visible.
        recyclerManageAlerts?.visibility = View.GONE
        getAllSubscriptions()
        setOnClickListeners()
    }

    private fun initViews(view: View) {
        goBackBtn = view.findViewById(R.id.go_back_btn)
        recyclerManageAlerts = view.findViewById(R.id.rv_manage_alerts_rev1)
        tvRecommendedAlerts = view.findViewById(R.id.tv_recommended_alert)
        tvRecentlyViewedAlerts = view.findViewById(R.id.tv_recently_viewed_alert)
        spinnerFrequencyRecommended = view.findViewById(R.id.recommended_spinner)
        spinnerFrequencyRecentlyViewed=view.findViewById(R.id.recently_viewed_spinner)
        scRecommendedAlertToggle = view.findViewById(R.id.sc_recommended_alert_toggle)
        scRecentlyViewedAlertToggle = view.findViewById(R.id.sc_recently_viewed_alert_toggle)
        headerTextManageAlerts = view.findViewById(R.id.header_text_manage_alerts)
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        divider2 = view.findViewById(R.id.divider_2)
        divider = view.findViewById(R.id.divider)

        noInternetLayout = view.findViewById(R.id.no_internet_layout)
        // These views are looked up inside the no-internet layout, so they stay null if that
        // layout is not found.
        tvErrorTitle = noInternetLayout?.findViewById(com.talrinia.login.R.id.search_result_error_detail)
        tvErrorDescription = noInternetLayout?.findViewById(com.talrinia.login.R.id.search_result_error_detail_2)
        btnRetry = noInternetLayout?.findViewById(com.talrinia.login.R.id.btnRetry)

        llRecommendedAlert = view.findViewById(R.id.ll_recommended_alert)
        llRecentlyViewedAlert = view.findViewById(R.id.ll_recently_viewed_alert)
        llContainerError = view.findViewById(R.id.ll_error_container)
        tvErrorMessage = view.findViewById(R.id.tv_error_message)
        tvDismissError = view.findViewById(R.id.tv_dismiss_error)

        llManageAlerts = view.findViewById(R.id.ll_manage_alerts)

        pullToRefreshView = view.findViewById(R.id.pull_to_refresh_manage_alerts)

        errorImage = noInternetLayout?.findViewById(com.talrinia.login.R.id.search_result_error_iv)

        recommendedAlert = manageAlertsResponseModel?.recommendedEmailAlert
        recentlyViewedAlert = manageAlertsResponseModel?.recentlyViewedEmailAlert
        llManageAlerts?.visibility = View.GONE

        // The area unit comes from the query passed to newInstance, otherwise from the repository
        // default; onAlertClick chooses it the same way.
        searchQueryModel = arguments?.getParcelable<PropertySearchQueryModel>("propertySearchQueryModel")
        val areaUnitInfo = searchQueryModel?.areaInfo
            ?: viewModel.areaRepository.defaultSelectedAreaUnit

        // The adapter is built only when an area unit is available; otherwise mAdapter stays null,
        // the list has no adapter, and the later ?. notify calls do nothing.
        mAdapter = areaUnitInfo?.run {
            ManageAlertsAdapter(
                mDataList,
                viewModel.preferenceHandler,
                viewModel.currencyRepository,
                viewModel.areaRepository,
                areaUnitInfo,
                this@ManageAlertsFragment2,
                viewModel,
            )
        }
        recyclerManageAlerts?.adapter = mAdapter
        recyclerManageAlerts?.layoutManager = LinearLayoutManager(context)
        recyclerManageAlerts?.isNestedScrollingEnabled = true

        // Binding with null puts both sections in the no-alert state until data arrives: switches
        // off, spinners hidden, and the first frequency of each list selected.
        setUIRecommendedAlerts(null)
        setUIRecentlyViewedAlerts(null)

    }

    /**
     * Each call observes the view model's subscriptions LiveData. A non-null model caches both
     * standalone alerts, rebuilds the list, rebinds both sections, and ends every loading and
     * error display. Empty and failed loads are not handled here; they arrive as events in
     * onObserve.
     */
    private fun getAllSubscriptions() {
        viewModel.getAllSubscriptions().observe(viewLifecycleOwner) {
            it?.let {
                recommendedAlert = it.recommendedEmailAlert
                recentlyViewedAlert = it.recentlyViewedEmailAlert
                // Clearing first keeps a reload or refresh from duplicating rows.
                mDataList.clear()
                if (it.pushNotificationAlert != null)
                    mDataList.add(it.pushNotificationAlert)
                llManageAlerts?.visibility = View.VISIBLE
                setUIRecommendedAlerts(it.recommendedEmailAlert)
                setUIRecentlyViewedAlerts(it.recentlyViewedEmailAlert)
                mDataList.addAll(it.emailAlerts)
                mAdapter?.notifyDataSetChanged()
                // The second divider shows only when there is at least one email alert below it.
                divider2?.visibility =
                    if (it.emailAlerts?.isNotEmpty() == true) View.VISIBLE else View.GONE
                showError(false)
                pullToRefreshView?.setRefreshing(false)
                mShimmerViewContainer?.stopShimmer()
                mShimmerViewContainer?.visibility = View.GONE
                recyclerManageAlerts?.visibility = View.VISIBLE

            }
        }

    }

    /**
     * Detaching the listener first is what lets isChecked be set at the end without calling
     * recentlyViewedListener; the listener is reattached as the last step.
     */
    private fun setUIRecentlyViewedAlerts(recentlyViewedEmailAlert: Alerts?) {

        scRecentlyViewedAlertToggle?.setOnCheckedChangeListener(null)
        lastSelectedFrequencyRecentlyViewed = recentlyViewedEmailAlert?.frequency
        recentlyViewedAlert = recentlyViewedEmailAlert
        tvRecentlyViewedAlerts?.text = getString(R.string.manage_alerts_recently_viewed_alert)

        // The saved frequency is used only when an alert exists and is not on auto frequency;
        // otherwise the first entry of the list is used. Example: an alert with isAutoFrequency
        // false and frequency "weekly" selects "weekly", which getRecentlyViewedFrequencyID maps
        // to position 2.
        selectedFrequencyRecentlyViewed = if (recentlyViewedEmailAlert != null &&
            recentlyViewedEmailAlert?.isAutoFrequency == false
        ) {
            recentlyViewedEmailAlert.frequency.toString()
        } else {
            AppConstants.recentlyViewedAlertsFrequencyList[0].key
        }
        // Each bind builds a new adapter given the chosen key; with no context the adapter is
        // null.
        spinnerFrequencyRecentlyViewed?.adapter = context?.let {
            LanguageSpinnerAdapter(it, AppConstants.recentlyViewedAlertsFrequencyList, selectedFrequencyRecentlyViewed)
        }

        // The position comes from a fixed mapping, so it has to stay in step with the order of
        // AppConstants.recentlyViewedAlertsFrequencyList; keys it does not know select position 0.
        spinnerFrequencyRecentlyViewed?.setSelection(getRecentlyViewedFrequencyID(selectedFrequencyRecentlyViewed))
        spinnerFrequencyRecentlyViewed?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.spinner_bg)


        spinnerFrequencyRecentlyViewed?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Belongs to this listener instance, and a new instance is made on every bind, so it
            // starts over after each rebind.
            private var reportedPosition: Int? = null

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Spinners fire onItemSelected once when the adapter and selection are set. That
                // first call only clears the flag; later a pick is sent when it differs from the
                // last one sent (initially the position the adapter started on).
                if ((parent!!.adapter as LanguageSpinnerAdapter).isInitialSelection) {
                    (parent.adapter as LanguageSpinnerAdapter).isInitialSelection = false
                    reportedPosition = null
                } else if (position != (reportedPosition ?: (parent.adapter as LanguageSpinnerAdapter).initialSelectedPosition)) {
                    reportedPosition = position
                    // A pick is sent only when an alert exists; with none, the spinner moves but
                    // selectedFrequencyRecentlyViewed keeps its value. Example: the adapter
                    // started at 0 and the user picks 2, so 2 differs from 0, it is sent and 2 is
                    // remembered; picking 2 again sends nothing.
                    recentlyViewedAlert?.let {
                        val selectedFrequency =
                            (parent.adapter as LanguageSpinnerAdapter).getItem(position)!!.key
                        selectedFrequencyRecentlyViewed = selectedFrequency
                        onAlertFrequencyChange(it, selectedFrequency, notificationTypeRecentlyViewed)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        // The spinner shows only when an alert exists; createNewAlert's success path rebinds and
        // shows it.
        spinnerFrequencyRecentlyViewed?.visibility =
            if (recentlyViewedAlert != null) View.VISIBLE else View.GONE

        scRecentlyViewedAlertToggle?.apply {
            // The switch is on only when an alert exists and its active flag is true.
            isChecked = recentlyViewedAlert?.active == true
            setOnCheckedChangeListener(recentlyViewedListener)
        }

    }

    /**
     * Same binding as the recently viewed section, but with manageAlertsFrequencyList and
     * getFrequencyID. Example: a non-auto alert with frequency "daily" selects position 2, while
     * an auto alert selects the first entry.
     */
    private fun setUIRecommendedAlerts(recommendedEmailAlert: Alerts?) {
        scRecommendedAlertToggle?.setOnCheckedChangeListener(null)
        lastSelectedFrequencyRecommended = recommendedEmailAlert?.frequency
        recommendedAlert = recommendedEmailAlert
        tvRecommendedAlerts?.text = getString(R.string.manage_alerts_recommended_alert)
        selectedFrequencyRecommended =
            if (recommendedEmailAlert != null && recommendedEmailAlert?.isAutoFrequency == false) {
                recommendedEmailAlert.frequency.toString()
            } else {
                AppConstants.manageAlertsFrequencyList[0].key
            }
        spinnerFrequencyRecommended?.adapter = context?.let {
            LanguageSpinnerAdapter(it, AppConstants.manageAlertsFrequencyList, selectedFrequencyRecommended)
        }

        spinnerFrequencyRecommended?.setSelection(getFrequencyID(selectedFrequencyRecommended))
        spinnerFrequencyRecommended?.background =
            context?.let { ContextCompat.getDrawable(it, R.drawable.spinner_bg) }

        spinnerFrequencyRecommended?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            private var reportedPosition: Int? = null

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Same guard as the recently viewed spinner: the first callback after
                // setSelection only clears isInitialSelection; later a pick is sent when it
                // differs from the last one sent (initially the starting position).
                if ((parent!!.adapter as LanguageSpinnerAdapter).isInitialSelection) {
                    (parent.adapter as LanguageSpinnerAdapter).isInitialSelection = false
                    reportedPosition = null
                } else if (position != (reportedPosition ?: (parent.adapter as LanguageSpinnerAdapter).initialSelectedPosition)) {
                    reportedPosition = position
                    recommendedAlert?.let {
                        val selectedFrequency =
                            (parent.adapter as LanguageSpinnerAdapter).getItem(position)!!.key
                        selectedFrequencyRecommended = selectedFrequency
                        onAlertFrequencyChange(it, selectedFrequency, notificationTypeRecommended)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        spinnerFrequencyRecommended?.visibility =
            if (recommendedAlert != null) View.VISIBLE else View.GONE

        scRecommendedAlertToggle?.apply {
            isChecked = recommendedAlert?.active == true
            setOnCheckedChangeListener(recommendationListener)
        }


    }

    /**
     * Observes the create call. Loading starts the shimmer. On error the bubble shows, the alert's
     * active flag is set to the opposite of the switch's current state, and the section is
     * rebound. If no alert existed, the ?. assignment does nothing and rebinding with null turns
     * the switch back off. On success the section is rebound with the new alert.
     */
    private fun createNewAlert(language: String, notificationType: String) {

        viewModel.createNewAlert(language, notificationType)
            .observe(viewLifecycleOwner) { result ->
                if (result is ApiLoading) {
                    mShimmerViewContainer?.startShimmer()
                } else if (result is ApiError) {
                    val msg = getString(
                        ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE)
                            .build().messageDetails,
                    )
                    showSnackBar(msg)
                    if (notificationType == notificationTypeRecentlyViewed) {
                        recentlyViewedAlert?.active = !scRecentlyViewedAlertToggle!!.isChecked
                        setUIRecentlyViewedAlerts(recentlyViewedAlert)
                    } else if (notificationType == notificationTypeRecommended) {
                        recommendedAlert?.active = !scRecommendedAlertToggle!!.isChecked
                        setUIRecommendedAlerts(recommendedAlert)
                    }
                } else if (result is ApiSuccess<*>) {
                    mShimmerViewContainer?.stopShimmer()
                    showError(false)
                    // The alert is taken from the result data, otherwise from the repository's
                    // cached subscription for this type.
                    val data = result.data
                    if (notificationType == notificationTypeRecentlyViewed) {
                        recentlyViewedAlert =
                            (data ?: viewModel.emailAlertRepository.subscriptionLiveData?.value?.recentlyViewedEmailAlert) as Alerts
                        recentlyViewedAlert?.frequency = AppConstants.manageAlertsFrequencyList[5].key
                        setUIRecentlyViewedAlerts(recentlyViewedAlert)
                    } else {
                        recommendedAlert =
                            (data ?: viewModel.emailAlertRepository.subscriptionLiveData?.value?.recommendedEmailAlert) as Alerts
                        setUIRecommendedAlerts(recommendedAlert)
                    }
                    mShimmerViewContainer?.stopShimmer()
                }
            }

    }

    /**
     * Shows the full-screen error and ends the progress display.
     */
    private fun handleErrorView(errorResponse: ErrorResponse?) {
        showError(true, errorResponse)
        hideProgress()
    }

    /**
     * The error helper's action button, pull-to-refresh and the retry button all reload the whole
     * screen the same way.
     */
    private fun setOnClickListeners() {
        errorViewHelper.setActionButtonListener {
            getAllSubscriptions()
        }

        pullToRefreshView?.setOnRefreshListener {
            getAllSubscriptions()
        }

        //This will dismiss the error message bubble on bottom of screen.
        tvDismissError?.setOnClickListener {
            llContainerError?.visibility = View.GONE
        }

        btnRetry?.setOnClickListener {
            getAllSubscriptions()
        }

        // onObserve sets the tag to the error of the last failed load. Connection and request
        // failures retry the load. NO_EMAIL_ALERTS goes back when the remote config flag is on and
        // to home otherwise. With no tag or another value, nothing happens.
        goBackBtn?.setOnClickListener {
            when (goBackBtn?.tag as? ErrorResponseEnum) {
                ErrorResponseEnum.NO_INTERNET_CONNECTION -> getAllSubscriptions()
                ErrorResponseEnum.API_REQUEST_FAILURE -> getAllSubscriptions()
                ErrorResponseEnum.NO_EMAIL_ALERTS -> {
                    if (viewModel.firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    } else {
                        mHomeInterface?.naviagate(R.string.home)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows or hides the no-internet layout together with the error helper's view and action
     * button; each successful load calls it with false.
     */
    private fun showError(show: Boolean, errorResponse: ErrorResponse? = null) {
        if (show) {
            noInternetLayout?.visibility = View.VISIBLE
            errorViewHelper?.setError(context, errorResponse)
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
            errorViewHelper.setActionButtonVisibility(View.VISIBLE)
        } else {
            noInternetLayout?.visibility = View.GONE
            errorViewHelper.setErrorViewVisibility(View.GONE)
            errorViewHelper.setActionButtonVisibility(View.GONE)
        }
    }

    // Position of the frequency in the recommended alerts spinner.
    private fun getFrequencyID(frequency: String): Int {
        // Example: "weekly" maps to 5; "auto" and any unknown key map to 0.
        return when (frequency) {
            "twice_a_day" -> 1
            "one_day_after" -> 3
            "two_day_after" -> 4
            "weekly" -> 5
            "daily" -> 2
            "auto" -> 0
            else -> 0
        }
    }

    // Position of the frequency in the recently viewed alerts spinner.
    private fun getRecentlyViewedFrequencyID(frequency: String): Int {
        // Only three keys are mapped; any other key, such as "twice_a_day", falls back to position
        // 0.
        return when (frequency) {
            "one_day_after" -> 1
            "weekly" -> 2
            "daily" -> 0
            else -> 0
        }
    }

    /**
     * Sends an open-screen event and a page-view event, both for EMAIL_ALERTS, once per call from
     * onViewCreated.
     */
    fun pushEvents() {
        viewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.EMAIL_ALERTS, null, null,)
        viewModel.pushEvent(
            FcmEventsEnums.EVENT_PAGE_VIEW,
            PageNamesEnum.EMAIL_ALERTS, null, null,)
    }

    /**
     * Shows the inline bubble at the bottom of the screen rather than a real snackbar; each call
     * replaces the text, and it stays until tvDismissError hides it.
     */
    private fun showSnackBar(msg: String) {
        llContainerError?.visibility = View.VISIBLE
        tvErrorMessage?.text = msg
    }

    /**
     * Progress shows until the converted query model arrives, then the filter search screen opens
     * with it.
     */
    override fun onAlertClick(alert: Alerts) {
        showProgress()
        val areaUnitInfo = if (null != searchQueryModel?.areaInfo) {
            searchQueryModel?.areaInfo
        } else {
            viewModel.areaRepository.defaultSelectedAreaUnit
        }
        viewModel.convertEmailAlertsQueryModelList(viewLifecycleOwner, alert, areaUnitInfo)
            .observe(viewLifecycleOwner) {
                hideProgress()

                FilterSearchActivityRevision1.open(
                    this,
                    it,
                    true,
                    true,
                    false,
                    null,
                    ManageAlertsFragment::class.java.name,
                    2009,
                    PageNamesEnum.EMAIL_ALERTS.value,
                    com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1::class.java,
                )

            }
    }

    override fun onAlertFrequencyChange(alert: Alerts, frequency: String, notificationType: String) {
        updateAlertFrequency(alert, frequency, notificationType)
    }

    /**
     * The ON or OFF analytics event is sent right after the request is started, before its result
     * is known.
     */
    override fun onAlertStatusChange(alert: Alerts, active: Boolean, notificationType: String) {
        updateAlertStatus(alert, active, notificationType)
        if (active) {
            viewModel.pushEvent(FcmEventsEnums.EVENT_MANAGE_ALERTS_ON, PageNamesEnum.EMAIL_ALERTS,null, alert )
        } else {
            viewModel.pushEvent(FcmEventsEnums.EVENT_MANAGE_ALERTS_OFF,PageNamesEnum.EMAIL_ALERTS, null, alert,)
        }
    }

    /**
     * Observes the update call. On error, the two standalone sections get back the frequency saved
     * at their last bind and are rebound, while a list alert has its row refreshed. On success,
     * the section's switch is set on; since the listener is attached, a switch that was off then
     * also sends a status update that turns the alert on.
     */
    private fun updateAlertFrequency(
        alert: Alerts,
        frequency: String,
        notificationType: String,
    ) {
        (viewModel.updateAlertFrequency(alert, frequency, notificationType) as LiveData<Any?>).observe(viewLifecycleOwner) { result ->
            if (result is ApiLoading) {
                mShimmerViewContainer?.startShimmer()
            } else if (result is ApiError) {
                val msg = getString(
                    ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE)
                        .build().messageDetails,
                )
                showSnackBar(msg)

                if(notificationType==notificationTypeRecentlyViewed){
                    // Example: the section was bound with "daily", the user picks "weekly", and
                    // the request fails; the alert gets "daily" back and the rebind selects
                    // position 2.
                    alert.frequency = lastSelectedFrequencyRecentlyViewed
                    setUIRecentlyViewedAlerts(alert)
                }
                else if(notificationType==notificationTypeRecommended){
                    alert.frequency = lastSelectedFrequencyRecommended
                    setUIRecommendedAlerts(alert)
                }
                else if(notificationType==notificationTypeEmail){
                    onSuccessAlertUpdate(alert)
                }
            } else if (result is ApiSuccess<*>) {

                if(notificationType==notificationTypeRecommended){
                    scRecommendedAlertToggle?.isChecked = true

                }
                else if(notificationType==notificationTypeRecentlyViewed){
                    scRecentlyViewedAlertToggle?.isChecked = true

                }

                mShimmerViewContainer?.stopShimmer()
            }
        }
    }

    /**
     * Finds the row with indexOf, so it depends on how Alerts defines equality; an alert not in
     * the list is ignored.
     */
    private fun onSuccessAlertUpdate(alert: Alerts) {
        val pos = mDataList.indexOf(alert)
        if (pos > -1) {
            mDataList[pos] = alert
            mAdapter?.notifyItemChanged(pos)
        }
    }

    /**
     * A JsonObject carrying the alert-id key gives an Alerts built from the id alone, used only as
     * the lookup key. That row is redrawn from its unchanged data, so a switch the user flipped
     * shows its stored state again. A String is shown in the bubble, and any other type is
     * ignored.
     */
    private fun onErrorAlertUpdate(any: Any?) {
        if (any is JsonObject) {
            val alertId: String = EmailAlertsViewModel.KEY_ALERT_ID
            if (any.has(alertId) && any.has(alertId)) {
                val id = any.get(alertId).asString
                val alert = Alerts(id)
                val pos = mDataList.indexOf(alert)
                if (pos > -1) {
                    mAdapter!!.notifyItemChanged(pos)
                }
            }
        } else if (any is String) {
            showSnackBar(any)
        }
    }

    /**
     * On error the server-not-reachable message shows and the state is rolled back. For a
     * standalone section the opposite of the switch is written to the alert and the section is
     * rebound. For a list alert, active is inverted and its row is refreshed. Example: the user
     * turns recommended on, the call fails, active becomes false, and the rebind turns the switch
     * off without firing the listener.
     */
    private fun updateAlertStatus(
        alert: Alerts,
        active: Boolean,
        notificationType: String,
    ) {
        (viewModel.updateAlertStatus(alert, active, notificationType) as LiveData<Any?>).observe(viewLifecycleOwner) { result ->
            if (result is ApiLoading) {
                mShimmerViewContainer?.startShimmer()
            } else if (result is ApiError) {
                val msg = getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
                showSnackBar(msg)

                if(notificationType==notificationTypeRecentlyViewed){
                    recentlyViewedAlert?.active=!scRecentlyViewedAlertToggle!!.isChecked
                    setUIRecentlyViewedAlerts(recentlyViewedAlert)
                }
                else if(notificationType==notificationTypeRecommended){
                    recommendedAlert?.active=!scRecommendedAlertToggle!!.isChecked
                    setUIRecommendedAlerts(recommendedAlert)
                }
                else if(notificationType==notificationTypeEmail){
                    alert.active = !active
                    onSuccessAlertUpdate(alert)
                }
            } else if (result is ApiSuccess<*>) {
                mShimmerViewContainer?.stopShimmer()
            }
        }
    }

    /**
     * Receives the base class's view model events; caller tells requests apart, and only 30 and 31
     * are handled separately.
     */
    override fun onObserve(
        event: ViewModelEventsEnum,
        caller: Int,
        data: Any?,
    ) {
        super.onObserve(event, caller, data)
        when (event) {
            ViewModelEventsEnum.ON_API_CALL_START -> showProgress()
            ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()
            // For caller 30 this ends loading the same way a successful load does, so the screen
            // shows with whatever empty state the sections were bound to.
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> {
                if (caller == 30) {
                    pullToRefreshView?.setRefreshing(false)
                    mShimmerViewContainer?.stopShimmer()
                    mShimmerViewContainer?.visibility = View.GONE
                    recyclerManageAlerts?.visibility = View.VISIBLE
                    llManageAlerts?.visibility = View.VISIBLE
                }
            }
            // Caller 30 gets the full-screen request-failure view and a tag that makes the go-back
            // button retry; caller 31 passes its payload to onErrorAlertUpdate.
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE ->
                when (caller) {
                    30 -> {
                        errorViewHelper.setError(
                            context,
                            ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE)
                                .build(),
                        )
                        handleErrorView(errorViewHelper.getErrorEnum())
                        goBackBtn?.tag = ErrorResponseEnum.API_REQUEST_FAILURE
                    }

                    31 -> {
                        data?.let {
                            onErrorAlertUpdate(it)
                        }
                    }

                    else -> {}
                }
            // Caller 30 gets the full-screen no-internet view. Any other caller gets its row
            // refreshed from the payload and the no-connectivity message in the bubble.
            ViewModelEventsEnum.NO_INTERNET_CONNECTION ->
                when (caller) {
                    30 -> {
                        errorViewHelper.setError(
                            context,
                            ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                                .build(),
                        )
                        handleErrorView(errorViewHelper.getErrorEnum())
                        goBackBtn?.tag = ErrorResponseEnum.NO_INTERNET_CONNECTION
                    }

                    else -> {
                        data?.let {
                            onErrorAlertUpdate(it)
                        }
                        showSnackBar(getString(R.string.NO_INTERNET_CONNECTIVITY))
                    }
                }
            else -> {}
        }
    }

}
