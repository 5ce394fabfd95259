/*
 * Shows regulatory entries in a RecyclerView, each as a title with its values joined by commas.
 * For each row the holder resolves explanatory text from the entry's type, and for OTHER_LICENSE
 * from its exact title. Rows with non-blank text get an info icon, and rows with empty text have
 * it hidden. Clicking the icon sends a lowercase key to the optional listener and then opens
 * PropertyDetailRegulatoryInformationBottomSheet with that text.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.RegulatoryInfoTypeEnum
import com.talrinia.browselisting.detail.model.RegulatoryInfo
import com.talrinia.browselisting.detail.ui.PropertyDetailRegulatoryInformationBottomSheet

/**
 * The list is fixed at construction; there is no method to replace it.
 */
class RegulatoryInfoAdapter(
    val regulatoryInfoList: List<RegulatoryInfo>
) : RecyclerView.Adapter<RegulatoryInfoAdapter.RegulatoryInfoViewHolder>() {

    /**
     * If this is null, clicking the icon still opens the bottom sheet, but nothing is reported.
     */
    var listener: DetailRegulatoryInfoAdapterClickListener? = null
    companion object{
        /**
         * ARRA and DRER are compared exactly against the entry title, and PERMIT_NUMBER is the key
         * reported for TRAKHEESI_PERMIT.
         */
        const val ARRA = "ARRA"
        const val DRER = "DRER"
        const val PERMIT_NUMBER = "permit_number"
    }

    interface DetailRegulatoryInfoAdapterClickListener {
        fun onInfoIconClick(infoType: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegulatoryInfoViewHolder =
        RegulatoryInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_regulatory_info,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = regulatoryInfoList.size

    override fun onBindViewHolder(holder: RegulatoryInfoViewHolder, position: Int) =
        holder.bind(regulatoryInfoList[position])

    /**
     * These views are non-null types, so the inflated layout must contain all three ids.
     */
    inner class RegulatoryInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvRegulatoryTitle: TextView = view.findViewById(R.id.tv_regulatory_title)
        private val tvRegulatoryInfo: TextView = view.findViewById(R.id.tv_regulatory_info)
        private val ivInfoIcon: ImageView = view.findViewById(R.id.infoIcon)

        // An empty result means "no explanation", which bind uses to hide the icon; it comes from
        // the else branch and from OTHER_LICENSE titles other than ARRA and DRER.
        private fun getRegulatoryInformationBottomSheetText(regulatoryInfo: RegulatoryInfo, context: Context): String =
            when (regulatoryInfo.type) {
                RegulatoryInfoTypeEnum.TRAKHEESI_PERMIT -> context.getString(
                    R.string.str_permit_no_info
                )

                RegulatoryInfoTypeEnum.RERA -> context.getString(
                    R.string.str_rera_info
                )

                RegulatoryInfoTypeEnum.BRN -> context.getString(
                    R.string.str_brn_info
                )

                RegulatoryInfoTypeEnum.BLN -> context.getString(
                    R.string.str_bln_info
                )

                RegulatoryInfoTypeEnum.DED -> context.getString(
                    R.string.str_ded_info
                )

                RegulatoryInfoTypeEnum.ADM -> context.getString(
                    R.string.str_adm_info
                )

                RegulatoryInfoTypeEnum.ORN -> context.getString(
                    R.string.str_orn_info
                )

                RegulatoryInfoTypeEnum.FAL_LICENSE -> context.getString(
                    R.string.str_regulatory_info_fal_license
                )

                RegulatoryInfoTypeEnum.ADVERTISING_ID -> context.getString(
                    R.string.str_regulatory_info_advertisment_license
                )

                RegulatoryInfoTypeEnum.MOT_PERMIT -> context.getString(
                    R.string.str_mot_permit_details
                )

                RegulatoryInfoTypeEnum.ADREC -> context.getString(
                    R.string.string_adrec_info
                )

                // The title match is case-sensitive: a title of "ARRA" gets the ARRA text, while
                // "Arra" gets "" and so shows no icon.
                RegulatoryInfoTypeEnum.OTHER_LICENSE -> {
                    val title = regulatoryInfo.title
                    if (title == ARRA)
                        context.getString(R.string.str_arra_info)
                    else if (title == DRER)
                        context.getString(R.string.str_drer_info)
                    else ""
                }

                RegulatoryInfoTypeEnum.REGISTERED_AGENCY-> context.getString(R.string.registered_agency_info)

                RegulatoryInfoTypeEnum.ZONE_NAME-> context.getString(R.string.zone_name_info)

                else -> ""
            }

        fun bind(regulatoryInfo: RegulatoryInfo) {
            tvRegulatoryTitle.text = regulatoryInfo.title
            // For example, the values ["A", "B"] show as "A, B", and an empty list shows an empty
            // string.
            tvRegulatoryInfo.text = regulatoryInfo.values.joinToString(", ")

            val context = itemView.context
            val bottomSheetText =
                getRegulatoryInformationBottomSheetText(regulatoryInfo, context)
            // isNotBlank also hides the icon when a string resource holds only whitespace.
            if (bottomSheetText.isNotBlank()) {
                ivInfoIcon.visibility = View.VISIBLE
                // Keys reported: TRAKHEESI_PERMIT gives "permit_number", OTHER_LICENSE titled ARRA
                // gives "arra" and titled DRER gives "drer", and any other type gives its
                // lowercased toString.
                ivInfoIcon.setOnClickListener {
                    listener?.onInfoIconClick(
                        if (regulatoryInfo.type == RegulatoryInfoTypeEnum.TRAKHEESI_PERMIT) PERMIT_NUMBER
                        else if (regulatoryInfo.type == RegulatoryInfoTypeEnum.OTHER_LICENSE && regulatoryInfo.title == ARRA) "ARRA".lowercase()
                        else if(regulatoryInfo.type == RegulatoryInfoTypeEnum.OTHER_LICENSE && regulatoryInfo.title == DRER) "DRER".lowercase()
                        else regulatoryInfo.type.toString().lowercase()
                    )
                    // The sheet is built fresh on each click from the context and text captured at
                    // bind time, after the listener has been notified.
                    PropertyDetailRegulatoryInformationBottomSheet(context, bottomSheetText).show()
                }
            } else {
                // The icon is hidden explicitly, so a recycled holder does not keep the visible
                // icon from an earlier row.
                ivInfoIcon.visibility = View.GONE
            }
        }
    }
}
