/*
 * Shows a bottom sheet where an agency sets a credit cap for each non-owner staff member, either
 * row by row in a list or all at once from a "set all" field, and then sends the edited list to
 * the view model. Arguments carry the staff list, the agency's maximum credit limit and an
 * onboarding flag. After the views are bound, the list is shown through an adapter that edits the
 * same staff objects this sheet holds, so its validation and the final update read the adapter's
 * edits directly. Results come back through a flow of statuses, and success or error reaches the
 * caller through callbacks stored in the companion object. An optional two-step onboarding overlay
 * covers the sheet at first and blocks confirming until it is dismissed.
 */
package com.talrinia.pm.agency

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beInvisible
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.model.Status
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.fadeIn
import com.talrinia.common.util.formatDecimalSeparator
import com.talrinia.common.util.toIntOrZero
import com.talrinia.pm.R
import com.talrinia.pm.agency.adapters.StaffCreditCapAdapter
import com.talrinia.pm.agency.adapters.StaffCreditListener
import com.talrinia.pm.agency.enums.UserRoleType
import com.talrinia.pm.databinding.BottomSheetAssignCreditsBinding
import com.talrinia.pm.utils.LetterImageGenerator
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class AssignStaffCreditsBottomSheet :
    BaseBottomSheetFragment<AgencyStaffCreditsBottomSheetViewModel, BottomSheetAssignCreditsBinding>(),
    StaffCreditListener {

    /**
     * Input method service, fetched in onViewCreated and used to hide the soft keyboard when the
     * sheet closes and when the confirm or apply-all buttons are tapped.
     */
    var keyboardDismissListener: InputMethodManager? = null

    // === View References ===
    private var staffAdapter: StaffCreditCapAdapter? = null
    /**
     * The same list instance is handed to the adapter, so the adapter, assignCreditsToAll and
     * updateStaffCap all read and change these staff objects in place.
     */
    private var agencyStaffUser: MutableList<AgencyStaffUsers.AgencyStaffUser> = mutableListOf()

    private var tvApplyAll: TextView? = null
    private var btnConfirm: TextView? = null
    private var btnClose: ImageView? = null
    private var tvTitle: TextView? = null
    private var etSetAllErrorView: TextView? = null
    private var maxLimitButton: TextView? = null
    /**
     * Upper bound for any single staff total and for the set-all field, read from the arguments
     * and 0 when absent.
     */
    private var maxCreditLimit = 0
    private var displayOnboardingFlow: Boolean = false

    var errorText: TextView? = null
    var errorState: Group? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var etSetAll: EditText? = null
    private var rvStaff: RecyclerView? = null

    private var progBar: ProgressBar? = null
    private var tvStaffName: TextView? = null
    private var tvTotalCredits: TextView? = null
    private var llSetAll: LinearLayout? = null
    private var tvPara: TextView? = null
    private var recyclerContainer: LinearLayout? = null
    private var onboardingFlow: ViewStub? = null

    /**
     * Re-entrancy guard: setEdittextContent rewrites the field, which fires afterTextChanged
     * again, and this flag makes that second call return at once.
     */
    private var isUpdating = false
    /**
     * Turns true once the first onboarding tap has moved to step 2. The next tap closes the
     * overlay, and onCancel passes this value to setCancelable.
     */
    private var onBoardingStep2Displayed = false
    private var isOnboardingFlowDisplaying = false
    /**
     * Fixed to the US locale so the grouping separator is always a comma, which is the character
     * every parsing step in this class strips before converting.
     */
    val numberformatter: NumberFormat = NumberFormat.getInstance(Locale.US)

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_assign_credits

    override fun getViewModel(): Class<AgencyStaffCreditsBottomSheetViewModel> {
        return AgencyStaffCreditsBottomSheetViewModel::class.java

    }

    override fun getFirebaseScreenName(): String = "agency_staff"

    override fun getTheme(): Int {
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling sets whether the dialog is cancelable to whether onboarding step 2 has been
        // reached.
        setCancelable(onBoardingStep2Displayed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        agencyStaffUser.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        keyboardDismissListener?.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    /**
     * The hasErrorOnEdittext argument is not read. The check scans the whole staff list each time,
     * so one call covers edits from any row or from apply-all.
     */
    override fun onStaffCreditsChanged(hasErrorOnEdittext: Boolean) {
        // Find index of first staff with credits.total > maxCreditLimit
        val exceedsMaxIndex = agencyStaffUser.indexOfFirst {
            it.credits?.ksaCredits?.total.toIntOrZero() > maxCreditLimit
        }

        // Find index of first staff with credits.total < used
        val belowUsedIndex = agencyStaffUser.indexOfFirst {
            val total = it.credits?.ksaCredits?.total.toIntOrZero()
            val used = it.credits?.ksaCredits?.used.toIntOrZero()
            total < used
        }

        // Determine which condition occurs first
        errorText?.text = if (exceedsMaxIndex < belowUsedIndex) {
            getString(R.string.error_higher_credit_limit)
        } else {
            getString(R.string.error_credit_lower_than_used)
        }

        // If no errors found at all → hide error state
        if (exceedsMaxIndex == -1 && belowUsedIndex == -1) {
            errorState?.visibility = View.GONE
            return
        }

        if (exceedsMaxIndex == -1) {
            errorText?.text = getString(R.string.error_credit_lower_than_used)
            errorState?.visibility = View.VISIBLE
            return
        }

        if (belowUsedIndex == -1) {
            errorText?.text = getString(R.string.error_higher_credit_limit)
            errorState?.visibility = View.VISIBLE
            return
        }

        // Both problems exist, so the message names the one on the earlier row. With an over-limit
        // total at index 3 and a below-used total at index 1, the lower-than-used message is
        // shown.
        errorState?.beVisible()
        errorText?.text = if (exceedsMaxIndex < belowUsedIndex) {
            getString(R.string.error_higher_credit_limit)
        } else {
            getString(R.string.error_credit_lower_than_used)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardDismissListener =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Finds the dialog's design_bottom_sheet container so setMarginForSecondOnboardingItem can
        // later expand the sheet.
        dialog?.findViewById<View>(com.talrinia.pm.R.id.design_bottom_sheet)?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
        }
        // Order matters: views must be bound before getArgumentsData writes the total, and the
        // arguments must be loaded before setupRecyclerView hands the list and the limit to the
        // adapter.
        initViews(view)
        getArgumentsData()
        setupRecyclerView()
        setupListeners()
        setupObserver()
        // Onboarding starts after a short delay on the view lifecycle. Its margin math reads
        // rvStaff's height, which stays 0 until the views have been laid out.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(50)
            if (displayOnboardingFlow){
                setupOnboardingFlow()
            }
        }


    }

    private fun getArgumentsData() {
        val agencyStaffList = when {
            // From API 33 the typed getParcelableArrayList overload is used. Older versions fall
            // back to the untyped call.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getParcelableArrayList(
                    AGENCY_STAFF_USERS,
                    AgencyStaffUsers.AgencyStaffUser::class.java
                )
            }

            else -> {
                arguments?.getParcelableArrayList(AGENCY_STAFF_USERS)
            }
        }
        agencyStaffList?.let {
            agencyStaffUser.addAll(viewModel.getStaffList(it))
        }
        // Owners are dropped by comparing the lowercased role with UserRoleType.OWNER.type, so
        // they never appear in the list or in the update.
        agencyStaffUser.removeAll {
            it.userRoleWithinAgency?.lowercase(Locale.getDefault()) == UserRoleType.OWNER.type
        }
        maxCreditLimit = arguments?.getInt(MAX_AVAILABLE_CREDIT_LIMIT, 0) ?: 0
        // When the flag is missing, the onboarding overlay is shown by default, matching the
        // default in open.
        displayOnboardingFlow = arguments?.getBoolean(DISPLAY_ONBOARDING_FLOW, true) ?: true
        tvTotalCredits?.text = maxCreditLimit.formatDecimalSeparator()
    }

    private fun initViews(view: View) {
        btnClose = view.findViewById(R.id.ivClose)
        etSetAll = view.findViewById(R.id.etSetAll)
        val isLTR =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
        maxLimitButton = view.findViewById(R.id.maxLimitButton)
        // In right-to-left locales the max-limit button text is made smaller, using the _7ssp
        // dimension in pixels.
        if (!isLTR) {
            maxLimitButton?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._7ssp)
            )
        }
        tvApplyAll = view.findViewById(R.id.tvApplyAll)
        // Apply-all starts with the disabled look until setEdittextContent sees a valid amount.
        tvApplyAll?.setBackgroundResource(R.drawable.button_apply_credit_cap_disabled)
        errorText = view.findViewById(R.id.errorText)
        errorState = view.findViewById(R.id.errorState)
        etSetAllErrorView = view.findViewById(R.id.setAllErrorView)
        llSetAll = view.findViewById(R.id.llSetAll)
        rvStaff = view.findViewById(R.id.rvStaff)
        onboardingFlow = view.findViewById(R.id.onboarding_flow)
        tvStaffName = view.findViewById(R.id.tvStaffName)
        tvPara = view.findViewById(R.id.tv_para)
        tvTitle = view.findViewById(R.id.tv_title)
        btnConfirm = view.findViewById(R.id.btnConfirm)
        progBar = view.findViewById(R.id.progLoading)
        recyclerContainer = view.findViewById(R.id.recyclerContainer)
        tvTotalCredits = view.findViewById(R.id.totalCredits)
    }

    private fun loadUserImage(
        context: Context, url: String?, view: ImageView, name: String,
        errorPlaceholder: Drawable? = null, staffId: Int? = null
    ) {
        // When no errorPlaceholder is passed, a letter icon built from the name and staff id is
        // used both while loading and on failure.
        val placeholderDrawable = errorPlaceholder ?: BitmapDrawable(
            context.resources, LetterImageGenerator.getContactLetterIcon(context, name, staffId)
        )

        // Loads with no disk cache, cross-fades in, and crops the image to a circle.
        Glide.with(context).load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(placeholderDrawable)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(placeholderDrawable).circleCrop())
            .apply(RequestOptions.circleCropTransform()).into(view)
    }


    private fun setupRecyclerView() {
        rvStaff?.apply {
            adapter = StaffCreditCapAdapter(
                staffList = agencyStaffUser,
                listener = this@AssignStaffCreditsBottomSheet,
                languageEnum = Configuration.getLanguageEnum(viewModel.preferenceHandler),
                maxAvailableLimit = maxCreditLimit
            ).also {
                staffAdapter = it
            }
            layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun setupListeners() {
        btnConfirm?.setOnClickListener {
            keyboardDismissListener?.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
            // Confirm only sends the update when no list error is showing, the onboarding overlay
            // is closed, and the set-all field has no limit error. Otherwise the tap just hides
            // the keyboard.
            if (errorState?.visibility == View.GONE && !isOnboardingFlowDisplaying && etSetAllErrorView?.visibility == View.GONE) {
                updateStaffCap()
            }
        }

        maxLimitButton?.let { btn ->
            btn.setOnClickListener {
                // Fills the field with the formatted limit, and the text watcher then validates
                // and reformats it like typed input.
                etSetAll?.setText(maxCreditLimit.formatDecimalSeparator())
            }
        }
        btnClose?.setOnClickListener {
            dismiss()
        }
        tvApplyAll?.setOnClickListener {
            keyboardDismissListener?.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
            // Commas are removed before parsing, so "1,500" applies 1500.0. Text that does not
            // parse is ignored.
            val totalCredit = etSetAll?.text?.toString()?.replace(",", "")
            totalCredit?.toDoubleOrNull()?.let { assignCreditsToAll(it) }
        }
        etSetAll?.apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                alteraMaxButtonState(hasFocus)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    setEdittextContent(s, etSetAll!!)
                }
            })
        }
    }

    /**
     * On focus the hint is cleared and the max button fades in over 1000 ms. On blur it fades out
     * over 500 ms and only then is hidden and the hint restored.
     */
    private fun alteraMaxButtonState(hasFocus: Boolean) {
        if (hasFocus) {
            etSetAll?.hint = ""
            maxLimitButton?.apply {
                alpha = 0f
                visibility = View.VISIBLE

                // setListener(null) clears the fade-out end listener that stays on the view's
                // animator. Without this, the end of the fade-in would also hide the button.
                animate().alpha(1f).setDuration(1000).setListener(null)
            }
        } else {
            maxLimitButton?.apply {
                animate().alpha(0f).setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            this@apply.visibility = View.GONE
                            etSetAll?.hint = getString(R.string.lbl_set_limit_all)
                        }
                    })
            }
        }
    }

    /**
     * Validates the set-all amount against maxCreditLimit, updates the error view and apply-all
     * state, then rewrites the text with grouping separators and puts the cursor at the end.
     */
    private fun setEdittextContent(
        s: Editable?,
        editText: EditText
    ) {
        if (isUpdating || s == null) return

        val cleanStr = s.toString().replace(",", "")
        val amount = cleanStr.toDoubleOrNull()

        if (amount != null) {
            // For example, with a limit of 10000, typing 12345 marks the field in error, shows the
            // limit message and disables apply-all. The text still becomes "12,345".
            if (amount > maxCreditLimit) {
                staffAdapter?.setEdittextError(editText, llSetAll!!, activity as Context, true)
                etSetAllErrorView?.apply {
                    text = getString(R.string.cannot_exceed_credit_limit, maxCreditLimit.formatDecimalSeparator())
                    beVisible()
                }
                tvApplyAll?.isEnabled = false

            } else {
                staffAdapter?.setEdittextError(editText, llSetAll!!, activity as Context, false)
                tvApplyAll?.isEnabled = true
                etSetAllErrorView?.beGone()
            }

            // Raised before setText so the afterTextChanged call that setText triggers returns
            // early. It is lowered again at the end of this method.
            isUpdating = true
            val formatted = numberformatter.format(amount)
            editText.setText(formatted)
            editText.setSelection(formatted.length)
        } else {
            // Empty or non-numeric text disables apply-all without touching the error view or the
            // text.
            tvApplyAll?.isEnabled = false
        }

        tvApplyAll?.setBackgroundResource(
            if (tvApplyAll?.isEnabled == true) R.drawable.button_apply_credit_cap
            else R.drawable.button_apply_credit_cap_disabled
        )
        // Parses as an integer after removing commas. A value with a fraction such as "12.5" gives
        // null and counts as 0, which keeps the max button enabled.
        val enteredValue = etSetAll?.text?.toString()?.replace(",", "")?.toIntOrNull() ?: 0
        maxLimitButton?.isEnabled = enteredValue < maxCreditLimit
        isUpdating = false
    }


    private fun setupObserver() {
        lifecycleScope.launch {
            viewModel.updateStaffCapFlow.collectLatest {
                // Emissions without a status are skipped. Loading is turned off first, so only
                // LOADING turns the spinner back on.
                val status = it?.status ?: return@collectLatest
                toggleLoading(false)
                when (status) {
                    Status.LOADING -> toggleLoading(true)
                    Status.SUCCESS -> {
                        // On success the caller's callback runs before the sheet is dismissed.
                        onCreditsAssignedSuccess?.invoke()
                        dismiss()
                    }

                    Status.ERROR -> {
                        errorText?.text = it.message
                        errorState?.beVisible()
                        onCreditsAssignedError?.invoke(it.message)
                    }

                    else -> {
                        // Any other status re-runs the list validation.
                        onStaffCreditsChanged(true)
                    }
                }
            }
        }
    }

    /**
     * Writes the new total into every staff object whose total differs and refreshes only those
     * rows, then re-validates, since the new value may be above the limit or below a member's used
     * credits.
     */
    private fun assignCreditsToAll(totalCredits: Double) {
        agencyStaffUser.forEachIndexed { index, staff ->
            if (staff.credits?.ksaCredits?.total != totalCredits) {
                staff.credits?.ksaCredits?.total = totalCredits
                staffAdapter?.notifyItemChanged(index)
            }
        }
        onStaffCreditsChanged(true)
    }

    private fun updateStaffCap() {
        // Sends the whole list, including every in-place edit.
        viewModel.updateStaff(agencyStaffUser)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupOnboardingFlow() {
        isOnboardingFlowDisplaying = true
        btnConfirm?.isEnabled = false
        val onboardingView = onboardingFlow?.inflate()
        val llSetAllOnBoard = onboardingView?.findViewById<LinearLayout>(R.id.llSetAllOnBoard)
        val etSetAllOnboard = onboardingView?.findViewById<EditText>(R.id.etSetAllOnboard)
        val tvApplyAllOnboard = onboardingView?.findViewById<TextView>(R.id.tvApplyAllOnboard)
        val btnConfirmOnboard = onboardingView?.findViewById<TextView>(R.id.btnConfirm)
        val layout1 = onboardingView?.findViewById<Group>(R.id.layout1)
        val layout2 = onboardingView?.findViewById<Group>(R.id.layout2)
        val onboardingRecyclerContainer = onboardingView?.findViewById<LinearLayout>(R.id.recyclerContainer)
        val onboardingStaffName = onboardingView?.findViewById<TextView>(R.id.tvStaffName)
        val ivStaffImage = onboardingView?.findViewById<ImageView>(R.id.ivStaffImage)
        val etStaffCredits = onboardingView?.findViewById<EditText>(R.id.etStaffCredits)
        val staffUser = if (agencyStaffUser.isNotEmpty()) agencyStaffUser[0] else null
        setMarginBottomForOnboardingItem(onboardingRecyclerContainer)
        tvApplyAllOnboard?.isClickable = false
        llSetAllOnBoard?.setOnClickListener {
            onboardingView?.performClick()
        }
        staffUser?.let { staffUsers ->
            onboardingStaffName?.text =
                staffUsers.getNameValue(Configuration.getLanguageEnum(viewModel.preferenceHandler))
            loadUserImage(
                activity as Context, staffUsers.profileImage ?: "", ivStaffImage!!,
                staffUsers.name ?: ""
            )
            etSetAllOnboard?.setText(maxCreditLimit.formatDecimalSeparator())
            etStaffCredits?.setText(
                staffUsers.credits?.ksaCredits?.total?.toInt().toString()
            )
        }

        // The demo set-all field shows the limit but takes no focus or clicks, so taps reach the
        // overlay.
        etSetAllOnboard?.apply {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
        btnConfirmOnboard?.setOnClickListener {
            onboardingView?.performClick()
        }
        // Consumes every touch and turns ACTION_UP into a click, so the sheet underneath gets no
        // input while the overlay is shown.
        onboardingView?.setOnTouchListener { onboardingView, motionEvent ->
            if (MotionEvent.ACTION_UP == motionEvent?.action) {
                onboardingView.performClick()
            }
            true
        }

        onboardingView?.setOnClickListener {
            // First tap: move the demo row, hide the step 1 group and fade in step 2. Second tap:
            // fade the overlay out over 1000 ms, re-enable confirm and dismiss the sheet.
            if (!onBoardingStep2Displayed) {
                onBoardingStep2Displayed = true
                setMarginForSecondOnboardingItem(onboardingRecyclerContainer)
                layout1?.beInvisible()
                layout2?.beVisible()
                layout2?.fadeIn()
            } else {
                onboardingView.animate()
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction {
                        onboardingView.beInvisible()
                        isOnboardingFlowDisplaying = false
                        btnConfirm?.isEnabled = true
                        dismiss()
                    }
            }
        }
    }

    /**
     * Sets the overlay row's bottom margin to rvStaff's height plus 25sdp. With rvStaff 600 px
     * tall and 25sdp equal to 60 px, the margin is 660 px.
     */
    private fun setMarginBottomForOnboardingItem(recyclerContainer: LinearLayout?) {
        val layoutParams =
            recyclerContainer?.layoutParams as (ConstraintLayout.LayoutParams)

        val bottomMargin = rvStaff?.height.toIntOrZero() + resources.getDimension(R.dimen._25sdp).toInt()


        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            bottomMargin
        )
        recyclerContainer.layoutParams = layoutParams
        recyclerContainer.requestLayout()
    }

    /**
     * The margin here is the sheet's own recyclerContainer field minus 60sdp, not the overlay
     * container passed in. For example, 400 px minus 150 px gives 250 px. The sheet is then
     * expanded.
     */
    private fun setMarginForSecondOnboardingItem(recyclerContainer: LinearLayout?) {
        val layoutParams =
            recyclerContainer?.layoutParams as (ConstraintLayout.LayoutParams)

        val bottomMargin =
            (this.recyclerContainer?.height.toIntOrZero() - resources.getDimension(R.dimen._60sdp).toInt())

        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            bottomMargin
        )
        recyclerContainer.layoutParams = layoutParams
        recyclerContainer.requestLayout()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * While loading, the confirm text is blanked so the progress bar shows in its place. Hiding it
     * restores the apply label.
     */
    internal fun toggleLoading(show: Boolean) {
        if (show) {
            btnConfirm?.text = ""
            progBar?.visibility = View.VISIBLE
        } else {
            btnConfirm?.text = getString(R.string.STR_APPLY)
            progBar?.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "AssignStaffCreditsBottomSheet"
        const val AGENCY_STAFF_USERS = "agency_staff_users"
        const val MAX_AVAILABLE_CREDIT_LIMIT = "max_available_credit_limit"
        const val DISPLAY_ONBOARDING_FLOW = "display_onboarding_flow"
        /**
         * Callbacks live in the companion and are shared by every instance, so each call to open
         * replaces the ones set by the previous call.
         */
        private var onCreditsAssignedError: ((String?) -> Unit)? = null
        var onCreditsAssignedSuccess: (() -> Unit)? = null
        /**
         * Copies the staff list into an ArrayList so it can go in the Bundle as parcelables,
         * together with the limit and the onboarding flag that getArgumentsData reads back under
         * the same keys.
         */
        fun open(
            fragmentManager: FragmentManager,
            agencyStaffUser: List<AgencyStaffUsers.AgencyStaffUser>,
            maxAvailableLmit: Int,
            onCreditsAssignedSuccess: (() -> Unit)? = null,
            onCreditsAssignedError: ((String?) -> Unit)? = null,
            displayOnboardingFlow: Boolean = true
        ) {
            val sheet = AssignStaffCreditsBottomSheet()
            val args = Bundle().apply {
                putParcelableArrayList(AGENCY_STAFF_USERS, ArrayList(agencyStaffUser))
                putInt(MAX_AVAILABLE_CREDIT_LIMIT, maxAvailableLmit)
                putBoolean(DISPLAY_ONBOARDING_FLOW, displayOnboardingFlow)

            }
            sheet.show(fragmentManager, TAG)
            sheet.arguments = args
            this@Companion.onCreditsAssignedSuccess = onCreditsAssignedSuccess
            this@Companion.onCreditsAssignedError = onCreditsAssignedError
        }
    }
}
