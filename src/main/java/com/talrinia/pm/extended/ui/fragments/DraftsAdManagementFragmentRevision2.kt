/*
 * Shows the user's saved draft ads in a list backed by AdManagementViewmodelRevision2. After
 * initUI runs, initListeners observes draftsCount to switch between the list and the error view.
 * After a 100 ms delay, and again on each pull-to-refresh, getDraftProperties loads the drafts,
 * sorts their images, fills draftAdapter and updates that count. Tapping a draft opens
 * AdActivityRevision2, and onActivityResult then tells the host, through onMyAdsTabSelector,
 * whether to stay on drafts or move to My Ads. Deleting is refused while a draft is syncing and
 * otherwise needs the user's confirmation.
 */
package com.talrinia.pm.extended.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrinia.common.enums.AdManagement_PAGE_TYPE
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.interfaces.StatusBarStyleListener
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.pm.R
import com.talrinia.pm.extended.ui.activities.AdActivityRevision2
import com.talrinia.pm.extended.ui.adapters.AdManagementAdapterRevision2
import com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2
import com.talrinia.pm.interfaces.OnMyAdsTabSelector
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.ui.adapters.DraftsAdManagementAdapter
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment

/**
 * Drafts tab of ad management; the state tabs that the shared layout provides are hidden here.
 */
class DraftsAdManagementFragmentRevision2 : AdManagementBaseFragment<AdManagementViewmodelRevision2>(), StatusBarStyleListener {
    private var horizontalScrollView: HorizontalScrollView? = null
    lateinit var rgAdStates: RadioGroup
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    var mAdInfoArrayList = arrayListOf<AdInfo>()
    var mCurrentState = "Pending"

    companion object {
        @JvmStatic
        fun newInstance(model: PropertySearchQueryModel?, pageType: AdManagement_PAGE_TYPE, onDataRecieved: OnMyAdsTabSelector): DraftsAdManagementFragmentRevision2 {
            val fragment = DraftsAdManagementFragmentRevision2()
            val bundle = Bundle().apply {
                putParcelable("propertySearchQueryModel", model)
                putString(AdManagementBaseFragment.PAGE_TYPE_KEY, pageType.toString())
            }
            fragment.arguments = bundle
            fragment.onMyAdsTabSelector = onDataRecieved
            return fragment
        }
    }

    /**
     * Set by setupDraftAdapter, which initAdapter calls; getDraftProperties uses it without a
     * check, so loading must not start before initAdapter has run.
     */
    lateinit var draftAdapter: DraftsAdManagementAdapter
    val PROPERTY_INFO_INTENT_KEY = "propertyInfo"

    open fun getAdActivtiyClass(): Class<AdActivityRevision2> {
        return AdActivityRevision2::class.java
    }

    override fun getScreenResId(): Int {
        return R.string.STR_DRAFTS_SMALL
    }

