/*
 * Wraps a SwitchCompat, inflated from filter_developer_first_layout, that toggles a
 * developer-first option, along with a container whose visibility can be changed. Callers set
 * developerFirstCallBack and then call setDeveloperFirstClickListener to connect the switch to it.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import com.talrinia.browselisting.R

class DeveloperFirstSelectionView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    private var developerFirstGroup: View? = null

    private var developerFirstSwitch: SwitchCompat? = null

    var developerFirstCallBack: ((Boolean) -> Unit)? = null

    fun initUI() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_developer_first_layout, this, true)
        developerFirstGroup = findViewById(R.id.cc_filter_developer_first)
        developerFirstSwitch = findViewById(R.id.developer_first_switch)
    }

    fun handleDeveloperFirstVisibility(hide: Boolean) {
        developerFirstGroup?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * If this runs after setDeveloperFirstClickListener and the state actually changes, the
     * checked-change listener fires and developerFirstCallBack receives the new value.
     */
    fun setDeveloperFirstButtonState(isDeveloperFirst: Boolean) {
        developerFirstSwitch?.isChecked = isDeveloperFirst
    }

    /**
     * Until this is called, toggling the switch does not reach developerFirstCallBack.
     */
    fun setDeveloperFirstClickListener() {
        developerFirstSwitch?.setOnCheckedChangeListener { _, isChecked ->
            developerFirstCallBack?.invoke(isChecked)
        }
    }
}
