package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.TruBrokerSortInfoBottomSheet
import com.talrinia.common.util.setSafeClickListener

/**
 * Subclasses can change the layout and view lookup by overriding getLayoutResId and
 * initComponents; the rest of setup is shared.
 */
open class TruBrokerSortView : RelativeLayout {
    var checkedIdCallBack: ((isChecked: Boolean) -> Unit)? = null
    var truBrokerConstraintGroup: View? = null
    var truBrokerSwitch: SwitchCompat? = null
    var truBrokerTitle: TextView? = null
    var truBrokerIcon: ImageView? = null

    @JvmOverloads
    constructor(context: Context) : super(context) {
        initUI()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }


    /**
     * Called from the constructor through initUI, so an override runs before the subclass's own
     * property initializers.
     */
    open fun getLayoutResId(): Int = R.layout.filter_tru_broker_sort_layout

    /**
     * Any id missing from the layout leaves its field null; every later use is null-safe, so that
     * feature is silently skipped.
     */
    protected open fun initComponents(view: View) {
        truBrokerConstraintGroup = view.findViewById(R.id.tru_broker_constraint_group)
        truBrokerTitle = view.findViewById(R.id.title_tv)
        truBrokerSwitch= view.findViewById(R.id.tru_broker_switch)
        truBrokerIcon= view.findViewById(R.id.tru_broker_icon)
    }


    /**
     * Initializes the UI by inflating a layout, setting listeners, and configuring visual elements.
     */
    protected fun initUI() {
        // Because the layout is attached to this view, the returned view is this view itself, and
        // lookups search the inflated children.
        val view = inflate(context, getLayoutResId(), this)

        // Initialize all common UI components via a helper method
        initComponents(view)

        // Set TruBroker title text
        truBrokerTitle?.text = HtmlCompat.fromHtml(
            context.getString(R.string.show_tru_broker_listings_first),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Set click listener for the info icon to show the bottom sheet
        truBrokerIcon?.setSafeClickListener {
            TruBrokerSortInfoBottomSheet(context).show()
        }

        // Set listener for the switch to notify the caller of changes
        truBrokerSwitch?.setOnCheckedChangeListener { _, isChecked -> checkedIdCallBack?.invoke(isChecked) }


    }


    /**
     * Fires checkedIdCallBack when the new value differs from the current state.
     */
    fun setChecked(isChecked: Boolean) {
        truBrokerSwitch?.isChecked = isChecked
    }

    /**
     * Shows or hides the TruBroker constraint group based on a boolean flag.
     *
     * @param value If true, the view will be VISIBLE; otherwise, it will be GONE.
     */
    fun toggleVisibility(value: Boolean) {
        truBrokerConstraintGroup?.visibility = if (value) VISIBLE else GONE
    }
}