    /**
     * The request code tells onActivityResult which flow returned: 11 for editing an existing ad
     * and 1222 for a new one.
     */
    override fun openAddProperty(adInfo: AdInfo?, isEdit: Boolean) {
        super.openAddProperty(adInfo, isEdit)
        com.talrinia.pm.extended.ui.activities.AdActivityRevision2.open(
            this,
            adInfo,
            isEdit,
            if (isEdit) 11 else 1222,
            isDrafts,
            getAdActivtiyClass()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Points the base class's property-info key at "propertyInfo" before any result is
        // handled.
        PROPERTY_INFO_KEY = PROPERTY_INFO_INTENT_KEY
        if ((resultCode == Activity.RESULT_OK && requestCode == 11 || requestCode == 1222) && data != null) {
            // When "upload_later" is true and an AdInfo came back, the host is sent to the drafts
            // tab; otherwise the returned ad is passed on so the host can show it under My Ads.
            val uploadLater = data.getBooleanExtra("upload_later", false)
            if (data.hasExtra("AdInfo") && uploadLater) {
                onMyAdsTabSelector.onNavigateToDrafts()
            } else if (data.hasExtra("AdInfo") && !uploadLater) {
                val adInfo = data.getParcelableExtra<AdInfo>("AdInfo")
                if (adInfo != null) {
                    onMyAdsTabSelector.onNavigateToMyAds(adInfo)
                }
            }
        }
    }

    override fun initAdapter() {
        val listLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerAdManagement?.layoutManager = listLayoutManager
        // The divider is optional per build resource; when the grey drawable can't be loaded, the
        // decoration keeps its default look.
        if (resources.getBoolean(R.bool.my_ads_is_show_list_divider)) {
            val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey)
            val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            if (dividerDrawable != null) {
                divider.setDrawable(dividerDrawable)
            }

            recyclerAdManagement.addItemDecoration(divider)
        }
        recyclerAdManagement?.adapter = setupDraftAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun getViewModel(): Class<AdManagementViewmodelRevision2> = AdManagementViewmodelRevision2::class.java


    override fun getErrorResponseByPropertyType(): ErrorResponse {
        return ErrorResponse.Builder(ErrorResponseEnum.NO_DRAFTS).build()
    }

    /**
     * Returns at once if the fragment is no longer attached.
     */
    open fun getDraftProperties() {
        if (!isAdded) {
            return
        }
        (viewModel.getPropertiesByUserId() as LiveData<List<AdInfo?>?>?)?.observe(viewLifecycleOwner,
            Observer { adInfos ->
                // Keep each draft's images in display order
                adInfos!!.forEach { ad ->
                    ad?.imagesList?.sortBy {
                        it.order
                    }
                }

                // Ends both loading indicators whether or not any drafts came back.
                pullToRefreshView.isRefreshing = false
                showHideShimmer(false)

                // The count written here drives the visibility observer in initListeners; for
                // example, 3 drafts set draftsCount to 3, which shows the list and hides the error
                // view.
                if (adInfos.isNullOrEmpty()) {
                    viewModel.draftsCount.value = 0
                    draftAdapter.setData(adInfos as ArrayList<AdInfo>)
                    // The error view is filled with the NO_DRAFTS response from
                    // getErrorResponseByPropertyType.
                    viewModel.errorResponse = getErrorResponseByPropertyType()
                    loadErrorDetails()
                } else {
                    viewModel.draftsCount.value = adInfos.size
                    draftAdapter.setData(adInfos as ArrayList<AdInfo>)

                }

                hideProgress()
            })
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ad_management_revision2
    }

    /**
     * Left empty, so the base class's loading-with-progress path does nothing here; drafts load
     * only through getDraftProperties.
     */
    override fun loadPropertiesWithProgressBar() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initUI() {
        super.initUI()
        // The shimmer container is looked up before loading starts, so that getDraftProperties can
        // hide it.
        mShimmerViewContainer = mView.findViewById(R.id.shimmer_view_container)
        hideFirmstates()
        initListeners()
        horizontalScrollView = mView.findViewById(R.id.sv_ad_states)
        rgAdStates = mView.findViewById(R.id.rg_ad_states)
        customErrorSnackHelper = CustomErrorSnackHelper(
            mView.findViewById(R.id.ll_error_container),
            false,
            3000L,
            false
        )

    }

    override fun onObserve(event: ViewModelEventsEnum, count: Int, data: Any?) {

    }

    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {

    }

    private fun initListeners() {
        // A null or zero count shows the empty-state views and hides the list; any positive count
        // does the reverse.
        viewModel.draftsCount.observe(viewLifecycleOwner, {
            if (it == null || it == 0) {
                recyclerAdManagement.visibility = View.GONE
                errorViewHelper.setErrorViewVisibility(View.VISIBLE)
                errorLayout?.visibility = View.VISIBLE
            } else {
                recyclerAdManagement.visibility = View.VISIBLE
                errorViewHelper.setErrorViewVisibility(View.GONE)
                errorLayout?.visibility = View.GONE
            }
        })
        // The first load runs 100 ms after the listeners are set up rather than straight away.
        Handler().postDelayed({
            getDraftProperties()
        }, 100)
        pullToRefreshView.setOnRefreshListener {
            getDraftProperties()
        }

    }

    override fun getHeaderDateFormat(): String {
        // "yyyy" is the calendar year in SimpleDateFormat, so dates near the new year show the
        // year they fall in.
        return "dd MMM yyyy"
    }

    /**
     * The adapter starts from mAdInfoArrayList; later loads replace its contents through setData.
     */
    open fun setupDraftAdapter(): DraftsAdManagementAdapter {
        draftAdapter = DraftsAdManagementAdapter(
            viewModel,
            activity,
            viewModel.currencyRepository,
            viewModel.areaRepository,
            viewModel.preferenceHandler,
            mAdInfoArrayList,
            object : DraftsAdManagementAdapter.OnClickListener {
                override fun onAdLongClick(data: AdInfo) {

                }

                override fun onAdClick(data: AdInfo) {
                    if (data == null) return
                    // A draft that already has a propertyId is opened in edit mode, which uses
                    // request code 11; a draft without one opens as a new ad with code 1222.
                    openAddProperty(data, data.propertyId != null)
                }

                override fun onAdDelete(data: AdInfo) {
                    if (
                        data == null
                    ) return
                    // A draft whose status is STARTED or UPLOADING can't be deleted; the user sees
                    // the syncing snackbar instead.
                    if (
                        data?.apiStatus == ApiStatusEnum.STARTED || data?.apiStatus == ApiStatusEnum.UPLOADING
                    ) {
                        showSnackbar(
                            customErrorSnackHelper,
                            getString(R.string.STR_APOLOGY_SYNCING)
                        )
                        return
                    }

                    val message = getString(R.string.STR_DELETE_PROPERTY)
                    activity?.let {
                        // Only the local copy is removed, and only when the user confirms; the
                        // draft removed is the one that was tapped, captured here as data.
                        viewModel.showDeletePropertyDialog(it, message) { delete, adInfo ->
                            if (delete) {
                                viewModel.deletePropertyInfoLocal(data)
                            }
                        }
                    }
                }

                override fun onAdUpload(data: AdInfo) {
                }

                override fun onAdUploadZameen(data: AdInfo) {
                }

                override fun onAdUploadOLX(data: AdInfo) {
                }

            }
        )
        return draftAdapter
    }

    /**
     * Builds the revision-2 adapter over mPropertyInfoEntryArrayList; the list shown here uses
     * draftAdapter, which initAdapter attaches.
     */
    override fun getAdManagementAdapter(): AdManagementBaseAdapter {
        return AdManagementAdapterRevision2(viewModel, activity, mPropertyInfoEntryArrayList, this)
    }

    /**
     * Looks up the scroll view itself, so it works even though initUI only assigns
     * horizontalScrollView after calling this.
     */
    open fun hideFirmstates() {
        horizontalScrollView = mView.findViewById(R.id.sv_ad_states)
        horizontalScrollView?.visibility = View.GONE
    }

    /**
     * Left empty, so drafts show no per-state tab labels.
     */
    open fun updateFirmstatTabsUI(firmstatesMap: HashMap<String, String>) {
    }
}
