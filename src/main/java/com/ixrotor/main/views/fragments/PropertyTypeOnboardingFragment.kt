/*
 * Lets the user pick a parent property category with two radio buttons and then one sub-type from
 * a four-column grid, writing the choice into the shared view model's search query. Setup in
 * onViewCreated finds the views, installs the radio listener, builds the adapter, and then loads
 * the sub-types for whatever parent id the view model already holds. Switching tabs goes through
 * getSubCategoriesData, which restores the sub-type remembered for that tab, while a grid tap goes
 * through onSubCategoryItemSelected, which records that per-tab memory. All selection state lives
 * on the view model, and the back, next and skip handlers mostly log analytics.
 */
package com.ixrotor.main.views.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.ViewMoreSelectionAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.Configuration
import locations.viewmodels.FavouritesBrowseViewModel

open class PropertyTypeOnboardingFragment : BaseFragment<FavouritesBrowseViewModel, ViewDataBinding>() {

    var rgPropertyType: RadioGroup? = null
    private var residentialRadioButton: RadioButton? = null
    private var commercialRadioButton: RadioButton? = null
    /**
     * Both flags start true and each turns false once the user picks a sub-type under its tab;
     * while either is still true, getSubCategoriesData preselects the first item of any list it
     * loads.
     */
    var isShowDefaultResidential: Boolean = true
    var isShowDefaultCommercial: Boolean = true

    var recyclerViewSubCategories: RecyclerView? = null
    var mSubCategoryAdapter: ViewMoreSelectionAdapter<PropertyTypeInfo>? = null
    /**
     * Passed to the adapter at construction; initSubCategoriesUI forces it to false when the view
     * model records that view-more was already pressed.
     */
    var isShowDefaultValue: Boolean = true
    var viewMoreBtn: ImageView? = null
    var tvViewMore: TextView? = null


    companion object {
        /**
         * Sent as its string form, "2", as the first argument of every analytics call in this
         * fragment.
         */
        const val PROPERTY_TYPE = 2
        const val TAG = "property_type_onboarding"

    }

    override fun getLayoutRes() = R.layout.fragment_property_type_onboarding

    override fun getViewModel() = FavouritesBrowseViewModel::class.java

    override fun isToUseActivityContext() = true

    /**
     * Order matters: initUI fills the view fields that the later steps use, and the listener and
     * adapter must exist before loadData checks a radio button. RadioGroup.check fires the
     * listener when the checked id changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        initParentCategoryUI()
        initSubCategoriesUI()
        loadData()
        handleVisibilityOfParentPropertyTypes()
        viewModel.logOnboardingScreensOpenEvent(
            PROPERTY_TYPE.toString(),
            PageNamesEnum.PROPERTY_TYPE.value,
            viewModel.propertySearchQueryModel
        )
    }

    /**
     * A parent id of 1 checks the residential button; any other value, including an unset one,
     * checks commercial. Both branches then load the sub-types for the stored parent id.
     */
    private fun loadData(){
        if(viewModel.mSelectedPropertyTypeParentId == 1){
            rgPropertyType?.check(R.id.residential_rb)
            getSubCategoriesData(viewModel.mSelectedPropertyTypeParentId)
        } else {
            rgPropertyType?.check(R.id.commercial_rb)
            getSubCategoriesData(viewModel.mSelectedPropertyTypeParentId)
        }
    }

    /**
     * Open so subclasses can change the rule; when the daily-rental purpose is selected, the whole
     * parent group is hidden and only the sub-type grid remains.
     */
    open fun handleVisibilityOfParentPropertyTypes() {
        rgPropertyType?.visibility =
            if (viewModel.isDailyRentalPurposeSelected()) View.GONE else View.VISIBLE
    }


    fun initUI(view: View) {
        rgPropertyType = view.findViewById(R.id.onboarding_property_type_rg_view)
        residentialRadioButton = view.findViewById(R.id.residential_rb)
        commercialRadioButton = view.findViewById(R.id.commercial_rb)
        recyclerViewSubCategories = view.findViewById(R.id.recycler_view_subcategories)
        viewMoreBtn = view.findViewById(R.id.more_property_types)
        tvViewMore = view.findViewById(R.id.tv_view_more)
    }

