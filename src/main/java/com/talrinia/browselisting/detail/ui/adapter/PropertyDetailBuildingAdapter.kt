/*
 * Shows a property's building details as title and value rows in a RecyclerView, and some rows get
 * an info icon. If the adapter is built as expandable and is collapsed, getItemCount caps the row
 * count at five, and flipping isExpanded shows the rest. The row holder turns each
 * PropertyBuildingDetailsData into text, truncation, gravity and icon visibility. The info icon
 * reports to the shared listener with a string resource and a page-name value. updateData swaps in
 * a new list and redraws every row.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.common.enums.analytics.PageNamesEnum
import kotlin.math.min

/**
 * The list is a var only so updateData can swap it out; expandable is fixed for the adapter's
 * lifetime.
 */
class PropertyDetailBuildingAdapter (
    private var buildingDetailsList: List<PropertyBuildingDetailsData>,
    val expandable: Boolean = false,
) : RecyclerView.Adapter<PropertyDetailBuildingAdapter.BuildingItemViewHolder>() {

    /**
     * Setting this does not notify the adapter, so the caller must trigger a refresh after
     * changing it for getItemCount to take effect.
     */
    var isExpanded = false
    /**
     * The listener is read when the icon is clicked, not when the row is bound, so it can be
     * assigned after rows are shown.
     */
    var listener: DetailBuildingAdapterClickListener? = null

    interface DetailBuildingAdapterClickListener {
        fun onInfoIconClick(infoTextRes: Int, infoType : String)
    }

    /**
     * With 8 rows, an expandable collapsed adapter reports 5 and an expanded one reports 8; with 3
     * rows it reports 3 either way.
     */
    override fun getItemCount(): Int = if(expandable && isExpanded.not() ){
        min(buildingDetailsList.size, 5)
    } else {
        buildingDetailsList.size
    }

    override fun onBindViewHolder(holder: BuildingItemViewHolder, position: Int) =
        holder.bind(buildingDetailsList[position])

    inner class BuildingItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        // Lookups are nullable, so a layout without one of these ids just skips the matching steps
        // through the safe calls below.
        private val tvBuildingTitle: AppCompatTextView? = view.findViewById(R.id.buildingTitle)
        private val tvBuildingValue: AppCompatTextView? = view.findViewById(R.id.buildingValue)
        private val infoIcon: AppCompatImageView? = view.findViewById(R.id.infoIcon)
        // The keys are the title resources that get an info icon, and each value is the string
        // resource passed to the listener as the icon's text.
        private val fieldsContainingInfoIcon = mapOf(
            R.string.AVERAGE_RENT to R.string.AVERAGE_RENT_AVAILABLE,
            R.string.service_charges_title to R.string.service_charges_info,
            R.string.str_trucheck_on to R.string.str_trucheck_on_info
        )

        // Maps a title resource to the page-name value sent with the icon click; any resource not
        // listed falls back to the service charges value.
        private fun getInfoTypeString(fieldNameRes: Int): String {
            return when (fieldNameRes) {
                R.string.AVERAGE_RENT -> PageNamesEnum.AVERAGE_RENT.value
                R.string.service_charges_title -> PageNamesEnum.SERVICE_CHARGES.value
                R.string.str_trucheck_on -> PageNamesEnum.TRUCHECK_ON.value
                else -> PageNamesEnum.SERVICE_CHARGES.value
            }
        }

        // Each view property is set in both branches of its condition, so a recycled holder never
        // shows state from its previous row.
        fun bind(buildingDetailsData: PropertyBuildingDetailsData) {
            // The title resource is parsed as HTML in legacy mode, so markup inside the string
            // resource renders instead of showing as tags.
            tvBuildingTitle?.text =
                HtmlCompat.fromHtml(
                    view.context.getString(buildingDetailsData.fieldNameRes),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            //This is to address Studio represented by -1 value
            tvBuildingValue?.text =
                if(R.string.lbl_property_details_total_rooms == buildingDetailsData.fieldNameRes){
                    // Only the total rooms field is checked, and only the exact string "-1" is
                    // replaced; any other value is shown as given.
                    if(buildingDetailsData.value == "-1") itemView.context.getString(R.string.STR_STUDIO) else buildingDetailsData.value
                } else {
                    buildingDetailsData.value
                }

            // Truncation is set for truncated rows and cleared otherwise, so a recycled holder
            // does not keep the previous row's max lines and ellipsis.
            if(buildingDetailsData.shouldTruncate) {
                tvBuildingValue?.maxLines = buildingDetailsData.maxLines
                tvBuildingValue?.ellipsize = TextUtils.TruncateAt.END
            } else {
                tvBuildingValue?.maxLines = Int.MAX_VALUE
                tvBuildingValue?.ellipsize = null
            }

            // Icon visibility follows the map keys, so the click handler below is reachable only
            // for fields that have an entry.
            infoIcon?.visibility = if(buildingDetailsData.fieldNameRes in fieldsContainingInfoIcon.keys) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // End gravity is only kept for right-to-left layouts
            tvBuildingValue?.gravity = if(buildingDetailsData.gravity == Gravity.END && view.resources.getBoolean(R.bool.is_right_to_left)) {
                Gravity.END
            } else {
                Gravity.START
            }

            // The handler is replaced on every bind, so it captures this row's data; the -1 and
            // fallback page name apply only when the field has no map entry.
            infoIcon?.setOnClickListener {
                listener?.onInfoIconClick(
                    fieldsContainingInfoIcon[buildingDetailsData.fieldNameRes] ?: -1,
                    getInfoTypeString(buildingDetailsData.fieldNameRes)
                )
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row without diffing, and getItemCount picks up
     * the new size with the same five-row cap.
     */
    fun updateData(newList: List<PropertyBuildingDetailsData>) {
        buildingDetailsList = newList
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
     * lets the row's layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildingItemViewHolder {
        return BuildingItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.property_detail_building_row,
                parent,
                false
            )
        )
    }
}
