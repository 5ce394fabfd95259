/*
 * Binds one property into a compact summary row: a cover image via Glide, a formatted price, a
 * location/type line, a purpose/beds/baths line and an optional delete icon. bind is the only
 * public entry point. It drives the private helpers getPrice, getAddress and getPropertyType, each
 * of which reads the display language from PreferenceHandler through Configuration. Both container
 * rows are cleared and rebuilt from inflated TextViews on every bind, so a recycled holder does
 * not keep an earlier item's chips.
 */
package com.talrinia.browselisting.smartshare.ui.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.google.android.flexbox.FlexboxLayout

class SelectedPropertiesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Views are resolved once per holder and reused across binds. All except ivDelete are non-null
     * types, so the layout must define those ids or construction fails.
     */
    private var ivReceivedLead: ImageView = view.findViewById(R.id.iv_received_lead_image)
    private var tvReceivedLeadPrice: TextView = view.findViewById(R.id.tv_received_lead_price)
    private var flReceivedLeadLocationType: FlexboxLayout = view.findViewById(R.id.fl_received_lead_location_type)
    private var llReceivedLeadPurposeBedBath: LinearLayout = view.findViewById(R.id.ll_received_lead_purpose_bed_bath)

    private var ivDelete: ImageView? = view.findViewById(R.id.iv_delete)
   

    private fun getAddress(propertyInfo: PropertyInfo,
                           preferenceHandler: PreferenceHandler): String {
        // Uses the last entry of the location list, which must be non-empty, because last() throws
        // on an empty list.
        val location = propertyInfo.location.last()

        return location.getName(Configuration.getLanguageEnum(preferenceHandler))
    }

    private fun getPrice(propertyInfo: PropertyInfo, currencyRepository: CurrencyRepository, preferenceHandler: PreferenceHandler): String {
        // The currency label is the selected unit's title in the app language, or currencyUnit
        // when no unit is selected. The price is converted with the selected unit either way.
        val currency = if (currencyRepository.selectedCurrencyUnit != null) {
            currencyRepository.selectedCurrencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
        } else {
            currencyRepository.currencyUnit
        }
        val price = currencyRepository.convertPrice(propertyInfo.price, currencyRepository.selectedCurrencyUnit)
        val priceValue: String
        // A zero price or hidePrice shows the contact-for-price text. Otherwise the order follows
        // text direction: label X and converted price P give "X P" left-to-right and "P X"
        // right-to-left. A null price, which is not equal to 0.0, yields an empty string.
        priceValue = if (propertyInfo.price == 0.0 || propertyInfo.hidePrice) {
            itemView.context.getString(R.string.STR_CONTACT_FOR_PRICE)
        } else if (itemView.context.resources.getBoolean(R.bool.is_right_to_left)) {
            if (propertyInfo.price != null) TextUtils.concat(price, " ", currency).toString() else ""
        } else {
            if (propertyInfo.price != null) TextUtils.concat(currency, " ", price).toString() else ""
        }
        return priceValue
    }

    private fun getPropertyType(propertyInfo: PropertyInfo, preferenceHandler: PreferenceHandler): String {
        return propertyInfo.propertyTypeInfo.getTitle(Configuration.getLanguageEnum(preferenceHandler) )
    }

    fun bind(propertyInfo: PropertyInfo, currencyRepository: CurrencyRepository, preferenceHandler: PreferenceHandler, showDeleteFunction : ((propertyInfo: PropertyInfo) -> Unit?)?) {
        Glide.with(ivReceivedLead)
                .load(propertyInfo.coverPhoto?.getApi7Url(false))
                .apply(RequestOptions().placeholder(R.drawable.img_loading_pics)
                .error(R.drawable.img_loading_pics)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH))
                .into(ivReceivedLead)



        val price = getPrice(propertyInfo,currencyRepository,preferenceHandler)
        tvReceivedLeadPrice.text = price
 
        val address = getAddress(propertyInfo,preferenceHandler)
        val propertyType = getPropertyType(propertyInfo,preferenceHandler)
        
        // The row is cleared before rebuilding, so a recycled holder does not append to the
        // previous item's chips. Children are inflated with the flexbox as parent but not
        // attached, so they get flexbox layout params. The order is address, bullet, then property
        // type.
        flReceivedLeadLocationType.removeAllViews()
        flReceivedLeadLocationType.addView(LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_info, flReceivedLeadLocationType, false).apply {
            (this as TextView).text = address
        })

        flReceivedLeadLocationType.addView(LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_bullet, flReceivedLeadLocationType, false))

        val tvPropertyType = LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_info, flReceivedLeadLocationType, false) as TextView
        tvPropertyType.text = propertyType
        flReceivedLeadLocationType.addView(tvPropertyType)

        // Only the to_rent slug shows the rent label; any other value, including null, falls back
        // to the for-sale label.
        val purpose = 
            if (propertyInfo.purpose == PurposeEnum.to_rent.slug) {
                itemView.context.getString(PurposeEnum.to_rent.stringSingleRef)
            } else {
                itemView.context.getString(PurposeEnum.for_sale.stringSingleRef)
            }

        // Zero rooms shows the studio text only when showStudioLogic() returns true. Otherwise the
        // count precedes its plural word, e.g. rooms = 2 gives "2 " followed by the numberOfBeds
        // plural for 2.
        val bedRooms = if (propertyInfo.rooms == 0 && propertyInfo.showStudioLogic()) {
            itemView.context.resources.getString(R.string.STR_STUDIO)
        } else {
            "${propertyInfo.rooms} ${itemView.context.resources.getQuantityString(R.plurals.numberOfBeds, propertyInfo.rooms, propertyInfo.rooms)}"
        }

        val bathRooms = "${propertyInfo.baths} ${itemView.context.resources.getQuantityString(R.plurals.numberOfBaths, propertyInfo.baths, propertyInfo.baths)}"
        
        // The purpose chip is always added first after the row is emptied.
        llReceivedLeadPurposeBedBath.removeAllViews()
        llReceivedLeadPurposeBedBath.addView(LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_info, null).apply {
            (this as TextView).text = purpose
        })

        // Beds and baths are added, each behind a bullet, only when the type info is present and
        // not commercial. A null propertyTypeInfo makes the comparison null == false, which is
        // false, so both are skipped.
        if (bedRooms.isNotEmpty() && propertyInfo.propertyTypeInfo?.isCommercial() == false) {
            llReceivedLeadPurposeBedBath.addView(LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_bullet, null))
            llReceivedLeadPurposeBedBath.addView(LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_info, null).apply {
                (this as TextView).text = bedRooms
            })
        }

        if (bathRooms.isNotEmpty() && propertyInfo.propertyTypeInfo?.isCommercial() == false) {
            llReceivedLeadPurposeBedBath.addView(LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_bullet, null))
            llReceivedLeadPurposeBedBath.addView(LayoutInflater.from(itemView.context).inflate(R.layout.smart_share_received_lead_info, null).apply {
                (this as TextView).text = bathRooms
            })
        }
        
        
        // The delete icon is hidden and its listener cleared first, so a recycled holder bound
        // without a callback does not keep an earlier VISIBLE state and listener.
        ivDelete?.visibility = View.GONE
        ivDelete?.setOnClickListener(null)
        // When a callback is given, the icon is shown, and a click passes the property captured
        // from this bind call.
        showDeleteFunction?.let {
            ivDelete?.visibility = View.VISIBLE
            ivDelete?.setOnClickListener {  
                showDeleteFunction.invoke(propertyInfo) 
            }
        }

    }

}
