/*
 * Lets the user choose an add-on credit quantity with plus and minus buttons, a text field or
 * preset radio buttons, and shows the resulting prices. Every input goes to the view model through
 * updateAddonsAmount, incrementCredits or decrementCredits. The view model publishes addonCredits,
 * totalAmount and netAddonsAmount, and observers write these back into the field and the
 * bottom-bar labels. The view lookups in initViews must run before setupListeners attaches
 * anything to those views. A flag keeps the radio listener quiet while typed text checks a button
 * in code.
 */
package com.talrinia.pm.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.talrinia.common.base.BaseFragment
import com.talrinia.common.util.FontUtils
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.databinding.FragmentAddonsBinding
import com.talrinia.pm.viewmodel.PackagesViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Base fragment for managing add-ons purchases.
 *
 * ## Architecture
 * Uses [PackagesViewModel] for state management and business logic.
 * [proceedToPayment] and [updateButtonState] do nothing here and can be overridden.
 *
 * ## Features
 * - Credit selection via radio buttons or text input
 * - Credit increment/decrement with +/- buttons
 * - Real-time price calculation with discounts
 * - Total amount display in bottom bar
 * - Payment initiation button
 */
open class AddonsFragment : BaseFragment<PackagesViewModel, FragmentAddonsBinding>() {
    private var radioGroup: RadioGroup? = null
    private var rbDefault: RadioButton? = null
    /**
     * Starts true and is false only inside checkForTopUpRadioOptionSelection, so the radio
     * listener ignores checks made by code.
     */
    private var radioCheckedByUserInteraction: Boolean = true

    var tvSubmit: AppCompatTextView? = null
    var tvDisplayTotalAmount: TextView? = null