    /**
     * On each tab change, the text styles are updated first, then the parent id is stored on the
     * view model, and only then are the sub-types reloaded. getSubCategoriesData reads the view
     * model's parent id as well as its argument, so the id must be assigned before the call.
     */
    open fun initParentCategoryUI() {
        rgPropertyType?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.residential_rb -> {
                    // Residential shows view-more again unless the user has already expanded it
                    // once; the commercial branch always turns view-more off.
                    if(!viewModel.isViewMoreCLicked){
                        mSubCategoryAdapter?.isShowViewMore = true
                    }
                    selectResidentialState()
                    viewModel.mSelectedPropertyTypeParentId = PropertyTypeEnum.RESIDENTIAL.typeId
                    getSubCategoriesData(viewModel.mSelectedPropertyTypeParentId)
                }

                R.id.commercial_rb -> {
                    if(mSubCategoryAdapter!!.isShowViewMore){
                        mSubCategoryAdapter!!.isShowViewMore = false
                    }
                    selectCommercialState()
                    viewModel.mSelectedPropertyTypeParentId = PropertyTypeEnum.COMMERCIAL.typeId
                    getSubCategoriesData(viewModel.mSelectedPropertyTypeParentId)
                }
            }
        }
    }


    private fun selectResidentialState() {
        updateRadioButtonState(
            R.style.toggle_selected_state,
            R.style.toggle_unselected_state
        )
    }

    private fun selectCommercialState() {
        updateRadioButtonState(
            R.style.toggle_unselected_state,
            R.style.toggle_selected_state
        )
    }

    /**
     * The first argument styles the residential button and the second styles commercial, so the
     * two select functions just swap the selected and unselected styles.
     */
    private fun updateRadioButtonState(residentialTextStyle: Int, commercialTextStyle: Int) {
        residentialRadioButton?.setTextAppearance(context, residentialTextStyle)
        commercialRadioButton?.setTextAppearance(context, commercialTextStyle)
    }

    /**
     * Copies the adapter's current selection, which may be null, into the query, then derives the
     * parent id from that item's parentId. With no item, the id falls back to the checked radio
     * button. The item is remembered for its tab and that tab's default flag is cleared. For
     * example, picking a commercial sub-type sets savePropertyTypeInfoCommercial, so a later
     * switch back to commercial restores it.
     */
    fun onSubCategoryItemSelected() {
        viewModel.propertySearchQueryModel.propertyType = mSubCategoryAdapter?.selectedItem
        viewModel.mSelectedPropertyTypeParentId = if (viewModel.propertySearchQueryModel.propertyType != null) {
            viewModel.propertySearchQueryModel.propertyType?.parentId!!
        } else {
            // The fallback returns 1 when neither button is checked.
            when (rgPropertyType?.checkedRadioButtonId) {
                R.id.residential_rb -> {
                    val type = PropertyTypeEnum.RESIDENTIAL.typeId
                    type
                }
                R.id.commercial_rb -> {
                    val type = PropertyTypeEnum.COMMERCIAL.typeId
                    type
                }
                else -> {
                    1
                }
            }
        }
        // A parent id that matches neither enum value saves nothing and leaves both default flags
        // unchanged.
        if (viewModel.mSelectedPropertyTypeParentId == PropertyTypeEnum.RESIDENTIAL.typeId) {
            viewModel.savePropertyTypeInfoResidential =
                viewModel.propertySearchQueryModel.propertyType
            isShowDefaultResidential = false
        } else if (viewModel.mSelectedPropertyTypeParentId == PropertyTypeEnum.COMMERCIAL.typeId) {
            viewModel.savePropertyTypeInfoCommercial =
                viewModel.propertySearchQueryModel.propertyType
            isShowDefaultCommercial = false
        }
        // The select event is logged only when the chosen type has a titleLang1.
        viewModel.propertySearchQueryModel.propertyType?.titleLang1?.let {
            viewModel.logSelectItemEvent(
                PROPERTY_TYPE.toString(),
                PageNamesEnum.PROPERTY_TYPE.value,
                viewModel.propertySearchQueryModel,
                it
            )
        }
    }

    private fun selectSubCategoryTextState(textView: TextView?) {
        updateChildCategoryTextState(R.style.toggle_selected_state, textView)
    }

    private fun unSelectSubCategoryTextState(textView: TextView?) {
        updateChildCategoryTextState(R.style.toggle_unselected_state, textView)
    }

    private fun updateChildCategoryTextState(textStyle: Int, textView: TextView?) {
        textView?.setTextAppearance(context, textStyle)
    }

    /**
     * Does nothing if the layout lacks the recycler. The trailing lambda given to the adapter runs
     * when view-more is pressed: it records the press on the view model so the expanded state
     * survives reloads, and it logs the event.
     */
    open fun initSubCategoriesUI() {
        recyclerViewSubCategories?.let {
            setRecyclerSpacing(it)
            if (viewModel.isViewMoreCLicked) isShowDefaultValue=false
            mSubCategoryAdapter = ViewMoreSelectionAdapter(PropertyTypeInfo::class.java, requireContext(), R.layout.row_property_type_onboarding,isShowDefaultValue) {
                viewModel.apply {
                    isViewMoreCLicked = true
                    logViewMoreEvent(
                        PROPERTY_TYPE.toString(),
                        PageNamesEnum.PROPERTY_TYPE.value,
                        propertySearchQueryModel,
                    )
                }
            }
            ?.apply {
                // Single selection: picking a cell replaces the previous one, so selectedItem
                // holds at most one type.
                setMultiSelection(false)
            }
            // Binding is delegated to the open onCategoryBindViewHolder so subclasses can restyle
            // cells, and every selection goes through onSubCategoryItemSelected.
            mSubCategoryAdapter?.setOnAdapterCallBack(object :
                SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder,
                    position: Int,
                    itemModel: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    mSubCategoryAdapter?.let { onCategoryBindViewHolder(it, holder, itemModel, position) }
                }

                override fun onItemSelected(position: Int) {
                    onSubCategoryItemSelected()
                }
            })
        }
    }

    /**
     * Sets a four-column grid with no outer-edge spacing. Each call adds another decoration, so
     * this is meant to run once per recycler.
     */
    open fun setRecyclerSpacing(recyclerView: RecyclerView) {
        val spacing = resources.getDimension(com.talrinia.pm.R.dimen._17sdp).toInt()
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.addItemDecoration(SpacingItemDecoration(4, spacing, false))
    }

    /**
     * property_type_cb is looked up twice, once as a TextView for the title and once as a CheckBox
     * for the checked state; both names refer to the same view.
     */
    open fun onCategoryBindViewHolder(
        adapter: SelectionAdapter<PropertyTypeInfo>,
        holder: SelectionAdapter.ViewHolder,
        itemModel: SelectionAdapter.ItemSelectionModel<*>,
        position: Int
    ) {
        val cl: CheckableLinearLayout =
            holder.view.findViewById(R.id.property_type_layout) as CheckableLinearLayout
        val checkedTextView: TextView = holder.view.findViewById(R.id.property_type_cb) as TextView
        val checkBox = holder.view.findViewById(R.id.property_type_cb) as CheckBox
        val info = itemModel.model as PropertyTypeInfo

        // A resource flag chooses between the filter-specific title and the ordinary title, both
        // in the language from preferences.
        if (resources.getBoolean(R.bool.should_use_filters_property_type)) {
            checkedTextView.text =
                info.getFiltersTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
        } else {
            checkedTextView.text =
                info.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
        }

        checkBox.isChecked = itemModel.isChecked
        val imageView: ImageView? = holder.view.findViewById(R.id.property_type_iv)
        if (imageView != null) {
            // A drawable lookup result of -1 means no icon. Otherwise the unchecked icon is shown,
            // its id is stored on the item model, and the text is reset to the unselected style.
            val normalResID =
                viewModel.getPropertyTypeDrawableUtils().getDrawableResource((itemModel.model as PropertyTypeInfo).typeId!!.toInt())
            if (normalResID != -1) {
                imageView.setImageResource(normalResID)
                itemModel.unCheckedDrawableId = normalResID
                unSelectSubCategoryTextState(checkedTextView)
            }
            val selectedResID = viewModel.getPropertyTypeDrawableUtils()
                .getCheckedDrawableResource((itemModel.model as PropertyTypeInfo).typeId!!.toInt())
            // The checked icon and selected text style are shown only when the item is checked and
            // the resource flag enables checked drawables; the checked drawable id is stored
            // either way.
            if (selectedResID != -1) {
                itemModel.checkedDrawableId = selectedResID
                if (itemModel.isChecked) {
                    if (resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) {
                        imageView.setImageResource(selectedResID)
                        selectSubCategoryTextState(checkedTextView)
                    }
                }
            }
        }
        cl.isChecked = itemModel.isChecked
        // The position is the one captured at bind time, so each click forwards that index to the
        // adapter's clickAction.
        cl.setOnClickListener {
            adapter.clickAction(position)
        }
    }

    /**
     * An empty list leaves the query and the adapter untouched, and the adapter is not attached.
     * The branch is chosen from the view model's parent id, not from the argument. If nothing is
     * saved for the current tab, the current query type's id becomes the selection, and 0 is used
     * when the query has no type.
     */
    fun getSubCategoriesData(parentId: Int) {
        val list: List<PropertyTypeInfo> = viewModel.getPropertyTypesByParentId(parentId)
        if (!list.isEmpty()) {
            // Because the check uses ||, defaulting to the first item continues until sub-types
            // have been picked under both tabs.
            if (isShowDefaultResidential || isShowDefaultCommercial) {
                viewModel.propertySearchQueryModel.propertyType = list[0]
            }
            var selectedIndex: Int
            var selectedTypeId = 0
            if (viewModel.mSelectedPropertyTypeParentId == PropertyTypeEnum.RESIDENTIAL.typeId && viewModel.savePropertyTypeInfoResidential != null) {
                // Restore the type saved for the Residential tab
                val savePropertyTypeInfo = viewModel.savePropertyTypeInfoResidential!!.typeId
                selectedTypeId = savePropertyTypeInfo.toInt()
                selectedIndex = 0

                // selectedIndex counts the entries before the match. For example, with typeIds
                // [10, 20, 30] and a saved 20, the loop stops at index 1 and the query gets
                // list[1].
                for (typeOfProperty in list) {
                    if (typeOfProperty.typeId != null && typeOfProperty.typeId == selectedTypeId) {
                        break
                    }
                    selectedIndex++
                }
                viewModel.propertySearchQueryModel.propertyType = list[selectedIndex]
            } else if (viewModel.mSelectedPropertyTypeParentId == PropertyTypeEnum.COMMERCIAL.typeId && viewModel.savePropertyTypeInfoCommercial != null) {
                // Restore the type saved for the Commercial tab
                val savePropertyTypeInfo = viewModel.savePropertyTypeInfoCommercial!!.typeId
                selectedTypeId = savePropertyTypeInfo.toInt()
                selectedIndex = 0

                for (typeOfProperty in list) {
                    if (typeOfProperty.typeId != null && typeOfProperty.typeId == selectedTypeId) {
                        break
                    }
                    selectedIndex++
                }
                viewModel.propertySearchQueryModel.propertyType = list[selectedIndex]
            } else {
                if (viewModel.propertySearchQueryModel.propertyType != null) {
                    val typeId = viewModel.propertySearchQueryModel.propertyType!!.typeId
                    selectedTypeId = typeId.toInt()
                }
            }
            // The adapter is given the selected id, the list, and the name of the property to
            // compare ("typeId"), then attached, so the recycler shows nothing until the first
            // non-empty load.
            mSubCategoryAdapter?.setData(selectedTypeId, list, "typeId")
            recyclerViewSubCategories?.adapter = mSubCategoryAdapter
        }
    }

    /**
     * Back only logs, and only when the current type has a titleLang1; unlike next and skip, it
     * does not write typeParentId.
     */
    fun onBackPress(){
        viewModel.propertySearchQueryModel.propertyType?.titleLang1?.let {
            viewModel.logBackClickEvent(
                PROPERTY_TYPE.toString(),
                PageNamesEnum.PROPERTY_TYPE.value,
                viewModel.propertySearchQueryModel,
                it
            )
        }
    }

    /**
     * Copies the chosen parent id into the query's typeParentId before logging; the write happens
     * even when there is no title to log.
     */
    fun onNextButtonClick(){
        viewModel.propertySearchQueryModel.typeParentId = viewModel.mSelectedPropertyTypeParentId
        viewModel.propertySearchQueryModel.propertyType?.titleLang1?.let {
            viewModel.logNextClickEvent(
                PROPERTY_TYPE.toString(),
                PageNamesEnum.PROPERTY_TYPE.value,
                viewModel.propertySearchQueryModel,
                it
            )
        }
    }

    /**
     * Same as next: typeParentId is set from the tab choice, and the skip event is logged only
     * when a titled type is selected.
     */
    fun onSkipButtonClick(){
        viewModel.propertySearchQueryModel.typeParentId = viewModel.mSelectedPropertyTypeParentId
        viewModel.propertySearchQueryModel.propertyType?.titleLang1?.let {
            viewModel.logSkipClickEvent(
                PROPERTY_TYPE.toString(),
                PageNamesEnum.PROPERTY_TYPE.value,
                viewModel.propertySearchQueryModel, it
            )
        }
    }

    // Spreads the given spacing evenly between the columns of a grid
    class SpacingItemDecoration(
        private val spanCount: Int, private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // The column is the position modulo the span count; for example, position 6 in four
            // columns is column 2.
            val column = position % spanCount
            if (includeEdge) {
                // With edges, the outer sides get the full spacing and each inner gap sums to it.
                // For example, with spacing 40: column 0 gets left 40 and right 10, column 1 gets
                // left 30 and right 20, so the gap between them is 10 + 30 = 40.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // Only the first row gets top spacing, and every item gets bottom spacing, so the
                // spacing between rows is never doubled.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // Without edges, the outer sides get nothing. With spacing 40: column 0 gets left
                // 0 and right 30, column 1 gets 10 and 20, column 2 gets 20 and 10, column 3 gets
                // 30 and 0. Each inner gap is 40.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Rows after the first get top spacing, which gives vertical gaps between rows and
                // none above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }
}
