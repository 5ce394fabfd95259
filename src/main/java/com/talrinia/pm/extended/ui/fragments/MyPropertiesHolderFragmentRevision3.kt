/*
 * Hosts ad management pages in a view pager with tabs and adds an optional multi-delete selection
 * mode. Each page comes from the view model. When multi-delete is enabled, pages get a selection
 * interface, and a toolbar text toggles selection, showing "select" or "cancel". Tab titles switch
 * between bold and normal as tabs are selected. Navigation callbacks move the pager to the drafts
 * or upload page.
 */
package com.talrinia.pm.extended.ui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talrinia.common.enums.AdManagement_PAGE_TYPE
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.extended.viewmodels.MyPropertiesHolderViewModelRevision3
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment
import com.talrinia.pm.ui.fragment.MyPropertiesHolderFragmentBase
import com.google.android.material.tabs.TabLayout

open class MyPropertiesHolderFragmentRevision3 : MyPropertiesHolderFragmentBase<MyPropertiesHolderViewModelRevision3>() {


    var tabFont: Typeface? = null

    /**
     * The boolean passed in is inverted. A page starting selection calls changeSelection(false),
     * which enters selection mode, and ending it calls changeSelection(true), which leaves it.
     */
    private val selectionInterface = object : AdManagementBaseFragment.SelectionInterface {
        override fun startSelection() {
            changeSelection(false)
        }

        override fun endSelection() {
            changeSelection(true)
        }
    }

    /**
     * Page fragments are built by the view model with this holder passed in. The selection
     * interface is attached only when multi-delete is enabled.
     */
    override fun getAdManagementInstance(type: AdManagement_PAGE_TYPE?): AdManagementBaseFragment<*>? {
        val returnFun = viewModel.getAdManagementFragment(null, searchQueryModel, type!!, this)
        if (viewModel.isMultiDeleteEnabled() && returnFun != null)
            returnFun.setSelectionInterface(selectionInterface)
        return returnFun
    }

    override fun getLayoutRes(): Int = R.layout.fragment_my_properties_holder_rev_3

    /**
     * selectActionText is assigned here only when multi-delete is on, and changeSelection and the
     * click listener write to it.
     */
    override fun initUI(view: View) {
        super.initUI(view)
        if (viewModel.isMultiDeleteEnabled()) {
            selectActionText = view.findViewById(R.id.toolbar_action_btn)
            setSelectTextClickListener()
        }
    }

    /**
     * Builds a separate fragment. It does not set up the receiver. It uses the "argType" and
     * "propertySearchQueryModel" argument keys.
     */
    open fun newInstance(argType: String?, propertySearchQueryModel: PropertySearchQueryModel?): MyPropertiesHolderFragmentRevision3 {
        val myPropertiesHolderFragmentRevision3 = MyPropertiesHolderFragmentRevision3()
        val args = Bundle()
        args.putString("argType", argType)
        args.putParcelable("propertySearchQueryModel", propertySearchQueryModel)
        myPropertiesHolderFragmentRevision3.arguments = args
        return myPropertiesHolderFragmentRevision3
    }

    /**
     * Page changes are forwarded to the view model, keyed by pager position.
     */
    override fun onLogEvent(position: Int) {
        viewModel.onPageChanged(position)
    }

    override fun onNavigateToDrafts() {
        viewPager.currentItem = mDefaultDraftPosition
    }

    /**
     * These selection and page callbacks do nothing in this holder.
     */
    override fun onClearDeleteSelection(isCancel: Boolean, count: Int) {}

    override fun onClearUploadSelection(isCancel: Boolean) {}

    override fun resetSelection(isCancel: Boolean) {}

    override fun onPageSelectedd(position: Int) {}

    /**
     * The pager switches to the upload page first, so the fragment looked up below is that page.
     * It gets the AdInfo only if it is an AdManagementBaseFragment.
     */
    override fun onNavigateToMyAds(adInfo: AdInfo) {
        viewPager.currentItem = mDefaultUploadPosition
        if (mSectionsPagerAdapter.getFragmentForIndex(viewPager.currentItem) is AdManagementBaseFragment<*>) {
            val fragment = mSectionsPagerAdapter.getFragmentForIndex(viewPager.currentItem) as AdManagementBaseFragment<*>
            fragment.arguments!!.putParcelable("AdInfo", adInfo)
        }
    }

    /**
     * true leaves selection mode and restores "select", while false enters it and shows "cancel".
     */
    open fun changeSelection(isSelect: Boolean) {
        if (isSelect) {
            removeSelection()
            selectActionText.text = getString(R.string.select)
        } else {
            setSelection()
            selectActionText.text = getString(R.string.STR_CANCEL)
        }
    }

    protected open fun setSelectTextClickListener() {
        // Each tap flips the mode based on the current isSelection() state.
        selectActionText.setOnClickListener(View.OnClickListener {
            if (!isSelection()) {
                changeSelection(false)
            } else {
                changeSelection(true)
            }
        })
    }

    override fun setTabLayout() {
        // The font is loaded once and reused for every tab change.
        tabFont = ResourcesCompat.getFont(requireContext(), R.font.empg_regular)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only tabs with a custom view containing tv_tab_title are styled. The listener fires
            // on changes only, so the first selected tab keeps its layout typeface.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val title = customView?.findViewById<TextView>(R.id.tv_tab_title)
                title?.setTypeface(tabFont, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val title = customView?.findViewById<TextView>(R.id.tv_tab_title)
                title?.setTypeface(tabFont, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    open fun MyPropertiesHolderFragmentRevision2() {}

    override fun getViewModel(): Class<MyPropertiesHolderViewModelRevision3> = MyPropertiesHolderViewModelRevision3::class.java
}
