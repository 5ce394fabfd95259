/*
 * Shows a bottom sheet that asks for a 1 to 5 star rating and then shows content for that rating:
 * reason options for 1 to 3, a free-text field for 4, and a store prompt for 5. The view model's
 * rating LiveData drives the UI, and each new value flows through initObservers into
 * updateRatingBar, updateButtonBar and updateAppReviewContent. The chosen reasons and the feedback
 * text live in plain mutable fields on the view model, written directly by click and text
 * listeners. Rating 0 is the starting and reset state, and 6 is set right before a submitted sheet
 * closes. For 1 to 3 the user picks a primary reason, then a secondary one among its sub-options,
 * and a reason titled "Other" reveals a text field.
 */
package com.ixrotor.main.ui.app_review

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.ixrotor.main.databinding.BottomSheetAppReviewBinding
import com.ixrotor.main.models.AppReviewOption
import com.ixrotor.main.viewmodels.AppReviewViewModel
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.util.Utils
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppReviewBottomSheet : BaseBottomSheetFragment<AppReviewViewModel, BottomSheetAppReviewBinding>() {

    /**
     * Called by onReviewSubmitted right after dismiss() with the message string chosen for the
     * rating. When it is null, the sheet still submits and closes but nobody is told.
     */
    var onReviewComplete: ((String) -> Unit)? = null

    /**
     * Logs an impression every time a dialog is created, opens the sheet fully expanded and
     * attaches a callback that keeps it expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.logAppReviewImpressionEvent()

        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(BottomSheetStateCallback(this))
        }
    }

    /**
     * Snaps the sheet back to STATE_EXPANDED whenever it settles collapsed or half-expanded. Other
     * states, such as dragging, settling or hidden, pass through untouched.
     */
    private class BottomSheetStateCallback(
        private val bottomSheetDialog: BottomSheetDialog
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val isActionDownOrClickEvent =
                (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED)

            if (!isActionDownOrClickEvent) return
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Any close where rating is not 6 counts as a dismissed review, and a null rating counts too.
     * onReviewSubmitted sets 6 before calling dismiss(), so submitted reviews skip dismissReview
     * and the dismiss event. The keyboard is hidden in every case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val rating = viewModel.rating.value

        if (rating != 6) {
            viewModel.dismissReview()
            viewModel.logAppReviewDismissEvent()
        }

        Utils.hideSoftKeyboard(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds five star views. Star index i reports rating i + 1, and setting the rating fires
        // the observer, which redraws the sheet.
        initRatingBar(requireContext(), 5) { rating ->
            viewModel.setRating(rating)
            viewModel.logAppReviewSelectRatingEvent()
        }
        // The four-star field stores its raw, untrimmed text in userFeedback. The 4 branch of
        // handlePositiveButtonAction submits it even when it is empty.
        binding.fourStarFeedbackField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.userFeedback = s?.toString() ?: ""
            }
        })
        // While the multi-line field has focus, the parent is told not to intercept touches, so
        // drags reach the field instead of the scrolling container. An ACTION_SCROLL event
        // releases that hold and is consumed. Returning false lets the EditText handle the touch
        // as usual.
        binding.fourStarFeedbackField.setOnTouchListener { view, event ->
            if (binding.fourStarFeedbackField.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }
        binding.negativeButton.setOnClickListener {
            handleNegativeButtonAction()
        }
        binding.positiveButton.setOnClickListener {
            binding.positiveButton.requestFocus()
            handlePositiveButtonAction()
        }

        // Registered after the stars exist because the observer's updateRatingBar casts and tints
        // the ratingBar children. A rating that is already set is delivered as soon as the view
        // lifecycle starts.
        initObservers()
    }

    /**
     * A null rating is read as 0. Ratings 0 and 6 match no branch, so pressing the button does
     * nothing then. For 1 to 3, blank text is rejected only when either reason is titled "Other",
     * and the row is marked red instead. Rating 4 submits without checking the text, and 5 opens
     * the store listing before submitting.
     */
    private fun handlePositiveButtonAction() {
        when (viewModel.rating.value ?: 0) {
            1, 2, 3 -> {
                if (viewModel.primaryReason?.title == "Other" || viewModel.secondaryReason?.title == "Other") {
                    if (viewModel.userFeedback.isBlank()) {
                        showInputFieldError()
                    } else {
                        viewModel.submitFeedback()
                        viewModel.logAppReviewSendFeedbackEvent()
                        onReviewSubmitted(getString(com.bayut.bayuteg.R.string.on_4_or_less_star_rating_text))
                    }
                } else {
                    viewModel.submitFeedback()
                    viewModel.logAppReviewSendFeedbackEvent()
                    onReviewSubmitted(getString(com.bayut.bayuteg.R.string.on_4_or_less_star_rating_text))
                }
            }
            4 -> {
                viewModel.submitFeedback()
                viewModel.logAppReviewSendFeedbackEvent()
                onReviewSubmitted(getString(com.bayut.bayuteg.R.string.on_4_or_less_star_rating_text))
            }
            5 -> {
                // Store id: the package name cut at the ".stage" pattern
                val packageName =
                    context?.packageName?.split(".stage".toRegex())?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()?.get(0) ?: ""
                // The listing opens in its own task. If no app can handle the URL, startActivity
                // throws and the submit and log steps below do not run.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                viewModel.submitFeedback()
                viewModel.logAppReviewRateAppStoreEvent()

                // Dismissal and the callback wait 200 ms after the store activity starts. The
                // coroutine runs in the fragment's lifecycleScope, so if the fragment is destroyed
                // first it is cancelled and onReviewComplete is never called.
                lifecycleScope.launch {
                    delay(200)
                    onReviewSubmitted(getString(com.bayut.bayuteg.R.string.on_5_star_rating_text))
                }
            }
        }
    }

    /**
     * The order matters. onDismiss reads rating.value, so 6 must be set before dismiss() to keep a
     * submission from being logged as a dismissal. The observer also hides the stars for 6 without
     * clearing the chosen reasons. The callback runs last, after the sheet is told to close.
     */
    private fun onReviewSubmitted(msg: String) {
        // Rating 6 marks the review as submitted
        viewModel.setRating(6)
        dismiss()
        onReviewComplete?.invoke(msg)
    }

    /**
     * While the keyboard is showing, this hides it and re-runs itself on the next message-queue
     * pass, repeating until the insets report the keyboard gone. Only then does it log the back
     * event and act on the rating. Ratings 0 and 6 are logged but change nothing.
     */
    private fun handleNegativeButtonAction() {
        if (isKeyboardVisible()) {
            Utils.hideSoftKeyboard(binding.root)
            binding.root.post {
                handleNegativeButtonAction()
            }
        } else {
            viewModel.logAppReviewBackEvent()
            val rating = viewModel.rating.value ?: 0
            when (rating) {
                // The rating stays the same, so the UI is rebuilt directly. The button bar hides
                // because primaryReason is now null, the stars become clickable again, and the
                // top-level reasons are inflated again with animation.
                1, 2, 3 -> {
                    viewModel.primaryReason = null
                    viewModel.secondaryReason = null
                    viewModel.userFeedback = ""
                    updateButtonBar(rating = rating)
                    updateRatingBarActiveStatus()
                    updateAppReviewOptionsList(
                        primaryOption = null,
                        secondaryOption = null,
                        updateAppReviewOptionsList = true,
                        animateAppReviewOptionChange = true
                    )
                }
                // Going to 0 makes the observer clear all selections and show the default content
                // again.
                4, 5 -> viewModel.setRating(0)
            }
        }
    }

    /**
     * Finds the row tagged "Other" (createAppReviewOption tags every row with its title) and gives
     * its own text field an error background and hint color. If no such row is in the list,
     * nothing happens.
     */
    private fun showInputFieldError() {
        binding.threeStarOptions.findViewWithTag<View>("Other")?.apply {
            findViewById<EditText>(com.bayut.bayuteg.R.id.feedback_field).background =
                ContextCompat.getDrawable(requireContext(), com.bayut.bayuteg.R.drawable.app_review_input_error_field)
            findViewById<TextView>(com.bayut.bayuteg.R.id.feedback_field_hint).setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.bayut.bayuteg.R.color.input_field_error_color
                )
            )
        }
    }

    /**
     * Undoes showInputFieldError. The "Other" field's text watcher calls it once the trimmed text
     * is not blank.
     */
    private fun hideInputFieldError() {
        binding.threeStarOptions.findViewWithTag<View>("Other")?.apply {
            findViewById<EditText>(com.bayut.bayuteg.R.id.feedback_field).background =
                ContextCompat.getDrawable(requireContext(), com.bayut.bayuteg.R.drawable.app_review_input_field)
            findViewById<TextView>(com.bayut.bayuteg.R.id.feedback_field_hint).setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.talrinia.login.R.color.text_color_16
                )
            )
        }
    }

    /**
     * Returns true only when root insets exist and report the IME as visible. Missing insets, for
     * example on a detached view, count as hidden.
     */
    private fun isKeyboardVisible(): Boolean = true == ViewCompat
        .getRootWindowInsets(binding.root)
        ?.isVisible(WindowInsetsCompat.Type.ime())

    private fun initObservers() {
        // Every rating except 6 clears the reasons and feedback first, so the button bar and
        // options below are built from the cleared state. Clearing the four-star field also fires
        // its watcher, which writes "" again.
        viewModel.rating.observe(viewLifecycleOwner) { rating ->
            if (rating != 6) resetUserSelections()
            updateRatingBar(rating)
            updateButtonBar(rating)
            updateAppReviewContent(rating)
        }
    }

    private fun resetUserSelections() {
        viewModel.primaryReason = null
        viewModel.secondaryReason = null
        viewModel.userFeedback = ""
        binding.fourStarFeedbackField.setText("")
    }

    /**
     * Hides the keyboard and starts a delayed transition so the visibility changes below animate.
     * Rating 6 matches no branch and leaves the content as it was, while updateRatingBar hides the
     * stars.
     */
    private fun updateAppReviewContent(rating: Int) {
        Utils.hideSoftKeyboard(binding.root)
        animateAppReviewContent()
        when (rating) {
            0 -> {
                binding.defaultReviewContent.visibility = View.VISIBLE
                binding.fiveStarContent.visibility = View.GONE
                binding.fourStarContent.visibility = View.GONE
                binding.threeStarIssueTitle.visibility = View.GONE
                binding.threeStarContent.visibility = View.GONE
            }
            1, 2, 3 -> {
                binding.defaultReviewContent.visibility = View.GONE
                binding.fiveStarContent.visibility = View.GONE
                binding.fourStarContent.visibility = View.GONE
                binding.threeStarIssueTitle.visibility = View.VISIBLE
                binding.threeStarContent.visibility = View.VISIBLE
                // With false, rows are rebuilt only when the container is empty. Rows already
                // shown are kept, and only the title is refreshed from the (just-cleared) primary
                // reason.
                updateAppReviewOptionsList(
                    primaryOption = viewModel.primaryReason,
                    secondaryOption = viewModel.secondaryReason,
                    updateAppReviewOptionsList = false,
                    animateAppReviewOptionChange = false
                )
            }
            4 -> {
                binding.defaultReviewContent.visibility = View.GONE
                binding.fiveStarContent.visibility = View.GONE
                binding.fourStarContent.visibility = View.VISIBLE
                binding.threeStarIssueTitle.visibility = View.GONE
                binding.threeStarContent.visibility = View.GONE
            }
            5 -> {
                binding.defaultReviewContent.visibility = View.GONE
                binding.fiveStarContent.visibility = View.VISIBLE
                binding.fourStarContent.visibility = View.GONE
                binding.threeStarIssueTitle.visibility = View.GONE
                binding.threeStarContent.visibility = View.GONE
            }
        }
    }

    /**
     * For 1 to 3 the bar stays hidden until a primary reason is chosen. Send is enabled once a
     * secondary reason exists or the primary is "Other". Example: primary "Other" with blank text
     * enables Send, and the blank check happens only on press. Ratings 0 and 6 hide the bar or
     * leave it as is.
     */
    private fun updateButtonBar(rating: Int) {
        when (rating) {
            0 -> binding.buttonBar.visibility = View.GONE
            1, 2, 3 -> {
                binding.buttonBar.visibility =
                    if (viewModel.primaryReason == null) View.GONE else View.VISIBLE
                binding.positiveButton.visibility = View.VISIBLE
                binding.positiveButton.text = getString(com.bayut.bayuteg.R.string.send_feedback)
                binding.negativeButton.visibility = View.VISIBLE
                binding.negativeButton.text = getString(com.bayut.bayuteg.R.string.back)
                updatePositiveButtonState(
                    viewModel.secondaryReason != null ||
                            viewModel.primaryReason?.title == "Other"
                )
            }
            4 -> {
                binding.buttonBar.visibility = View.VISIBLE
                binding.positiveButton.visibility = View.VISIBLE
                binding.positiveButton.text = getString(com.bayut.bayuteg.R.string.send_feedback)
                updatePositiveButtonState(true)
                binding.negativeButton.visibility = View.VISIBLE
                binding.negativeButton.text = getString(com.bayut.bayuteg.R.string.back)
            }
            5 -> {
                binding.buttonBar.visibility = View.VISIBLE
                binding.positiveButton.visibility = View.VISIBLE
                binding.positiveButton.text = getString(com.bayut.bayuteg.R.string.rate_us)
                updatePositiveButtonState(true)
                binding.negativeButton.visibility = View.VISIBLE
                binding.negativeButton.text = getString(com.bayut.bayuteg.R.string.back)
            }
        }
    }

    /**
     * With a null parent the inflated star gets no layout params from its XML. addView supplies
     * the container's defaults, which updateRatingBar later casts to LinearLayout.LayoutParams, so
     * ratingBar must be a LinearLayout and each star root an ImageView.
     */
    private fun initRatingBar(context: Context, count: Int, callback: (Int) -> Unit) {
        repeat(count) { index ->
            binding.ratingBar.addView(
                LayoutInflater.from(context)
                    .inflate(com.bayut.bayuteg.R.layout.rating_bar_star, null, false).apply {
                        setOnClickListener { callback(index + 1) }
                    })
        }
    }

    /**
     * Stars are drawn larger with wider margins unless a rating from 1 to 5 is set. Tinting
     * example: rating 3 tints children 0, 1 and 2 and clears 3 and 4. Rating 0 clears all of them,
     * and values outside 0..5, such as 6, fall into the else branch and clear all.
     */
    private fun updateRatingBar(rating: Int) {
        val enableRatingBar = rating in 1..5
        binding.ratingBar.visibility = if (rating == 6) View.GONE else View.VISIBLE
        for (index in 0 until binding.ratingBar.childCount) {
            val button = binding.ratingBar.getChildAt(index) as ImageView
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.width =
                resources.getDimension(if (enableRatingBar) R.dimen._32sdp else R.dimen._39sdp)
                    .toInt()
            layoutParams.height =
                resources.getDimension(if (enableRatingBar) R.dimen._32sdp else R.dimen._39sdp)
                    .toInt()
            layoutParams.marginStart =
                resources.getDimension(if (enableRatingBar) com.bayut.bayuteg.R.dimen._2sdp else com.bayut.bayuteg.R.dimen._3sdp)
                    .toInt()
            layoutParams.marginEnd =
                resources.getDimension(if (enableRatingBar) com.bayut.bayuteg.R.dimen._2sdp else com.bayut.bayuteg.R.dimen._3sdp)
                    .toInt()
            button.layoutParams = layoutParams
        }

        if (rating in 0..5) {
            for (index in 0 until rating) {
                val button = binding.ratingBar.getChildAt(index) as ImageView
                button.imageTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    com.bayut.bayuteg.R.color.rating_bar_selected_color
                )
            }
            for (index in rating until binding.ratingBar.childCount) {
                val button = binding.ratingBar.getChildAt(index) as ImageView
                button.imageTintList = null
            }
        } else {
            for (index in 0 until binding.ratingBar.childCount) {
                val button = binding.ratingBar.getChildAt(index) as ImageView
                button.imageTintList = null
            }
        }
        updateRatingBarActiveStatus()
    }

    /**
     * The stars are clickable only while no primary reason is chosen, so the rating cannot change
     * halfway through the reasons step. The back button clears primaryReason and calls this again
     * to unlock them.
     */
    private fun updateRatingBarActiveStatus() {
        binding.ratingBar.children.forEach { it.isClickable = viewModel.primaryReason == null }
    }

    private fun updateAppReviewOptionsList(
        primaryOption: AppReviewOption?,
        secondaryOption: AppReviewOption?,
        updateAppReviewOptionsList: Boolean,
        animateAppReviewOptionChange: Boolean? = null
    ) {
        Utils.hideSoftKeyboard(binding.root)
        // Besides an explicit request, the change from the top-level list to sub-options (a
        // primary chosen, no secondary yet) is animated.
        if (animateAppReviewOptionChange == true || primaryOption != null && secondaryOption == null) {
            animateAppReviewContent()
        }

        binding.threeStarIssueTitle.text = getString(
            primaryOption?.titleRes ?: com.bayut.bayuteg.R.string.what_went_wrong
        )
        // Which rows are built: with no primary reason, the top-level appReviewOptions. With a
        // primary of "Other", only that option, so its text field appears. With any other primary,
        // its subOptions.
        if (updateAppReviewOptionsList || binding.threeStarOptions.childCount == 0) {
            binding.threeStarOptions.removeAllViews()
            val options = when {
                primaryOption == null    -> viewModel.appReviewOptions
                primaryOption.title == "Other" -> listOf(primaryOption)
                else                     -> primaryOption.subOptions
            }

            for (option in options) {
                binding.threeStarOptions.addView(
                    createAppReviewOption(
                        option = option,
                        primaryOption = primaryOption,
                        secondaryOption = secondaryOption
                    )
                )
            }
        }
    }

    /**
     * Inflates one option row. Its font and indicator reflect whether it equals the current
     * primary or secondary reason. It wires a text field for the "Other" case and a click handler
     * that moves the selection forward. Focus is decided by == on AppReviewOption, so its equals
     * defines which row counts as selected.
     */
    private fun createAppReviewOption(
        option: AppReviewOption,
        primaryOption: AppReviewOption?,
        secondaryOption: AppReviewOption?
    ): View {
        val view =
            layoutInflater.inflate(com.bayut.bayuteg.R.layout.app_review_option_item, null)
        val optionTitle = view.findViewById<TextView>(com.bayut.bayuteg.R.id.option_title)
        val optionIndicator = view.findViewById<ImageView>(com.bayut.bayuteg.R.id.option_indicator)
        val optionGroup = view.findViewById<Group>(com.bayut.bayuteg.R.id.option_group)
        val optionDivider = view.findViewById<View>(com.bayut.bayuteg.R.id.divider)
        val feedbackField = view.findViewById<EditText>(com.bayut.bayuteg.R.id.feedback_field)
        val feedbackHint = view.findViewById<TextView>(com.bayut.bayuteg.R.id.feedback_field_hint)
        val feedbackGroup = view.findViewById<Group>(com.bayut.bayuteg.R.id.feedback_group)
        val isPrimaryOption = option == primaryOption
        val isSecondaryOption = option == secondaryOption
        val isFocused = isPrimaryOption || isSecondaryOption

        optionTitle.text = getString(option.stringRes)
        optionTitle.typeface = ResourcesCompat.getFont(
            requireContext(),
            if (isFocused) R.font.empg_bold else com.bayut.bayuteg.R.font.empg_regular
        )
        optionIndicator.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                when {
                    // Top-level rows all use the primary indicator. In a sub-option list the
                    // selected row shows the active radio and the others the default.
                    primaryOption == null -> com.bayut.bayuteg.R.drawable.ic_primary_review_option_indicator
                    isFocused             -> com.bayut.bayuteg.R.drawable.ic_radio_indicator_active
                    else                  -> com.bayut.bayuteg.R.drawable.ic_radio_indicator_default
                }
            )
        )

        // The field is cleared before the watcher is attached, so this reset does not write
        // userFeedback or refresh the button bar.
        feedbackField.setText("")
        feedbackField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Stores the trimmed text and refreshes the button bar. It removes the error styling
            // only once some non-blank text exists.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.userFeedback = editable?.trim().toString()
                updateButtonBar(viewModel.rating.value!!)
                if (viewModel.userFeedback.isNotBlank()) hideInputFieldError()
            }
        })

        // Same focus and scroll handling as the four-star field. In addition, when the keyboard is
        // not yet showing, the nested scroll view scrolls down by the hint's height 300 ms later.
        feedbackField.setOnTouchListener { view, event ->
            if (feedbackField.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }

            if (!isKeyboardVisible()) {
                binding.nestedScrollView.postDelayed({
                    binding.nestedScrollView.smoothScrollBy(
                        0,
                        feedbackHint.height
                    )
                }, 300)
            }

            return@setOnTouchListener false
        }

        // Under an "Other" primary, the single row hides its title part and shows only the text
        // field. The field is visible only on a focused "Other" row.
        optionGroup.visibility = if (primaryOption?.title == "Other") View.GONE else View.VISIBLE
        feedbackGroup.visibility = if (isFocused && option.title == "Other") {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The first tap in a list sets the primary reason and rebuilds the list with its
        // sub-options. Later taps move the secondary selection in place without rebuilding: the
        // old row, found by tag, is restyled as unselected and the new one as selected. Tapping
        // the lone "Other" row under an "Other" primary makes it the secondary too.
        view.setOnClickListener {
            val primaryReason = viewModel.primaryReason
            if (primaryReason == null) {
                viewModel.primaryReason = option
                // Called before the list is rebuilt, so the button bar is already visible when the
                // "Other" row's bottom margin checks it below.
                updateButtonBar(viewModel.rating.value!!)
                updateAppReviewOptionsList(
                    primaryOption = viewModel.primaryReason,
                    secondaryOption = viewModel.secondaryReason,
                    updateAppReviewOptionsList = true
                )
            } else {
                unselectItem(viewModel.secondaryReason?.title)
                viewModel.secondaryReason = option
                selectItem(viewModel.secondaryReason?.title)
                // Scrolls to the bottom to reveal the newly shown text field.
                if (option.title == "Other") binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
            }

            updateButtonBar(viewModel.rating.value!!)
            updateRatingBarActiveStatus()
            viewModel.logAppReviewSelectReasonEvent()
        }
        // The "Other" row has no divider and a 7sdp bottom margin. Another 11sdp is added if the
        // button bar is visible when the row is created, and that margin is not updated
        // afterwards.
        if (option.title == "Other") {
            optionDivider.visibility = View.GONE
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomMargin = resources
                .getDimension(com.bayut.bayuteg.R.dimen._7sdp).toInt()
            if (binding.buttonBar.visibility == View.VISIBLE) {
                layoutParams.bottomMargin += resources
                    .getDimension(com.talrinia.login.R.dimen._11sdp).toInt()
            }

            view.layoutParams = layoutParams
        }
        // The other helpers find rows with findViewWithTag(title), which returns the first match.
        // Titles therefore need to be unique within a list for the right row to be restyled.
        view.tag = option.title
        return view
    }

    /**
     * For "Other", this also hides the text field and clears it. Clearing fires that row's
     * watcher, which empties userFeedback and refreshes the button bar.
     */
    private fun unselectItem(selectedOption: String?) {
        binding.threeStarOptions.findViewWithTag<View>(selectedOption)?.apply {
            findViewById<TextView>(com.bayut.bayuteg.R.id.option_title).typeface =
                ResourcesCompat.getFont(requireContext(), com.bayut.bayuteg.R.font.empg_regular)
            findViewById<ImageView>(com.bayut.bayuteg.R.id.option_indicator).setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.bayut.bayuteg.R.drawable.ic_radio_indicator_default
                )
            )

            if (selectedOption == "Other") {
                findViewById<Group>(com.bayut.bayuteg.R.id.feedback_group).visibility = View.GONE
                findViewById<EditText>(com.bayut.bayuteg.R.id.feedback_field).setText("")
            }
        }
    }

    /**
     * Mirrors unselectItem. For "Other" it shows the text field again but leaves its text as it
     * is.
     */
    private fun selectItem(selectedOption: String?) {
        binding.threeStarOptions.findViewWithTag<View>(selectedOption)?.apply {
            findViewById<TextView>(com.bayut.bayuteg.R.id.option_title).typeface =
                ResourcesCompat.getFont(requireContext(), R.font.empg_bold)
            findViewById<ImageView>(com.bayut.bayuteg.R.id.option_indicator).setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.bayut.bayuteg.R.drawable.ic_radio_indicator_active
                )
            )

            if (selectedOption == "Other") {
                findViewById<Group>(com.bayut.bayuteg.R.id.feedback_group).visibility = View.VISIBLE
            }
        }
    }

    /**
     * A disabled button gets a grey tint. An enabled button has its tint removed, so the
     * background's own colors apply.
     */
    private fun updatePositiveButtonState(isEnabled: Boolean) {
        binding.positiveButton.isEnabled = isEnabled
        if (isEnabled) {
            binding.positiveButton.backgroundTintList = null
        } else {
            binding.positiveButton.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                com.talrinia.login.R.color.text_color_16
            )
        }
    }

    /**
     * Any running transition on the sheet container is ended first, so the new AutoTransition
     * starts from the current layout. Both lookups assume the dialog is showing, because dialog!!
     * throws otherwise.
     */
    private fun animateAppReviewContent() {
        TransitionManager.endTransitions(dialog!!.findViewById<ViewGroup>(R.id.design_bottom_sheet))
        val bottomSheet = dialog!!.findViewById<ViewGroup>(R.id.design_bottom_sheet)
        val transition = AutoTransition()
        transition.duration = 300
        transition.interpolator = AccelerateDecelerateInterpolator()
        TransitionManager.beginDelayedTransition(bottomSheet, transition)
    }

    /**
     * Hooks the base fragment reads for the theme, view model class, layout and screen name. The
     * screen name is an empty string.
     */
    override fun getTheme(): Int = com.bayut.bayuteg.R.style.expandingBottomSheetDialogFragmentTheme
    override fun getViewModel(): Class<out AppReviewViewModel> = AppReviewViewModel::class.java
    override fun getLayoutRes(): Int = com.bayut.bayuteg.R.layout.bottom_sheet_app_review
    override fun getFirebaseScreenName(): String = ""

    companion object {
        const val TAG = "AppReviewBottomSheet"
    }
}
