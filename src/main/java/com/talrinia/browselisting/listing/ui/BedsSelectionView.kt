/*
 * A custom RelativeLayout that shows a bedroom filter as a RecyclerView of checkbox rows backed by
 * a multi-selection SelectionAdapter. Both constructors inflate the layout and look up its child
 * views. setBedsAdapter then builds the adapter, and the later setBedsData and clearBedsSelection
 * calls act only on that adapter. Row taps are passed to the adapter. On each selection change,
 * the adapter's whole current selection goes to onItemSelectedCallback. The visibility methods
 * hide or show either the wrapping group or the divider, title and list one by one.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.adapter.SelectionAdapter.ItemSelectionModel
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.MarginItemDecoration
import com.talrinia.common.util.StringUtils

class BedsSelectionView : RelativeLayout {


    var bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    var recyclerBeds: RecyclerView? = null
    var groupBedrooms: View? = null
    private var dividerBeds: View? = null
    var bedTitleTv: TextView? = null
    /**
     * Receives every currently selected item after each selection change, each one rewrapped as
     * checked; it is read when the change happens, so it can be set after the adapter.
     */
    var onItemSelectedCallback: ((MutableList<ItemSelectionModel<KeyValueModel<*>>>) -> Unit)? = null
    var bedListItemDecoration: MarginItemDecoration? = null

    // For font lazy initialization
    private val empgReg: Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.empg_regular)
    }
    private val empgBold: Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.empg_bold)
    }

    constructor(context: Context) : super(context) {
        setUIForBeds()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForBeds()
    }


    /**
     * Runs from both constructors, so the child views and the single item decoration are in place
     * as soon as the view exists.
     */
    fun setUIForBeds() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_beds_layout, this, true)

        dividerBeds = findViewById(R.id.divider_bedrooms)
        bedTitleTv = findViewById(R.id.bed_title_tv)
        groupBedrooms = findViewById(R.id.group_bedrooms)
        recyclerBeds = findViewById(R.id.recycler_beds)
        // Left-to-right layouts pass the first/last margin dimension as the first argument;
        // right-to-left layouts pass 0 there and a 4ssp dimension as the second argument.
        bedListItemDecoration = if (!resources.getBoolean(R.bool.is_right_to_left)) {
            MarginItemDecoration(
                resources.getDimension(R.dimen.filter_fragment_first_last_bed_bath_item_margin)
                    .toInt(),
                resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt()
            )

        } else {
            MarginItemDecoration(
                0,
                resources.getDimension(R.dimen._4ssp).toInt()
            )
        }
        // The !! holds because both branches above assign a decoration.
        recyclerBeds?.addItemDecoration(bedListItemDecoration!!)
    }


    /**
     * Each call replaces the adapter object. model is only checked for null: when it is null, the
     * new adapter gets no data until setBedsData is called.
     */
    fun setBedsAdapter(
        model: PropertySearchQueryModel?,
        isSelectionBold: Boolean,
        bedList: List<KeyValueModel<*>>,
        idsList: List<Int>
    ) {
        bedSelectionAdapter =
            SelectionAdapter(
                KeyValueModel<Any?>()::class.java as Class<KeyValueModel<*>>,
                context,
                R.layout.row_bed_bath
            )
        model?.let {
            bedSelectionAdapter?.setData(
                idsList,
                bedList
            )
        }
        bedSelectionAdapter?.setMultiSelection(true)
        bedSelectionAdapter?.setOnAdapterCallBack(object :
            SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                position: Int,
                itemModel: ItemSelectionModel<*>
            ) {
                // Rows are recycled, so the checked state, label, listener and font are set again
                // on every bind.
                val tvBed: CheckBox =
                    holder.view.findViewById(R.id.frequency_cb) as CheckBox
                tvBed.isChecked = itemModel.isChecked

                val bedsItem = itemModel.model as KeyValueModel<*>
                // The item's value is used as a string resource id; a value that is not an Int
                // throws ClassCastException here.
                tvBed.text = StringUtils.getStringFromId(context, bedsItem.value as Int)


                // The tap goes to the adapter with the position captured at bind time, not through
                // the checkbox's own change listener.
                tvBed.setOnClickListener { v: View? ->
                    bedSelectionAdapter?.clickAction(
                        position
                    )
                }
                context?.let {

                    // Checked rows become bold only when isSelectionBold is true; unchecked rows
                    // always get the regular font.
                    if (itemModel.isChecked == true) {
                        if (isSelectionBold == true) {
                            tvBed.typeface = empgBold

                        }
                    } else {

                        tvBed.typeface = empgReg

                    }
                }
            }

            override fun onItemSelected(position: Int) {
                // position is unused. The callback gets the full selection: for example, with two
                // bed options selected it gets two models, both flagged true.
                onItemSelectedCallback?.invoke(bedSelectionAdapter!!.selectedItems.map { ItemSelectionModel(it, true) }.toMutableList())
            }
        })
        recyclerBeds?.setHasFixedSize(true)
        recyclerBeds?.adapter = bedSelectionAdapter
        // Posted so the scroll runs after the RecyclerView has taken the new adapter, which leaves
        // the list at its first item.
        recyclerBeds?.post {
            recyclerBeds?.scrollToPosition(0)
        }
    }




    /**
     * Does nothing until setBedsAdapter has built an adapter; notifyDataSetChanged rebinds every
     * row.
     */
    fun setBedsData(idsList: List<Int>, bedList: List<KeyValueModel<*>>) {
        bedSelectionAdapter?.setData(idsList, bedList)
        bedSelectionAdapter?.notifyDataSetChanged()
    }

    fun handleBedsViewVisibility(isVisible: Boolean) {
        groupBedrooms?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * layout is only checked for its type. A RelativeLayout toggles the divider, title and list
     * one by one and leaves groupBedrooms untouched. Anything else toggles the group if it was
     * found and falls back to the three views otherwise.
     */
    fun setBedsVisibility(layout: View?, visible: Boolean){
        if (layout is RelativeLayout)
        {
            dividerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
            bedTitleTv?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBeds?.visibility = if (visible) View.VISIBLE else View.GONE

        } else {
            if (null != groupBedrooms) {
                groupBedrooms?.visibility = if (visible) View.VISIBLE else View.GONE
            } else {
                dividerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
                bedTitleTv?.visibility = if (visible) View.VISIBLE else View.GONE
                recyclerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Does nothing until setBedsAdapter has built an adapter.
     */
    fun clearBedsSelection() {
        bedSelectionAdapter?.deSelectAll()
    }

}
