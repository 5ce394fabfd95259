/*
 * Displays a property's regulatory entries, an optional permit QR code and a report-ad button, and
 * passes taps to a listener. Views are looked up once in init, where the report click is also
 * wired. bind runs setRegulatoryInfo only while the model's isChanged flag is set, and it clears
 * the flag first. That step hides the section when no entry has values; otherwise it lists the
 * non-empty entries and then calls displayQRCode, which subclasses may override.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.RegulatoryInfo
import com.talrinia.browselisting.detail.ui.adapter.RegulatoryInfoAdapter
import com.talrinia.browselisting.utils.CustomDividerItemDecoration
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoAnchor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo

open class RegulatoryInfoAndReportViewHolder(
    view: View,
    val listener: RegulatoryInfoAndReportClickListener?
) : PropertyDetailViewHolderBase(view) {

    /**
     * Together with qrCodeUrl this forms a one-entry cache: it holds the image last built from
     * that text.
     */
    protected var qrCodeDrawable: Drawable? = null
    private var qrCodeUrl: String? = null

    /**
     * Gets a new adapter each time setRegulatoryInfo gets past its empty check.
     */
    private lateinit var regulatoryInfoAdapter: RegulatoryInfoAdapter

    private val llRegulatoryContainer: View?
    private val flReportAds: FrameLayout?
    private val rvRegulatoryInfo: RecyclerView?
    val llTrakheesiContainer: View?
    val ivQrCode: ImageView?

    init {
        llRegulatoryContainer = view.findViewById(R.id.ll_regulatory_container)
        flReportAds = view.findViewById(R.id.fl_report_ads)
        rvRegulatoryInfo = view.findViewById(R.id.rv_regulatory_info)
        llTrakheesiContainer = view.findViewById(R.id.ll_trakheesi_container)
        ivQrCode = view.findViewById(R.id.iv_qr_code)
        flReportAds?.setOnClickListener { listener?.onReportAdClick() }
    }

    // The QR drawable is built on first use and reused while the URL stays the same.
    private fun getTrakheesiQrImage(permitNumber: String): Drawable {
        // The drawable is cached per holder and rebuilt when a different URL is passed.
        qrCodeDrawable = if (qrCodeDrawable == null || qrCodeUrl != permitNumber) {
            // The text is recorded so a later call with the same text reuses the image; calls with
            // A, then A, then B build two drawables.
            qrCodeUrl = permitNumber
            QrCodeDrawable(
                QrData.Url(permitNumber), QrVectorOptions.Builder().setLogo(
                    QrVectorLogo(
                        ContextCompat.getDrawable(
                            itemView.context, R.drawable.ic_trakheesi_logo
                        ), 0.33f, anchor = QrVectorLogoAnchor.Center
                    )
                ).build()
            )
        } else {
            qrCodeDrawable
        }
        // The !! holds because the first branch assigns a new drawable, and the else branch runs
        // only when the drawable is already non-null.
        return qrCodeDrawable!!
    }

    private fun setRegulatoryInfo(regulatoryInfoUIModel: RegulatoryInfoUIModel) {
        // all returns true on an empty list, so a model with no entries also hides the section.
        // Entries with values [] and [] hide it; [] and [x] show it. The early return skips
        // displayQRCode, so the QR container keeps its previous state.
        if (regulatoryInfoUIModel.regulatoryInfo.all { it.values.isEmpty() }) {
            llRegulatoryContainer?.visibility = View.GONE
            return
        } else {
            llRegulatoryContainer?.visibility = View.VISIBLE
        }
        // Empty entries are dropped so the adapter only gets rows to show; [] and [x] become a
        // one-item list.
        val regulatoryInfoUIModelFiltered =
            regulatoryInfoUIModel.regulatoryInfo.filter { it.values.isNotEmpty() }
        regulatoryInfoAdapter = RegulatoryInfoAdapter(regulatoryInfoUIModelFiltered)
        rvRegulatoryInfo?.let {
            it.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            // The divider decoration is added only once to the same RecyclerView.
            if (it.itemDecorationCount == 0) it.addItemDecoration(CustomDividerItemDecoration(ContextCompat.getDrawable(itemView.context, R.drawable.regulatory_info_divider)!!, itemView.context, LinearLayoutManager.VERTICAL))
            it.adapter = regulatoryInfoAdapter
        }
        displayQRCode(regulatoryInfoUIModel)
    }

    open fun bind(
        regulatoryInfoUIModel: RegulatoryInfoUIModel
    ) {
        // The flag is cleared first, so later binds of this model instance do nothing until
        // isChanged is set to true again.
        if (regulatoryInfoUIModel.isChanged) {
            regulatoryInfoUIModel.isChanged = false
            setRegulatoryInfo(regulatoryInfoUIModel)
        }
    }

    open fun displayQRCode(regulatoryInfoUIModel: RegulatoryInfoUIModel) {
        // Both the valid flag and a non-empty URL are required. The click handler captures this
        // model's URL and is replaced on every call.
        if (regulatoryInfoUIModel.isPermitNumberValid && regulatoryInfoUIModel.permitRedirectUrl.isNotEmpty()) {
            llTrakheesiContainer?.visibility = View.VISIBLE
            ivQrCode?.setImageDrawable(getTrakheesiQrImage(regulatoryInfoUIModel.permitRedirectUrl))
            ivQrCode?.setOnClickListener {
                listener?.onQrCodeClick(regulatoryInfoUIModel.permitRedirectUrl)
            }
        } else {
            llTrakheesiContainer?.visibility = View.GONE
        }
    }

    /**
     * Within this holder, only onReportAdClick and onQrCodeClick are called.
     */
    interface RegulatoryInfoAndReportClickListener {
        fun onRegulatoryInfoIconClick(url: String)
        fun onReportAdClick()
        fun onQrCodeClick(url: String)
        fun onSectionTitleClicked()
        fun onSeeMoreDetailsActionRequested(regulatoryInfoUIModel: RegulatoryInfoUIModel)
    }

    @Parcelize
    data class RegulatoryInfoUIModel(
        var regulatoryInfo: List<RegulatoryInfo>, var isPermitNumberValid: Boolean,
        var permitRedirectUrl: String, var isPermitLicenseExpired: Boolean = false,
        var regulatoryAuthorityTitle: String?,
        var reviewsCount: Int?,
        var showSeeMore: Boolean,
    ) : Parcelable {
        /**
         * The flag is kept out of the parcel and out of the constructor. An instance read back
         * from a parcel, or made by copy, starts with it true and renders on its next bind.
         */
        @IgnoredOnParcel
        var isChanged = true
    }
}
