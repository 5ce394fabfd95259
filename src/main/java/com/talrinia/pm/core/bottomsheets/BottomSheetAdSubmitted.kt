/*
 * Shows a bottom sheet after an ad is submitted. It inflates its layout through data binding,
 * fills a listing card from the optional AdInfo, and opens fully expanded once shown. The caller's
 * onVerifyNafath gets true when the verify button is tapped and false whenever the dialog is
 * dismissed. A tap followed by closing therefore reports true and then false. The companion's open
 * builds the sheet and shows it in one call.
 */
package com.talrinia.pm.core.bottomsheets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.pm.R
import com.talrinia.pm.core.viewholders.ListingCardBottomSheetViewHolder
import com.talrinia.pm.databinding.BottomSheetAdSubmittedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.R as MaterialR

class BottomSheetAdSubmitted(
    context: Context,
    info: AdInfo?,
    languageEnum: LanguageEnum,
    val currencyRepository: CurrencyRepository,
    onVerifyNafath: (Boolean) -> Unit
) : BaseBottomSheetDialog(context) {

    init {
        val binding: BottomSheetAdSubmittedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.bottom_sheet_ad_submitted, null, false
        )

        binding.btnVerifyNafath.setOnClickListener { onVerifyNafath.invoke(true) }

        setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(
            context.resources.getColor(android.R.color.transparent)
        )

        // With a null info the card stays as it was inflated.
        info?.let { populateListingCard(it, binding.listingCard, languageEnum) }

        // Every dismissal takes this path, including the close button below, so false is always
        // reported once the sheet goes away.
        setOnDismissListener { onVerifyNafath.invoke(false) }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The sheet is expanded when the dialog is shown, so it opens at full height instead of
        // its peek height.
        setOnShowListener { setToExpandedState() }
    }

    private fun populateListingCard(info: AdInfo,
                                    view: View, le: LanguageEnum){
        // A new view holder binds the AdInfo into the card view, and it is given the language and
        // the currency repository.
        ListingCardBottomSheetViewHolder(context, view, le, currencyRepository)
            .setData(info)
    }

    companion object {
        fun open(
            activity: FragmentActivity,
            info: AdInfo?,
            languageEnum: LanguageEnum,
            currencyRepository: CurrencyRepository,
            onVerifyNafath: (Boolean) -> Unit
        ) {
            BottomSheetAdSubmitted(
                activity, info, languageEnum,
                currencyRepository, onVerifyNafath
            ).show()
        }
    }

    private fun setToExpandedState() {
        // The !! throws if the dialog has no such view.
        val bottomSheet = findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

}
