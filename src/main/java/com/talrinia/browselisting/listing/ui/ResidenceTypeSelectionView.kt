/*
 * Hosts a single-choice list of residence types, using a RecyclerView and a SelectionAdapter of
 * ResidenceTypeEnum inside an inflated layout. Construction inflates the layout and adds an item
 * decoration that depends on text direction. The adapter exists only after setResidenceTypeAdapter
 * runs; until then the clear, select and data methods do nothing because their calls are
 * null-safe. During binding, each row's checked state and font come from the search query's
 * residenceType, and row taps go back through the adapter's clickAction. Selections reach the
 * owner through onItemSelectedCallback.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.adapter.SelectionAdapter.ItemSelectionModel
import com.talrinia.common.adapter.SelectionAdapter.ViewHolder
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.MarginItemDecoration

class ResidenceTypeSelectionView : RelativeLayout{

    /**
     * Both fonts are resolved on first use and then reused for every bound row.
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
    private var recyclerResidenceType: RecyclerView? = null
    var residenceTypeAdapter: SelectionAdapter<ResidenceTypeEnum>? = null
    /**
     * Receives whether an item is selected, and its index, from the adapter's onItemSelected; the
     * fallback-to-first-item branch does not call it directly.
     */
    var onItemSelectedCallback: ((Boolean, Int) -> Unit)? = null
    private var residenceTypeListItemDecoration: MarginItemDecoration? = null

    constructor(context: Context) : super(context) {
        setUIForResidenceType()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForResidenceType()
    }

    /**
     * Both constructors call this, so the layout and decoration exist whether the view is built in
     * code or from XML.
     */
    private fun setUIForResidenceType() {
        val mInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated content directly to this view, so the findViewById call below
        // searches the new children.
        mInflater.inflate(R.layout.filter_residence_type_layout, this, true)
        this.recyclerResidenceType = findViewById(R.id.recycler_residence_type)
        // Spacing depends on the is_right_to_left boolean resource. Left-to-right uses the
        // first/last item margin and the item padding dimensions. Right-to-left passes 0 and the
        // _4ssp dimension.
        this.residenceTypeListItemDecoration =
            if (!this.resources.getBoolean(R.bool.is_right_to_left)) {
                MarginItemDecoration(
                    this.resources.getDimension(R.dimen.filter_fragment_first_last_bed_bath_item_margin).toInt(),
                    this.resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt()
                )
            } else {
                MarginItemDecoration(
                    0,
                    this.resources.getDimension(R.dimen._4ssp).toInt()
                )
            }
        // Both branches above assign the decoration, so the non-null assertion holds here.
        this.recyclerResidenceType?.addItemDecoration(this.residenceTypeListItemDecoration!!)
    }

    fun clearResidenceType() {
        this.residenceTypeAdapter?.deSelectAll()
    }

    /**
     * The position goes straight to the adapter, and the full refresh rebinds every row so the
     * check marks and fonts are redrawn.
     */
    fun selectedPositionResidenceType(position: Int) {
        this.residenceTypeAdapter?.setSelectedItemPosition(position)
        this.residenceTypeAdapter?.notifyDataSetChanged()
    }


    /**
     * Replaces the items on the existing adapter, passing an empty list first just as
     * setResidenceTypeAdapter does.
     */
    fun setResidenceTypeData(residenceTypeList: List<ResidenceTypeEnum>) {
        this.residenceTypeAdapter?.setData(ArrayList(), residenceTypeList)
        this.residenceTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Maps the stored value string to an adapter position by enum ordinal. FAMILY's value gives
     * FAMILY.ordinal, SINGLES' value gives SINGLES.ordinal, and null or any other string gives
     * ALL.ordinal. These positions match the rows only if the list was supplied in enum
     * declaration order.
     */
    fun setSelectedResidenceType(residenceType: String?) {
        residenceTypeAdapter?.setSelectedItemPosition(when (residenceType) {
            ResidenceTypeEnum.FAMILY.value -> {
                ResidenceTypeEnum.FAMILY.ordinal
            }
            ResidenceTypeEnum.SINGLES.value -> {
                ResidenceTypeEnum.SINGLES.ordinal
            }
            else -> {
                ResidenceTypeEnum.ALL.ordinal
            }
        })
        this.residenceTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * False uses GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    fun setViewVisibility(visibility: Boolean) {
        this.visibility = when (visibility) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }


    /**
     * Each call builds a fresh adapter, replacing any earlier one, and wires it into the
     * RecyclerView. The bind callback captures propertySearchQueryModel, so later changes to its
     * residenceType show up on the next rebind. isSelectionBold decides whether the checked row
     * gets the bold font.
     */
    fun setResidenceTypeAdapter(
        residenceTypeList: List<ResidenceTypeEnum>,
        propertySearchQueryModel: PropertySearchQueryModel?,
        isSelectionBold: Boolean
    ) {
        this.residenceTypeAdapter = SelectionAdapter(
            ResidenceTypeEnum::class.java, context, R.layout.row_filter_frequency
        )
        this.residenceTypeAdapter?.setData(ArrayList(), residenceTypeList)
        this.residenceTypeAdapter?.setMultiSelection(false)

        this.residenceTypeAdapter?.setOnAdapterCallBack(object :
            SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(holder: ViewHolder, mainPos: Int, itemModel: ItemSelectionModel<*>) {
                val tvRent = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                val resideType = itemModel.model as ResidenceTypeEnum
                val text = context.getString(resideType.displayText)
                tvRent.text = text
                // The checked state is recomputed from the query model on every bind. For example,
                // if residenceType equals SINGLES.value, only the SINGLES row comes out checked.
                itemModel.isChecked = propertySearchQueryModel?.residenceType == resideType.value
                tvRent.isChecked = itemModel.isChecked
                context?.let {
                    // A checked row switches to bold only when isSelectionBold is set, while an
                    // unchecked row always gets the regular font.
                    if (itemModel.isChecked) {
                        if (isSelectionBold) {
                            tvRent.typeface = empgBold
                        }
                    }else{
                        tvRent.typeface = empgReg
                    }
                    tvRent.setOnClickListener { residenceTypeAdapter?.clickAction(mainPos) }
                }
            }

            override fun onItemSelected(index: Int) {
                // Nothing selected: fall back to the first item
                if (residenceTypeAdapter?.selectedItem == null)
                    residenceTypeAdapter?.clickAction(0)
                else {
                    // The first argument repeats the null check just made, and index is the
                    // position the adapter reported.
                    onItemSelectedCallback?.invoke(residenceTypeAdapter?.selectedItem != null, index)
                }
            }

        })
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        this.recyclerResidenceType?.setHasFixedSize(true)
        this.recyclerResidenceType?.adapter = this.residenceTypeAdapter
    }


}
