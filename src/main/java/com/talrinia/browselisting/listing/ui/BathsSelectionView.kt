/*
 * A RelativeLayout that inflates a bath filter layout, finds its divider, group, title and list
 * views, and shows bath options as a multi-select checkbox list through SelectionAdapter. Both
 * constructors run setUIForBaths, so the list view exists before setBathsAdapter attaches an
 * adapter to it. setBathsAdapter builds the adapter and wires row binding and selection reporting.
 * setBathsData and clearBathsSelection act on that adapter and do nothing until it has been built.
 * After each selection change, onItemSelectedCallback receives a new list of the selected items.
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
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.MarginItemDecoration
import com.talrinia.common.util.StringUtils

class BathsSelectionView : RelativeLayout {

    /**
     * Gets every selected item, each wrapped with isChecked true; when null, selection changes are
     * not reported.
     */
    var onItemSelectedCallback: ((ArrayList<SelectionAdapter.ItemSelectionModel<KeyValueModel<*>>>) -> Unit)? = null

    var dividerBaths: View? = null
    var groupBaths: View? = null
    var bathTitleTv: TextView? = null
    var recyclerBaths: RecyclerView? = null

    var bathListItemDecoration: MarginItemDecoration? = null

    private var bathSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null

    constructor(context: Context) : super(context) {
        setUIForBaths()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForBaths()
    }

    fun clearBathsSelection() {
        bathSelectionAdapter?.deSelectAll()
    }

    fun handleBathsViewVisibility(show: Boolean) {
        groupBaths?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setBathsAdapter(searchQuery: PropertySearchQueryModel?, isSelectionBold: Boolean, bathList: List<KeyValueModel<*>>, idsList: MutableList<Int>) {
        // Each call creates a new adapter, so any earlier adapter and its selection are dropped.
        bathSelectionAdapter = SelectionAdapter(KeyValueModel<Any>()::class.java as Class<KeyValueModel<*>>, context, R.layout.row_bed_bath)
        // With a null query the adapter starts empty, and setBathsData can fill it later.
        if (searchQuery != null) {
            bathSelectionAdapter?.setData(idsList, bathList)
        }

        bathSelectionAdapter?.setMultiSelection(true)
        bathSelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                val bedCb: CheckBox = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                bedCb.isChecked = itemModel.isChecked

                val dataToConsider = itemModel.model as KeyValueModel<*>
                // The model's value must be an Int string resource id; any other type throws
                // ClassCastException when the row is bound.
                bedCb.text = StringUtils.getStringFromId(context, dataToConsider.value as Int)

                bedCb.setOnClickListener {
                    // Passes the position captured when this row was bound.
                    bathSelectionAdapter?.clickAction(position)
                }

                context?.run {
                    // A checked row turns bold only when isSelectionBold is true; otherwise its
                    // typeface is not changed here.
                    if (itemModel.isChecked) {
                        if (isSelectionBold) {
                            bedCb.typeface = empgBold
                        }
                    } else {
                        bedCb.typeface = empgReg
                    }
                }
            }

            override fun onItemSelected(position: Int) {
                // Selected items are rewrapped into a new ArrayList, so the callback gets its own
                // list rather than the adapter's.
                onItemSelectedCallback?.let { onItemSelectedCallbackValue ->
                    onItemSelectedCallbackValue.invoke(ArrayList(bathSelectionAdapter!!.selectedItems.map { SelectionAdapter.ItemSelectionModel(it, true) }))
                }
            }
        })


        recyclerBaths?.setHasFixedSize(true)
        recyclerBaths?.adapter = bathSelectionAdapter
    }

    public fun setBathsData(idsList: MutableList<Int>, bedList: List<KeyValueModel<*>>) {
        bathSelectionAdapter?.setData(idsList, bedList)
        // Redraws every row, since setData alone does not notify the list.
        bathSelectionAdapter?.notifyDataSetChanged()
    }

    fun setBathsVisibility(searchQuery: View?, show: Boolean) {
        // For a RelativeLayout argument, the three child views are toggled one by one and
        // groupBaths is left as it is. Otherwise the group is toggled when it was found, or the
        // three views when it was not.
        if (searchQuery is RelativeLayout) {
            dividerBaths?.visibility = if (show) View.VISIBLE else View.GONE
            bathTitleTv?.visibility = if (show) View.VISIBLE else View.GONE
            recyclerBaths?.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            groupBaths?.let {
                it.visibility = if (show) View.VISIBLE else View.GONE
            } ?: run {
                dividerBaths?.visibility = if (show) View.VISIBLE else View.GONE
                bathTitleTv?.visibility = if (show) View.VISIBLE else View.GONE
                recyclerBaths?.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    fun setUIForBaths() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.filter_bath_layout, this, true)
        dividerBaths = findViewById<View>(R.id.divider_baths)
        groupBaths = findViewById<View>(R.id.group_baths)
        bathTitleTv = findViewById<TextView>(R.id.bath_title_tv)
        recyclerBaths = findViewById<RecyclerView>(R.id.recycler_baths)

        // Left-to-right layouts use the first and last item margin with the item padding;
        // right-to-left layouts use zero and the _4ssp dimension.
        bathListItemDecoration = if (!resources.getBoolean(R.bool.is_right_to_left))
            MarginItemDecoration(
                resources.getDimension(R.dimen.filter_fragment_first_last_bed_bath_item_margin).toInt(), resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt()
            )
        else {
            MarginItemDecoration(0, resources.getDimension(R.dimen._4ssp).toInt())
        }
        // The spacing is added here, so it applies to whichever adapter setBathsAdapter attaches
        // later.
        recyclerBaths?.addItemDecoration(bathListItemDecoration!!)
    }

    /**
     * Lazy, so each font is loaded on first use and then reused for every row.
     */
    private val empgReg: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.empg_regular
        )
    }

    private val empgBold: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.empg_bold
        )
    }
}
