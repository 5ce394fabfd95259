/*
 * Shows an agency's staff in one RecyclerView whose adapter holds separate states for a header
 * row, a credit-stats row and the staff rows, and lets the user invite staff and assign credits.
 * onCreate wires views, listeners and observers, builds the adapter, then starts two independent
 * loads: staff users through LiveData and credit plus agency info through a collected flow. Each
 * result stores a state on the adapter and refreshes only the rows it affects. Whichever load
 * succeeds second starts the credit-capping onboarding overlay, so the two flags agree on who goes
 * last. Inviting runs from the invite sheet to the OTP sheet, whose callbacks submit or resend
 * using the number kept in the view model.
 */
package com.talrinia.pm.agency

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.Status
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.fadeIn
import com.talrinia.common.util.toIntOrZero
import com.talrinia.pm.R
import com.talrinia.pm.agency.enums.AgencyStaffAdapterEnums
import com.talrinia.pm.agency.viewholders.StaffAgencyDataViewHolder
import com.talrinia.pm.core.bottomsheet.OTPBottomSheet
import com.talrinia.pm.dashboard.models.CreditStatsModel
import com.talrinia.pm.trubroker.presentation.activity.TruBrokerActivity
import com.talrinia.pm.ui.custom_layouts.CustomFloatingActionButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AgencyStaffActivity :
    BaseActivity<AgencyStaffViewModel, ViewDataBinding>(),
    OTPBottomSheet.OTPBottomSheetActionListener,
    StaffAgencyDataViewHolder.StaffAgencyCallBackListener {

    private lateinit var loader: ViewGroup
    private lateinit var toolbar: Toolbar
    private lateinit var backButton: ImageView
    private lateinit var btnInviteUser: CustomFloatingActionButton
    private lateinit var rvStaff: RecyclerView
    private lateinit var staffList: List<AgencyStaffUsers.AgencyStaffUser>
    /**
     * Inflated at most once, by setupOnboardingLayout, because a ViewStub can only be inflated a
     * single time.
     */
    private var onboardingFlow: ViewStub? = null
    lateinit var staffAdapter: AgencyStaffAdapter
    /**
     * Stays 0 until the credit stats load succeeds; it is passed to the assign-credits sheet as
     * the credit amount available.
     */
    var maxAvailableCredits = 0
    var list = mutableListOf<Any>()
    private lateinit var layoutCoordinate: CoordinatorLayout
    private var otpBottomSheet: OTPBottomSheet? = null
    private lateinit var shimmerLoadingLayout: ViewGroup
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    /**
     * Top margin for the overlay's button block; it keeps 0 if the row at
     * BOTTOM_SHEER_OPENING_INDEX was not laid out when measured.
     */
    private var marginForOnboardingFlow: Int = 0
    /**
     * Set only when a staff load succeeds before the agency load has, or when onboarding is not
     * due; the agency collector reads it to decide whether it is the second to finish.
     */
    var staffCallSuccess = false
    /**
     * Mirror of staffCallSuccess, written by the credit/agency collector and read by the staff
     * observer.
     */
    var agencyCallSuccess = false
    override fun getLayoutRes(): Int = R.layout.activity_agency_staff

    override fun getViewModel(): Class<out AgencyStaffViewModel> =
        AgencyStaffViewModel::class.java

    override fun isToNotUseViewBinding(): Boolean = true

    override fun getFirebaseScreenName(): String = SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupListeners()
        // Observers are registered before the adapter exists, which works because LiveData only
        // delivers once the activity is started, after onCreate has built the adapter.
        setupObservers()
        setupAdapter()
        getStaffUsers()
        getCreditStats()
    }

    private fun initViews() {
        loader = findViewById(R.id.loader)
        toolbar = findViewById(R.id.toolbar)
        backButton = findViewById(R.id.ivBack)
        btnInviteUser = findViewById(R.id.btnInviteToolbar)
        rvStaff = findViewById(R.id.rvStaff)
        onboardingFlow = findViewById(R.id.onboarding_flow)
        layoutCoordinate = findViewById(R.id.layoutCoordinate)
        shimmerLoadingLayout = findViewById(R.id.loadingLayout)
        rootLayout = findViewById(R.id.mainLayout)
        customErrorSnackHelper =
            CustomErrorSnackHelper(findViewById(R.id.ll_error_container), false, 3000L, false)
    }

    private fun setupListeners() {
        backButton.setOnClickListener {
            finish()
        }
        btnInviteUser.setOnClickListener {
            showInviteUserBottomSheet()
        }

        // Retry reloads only the staff list; credit stats are fetched once, from onCreate.
        errorViewHelper.setActionButtonListener {
            getStaffUsers()
        }
    }

    private fun showInviteUserBottomSheet() {
        InviteUserBottomSheet.open(
            supportFragmentManager,
            {
                // The first callback receives the entered phone number and goes straight to the
                // OTP sheet; the second receives a string resource id for an error.
                showOtpBottomSheet(it)
            },
            { resId ->
                showErrorSnackbar(getString(resId))
            }
        )
    }

    private fun setupObservers() {
        viewModel.staffUsers.observe(this) { state ->
            when (state) {
                is ViewState.Loading -> {
                    // Loading clears the staff section to its loading look and redraws every row,
                    // which also happens on each reload after credits are assigned.
                    staffAdapter.staffListState = ViewState.Loading(AgencyStaffAdapterEnums.STAFF_DATA_LOADING)
                    staffAdapter.notifyDataSetChanged()
                }

                is ViewState.Success -> {
                    // The invite button stays hidden until the first successful staff load.
                    btnInviteUser.beVisible()
                    hideErrorLayout()
                    // If onboarding is due and the agency info already succeeded, this load is the
                    // second one and starts the overlay; otherwise it records its own success for
                    // the agency collector to see.
                    if (viewModel.isShowCreditCappingOnboarding() && agencyCallSuccess) {
                        calculateMarginForTapTargets()
                    } else staffCallSuccess = true
                    // Unchecked cast; the list is also read later by the assign-credits path and
                    // the adapter callback.
                    staffList = state.data as List<AgencyStaffUsers.AgencyStaffUser>
                    staffAdapter.agencyUsers = staffList.size
                    staffAdapter.staffListState = state
                    // Staff rows begin after the header (0), credit stats (1) and row 2, so one
                    // position per staff member is refreshed from STAFF_LIST_INDEX on. With 5
                    // staff this notifies positions 3 to 7; an empty list notifies none.
                    staffAdapter.notifyItemRangeChanged(3, staffList.size)
                    // Row 0 is refreshed too, since the header is given the staff count through
                    // agencyUsers.
                    staffAdapter.notifyItemChanged(0)
                }

                is ViewState.Error -> {
                    // The error state goes to the adapter for the list rows, and
                    // onErrorGettingData also shows the full error view with retry.
                    staffAdapter.staffListState = state
                    staffAdapter.notifyDataSetChanged()
                    onErrorGettingData()
                }

                else -> {}
            }
        }
    }


    private fun getStaffUsers() {
        viewModel.fetchStaffUsers()
    }

    private fun setupAdapter() {
        staffAdapter = AgencyStaffAdapter(
            {
                // With zero or one staff entry the assign sheet is not opened and a snackbar with
                // lbl_empty_staff is shown instead.
                if (staffList.size > 1) {
                    showAssignCreditsBottomSheet()
                } else showErrorSnackbar(resources.getString(R.string.lbl_empty_staff))
            },
            viewModel.userManagerContract.loggedInUser,
            viewModel.preferenceHandler,
            ViewState.Loading(AgencyStaffAdapterEnums.HEADER_LOADING),
            ViewState.Loading(AgencyStaffAdapterEnums.CREDIT_STATS_LOADING),
            ViewState.Loading(AgencyStaffAdapterEnums.STAFF_DATA_LOADING),
            { openPackagesActivity() },
            agencyStaffCallBackListener = this
        )
        rvStaff.adapter = staffAdapter
        rvStaff.layoutManager = LinearLayoutManager(this)
    }

    private fun openPackagesActivity() {
        viewModel.pmContract.openPackagesScreen(
            this,
            InteractedFromEnums.CREDIT_CAPPING.interactedFrom
        )
    }

    /**
     * Passes true only when opened from the onboarding overlay, so the sheet can show its own tap
     * target.
     */
    private fun showAssignCreditsBottomSheet(showOnboardingTapTarget: Boolean = false) {
        AssignStaffCreditsBottomSheet.open(
            supportFragmentManager,
            staffList,
            maxAvailableCredits,
            {
                showSuccessSnackbar(resources.getString(R.string.text_credit_assigned_note))
                // Refetching after a successful assignment makes the rows show the new credit
                // values.
                getStaffUsers()
            },
            { showErrorSnackbar(it.orEmpty()) },
            showOnboardingTapTarget
        )
    }

    fun calculateMarginForTapTargets() {
        // Launched in lifecycleScope, so it is cancelled if the activity is destroyed during the
        // delay.
        lifecycleScope.launch {
            // Gives the RecyclerView time to lay out the rows just notified before looking up a
            // child view by position.
            delay(500)
            val viewAtSpecificPosition =
                rvStaff.layoutManager?.findViewByPosition(BOTTOM_SHEER_OPENING_INDEX)
            viewAtSpecificPosition?.let {
                // Aims at the middle of row 2 plus a 30sdp offset; a row at y 400 px and 200 px
                // tall gives 500 px plus that dimension in pixels.
                marginForOnboardingFlow = (it.y + (it.height / 2)).toInt() +
                        resources.getDimension(R.dimen._30sdp).toInt()
            }
            setupOnboardingLayout()
        }
    }

    private fun setupOnboardingLayout() {
        // The view model is told the onboarding was performed before the overlay is even shown.
        viewModel.updateOnboardingFlowPerformed()
        // Yields null when the stub is missing from the layout, in which case no overlay appears.
        val view = onboardingFlow?.inflate()

        view?.let {
            adjustMarginInLTR(it.findViewById(R.id.buttonLayoutOnBoard))
            it.fadeIn(1000L)
            // Returning true consumes every touch, so the list beneath cannot be used while the
            // overlay is up; calling performClick on ACTION_UP is what makes the click listener
            // below fire.
            it.setOnTouchListener { v, event ->
                if (MotionEvent.ACTION_UP == event.action) {
                    v.performClick()
                }
                true
            }
            it.setOnClickListener {
                // Both the overlay and its limit_credit text hide the overlay and open the assign
                // sheet with the tap target.
                displayCappingOnboardingFlow(view)
            }
            it.findViewById<TextView>(R.id.limit_credit).setOnClickListener {
                displayCappingOnboardingFlow(view)
            }
        }
    }

    private fun displayCappingOnboardingFlow(view: View) {
        view.beGone()
        showAssignCreditsBottomSheet(true)
    }

    private fun adjustMarginInLTR(layout: LinearLayout) {
        (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Only the top margin is set; the other three sides are zeroed.
            setMargins(0, marginForOnboardingFlow, 0, 0)
        }
        // Reassigning the params makes the layout apply the new margin.
        layout.layoutParams = (layout.layoutParams as? ViewGroup.MarginLayoutParams)
    }


    private fun getCreditStats() {
        lifecycleScope.launch {
            // Each emission pairs the credit-stats state with the agency-info state; the two are
            // handled separately, so one can succeed while the other does not.
            viewModel.getCreditsAndAgencyInfo().collect { (stat, info) ->
                if (stat is ViewState.Success) {
                    staffAdapter.creditsInfoState = stat
                    maxAvailableCredits =
                        (stat.data as CreditStatsModel).stats?.platformStats?.totalCredits.toIntOrZero()
                    staffAdapter.notifyItemChanged(1)
                }
                if (info is ViewState.Success) {
                    staffAdapter.agencyHeaderState = info
                    staffAdapter.notifyItemChanged(0)
                }
                // Runs on every emission, success or not; when the staff load has not already
                // succeeded this marks the agency side as done instead.
                if (viewModel.isShowCreditCappingOnboarding() && staffCallSuccess)
                    calculateMarginForTapTargets()
                else
                    agencyCallSuccess = true
            }
        }
    }


    private fun sendInviteOtp(phnNumber: String) {

        // Every call observes a fresh LiveData from the view model, tied to this activity's
        // lifecycle.
        viewModel.resendInviteOTP(phnNumber).observe(this) { response ->
            when {
                response.status == Status.LOADING -> {
                    // While the OTP sheet is visible its own loading state is used; otherwise the
                    // full-screen loader is shown.
                    if (otpBottomSheet?.isVisible == true) otpBottomSheet?.showLoadingState() else showProgress()
                }

                response.status == Status.SUCCESS -> {
                    hideProgress()
                    hideProgress()
                    if (otpBottomSheet?.isVisible == true) {
                        otpBottomSheet?.stopLoadingState()
                        // A resend while the sheet is open keeps the same sheet and restarts OTP
                        // listening; a first send opens a new sheet.
                        otpBottomSheet?.startListeningForOTP()
                    } else {
                        showOtpBottomSheet(phnNumber)
                    }
                }

                response.isError -> {
                    hideProgress()
                    if (otpBottomSheet == null) {
                        response.message?.let {
                            showErrorSnackbar(it)
                        }
                    } else {
                        // With no sheet, or a hidden one, the message appears as an error
                        // snackbar; with a visible sheet it is shown through showSuccessSnackbar
                        // and the sheet switches to its error state.
                        if (otpBottomSheet?.isVisible == false) {
                            response.message?.let { showErrorSnackbar(it) }
                        } else {
                            response.message?.let { showSuccessSnackbar(it) }
                            otpBottomSheet?.stopLoadingState()
                            otpBottomSheet?.showErrorState()
                        }
                    }
                }
            }
        }
    }


    private fun showOtpBottomSheet(msisdn: String) {
        // The OTP callbacks ignore their phoneNumber argument and use this stored invite number.
        viewModel.inviteNumber = msisdn
        otpBottomSheet = OTPBottomSheet(
            viewModel.userManager.phoneNumber.mobile.toString(),
            bottomSheetActionListener = this
        ).apply {
            show(supportFragmentManager, null)
        }
    }


    override fun showProgress() {
        // The local loader is toggled alongside whatever the base activity does for progress.
        loader.beVisible()
        super.showProgress()
    }

    override fun hideProgress() {
        loader.beGone()
        super.hideProgress()
    }

    private fun onErrorGettingData() {
        errorViewHelper.apply {
            setErrorViewVisibility(View.VISIBLE)
            setError(
                this@AgencyStaffActivity,
                ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE)
                    .build()
            )
            // The retry button uses the listener set in setupListeners, which refetches staff
            // users.
            setActionButtonVisibility(View.VISIBLE)
        }
    }

    private fun onInternetFailure() {
        errorViewHelper.apply {
            setErrorViewVisibility(View.VISIBLE)
            setError(
                this@AgencyStaffActivity,
                ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build()
            )
            setActionButtonVisibility(View.VISIBLE)
        }
    }

    private fun onEmptyResult() {
        errorViewHelper.apply {
            setErrorViewVisibility(View.VISIBLE)
            setError(
                this@AgencyStaffActivity,
                ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED).build()
            )
            // Same error view as the others, with NO_DATA_RECEIVED and no retry button.
            setActionButtonVisibility(View.GONE)
        }
    }

    private fun hideErrorLayout() {
        errorViewHelper.setErrorViewVisibility(View.GONE)
    }

    private fun showErrorSnackbar(msg: String) {
        // Differs from showSuccessSnackbar only by the true flag passed to showSnackbar; both go
        // through customErrorSnackHelper.
        showSnackbar(customErrorSnackHelper, msg, true)
    }

    private fun showSuccessSnackbar(msg: String) {
        showSnackbar(customErrorSnackHelper, msg)
    }

    override fun onLeaderboardClick() {
        viewModel.leaderBoardClickEvent()
        TruBrokerActivity.openLeaderBoard(this)
    }

    override fun onTruPointHistoryClick(agentId: Int?) {
        viewModel.logTruPointHistoryClickEvent()
        // The click is logged even when agentId is null, but the history screen opens only with an
        // id.
        agentId?.let { TruBrokerActivity.openAgentTruPointsHistory(this, it) }
    }

    override fun onCodeSubmit(otp: Int, phoneNumber: String) {
        // The stored number is cleared right after the request starts, so it is only valid between
        // opening the OTP sheet and submitting.
        createInvitee(otp.toString(), viewModel.inviteNumber)
        viewModel.inviteNumber = ""
    }

    override fun onCodeResent(phoneNumber: String) {
        // Resending reuses sendInviteOtp, which keeps the open sheet and switches it to its
        // loading state.
        sendInviteOtp(viewModel.inviteNumber)
    }

    override fun onCodeEntered(otp: Int) {

    }

    override fun onTimerStarted() {

    }

    override fun onMaxRetriesDone() {

    }

    private fun createInvitee(otp: String, phnNumber: String) {
        viewModel.createInvitee(otp, phnNumber).observe(this) { response ->
            when {
                response.status == Status.LOADING -> showProgress()

                response.status == Status.SUCCESS -> {
                    hideProgress()
                    // A successful invite only shows a snackbar; the staff list is not refetched
                    // here.
                    showSuccessSnackbar(getString(R.string.lbl_invitee_success))
                }

                response.status == Status.ERROR -> {
                    hideProgress()
                    response.message?.let {
                        showErrorSnackbar(it)
                    }
                }
            }
        }
    }

    companion object {
        const val SCREEN_NAME = "agency_staff"
        /** Set when the agency info screen opens this one right after the user became an agency. */
        const val ARG_FROM_AGENCY_CONVERTED = "from_agency_converted"
        /**
         * Adapter positions: header at 0, credit stats at 1, the row used to place the onboarding
         * overlay at 2, and staff rows from 3 on.
         */
        const val HEADER_INDEX = 0
        const val CREDIT_STATS_INDEX = 1
        const val BOTTOM_SHEER_OPENING_INDEX = 2
        const val REQUEST_CODE_EDIT_USER = 100
        const val STAFF_LIST_INDEX = 3
    }
}
