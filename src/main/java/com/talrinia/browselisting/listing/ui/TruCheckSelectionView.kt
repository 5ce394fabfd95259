/*
 * Wraps a TruCheck switch row for a filter screen. Construction inflates the layout, caches the
 * group, switch and info icon, and makes the icon open a bottom sheet. Switch changes reach
 * checkedIdCallBack only after setTruCheckSwitchListener has been called, so callers set the
 * callback and then call that method.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.FilterScreenTruCheckBottomSheet
import com.talrinia.common.model.PropertySearchQueryModel

class TruCheckSelectionView : RelativeLayout {
    private var truCheckConstraintGroup: View? = null
    var truCheckSwitch: SwitchCompat? = null
    var truCheckIcon: ImageView? = null

    var checkedIdCallBack: ((isChecked: Boolean) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context) : super(context) {
        initUI()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    /**
     * Both constructors run this, so the views below exist before any public method is called;
     * inflating with this as the parent lets findViewById on this find the children.
     */
    private fun initUI() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        layoutInflater.inflate(R.layout.filter_trucheck_layout, this, true)

        truCheckConstraintGroup = findViewById(R.id.trucheck_constraint_group)

        truCheckSwitch = findViewById(R.id.trucheck_switch)

        truCheckIcon = findViewById(R.id.trucheck_icon)

        truCheckIcon?.setOnClickListener {
            FilterScreenTruCheckBottomSheet(context, R.style.bottomSheetDialogTheme).show()
        }

    }

    fun setTruCheckToggleState(isEnabled: Boolean){
        // Once the listener is attached, a change made here also fires checkedIdCallBack; setting
        // the value the switch already has fires nothing.
        truCheckSwitch?.isChecked = isEnabled
    }

    fun setTruCheckSwitchListener(filterData: PropertySearchQueryModel?) {
        // A null model or a null flag leaves the switch off; this sync happens before the new
        // listener is attached.
        truCheckSwitch?.isChecked = filterData?.isTrucheckEnabled == true
        truCheckSwitch?.setOnCheckedChangeListener { _, isChecked ->
            checkedIdCallBack?.invoke(isChecked)
        }
    }

    fun handleTruCheckVisibility(value: Boolean) {
        truCheckConstraintGroup?.visibility = if (value) VISIBLE else GONE

    }
}
