/*
 * Lists purchasable packages as cards with price, credits, feature options, an expand toggle and a
 * proceed button. The button's label, enabled state and style depend on isPackageUser and each
 * package's nullable isApplicable flag. addItems, clearList, updateCurrentPackage, updateIsPackage
 * and updateButtonState change adapter or model state, then ask for a rebind, and bind reads all
 * of that state again each time. Clicks go to PackageSelectionListener with the row's position,
 * choosing the upgrade or plain purchase callback by isPackageUser. updatePackagePrice formats
 * every amount in the currency unit selected in CurrencyRepository.
 */
package com.talrinia.pm.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.CreditStatsModel
import com.talrinia.pm.databinding.RowPackageItemBinding
import com.talrinia.pm.enums.PackageTypeEnum
import com.talrinia.pm.model.PackageResponseModel

class PackagesAdapter(
    val listener: PackageSelectionListener,
    val currencyRepository: CurrencyRepository,
    var isPackageUser: Boolean
) : RecyclerView.Adapter<PackagesAdapter.PackageViewHolder>() {

    /**
     * Its slug is compared with each row's slug to pick the "current package" label. It stays null
     * until updateCurrentPackage is called.
     */
    private var currentPackage: CreditStatsModel.CreditsModel.PackageInfo? = null
    private val packages = mutableListOf<PackageResponseModel.ProductPackageModel>()
    /**
     * For package users this is subtracted from each net amount, and null counts as zero.
     */
    private var refundableAmount: Double? = null

    /**
     * An empty list is ignored, so the previous packages and refundable amount stay shown. A
     * non-empty list replaces everything and stores the new refundable amount, even when that
     * amount is null.
     */
    fun addItems(newItems: List<PackageResponseModel.ProductPackageModel>, refundableAmount: Double?) {
        if (newItems.isNotEmpty()) {
            this.refundableAmount = refundableAmount
            packages.clear()
            packages.addAll(newItems)
            notifyDataSetChanged()
        }

    }

    fun clearList() {
        // Visible rows are dropped right away through a change notification.
        packages.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so later addItems or clearList calls change what the caller
     * holds.
     */
    fun getCurrentList(): List<PackageResponseModel.ProductPackageModel> {
        return packages
    }

    override fun getItemCount(): Int = packages.size

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(packages[position], listener, currencyRepository, isPackageUser, currentPackage, refundableAmount)
    }

    /**
     * A null position does nothing. An out-of-range index throws before notifyItemChanged, and the
     * exception is only logged. The flag lives on the model so it survives later rebinds, but bind
     * also requires isApplicable == true to enable the button.
     */
    fun updateButtonState(enabled: Boolean, position: Int?) {
        try {
            position?.let { packages[it].requestActionEnabled = enabled }
            position?.let { notifyItemChanged(it) }
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
    }

    fun updateCurrentPackage(currentPackage: CreditStatsModel.CreditsModel.PackageInfo) {
        this.currentPackage = currentPackage
        notifyDataSetChanged()
    }

    fun updateIsPackage(isPackageUser: Boolean) {
        this.isPackageUser = isPackageUser
        notifyDataSetChanged()
    }

    /**
     * Keeps the adapter so the toggle click can rebind every row.
     */
    class PackageViewHolder(
        private val binding: RowPackageItemBinding,
        private val adapter: PackagesAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context
            get() = itemView.context

        /**
         * Platinum Plus types get a top-to-bottom gradient fill and all others a white fill, each
         * with a 3 px stroke. The stroke uses the package's colorCode when selected and a neutral
         * colour otherwise. Color.parseColor throws IllegalArgumentException for a colorCode it
         * cannot parse.
         */
        private fun getBorderBackground(
            packageType: PackageTypeEnum, radius: Float, isSelected: Boolean
        ): Drawable {
            // Check if the package type is Platinum Plus (Half-Yearly or Yearly)
            if (packageType == PackageTypeEnum.PLATINUM_PLUS_HALF_YEARLY ||
                packageType == PackageTypeEnum.PLATINUM_PLUS_YEARLY
            ) {
                // Define the gradient for the background
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        context.getColor(R.color.platinum_gradient_color_1),
                        context.getColor(R.color.platinum_gradient_color_2)
                    )
                ).apply {
                    cornerRadius = radius
                    // Apply stroke color if selected, neutral color if not
                    if (isSelected) {
                        val borderColor = Color.parseColor(packageType.colorCode)
                        setStroke(3, borderColor)
                    } else {
                        setStroke(3, context.getColor(R.color.background_color_5))
                    }
                }
                return gradient
            } else {
                // Default background for other package types
                return if (isSelected) {
                    val borderColor = Color.parseColor(packageType.colorCode)
                    GradientDrawable().apply {
                        setColor(Color.WHITE)
                        setStroke(3, borderColor)
                        cornerRadius = radius
                    }
                } else {
                    val defaultColor = context.getColor(R.color.background_color_5)
                    GradientDrawable().apply {
                        setColor(Color.WHITE)
                        setStroke(3, defaultColor)
                        cornerRadius = radius
                    }
                }

            }
        }

        /**
         * isApplicable is nullable, and null counts as neither disabled nor upgradable. For
         * example, a package user with a null flag gets full opacity, a visible amount and no
         * upgrade tag. Users without a package are never dimmed.
         */
        private fun updateView(isPackageUser: Boolean, data: PackageResponseModel.ProductPackageModel) {
            val isDisableMode = isPackageUser && data.isApplicable == false
            itemView.alpha = if (isDisableMode) 0.5f else 1f
            binding.amountLayout.isGone = isDisableMode
            binding.tvUpgrade.isVisible = isPackageUser && data.isApplicable == true
        }

        fun bind(
            packageItem: PackageResponseModel.ProductPackageModel,
            listener: PackageSelectionListener,
            currencyRepository: CurrencyRepository,
            isPackageUser: Boolean,
            currentPackage: CreditStatsModel.CreditsModel.PackageInfo?,
            refundableAmount: Double?
        ) {
            binding.apply {
                // The resolved type drives both the row icon and the border style.
                val currentPackageType = PackageTypeEnum.getPackageType(packageItem.slug)

                tvPkgType.text = packageItem.name
                ivPkg.setImageResource(currentPackageType.icon)
                tvCreditsPerMonth.text = getFormattedPrice(packageItem.creditsPerMonth)
                tvDiscount.text = context.getString(R.string.str_discount_applied, packageItem.discount)
                // For package users the order decides the label: applicable packages read
                // "upgrade" first, then a slug matching currentPackage reads "current", and
                // everything else reads "downgrade unavailable".
                tvProceedPayment.text = if (isPackageUser) {
                    when {
                        packageItem.isApplicable == true -> context.getString(R.string.str_upgrade_package)
                        packageItem.slug == currentPackage?.slug -> context.getString(R.string.str_current_package)
                        else -> context.getString(R.string.str_downgrade_unavailable)
                    }
                } else {
                    context.getString(R.string.str_get_package, packageItem.name)
                }
                updateView(isPackageUser, packageItem)
                if (isPackageUser) {
                    // For example, a netAmount of 1000 and a refundable amount of 250 show 750.
                    // Users without a package see the full net amount.
                    val amountAfterRefund = packageItem.netAmount - (refundableAmount ?: 0.0)
                    updatePackagePrice(amountAfterRefund, currencyRepository, binding.tvAmount)
                } else {
                    updatePackagePrice(packageItem.netAmount, currencyRepository, binding.tvAmount)
                }
                val options = packageItem.featuresList
                // With no feature list, the options adapter left from the row's previous use is
                // removed.
                if (options == null) rvOptions.adapter = null
                options?.let {
                    // A new options adapter and layout manager are created on every bind, carrying
                    // the current isExpanded so the three-row cap follows the toggle.
                    val optionsAdapter = PackageOptionsAdapter(it, packageItem.isExpanded)
                    val layoutManager = LinearLayoutManager(context)
                    rvOptions.layoutManager = layoutManager
                    rvOptions.adapter = optionsAdapter
                }
                if (packageItem.isExpanded) {
                    tvToggle.text = context.getString(R.string.str_show_less)
                    ivArrow.rotation = 180f
                } else {
                    tvToggle.text = context.getString(R.string.str_show_more)
                    ivArrow.rotation = 0f
                }
                rvOptions.visibility = View.VISIBLE
                // Flips the flag on the model and rebinds all rows. That recreates the options
                // adapters and redraws the border, which uses isExpanded as its selected state.
                rlToggle.setOnClickListener {
                    packageItem.isExpanded = !packageItem.isExpanded
                    adapter.notifyDataSetChanged()
                }
                tvProceedPayment.setOnClickListener{
                    // bindingAdapterPosition is read when the click happens, so it reflects the
                    // row's current position rather than the one at bind time.
                    if (isPackageUser) listener.onUpgradeItemClick(packageItem, refundableAmount, bindingAdapterPosition) else listener.onPackageItemClick(packageItem, bindingAdapterPosition)
                }
                // Both flags must allow it. For example, a user without a package whose row has
                // isApplicable null or false still gets a disabled button.
                binding.tvProceedPayment.isEnabled = packageItem.requestActionEnabled && packageItem.isApplicable == true
                if (binding.tvProceedPayment.isEnabled) {
                    // Set text color to white for enabled button
                    binding.tvProceedPayment.setTextColor(context.getColor(R.color.white))
                    // Set background for enabled button
                    binding.tvProceedPayment.setBackgroundResource(R.drawable.bg_round_corner_login_rev_1)
                } else {
                    // Non-applicable rows for package users look like plain grey text. Other
                    // disabled cases, such as after updateButtonState(false, position), keep white
                    // text on the disabled background.
                    if (isPackageUser && packageItem.isApplicable == false) {
                        binding.tvProceedPayment.setTextColor(context.getColor(R.color.text_color_6))
                        binding.tvProceedPayment.setBackgroundResource(R.color.transparent)
                    } else {
                        binding.tvProceedPayment.setTextColor(context.getColor(R.color.white))
                        binding.tvProceedPayment.setBackgroundResource(R.drawable.disable_btn_rounded_bg)
                    }
                }
                // Only the first position shows the badge. INVISIBLE keeps its space, so cards
                // stay the same height.
                if (bindingAdapterPosition == 0) {
                    tvBestValue.visibility = View.VISIBLE
                } else {
                    tvBestValue.visibility = View.INVISIBLE
                }
                // The highlighted border follows expansion rather than purchase state, and it uses
                // the card's corner radius.
                llMain.background = getBorderBackground(currentPackageType, binding.card.radius, packageItem.isExpanded)
            }
        }

        /**
         * The credit count is shown with comma grouping from ConversionUtils.
         */
        private fun getFormattedPrice(price: Number)
                : String = ConversionUtils.getCommaFormattedNumber(price).toString()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowPackageItemBinding.inflate(inflater, parent, false)
        return PackageViewHolder(binding, this)
    }

    /**
     * Calls are made from each row's proceed button: package users get onUpgradeItemClick with the
     * refundable amount, and all others get onPackageItemClick.
     */
    interface PackageSelectionListener {
        fun onPackageItemClick(packageItem: PackageResponseModel.ProductPackageModel, position: Int)
        fun onUpgradeItemClick(packageItem: PackageResponseModel.ProductPackageModel, refundableAmount: Double?, position: Int)
    }
}

