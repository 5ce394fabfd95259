/*
 * Fills a dashboard row with one seller listing card per ad and routes every control on those
 * cards to the host through callbacks. bind clears the container, inflates a card for each AdInfo,
 * tags it with the property id and fills it through populateViewWithAdInfo. updateAdInfo later
 * uses that tag to find one card and refill it in place, so bind must run first. Card actions
 * reach the host as onPropertyClick with an action string, the AdInfo, an extra int and the card's
 * index, while the "view all" link reports through viewAllClickListener. isQuotaUser hides the
 * auto-renew controls whatever the listing's disposition.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.AdPlatform
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.helpers.SellerPropertiesStatusHelper
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.enums.DashboardViewStatesEnum
import com.talrinia.pm.dashboard.viewmodels.ViewState
import com.talrinia.pm.ui.custom_layouts.BatteryProgressView
import com.talrinia.pm.ui.custom_layouts.ListingHealthEnum
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Locale

/**
 * Both callbacks are nullable, so with no listener every click handler below does nothing;
 * preferenceHandler supplies the language used for area units, property type and location text.
 */
class DashboardListingsViewHolder(
    itemView: View,
    private val onPropertyClick: ((
        adInfo: AdInfo,
        action: String,
        viewExtraInfo: Int,
        adapterPosition: Int
    ) -> Unit)?,
    private val viewAllClickListener: ((
        viewName: Int,
        viewState: ViewState.Success
    ) -> Unit)? = null,
    private val preferenceHandler: PreferenceHandler,
    private val isQuotaUser: Boolean,
    val currencyRepository: CurrencyRepository,
) :
    RecyclerView.ViewHolder(itemView) {
    val propertyStatusHelper = PropertyStatusBaseHelper()

    /**
     * Vertical container for the cards; if the layout has no ll_main_layout view it stays null,
     * and bind still fills cards but never attaches them.
     */
    var mainLayout: LinearLayout?

    init {
        mainLayout = itemView.findViewById(R.id.ll_main_layout)
    }

    /**
     * Converts the area into the listing's unit, formats it with StringUtils.getDelimeterString,
     * then appends a space and the unit's short title in the current language.
     */
    private fun bindArea(adInfo: AdInfo): String? {
        val currentLanguage = Configuration.getLanguageEnum(preferenceHandler)
        var areaUnit =
            StringUtils.getDelimeterString(
                ConversionUtils.convertArea(
                    adInfo.areaUnitInfo,
                    adInfo.area
                )
            ) + " " +
                    adInfo.areaUnitInfo?.getShortTitle(
                        currentLanguage
                    )
        return areaUnit

    }

    /**
     * Hot takes precedence over signature when both are applied; a null platform or one with
     * neither product gives an empty string, which the caller only tests for emptiness.
     */
    private fun getIfAnyProductIsApplied(platform: AdPlatform?): String {
        if (platform?.hotCreditModel?.isApplied == true) {
            return itemView.context.getString(R.string.STR_HOT)
        } else if (platform?.signatureCreditModel?.isApplied == true) {
            return itemView.context.getString(R.string.STR_SIGNATURE)
        }
        return ""
    }

    /**
     * Shared by the battery view and its layout, so both report the same "LISTING_HEALTH" action.
     */
    private fun onListingHealthClick(adInfo: AdInfo, viewExtraInfo: Int, adapterPosition: Int) {
        onPropertyClick?.invoke(adInfo, "LISTING_HEALTH", viewExtraInfo, adapterPosition)
    }

    /**
     * With adView null the holder's own itemView is filled; bind and updateAdInfo always pass a
     * card, leave viewExtraInfo at 0 and give the card's index as adapterPosition.
     */
    private fun populateViewWithAdInfo(
        adView: View? = null,
        adInfo: AdInfo,
        preferenceHandler: PreferenceHandler,
        viewExtraInfo: Int = 0,
        adapterPosition: Int = 0
    ) {
        val mainView = adView ?: itemView
        val statusHelper = SellerPropertiesStatusHelper()
        val tvAdStatus = mainView.findViewById<TextView>(R.id.tv_status)
        val batteryProgressView = mainView.findViewById<BatteryProgressView>(R.id.batteryProgressView)
        val batteryProgressLayout = mainView.findViewById<LinearLayout>(R.id.batteryProgressLayout)
        val switchRenew = mainView.findViewById<SwitchMaterial>(R.id.auto_renew_switch)

        // The old listener is removed before restoring the checked state, so setting isChecked for
        // a reused card does not fire an enable or disable callback; a new listener is attached
        // further down.
        switchRenew?.setOnCheckedChangeListener(null)
        switchRenew?.isChecked = adInfo.isAutoRenewalOn
        val areaTV = mainView.findViewById<TextView>(R.id.area_tv)
        // The default currency code is swapped for a localized label; any other code is shown as
        // stored.
        val currencyUnit =
            adInfo.currencyUnit
                .let { if (adInfo.currencyUnit == Configuration.DEFAULT_CURRENCY_UNIT) mainView.context.getString(R.string.lbl_default_currency) else it }
        mainView.findViewById<TextView>(R.id.tv_currency).text = currencyUnit
        mainView.findViewById<TextView>(R.id.price_tv).text =
            StringUtils.getDelimeterString(adInfo.price.toString(), "")
        mainView.findViewById<TextView>(R.id.type_tv)?.text =
            adInfo.getPropertyTypeWithPurpose(
                mainView.context,
                Configuration.getLanguageEnum(preferenceHandler)
            )
        mainView.findViewById<TextView>(R.id.tv_listing_title).text =
            adInfo.getLocationBreadCrumbByRemovingLast(
                mainView.context,
                Configuration.getLanguageEnum(preferenceHandler)
            )

        // Without a disposition only the status badge is hidden; lead stats, upgrade and
        // auto-renew views keep whatever visibility the card's layout or an earlier fill gave
        // them.
        if (adInfo.dispositionModel != null) {
            tvAdStatus.text = adInfo.dispositionModel.name
            tvAdStatus.visibility = View.VISIBLE
            // Badge colours depend on status, not disposition, so a null status leaves the
            // previous background and text colour.
            adInfo.status?.let {
                tvAdStatus.background =
                    statusHelper.getPropertyStatusBackgroundColor(this.itemView.context, it)
                tvAdStatus.setTextColor(statusHelper.getPropertyStatusTextColor(this.itemView.context, it))
            }
            val leadStats =
                SellerPropertiesStatusHelper.getStatsOptionVisibility(
                    adInfo.dispositionModel.slug
                )
            mainView.findViewById<ConstraintLayout>(R.id.ll_lead_stats).setVisibility(leadStats)
            mainView.findViewById<View?>(R.id.tv_ad_upgrade)?.let { tvBtnAdUpgrade ->
                tvBtnAdUpgrade.setOnClickListener {
                    onPropertyClick?.invoke(adInfo, "UPGRADE_LISTING", viewExtraInfo, adapterPosition)
                }

                val upgradeOptionVisibility =
                    SellerPropertiesStatusHelper.getUpgradeAdOptionVisibility(
                        adInfo.dispositionModel.slug
                    )
                tvBtnAdUpgrade.visibility = upgradeOptionVisibility
            }
            var autoRenewOptionVisibility =
                SellerPropertiesStatusHelper.getAutoRenewOptionVisibility(
                    adInfo.dispositionModel.slug
                )
            // Quota users never get auto-renew, overriding the disposition rule, and the label is
            // hidden together with the switch.
            if (isQuotaUser) {
                autoRenewOptionVisibility = View.GONE
            }
            switchRenew.visibility = autoRenewOptionVisibility
            mainView.findViewById<TextView>(R.id.tv_auto_renew_lbl).visibility =
                autoRenewOptionVisibility

        } else {
            tvAdStatus.visibility = View.GONE
        }

        // Visibility and text are decided separately: "0" hides the view, "-1" shows the studio
        // text, "3" shows "3" plus a plural suffix when the resource flag is true, and a null or
        // empty value both hides the view and sets the studio text.
        mainView.findViewById<TextView>(R.id.bed_tv)?.let {
            if ((adInfo.beds != null && adInfo.beds == "0") || TextUtils.isEmpty(adInfo.beds)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }

            if (adInfo.beds == null || adInfo.beds == "-1" || TextUtils.isEmpty(adInfo.beds)) {
                it.setText(R.string.STR_STUDIO)
            } else {
                it.text = adInfo.beds
                // The plural lookup parses beds with toInt, so a non-numeric value throws when the
                // suffix flag is on.
                val textSuffix = if (mainView.context.resources.getBoolean(R.bool.my_ads_is_show_bed_bath_count_with_text)) {
                    " " + mainView.context.resources.getQuantityString(R.plurals.numberOfBeds, adInfo.beds.toInt(), adInfo.beds)
                } else {
                    ""
                }
                it.text = adInfo.beds + textSuffix
            }
        }

        // A zero or negative area leaves the area view untouched; a result of exactly "0" clears
        // it and uses INVISIBLE so the row keeps its space.
        if (adInfo.area.toDouble() > 0) {
            val finalAreaStr = bindArea(adInfo)
            if (finalAreaStr.equals("0")) {
                areaTV.text = ""
                areaTV.visibility = View.INVISIBLE
            } else {
                areaTV.text = finalAreaStr
            }
        }

        // The same loading image serves as placeholder and error image, so a failed load looks
        // like one still in progress.
        Glide.with(mainView.context)
            .load(adInfo.coverPhoto.url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.img_loading_pics).error(R.drawable.img_loading_pics)
            )
            .into(mainView.findViewById<ImageView>(R.id.thumb_iv))

        val tvViewCount = mainView.findViewById<TextView>(R.id.tv_call_count_lbl)
        var clCountHolder = mainView.findViewById<View>(R.id.cl_leads)
        // Search, click and lead totals are formatted with one decimal in the US locale; the
        // lead-count holder becomes visible and clickable, with a trailing arrow, only when the
        // lead total is above zero.
        if (adInfo.graphModel != null) {
            val tvSearchCount = mainView.findViewById<TextView>(R.id.tv_views_count_lbl)
            if (tvSearchCount != null) {
                tvSearchCount.text = StringUtils.formatNumberToMillionBillion(mainView.context,
                    adInfo.graphModel?.sumSearchCount, 1, Locale.US)
            }


            val tvClickCount = mainView.findViewById<TextView>(R.id.tv_clicks_count_lbl)
            tvClickCount.text = StringUtils.formatNumberToMillionBillion(mainView.context, adInfo.graphModel?.sumViewCount, 1, Locale.US)

            tvViewCount.text = StringUtils.formatNumberToMillionBillion(mainView.context, adInfo.graphModel?.sumLeadCount, 1, Locale.US).toString()

            if ((adInfo.graphModel?.sumLeadCount ?: 0) > 0) {
                clCountHolder?.visibility = View.VISIBLE
                clCountHolder?.setOnClickListener {
                    onPropertyClick?.invoke(adInfo, "ON_LEAD_COUNT_DETAILS", viewExtraInfo, adapterPosition)
                }
                tvViewCount.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(
                        this.itemView.context,
                        R.drawable.arrow_dropdown_green
                    ), null
                );
            } else {
                clCountHolder?.visibility = View.GONE

                tvViewCount.setCompoundDrawables(null, null, null, null);
            }


        }else {
            clCountHolder?.visibility = View.GONE
            tvViewCount.setCompoundDrawables(null, null, null, null);
        }

        // The expiry date arrives as "yyyy-MM-dd" and is shown as "MMM dd, yyyy"; with no expiry
        // date the text view keeps its previous content.
        if (adInfo.expiryDate != null) {
            mainView.findViewById<TextView>(R.id.tv_expiring_date).text =
                DateUtils.getFormattedDateStr(adInfo.expiryDate, "yyyy-MM-dd", "MMM dd, yyyy")
        }



        // The first platform with a product applied decides the tag; when none has one, both tag
        // views are hidden.
        if (adInfo.platforms.isNotEmpty()) {
            // When the platform list is empty this call is skipped, so the tag views keep the
            // visibility from the layout or an earlier fill.
            updatePlatformTag(
                adInfo.platforms.firstOrNull { getIfAnyProductIsApplied(it).isNotEmpty() },
                mainView
            )
        }


        // Attached only after isChecked is set, so only user toggles reach the host, as the enable
        // or disable action.
        switchRenew?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onPropertyClick?.invoke(adInfo, "ENABLE_AUTO_RENEW_LISTING", viewExtraInfo, adapterPosition)
            } else {
                onPropertyClick?.invoke(adInfo, "DISABLE_AUTO_RENEW_LISTING", viewExtraInfo, adapterPosition)
            }
        }

        // The overflow menu and the whole card report different actions for the same ad and index.
        mainView.findViewById<ImageButton>(R.id.btn_dots_menu).setOnClickListener {
            onPropertyClick?.invoke(adInfo, "AD_MORE_ACTION", viewExtraInfo, adapterPosition)
        }

        mainView.setOnClickListener {
            onPropertyClick?.invoke(adInfo, "ITEM_CLICK", viewExtraInfo, adapterPosition)
        }

        // update battery views
        adInfo.listingHealthModel?.let {
            // The battery view is updated only when a health model is present; otherwise it keeps
            // its previous progress.
            batteryProgressView.setProgress(it.getOverallPercentageScore(),  ListingHealthEnum.getValueFromString(it.getOverallClassification()))
        }
        batteryProgressView.setOnClickListener {
            onListingHealthClick(adInfo, viewExtraInfo, adapterPosition)
        }
        batteryProgressLayout.setOnClickListener {
            onListingHealthClick(adInfo, viewExtraInfo, adapterPosition)
        }
    }

    /**
     * At most one tag is visible: hot wins when both products are applied, and a null platform
     * hides both.
     */
    private fun updatePlatformTag(platform: AdPlatform?, view: View) {
        val tvHot = view.findViewById<TextView>(R.id.tv_product_hot)
        val tvSignature = view.findViewById<TextView>(R.id.tv_product_signature)

        when {
            platform?.hotCreditModel?.isApplied == true -> {
                tvHot.visibility = View.VISIBLE
                tvSignature.visibility = View.GONE
            }

            platform?.signatureCreditModel?.isApplied == true -> {
                tvHot.visibility = View.GONE
                tvSignature.visibility = View.VISIBLE
            }

            else -> {
                tvHot.visibility = View.GONE
                tvSignature.visibility = View.GONE


            }
        }
    }

    /**
     * The view state's data is cast to an ArrayList of AdInfo, so any other list type throws a
     * ClassCastException here.
     */
    fun bind(viewState: ViewState.Success) {
        val adList: List<AdInfo> = viewState.data as ArrayList<AdInfo>
        var inflater: LayoutInflater = LayoutInflater.from(itemView.context)
        // Cards are rebuilt from scratch on each bind, so the container never holds cards from an
        // earlier state.
        mainLayout?.removeAllViews()
        adList.forEachIndexed { i, adInfo ->
            val adView = inflater.inflate(R.layout.seller_ad_management_card, null)
            // The property id tag is what updateAdInfo later uses to find this card.
            adView.tag = adInfo.propertyId


            // The index i is the ad's position within this list, not the holder's RecyclerView
            // position.
            populateViewWithAdInfo(adInfo = adInfo, adView = adView, preferenceHandler = preferenceHandler, adapterPosition = i)
            mainLayout?.addView(adView)
        }
        // The whole view state goes to the host together with the listings view code, so the host
        // can open the full list without fetching it again.
        itemView.findViewById<TextView>(R.id.tv_view_all_listings).setOnClickListener { view ->
            viewAllClickListener?.invoke(DashboardViewStatesEnum.LISTINGS_VIEW.value, viewState)
        }
    }

    fun updateAdInfo(adInfo: AdInfo) {
        // The lookup matches the tag with equals and returns null when no card carries this
        // property id, for example before bind or after the list changed.
        val adView = mainLayout?.findViewWithTag<ConstraintLayout>(adInfo.propertyId)
        if (adView != null) {
            // indexOfChild gives -1 for a view that is not a direct child of the container, and
            // the update is skipped in that case.
            val index = mainLayout?.indexOfChild(adView) ?: -1
            if (index != -1) {
                populateViewWithAdInfo(adInfo = adInfo, adView = adView, preferenceHandler = preferenceHandler, adapterPosition = index)

            }
        }
    }
}