    /**
     * Shows the net amount, and is hidden unless a discount above 0.0 is offered.
     */
    internal var tvTotalAmount: TextView? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_addons
    }

    override fun getViewModel(): Class<PackagesViewModel> {
        return PackagesViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sends the stored quantity again so the totals are recalculated when the page returns; a
        // null quantity skips this.
        val quantity = viewModel.addonCredits.value // Get the stored quantity
        if (quantity != null) {
            viewModel.updateAddonsAmount(quantity)
        }
        viewModel.setCurrentPage(1)
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: until initViews runs, tvSubmit, radioGroup and tvTotalAmount are
        // null, and the ?. calls in setupListeners would attach nothing.
        initViews()
        observeViewModel()
        setupListeners()
    }

    private fun initViews() {
        // These views are found by id inside the bottom bar; if an id is missing, the field stays
        // null and later calls on it do nothing.
        tvSubmit = binding?.clBottomBar?.findViewById(R.id.tv_proceed_payment)
        tvDisplayTotalAmount = binding?.clBottomBar?.findViewById(R.id.tv_credits)
        tvTotalAmount = binding?.clBottomBar?.findViewById(R.id.tv_total_amount)
        radioGroup = binding.llOptionsTopup.findViewById(R.id.radioGroup)
        rbDefault = radioGroup?.findViewById(R.id.rb_default)
        setupValiditySpannableString()
    }

    private fun observeViewModel() {
        // The button is disabled when the total is zero or less; for example, 0 credits gives 0.0,
        // which disables it.
        viewModel?.totalAmount?.observe(viewLifecycleOwner) { totalAmount ->
            updateButtonState(totalAmount <= 0)
            updateTotalAmount(totalAmount)
        }
    }

    private fun setupListeners() {
        binding?.ivPlus?.setOnClickListener {
            // Clearing focus lets updateCreditAmount write the new count into the field, because
            // it skips writing while the field has focus, and the second watcher then ignores that
            // text.
            binding?.edtCredits?.clearFocus()
            viewModel.incrementCredits()
        }

        binding?.ivMinus?.setOnClickListener {
            binding?.edtCredits?.clearFocus()
            viewModel.decrementCredits()
        }

        activity?.let {
            // Observed against the view lifecycle, so the observer is removed with the view even
            // though the view model is obtained with the activity context.
            viewModel.addonCredits.observe(viewLifecycleOwner) { credits ->
                updateCreditAmount(credits)
            }
        }

        binding?.edtCredits?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only handle empty state here
                if (s?.length == 0) {
                    // Empty text resets the amount to 0 whether or not the field has focus; the
                    // second watcher handles every other edit.
                    viewModel.updateAddonsAmount(0)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.edtCredits?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Only edits made while the field has focus are parsed. Text set by
                // updateCreditAmount arrives only when the field has no focus, so it is never sent
                // back.
                if (binding?.edtCredits?.hasFocus() == true) {
                    try {
                        if (s.isNullOrEmpty()) {
                            viewModel.updateAddonsAmount(0)
                        } else {
                            // toInt throws on digits beyond Int range, such as "3000000000", and
                            // on non-digits; the catch turns either case into an amount of 0.
                            val quantity = s.toString().toInt()
                            viewModel.updateAddonsAmount(quantity.toLong())
                            // update the radio button checked state on user input
                            checkForTopUpRadioOptionSelection(s.toString())
                        }
                    } catch (e: Exception) {
                        viewModel.updateAddonsAmount(0)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        // A second observer of the same total formats it into tvNetAmount.
        viewModel.totalAmount.observe(viewLifecycleOwner) { amount ->
            viewModel.updateCreditPriceWithCurrencyUnit(amount, binding.tvNetAmount)
        }

        tvSubmit?.setSafeClickListener {
            // The button is disabled before proceedToPayment runs, so a subclass that does nothing
            // leaves it disabled until totalAmount changes again.
            updateButtonState(true)
            proceedToPayment()
        }

        radioGroup?.setOnCheckedChangeListener(onCheckedChangedListener)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Collection runs only while the view is STARTED and restarts after that. A
                    // null result leaves the text unchanged, but the visibility below is still
                    // set.
                    viewModel.netAddonsAmount.collectLatest { result ->
                        tvTotalAmount?.let { tv ->
                            result?.let { amount ->
                                viewModel.updateCreditPriceWithCurrencyUnit(amount, tv)
                            }
                        }
                        tvTotalAmount?.visibility = if (viewModel.currentDiscountOffered > 0.0) View.VISIBLE else View.GONE

                    }
                }
            }
        }
        viewModel.observeInputChange()
    }

    private fun checkForTopUpRadioOptionSelection(s: String) {
        // The typed text becomes the current selection. Every button is first reset to rb_default
        // and the normal font, and a button whose label equals the text is then checked in bold.
        // For example, "123" leaves rb_default checked.
        radioCheckedByUserInteraction = false
        radioGroup?.children?.forEach {
            val radioBtn = it as? RadioButton ?: return@forEach
            rbDefault?.isChecked = true
            radioBtn.setTypeface(FontUtils.getLatoFont(requireContext()), Typeface.NORMAL)
        }
        if (viewModel.topUpOptions.contains(s)) {
            // first throws if no child's text equals s, so this relies on topUpOptions matching
            // the button labels.
            val radioBtn =
                radioGroup?.children?.first { (it as? RadioButton)?.text == s } as? RadioButton
            radioBtn?.isChecked = true
            radioBtn?.setTypeface(FontUtils.getLatoBoldFont(requireContext()), Typeface.BOLD)
        }
        radioCheckedByUserInteraction = true
    }

    /**
     * Sets up styled validity text with highlighted "30".
     */
    private fun setupValiditySpannableString() {
        val fullText: CharSequence =
            requireContext().getText(R.string.STR_VALID_ONE_MONTH)

        val span = SpannableString(fullText)

        // Make "30" bold and black
        val boldSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(Color.BLACK)

        // This assumes the string contains "30", and end adds its two characters. For example,
        // "Valid for 30 days" gives start 10 and end 12.
        val start = fullText.indexOf("30")
        val end = start + 2

        span.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Make non-"30" parts gray
        val gray = context?.resources?.getColor(R.color.gray_shade_1)
            ?: Color.GRAY
        val grayColorSpan = ForegroundColorSpan(gray)

        // A separate gray span object is set on each side of the "30", so both parts stay gray.
        span.setSpan(grayColorSpan, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(gray), end, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvValidity.text = span
    }


    private fun updateCreditAmount(credits: Long) {
        binding?.edtCredits?.let { text ->
            if (!text.hasFocus()) text.setText(credits.toString())
        }
    }

    private fun updateTotalAmount(totalAmount: Double?) {
        tvDisplayTotalAmount?.let {
            // A null total is shown as 0.0.
            viewModel.updateCreditPriceWithCurrencyUnit(totalAmount ?: 0.0, it)
        }
    }

    /**
     * Called with true on submit and with totalAmount <= 0 on each total update; an override
     * decides what disabled looks like.
     */
    open fun updateButtonState(isDisabled: Boolean) {}


    open fun proceedToPayment() {}

    private val onCheckedChangedListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (radioCheckedByUserInteraction) {
                val radioGroup = radioGroup ?: return@OnCheckedChangeListener
                for (i in 0 until radioGroup.childCount) {
                    val radioButton = radioGroup.getChildAt(i) as RadioButton

                    if (radioButton.id == checkedId) {
                        // Selected option - apply bold typeface
                        radioButton.setTypeface(
                            FontUtils.getLatoBoldFont(requireContext()), Typeface.BOLD
                        )
                    } else {
                        // Non-selected options - remove bold
                        radioButton.setTypeface(
                            FontUtils.getLatoFont(requireContext()), Typeface.NORMAL
                        )
                    }
                }
                val quantity =
                    (radioGroup.findViewById<View>(checkedId) as RadioButton).text.toString()
                // Focus is cleared so the focus-guarded watcher ignores the text that
                // updateCreditAmount then sets.
                binding?.edtCredits?.clearFocus()
                // Send the quantity to viewModel
                viewModel.updateAddonsAmount(quantity.toLong())

            }
        }
}