/**
 * Shows the amount in the selected currency unit with its bank code styled; the packages list and
 * the add-ons total both use it.
 */
internal fun updatePackagePrice(amount: Double, currencyRepository: CurrencyRepository, view: TextView) {
    // Only the displayed number is converted into the selected unit.
    val amountInSelectedUnit = ConversionUtils.convertPrice(currencyRepository.selectedCurrencyUnit, amount)
    val numberToken = StringUtils.getDelimeterString(amountInSelectedUnit.toString())
    // The currency title is chosen from the integer part of the unconverted amount. For example,
    // 1499.99 passes 1499, while the number text shows the converted value.
    val convertedAmount = amount.toInt()
    val currencyTitle = currencyRepository.getCurrencyTitle(
        view.context, convertedAmount, currencyRepository.selectedCurrencyUnit
    )
    // The code falls back to an empty string when no unit is selected or the unit has no bank
    // code.
    val bankCode =
        if (currencyRepository.selectedCurrencyUnit != null && currencyRepository.selectedCurrencyUnit.bankCode != null) currencyRepository.selectedCurrencyUnit.bankCode else ""
    val amountTitle = "$numberToken $currencyTitle"
    view.text = amountTitle
    // The plain text is set first, then span styling is applied to the bank code within the same
    // string.
    StringUtils.setSpannableString(view, amountTitle, bankCode, 0, false, null, 1.0f, false, null, null, 0, 0)
}
