/*
 * Binds the agent and agency block of a property detail list item, covering the agent photo,
 * agency logo and name, contact name, review count, and a regulatory section with a permit QR
 * code. Work happens in bind, which runs only when the ui model's isChanged flag is set. It then
 * calls the private setters in a fixed order, and most of them read the view model's propertyInfo.
 * Every tap is forwarded to the optional listener. The holder also listens to its own regulatory
 * adapter, so info icon taps come back through onInfoIconClick. The see more debounce flag and the
 * last QR drawable persist across binds.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.LegacyAgencyUiModel
import com.talrinia.browselisting.detail.model.RegulatoryInfo
import com.talrinia.browselisting.detail.ui.adapter.RegulatoryInfoAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.utils.CustomDividerItemDecoration
import com.talrinia.common.model.Agent
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoAnchor
import com.bumptech.glide.request.RequestOptions

/**
 * Every view reference is looked up once at construction and is nullable, so each setter uses safe
 * calls and skips any view the inflated layout does not contain.
 */
class PropertyDetailLegacyAgencyViewHolder(
    private val view: View,
    private val listener: LegacyAgencyClickListener?
) : PropertyDetailViewHolderBase(view),
    RegulatoryInfoAdapter.DetailRegulatoryInfoAdapterClickListener {

    /**
     * Callbacks for taps inside the block. In this class onSeeMoreDetailsActionRequested is called
     * only with the LegacyAgencyUiModel argument, and onRegulatoryInfoIconClick is reached through
     * the adapter's info icon callback.
     */
    interface LegacyAgencyClickListener {
        fun onAgentInfoClick()
        fun onAgencyDetailClick()
        fun onLeaveReviewClick()
        fun onReportAdClick()
        fun onSectionTitleClicked()
        fun onSeeMoreDetailsActionRequested(agencyUiModel: LegacyAgencyUiModel)
        fun onSeeMoreDetailsActionRequested(uiModel: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel)
        fun onQrCodeClick(redirectUrl: String)
        fun onRegulatoryInfoIconClick(badgeTitle: String)
    }

    /**
     * Assigned only in setRegulatoryInfo, when at least one regulatory entry has values, and
     * replaced by a new adapter on each such bind.
     */
    private lateinit var regulatoryInfoAdapter: RegulatoryInfoAdapter

    private val llAgencyDetail: LinearLayout? = view.findViewById(R.id.ll_agency_detail)
    private val clAgentDetails: ConstraintLayout? = view.findViewById(R.id.cl_agent_details)
    private val vAgentClickArea: View? = view.findViewById(R.id.v_agent_click_area)
    private val ivAgentPhoto: ImageView? = view.findViewById(R.id.iv_agent_photo)
    private val tvContactName: TextView? = view.findViewById(R.id.tv_contact_name)
    private val tvReviews: TextView? = view.findViewById(R.id.tv_reviews)
    private val ivReviewsArrow: ImageView? = view.findViewById(R.id.iv_reviews_arrow)
    private val tvLeaveReview: TextView? = view.findViewById(R.id.tv_leave_review)
    private val ivAgencyLogo: ImageView? = view.findViewById(R.id.iv_agency_logo)
    private val tvAgencyName: TextView? = view.findViewById(R.id.tv_agency_name)
    private val tvAgencyBottomName: TextView? = view.findViewById(R.id.tv_agency_bottom_name)
    private val tvTitle: TextView? = view.findViewById(R.id.tv_title)
    private val flReportAds: FrameLayout? = view.findViewById(R.id.fl_report_ads)

    private val llRegulatoryContainer: View? = view.findViewById(R.id.ll_regulatory_container)
    private val rvRegulatoryInfo: RecyclerView? = view.findViewById(R.id.rv_regulatory_info)
    private val llTrakheesiContainer: View? = view.findViewById(R.id.ll_permit_container)
    private val ivQrCode: ImageView? = view.findViewById(R.id.iv_qr_code)
    private val tvOpenLink: TextView? = view.findViewById(R.id.tv_open_link)
    /**
     * Declared without an explicit nullable type. The click lambda below uses it directly, since
     * the lambda only runs on this same view.
     */
    private val tvSeeMore = view.findViewById<TextView>(R.id.tv_see_more)
    private val seeMoreDivider: View? = view.findViewById(R.id.listing_provided_divider_2)

    /**
     * Holds the drawable most recently built by getPermitQrImage. It is overwritten on every call.
     */
    private var qrCodeDrawable: Drawable? = null

    /**
     * Flag to track if the see more is clicking.
     * This is used to prevent double-click on the see more button.
     */
    private var isSeeMoreClicking = false

    /**
     * Clears isChanged before binding, so a later bind with the same unchanged model instance does
     * nothing and keeps the views as they were.
     */
    fun bind(viewModel: DetailActivityViewModelBase, agencyUiModel: LegacyAgencyUiModel) {
        if (agencyUiModel.isChanged) {
            agencyUiModel.isChanged = false
            setAgentInfo(agencyUiModel.agent)
            setAgentPhoto(viewModel, agencyUiModel.agent)
            setAgencyData(viewModel, agencyUiModel.agent)
            val propertyInfo = viewModel.propertyInfo
            // propertyInfo must be non-null here or the non-null assertion throws. setAgencyData
            // just above tolerates a null propertyInfo, but this line does not.
            setContactName(viewModel, propertyInfo!!)
            setAgentReviewsCount(agencyUiModel.reviewsCount)
            setRegulatoryInfo(agencyUiModel, viewModel)
        }
    }

    /**
     * The details block and the photo share one condition and are shown only for a non-null agent
     * whose isAgentImage() is true. The click area listener is attached in every case.
     */
    private fun setAgentInfo(agent: Agent?) {
        clAgentDetails?.setVisibility(
            if (agent != null && agent.isAgentImage()) View.VISIBLE else View.GONE
        )
        ivAgentPhoto?.setVisibility(
            if (agent != null && agent.isAgentImage()) View.VISIBLE else View.GONE
        )
        vAgentClickArea?.setOnClickListener { listener?.onAgentInfoClick() }
    }

    /**
     * A null agent leaves the image view untouched, with no load and no clear. Otherwise Glide
     * loads the view model's URL for userImage, crops it to a circle, and shows img_loading_pics
     * both while loading and on error.
     */
    private fun setAgentPhoto(viewModel: DetailActivityViewModelBase, agent: Agent?) {
        if (agent != null) {
            ivAgentPhoto?.apply {
                Glide.with(this).load(viewModel.getAgencyUrl(agent.userImage))
                    .apply(
                        RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.img_loading_pics)
                            .error(R.drawable.img_loading_pics)
                    )
                    .into(this)
            }
        }
    }

    /**
     * Fills the agency name line and the bottom contact line, and wires the report, review and
     * agency taps. It also calls setContactName, which bind then calls again.
     */
    private fun setAgencyData(viewModel: DetailActivityViewModelBase, agent: Agent?) {
        val propertyInfo = viewModel.propertyInfo
        propertyInfo?.let {
            setContactName(viewModel, it)
            setAgencyLogo(viewModel, it)
        }
        tvAgencyName?.text = propertyInfo?.agency?.name
        // The name line is visible only when the agency exists and its name passes
        // StringUtils.isNotEmpty. In every other case, including a null propertyInfo, it is
        // hidden.
        if (propertyInfo?.agency != null && StringUtils.isNotEmpty(
                propertyInfo?.agency?.name
            )
        ) {
            tvAgencyName?.setVisibility(View.VISIBLE)
        } else {
            tvAgencyName?.setVisibility(View.GONE)
        }
        tvAgencyBottomName?.apply {
            text = viewModel.getContactNameText(
                propertyInfo?.contactName,
                propertyInfo?.agency
            )
            val colorVal = ContextCompat.getColor(view.context, R.color.text_color_3)

            // The plain text set just above is reapplied through StringUtils.setSpannableString,
            // together with the raw contactName and the text_color_3 color.
            StringUtils.setSpannableString(
                this, viewModel.getContactNameText(
                    propertyInfo?.contactName,
                    propertyInfo?.agency
                ),
                propertyInfo?.contactName, colorVal, true, null, 0f, false, null, null,
                0, 0
            )

            // The bottom line is hidden whenever the agent property isAgentImage is true, because
            // the agent details block shows instead, or when the composed text is null or empty.
            // For example, an agent with an image hides the line even if the text is present.
            setVisibility(
                if (propertyInfo?.agent?.isAgentImage == true
                    || viewModel.getContactNameText(
                        propertyInfo?.contactName,
                        propertyInfo?.agency
                    ).isNullOrEmpty()
                ) View.GONE else View.VISIBLE
            )
        }
        // The click listeners are set again on every bind and replace the previous ones. Each one
        // calls into the listener, if there is one.
        flReportAds?.apply {
            setOnClickListener {
                listener?.onReportAdClick()
            }
        }
        tvLeaveReview?.apply {
            setOnClickListener {
                listener?.onLeaveReviewClick()
            }
        }
        llAgencyDetail?.setOnClickListener {
            listener?.onAgencyDetailClick()
        }
    }

    /**
     * Visibility and URL both come from the view model. The logo is loaded even when that
     * visibility hides the view.
     */
    private fun setAgencyLogo(viewModel: DetailActivityViewModelBase, propertyInfo: PropertyInfo) {
        ivAgencyLogo?.visibility = viewModel.getAgencyLogoVisibility(propertyInfo)
        ivAgencyLogo?.let {
            DataBindingAdapters.loadImage(
                it,
                viewModel.getAgencyLogoUrl(propertyInfo),
                0, 0, 0, null
            )
        }
    }

    /**
     * The name is shown only when getContactNameText returns non-blank text. The visible text is
     * then taken from getContactName, not from that checked value.
     */
    private fun setContactName(viewModel: DetailActivityViewModelBase, propertyInfo: PropertyInfo) {
        tvContactName?.apply {
            val contactName = viewModel.getContactNameText(
                propertyInfo.contactName,
                propertyInfo.agency
            )
            visibility = if (contactName != null && !contactName.isBlank())
                View.VISIBLE.also {
                    tvContactName?.text = viewModel.getContactName(propertyInfo)
                }
            else {
                View.GONE
            }
        }
        val propertyContactNameVal = viewModel.getContactName(propertyInfo)
        val colorVal = ContextCompat.getColor(view.context, R.color.text_color_3)

        // The spannable is applied whether or not the view was hidden above.
        tvContactName?.let {
            StringUtils.setSpannableString(
                it, propertyContactNameVal, propertyInfo.contactName, colorVal,
                true, null, 0f, false, null, null, 0, 0
            )
        }
        // Alignment follows the is_right_to_left resource, not the view's layout direction. That
        // gives END when the flag is true and START otherwise.
        val isLayoutRTLVal = view.resources.getBoolean(R.bool.is_right_to_left)

        tvContactName?.gravity = if (isLayoutRTLVal) Gravity.END else Gravity.START
    }

    /**
     * Null, zero or negative counts hide the reviews text and arrow. For example, 1 becomes "1 "
     * plus lbl_txt_review, and 5 becomes "5 " plus lbl_txt_reviews.
     */
    private fun setAgentReviewsCount(reviewsCount: Int?) {
        if (reviewsCount != null && reviewsCount > 0) {
            val reviewsText: String
            var reviews = view.context.resources.getString(R.string.lbl_txt_reviews)
            if (reviewsCount == 1) {
                reviews = view.context.resources.getString(R.string.lbl_txt_review)
            }
            val reviewCount = reviewsCount.toString()
            reviewsText =
                ("$reviewCount ") + reviews
            setReviewsCountOnViews(reviewsText)
        } else {
            setReviewsCountOnViews(null)
        }
    }

    /**
     * The text and the arrow always share the same visibility, chosen by whether the text is null
     * or empty.
     */
    private fun setReviewsCountOnViews(reviewsText: String?) {
        tvReviews?.apply {
            text = reviewsText
        }
        if (!reviewsText.isNullOrEmpty()) {
            tvReviews?.visibility = View.VISIBLE
            ivReviewsArrow?.visibility = View.VISIBLE
        } else {
            tvReviews?.visibility = View.GONE
            ivReviewsArrow?.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the regulatory section, rebuilds its list, sets up the permit QR code and its
     * taps, and wires the debounced see more action.
     */
    private fun setRegulatoryInfo(
        model: LegacyAgencyUiModel,
        viewModel: DetailActivityViewModelBase,
    ) {
        // all returns true for an empty list as well. So a model with no regulatory entries hides
        // the section the same way as one whose entries all have empty values.
        val allEmpty = model.regulatoryInfo.all { it.values.isEmpty() }

        if (allEmpty) {
            listOf(
                llRegulatoryContainer,
                seeMoreDivider,
                tvSeeMore
            ).forEach { it?.visibility = View.GONE }
        } else {
            // The title and its cleared compound drawables change only when a title is supplied.
            // With a null title, the view keeps its earlier text and drawables.
            model.regulatoryAuthorityTitle?.let {
                tvTitle?.text = it
                tvTitle?.setCompoundDrawables(null, null, null, null)
            }
            llRegulatoryContainer?.visibility = View.VISIBLE
            tvSeeMore?.visibility = if (model.showSeeMore) View.VISIBLE else View.GONE
            seeMoreDivider?.setVisibility(if (model.showSeeMore) View.VISIBLE else View.GONE)
            // Only entries with values reach the adapter. For example, three entries where one has
            // no values produce a list of two rows.
            val filteredList = ArrayList<RegulatoryInfo>()
            model.regulatoryInfo.forEach { regulatoryInfo ->
                if (regulatoryInfo.values.isNotEmpty()) {
                    filteredList.add(regulatoryInfo)
                }
            }
            regulatoryInfoAdapter = RegulatoryInfoAdapter(filteredList)
                .apply { listener = this@PropertyDetailLegacyAgencyViewHolder }
            // A new layout manager and adapter are attached on every bind that reaches this
            // branch.
            rvRegulatoryInfo?.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            // The divider decoration is added only when the list has none yet, so it is not
            // repeated on later binds.
            rvRegulatoryInfo?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
                CustomDividerItemDecoration(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.regulatory_info_divider
                    )!!,
                    itemView.context,
                    LinearLayoutManager.VERTICAL
                )
            )
            rvRegulatoryInfo?.adapter = regulatoryInfoAdapter
            // The QR block needs both a valid permit and a non-empty redirect URL. Otherwise it is
            // hidden and the old image and listeners stay attached.
            if (model.isPermitNumberValid && model.permitRedirectUrl.isNotEmpty()) {
                llTrakheesiContainer?.visibility = View.VISIBLE
                // The expired color is used only when the view model says to indicate expiry and
                // isPermitExpired() returns exactly true. A null or false result gives the valid
                // color.
                val drawableAd = if (viewModel.indicatePermitExpiry()) {
                    if (viewModel.isPermitExpired() == true)
                        getPermitQrImage(model.permitRedirectUrl, true)
                    else
                        getPermitQrImage(model.permitRedirectUrl)
                } else {
                    getPermitQrImage(model.permitRedirectUrl)
                }
                ivQrCode?.setImageDrawable(drawableAd)
                ivQrCode?.setOnClickListener {
                    listener?.onQrCodeClick(model.permitRedirectUrl)
                }
                tvOpenLink?.setOnClickListener {
                    listener?.onQrCodeClick(model.permitRedirectUrl)
                }
                // The title becomes clickable only in this branch. A bind that hides the QR block
                // does not remove a listener set earlier.
                tvTitle?.setOnClickListener {
                    listener?.onSectionTitleClicked()
                }
            } else {
                llTrakheesiContainer?.visibility = View.GONE
            }

            // The first tap forwards the model, disables the view and sets the flag. Both are
            // reset 1000 ms later, and taps in between are ignored by the flag check.
            tvSeeMore?.setOnClickListener {
                if (!isSeeMoreClicking) {
                    isSeeMoreClicking = true
                    listener?.onSeeMoreDetailsActionRequested(model)
                    tvSeeMore.isEnabled = false
                    tvSeeMore.postDelayed({
                        isSeeMoreClicking = false
                        tvSeeMore.isEnabled = true
                    }, 1000)
                }
            }
        }
    }

    /**
     * Builds a new QR drawable through the companion, stores it in qrCodeDrawable and returns it.
     * The non-null assertion relies on the assignment just above.
     */
    private fun getPermitQrImage(url: String, isPermitExpired: Boolean = false): Drawable {
        // The drawable is built for the given url and expiry state on every call.
        qrCodeDrawable = getPermitQRDrawable(itemView.context, url, isPermitExpired)
        return qrCodeDrawable!!
    }

    /**
     * Forwards an info icon tap from the regulatory adapter to the holder's listener.
     */
    override fun onInfoIconClick(badgeTitle: String) {
        listener?.onRegulatoryInfoIconClick(badgeTitle)
    }

    companion object {
        /**
         * Encodes redirectUrl as URL QR data with the logo centered at one third scale. All
         * modules are drawn in one solid color, permit_status_expired when isExpired is true and
         * permit_status_valid otherwise.
         */
        fun getPermitQRDrawable(context: Context, redirectUrl: String, isExpired: Boolean = false): Drawable =
            QrCodeDrawable(
                QrData.Url(redirectUrl),
                QrVectorOptions.Builder()
                    .setLogo(
                        QrVectorLogo(
                            // vector logo from API 24 on, bitmap logo below
                            drawable = ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_trakheesi_logo.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.N }
                                    ?: R.drawable.ic_trakheesi_logo_bmp
                            ),
                            scale = 0.33f,
                            anchor = QrVectorLogoAnchor.Center
                        )
                    )
                    .setColors(
                        QrVectorColors(
                            if (isExpired)
                                QrVectorColor.Solid(ContextCompat.getColor(context, R.color.permit_status_expired))
                            else
                                QrVectorColor.Solid(ContextCompat.getColor(context, R.color.permit_status_valid))
                        )
                    )
                    .build()
            )
    }
}
