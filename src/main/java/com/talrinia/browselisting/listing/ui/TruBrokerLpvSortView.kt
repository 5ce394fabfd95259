/*
 * Provides a toggle row titled from the show_tru_broker_listings_first string, with a switch and
 * an info icon from an inflated layout. initUI runs from both constructors: it inflates the
 * layout, looks up the views, sets the HTML title and attaches the switch listener that forwards
 * each checked change to checkedIdCallBack. dismissCheckChangeListener removes that listener, so a
 * following setChecked changes the switch silently, and invokeCheckChangeListener re-attaches it.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import com.talrinia.browselisting.R

class TruBrokerLpvSortView : FrameLayout {

    var truBrokerConstraintGroup: View? = null
    var truBrokerTitle: TextView? = null
    var truBrokerSwitch: SwitchCompat? = null
    var truBrokerIcon: ImageView? = null
    var checkedIdCallBack: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    private fun initUI() {
        // Passing this as the root attaches the layout here and returns this view, so
        // initComponents searches the new children.
        val view = inflate(context, layoutResId, this)
        initComponents(view)
        // Compact HTML mode lets the string resource carry simple markup.
        truBrokerTitle?.text = HtmlCompat.fromHtml(
            context.getString(R.string.show_tru_broker_listings_first),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        invokeCheckChangeListener()

    }

    fun dismissCheckChangeListener() {
        this.truBrokerSwitch?.setOnCheckedChangeListener(null)
    }

    val layoutResId: Int
        get() = R.layout.lpv_tru_broker_sort_layout

    fun initComponents(view: View) {
        this.truBrokerConstraintGroup = view.findViewById(R.id.tru_broker_constraint_group)
        this.truBrokerTitle = view.findViewById(R.id.tv_tru_broker_title)
        this.truBrokerSwitch = view.findViewById(R.id.tru_broker_toggle)
        truBrokerIcon = view.findViewById(R.id.ic_tru_broker_info)
    }

    fun invokeCheckChangeListener() {
        // checkedIdCallBack is read at each change, so it can be assigned after construction.
        this.truBrokerSwitch?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            checkedIdCallBack?.invoke(isChecked)
        })
    }

    fun setChecked(checked: Boolean) {
        // Reaches checkedIdCallBack only if the state actually changes while the listener is
        // attached.
        this.truBrokerSwitch?.isChecked = checked
    }

    fun toggleVisibility(shouldVisible: Boolean) {
        this.truBrokerConstraintGroup?.visibility = if (shouldVisible) View.VISIBLE else View.GONE
    }
}
