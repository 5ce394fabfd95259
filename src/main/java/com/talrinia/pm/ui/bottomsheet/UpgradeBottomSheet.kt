/*
 * Shows a bottom sheet that confirms an upgrade to a package and lists its price, the refundable
 * amount deducted and the total to pay. showUpgradeBottomSheet puts the package and refund into
 * the fragment arguments, keeps the callback on the instance and shows the sheet. onCreate reads
 * the arguments back into fields before onViewCreated uses them to fill the views. Every price
 * line goes through updatePackagePrice, and the proceed button runs the callback and then
 * dismisses the sheet.
 */
package com.talrinia.pm.ui.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.databinding.UpgradePackageBottomsheetsBinding
import com.talrinia.pm.enums.PackageTypeEnum
import com.talrinia.pm.model.PackageResponseModel
import com.talrinia.pm.viewmodel.PackagesViewModel

class UpgradeBottomSheet :
    BaseBottomSheetFragment<PackagesViewModel, UpgradePackageBottomsheetsBinding>() {
    private var packageInfo: PackageResponseModel.ProductPackageModel? = null
    private var refundableAmount: Double? = null
    private var upgradeCallback: (() -> Unit)? = null

    companion object {
        private var TAG = "UpgradeBottomSheet"
        private const val ARG_PACKAGE_INFO = "arg_package_info"
        private const val ARG_REFUNDABLE_AMOUNT = "arg_refundable_amount"
        fun showUpgradeBottomSheet(
            fragmentManager: FragmentManager?,
            packageInfo: PackageResponseModel.ProductPackageModel,
            refundableAmount: Double?,
            callback: () -> Unit
        ) {
            val upgradeFragment = UpgradeBottomSheet()
            val bundle = Bundle().apply {
                putParcelable(ARG_PACKAGE_INFO, packageInfo)
                // A null refund is stored as 0.0, so the sheet treats a missing refund and a zero
                // refund alike.
                putDouble(ARG_REFUNDABLE_AMOUNT, refundableAmount ?: 0.0)
            }
            upgradeFragment.arguments = bundle
            // The callback lives only on this instance, not in the arguments, so a sheet recreated
            // by the system has no callback and closes at once (see onCreate).
            upgradeFragment.upgradeCallback = callback
            // With a null fragment manager nothing is shown and the callback is never run.
            fragmentManager?.let { upgradeFragment.show(it, TAG) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packageInfo?.let {
            // When the slug is null no package icon is set, and the layout's default background
            // stays.
            val packageType = it.slug?.let { slug -> PackageTypeEnum.getPackageType(slug) }
            packageType?.let { enum -> binding.ivPackageType.setBackgroundResource(enum.icon) }
            binding.tvTitle.text= getString(R.string.str_upgrade_to,packageInfo?.name)
            binding.tvPackageName.text = it.name
            binding.tvCreditsPerMonth.text = ConversionUtils.getCommaFormattedNumber(it.creditsPerMonth)
            // The refund is shown as a deduction, prefixed with "- ".
            updatePackagePrice(refundableAmount?:0.0, viewModel.currencyRepository, binding.tvAdjustedAmount,isNegative = true)
            updatePackagePrice(it.netAmount, viewModel.currencyRepository, binding.tvPackagePrice)
            // Total is net amount minus refund: net 500 and refund 120 give 380. Nothing here
            // stops the result from going below zero when the refund exceeds the net amount.
            updatePackagePrice((it.netAmount-(refundableAmount?:0.0)), viewModel.currencyRepository, binding.tvTotalAmount)


        } ?: run {
            // Without package info only the icon and name are hidden; the title and price views
            // keep whatever the layout holds.
            binding.ivPackageType.visibility = View.GONE
            binding.tvPackageName.visibility = View.GONE
        }
        // The button works whether or not package info was supplied.
        binding.tvProceedPayment.setOnClickListener {
            upgradeCallback?.invoke()
            dismiss()
        }
    }


    /**
     * Converts the amount into the selected currency, adds delimiters and appends the currency
     * title, with an optional "- " prefix. The title gets the unconverted amount cut to an Int, so
     * 2.9 is passed as 2.
     */
    private fun updatePackagePrice(listingAmount: Double, currencyUtils: CurrencyRepository,textView: TextView,isNegative:Boolean?=false) {

            val amount = StringUtils.getDelimeterString(
                ConversionUtils.convertPrice(currencyUtils.selectedCurrencyUnit, listingAmount).toString()
            ) + " " +
                    currencyUtils.getCurrencyTitle(
                        context,
                        listingAmount.toInt(),
                        currencyUtils.selectedCurrencyUnit
                    )

            // The text is set here and then the same string goes to setSpannableString together
            // with the bank code.
            textView.text=if(isNegative==true)"- $amount"else amount
            var bankCode = currencyUtils.selectedCurrencyUnit?.bankCode
            // A null bank code becomes an empty string, so setSpannableString always receives a
            // non-null value.
            if (bankCode.isNullOrEmpty()) bankCode = ""

            StringUtils.setSpannableString(
                    textView,
                    if(isNegative==true)"- $amount"else amount,
                    bankCode,
                    0, false, null, 0f, false, null, null, 0, 0
                )

    }

    override fun getLayoutRes(): Int {
        return R.layout.upgrade_package_bottomsheets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && upgradeCallback == null) dismissAllowingStateLoss()

        packageInfo = arguments?.getParcelable(ARG_PACKAGE_INFO)
        // getDouble gives 0.0 for a missing key, so the fallback only matters when there are no
        // arguments at all.
        refundableAmount = arguments?.getDouble(ARG_REFUNDABLE_AMOUNT) ?: 0.0
    }

    override fun getViewModel(): Class<PackagesViewModel> {
        return PackagesViewModel::class.java
    }

    override fun getFirebaseScreenName(): String {
        // The fully qualified class name serves as the screen name.
        return UpgradeBottomSheet::class.java.name
    }
}
