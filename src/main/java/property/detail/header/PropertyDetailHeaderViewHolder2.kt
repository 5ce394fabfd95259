/*
 * Extends the detail header view holder with promotion tags and a booked-until row.
 * setListingStatus hides the status text and shows at most one of the hot and signature tags,
 * based on the listing's platforms. It then fills the booking row from the booking dates. The
 * views are looked up once at construction and are updated through safe calls.
 */
package property.detail.header

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bayut.bayuteg.R
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailHeaderViewHolder
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.ui.AdPlatform
import com.talrinia.common.util.DateUtils

class PropertyDetailHeaderViewHolder2(
    view: View,
    clickListener: PropertyDetailHeaderViewHolder.DetailHeaderClickListener?,
) : PropertyDetailHeaderViewHolder(view, clickListener) {

    val tvHotTag = view.findViewById<TextView>(R.id.tv_product_hot)
    val tvSignatureTag = view.findViewById<TextView>(R.id.tv_product_signature)
    val llBookedUntil = view.findViewById<LinearLayout>(R.id.ll_booked_until)
    val tvBookedUntil = view.findViewById<AppCompatTextView>(R.id.booked_until_date)

    private fun initBookedUntilData(propertyInfo: PropertyInfo) {
        // Missing booking dates become empty strings before they are formatted or checked.
        val parsedDate = DateUtils.formatDateWithOrdinal(propertyInfo.propertyExtraFields?.bookingEndDate.orEmpty())

        // The row and the date text are toggled independently. The row follows the booking range
        // check, and the text follows whether the formatted end date is empty. As a result, the
        // row can be visible while the date text is gone.
        llBookedUntil?.apply {
            visibility = if (
                DateUtils.isDateBetween(
                    propertyInfo.propertyExtraFields?.bookingStartDate.orEmpty(),
                    propertyInfo.propertyExtraFields?.bookingEndDate.orEmpty()
                )
            ) View.VISIBLE else View.GONE
        }
        tvBookedUntil?.apply {
            visibility = if (parsedDate.isNotEmpty()) View.VISIBLE else View.GONE
            text = parsedDate
        }
    }

    private fun updatePlatformTag(platformData: AdPlatform?) {
        // Hot wins over signature when both are applied. A null platform, or one with neither
        // applied, hides both tags.
        when {
            platformData?.hotCreditModel?.isApplied == true -> {
                tvHotTag?.visibility = View.VISIBLE
                tvSignatureTag?.visibility = View.GONE
            }
            platformData?.signatureCreditModel?.isApplied == true -> {
                tvHotTag?.visibility = View.GONE
                tvSignatureTag?.visibility = View.VISIBLE
            }
            else -> {
                tvHotTag?.visibility = View.GONE
                tvSignatureTag?.visibility = View.GONE
            }
        }
    }

    override fun setListingStatus(viewModel: DetailActivityViewModelBase) {
        // INVISIBLE keeps the status view's space in the layout, unlike GONE.
        tvStatus?.visibility = View.INVISIBLE
        val propertyInfo = viewModel.propertyInfo
        // Each platform overwrites both tags; the first one with hot or signature applied stops
        // the loop, so its tag stays shown.
        for (platform in propertyInfo?.platforms.orEmpty()) {
            updatePlatformTag(platform)
            if (platform?.hotCreditModel?.isApplied == true || platform?.signatureCreditModel?.isApplied == true) break
        }
        // Without property info, the booking views keep their current state.
        propertyInfo?.let { initBookedUntilData(it) }
    }
}
