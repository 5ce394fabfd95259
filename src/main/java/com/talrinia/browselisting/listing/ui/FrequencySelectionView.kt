/*
 * Shows a single-choice list of rent frequencies in a RecyclerView inflated from
 * filter_rent_frequency_layout. The constructor prepares a direction-dependent margin decoration,
 * and intializeFrequencyAdapter attaches that decoration, builds the adapter from KeyValueModel
 * items and scrolls to the selected row. selectedFrequency later replaces the data and selection
 * on the existing adapter. Row taps go through the adapter's clickAction, and its onItemSelected
 * notifies onItemSelectedCallback without passing a position.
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
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.util.MarginItemDecoration
import com.talrinia.common.util.StringUtils

class FrequencySelectionView : RelativeLayout {

    constructor(context: Context) : super(context) {
        setUIForFrequencyStatus()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForFrequencyStatus()
    }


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

    var frequencySelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var frequencyItemDecoration: MarginItemDecoration? = null
    private var recyclerFrequency: RecyclerView? = null
    var onItemSelectedCallback: (() -> Unit)? = null

    /**
     * Only creates the decoration and does not add it. intializeFrequencyAdapter adds it the first
     * time, while frequencySelectionAdapter is still null.
     */
    private fun setUIForFrequencyStatus() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_rent_frequency_layout, this, true)
        recyclerFrequency = findViewById(R.id.recycler_frequency)
        // Right-to-left layouts use 0 and _4ssp, and left-to-right layouts use the rental
        // first-last margin and the bed/bath padding dimensions.
        frequencyItemDecoration = if (resources.getBoolean(R.bool.is_right_to_left)) {
            MarginItemDecoration(0, resources.getDimension(R.dimen._4ssp).toInt())
        } else {
            MarginItemDecoration(
                resources.getDimension(R.dimen.filter_fragment_first_last_rental_item_margin)
                    .toInt(),
                resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt()
            )
        }

    }

    /**
     * The unchecked cast is needed because generic type arguments are erased. An instance of
     * KeyValueModel<Any> is created only to get its runtime class.
     */
    @Suppress("UNCHECKED_CAST")
    fun intializeFrequencyAdapter(
        isSelectionBold: Boolean, selectpos: Int, frequencyList: List<KeyValueModel<*>>
    ) {
        recyclerFrequency?.let {
            // The null check keeps repeated calls from adding the same decoration more than once,
            // while the adapter itself is still rebuilt each time.
            if (frequencySelectionAdapter == null)
                it.addItemDecoration(frequencyItemDecoration!!)
            frequencySelectionAdapter = SelectionAdapter(
                KeyValueModel<Any>()::class.java as Class<KeyValueModel<*>>,
                context,
                R.layout.row_filter_frequency
            ).apply {
                // Passes selectpos as the initial selection, with "id" as the third argument.
                setData(selectpos, frequencyList, "id")
                setMultiSelection(false)
                setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                    override fun onBindViewHolder(
                        holder: SelectionAdapter.ViewHolder,
                        position: Int,
                        itemModel: SelectionAdapter.ItemSelectionModel<*>
                    ) {
                        val binding = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                        binding.isChecked = itemModel.isChecked
                        val itemText = itemModel.model as KeyValueModel<*>
                        // The item's value is cast to Int and passed to
                        // StringUtils.getStringFromId as the label's resource id. A value that is
                        // not an Int throws ClassCastException here.
                        binding.text = StringUtils.getStringFromId(context, itemText.value as Int)
                        binding.setOnClickListener {
                            frequencySelectionAdapter?.clickAction(position)
                        }
                        context?.let {
                            // Checked rows become bold only when isSelectionBold is true, and
                            // unchecked rows always get the regular font.
                            if (itemModel.isChecked) {
                                if (isSelectionBold) {
                                    binding.typeface = empgBold
                                }
                            } else {
                                binding.typeface = empgReg
                            }
                        }
                    }

                    override fun onItemSelected(position: Int) {
                        onItemSelectedCallback?.invoke()
                    }
                })

            }
            it.setHasFixedSize(true)
            it.adapter = frequencySelectionAdapter
            // Brings the selected row into view. This is done after the adapter is attached so the
            // position refers to the new data.
            it.scrollToPosition(frequencySelectionAdapter!!.selectedItemPosition)
        }
    }

    /**
     * Reuses the existing adapter without scrolling, and does nothing if intializeFrequencyAdapter
     * has not been called yet.
     */
    fun selectedFrequency(selectpos: Int, frequencyList: List<KeyValueModel<*>>) {
        frequencySelectionAdapter?.setData(selectpos, frequencyList, "id")
        frequencySelectionAdapter?.notifyDataSetChanged()
    }
}
