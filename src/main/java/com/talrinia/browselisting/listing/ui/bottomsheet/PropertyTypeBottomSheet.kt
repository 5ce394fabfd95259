/*
 * Presents a bottom sheet where the user picks a parent property category (residential or
 * commercial) from a radio group and then one sub-type from a horizontal list. The chosen sub-type
 * and parent id start from the fragment arguments in onCreate, are changed by the radio group and
 * list listeners, and are posted back through the parent fragment manager when Apply is pressed.
 * onViewCreated wires the views in initUI and then calls loadData, which checks the matching radio
 * button and so triggers the first sub-type load. Two radio layouts are supported, selected by the
 * view model's quick-filters flag, each with its own button ids.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.PropertyTypeBottomSheetCallback
import com.talrinia.browselisting.listing.viewmodel.PropertyTypeBottomSheetViewModel
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MultiLangMarginItemDecoration

open class PropertyTypeBottomSheet : BaseBottomSheetFragment<PropertyTypeBottomSheetViewModel, ViewDataBinding>() {

    /**
     * Parent category id of the current choice; 0 until arguments or a radio selection set it, and
     * sent back with the result.
     */
    protected var mSelectedPropertyTypeParentId = 0
    /**
     * Sub-type currently chosen; null means no sub-type, and Apply also nulls it when its parent
     * differs from the current parent id.
     */
    protected var mSelectedPropertyType: PropertyTypeInfo? = null
    protected var mSubCategoryAdapter: SelectionAdapter<PropertyTypeInfo>? = null

    protected var recyclerViewSubCategories: RecyclerView? = null
    protected var tvApply: TextView? = null
    protected var tvReset: TextView? = null
    protected var ibClose: ImageButton? = null
    protected var rgPropertyType: RadioGroup? = null
    private var commercialRadioButton: RadioButton? = null
    private var residentialRadioButton: RadioButton? = null
    protected var propertyTypeSelectionInterface: PropertyTypeSelectionInterface? = null
    /**
     * Loaded lazily because requireContext only works once the fragment is attached, so first use
     * must come after binding starts.
     */
    private val empgBold: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.empg_bold)
    }
    private val empgReg: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.empg_regular)
    }
    private var propertyTypeBottomSheetCallback: PropertyTypeBottomSheetCallback? = null

    private fun initUI() {

        tvApply = view?.findViewById(R.id.tv_apply)
        // Apply keeps the chosen sub-type only when it belongs to the selected parent; e.g. a
        // commercial sub-type left over after switching to residential is sent as null, while the
        // parent id is always sent.
        tvApply?.setOnClickListener {
            val bundle = Bundle().apply {

                var findInTheList = false
                mSelectedPropertyType?.let {
                    if (it.parentId != null && it.parentId == mSelectedPropertyTypeParentId) {
                        findInTheList = true
                    }
                }

                if (!findInTheList) {
                    mSelectedPropertyType = null
                }

                putParcelable(
                    RESULT_PROPERTY_TYPE_INFO,
                    mSelectedPropertyType
                )
                putInt(
                    RESULT_PROPERTY_TYPE_PARENT_ID,
                    mSelectedPropertyTypeParentId
                )
            }

            // The bundle is published under RESULT_PROPERTY_TYPE_INFO, which is also the key of
            // the parcelable inside it, so listeners register for that key.
            parentFragmentManager.setFragmentResult(
                RESULT_PROPERTY_TYPE_INFO,
                bundle
            )
            dismiss()
        }

        tvReset = view?.findViewById(R.id.tv_reset)
        // Reset hides itself first; it is shown again only when a later selection or bind marks an
        // item checked.
        tvReset?.setOnClickListener {
            tvReset?.visibility = View.INVISIBLE
            resetValues()
            propertyTypeBottomSheetCallback?.onResetBtnClicked()
        }

        ibClose = view?.findViewById(R.id.ib_close)
        ibClose?.setOnClickListener { dismiss() }
        // Parent setup must run before initSubCategoriesUI and loadData, since both rely on
        // rgPropertyType and the radio button fields it assigns.
        if (viewModel.isQuickFiltersEnabled()) {
            initNewParentCategoryUI()
        } else {
            initParentCategoryUI()
        }
        initSubCategoriesUI()
        // For daily rental the parent choice is hidden, but the group still exists, so loadData
        // and the id lookups keep using it.
        if (viewModel.isDailyRentalOptionSelected) {
            rgPropertyType?.visibility = View.GONE
        }
    }

    /*
    * Manage state of selecting commercial property
    * */
    private fun selectCommercialState() {
        commercialRadioButton?.setTextAppearance(R.style.toggle_selected_state)
        residentialRadioButton?.setTextAppearance(R.style.toggle_unselected_state)
    }

    /*
    * Manage state of selecting Residential property
    * */
    private fun selectResidentialState() {
        commercialRadioButton?.setTextAppearance(R.style.toggle_unselected_state)
        residentialRadioButton?.setTextAppearance(R.style.toggle_selected_state)
    }

    /**
     * Uses INVISIBLE rather than GONE so the header layout keeps its space when the button is
     * hidden.
     */
    private fun toggleResetBtn(mustShow: Boolean) {

        if (tvReset == null) return

        tvReset?.visibility = if (mustShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Default is 0 or -1 by the select-all resource. With a sub-type given, the result is its
     * typeId when parentId is 1, else the parentId; when the radio group exists, that is replaced
     * by typeId if the parent is residential or commercial, otherwise by parentId.
     */
    protected fun getCheckedPropertyTypeId(propertyTypeInfo: PropertyTypeInfo?): Int {

        var id = if (resources.getBoolean(R.bool.filter_property_type_select_all))
            0
        else
            -1

        propertyTypeInfo?.let {
            id = if (it.parentId == 1) it.typeId else it.parentId

            rgPropertyType?.let { _ ->
                id = if (it.parentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(context) ||
                    it.parentId == PropertyTypeEnum.COMMERCIAL.getTypeId(context)
                ) {
                    it.typeId

                } else {
                    it.parentId
                }
            }
        }

        return id
    }

    /*
    * This is to display the sub-categories related to selected category
    * */
    protected fun getSubCategoriesData(typeId: Int) {
        // When excludedIds() returns null, as the base version does, no query runs and the list is
        // left unchanged, so subclasses must return at least an empty list to get sub-types.
        val excludedIds = excludedIds()
        val childList =
            excludedIds?.let { exclIds ->
                viewModel.getPropertyTypesByParentIdWithExcludedId(
                    typeId,
                    exclIds
                )
            }

        if (!childList.isNullOrEmpty()) {

            recyclerViewSubCategories?.visibility = View.VISIBLE

            // The value handed to the adapter is the selected sub-type's typeId, or 0/-1 per the
            // select-all resource when nothing is selected.
            var checkChild = if (resources.getBoolean(R.bool.filter_property_type_select_all))
                0
            else
                -1

            mSelectedPropertyType?.let {
                checkChild = it.typeId!!
            }
            mSubCategoryAdapter?.setData(
                checkChild,
                childList,
                "typeId"
            )

            // The adapter is reattached after every data change, then the list scrolls so the
            // adapter's selected row is visible.
            recyclerViewSubCategories?.adapter = mSubCategoryAdapter

            mSubCategoryAdapter?.let {
                val index = it.getSelectedItemPosition()
                recyclerViewSubCategories?.scrollToPosition(index)
            }
        }
    }

    protected open fun initNewParentCategoryUI() {
        residentialRadioButton = view?.findViewById(R.id.rb_first)
        commercialRadioButton = view?.findViewById(R.id.rb_second)
        residentialRadioButton?.text = getString(R.string.STR_RESIDENTIAL)
        commercialRadioButton?.text = getString(R.string.STR_COMMERCIAL)
        rgPropertyType = view?.findViewById(R.id.property_type_rg_view)
        // In this layout switching parent keeps mSelectedPropertyType, so a preselected sub-type
        // from the arguments stays checked after the first load; Apply later drops it if its
        // parent no longer matches.
        rgPropertyType?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_first -> {
                    selectResidentialState()
                    mSelectedPropertyTypeParentId =
                        PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
                    getSubCategoriesData(mSelectedPropertyTypeParentId)
                }
                R.id.rb_second -> {
                    selectCommercialState()
                    mSelectedPropertyTypeParentId =
                        PropertyTypeEnum.COMMERCIAL.getTypeId(context)
                    getSubCategoriesData(mSelectedPropertyTypeParentId)
                }
            }
        }
    }

    protected open fun initParentCategoryUI() {
        rgPropertyType = view?.findViewById(R.id.property_type_rg_view)
        // Unlike the quick-filters layout, switching parent here clears the chosen sub-type, so
        // the reloaded list shows the default selection.
        rgPropertyType?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {

                R.id.residential_rb -> {
                    mSelectedPropertyTypeParentId =
                        PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
                    mSelectedPropertyType = null
                    getSubCategoriesData(mSelectedPropertyTypeParentId)
                }
                R.id.commercial_rb -> {
                    mSelectedPropertyTypeParentId =
                        PropertyTypeEnum.COMMERCIAL.getTypeId(context)
                    mSelectedPropertyType = null
                    getSubCategoriesData(mSelectedPropertyTypeParentId)
                }
            }
        }
    }

    /*
    * Sets up the sub-category list and its selection adapter
    * */
    protected open fun initSubCategoriesUI() {

        recyclerViewSubCategories = view?.findViewById(R.id.recycler_view_subcategories)
        recyclerViewSubCategories?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(getCustomItemDecoration())
            mSubCategoryAdapter = SelectionAdapter(
                PropertyTypeInfo::class.java,
                requireContext(),
                R.layout.row_property_type
            )
            // The adapter's starting position follows the same select-all resource as the other
            // defaults: 0 when enabled, -1 otherwise.
            mSubCategoryAdapter?.setInitialPosition(
                if (requireContext().resources.getBoolean(R.bool.filter_property_type_select_all))
                    0
                else
                    -1
            )
            mSubCategoryAdapter?.setMultiSelection(false)
            mSubCategoryAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                // Row binding is delegated to onCategoryBindViewHolder so subclasses that override
                // the bind logic still get the same adapter instance.
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder,
                    position: Int,
                    itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    mSubCategoryAdapter?.let {
                        this@PropertyTypeBottomSheet.onCategoryBindViewHolder(
                            it,
                            holder,
                            itemSelectionModel,
                            position
                        )
                    }
                }

                // State is updated from the adapter first, then Reset is shown when at least one
                // item is selected and hidden when none are.
                override fun onItemSelected(position: Int) {
                    onSubCategoryItemSelected()

                    mSubCategoryAdapter?.getSelectedItems()?.let { mToggleResetBtn ->
                        toggleResetBtn(mToggleResetBtn.size > 0)
                    }
                }
            })
        }
    }

    /**
     * Resolves the parent id to restore, then checks the matching radio button; that check fires
     * the group listener, which loads the sub-types. If the id matches neither category, nothing
     * is checked and the list stays empty.
     */
    protected open fun loadData() {
        val id = getParentTypeId(
            mSelectedPropertyTypeParentId,
            mSelectedPropertyType
        )

        if (rgPropertyType == null) return

        if (id == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            if (viewModel.isQuickFiltersEnabled()) {
                // performClick on a radio button checks it, which runs the group's listener; the
                // text styles are then set directly as well.
                residentialRadioButton?.performClick()
                selectResidentialState()
            } else {
                rgPropertyType?.check(R.id.residential_rb)
            }
        } else if (id == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
            if (viewModel.isQuickFiltersEnabled()) {
                commercialRadioButton?.performClick()
                selectCommercialState()
            } else {
                rgPropertyType?.check(R.id.commercial_rb)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements PropertyTypeSelectionInterface is stored; any other host
        // leaves the field null.
        if (context is PropertyTypeSelectionInterface) {
            propertyTypeSelectionInterface = context
        }
    }

    protected fun onCategoryBindViewHolder(
        adapter: SelectionAdapter<PropertyTypeInfo>,
        holder: SelectionAdapter.ViewHolder,
        itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>,
        position: Int,
    ) {
        val cbPropertyType: CheckableLinearLayout = holder.view.findViewById(R.id.property_type_layout)
        val tvPropertyType = holder.view.findViewById<CheckBox>(R.id.property_type_cb)
        val propertyTypeInfo = itemSelectionModel.getModel() as PropertyTypeInfo
        // The resource flag picks between the filters title and the regular title, both in the
        // language read from the preference handler.
        if (resources.getBoolean(R.bool.should_use_filters_property_type)) {
            tvPropertyType.text =
                propertyTypeInfo.getFiltersTitle(
                    Configuration.getLanguageEnum(viewModel.preferenceHandler)
                )
        } else {
            tvPropertyType.text = propertyTypeInfo.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
        }
        tvPropertyType.isChecked = itemSelectionModel.isChecked
        holder.view.findViewById<ImageView>(R.id.property_type_iv)?.also { ivPropertyType ->
            var drawableRes =
                viewModel.getPropertyTypeDrawableUtils()
                    .getDrawableResource((itemSelectionModel.getModel() as PropertyTypeInfo).typeId)
            // A value of -1 from the drawable helper means no icon, in which case the row keeps
            // whatever image the layout provides.
            if (drawableRes != -1) {
                ivPropertyType.setImageResource(drawableRes)
                itemSelectionModel.setUnCheckedDrawableId(drawableRes)
            }

            drawableRes =
                viewModel.getPropertyTypeDrawableUtils()
                    .getCheckedDrawableResource((itemSelectionModel.getModel() as PropertyTypeInfo).typeId)
            if (drawableRes != -1) {
                itemSelectionModel.setCheckedDrawableId(drawableRes)
                // The checked icon is shown only when the row is checked and the checked-drawable
                // resource is enabled, and such a row also reveals Reset.
                if (itemSelectionModel.isChecked &&
                    resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)
                ) {
                    toggleResetBtn(true)
                    ivPropertyType.setImageResource(drawableRes)
                }
            }
        }

        cbPropertyType.isChecked = itemSelectionModel.isChecked
        // In quick-filters mode the checked row is shown bold and all others regular; the typeface
        // is set on every bind because rows are recycled.
        if (viewModel.isQuickFiltersEnabled()) {
            if (itemSelectionModel.isChecked) {
                tvPropertyType.typeface = empgBold
            } else {
                tvPropertyType.typeface = empgReg
            }
        }

        // Clicks on the whole row go to the adapter's clickAction, which handles selection and
        // then calls onItemSelected.
        cbPropertyType.setOnClickListener { adapter.clickAction(position) }
    }

    /*
    * Decorate view
    * */
    protected open fun getCustomItemDecoration(): MultiLangMarginItemDecoration {

        return MultiLangMarginItemDecoration(
            resources.getDimension(R.dimen.quick_filter_bottom_sheet_margin).toInt(),
            resources.getDimension(R.dimen._3ssp).toInt(),
            viewModel.preferenceHandler
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read before any view exists; a missing parent id reads as 0, which
        // getParentTypeId later resolves to a default.
        arguments?.let {
            mSelectedPropertyType = it.getParcelable(ARG_PROP_TYPE_INFO)
            mSelectedPropertyTypeParentId = it.getInt(ARG_PROP_TYPE_PARENT_ID)
            viewModel.isDailyRentalOptionSelected =
                it.getBoolean(IS_DAILY_RENTAL_CHECKED, false)
            
        }
    }

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_property_type

    override fun getViewModel(): Class<out PropertyTypeBottomSheetViewModel>? =
        PropertyTypeBottomSheetViewModel::class.java

    protected open fun onSubCategoryItemSelected() {
        // The parent id follows the chosen sub-type; with nothing chosen it follows whichever
        // radio button is checked, and becomes 1 when neither button in that layout is checked.
        mSelectedPropertyType = mSubCategoryAdapter?.getSelectedItem()
        mSelectedPropertyTypeParentId = if (mSelectedPropertyType != null) {
            mSelectedPropertyType!!.parentId!!
        } else {
            if (viewModel.isQuickFiltersEnabled()) {
                when (rgPropertyType?.checkedRadioButtonId) {
                    R.id.rb_first -> {
                        PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
                    }
                    R.id.rb_second -> {
                        PropertyTypeEnum.COMMERCIAL.getTypeId(context)
                    }
                    else -> {
                        1
                    }
                }
            } else {
                when (rgPropertyType?.checkedRadioButtonId) {
                    R.id.residential_rb -> {
                        PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
                    }
                    R.id.commercial_rb -> {
                        PropertyTypeEnum.COMMERCIAL.getTypeId(context)
                    }
                    else -> {
                        1
                    }
                }
            }
        }
    }

    /*
    * Removes the first item with the given type id from the list
    * */
    protected fun removePropertyTypeItem(id: Int, dataList: ArrayList<PropertyTypeInfo>) {
        // Only the first item with a matching non-null typeId is removed; the method returns at
        // once, so iteration stops as soon as the list changes. A list with no match is left
        // unchanged.
        dataList.forEach {
            if (it.typeId != null && it.typeId == id) {
                dataList.remove(it)
                return
            }
        }
    }

    override fun getFirebaseScreenName(): String? = null

    /**
     * Returning null here means getSubCategoriesData never loads a list; overrides supply the ids
     * to leave out.
     */
    open fun excludedIds(): List<Int>? = null

    /*
    * Default value set for Parent Type ID
    * */
    protected open fun getParentTypeId(
        parentTypeId: Int,
        propertyTypeInfo: PropertyTypeInfo?,
    ): Int {
        // A non-positive id is replaced: commercial when the sub-type's typeId equals the
        // commercial type id, else PRIMARY_CATEGORY_PARENT_ID. E.g. (0, null) gives 1. Then, if a
        // sub-type is given and the id is neither category id, the sub-type's parentId is used
        // instead.
        var id = parentTypeId
        if (parentTypeId <= 0) {
            val isCommercial = (
                propertyTypeInfo != null &&
                    (propertyTypeInfo.typeId == PropertyTypeEnum.COMMERCIAL.typeId)
                )
            id = if (isCommercial)
                PropertyTypeEnum.COMMERCIAL.typeId
            else
                PRIMARY_CATEGORY_PARENT_ID
        }

        propertyTypeInfo?.let {
            id = if (!(id == PropertyTypeEnum.COMMERCIAL.getTypeId(context) || id == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)))
                it.parentId!!
            else
                id
        }

        return id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first: loadData returns early when rgPropertyType is still null.
        initUI()
        loadData()
    }

    protected open fun resetValues() {
        // The default parent from the view model picks which branch runs; any value other than
        // residential resets to commercial.
        val defaultCategoryType = viewModel.getDefaultParentPropertyTypeId(requireContext())
        if (defaultCategoryType == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            // Checking the classic button id also triggers that layout's listener; without a radio
            // group the parent id falls back to 1.
            rgPropertyType?.check(R.id.residential_rb)
            mSelectedPropertyTypeParentId =
                if (rgPropertyType != null) {
                    PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
                } else {
                    1
                }
            mSelectedPropertyType = null
            getSubCategoriesData(mSelectedPropertyTypeParentId)
            // Selection is cleared after the list reloads, so the freshly set data shows no
            // checked sub-type.
            mSubCategoryAdapter?.deSelectAll()
            if (viewModel.isQuickFiltersEnabled()) {
                // Quick-filters mode uses different button ids, so the matching first/second
                // button is clicked to check it and reload through its listener.
                residentialRadioButton?.performClick()
                selectResidentialState()
            }
        } else {
            rgPropertyType?.check(R.id.commercial_rb)
            mSelectedPropertyTypeParentId =
                if (rgPropertyType != null) {
                    PropertyTypeEnum.COMMERCIAL.getTypeId(context)
                } else {
                    1
                }
            mSelectedPropertyType = null
            getSubCategoriesData(mSelectedPropertyTypeParentId)
            mSubCategoryAdapter?.deSelectAll()
            if (viewModel.isQuickFiltersEnabled()) {
                commercialRadioButton?.performClick()
                selectCommercialState()
            }
        }
    }

    /**
     * Stored callback is told only when Reset is pressed; it may stay null.
     */
    fun setPropertyTypeCallback(callback: PropertyTypeBottomSheetCallback) {
        propertyTypeBottomSheetCallback = callback
    }

    companion object {

        /**
         * Argument keys read in onCreate; callers build the fragment's arguments with these.
         */
        const val IS_DAILY_RENTAL_CHECKED = "is_daily_rental_checked"
        const val ARG_PROP_TYPE_INFO = "property_type_info"
        const val ARG_PROP_TYPE_PARENT_ID = "property_type_parent_id"

        const val REQUEST_CODE_PROPERTY_TYPE_BOTTOM_SHEET = 1001
        const val PRIMARY_CATEGORY_PARENT_ID = 1

        /**
         * Result keys: the first is both the fragment-result request key and the parcelable's key
         * in the bundle; the second carries the parent id.
         */
        const val RESULT_PROPERTY_TYPE_INFO = "property_type_info_result"
        const val RESULT_PROPERTY_TYPE_PARENT_ID = "property_type_parent_id_result"
    }

    /**
     * Hosts that implement this are picked up in onAttach and held in
     * propertyTypeSelectionInterface.
     */
    interface PropertyTypeSelectionInterface {
        fun onPropertyTypeSelected(propertyTypeInfo: PropertyTypeInfo)
    }
}
