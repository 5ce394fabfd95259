/*
 * Binds a list of PropertyInfo items into story-style rows that show a price, an area line with
 * unit and property type, a main photo, an agency logo and a status ring. onBindViewHolder first
 * resolves the currency and area unit, then calls setPriceOnTextView and setAreaOnTextView, then
 * starts two Glide loads. Once the main photo arrives, a Glide listener reveals the ring and
 * agency logo and hides the loader. The nullable propertySearchQueryModel is shared and written
 * during binding: the first bind that finds no currency on it stores the resolved one, and every
 * later bind reads that value back.
 */
package com.talrinia.browselisting.listing.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.Image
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
import com.google.android.material.imageview.ShapeableImageView

import java.util.ArrayList

/**
 * listStoriesPropertyInfo is indexed by adapter position and sets the item count, and a tap on a
 * row goes to onClickListener.onStoryAdClick.
 */
class StoryAdsAdapter(
    val context: Context, private var listStoriesPropertyInfo: ArrayList<PropertyInfo>,
    val onClickListener: ListingAdapter.OnClickListener,
    val currencyUtils: CurrencyRepository,
    val propertySearchQueryModel: PropertySearchQueryModel?,
    val areaUtils: AreaRepository,
    private var recentlyViewedHelper: RecentlyViewedHelper
) : RecyclerView.Adapter<StoryAdsAdapter.StoryAdsViewHolder>() {
    /**
     * The same options object is applied to both the main-photo request and the agency-logo
     * request.
     */
    private val imageOptions = RequestOptions()
    /**
     * Always true, so each holder gets true and setAreaOnTextView takes its converting branch.
     */
    private val isConvertArea = true

    /**
     * Caches the row's view lookups, and its mutable fields hold the currency, area unit, unit
     * title and type label resolved on the most recent bind, so a recycled holder overwrites them
     * each time.
     */
    class StoryAdsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root_layout)
        val ivMainImage: ShapeableImageView = itemView.findViewById(R.id.iv_main_image)
        val ivAgencyImage: ImageView = itemView.findViewById(R.id.iv_agency_image)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvAreaSizePropertyType: TextView = itemView.findViewById(R.id.tv_area_size_type)
        val tvStoryAdStatus: TextView = itemView.findViewById(R.id.tv_story_ad_status)
        val ivViewedStoryRing: ImageView = itemView.findViewById(R.id.iv_hollow_circle)
        val ivLoader: ImageView = itemView.findViewById(R.id.iv_loader)

        var areaUnitInfo: AreaUnitInfo? = null
        var isConvertArea: Boolean = true
        var areaUnitTitle: String? = null
        var propertyType: String? = null
        var currencyInfo: CurrencyInfo? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryAdsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_story_ads, parent, false)
        return StoryAdsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listStoriesPropertyInfo.size
    }

    /**
     * Converts propertyInfo.area from the repository's default unit into areaUnitInfo with the
     * configured decimal places. A non-empty result such as "1250" becomes the delimited number
     * followed by a space, the unit title, a space and the type label, while a null or "0" result
     * leaves the text empty.
     */
    private fun setAreaOnTextView(
        propertyInfo: PropertyInfo,
        areaUtil: AreaRepository,
        view: TextView,
        areaUnitInfo: AreaUnitInfo?,
        areaUnitTitle: String?,
        propertyTypeLabel: String?
    ) {
        if (isConvertArea == true) {
            // Visibility is chosen from the string form of the raw area, not from the converted
            // value.
            view.visibility =
                if (ConversionUtils.isValueEmptyOrZero("${propertyInfo.area}")) View.VISIBLE else View.GONE
            var area = ConversionUtils.getConvertedArea(
                areaUtil.stratDefaultAreaUnit,
                areaUnitInfo,
                propertyInfo.area,
                Configuration.DECIMAL_PLACES_IN_AREA_VALUE
            )
            area = if (area != null && area != "0") {
                StringUtils.getDelimeterString(area)
                    .plus(" $areaUnitTitle $propertyTypeLabel")
            } else {
                ""
            }
            view.text = area
        } else {
            // Writes the raw area truncated to a whole number, with no unit conversion or suffix.
            view.text = propertyInfo.area.toLong().toString()
        }
    }

    /**
     * Lets the helper update the item's viewed flag first, then chooses the ring and label. VIEWED
     * and CONTACTED each get the gray ring and a visible label naming the status, and any other
     * value, null included, gets the green ring with the label hidden.
     */
    private fun bindPropertyViewedStatus(
        propertyInfo: PropertyInfo,
        holder: StoryAdsViewHolder
    ) {
        recentlyViewedHelper?.setIsViewedStory(propertyInfo)
        // handle view status
        when {
            propertyInfo.propertyViewedStatusEnum != null && propertyInfo.propertyViewedStatusEnum == PropertyViewedStatusEnum.VIEWED -> {
                holder.ivViewedStoryRing.setImageResource(R.drawable.hollow_gray_circle)
                holder.tvStoryAdStatus.visibility = View.VISIBLE
                holder.tvStoryAdStatus.text = context.getString(R.string.listing_lbl_viewed)
            }
            propertyInfo.propertyViewedStatusEnum != null && propertyInfo.propertyViewedStatusEnum == PropertyViewedStatusEnum.CONTACTED -> {
                holder.ivViewedStoryRing.setImageResource(R.drawable.hollow_gray_circle)
                holder.tvStoryAdStatus.visibility = View.VISIBLE
                holder.tvStoryAdStatus.text = context.getString(R.string.listing_lbl_contacted)
            }
            else -> {
                holder.ivViewedStoryRing.setImageResource(R.drawable.hollow_green_circle)
                holder.tvStoryAdStatus.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: StoryAdsViewHolder, position: Int) {
        val propertyInfo = listStoriesPropertyInfo[position]

        // Holders are reused, so the ring and logo are hidden and the loader shown again until
        // this row's photo finishes loading.
        holder.ivViewedStoryRing.visibility = View.GONE
        holder.ivAgencyImage.visibility = View.GONE
        holder.ivLoader.visibility = View.VISIBLE

        holder.isConvertArea = isConvertArea


        // Uses the repository's selected currency, or its default when none is selected.
        holder.currencyInfo = currencyUtils.selectedCurrencyUnit
        if (holder.currencyInfo == null) {
            holder.currencyInfo = currencyUtils.defaultCurrencyUnit
        }

        // A currency already on the shared query model overrides the holder's choice. When the
        // model has none, the resolved currency is stored on it, so every later bind picks it up
        // from there.
        if (propertySearchQueryModel?.currencyInfo != null) {
            holder.currencyInfo = propertySearchQueryModel?.currencyInfo
        } else {
            propertySearchQueryModel?.currencyInfo = holder.currencyInfo
        }
        // The price is only written when some currency was resolved, otherwise tvPrice keeps the
        // text from its previous bind.
        holder.currencyInfo?.let { setPriceOnTextView(propertyInfo, currencyUtils, holder.tvPrice, it) }

        // Uses the query's area unit, else the repository default. The title comes from that unit,
        // with the is_show_db_area_unit flag and the current language, and the default unit's
        // short title is used only when the first lookup is null.
        holder.areaUnitInfo = propertySearchQueryModel?.areaInfo ?: areaUtils.defaultSelectedAreaUnit
        holder.areaUnitTitle =
            if(holder.areaUnitInfo != null) holder.areaUnitInfo?.getAreaUnitTitle(
                    context.resources.getBoolean(R.bool.is_show_db_area_unit), Configuration.getLanguageEnum(areaUtils.preferenceHandler)) else
                areaUtils.defaultSelectedAreaUnit.getShortTitle(Configuration.getLanguageEnum(areaUtils.preferenceHandler))

        // The type label is the localized type title, or empty when the item has no type info.
        holder.propertyType = if (propertyInfo.propertyTypeInfo != null) {
            propertyInfo.propertyTypeInfo.getTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))
        } else ""

        setAreaOnTextView(
            propertyInfo,
            areaUtils,
            holder.tvAreaSizePropertyType,
            holder.areaUnitInfo,
            holder.areaUnitTitle,
            holder.propertyType
        )

        // Only the first photo is shown, and with no photos a null image id is passed to the URL
        // builder.
        val image: Image? = propertyInfo.photos?.firstOrNull()

        Glide.with(context)
            .load(
                ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_240X180,
                    image?.imageId
                )
            ).apply(imageOptions).listener(object : RequestListener<Drawable> {
                // Returning false lets Glide finish the failure normally, and the loader stays
                // visible and the ring hidden for this row.
                override fun onLoadFailed(
                    glideException: GlideException?,
                    o: Any?,
                    target: Target<Drawable>,
                    b: Boolean
                ): Boolean {
                    return false
                }

                // Reveals the ring, binds the status again, swaps the loader for the agency logo,
                // and returns false so Glide still puts the drawable into ivMainImage.
                override fun onResourceReady(
                    resource: Drawable,
                    o: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    b: Boolean
                ): Boolean {
                    holder.ivViewedStoryRing.visibility = View.VISIBLE
                    bindPropertyViewedStatus(propertyInfo, holder)
                    holder.ivLoader.visibility = View.GONE
                    holder.ivAgencyImage.visibility = View.VISIBLE
                    return false
                }
            })
            .into(holder.ivMainImage)

        // Logo loads use the same size as the photo, with ic_agency_placeholder shown both while
        // loading and on error, including when the agency or its logo id is null.
        val agency: Agency? =
            propertyInfo.agency
        val imageID: String? = agency?.logo?.id
        val request: RequestBuilder<Drawable> =
            Glide.with(context)
                .load(
                    ApiUtilsBase.getImageUrl(
                        Api7ImageSizeEnums.SIZE_240X180,
                        imageID
                    )
                ).clone().apply(imageOptions)
        request.placeholder(R.drawable.ic_agency_placeholder).error(R.drawable.ic_agency_placeholder)
            .into(holder.ivAgencyImage)

        // The click reports the position captured at bind time together with the item.
        holder.rootLayout.setOnClickListener { onClickListener.onStoryAdClick(propertyInfo, position) }

        // Status is bound straight away, but the ring stays hidden until onResourceReady makes it
        // visible.
        bindPropertyViewedStatus(propertyInfo, holder)

    }

    /**
     * Converts the numeric price into a named string for the given currency, trims it, and passes
     * it to setSpannableString with the currency's bank code, a 0.7f value and the remaining fixed
     * arguments.
     */
    fun setPriceOnTextView(
        propertyInfo: PropertyInfo,
        currencyUtils: CurrencyRepository,
        tvPrice: TextView,
        currencyInfo: CurrencyInfo
    ) {
        val price =
            currencyUtils.convertPriceDigitToName(
                propertyInfo.price, currencyInfo
            )

        StringUtils.setSpannableString(
            tvPrice,
            price.trim(),
            currencyInfo.bankCode,
            0,
            false,
            null,
            0.7f,
            false,
            "",
            null,
            0,
            0
        )
    }
}
