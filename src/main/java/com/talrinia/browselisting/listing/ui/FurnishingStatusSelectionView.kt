/*
 * Shows furnishing statuses as a checkbox list with multi-selection turned off, and passes row
 * taps on to onItemSelectedCallback. The constructors inflate the layout and attach an item
 * decoration that depends on layout direction. setFurnishingStatusAdapter then builds the adapter,
 * so clearFurnishingStatus and selectedPositionFurnishing do nothing until it has run. Each time a
 * row is bound, its checked state comes from the query model given to setFurnishingStatusAdapter,
 * and its typeface follows that state.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.MarginItemDecoration
import java.util.ArrayList

class FurnishingStatusSelectionView : RelativeLayout {
    private var recyclerFurnishingStatus: RecyclerView? = null
    var furnishingStatusAdapter: SelectionAdapter<FurnishingStatus>? = null
    var furnishingStatusListItemDecoration: MarginItemDecoration? = null
    /**
     * Receives whether the adapter holds a selected item, and the tapped position. When this is
     * null, taps are not reported.
     */
    var onItemSelectedCallback: ((isItemSelected: Boolean, position: Int)->Unit)? = null

    // Lazily initialize the typefaces
    private val empgBold: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.empg_bold) }
    private val empgReg: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.empg_regular) }
    constructor(context: Context) : super(context) {
        setUIForFurnishingStatus()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForFurnishingStatus()
    }

    private fun setUIForFurnishingStatus() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_furnishing_layout, this, true)
        recyclerFurnishingStatus = findViewById(R.id.recycler_furnishing_status)
        // In right-to-left layouts the decoration gets 0 as its first value and the _4ssp
        // dimension as its second, in place of the two filter_fragment dimensions.
        val marginItemDecoration: MarginItemDecoration = if (!resources.getBoolean(R.bool.is_right_to_left)) {
            MarginItemDecoration(resources.getDimension(R.dimen.filter_fragment_first_last_bed_bath_item_margin).toInt(),
                resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt())
        } else {
            MarginItemDecoration(0, resources.getDimension(R.dimen._4ssp).toInt())
        }
        furnishingStatusListItemDecoration = marginItemDecoration
        recyclerFurnishingStatus?.addItemDecoration(marginItemDecoration)
    }


    fun clearFurnishingStatus() {
        furnishingStatusAdapter?.deSelectAll()
    }

    /**
     * Rebinding every row applies the check state from the query model again, so the visible boxes
     * follow that model.
     */
    fun selectedPositionFurnishing(position: Int){
        furnishingStatusAdapter?.setSelectedItemPosition(position)
        furnishingStatusAdapter?.notifyDataSetChanged()
    }

    fun setFurnishingStatusAdapter(furnishingStatusList: List<FurnishingStatus>, isSelectionBold: Boolean, propertySearchQueryModel: PropertySearchQueryModel?) {
        // Each call builds a fresh adapter and replaces the previous one in the field and on the
        // list.
        furnishingStatusAdapter = SelectionAdapter(FurnishingStatus::class.java, context, R.layout.row_filter_frequency)
        furnishingStatusAdapter?.setData(ArrayList(), furnishingStatusList)
        furnishingStatusAdapter?.setMultiSelection(false)
        furnishingStatusAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                val cbFurnishing = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                var furnishingStatus = itemModel.model as FurnishingStatus
                cbFurnishing.text = resources.getString(furnishingStatus.displayText)

                // A row is checked when its value equals the query model's furnishingStatus. With
                // a null model the left side is null, so only a row whose own value is null would
                // be checked.
                itemModel.setChecked(propertySearchQueryModel?.furnishingStatus == furnishingStatus.furnishingStatus)
                cbFurnishing.isChecked = itemModel.isChecked

                // Checked rows switch to bold only when isSelectionBold is true. Unchecked rows
                // always get the regular font.
                if (context != null) {
                    if (itemModel.isChecked) {
                        if (isSelectionBold) {
                            cbFurnishing.typeface =  empgBold
                        }
                    } else {
                        cbFurnishing.typeface = empgReg
                    }
                }

                cbFurnishing.setOnClickListener {
                    furnishingStatusAdapter?.clickAction(position)
                }
            }

            override fun onItemSelected(position: Int) {
                // The flag is true when the adapter's selectedItem is non-null at the time of this
                // call.
                onItemSelectedCallback?.invoke(
                    (furnishingStatusAdapter?.selectedItem != null),
                    position
                )
            }
        })

        recyclerFurnishingStatus?.setHasFixedSize(true)
        recyclerFurnishingStatus?.adapter = furnishingStatusAdapter
    }
}
