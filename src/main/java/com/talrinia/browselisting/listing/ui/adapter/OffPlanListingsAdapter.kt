/*
 * Feeds a RecyclerView with off-plan property rows plus info and view-all cards, picking the
 * holder from each item's type view type. Listing rows are filled in onBindViewHolder from the
 * item's PropertyInfo: a bed count or studio label, a location, a price in the currency fixed at
 * construction, an area converted into the chosen unit, and a Glide thumbnail. The variant string
 * of the first list item picks the row layout and thumbnail size for all listing rows, while each
 * row's own variant shifts the position it reports on click. Clicks go out through
 * OnOffPlanItemClickListener; the info and view-all cards report the model's rail position with a
 * beginning or end marker and the flow type.
 */
package com.talrinia.browselisting.listing.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.OffPlanTypeEnum
import com.talrinia.browselisting.detail.model.OffPlanItem
import com.talrinia.browselisting.listing.model.OffPlanListingsModel
import com.talrinia.browselisting.ui.OffPlanBottomSheet
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

/**
 * currencyUtils supplies both the price formatting and the preferenceHandler used to resolve the
 * display language for every label this adapter builds.
 */
class OffPlanListingsAdapter(
    var offPlanList: MutableList<OffPlanItem>,
    var currencyUtils: CurrencyRepository,
    var areaUtils: AreaRepository,
    var propertySearchQueryModel: PropertySearchQueryModel?,
    var imageOptions: RequestOptions,
    val onOffPlanItemClickListener: OnOffPlanItemClickListener,
    val flowType: String,
    var offPlanListingsModel: OffPlanListingsModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rewritten on every listing-row bind rather than computed once, so it always holds the title
     * for the unit last resolved.
     */
    var areaUnitTitle: String? = null
    /**
     * Resolved once in init; later changes to the repository's selected currency are not seen by
     * this adapter.
     */
    var currencyInfo: CurrencyInfo? = null
    /**
     * Also fixed in init; it is the target unit for area conversion and the source of the area
     * title.
     */
    var areaUnitInfo: AreaUnitInfo? = null

    /**
     * Currency falls back from the selected unit to the default one; the area unit prefers the
     * search query's unit and otherwise uses the repository default, so a null query model still
     * yields a unit.
     */
    init {
        currencyInfo = (currencyUtils.selectedCurrencyUnit ?: currencyUtils.defaultCurrencyUnit)
        areaUnitInfo =
            propertySearchQueryModel?.areaInfo ?: areaUtils.defaultSelectedAreaUnit
    }

    interface OnOffPlanItemClickListener {
        /**
         * The badge callback is only reached with a non-null info, despite the nullable parameter.
         */
        fun onOffPlanBadgeClick(info: PropertyInfo?, position: Int)
        fun onOffPlanItemClick(info: PropertyInfo, position: Int)
        /**
         * value carries a beginning or end marker telling which card raised the click.
         */
        fun onViewAllOffPlanClick(position: Int, value: String, flowType: String)
    }

    /**
     * Reads index 0, so it needs a non-empty list; RecyclerView only creates holders when items
     * exist, which holds that. A null, empty or control variant gives the original row layout, and
     * anything else gives the rev1 layout.
     */
    private fun getItemLayout(): Int {
        val variant = offPlanList[0].variant
        if (variant.isNullOrEmpty() || variant == GADataLayerEnums.CONTROL.value)
            return R.layout.row_offplan_listings
        return R.layout.row_offplan_listings_rev1
    }

    override fun getItemCount(): Int {
        return offPlanList.size
    }

    /**
     * The item's type enum supplies the view type, which onCreateViewHolder matches against the
     * known card types.
     */
    override fun getItemViewType(position: Int): Int {
        return offPlanList[position].type.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val info = offPlanList[position].data

            holder.bind(
                onOffPlanItemClickListener,
                offPlanList[position].data,
                position,
                offPlanList[position].variant
            )

            // && binds tighter than ||, so the number shows when rooms is neither 0 nor -1, or
            // when showStudioLogic() is false. For example, rooms 2 gives "2", and rooms 0 with
            // studio logic on gives the studio string.
            holder.bedTv?.text =
                if (info?.rooms != 0 && info?.rooms != -1 || info?.showStudioLogic() == false) info?.rooms.toString() else holder.itemView.context.getString(
                    R.string.STR_STUDIO
                )

            // Visibility uses the opposite studio test: rooms 0 with showStudioLogic() false sets
            // the text "0" above but hides the view here.
            holder.bedTv?.visibility =
                if (info?.rooms != 0 && info?.rooms != -1 || info?.showStudioLogic() == true) View.VISIBLE else View.GONE

            // Visibility depends on the full breadcrumb being non-null, while the text shown is
            // only the last location level.
            holder.addressTv?.visibility =
                if (info?.getLocationBreadCrumb(
                        holder.itemView.context,
                        Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                    ) != null
                ) View.VISIBLE else View.GONE
            holder.addressTv?.text =
                info?.getLastLevelLocation(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))

            // A price of exactly 0.0 shows the contact-for-price text instead of an amount.
            val priceText = if (info?.price == 0.0) {
                holder.itemView.context.getString(R.string.STR_CONTACT_FOR_PRICE)
            } else if (holder.itemView.context.resources.getBoolean(R.bool.is_right_to_left)) {
                // Right-to-left layouts put the converted amount before the currency title; a null
                // price gives an empty string here.
                if (info?.price != null) currencyUtils.convertPrice(
                    info?.price,
                    currencyInfo
                ) + " " + (if (currencyInfo != null) currencyInfo?.getCurrencyTitle(
                    Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                ) else currencyUtils.currencyUnit) else ""
            } else {
                "" + (if (currencyInfo != null) currencyInfo?.getCurrencyTitle(
                    Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                ) else currencyUtils.currencyUnit) + " " + (if (info?.price != null) currencyUtils.convertPrice(
                    info?.price,
                    currencyInfo
                ) else "")
            }

            // The currency title is resolved with the same fallback as in priceText and passed
            // again alongside the full text, so both agree on which title is used.
            StringUtils.setSpannableString(
                holder.priceTv,
                priceText,
                if (currencyInfo != null) currencyInfo?.getCurrencyTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler)) else currencyUtils.currencyUnit,
                0,
                false,
                null,
                0.8f,
                false,
                "",
                null,
                0,
                0
            )
            // When areaUnitInfo is null, the title falls back to the repository default unit's
            // short title instead of the full unit title.
            areaUnitTitle =
                if (areaUnitInfo != null)
                    areaUnitInfo?.getAreaUnitTitle(
                        holder.itemView.context.resources.getBoolean(R.bool.is_show_db_area_unit),
                        Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                    )
                else
                    areaUtils.defaultSelectedAreaUnit?.getShortTitle(
                        Configuration.getLanguageEnum(
                            currencyUtils.preferenceHandler
                        )
                    )

            holder.areaTv?.visibility =
                if (ConversionUtils.isValueEmptyOrZero("" + info?.area.toString())) View.VISIBLE else View.GONE
            // Converts from the repository's default area unit into areaUnitInfo; the result is a
            // string or null.
            val area = ConversionUtils.getConvertedArea(
                areaUtils.stratDefaultAreaUnit, areaUnitInfo, info?.area, 0
            )
            // A null or "0" result clears the text; otherwise the number passes through the
            // delimiter formatter and gets the unit title appended, or nothing when the title is
            // null.
            holder.areaTv?.text =
                if (area == null || area == "0") "" else StringUtils.getDelimeterString(
                    area
                ) + " " + (areaUnitTitle ?: "")

            if (info?.photos != null && !info.photos.isNullOrEmpty()) {
                // Only the first photo is shown.
                val imageId = info.photos?.get(0)?.imageId
                // The thumbnail size follows the first item's variant, matching the layout choice
                // in getItemLayout: control or no variant loads the 240 size, and other variants
                // load the 400 size.
                val variant = offPlanList[0].variant
                val propertyImage = if (variant.isNullOrEmpty() || variant == GADataLayerEnums.CONTROL.value)
                    ApiUtilsBase.getImageUrl(
                        ImageLoadingPriortiesEnum.SMALL_240.getAPI7ImageSizeURL(),
                        imageId
                    )
                else
                    ApiUtilsBase.getImageUrl(
                        ImageLoadingPriortiesEnum.MEDIUM_400.getAPI7ImageSizeURL(),
                        imageId
                    )

                holder.thumbIv?.let {
                    // The image is only requested when photos exist; rows without photos have
                    // the recycled view's image cleared.
                    Glide.with(holder.itemView.context).load(
                        propertyImage
                    ).apply(imageOptions).into(it)
                }
            } else {
                // Clearing through Glide also cancels any request still pending for this recycled
                // view, so an earlier row's image cannot arrive late and replace the empty state.
                holder.thumbIv?.let {
                    Glide.with(holder.itemView.context).clear(it)
                    it.setImageDrawable(null)
                }
            }

        } else if (holder is ViewAllPropertiesViewHolder) {
            // The view-all card reads positions 1, 2 and 3 directly, so the list must hold at
            // least four items when this view type is present; a photos list that is present but
            // empty yields no image.
            val image1 = if (offPlanList[1].data?.photos?.firstOrNull() != null)
                offPlanList[1].data?.photos?.get(0)?.imageId
            else null
            val image2 = if (offPlanList[2].data?.photos?.firstOrNull() != null)
                offPlanList[2].data?.photos?.get(0)?.imageId
            else null
            val image3 = if (offPlanList[3].data?.photos?.firstOrNull() != null)
                offPlanList[3].data?.photos?.get(0)?.imageId
            else null
            // The first two images use the 400 size and the third uses the 800 size.
            val smallImage_1 = ApiUtilsBase.getImageUrl(
                ImageLoadingPriortiesEnum.MEDIUM_400.getAPI7ImageSizeURL(),
                image1
            )
            val smallImage_2 = ApiUtilsBase.getImageUrl(
                ImageLoadingPriortiesEnum.MEDIUM_400.getAPI7ImageSizeURL(),
                image2
            )
            val largeImage = ApiUtilsBase.getImageUrl(
                ImageLoadingPriortiesEnum.LARGE_800.getAPI7ImageSizeURL(),
                image3
            )

            holder.image_1?.let {
                Glide.with(holder.itemView.context).load(smallImage_1).apply(imageOptions).into(it)
            }
            holder.image_2?.let {
                Glide.with(holder.itemView.context).load(smallImage_2).apply(imageOptions).into(it)
            }
            holder.image_3?.let {
                Glide.with(holder.itemView.context).load(largeImage).apply(imageOptions).into(it)
            }

            // The view-all card reports the rail position with the END marker.
            holder.bind(
                onOffPlanItemClickListener,
                offPlanListingsModel.railPosition,
                GADataLayerEnums.END.value,
                flowType
            )

        } else if (holder is OffPlanInfoViewHolder) {
            // Info cards report the same rail position as the view-all card, but with the
            // BEGINNING marker.
            holder.bind(
                onOffPlanItemClickListener,
                offPlanListingsModel.railPosition,
                GADataLayerEnums.BEGINNING.value,
                flowType
            )
        } else if (holder is OffPlanInfoWithCtaViewHolder) {
            holder.bind(
                onOffPlanItemClickListener,
                offPlanListingsModel.railPosition,
                GADataLayerEnums.BEGINNING.value,
                flowType
            )
        }
    }

    /**
     * The three card types each inflate their own layout; any other view type becomes a listing
     * row whose layout comes from getItemLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            OffPlanTypeEnum.VIEW_ALL_OFFPLAN.viewType -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_offplan_view_all, parent, false)
                ViewAllPropertiesViewHolder(itemView)
            }

            OffPlanTypeEnum.INFO_OFFPLAN.viewType -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_offplan_info, parent, false)
                OffPlanInfoViewHolder(itemView)
            }

            // This branch also builds an OffPlanInfoViewHolder, so binding for it goes through the
            // OffPlanInfoViewHolder case in onBindViewHolder.
            OffPlanTypeEnum.INFO_WITH_BUTTON_OFFPLAN.viewType -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_offplan_info_cta, parent, false)
                OffPlanInfoViewHolder(itemView)
            }

            else -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(getItemLayout(), parent, false)
                ViewHolder(itemView)
            }
        }
    }

    /**
     * All three image views and the call-to-action are looked up by id and may be null if the
     * inflated layout lacks them.
     */
    class ViewAllPropertiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var viewAllPropertiesCta: TextView? = itemView.findViewById(R.id.tv_view_all)
        var image_1: ImageView? = itemView.findViewById(R.id.image1)
        var image_2: ImageView? = itemView.findViewById(R.id.image2)
        var image_3: ImageView? = itemView.findViewById(R.id.image3)

        fun bind(
            listener: OnOffPlanItemClickListener?, railPosition: Int,
            value: String, flowType: String
        ) {
            // The whole card is the click target, not only the view-all text.
            itemView.setOnClickListener {
                listener?.onViewAllOffPlanClick(railPosition, value, flowType)
            }
        }
    }

    class OffPlanInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Not nullable, so inflating a layout without this id fails when findViewById returns
         * null.
         */
        val animationView: LottieAnimationView = itemView.findViewById(R.id.lottie_animation)
        var offPlanInfoCta: TextView? = itemView.findViewById(R.id.tv_info)
        fun bind(listener: OnOffPlanItemClickListener?, railPosition: Int,
                 value: String, flowType: String) {
            itemView.setOnClickListener {
                listener?.onViewAllOffPlanClick(railPosition, value, flowType)
            }
        }
    }

    class OffPlanInfoWithCtaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val animationView: LottieAnimationView = itemView.findViewById(R.id.lottie_animation)
        var offPlanInfoCta: TextView? = itemView.findViewById(R.id.rl_view_all_offplans)
        fun bind(listener: OnOffPlanItemClickListener?, railPosition: Int,
                 value: String, flowType: String) {
            itemView.setOnClickListener {
                listener?.onViewAllOffPlanClick(railPosition, value, flowType)
            }
        }
    }

    /**
     * Both listing layouts share these ids; any view missing from a layout stays null and is
     * skipped by the safe calls in onBindViewHolder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbIv: ImageView? = itemView.findViewById(R.id.thumb_iv)
        var priceTv: TextView? = itemView.findViewById(R.id.price_tv)
        var bedTv: TextView? = itemView.findViewById(R.id.bed_tv)
        var addressTv: TextView? = itemView.findViewById(R.id.address_tv)
        var areaTv: TextView? = itemView.findViewById(R.id.area_tv)
        var offPlanBadge: LinearLayout? = itemView.findViewById(R.id.iv_offplan_badge)

        fun bind(
            listener: OnOffPlanItemClickListener?,
            info: PropertyInfo?,
            position: Int,
            variant: String?
        ) {
            // Set on every bind so a recycled row always shows the badge.
            offPlanBadge?.visibility = View.VISIBLE

            // The bottom sheet opens on every badge tap; the listener is notified only when both
            // info and listener are present.
            offPlanBadge?.setOnClickListener {
                OffPlanBottomSheet(
                    itemView.context,
                    R.style.bottomSheetDialogTheme,
                    true
                ).show()

                if (info != null && listener != null)
                    listener.onOffPlanBadgeClick(info, position)
            }

            // The position used is the one captured at bind time, not the holder's current adapter
            // position.
            itemView.setOnClickListener {
                var adjustedPosition = position
                // Variants other than control and variant 1 report the position one lower
                if (!variant.isNullOrEmpty() && variant != GADataLayerEnums.CONTROL.value && variant != GADataLayerEnums.VARIANT_1.value)
                    // For example, a row bound at position 3 with a variant other than control or
                    // variant 1 reports position 2.
                    adjustedPosition--
                if (info != null && listener != null)
                    listener.onOffPlanItemClick(
                        info, adjustedPosition

                    )
            }
        }
    }
}
