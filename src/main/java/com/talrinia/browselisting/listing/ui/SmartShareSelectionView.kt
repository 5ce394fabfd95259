/*
 * Shows a share card that summarises a property: its type, purpose, location and beds, each in its
 * own TextView from an inflated layout. Both constructors inflate the layout and look up these
 * views once. The setters then fill each field from a PropertyInfo, using PreferenceHandler for
 * the property type and for the location's language. A null property leaves the matching text
 * empty. The beds row can be hidden as a whole through its Group, and its text is set separately
 * as a plain string.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.talrinia.browselisting.R
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler

class SmartShareSelectionView : RelativeLayout {
    private var tvSmartSharePropertyType: TextView? = null
    private var tvSmartSharePurpose: TextView? = null
    private var tvSmartShareLocation: TextView? = null
    /**
     * Public, unlike the other fields, so owners can reach the beds TextView directly as well as
     * through setTextForSmartShareBeds.
     */
    var tvSmartShareBeds: TextView? = null
    private var smartShareCardLayout: View? = null
    /**
     * A ConstraintLayout Group changes the visibility of all its referenced views together.
     */
    private var grpSmartShareBeds: Group? = null

    constructor(context: Context) : super(context) {
        setUIForSmartShareView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForSmartShareView()
    }

    private fun setUIForSmartShareView() {
        val mInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.filter_smart_share_card_layout, this, true)

        this.smartShareCardLayout = findViewById(R.id.smart_share_card_group)
        this.tvSmartSharePropertyType = findViewById(R.id.tv_property_type)
        this.tvSmartSharePurpose = findViewById(R.id.tv_purpose)
        this.tvSmartShareLocation = findViewById(R.id.tv_property_location)
        this.tvSmartShareBeds = findViewById(R.id.tv_property_beds)
        this.grpSmartShareBeds = findViewById(R.id.smart_share_beds_group)

    }

    /**
     * GONE, not INVISIBLE, so the hidden beds views release their space in the card.
     */
    fun controlSmartShareBedsGroupVisibility(shouldVisible: Boolean) {
        if (shouldVisible) {
            this.grpSmartShareBeds?.visibility = View.VISIBLE
        } else {
            this.grpSmartShareBeds?.visibility = View.GONE
        }

    }

    fun setTextForSmartShareBeds(text: String) {
        this.tvSmartShareBeds?.text = text
    }

    fun setTextForSmartShareLocation(returnedProperty: PropertyInfo?,preferenceHandler: PreferenceHandler) {
        // Shows the last entry of the property's location hierarchy
        val location = returnedProperty?.location?.get(returnedProperty.location.size - 1)?.getName(
            LanguageEnum.fromString(preferenceHandler.language)
        )
        this.tvSmartShareLocation?.text = location
    }

    fun setTextForSmartSharePropertyType(returnedProperty: PropertyInfo?, preferenceHandler: PreferenceHandler) {
        this.tvSmartSharePropertyType?.text =
            returnedProperty?.getPropertyType(context, preferenceHandler)
    }

    fun setTextForSmartSharePurpose(returnedProperty: PropertyInfo?) {
        this.tvSmartSharePurpose?.text = returnedProperty?.getPurposeString(context)
    }

}
