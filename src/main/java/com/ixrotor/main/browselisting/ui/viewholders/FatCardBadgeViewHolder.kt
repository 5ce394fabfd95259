/*
 * Sets up a listing card that, when a boolean resource allows it, shows one badge for the listing:
 * either the deal-of-the-week image or a colored product label picked from the product tier and
 * label pair. It also shows the down payment converted into the card's currency, with the currency
 * placed before or after the amount depending on text direction. Both overrides read the
 * PropertyInfo passed in and write to badge views and currency state inherited from
 * FatCardViewHolder.
 */
package com.ixrotor.main.browselisting.ui.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils

open class FatCardBadgeViewHolder(itemView: View) : FatCardViewHolder(itemView) {
    protected override var alwaysShowOffplanSecondaryText = false
    /**
     * Nullable because the layout may lack these views; setDownPayment reaches them only through
     * safe calls.
     */
    val downPayment: LinearLayout? = itemView.findViewById(R.id.badge_downpayment)
    val tvDownPayment: TextView? = itemView.findViewById(R.id.tv_down_payment)
    override fun handleProductBadges(propertyInfo: PropertyInfo) {
        // With the flag off it returns before touching any badge view, so a recycled holder keeps
        // whatever visibility its last binding set.
        if (!itemView.context.resources.getBoolean(R.bool.show_product_type_on_fat_card)) {
            return
        }
        // Deal of the week wins over any product label: the label is hidden even when the product
        // and label pair would match.
        if (propertyInfo.isDealOfTheWeek) {
            ivPotwBadge?.visibility = View.VISIBLE
            ivProductLabelBadge?.visibility = View.GONE
        } else {
            ivPotwBadge?.visibility = View.GONE
            // Text follows the label (developer text for DEVELOPER) and color follows the product
            // (gray free, red hot, blue superhot). For example, product "hot" with label "default"
            // shows the HOT text in red, while "free" with "default" matches no branch.
            // Comparisons are exact and case-sensitive.
            if (propertyInfo.getProduct() == FREE && propertyInfo.productLabel == DEVELOPER) {
                ivProductLabelBadge?.visibility = View.VISIBLE
                tvProductLabelText?.setText(itemView.context.getString(R.string.STR_DEVELOPER))
                ivProductLabelBadge?.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.gray_product_label_container))
                tvProductLabelText?.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_product_label_text))
            } else if (propertyInfo.getProduct() == HOT && propertyInfo.productLabel == DEFAULT) {
                ivProductLabelBadge?.visibility = View.VISIBLE
                tvProductLabelText?.setText(itemView.context.getString(com.talrinia.login.R.string.STR_HOT))
                ivProductLabelBadge?.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.red_product_label_container))
                tvProductLabelText?.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_product_label_text))
            } else if (propertyInfo.getProduct() == HOT && propertyInfo.productLabel == DEVELOPER) {
                ivProductLabelBadge?.visibility = View.VISIBLE
                tvProductLabelText?.setText(itemView.context.getString(R.string.STR_DEVELOPER))
                ivProductLabelBadge?.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.red_product_label_container))
                tvProductLabelText?.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_product_label_text))
            } else if (propertyInfo.getProduct() == SUPER_HOT && propertyInfo.productLabel == DEFAULT) {
                ivProductLabelBadge?.visibility = View.VISIBLE
                tvProductLabelText?.setText(itemView.context.getString(R.string.STR_SIGNATURE))
                ivProductLabelBadge?.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.blue_product_label_container))
                tvProductLabelText?.setTextColor(ContextCompat.getColor(itemView.context, R.color.blue_product_label_text))
            } else if (propertyInfo.getProduct() == SUPER_HOT && propertyInfo.productLabel == DEVELOPER) {
                ivProductLabelBadge?.visibility = View.VISIBLE
                tvProductLabelText?.setText(itemView.context.getString(R.string.STR_DEVELOPER))
                ivProductLabelBadge?.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.blue_product_label_container))
                tvProductLabelText?.setTextColor(ContextCompat.getColor(itemView.context, R.color.blue_product_label_text))
            } else {
                // Any other pair, including null product or label, hides the label.
                ivProductLabelBadge?.visibility = View.GONE
            }
        }
    }

    override fun setDownPayment(propertyInfo: PropertyInfo, currencyUtils: CurrencyRepository) {
        // NaN and exactly 0.0 hide the box and skip formatting. Negative amounts are still shown.
        if (propertyInfo.downPayment.isNaN() || propertyInfo.downPayment == 0.0) {
            this.downPayment?.visibility = View.GONE
            return
        }
        this.downPayment?.visibility = View.VISIBLE
        val downPayment = currencyUtils.convertPrice(propertyInfo.downPayment, currencyInfo)
        // Uses the holder's currencyInfo title in the configured language, or the repository's
        // default unit when currencyInfo is null.
        val currency = currencyInfo?.getCurrencyTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler)) ?: currencyUtils.currencyUnit
        var price = "$currency $downPayment"
        // Right-to-left layouts show the amount before the currency
        if (itemView.resources.getBoolean(R.bool.is_right_to_left)) {
            price = "$downPayment $currency"
        }
        // The full price string and its currency part are both passed to the shared spannable
        // helper, which fills tvDownPayment.
        StringUtils.setSpannableString(tvDownPayment, price, currency, 0, false, null, 0.0f, false, "", null, 0, 0)
    }

    /**
     * Raw product and label values from PropertyInfo, compared by exact string match in
     * handleProductBadges.
     */
    companion object {
        const val DEFAULT = "default"
        const val FREE = "free"
        const val DEVELOPER = "developer"
        const val HOT = "hot"
        const val SUPER_HOT = "superhot"
    }
}
