/*
 * A compound view that inflates a radio group of listing purposes (all, buy, rent, daily rent,
 * off-plan), keeps it in step with a PropertySearchQueryModel, and reports the user's picks
 * through two callbacks. setUIForPurpose has to run first: it stores the off-plan and all-purpose
 * flags that resetToDefaultValues and setPurposeRadioGroup read later, checks the button that
 * matches the model, and installs the group's change listener. After that, any programmatic check
 * that changes the selection also goes through the listener, so the callbacks fire for it just as
 * for a tap. When app fonts are in use, the selected button gets the bold face and every other
 * button the regular one.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.talrinia.browselisting.R
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel

class PurposeSelectionView : LinearLayout {
    /**
     * Both flags stay false until setUIForPurpose runs. isOffPlanEnabled is read later by
     * setPurposeRadioGroup, and isAllPurposeEnabled by resetToDefaultValues and
     * setPurposeRadioGroup.
     */
    private var isOffPlanEnabled = false
    private var isAllPurposeEnabled = false
    /**
     * The purpose string is a literal ("buy", "rent", "offplan") for three buttons and an enum
     * constant's declared name for daily rent and all, so the receiver has to accept both forms.
     */
    var checkedIdCallBack: ((purpose: String, rb: RadioButton) -> Unit)? = null
    /**
     * The view passes false after setUIForPurpose restores a model's purpose, and true after each
     * selection change the listener handles.
     */
    var handleCompletionStatusFrequencyVisibility: ((show: Boolean) -> Unit)? = null

    /**
     * Each button is set in initUI and stays null if the layout has no view with that id, which is
     * why every use of it is null-safe.
     */
    var allButton: AppCompatRadioButton? = null
    var buyButton: AppCompatRadioButton? = null
    var dailyRentalButton: AppCompatRadioButton? = null
    var rentButton: AppCompatRadioButton? = null
    var offplanButton: AppCompatRadioButton? = null
    var purposeRadioGroup: RadioGroup? = null

    /**
     * The fonts load on their first typeface assignment. getFont can return null, and a null
     * typeface then leaves the button on the default font.
     */
    private val empgBold: Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.empg_bold)
    }

    private val empgReg: Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.empg_regular)
    }

    /**
     * Both constructors inflate the children at once, so the button fields are set before any
     * public method is called.
     */
    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(
        context,
        attrs
    ) {
        initUI()
    }

    private fun initUI() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot as true adds the inflated layout under this LinearLayout, which is
        // what lets findViewById reach the radio group.
        inflater.inflate(R.layout.filter_purpose_layout, this, true)
        purposeRadioGroup = findViewById(R.id.buy_rent_rg)

        allButton = purposeRadioGroup?.findViewById(R.id.all_rb)
        rentButton = purposeRadioGroup?.findViewById(R.id.rent_rb)
        buyButton = purposeRadioGroup?.findViewById(R.id.buy_rb)
        offplanButton = purposeRadioGroup?.findViewById(R.id.offplan_rb)
        // The visibility of the off-plan and daily-rent buttons comes only from boolean resources
        // and falls back to hidden if the lookup yields null; the isOffPlanEnabled flag does not
        // affect it.
        offplanButton?.isVisible = offplanButton?.resources?.getBoolean(R.bool.is_off_plan_purpose_enabled) ?: false
        dailyRentalButton = purposeRadioGroup?.findViewById(R.id.daily_rent_rb)
        dailyRentalButton?.isVisible = dailyRentalButton?.resources?.getBoolean(R.bool.is_daily_rentals_enabled) ?: false
    }

    /**
     * Resets the model to a default purpose and checks the matching button. The choice is for_sale
     * when the buy-default resource is true, otherwise all if isAllPurposeEnabled, otherwise
     * to_rent. For example, with the resource false and all-purpose enabled, the model gets the
     * all value and allButton is checked.
     */
    fun resetToDefaultValues(purposeQueryModel: PropertySearchQueryModel?) {
        if (context?.resources?.getBoolean(R.bool.IS_PURPOSE_BUY_DEFAULT) == true) {
            purposeQueryModel?.resetDefaultValues(PurposeEnum.for_sale.value)
            // The completion status is read after the reset, and the off-plan button is chosen
            // from the model alone, without checking isOffPlanEnabled.
            if (purposeQueryModel?.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                offplanButton?.isChecked = true
            } else {
                buyButton?.isChecked = true
            }
        } else {
            if (isAllPurposeEnabled) {
                purposeQueryModel?.resetDefaultValues(PurposeEnum.all.value)
                allButton?.isChecked = true

            } else {
                purposeQueryModel?.resetDefaultValues(PurposeEnum.to_rent.value)
                rentButton?.isChecked = true
            }
        }

    }

    fun setUIForPurpose(
        rentBuyQueryModel: PropertySearchQueryModel?,
        isAppFontsGiven: Boolean,
        isOffPlanEnabled: Boolean,
        isAllPurposeEnabled: Boolean =  false
    ) {
        this.isOffPlanEnabled = isOffPlanEnabled
        this.isAllPurposeEnabled = isAllPurposeEnabled

        // The All button is shown only when this call enables it, whatever purpose the model
        // holds.
        allButton?.isVisible = isAllPurposeEnabled
        // If the model or its purpose is null, no button is checked here and the visibility
        // callback does not run.
        if (rentBuyQueryModel?.purpose != null) {
            // Mapping: for_sale goes to off-plan when the status is off-plan and the flag is on,
            // and to buy otherwise. daily_rent goes to daily rent. all goes to All when that
            // purpose is enabled, and to rent otherwise. Any other slug, to_rent included, goes to
            // rent.
            when (rentBuyQueryModel.purpose?.slug) {
                PurposeEnum.for_sale.slug -> {
                    //If user purpose is Buy and completion status is offplan and offplan is enabled then select offplan rb
                    if (rentBuyQueryModel.completionStatus == CompletionStatusEnum.OFF_PLAN.value && isOffPlanEnabled) {
                        if (isAppFontsGiven) {
                            allButton?.typeface = empgReg
                            rentButton?.typeface = empgReg
                            buyButton?.typeface = empgReg
                            offplanButton?.typeface = empgBold
                            dailyRentalButton?.typeface = empgReg
                        }
                        offplanButton?.isChecked = true
                    } else {
                        if (isAppFontsGiven) {
                            allButton?.typeface = empgReg
                            rentButton?.typeface = empgReg
                            buyButton?.typeface = empgBold
                            offplanButton?.typeface = empgReg
                            dailyRentalButton?.typeface = empgReg
                        }
                        buyButton?.isChecked = true
                    }
                }
                PurposeEnum.daily_rent.slug -> {
                    if (isAppFontsGiven) {
                        allButton?.typeface = empgReg
                        rentButton?.typeface = empgReg
                        buyButton?.typeface = empgReg
                        offplanButton?.typeface = empgReg
                        dailyRentalButton?.typeface = empgBold
                    }
                    dailyRentalButton?.isChecked = true
                }
                PurposeEnum.all.slug -> {
                    if(isAllPurposeEnabled) {
                        if (isAppFontsGiven) {
                            allButton?.typeface = empgBold
                            buyButton?.typeface = empgReg
                            rentButton?.typeface = empgReg
                            offplanButton?.typeface = empgReg
                            dailyRentalButton?.typeface = empgReg
                        }
                        allButton?.isChecked = true
                    } else {
                        if (isAppFontsGiven) {
                            allButton?.typeface = empgReg
                            buyButton?.typeface = empgReg
                            rentButton?.typeface = empgBold
                            offplanButton?.typeface = empgReg
                            dailyRentalButton?.typeface = empgReg
                        }
                        rentButton?.isChecked = true
                    }
                }
                else -> {
                    if (isAppFontsGiven) {
                        allButton?.typeface = empgReg
                        buyButton?.typeface = empgReg
                        rentButton?.typeface = empgBold
                        offplanButton?.typeface = empgReg
                        dailyRentalButton?.typeface = empgReg
                    }
                    rentButton?.isChecked = true
                }
            }
            // On the first call no listener exists yet, so these checks do not reach
            // checkedIdCallBack. On a repeat call, the listener from the previous call is still
            // attached and fires with that call's model.
            handleCompletionStatusFrequencyVisibility?.invoke(false)
        }

        // This replaces any earlier listener. The lambda captures this call's model and
        // isAppFontsGiven, so later taps act on that model.
        purposeRadioGroup?.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
            when {
                // The first four branches compare against fixed ids. The All branch compares
                // against allButton's id, which is null when the button is missing, so it can
                // never match then.
                checkedId == R.id.buy_rb -> {
                    if (isAppFontsGiven) {
                        allButton?.typeface = empgReg
                        rentButton?.typeface = empgReg
                        buyButton?.typeface = empgBold
                        offplanButton?.typeface = empgReg
                        dailyRentalButton?.typeface = empgReg
                    }
                    //Already selected offplan and user again selects buy purpose then remove the completion status from filter model
                    if (rentBuyQueryModel?.completionStatus == CompletionStatusEnum.OFF_PLAN.value && isOffPlanEnabled) {
                        rentBuyQueryModel?.completionStatus =
                            CompletionStatusEnum.ALL.value //Remove completion status from filter
                    }
                    checkedIdCallBack?.invoke("buy", radioButton)
                }
                checkedId == R.id.rent_rb -> {
                    if (isAppFontsGiven) {
                        allButton?.typeface = empgReg
                        buyButton?.typeface = empgReg
                        rentButton?.typeface = empgBold
                        offplanButton?.typeface = empgReg
                        dailyRentalButton?.typeface = empgReg
                    }
                    checkedIdCallBack?.invoke("rent", radioButton)
                }
                checkedId == R.id.daily_rent_rb -> {
                    if (isAppFontsGiven) {
                        allButton?.typeface = empgReg
                        buyButton?.typeface = empgReg
                        rentButton?.typeface = empgReg
                        offplanButton?.typeface = empgReg
                        dailyRentalButton?.typeface = empgBold
                    }
                    // Unlike the literal strings in the buy, rent and off-plan branches, this
                    // branch passes the enum's declared name.
                    checkedIdCallBack?.invoke(PurposeEnum.daily_rent.name, radioButton)
                }
                checkedId == R.id.offplan_rb -> {
                    if (isAppFontsGiven) {
                        allButton?.typeface = empgReg
                        buyButton?.typeface = empgReg
                        rentButton?.typeface = empgReg
                        offplanButton?.typeface = empgBold
                        dailyRentalButton?.typeface = empgReg
                    }
                    checkedIdCallBack?.invoke("offplan", radioButton)
                }
                checkedId == allButton?.id -> {
                    if (isAppFontsGiven) {
                        allButton?.typeface = empgBold
                        buyButton?.typeface = empgReg
                        rentButton?.typeface = empgReg
                        offplanButton?.typeface = empgReg
                        dailyRentalButton?.typeface = empgReg
                    }
                    checkedIdCallBack?.invoke(PurposeEnum.all.name, radioButton)
                }
            }
            // This runs after every change, including an id that no branch matches, such as the
            // one reported when the group is cleared.
            handleCompletionStatusFrequencyVisibility?.invoke(true)

        }
    }

    /**
     * Takes the focus and pressed state off the purpose buttons, so a later programmatic check is
     * not taken for a tap.
     */
    fun clearPurposeSelection() {
        listOf(allButton, buyButton, dailyRentalButton, rentButton, offplanButton).forEach {
            it?.isPressed = false
            it?.clearFocus()
        }
    }

    /**
     * Checks the button of the purpose with the given slug ("" is All); without animate the
     * button's drawable jumps straight to its checked state.
     */
    fun setSelectedPrice(purpose: String?, animate: Boolean) {
        // There is no off-plan mapping, so an off-plan purpose, null, or any unknown slug returns
        // without changing anything. to_rent picks rentButton.
        val button = when (purpose) {
            PurposeEnum.for_sale.slug -> buyButton
            PurposeEnum.to_rent.slug -> rentButton
            PurposeEnum.daily_rent.slug -> dailyRentalButton
            PurposeEnum.all.slug -> allButton
            else -> null
        } ?: return
        button.isChecked = true
        if (!animate) {
            // This skips the check animation so the button looks checked at once, for example when
            // the state is restored rather than tapped.
            button.jumpDrawablesToCurrentState()
        }
    }

    /**
     * Uses the same mapping as setUIForPurpose but changes no typefaces and does not call the
     * visibility callback. Unlike that method, it also handles a null model or purpose, which ends
     * up checking rentButton. If the listener is installed and the selection changes, the listener
     * restyles the buttons and fires both callbacks.
     */
    fun setPurposeRadioGroup(rentBuyQueryModel: PropertySearchQueryModel?) {
        if (rentBuyQueryModel?.purpose?.slug == PurposeEnum.for_sale.slug &&
            rentBuyQueryModel?.completionStatus == CompletionStatusEnum.OFF_PLAN.value && isOffPlanEnabled
        ) {
            offplanButton?.isChecked = true
        } else if (rentBuyQueryModel?.purpose?.slug == PurposeEnum.for_sale.slug) {
            buyButton?.isChecked = true
        } else if (rentBuyQueryModel?.purpose?.slug == PurposeEnum.daily_rent.slug) {
            dailyRentalButton?.isChecked = true
        } else {
            // A model whose purpose is all still falls back to rent when the All button is not
            // enabled.
            if(isAllPurposeEnabled && rentBuyQueryModel?.purpose?.slug == PurposeEnum.all.slug){
                allButton?.isChecked = true
            } else {
                rentButton?.isChecked = true
            }
        }
    }
}
