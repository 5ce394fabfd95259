/*
 * Shows the details of one credit package in a bottom sheet. The package is passed into the
 * fragment's arguments as a Serializable by showPackageDetailBottomSheet, read back in onCreate
 * and bound to views in onViewCreated. The header shows the package's icon, name for the current
 * language, and duration. The body shows monthly credits, top-up credits and two dates converted
 * from yyyy-MM-dd to "MMM dd, yyyy" form. Each date row is hidden when its converted text comes
 * back null or empty. If no package could be read, the icon, name and duration views are hidden
 * instead.
 */
package com.talrinia.pm.ui.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.CreditStatsModel
import com.talrinia.pm.databinding.PackageDetailBottomsheetsBinding
import com.talrinia.pm.viewmodel.PackagesViewModel

class PackageDetailBottomSheet : BaseBottomSheetFragment<PackagesViewModel, PackageDetailBottomsheetsBinding>() {

    /**
     * This stays null until onCreate runs. It also stays null when the argument is missing or is
     * not a PackageInfo, because the cast below uses as?.
     */
    private var packageInfo: CreditStatsModel.CreditsModel.PackageInfo? = null

    override fun getLayoutRes(): Int = (R.layout.package_detail_bottomsheets)

    override fun getFirebaseScreenName(): String = PackageDetailBottomSheet::class.java.name

    // region setup views
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The package is read from arguments rather than set directly on a field, because the
        // fragment manager keeps the arguments Bundle and hands it back when it recreates the
        // fragment.
        packageInfo = arguments?.getSerializable(ARG_PACKAGE_INFO) as? CreditStatsModel.CreditsModel.PackageInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because also returns its non-null receiver, the run block below executes only when
        // packageInfo is null.
        packageInfo?.also { pkgInfo ->
            // package type icon
            pkgInfo.packageIconResourceValue?.also { packageIconResource ->
                binding.ivPackageType.setImageResource(packageIconResource.icon)
            }

            // package name
            binding.tvPackageName.text = pkgInfo.getNameValue(Configuration.getLanguageEnum(viewModel.preferenceHandler))

            // package duration
            binding.tvPackageDuration.apply {
                // durationValue is a string resource id. When it is null, the view keeps its text
                // from the layout. A resolved text X is shown as "(X)".
                pkgInfo.durationValue?.also { durationInInt ->
                    this.text = "(${this.context.getString(durationInInt)})"
                }
            }

            // credits per month
            binding.tvCreditsPerMonth.text = ConversionUtils.getCommaFormattedNumber(pkgInfo.creditsPerMonth)

            // next credit disbursement
            DateUtils.getFormattedDateStr(pkgInfo.nextDisbursementDate, "yyyy-MM-dd", "MMM dd, yyyy").also { date ->
                binding.icIconNextCreditDisbursement.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The icon and the surrounding layout are hidden together, so a missing date
                // leaves no empty label or stray icon behind.
                binding.lytNextCreditDisbursement.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvNextCreditDisbursement.text = date
            }

            // package end date
            DateUtils.getFormattedDateStr(pkgInfo.endDate, "yyyy-MM-dd", "MMM dd, yyyy").also { date ->
                binding.icIconPackageEndDate.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.lytPackageEndDate.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvPackageEndDate.text = date
            }

            // top ups purchased
            binding.tvTopUpsPurchased.text = ConversionUtils.getCommaFormattedNumber(pkgInfo.topUpCredits)

        } ?: run {
            // Only the header views are hidden here. The credit and date rows keep their layout
            // defaults.
            binding.ivPackageType.visibility = View.GONE
            binding.tvPackageName.visibility = View.GONE
            binding.tvPackageDuration.visibility = View.GONE
        }
    }

    override fun getViewModel(): Class<PackagesViewModel> = PackagesViewModel::class.java

    companion object {
        private var TAG = "PackageDetailBottomSheet"
        /**
         * This key is shared by the writer in showPackageDetailBottomSheet and the reader in
         * onCreate, so both must use the same value.
         */
        private const val ARG_PACKAGE_INFO = "arg_package_info"

        fun showPackageDetailBottomSheet(
            fragmentManager: FragmentManager?,
            packageInfo: CreditStatsModel.CreditsModel.PackageInfo
        ) {
            val packageDetailBottomSheet = PackageDetailBottomSheet()

            val bundle = Bundle()
            bundle.putSerializable(ARG_PACKAGE_INFO, packageInfo)
            packageDetailBottomSheet.arguments = bundle

            // If fragmentManager is null, nothing is shown.
            fragmentManager?.let {
                packageDetailBottomSheet.show(it, TAG)
            }
        }
    }
    // endregion
}
