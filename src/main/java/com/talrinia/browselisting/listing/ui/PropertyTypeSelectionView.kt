/*
 * A compound view that inflates a filter layout holding a residential/commercial radio group and a
 * horizontal list of property types, and runs the list through a single-selection
 * SelectionAdapter. Callers set the public callbacks, then call initPropertyTypeRadioWidget to
 * wire tab changes and preselect a tab from the search query model, and setPropTypeAdapter to
 * build and attach the adapter. propertyTypeAdapter is shared state: it stays null until
 * setPropTypeAdapter runs, so clearPropertyTypeSelection and setPropertyTypeData do nothing before
 * then. Tab checks made by the user, by showPropertyTypesParent, or by
 * updateUiWithSearchQueryModel all go through the same radio group listener and its callbacks.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MultiLangMarginItemDecoration
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase

class PropertyTypeSelectionView : RelativeLayout {

    /**
     * Assigned once during construction from the inflated layout.
     */
    private var recyclerPropertyType: RecyclerView? = null

    /**
     * Both fonts load on first use, not at construction. Tab buttons and list rows share them to
     * style selected and unselected entries.
     */
    internal val empgBold: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.empg_bold) }
    internal val empgReg: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.empg_regular) }
    /**
     * Null until setPropTypeAdapter runs, and replaced by a new adapter on each call.
     */
    internal var propertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    /**
     * The four callbacks fire only after their owner wires them: the tab callbacks from the
     * listener set in initPropertyTypeRadioWidget, and onItemSelectedCallBack from the adapter
     * built in setPropTypeAdapter.
     */
    var onTabChangeCallBack: (() -> Unit)? = null
    var onItemSelectedCallBack: ((itemModel: PropertyTypeInfo?) -> Unit)? = null
    var residentialCallBack: ((rb: RadioButton) -> Unit)? = null
    var commercialCallBack: ((rb: RadioButton) -> Unit)? = null
    var tabRadioGroup: RadioGroup? = null

    constructor(context: Context) : super(context) {
        setUIForPropertyTypes()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForPropertyTypes()
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this RelativeLayout,
     * so the findViewById lookups below must come after the inflate.
     */
    private fun setUIForPropertyTypes() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_property_type_layout, this, true)
        recyclerPropertyType = findViewById(R.id.recycler_property_type)
        tabRadioGroup = findViewById(R.id.property_type_rg_view)
    }

    fun clearPropertyTypeSelection() {
        propertyTypeAdapter?.deSelectAll()
    }

    /**
     * The listener is registered before the check calls below, so preselecting a tab already fires
     * the tab callbacks. If the model is null or its parent id matches neither enum id, no tab is
     * checked.
     */
    fun initPropertyTypeRadioWidget(isSelectionBold: Boolean, model: PropertySearchQueryModel?) {

        val residentialRadioButton: RadioButton? =
            tabRadioGroup?.findViewById(R.id.residential_rb)
        val commercialRadioButton: RadioButton? = tabRadioGroup?.findViewById(R.id.commercial_rb)

        tabRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            val checkedListingType = group.findViewById<RadioButton>(checkedId)

            // Only a button that is now checked styles the fonts and fires its tab-specific
            // callback.
            if (checkedListingType.isChecked) {
                when (checkedId) {

                    R.id.residential_rb -> {
                        if (isSelectionBold) {
                            residentialRadioButton?.typeface = empgBold
                            commercialRadioButton?.typeface = empgReg
                        }
                        residentialCallBack?.invoke(checkedListingType)
                    }

                    R.id.commercial_rb -> {
                        if (isSelectionBold) {
                            residentialRadioButton?.typeface = empgReg
                            commercialRadioButton?.typeface = empgBold
                        }
                        commercialCallBack?.invoke(checkedListingType)
                    }
                }
            }
            // Runs on every checked-change event, after any tab-specific callback.
            onTabChangeCallBack?.invoke()
        }
        if (model?.getTypeParentId() == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            tabRadioGroup?.check(R.id.residential_rb)
        } else if (model?.getTypeParentId() == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
            tabRadioGroup?.check(R.id.commercial_rb)
        }
    }

    /**
     * Right-to-left layouts use a different first/last item margin. Each call adds one more
     * decoration to the list.
     */
    fun setItemDecorationForPropertyTypes(preferenceHandler: PreferenceHandler) {
        val mItemDecoration = if (!resources.getBoolean(R.bool.is_right_to_left)) {
            MultiLangMarginItemDecoration(
                (resources.getDimension(R.dimen.filter_fragment_first_last_list_item_margin)).toInt(),
                (resources.getDimension(R.dimen._3ssp)).toInt(), preferenceHandler
            )
        } else {
            MultiLangMarginItemDecoration(
                (resources.getDimension(
                    R.dimen.filter_fragment_first_last_list_item_margin_RTL
                )).toInt(),
                (resources.getDimension(R.dimen._3ssp)).toInt(), preferenceHandler
            )
        }
        recyclerPropertyType?.addItemDecoration(mItemDecoration)
    }

    fun setPropTypeAdapter(
        list: List<PropertyTypeInfo>?,
        isSelectionBold: Boolean,
        preferenceHandler: PreferenceHandler,
        propertyTypeDrawableUtils: PropertyTypeDrawableUtilsBase,
        model: PropertySearchQueryModel?
    ) {
        // A fresh adapter is built on every call, bound to the row_property_type layout.
        propertyTypeAdapter =
            SelectionAdapter(PropertyTypeInfo::class.java, context, R.layout.row_property_type)
        // The select-all flag sets the fallback selection. With no property type in the model:
        // flag true gives typeId 0, which row binding shows with the select-all string; flag false
        // gives -1.
        val selectAll =
            context?.resources?.getBoolean(R.bool.filter_property_type_select_all) ?: false
        propertyTypeAdapter?.setInitialPosition(if (selectAll) 0 else -1)

        val propertyType = model?.getPropertyType()

        val typeId = if (propertyType == null) {
            if (selectAll) 0 else -1
        } else {
            propertyType.typeId
        }
        // Hands the adapter the selected id and the name of the PropertyTypeInfo field that id
        // refers to.
        propertyTypeAdapter?.setData(typeId, list, "typeId")

        propertyTypeAdapter?.setMultiSelection(false)
        propertyTypeAdapter?.setOnAdapterCallBack(object :
            SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                position: Int,
                itemModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                var propertyTypeImageView =
                    holder.view.findViewById<ImageView>(R.id.property_type_iv)
                var propertyTypeLayout =
                    holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                var propertyTypeCheckbox =
                    holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                val propTypeInfo = itemModel.getModel() as PropertyTypeInfo
                var currentLangCode = Configuration.getLanguageEnum(preferenceHandler)
                // A config flag chooses between the filter title and the plain title. Either way,
                // typeId 0 is then replaced by the select-all string.
                var title: String? =
                    if (context.resources.getBoolean(R.bool.should_use_filters_property_type)) {
                        propTypeInfo.getFiltersTitle(currentLangCode)
                    } else {
                        propTypeInfo.getTitle(currentLangCode)
                    }
                val id = propTypeInfo.typeId
                if (id == 0) {
                    title = context?.resources?.getString(R.string.property_type_select_all)
                }

                propertyTypeCheckbox.text = title

                val typeId = (itemModel.getModel() as PropertyTypeInfo).typeId
                // A drawable id of -1 means there is no drawable, so the image and the unchecked
                // drawable are left unset.
                val drawableId: Int = propertyTypeDrawableUtils.getDrawableResource(typeId)
                if (drawableId != -1) {
                    propertyTypeImageView.setImageResource(drawableId)
                    itemModel.setUnCheckedDrawableId(drawableId)
                }
                propertyTypeLayout.setChecked(itemModel.isChecked())

                // A checked row records its bound position as the last selected one. It is made
                // bold only when isSelectionBold is true, while an unchecked row is always set to
                // regular.
                context?.run {
                    if (itemModel.isChecked()) {
                        propertyTypeAdapter?.setLastSelectedPosition(position)
                        if (isSelectionBold) {
                            propertyTypeCheckbox.typeface = empgBold
                        }
                    } else {
                        propertyTypeCheckbox.typeface = empgReg
                    }
                }

                val checkedTypeId = (itemModel.getModel() as PropertyTypeInfo).typeId
                // The checked drawable is stored on the item even when the item is unchecked. It
                // is shown only when the item is checked and the checked-drawable config flag is
                // on.
                val checkedDrawableId: Int =
                    propertyTypeDrawableUtils.getCheckedDrawableResource(checkedTypeId)
                if (checkedDrawableId != -1) {
                    itemModel.setCheckedDrawableId(checkedDrawableId)
                    if (itemModel.isChecked() && resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) {
                        propertyTypeImageView.setImageResource(checkedDrawableId)
                    }
                }
                // The click listener captures the position as it was at bind time.
                propertyTypeLayout.setOnClickListener {
                    propertyTypeAdapter?.clickAction(position)
                }


            }


            override fun onItemSelected(position: Int) {
                // Forwards the adapter's current selection, or null if getSelectedItem returns
                // null.
                onItemSelectedCallBack?.invoke(propertyTypeAdapter?.getSelectedItem() as PropertyTypeInfo?)
            }
        })

        recyclerPropertyType?.setHasFixedSize(true)
        recyclerPropertyType?.adapter = propertyTypeAdapter
        // Scrolling is posted with a 100 ms delay so the list has laid out and the visible
        // positions are known.
        val selectedItem = propertyTypeAdapter?.getSelectedItemPosition()
        selectedItem?.let {
            if (it != SelectionAdapter.INITIAL_POSITION) {
                recyclerPropertyType?.postDelayed({
                    val firstVisiblePosition =
                        (recyclerPropertyType?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisiblePosition =
                        (recyclerPropertyType?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // Scroll one step past the selection, towards the side it lies on
                    val mid = (firstVisiblePosition + lastVisiblePosition) / 2
                    // Example: with rows 0 to 6 visible, mid is (0+6)/2 = 3. Selection 5 scrolls
                    // to 6, selection 1 scrolls to 0, and selection 3 does not scroll.
                    if (it > mid) {
                        recyclerPropertyType?.smoothScrollToPosition(it + 1)
                    } else if (it < mid) {
                        recyclerPropertyType?.smoothScrollToPosition(it - 1)
                    }
                }, 100)

            }
        }
    }

    /**
     * Resets the selection and list, then rebinds every row. Does nothing before
     * setPropTypeAdapter has run.
     */
    fun setPropertyTypeData(selectedPropTypeId: Int, list: List<PropertyTypeInfo>?) {
        propertyTypeAdapter?.setData(selectedPropTypeId, list, "typeId")
        propertyTypeAdapter?.notifyDataSetChanged()
    }

    fun showPropertyTypesParent(visible: Boolean) {
        // GONE removes the tabs from layout entirely. When the tabs are shown, the current check
        // is left unchanged.
        tabRadioGroup?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            // Hiding the tabs forces residential, which goes through the radio group listener if
            // one is set.
            val rbResidential = tabRadioGroup?.findViewById<RadioButton>(R.id.residential_rb)
            rbResidential?.isChecked = true
        }
    }

    /**
     * When the model's parent id matches the tab already checked and the model has a property
     * type, the list is refreshed in place with that parent's types. Otherwise the matching tab is
     * checked, and the listener reacts. A model whose parent id matches neither type changes
     * nothing.
     */
    fun updateUiWithSearchQueryModel(
        model: PropertySearchQueryModel?,
        propertyTypeManager: PropertyTypeManager
    ) {
        if (model?.getTypeParentId() == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            if (tabRadioGroup?.checkedRadioButtonId == R.id.residential_rb && model.getPropertyType() != null) {
                val selectedPropertyTypeId = model.getPropertyType()?.typeId
                    ?: if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
                setPropertyTypeData(
                    selectedPropertyTypeId,
                    propertyTypeManager.getPropertyTypeByParentId(model.getPropertyType().parentId)
                )
            } else {
                // RadioGroup.check does not notify when the id is already checked. So if
                // residential is already checked but the model has no property type, no callback
                // fires here.
                setTabRadioGroup(R.id.residential_rb)
            }
        } else if (model?.getTypeParentId() == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
            if (tabRadioGroup?.checkedRadioButtonId == R.id.commercial_rb && model.getPropertyType() != null) {
                val selectedPropertyTypeId = model.getPropertyType()?.typeId
                    ?: if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
                setPropertyTypeData(
                    selectedPropertyTypeId,
                    propertyTypeManager.getPropertyTypeByParentId(model.getPropertyType().parentId)
                )
            } else {
                setTabRadioGroup(R.id.commercial_rb)
            }
        }
    }

    /**
     * The radio group listener fires only when this changes the checked id.
     */
    fun setTabRadioGroup(id: Int) {
        tabRadioGroup?.check(id)
    }
}
