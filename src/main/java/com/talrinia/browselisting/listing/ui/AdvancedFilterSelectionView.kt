/*
 * A RelativeLayout that inflates a filter layout holding a RecyclerView and shows a single-choice
 * list of AdvancedFilterEnum values. Callers first call setAdvancedFilterAdapter. It attaches a
 * margin decoration chosen by layout direction, then builds a SelectionAdapter whose bind callback
 * marks a row checked when its key equals the query model's advancedFilter, and sets that row's
 * icon and typeface. Row clicks go to the adapter's clickAction, and selection events reach
 * onItemSelectedCallback. clearAdvancedFilters and selectedPositionAdvancedFilter act only through
 * the adapter, so they do nothing until setAdvancedFilterAdapter has run.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.MultiLangMarginItemDecoration
import java.util.ArrayList

class AdvancedFilterSelectionView : RelativeLayout {
    private var recyclerAdvancedFilters: RecyclerView? = null
    /**
     * The fonts are loaded on first use and then reused for every row this view binds.
     */
    private val empgBold by lazy {
        ResourcesCompat.getFont(context, R.font.empg_bold)
    }

    private val empgReg by lazy {
        ResourcesCompat.getFont(context, R.font.empg_regular)
    }
    /**
     * Receives whether the adapter holds a selected item after a selection event, together with
     * the position that was clicked.
     */
    var onItemSelectedCallback: ((Boolean, Int) -> Unit)? = null
    var advancedFilterAdapter: SelectionAdapter<AdvancedFilterEnum>? = null
    var advancedFiltersItemDecoration: MultiLangMarginItemDecoration? = null

    constructor(context: Context) : super(context) {
        setUIForAdvancedFilter()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForAdvancedFilter()
    }

    /**
     * Both constructors call this. Inflating with attachToRoot true adds the layout as children of
     * this view, which is why findViewById can find the RecyclerView right after.
     */
    private fun setUIForAdvancedFilter() {
        val inflater =
            super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_advanced_layout, this, true)
        recyclerAdvancedFilters = findViewById(R.id.recycler_advanced_filter)
    }


    fun clearAdvancedFilters() {
        advancedFilterAdapter?.deSelectAll()
    }

    /**
     * notifyDataSetChanged rebinds every row after the adapter's selected position is set.
     */
    fun selectedPositionAdvancedFilter(position: Int) {
        advancedFilterAdapter?.setSelectedItemPosition(position)
        advancedFilterAdapter?.notifyDataSetChanged()
    }

    /**
     * The first and last item margin comes from the RTL or the normal dimension, depending on the
     * is_right_to_left resource flag. The second margin is the same in both branches. Each call
     * adds one more decoration, and decorations added earlier stay attached.
     */
    fun setRecyclerAdvancedFilterItemDecoration(preferenceHandler: PreferenceHandler) {
        // add ItemDecoration
        advancedFiltersItemDecoration = if (!resources.getBoolean(R.bool.is_right_to_left)) {
            MultiLangMarginItemDecoration(
                resources.getDimension(R.dimen.filter_fragment_first_last_list_item_margin)
                    .toInt(),
                resources.getDimension(R.dimen._3ssp)
                    .toInt(),
                preferenceHandler
            )
        } else {
            MultiLangMarginItemDecoration(
                resources.getDimension(R.dimen.filter_fragment_first_last_list_item_margin_RTL)
                    .toInt(),
                resources.getDimension(R.dimen._3ssp)
                    .toInt(),
                preferenceHandler
            )
        }

        // The !! holds because both branches above have just assigned the field.
        recyclerAdvancedFilters?.addItemDecoration(advancedFiltersItemDecoration!!)
    }

    /**
     * Each call builds a new adapter and replaces the old one on the RecyclerView. The decoration
     * is added first, and the list is single-choice.
     */
    fun setAdvancedFilterAdapter(
        advancedFilterList: List<AdvancedFilterEnum>,
        propertySearchQueryModel: PropertySearchQueryModel?,
        isSelectionBold: Boolean,
        preferenceHandler: PreferenceHandler,
    ) {
        setRecyclerAdvancedFilterItemDecoration(preferenceHandler)
        advancedFilterAdapter =
            SelectionAdapter(
                AdvancedFilterEnum::class.java,
                context,
                R.layout.row_advanced_filter
            )
        advancedFilterAdapter?.setData(ArrayList(), advancedFilterList)
        advancedFilterAdapter?.setMultiSelection(false)
        advancedFilterAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                position: Int,
                itemModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val iv: ImageView =
                    holder.view.findViewById(R.id.property_type_iv)
                val layout =
                    holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                val checkBox: CheckBox =
                    holder.view.findViewById(R.id.property_type_cb)
                val model = itemModel.getModel() as AdvancedFilterEnum
                checkBox.text = model.getStringName(context)
                // A resId of -1 means the enum has no icon, so neither the image nor the unchecked
                // drawable id is set for that row.
                var resId = model.resId
                if (resId != -1) {
                    iv.setImageResource(resId)
                    itemModel.unCheckedDrawableId = resId
                }


                // Checked state is recomputed on every bind, purely from the query model. For
                // example, if advancedFilter equals the key of the third enum in the list, only
                // position 2 is checked. A null model leaves every row unchecked.
                if (propertySearchQueryModel?.advancedFilter == model.key) {
                    itemModel.isChecked = true
                } else {
                    itemModel.isChecked = false
                }
                layout.isChecked = itemModel.isChecked
                // A checked row records its position as the adapter's last selected position. It
                // turns bold only when isSelectionBold is true, and unchecked rows always get the
                // regular font.
                context?.let {
                    if (itemModel.isChecked) {
                        advancedFilterAdapter?.setLastSelectedPosition(position)
                        if (isSelectionBold) {
                            checkBox.typeface = empgBold
                        }
                    } else {
                        checkBox.typeface = empgReg
                    }
                }
                // The checked drawable id is always stored on the item model. It replaces the
                // visible icon only on the checked row, and only when the
                // is_property_type_checked_drawable_enabled flag is true.
                resId = model.checkedResId
                if (resId != -1) {
                    itemModel.checkedDrawableId = resId
                    if (itemModel.isChecked && resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) iv.setImageResource(
                        resId
                    )
                }
                // The click is handed to the adapter with this row's position instead of toggling
                // the layout here.
                layout.setOnClickListener {
                    advancedFilterAdapter?.clickAction(position)
                }
            }

            // Passes true when the adapter reports a selected item after the event and false
            // otherwise, along with the clicked position.
            override fun onItemSelected(position: Int) {
                onItemSelectedCallback?.invoke(
                    advancedFilterAdapter?.selectedItem != null,
                    position
                )
            }

        })
        // With a fixed size, the RecyclerView can skip re-measuring itself when the adapter's
        // contents change.
        recyclerAdvancedFilters?.setHasFixedSize(true)
        recyclerAdvancedFilters?.adapter = advancedFilterAdapter

    }
}
