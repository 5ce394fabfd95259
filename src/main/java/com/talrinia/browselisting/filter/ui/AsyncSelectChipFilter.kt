/*
 * Shows a filter as a horizontal row of checkbox chips and writes the choices back into the search
 * query. The constructor sets up a SelectionAdapter and its callback. After async inflation,
 * onInflated sets the heading, attaches the RecyclerView and loads the adapter with dataList and
 * the subclass's getCheckedIds. Tapping a chip toggles it in the adapter, then passes the shared
 * searchQueryModel to onFilterUpdated. The adapter's selection callback can restore a default chip
 * and then asks the subclass to update the query.
 */
package com.talrinia.browselisting.filter.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.MarginItemDecoration

abstract class AsyncSelectChipFilter<T>(
        context: Context,
        parent: ViewGroup,
        searchQueryModel: PropertySearchQueryModel?,
        onFilterUpdated: (filterSearchQueryModel: PropertySearchQueryModel) -> Unit,
        modelClass: Class<T>,
        dataList: List<T>,
        canTriggerEvent: Boolean = false
) : AsyncFilter(
        context = context,
        layoutResId = R.layout.filter_with_chips_recycler,
        container = parent,
        searchQueryModel = searchQueryModel,
        onFilterUpdated = onFilterUpdated
) {

    private var rvSelection: RecyclerView? = null
    protected val selectionAdapter: SelectionAdapter<T>

    var dataList: List<T>
    /**
     * -1 means there is no default chip. A subclass sets an index that is reselected whenever the
     * selection becomes empty.
     */
    protected open var defaultSelectionPosition: Int = -1

    abstract val filterNameRes: Int

    private val marginItemDecoration: MarginItemDecoration

    init {
        this.dataList = dataList

        marginItemDecoration = MarginItemDecoration(0, context.resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt())

        selectionAdapter = SelectionAdapter(modelClass, context, R.layout.row_filter_frequency)
        // Multiple chips can be selected only when canTriggerEvent is true.
        selectionAdapter.setMultiSelection(canTriggerEvent)
        selectionAdapter.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, actualPos: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                val itemView = holder.itemView
                itemView.findViewById<CheckBox>(R.id.frequency_cb).apply {
                    isChecked = itemModel.isChecked
                    text = getChipText(itemModel.model as T)

                    // A bold font marks checked chips, and a regular font marks unchecked ones.
                    typeface = ResourcesCompat.getFont(context, if (itemModel.isChecked) R.font.empg_bold else R.font.empg_regular)
                    setOnClickListener {
                        selectionAdapter.clickAction(actualPos)
                        // onFilterUpdated is skipped when no searchQueryModel was given. Otherwise
                        // it receives the same instance the subclass updates.
                        searchQueryModel?.let { onFilterUpdated.invoke(it) }
                    }
                }
            }

            override fun onItemSelected(position: Int) {
                // Clearing the last chip reselects the default one silently. For example, with a
                // default of 0 and every chip cleared, chip 0 becomes checked again.
                if (defaultSelectionPosition != -1 && selectionAdapter.selectedItems.isEmpty()) {
                    selectionAdapter.silentClickAction(defaultSelectionPosition)
                }
                updateSearchQueryModel()
            }
        })
    }

    protected abstract fun updateSearchQueryModel()

    protected abstract fun getChipText(item : T) : String

    protected abstract fun getCheckedIds() : List<Int>

    override fun onInflated(view: View) {
        view.findViewById<TextView>(R.id.tv_filter_heading)?.let { tvHeading ->
            tvHeading.text = tvHeading.context.getString(filterNameRes)
        }
        rvSelection = view.findViewById<RecyclerView>(R.id.recycler_filter_chips)?.apply {
			addItemDecoration(marginItemDecoration)
			// The layout manager is built with the filter's context rather than the
			// RecyclerView's.
			layoutManager = LinearLayoutManager(this@AsyncSelectChipFilter.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Checked ids are read from the subclass only at inflation time, so the initial checks
        // match the query as it stands then.
        selectionAdapter.setData(getCheckedIds(), dataList)
        rvSelection?.adapter = selectionAdapter
    }
}
