/*
 * Lists credit products, one row per platform credit model, each with an Apply button. A click
 * finds the product in productsResponse whose primary-language title matches the row's product
 * title and passes it to onProductApplyClickListener. Each bind first restores the Apply button's
 * default look. It then disables the button for a refresh that has already been applied or for an
 * item that is not applicable. It also switches between the Apply, Requested and Applied states
 * from the model's status and isApplied values.
 */
package com.talrinia.pm.mylistings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.cart.Product
import app.cart.ProductsResponse

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ui.AdPlatform
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.pm.R
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout


class ProductListAdapter(
    private val productsResponse: ProductsResponse,
    private val platforms: List<AdPlatform.CreditModel>,
    val isCreditUser: Boolean,
    val preferenceHandler: PreferenceHandler,
) : RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder>() {

    private var items = platforms

    /**
     * If no product matches the row's title, the listener is not called.
     */
    var onProductApplyClickListener: ((Product?) -> Unit?)? = null

    inner class ProductListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Saved when the holder is created, before anything can disable the button, so a recycled
         * row can get back its original background and text colours.
         */
        private val defaultApplyBackground = itemView.findViewById<TextView>(R.id.btn_apply).background
        private val defaultApplyTextColors = itemView.findViewById<TextView>(R.id.btn_apply).textColors

        fun bind(model: AdPlatform.CreditModel?, productResponse: ProductsResponse) {
            val productTitle = itemView.findViewById<TextView>(R.id.tv_product_title)
            val btnApply = itemView.findViewById<TextView>(R.id.btn_apply)
            val btnApplied = itemView.findViewById<TextView>(R.id.btn_applied)
            val btnRequested = itemView.findViewById<TextView>(R.id.btn_requested)
            val ivTypeIcon = itemView.findViewById<ImageView>(R.id.type_icon)

            val title = model?.getTitle(Configuration.getLanguageEnum(preferenceHandler)).orEmpty()
            productTitle.text = title

            btnApply.setOnClickListener {
                val product = productResponse.products.firstOrNull { p ->
                    p.getTitle(LanguageEnum.PRIMARY_LANGUAGE.value) == model?.getProductTitle(
                        LanguageEnum.PRIMARY_LANGUAGE.value
                    )
                }
                product?.let { onProductApplyClickListener?.invoke(it) }
            }

            // Titles with no icon mapping leave the ImageView unchanged.
            getProductIcon(model?.getProductTitle(LanguageEnum.PRIMARY_LANGUAGE.value))?.let {
                ivTypeIcon.setImageResource(it)
            }
            btnApply.isEnabled = true
            btnApply.background = defaultApplyBackground
            btnApply.setTextColor(defaultApplyTextColors)
            checkIfCreditsApplied(
                model,
                model?.getProductTitle(LanguageEnum.PRIMARY_LANGUAGE.value) == ProductTitles.REFRESH_LISTING.title
            )

            // The button is reset to its enabled look above, so only the current item can
            // disable it.
            if (model?.isApplicable == false) {
                setButtonDisable(btnApply)
            }
            // Apply is shown only when isApplied is exactly false. A null model or a null
            // isApplied hides it.
            btnApply.isVisible = model?.isApplied == false
            btnRequested.isVisible =
                if (model?.status != null) model.status == ServiceStatus.REQUESTED.status else false
            // A non-null status decides on its own. For example, status REQUESTED with isApplied
            // true shows Requested and hides Applied. Only with a null status does isApplied true
            // show Applied.
            btnApplied.isVisible =
                if (model?.status != null) model.status == ServiceStatus.COMPLETED.status else model?.isApplied == true


        }

        /**
         * isRefreshAd defaults to false, so the waiting-time line and the disabling below only
         * apply when the caller marks the row as a refresh product.
         */
        private fun checkIfCreditsApplied(model: AdPlatform.CreditModel?, isRefreshAd: Boolean = false) {
            val tvExpiryDuration = itemView.findViewById<TextView>(R.id.tv_expiry_duration)
            val btnApply = itemView.findViewById<TextView>(R.id.btn_apply)
            val dateTimeRow = itemView.findViewById<LinearRoundedCornersLayout>(R.id.lyt_date_time)
            val tvRequestedDateTime = itemView.findViewById<TextView>(R.id.tv_requested_date_time_value)
            if (model?.status == ServiceStatus.REQUESTED.status) {
                dateTimeRow.visibility = View.VISIBLE
                // tillDate is parsed as an ISO-8601 timestamp with milliseconds and an offset, and
                // is shown as, for example, "03:15 PM, January 05, 2024". A null tillDate is
                // passed as an empty string.
                tvRequestedDateTime.text = DateUtils.getFormattedDateStrFromUTC(model.tillDate ?: "","yyyy-MM-dd'T'HH:mm:ss.SSSXXX","hh:mm a, MMMM dd, yyyy")
            } else {
                dateTimeRow.visibility = View.GONE
            }

            // An applied refresh product is disabled whether or not a remaining time is known. The
            // waiting-time line appears only when applicableAfter is not empty.
            if (model?.isApplied == true && isRefreshAd) {
                val applicableAfter = model.applicableAfter.orEmpty()
                val availableDate = DateUtils.formatRemainingTime(itemView.context, applicableAfter)
                if (applicableAfter.isEmpty()) {
                    tvExpiryDuration.visibility = View.GONE
                } else {
                    tvExpiryDuration.visibility = View.VISIBLE
                    val days = itemView.context.resources.getString(
                        R.string.STR_WILL_AVAILABLE_IN,
                        availableDate.toString()
                    )
                    tvExpiryDuration.text = days
                }
                setButtonDisable(btnApply)
            } else {
                tvExpiryDuration.visibility = View.GONE
            }

        }

        /**
         * Matches primary-language product titles, so the icon chosen does not depend on the
         * display language.
         */
        private fun getProductIcon(productTitle: String?): Int? {
            return when (productTitle) {
                ProductTitles.BASIC_LISTING.title -> R.drawable.ic_product_basic
                ProductTitles.HOT_LISTING.title -> R.drawable.ic_hot
                ProductTitles.SIGNATURE_LISTING.title -> R.drawable.ic_signation
                ProductTitles.REFRESH_LISTING.title -> R.drawable.ic_refresh
                ProductTitles.PHOTOGRAPHY_LISTING.title -> R.drawable.ic_photo
                ProductTitles.VIDEOGRAPHY_LISTING.title -> R.drawable.ic_video
                ProductTitles.DRONE_FOOTAGE_LISTING.title -> R.drawable.ic_product_drone_pootage
                else -> null
            }
        }

        /**
         * This is the only place that disables the button. bind undoes its effect on each rebind
         * using the saved default background and colours.
         */
        private fun setButtonDisable(btnApply: TextView) {
            btnApply.isEnabled = false
            btnApply.setBackgroundResource(R.drawable.listing_health_disabled_btn)
            btnApply.setTextColor(itemView.context.getColor(R.color.no_listings_gray_text_color))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_apply_item_row, parent, false)
        return ProductListViewHolder(view)
    }

    /**
     * The row count comes from the platform credit models. The products list is used only to find
     * a match on click.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) {
        val model = items[position]
        holder.bind(model, productsResponse)
    }
}
