/*
 * Hosts a single-choice list of completion statuses in a RecyclerView that is inflated from
 * filter_completion_layout when the view is constructed. setCompletionStatusAdapter must run
 * before the other public methods take effect, because they all go through completionStatusAdapter
 * with safe calls and do nothing while it is null. Each row's checked state comes from the
 * captured PropertySearchQueryModel rather than from the adapter's selection. Taps go to the
 * adapter's clickAction, and its onItemSelected either forces position 0 when nothing is left
 * selected or reports the position to onItemSelectedCallback.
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
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.MarginItemDecoration
import java.util.ArrayList

class CompletionStatusSelectionView : RelativeLayout {

    /**
     * Kotlin runs the property initializers before this constructor body, so the assignments made
     * in setUIForCompletionStatus are not reset to null afterwards.
     */
    constructor(context: Context) : super(context) {
        setUIForCompletionStatus()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForCompletionStatus()
    }

    /**
     * Loaded lazily on first use, which is the first bind of a row, and then reused for every
     * later row.
     */
    private val empgBold: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.empg_bold
        )
    }

    private val empgReg: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.empg_regular
        )
    }

    var completionStatusAdapter: SelectionAdapter<CompletionStatusEnum>? = null

    var completionStatusListItemDecoration: MarginItemDecoration? = null

    private var recyclerCompletionStatus: RecyclerView? = null

    /**
     * In right-to-left layouts the decoration gets 0 and the _4ssp dimension. Otherwise it gets
     * the bed/bath first-last margin and padding dimensions. The decoration is added once here, so
     * adapters set later reuse it instead of stacking duplicates.
     */
    private fun setUIForCompletionStatus() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_completion_layout, this, true)
        recyclerCompletionStatus = findViewById(R.id.recycler_completion_status)
        completionStatusListItemDecoration = if (resources.getBoolean(R.bool.is_right_to_left)) {
            MarginItemDecoration(
                0,
                resources.getDimension(R.dimen._4ssp).toInt()
            )
        } else {
            MarginItemDecoration(
                resources.getDimension(R.dimen.filter_fragment_first_last_bed_bath_item_margin)
                    .toInt(),
                resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt()
            )
        }
        recyclerCompletionStatus?.addItemDecoration(completionStatusListItemDecoration!!)
    }

    var onItemSelectedCallback: ((Boolean, Int) -> Unit)? = null

    fun clearCompletionStatus() {
        completionStatusAdapter?.deSelectAll()
    }

    /**
     * Sets the selected position directly and redraws every row, with no range check on position.
     */
    fun selectedPositionCompletion(position: Int) {
        completionStatusAdapter?.selectedItemPosition = position
        completionStatusAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the list with an empty ArrayList as the first setData argument. The full
     * notifyDataSetChanged makes the RecyclerView rebind every row.
     */
    fun setCompletionStatusData(completionStatusList: List<CompletionStatusEnum>) {
        completionStatusAdapter?.setData(ArrayList(), completionStatusList)
        completionStatusAdapter?.notifyDataSetChanged()
    }

    /**
     * Maps a status string to a row index through enum ordinals, so the list given to the adapter
     * must be in enum declaration order. For example, a string equal to READY.value selects index
     * READY.ordinal, while null or an unmatched string falls back to ALL.ordinal.
     */
    fun setSelectedCompletionStatus(completionStatus: String?) {
        completionStatusAdapter?.selectedItemPosition = when (completionStatus) {
            CompletionStatusEnum.OFF_PLAN.value -> CompletionStatusEnum.OFF_PLAN.ordinal
            CompletionStatusEnum.READY.value -> CompletionStatusEnum.READY.ordinal
            else -> CompletionStatusEnum.ALL.ordinal
        }
        completionStatusAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds a new adapter on each call and attaches it to the RecyclerView.
     * propertySearchQueryModel and isSelectionBold are captured by the bind callback, so later
     * changes to that model show up only when rows are rebound.
     */
    fun setCompletionStatusAdapter(
        completionStatusList: List<CompletionStatusEnum>,
        propertySearchQueryModel: PropertySearchQueryModel?,
        isSelectionBold: Boolean
    ) {
        completionStatusAdapter =
            SelectionAdapter(
                CompletionStatusEnum::class.java,
                context,
                R.layout.row_filter_frequency
            ).apply {
                setData(ArrayList(), completionStatusList)
                // Single selection keeps at most one status chosen at a time.
                setMultiSelection(false)
                setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                    override fun onBindViewHolder(
                        holder: SelectionAdapter.ViewHolder,
                        position: Int,
                        itemModel: SelectionAdapter.ItemSelectionModel<*>
                    ) {
                        val binding = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                        val itemText = itemModel.model as CompletionStatusEnum
                        binding.text = context.getString(itemText.displayText)
                        // Overwrites the adapter's checked flag on every bind with whether the
                        // item's value equals the query's completionStatus. When
                        // propertySearchQueryModel is null, the comparison is made against null.
                        itemModel.isChecked =
                            propertySearchQueryModel?.completionStatus == itemText.value
                        binding.isChecked = itemModel.isChecked
                        context?.let {
                            // Checked rows get the bold font only when isSelectionBold is true.
                            // Otherwise no typeface is assigned here for a checked row.
                            if (itemModel.isChecked) {
                                if (isSelectionBold) {
                                    binding.typeface = empgBold
                                }
                            } else {
                                binding.typeface = empgReg
                            }
                            // The click is routed back through the adapter so it can update
                            // selection and call onItemSelected.
                            binding.setOnClickListener {
                                completionStatusAdapter?.clickAction(position)
                            }
                        }
                    }

                    override fun onItemSelected(position: Int) {
                        // If a click leaves nothing selected, position 0 is clicked again so that
                        // some status always stays chosen. Only in the else branch is the callback
                        // invoked, and there its Boolean argument is always true.
                        if (completionStatusAdapter?.selectedItem == null) {
                            completionStatusAdapter?.clickAction(0)
                        } else {
                            onItemSelectedCallback?.invoke(
                                completionStatusAdapter?.selectedItem != null,
                                position
                            )
                        }
                    }
                })
            }

        recyclerCompletionStatus?.setHasFixedSize(true)
        recyclerCompletionStatus?.adapter = completionStatusAdapter
    }
}
