/*
 * Shows a bottom sheet with a listing's payment breakdown taken from a PaymentBreakdownUIModel.
 * The binding is inflated at construction, while onCreate sets it as the content, registers the
 * dismiss callback and fills the views. The resale section appears only when saleType is "resale",
 * and its rows show prices converted to the selected currency through getPriceWithUnitString. The
 * down payment, during construction, on handover and post handover groups are each shown whenever
 * their value is non-null, whatever the sale type, and display that value followed by "%".
 */
package com.talrinia.browselisting.listing.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.BottomSheetPaymentBreakdownBinding
import com.talrinia.browselisting.model.PaymentBreakdownUIModel
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.ConversionUtils

class PaymentBreakDownBottomSheet(
    mContext: Context,
    private val paymentBreakdown: PaymentBreakdownUIModel,
    val currencyRepository: CurrencyRepository,
    val languageEnum: LanguageEnum,
    val onDismiss: () -> Unit
): BaseBottomSheetDialog(mContext, R.style.bottomSheetDialogFragmentTheme){

    private val binding: BottomSheetPaymentBreakdownBinding = DataBindingUtil.inflate(layoutInflater,R.layout.bottom_sheet_payment_breakdown, null, false)

    /**
     * Converts the price to the selected currency, formats it with two decimals, removes ".00",
     * and joins it with the currency title through filter_price_view_format; a label of "1,500.00"
     * becomes "1,500".
     */
    private fun getPriceWithUnitString(price: Double): String {
        return context.getString(R.string.filter_price_view_format,
            currencyRepository.selectedCurrencyUnit.getCurrencyTitle(languageEnum),
            ConversionUtils.getConvertedPriceLabel(ConversionUtils.convertPrice(currencyRepository.selectedCurrencyUnit, price), currencyRepository, 2).replace(".00","",false))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // onDismiss runs on any dismissal of the sheet, by the user or by code.
        setOnDismissListener {
            onDismiss()
        }
        // An exact, case-sensitive match; any other saleType, such as "Resale", hides the resale
        // section.
        val isResale = paymentBreakdown.saleType == "resale"
        binding.clResaleBreakdown.visibility = if(isResale) View.VISIBLE else View.GONE

        // Handle Sale Type
        if (isResale){
            // The original price row follows originalPrice alone; groupDownPayment is set from the
            // down payment below.
            binding.tvOgPrice.visibility = if(paymentBreakdown.originalPrice != null) View.VISIBLE else View.GONE
            // Text is set only for a non-null price; a null price leaves the view hidden with its
            // text unchanged.
            paymentBreakdown.originalPrice?.let { data ->
                binding.tvOgPrice.text = getPriceWithUnitString(data)
            }
            binding.groupAmountPaid.visibility = if(paymentBreakdown.amountPaid != null) View.VISIBLE else View.GONE
            paymentBreakdown.amountPaid?.let { data ->
                binding.tvAmountPaid.text = getPriceWithUnitString(data)
            }
            binding.groupPremiumCharged.visibility = if(paymentBreakdown.premiumCharged != null) View.VISIBLE else View.GONE
            paymentBreakdown.premiumCharged?.let { data ->
                binding.tvPremiumCharged.text = getPriceWithUnitString(data)
            }
        }

        // Handle Down Payment
        binding.groupDownPayment.visibility = if(paymentBreakdown.downPayment != null) View.VISIBLE else View.GONE
        // The percentage is the value's toString followed by "%", so a value whose toString is
        // "20" shows "20%"; a null value sets the text to null while the group is hidden.
        binding.tvDownPaymentPercentage.text = paymentBreakdown.downPayment?.toString()?.let { "$it%" }

        // Handle During Construction
        binding.groupDuringConstruction.visibility = if(paymentBreakdown.duringConstruction != null) View.VISIBLE else View.GONE
        binding.tvDuringConstructionPercentage.text = paymentBreakdown.duringConstruction?.toString()?.let { "$it%" }

        // Handle on Handover
        binding.groupOnHandover.visibility = if(paymentBreakdown.onHandOver != null) View.VISIBLE else View.GONE
        binding.tvHandoverPercentage.text = paymentBreakdown.onHandOver?.toString()?.let { "$it%" }

        // Handle post Handover
        binding.groupPostHandover.visibility = if(paymentBreakdown.postHandOver != null) View.VISIBLE else View.GONE
        binding.tvPostHandoverPercentage.text = paymentBreakdown.postHandOver?.toString()?.let { "$it%" }


    }
}
