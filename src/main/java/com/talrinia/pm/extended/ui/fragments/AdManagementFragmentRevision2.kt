/*
 * Shows the user's own listings as a sectioned list under state tabs, and handles publishing,
 * editing, sharing, single delete and multi-select delete for them. Each tab's tag holds a state
 * key. Checking a tab resets paging and reloads with that key, and the first batch re-tags the
 * tabs and adds per-state counts. Rows are addressed by (section, position) into
 * mPropertyInfoEntryArrayList, changed in place and redrawn through the adapter. Publishing passes
 * a quota check first. Multi-delete collects keys in selectedAds, deletes them on a background
 * coroutine and reports progress to observeDeletion through deleteProgressCount.
 */
package com.talrinia.pm.extended.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.enums.AdManagement_PAGE_TYPE
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.MyAdLoadingActionEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.interfaces.StatusBarStyleListener
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.legion.QuotaResponseModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Event
import com.talrinia.common.util.FontUtils
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.pm.R
import com.talrinia.pm.extended.ui.activities.AdActivityRevision2
import com.talrinia.pm.extended.ui.adapters.AdManagementAdapterRevision2
import com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2
import com.talrinia.pm.interfaces.OnMyAdsTabSelector
import com.talrinia.pm.model.BottomSheetUpgradeModel
import com.talrinia.pm.parsers.PropertyInfoParserBase
import com.talrinia.pm.ui.dialog.AdUpgradeBottomSheetDialog
import com.talrinia.pm.ui.dialog.DeleteCountBottomSheet
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment
import com.talrinia.pm.viewmodel.AdManagementViewModelBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Meets StatusBarStyleListener only through getStatusBarBgColor, which asks for a white status
 * bar.
 */
open class AdManagementFragmentRevision2 : AdManagementBaseFragment<AdManagementViewmodelRevision2>(),
 StatusBarStyleListener{
    private var horizontalScrollView: HorizontalScrollView?=null
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    lateinit var rgAdStates : RadioGroup
    private lateinit var adsCount : AppCompatTextView
    private lateinit var llActionLayout : LinearLayout
    /**
     * Host callback told when multi-select starts and ends. It stays null until
     * setSelectionInterface is called, and until then those notifications are skipped.
     */
    private var selection : SelectionInterface?=null
    private var count = 1

    private lateinit var countBottomSheet : ConstraintLayout
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<ConstraintLayout>
    private lateinit var deleteCountBottomSheet : DeleteCountBottomSheet
    /**
     * Guards setFirmStateOnTabs so tab tags are rebuilt only once per first-page load.
     * addPropertiesInAdapter clears it just before each such rebuild.
     */
    var isTabsDataLoaded = false

    /**
     * Set by the delete sheet's cancel callback and read by the background delete loop and by
     * observeDeletion. It goes back to false when a batch finishes.
     */
    private var isCancelled = false

    private var sectionGlobal: Int = -1
    private var positionGlobal: Int = -1
    private var adManagementBottomSheet: AdUpgradeBottomSheetDialog? = null
    var rbNotActive : RadioButton?=null


    /**
     * Shared by every tab. A RadioGroup switch fires it twice: once for the newly checked tab and
     * once for the tab being unchecked. Only the checked call reloads the list, while both calls
     * restyle their own label. The tag holds the state key set by updateFirmstatTabsUI, so a tab
     * with no matching key passes null as the filter state. The analytics name is the label with
     * its count removed.
     */
    var onCheckedChangeListener = CompoundButton.OnCheckedChangeListener{ buttonView, _ ->
        val radioButton = buttonView as RadioButton
        val tag = radioButton.tag
        val tagVal = tag?.toString()
        if(radioButton.isChecked) {
            showHideShimmer(true)
            viewModel.logMyPropertyTabsEvent(getRadioText(radioButton.text.toString()))
            updateFilter(tagVal, "")
        }
        applyTabsTextSpan(radioButton, radioButton.isChecked)
    }

    /**
     * Key under which returned property data is read in onActivityResult. It is copied into
     * PROPERTY_INFO_KEY at the start of every result.
     */
    val PROPERTY_INFO_INTENT_KEY = "propertyInfo"

    /**
     * Colours a tab label for its checked state. Labels with a space are split: when unchecked,
     * the first two words get text_color_6 and the rest radio_grey, so for "Not Active (3)" the
     * spans cover 0..10 and 10..14. When checked, the whole text gets colorPrimary. Labels without
     * a space only change the text colour. Checked tabs also switch to the bold font.
     */
    private fun applyTabsTextSpan(rbText: RadioButton, isCheck : Boolean){
        val rbTextVal = rbText.text.toString()
        if(rbTextVal.contains(" ")){
            val tabText = rbTextVal.split(" ")
            val sb = SpannableString(rbTextVal)
            var firstWord = tabText[0]
            if(tabText.size>=2){
                firstWord+= " ${tabText[1]}"
            }
            if(!isCheck) {
                sb.setSpan(context?.resources?.getColor(R.color.text_color_6)?.let { ForegroundColorSpan(it) }, 0, firstWord.length, 0)
                sb.setSpan(context?.resources?.getColor(R.color.radio_grey)?.let { ForegroundColorSpan(it) }, firstWord.length, rbTextVal.length, 0)
            }else{
                sb.setSpan(context?.resources?.getColor(R.color.colorPrimary)?.let { ForegroundColorSpan(it) }, 0, rbTextVal.length, 0)
            }
            rbText.text = sb
        }else{
            context?.resources?.let {
                rbText.setTextColor(it.getColor(if(isCheck) R.color.colorPrimary else R.color.text_color_6))
            }
        }
        if(isCheck) {
            rbText.setTypeface(FontUtils.getLatoBoldFont(context), Typeface.BOLD)
        } else {
            rbText.setTypeface(FontUtils.getLatoFont(context), Typeface.NORMAL)
        }
    }

    /**
     * Add Listener on your Fragment
     */

    override fun setSelectionInterface(selectionInterface: SelectionInterface) {
        this.selection = selectionInterface
    }

    /**
     * Rewrites a tab label as "name (count)". For "Active" with 5 the text is "Active (5)". When
     * unchecked, 0..6 uses text_color_6 and 6..10 uses radio_grey; when checked, all ten
     * characters use colorPrimary. Colours follow the button's current checked state, so call this
     * after that state is final.
     */
    open fun applyTabSpanWithCounter(tabName : String, counter: Int, rbText: RadioButton){
        var rbTextVal = "$tabName ($counter)"
        val sb = SpannableString(rbTextVal)
        if(!rbText.isChecked) {
            sb.setSpan(context?.resources?.getColor(R.color.text_color_6)?.let { ForegroundColorSpan(it) }, 0, tabName.length, 0)
            sb.setSpan(context?.resources?.getColor(R.color.radio_grey)?.let { ForegroundColorSpan(it) }, tabName.length, rbTextVal.length, 0)
        }else{
            sb.setSpan(context?.resources?.getColor(R.color.colorPrimary)?.let { ForegroundColorSpan(it) }, 0, rbTextVal.length, 0)
        }
        rbText.text = sb
    }

    /**
     * Re-tags every tab from the given map, looking up each label with its count removed, and
     * reattaches the shared listener. Every child of rgAdStates is cast to RadioButton, so the
     * group may hold only radio buttons. A label missing from the map leaves a null tag.
     */
    open fun updateFirmstatTabsUI(firmstatesMap: HashMap<String, String>) {
        for(i in 0 until rgAdStates.childCount) {
            val child = rgAdStates.getChildAt(i)
            val button = child as RadioButton
            button.tag = firmstatesMap[splitTabText(button.text.toString())]
            button.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    companion object {
        /**
         * Puts the query model and page type into the fragment's arguments. The tab selector
         * callback is assigned straight to the instance, not through the Bundle.
         */
        @JvmStatic
        fun newInstance(
            model: PropertySearchQueryModel?,
            pageType: AdManagement_PAGE_TYPE,
            onDataRecieved: OnMyAdsTabSelector
        ): AdManagementFragmentRevision2 {
            val fragment =
                AdManagementFragmentRevision2()
            val bundle = Bundle()
            bundle.putParcelable("propertySearchQueryModel", model)
            bundle.putString(AdManagementBaseFragment.PAGE_TYPE_KEY, pageType.toString())
            fragment.arguments = bundle
            fragment.onMyAdsTabSelector = onDataRecieved
            return fragment
        }
    }

    /**
     * The adapter gets this fragment as its click callback and shares mPropertyInfoEntryArrayList,
     * so in-place edits made here appear after a notify call.
     */
    override fun getAdManagementAdapter() =
        AdManagementAdapterRevision2(
            viewModel as AdManagementViewModelBase,
            activity,
            mPropertyInfoEntryArrayList,
            this
        )

    /**
     * Every full reload also refreshes the user's quota.
     */
    override fun loadPropertiesWithProgressBar() {
        super.loadPropertiesWithProgressBar()
        getUserQuota()
    }

    override fun getViewModel(): Class<AdManagementViewmodelRevision2>? = AdManagementViewmodelRevision2::class.java

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ad_management_revision2
    }

    /**
     * Parses dateUpdate as "yyyy-MM-dd HH:mm:ss" and reformats it with getHeaderDateFormat: day,
     * full month name and year.
     */
    override fun getHeaderDate(propertyInfo: AdInfo): String? {
        return DateUtils.getFormattedDateStr(
            propertyInfo.dateUpdate,
            "yyyy-MM-dd HH:mm:ss",
            getHeaderDateFormat()
        )
    }

    override fun getHeaderDateFormat(): String {
        return "dd MMMM yyyy"
    }

    /**
     * Order matters here. The tab views must be bound before updateFirmstatTabsUI tags them, and
     * selectedAds must exist before any click can add to it. observeDeletion is registered last,
     * against viewLifecycleOwner.
     */
    override fun initUI() {
        super.initUI()
        horizontalScrollView = mView.findViewById(R.id.sv_ad_states)
        rgAdStates = mView.findViewById<View>(R.id.rg_ad_states) as RadioGroup
        rbNotActive = mView.findViewById<View>(R.id.rb_not_active) as RadioButton?
        adsCount = mView.findViewById<View>(R.id.count_text) as AppCompatTextView
        llActionLayout = mView.findViewById(R.id.ll_delete_action_view)
        updateFirmstatTabsUI(viewModel.getFirmstatesMap(context))
        // A LinkedHashMap keeps selection order, which also sets the order of the sequential
        // deletes in deleteAllSelectedAds.
        selectedAds = LinkedHashMap()
        countBottomSheet = mView.findViewById(R.id.count_bottom_sheet)
        // The count sheet is made visible as a view but starts hidden and not draggable. Only the
        // selection code expands or hides it.
        countBottomSheet.visibility = View.VISIBLE
        bottomSheetBehavior = BottomSheetBehavior.from(countBottomSheet)
        bottomSheetBehavior.setDraggable(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        customErrorSnackHelper = CustomErrorSnackHelper(mView.findViewById<View>(R.id.ll_error_container),
            false,
            3000L,
            false)

        llActionLayout.setOnClickListener {
            deleteProperties()
        }
        // Consumes every touch on the sheet and stops parents from intercepting, so taps and
        // scrolls on it do not reach the list behind.
        countBottomSheet.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            true
        }
        observeDeletion()
    }

    /**
     * In selection mode a tap toggles the row's isSelected flag and its key in selectedAds, then
     * redraws that row. Otherwise deleted rows are ignored. Other rows are mapped to a detail
     * model, with their property type looked up in propertyTypesMap by typeId as text, and opened
     * when isAlreadyInteracted returns true. The !! means a null mapping result throws.
     */
    override fun onPropertyClick(section: Int, position: Int, sharedElement: View?, imageView: ImageView?) {
        if(isSelection){
            mPropertyInfoEntryArrayList[section].value[position].isSelected = !mPropertyInfoEntryArrayList[section].value[position].isSelected
            addSelected(Pair(section, position))
              adManagementAdapter.notifySectionItemChanged(section, position)
        } else{
            val item = mPropertyInfoEntryArrayList[section].value[position]
            if (item.apiStatus == ApiStatusEnum.DELETED) {
                return
            } else {
                val parserBase =
                    PropertyInfoParserBase()
                var propertyInfo = parserBase.mapDetailPageDataOnAdInfoUIModel(requireContext(),
                    viewModel.preferenceHandler,
                    viewModel.areaRepository,
                    item,
                    Configuration.getLanguageEnum(viewModel.preferenceHandler).value,
                    viewModel.propertyTypeUtils.propertyTypesMap[item.typeId.toString()] as PropertyTypeInfo?,
                    false,
                    null,
                    mFeaturesWithGroup)!!
                // Marks the model with the current drafts flag and as having details before it
                // goes to openPropertyDetails.
                propertyInfo.isInDraft = isDrafts
                propertyInfo.detailAvailable = true
                if (activity != null) {
                    val singleProperty = isAlreadyInteracted(sharedElement)
                    if (singleProperty) {
                        openPropertyDetails(null, propertyInfo, imageView)
                    }
                }
                // Logged whenever a non-deleted row is tapped outside selection mode, whether or
                // not the details screen opened.
                viewModel.logMyPropertyDetailsEvent(
                    mPropertyInfoEntryArrayList[section].value[position].propertyId
                )

            }
        }
    }

    /**
     * Negative indices are ignored. The row shows a publishing state at once. zoneFactorCall then
     * checks quota and either goes on to publish or resets the row through cancelPublishCall.
     */
    override fun onPropertyPublishClick(section: Int, position: Int) {
        if (section >= 0 && position >= 0) {
            sectionGlobal = section
            positionGlobal = position
            val adInfo = mPropertyInfoEntryArrayList[section].value[position]
            mPropertyInfoEntryArrayList[section].value.get(position).apiStatus = ApiStatusEnum.PUBLISHING
            mPropertyInfoEntryArrayList[section].value.get(position).myAdLoadingActionEnum = MyAdLoadingActionEnum.PUBLISH
            adManagementAdapter.notifySectionItemChanged(section, position)
            zoneFactorCall(adInfo, section, position)
        }
    }

    /**
     * Ignored in selection mode and for out-of-range indices. The property type is attached before
     * the edit screen opens with showProgressDialog true, so its result comes back under request
     * code 11.
     */
    override fun onPropertyEditClick(section: Int, position: Int) {
        if (adManagementAdapter.isSelection)
            return
        if (section >= mPropertyInfoEntryArrayList.size)
            return
        if (position >= mPropertyInfoEntryArrayList[section].value.size)
            return
        val adInfo = mPropertyInfoEntryArrayList[section].value[position]
        adInfo.adTypeInfo = viewModel.getPropertyTypeAsync(adInfo.typeId)
        openAddProperty(adInfo, true)
        viewModel.logEditPropertyEvent(mPropertyInfoEntryArrayList[section].value[position],
                InteractedFromEnums.MY_PROPERTIES.interactedFrom)
    }

    /**
     * Shares the listing URL as plain text through the system chooser. The same string resource
     * serves as both the subject and the chooser title.
     */
    override fun onPropertyShareClick(section: Int, position: Int) {
        val adInfo = mPropertyInfoEntryArrayList[section].value[position]
        val url = viewModel.getSharePropertyUrl(adInfo)
        val msg = getString(R.string.STR_SHARE_MSG_2)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, msg)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, msg))
        viewModel.logSharePropertyEvent(mPropertyInfoEntryArrayList[section].value[position],
                InteractedFromEnums.MY_PROPERTIES.interactedFrom)
    }

    /**
     * Reads adVisibility after the base handler has run. A value of 1 logs a hide event; any other
     * value logs a publish event.
     */
    override fun onPropertyShowHideClick(section: Int, position: Int) {
        super.onPropertyShowHideClick(section, position)
        val adInfo = mPropertyInfoEntryArrayList[section].value[position]
        if (adInfo.adVisibility == 1) {
            viewModel.logHidePropertyEvent(adInfo,
                    InteractedFromEnums.MY_PROPERTIES.interactedFrom)
        } else {
            viewModel.logPublishPropertyEvent(adInfo,
                    InteractedFromEnums.MY_PROPERTIES.interactedFrom)
        }
    }

    /**
     * Both indices are checked against -1 and the list sizes before the base handler runs, so an
     * out-of-range call neither deletes nor logs.
     */
    override fun onPropertyDeleteClick(section: Int, position: Int) {
        if (section < mPropertyInfoEntryArrayList.size && section != -1 && position < mPropertyInfoEntryArrayList[section].value.size && position != -1) {
            super.onPropertyDeleteClick(section, position)
            viewModel.logDeletePropertyEvent(mPropertyInfoEntryArrayList[section].value[position],
                    InteractedFromEnums.MY_PROPERTIES.interactedFrom)
        }
    }

    /**
     * A long press enters selection mode, or acts as a tap if selection mode is already on.
     */
    override fun onPropertyLongClick(section: Int, position: Int) {
        setSelection(section, position)
    }

    override fun onBuyNowCLick() {}

    /**
     * Ignored once the fragment is detached. Only request failures with a non-null payload show a
     * snackbar, using the payload's text.
     */
    override fun onObserve(event: ViewModelEventsEnum, errorCode: Int, additionalData: Any?) {
        if (isAdded) {
            when (event) {
                ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                    if (additionalData != null) {
                        showSnackbar(customErrorSnackHelper, additionalData.toString(), true)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Drafts and published listings report different page names.
     */
    fun getFirebaseScreenName(): String {
        return if (isDrafts) PageNamesEnum.PAGE_VIEW_DRAFTS.value else PageNamesEnum.PAGE_VIEW_MY_PROPERTIES.value
    }

    /**
     * Applies any AdInfo left in the arguments, then restarts the loading shimmer.
     */
    override fun onResume() {
        super.onResume()
        updateFromBundle()
        mShimmerViewContainer?.startShimmer()
    }

    /**
     * Quota is requested as soon as the view exists, separately from the list load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getUserQuota()
    }

    /**
     * PROPERTY_INFO_KEY is reset first so the detail branch reads the expected extra. Code 11 is
     * handled only with RESULT_OK, while 1222 and 12 are handled for any result code. For 11 and
     * 1222, an AdInfo extra with upload_later true switches the host to the drafts tab. For 11
     * without upload_later, the returned AdInfo is merged into the list. Code 1204 only refreshes
     * quota, and every other code goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PROPERTY_INFO_KEY = PROPERTY_INFO_INTENT_KEY
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            if (data != null) {
                val isUploadLater = data.getBooleanExtra("upload_later", false)
                if (data.hasExtra("AdInfo") && isUploadLater) {
                    onMyAdsTabSelector.onNavigateToDrafts()
                } else if (data.hasExtra("AdInfo") && !isUploadLater) {
                    val adInfo = data.getParcelableExtra<AdInfo?>("AdInfo")
                    if (adInfo != null) {
                        updatePropertiesInAdapter(listOf(adInfo))
                    }
                }
            }
        } else if (requestCode == 1222) {
            if (data != null) {
                val isUploadLater = data.getBooleanExtra("upload_later", false)
                if (data.hasExtra("AdInfo") && isUploadLater) {
                    onMyAdsTabSelector.onNavigateToDrafts()
                }
            }
        } else if (requestCode == 12) {
            // The detail page hands "performedOperation" back as "deleteProperty" or as 1 (activate),
            // and its PropertyInfo (not an AdInfo) under PROPERTY_INFO_KEY.
            val performedOperationType =
                data?.extras?.get("performedOperation")?.toString()
            val propertyInfo = data?.extras?.get(PROPERTY_INFO_KEY) as? PropertyInfo
            if (performedOperationType != null) {
                // A delete reported by the detail screen removes the item by id; otherwise the
                // returned property's status and details are mapped onto the listed copy.
                if (performedOperationType == "deleteProperty") {
                    removeIndex(data?.getStringExtra("propertyId"))
                } else if (propertyInfo != null) {
                    updatePropertyStatus(propertyInfo)
                } else if (null != data && data.hasExtra("AdInfo")) {
                    val adInfo = data.getParcelableExtra<AdInfo?>("AdInfo")
                    if (adInfo != null) {
                        updatePropertiesInAdapter(listOf(adInfo))
                    }
                }
            }
        } else if (requestCode == 1204) {
            getUserQuota()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The AdInfo argument is removed after use, so later resumes do not apply it again.
     */
    private fun updateFromBundle() {
        if (arguments?.containsKey("AdInfo") == true) {
            val adInfo = arguments?.getParcelable<AdInfo>("AdInfo")
            if (adInfo != null) {
                updatePropertiesInAdapter(listOf(adInfo))
            }
            arguments?.remove("AdInfo")
        }
    }

    /**
     * Paging restarts from the first page, the new state filter is applied with an empty text
     * query, and the list scrolls back to the top.
     */
    private fun updateFilter(state: String?, query: String) {
        viewModel.resetPage()
        setFilter(state, query)
        recyclerAdManagement.layoutManager?.scrollToPosition(0)
    }

    /**
     * Pull-to-refresh also refreshes quota.
     */
    override fun onPullToRefresh() {
        super.onPullToRefresh()
        getUserQuota()
    }

    /**
     * Stops the shimmer after each batch. The tabs are rebuilt only when viewModel.page equals 2:
     * the flag is cleared so setFirmStateOnTabs re-tags them, then the labels get counts from
     * adFirmStatesCountMap.
     */
    override fun addPropertiesInAdapter(totalRecordsCount: ArrayListWithTotalResultCount<AdInfo>, finalList: MutableList<AdInfo>?, batchLoaded: Boolean, isF: Boolean) {
        super.addPropertiesInAdapter(
                totalRecordsCount,
                finalList,
                batchLoaded,
                isF
        )

        showHideShimmer(false)
        if (viewModel.page == 2){
            isTabsDataLoaded = false
            setFirmStateOnTabs()
            updateTabsCounter(viewModel.adFirmStatesCountMap)
        }
    }

    /**
     * Subclasses can return a different add/edit screen. The return type limits it to
     * AdActivityRevision2 or its subclasses.
     */
    open fun getAdActivtiyClass(): Class<AdActivityRevision2> {
        return AdActivityRevision2::class.java
    }

    /**
     * The request code carries the mode: 11 when showProgressDialog is true, as for edits,
     * otherwise 1222. onActivityResult branches on these two codes.
     */
    override fun openAddProperty(adInfo: AdInfo?, showProgressDialog: Boolean) {
        super.openAddProperty(adInfo, showProgressDialog)
        AdActivityRevision2.open(this,
            adInfo,
            showProgressDialog,
            if (showProgressDialog) 11 else 1222,
            isDrafts,
            getAdActivtiyClass())
    }

    /**
     * Observes the quota check for this ad. With data, quota plus a factor shows the confirmation
     * sheet, quota without a factor publishes directly, and no quota resets the row and offers a
     * purchase dialog. Missing data or any failure resets the row through cancelPublishCall, with
     * a snackbar for no connection or when a message exists. Loading does nothing. Each call
     * registers a new observer on the LiveData returned for this request.
     */
    private fun zoneFactorCall(item: AdInfo, section: Int, position: Int) {
        (viewModel.getUserQuotaInfo(item) as LiveData<Resource<QuotaResponseModel>>).observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    it.data?.let {
                        if (it.hasQuota()) {
                            if (it.hasFactor())
                                displayQuotaDialog(item, it, section, position)
                            else
                                proceedToPropertyPublish(section, position)
                        } else {
                            openLowQuotaDialog(section, position)
                        }
                    } ?: cancelPublishCall(section, position)
                }
                Status.NO_INTERNET -> {
                    val errorMessage: String = resources.getString(R.string.NO_INTERNET_CONNECTIVITY)
                    showSnackbar(customErrorSnackHelper, errorMessage, true)
                    cancelPublishCall(section,position)
                }
                else -> {
                    it.message?.let { message ->
                        showSnackbar(customErrorSnackHelper, message, true)
                    }
                    cancelPublishCall(section,position)
                }
            }
        })
    }

    /**
     * Sets the publishing mark again, so the row shows progress even if it was reset meanwhile.
     * Then it sends the publish request for the item currently at that index.
     */
    private fun proceedToPropertyPublish(section: Int, position: Int) {
        if (section >= 0 && position >= 0) {
            sectionGlobal = section
            positionGlobal = position
            mPropertyInfoEntryArrayList[section].value[position].apiStatus = ApiStatusEnum.PUBLISHING
            mPropertyInfoEntryArrayList[section].value[position].myAdLoadingActionEnum = MyAdLoadingActionEnum.PUBLISH
            adManagementAdapter.notifySectionItemChanged(section, position)
            val adInfo = mPropertyInfoEntryArrayList[section].value[position]
            postToZameen(section,position,adInfo)
        }
    }

    /**
     * Fills the upgrade sheet from the quota response: availableQuantity becomes total credits and
     * quantity becomes consumed credits. The positive button publishes, while cancel or dismiss
     * resets the row. A new sheet is built only when none is showing, so a second quota result
     * arriving while one is open shows nothing.
     */
    private fun displayQuotaDialog(adInfo: AdInfo, quotaResponseModel: QuotaResponseModel, section: Int, position: Int) {
        val bottomSheetModel = BottomSheetUpgradeModel()
        bottomSheetModel.adInfo = adInfo
        bottomSheetModel.propertyPackage = -1
        bottomSheetModel.totalCredits = quotaResponseModel.availableQuantity()
        bottomSheetModel.consumedCredits = quotaResponseModel.quantity()
        bottomSheetModel.title = resources.getString(R.string.zonefactor_lbl_upload_single_property)
        bottomSheetModel.language = viewModel.preferenceHandler.language
        bottomSheetModel.isZonefactorApplied = quotaResponseModel.hasFactor()
        bottomSheetModel.quotaResponseModel = quotaResponseModel
        context?.let {
            //just to check for duplication of call
            if (adManagementBottomSheet == null || !adManagementBottomSheet!!.isShowing) {
                adManagementBottomSheet = AdUpgradeBottomSheetDialog(it, bottomSheetModel, object : AdUpgradeBottomSheetDialog.OnClickListener {
                    override fun onPositiveButtonClick(view: View) {
                        proceedToPropertyPublish(section, position)
                    }
                })
                adManagementBottomSheet?.setOnCancelListener {
                    cancelPublishCall(section, position)
                }
                adManagementBottomSheet?.setOnDismissListener {
                    cancelPublishCall(section, position)
                }
                adManagementBottomSheet?.show()
            }
        }
    }

    /**
     * On success with data, the row takes the returned status and reviewListing (0 when absent),
     * becomes UPLOADED, is redrawn and is logged. Any success, with or without data, refreshes
     * quota and calls cancelPublishCall, which clears the loading action. Failures show a snackbar
     * when there is a message, then reset the row.
     */
    private fun postToZameen(section: Int, position: Int, adinfo: AdInfo) {
        (viewModel.postToZameen(adinfo) as LiveData<Resource<AdInfo>>?)?.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        mPropertyInfoEntryArrayList[section].value.get(position).status = it.data?.status
                        mPropertyInfoEntryArrayList[section].value.get(position).reviewListing = it.data?.reviewListing ?:0
                        mPropertyInfoEntryArrayList[section].value.get(position).apiStatus = ApiStatusEnum.UPLOADED
                        adManagementAdapter?.notifySectionItemChanged(section, position)
                        viewModel.logPostToZameenEvent(mPropertyInfoEntryArrayList[section].value[position], "success")
                    }
                    getUserQuota()
                    cancelPublishCall(section,position)
                }
                Status.NO_INTERNET -> {
                    val errorMessage: String = resources.getString(R.string.NO_INTERNET_CONNECTIVITY)
                    showSnackbar(customErrorSnackHelper, errorMessage, true)
                    cancelPublishCall(section,position)
                }
                else -> {
                    it.message?.let { message ->
                        showSnackbar(customErrorSnackHelper, message, true)
                    }
                    cancelPublishCall(section,position)
                }
            }
        })
    }

    /**
     * Each Event is consumed once through contentIfNotHandled, so a value redelivered on
     * re-observation is skipped. On success, the available listing quota is stored as a float and
     * quotaReceived is set. The adapter is then reattached so every row rebinds with the new
     * values. On error, an empty message is replaced by the generic server error, and a null
     * message shows nothing.
     */
    open fun getUserQuota() {
        (viewModel.getUserQuota() as LiveData<Event<Resource<QuotaCreditsInfo?>>>).observe(viewLifecycleOwner, {
            val content = it?.contentIfNotHandled
            when(content?.status){
                Status.SUCCESS -> {
                    val quota = content.data
                    quota?.let {
                        viewModel.availableQuota = quota.listingQuota?.available?.toFloat()
                        viewModel.quotaReceived = true
                        recyclerAdManagement.adapter = adManagementAdapter
                    }
                }
                Status.ERROR -> {
                    val message = if(content.message?.isEmpty() == true) getString(R.string.STR_SERVER_ERROR) else content.message
                    message?.let { message ->
                        showSnackbar(customErrorSnackHelper, message, true)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Returns a row to UPLOADED with no loading action and redraws it. It runs after publishing
     * succeeds, fails or is cancelled.
     */
    private fun cancelPublishCall(section: Int,position: Int) {
        mPropertyInfoEntryArrayList[section].value.get(position).apiStatus = ApiStatusEnum.UPLOADED
        mPropertyInfoEntryArrayList[section].value.get(position).myAdLoadingActionEnum = MyAdLoadingActionEnum.NONE
        adManagementAdapter.notifySectionItemChanged(section, position)
    }

    /**
     * Clears the row's publishing state first. Then, while attached, it shows a dialog whose
     * action calls openProductDetailsPage.
     */
    private fun openLowQuotaDialog(section: Int, position: Int) {
        cancelPublishCall(section, position)
        val title: String = resources.getString(R.string.add_property_lbl_listing_quota_not_available)
        val message: String = resources.getString(R.string.add_property_msg_listing_quota_not_available)
        val actionButtonTitle = resources.getString(R.string.bottom_sheet_buy_premium_listing)
        if (activity != null) {
            val bottomMessageDialog = DialogBottomMessage(
                    requireActivity(),
                    true,
                    title,
                    message,
                    actionButtonTitle,
                    DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT,
                    DialogBottomMessage.OnClickListener {
                        openProductDetailsPage()
                    })
            bottomMessageDialog.show()
        }
    }

    /**
     * Does nothing here; subclasses supply the purchase screen.
     */
    open fun openProductDetailsPage() {}

    /**
     * Ignores both propertyInfo and imageView and opens the detail screen through iPmContract.
     * Nothing happens when that contract is null.
     */
    open fun openPropertyDetails(propertyInfo: PropertyInfo?, adInfo: AdInfo, imageView: ImageView?) {
        viewModel.iPmContract?.openPropertyDetailActivityRevision2(this, adInfo)
    }

    /**
     * The retry button appears only on the first tab; see isShowPostAdButton.
     */
    override fun onNoDataReceived() {
        super.onNoDataReceived()
        btnRetry?.visibility = if(isShowPostAdButton()) View.VISIBLE else View.GONE
    }

    override fun getErrorResponseByPropertyType(): ErrorResponse? {
        return ErrorResponse.Builder(viewModel.getErrorEnumByPropertyType()).build()
    }

    /**
     * Leaves the received order unchanged.
     */
    override fun applySortOnList(existingList: ArrayListWithTotalResultCount<AdInfo>) {

    }

    /**
     * Marks the row deleted, with a delete spinner, before the request, so it shows progress and
     * onPropertyClick ignores it. The result Event is consumed once. Success with data hands off
     * to onPropertyDeleted. No connection shows the message and calls onNoInternetConnection. Any
     * other outcome restores UPLOADED and NONE, calls handleDeleteError and shows the message.
     */
    override fun deleteProperty(section: Int, position: Int, type: String?, deleteValue: Int) {
        if (section >= mPropertyInfoEntryArrayList.size) return
        if (position >= mPropertyInfoEntryArrayList[section].value.size) return
        mPropertyInfoEntryArrayList[section].value[position].apiStatus = ApiStatusEnum.DELETED
        mPropertyInfoEntryArrayList[section].value[position].myAdLoadingActionEnum = MyAdLoadingActionEnum.DELETE
        adManagementAdapter.notifySectionItemChanged(section, position)
        (viewModel.deleteListingAd(
            mPropertyInfoEntryArrayList[section].value[position].propertyId,
            mPropertyInfoEntryArrayList[section].value[position].userId
        ) as LiveData<Event<Resource<String>>>).observe(viewLifecycleOwner) { event: Event<Resource<String>> ->
            val content = event.contentIfNotHandled ?: return@observe
            if (content.status == Status.SUCCESS) {
                content.data?.let { onPropertyDeleted(it, section, position, deleteValue) }
            } else if (content.status == Status.NO_INTERNET) {
                content.message?.let { showSnackbar(customErrorSnackHelper, it, true) }
                onNoInternetConnection()
            } else {
                mPropertyInfoEntryArrayList[section].value[position].apiStatus = ApiStatusEnum.UPLOADED
                mPropertyInfoEntryArrayList[section].value[position].myAdLoadingActionEnum = MyAdLoadingActionEnum.NONE
                adManagementAdapter.notifySectionItemChanged(section, position)
                handleDeleteError(section, position)
                content.message?.let { showSnackbar(customErrorSnackHelper, it, true) }
            }
        }
    }

    /**
     * Looks in every section for an item whose propertyId equals the given id, ignoring case. It
     * removes that item from the list and from local storage, then redraws all sections. The break
     * leaves only the inner loop, so at most one item per section is removed and the scan
     * continues through the other sections. Breaking right after the removal also keeps the fixed
     * sizeJ from running past the shortened list. A null id matches only items whose propertyId is
     * null.
     */
    override fun removeIndex(propertyId: String?) {
        val list = mPropertyInfoEntryArrayList
        var i = 0
        val size = list.size
        while (i < size) {
            val sublist: MutableList<AdInfo> = mPropertyInfoEntryArrayList[i].value
            var j = 0
            val sizeJ = sublist.size
            while (j < sizeJ) {
                val adInfo = sublist[j]
                if (adInfo.propertyId.equals(propertyId,  true)) {
                    mPropertyInfoEntryArrayList[i].value.removeAt(j)
                    viewModel.deletePropertyInfoLocal(adInfo.propertyId)
                    adManagementAdapter?.notifyAllSectionsDataSetChanged()
                    break
                }
                j++
            }
            i++
        }
    }

    /**
     * Clears only the loading action and redraws the whole list; deleteProperty resets apiStatus
     * before calling it.
     */
    override fun handleDeleteError(section: Int, position: Int) {
        //when delete failed
        mPropertyInfoEntryArrayList.get(section).value.get(position).myAdLoadingActionEnum = MyAdLoadingActionEnum.NONE
        adManagementAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the count sheet only when online. Otherwise it shows the no-connection error and keeps
     * the selection.
     */
    private fun deleteProperties() {
        if (viewModel.isConnectedToInternet()) {
            openDeleteCountBottomSheet()
        } else {
            showMultiDeleteErrorSnackBar(context?.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
    }

    /**
     * deleteProgressCount carries how many selected entries have been processed. Values from 1 to
     * size-1 move the sheet's counter to the next item unless cancelled, so after 2 of 5 it shows
     * 3. A non-zero value of at least size, with a non-empty selection, finishes the batch.
     * postValue can merge quick updates, so intermediate counts may be skipped, but the latest
     * value is delivered.
     */
    private fun observeDeletion() {
        viewModel.deleteProgressCount.observe(viewLifecycleOwner,{
            if(it in 1..(selectedAds.size-1)){
                if(!isCancelled()){
                    deleteCountBottomSheet.updateText(it+1)
                }
            }else if(it != 0 && selectedAds.isNotEmpty() && it >= selectedAds.size){
                // Finishing resets cancellation and leaves selection mode; reattaching the adapter
                // rebinds the rows for normal mode.
                isCancelled = false
                count = 1
                adManagementAdapter.isSelection = false
                recyclerAdManagement.adapter = adManagementAdapter
                // Entries still false were not deleted. With 5 selected and 2 still false, the
                // failure event logs "5" and the plural message is formatted with 2.
                var errors = 0
                selectedAds.entries.forEach { ad->
                    if(ad.value == false) {
                        errors++
                    }
                }

                if(errors == 0) viewModel.logMultipleDeleteEvent("success", "${selectedAds.size}")
                else viewModel.logMultipleDeleteEvent("failure", "${selectedAds.size}")
                // clearOnResult runs before endSelection and before the sheet closes, so the
                // successful rows are removed while selectedAds still holds each result.
                clearOnResult()
                selection?.endSelection()
                dismissDeleteCountBottomSheet()
                if(errors == 0) showMultiDeleteSnackBar(context?.getString(R.string.ads_deletion_msg))
                else{
                    // Exactly one failure uses the singular string and more use the plural one,
                    // each formatted with the error count.
                    if(errors == 1) showMultiDeleteErrorSnackBar(context?.getString(R.string.deletion_failure_msg, errors))
                    else showMultiDeleteErrorSnackBar(context?.getString(R.string.deletion_failure_msg_s, errors))
                }
            }
        })
    }

    /**
     * Unmarks every selected row, then removes each successfully deleted one from the list.
     * Entries marked false are dropped from the map directly. Entries marked true are not removed
     * here, so the loop advances only if removePropertyFromList removes that key from selectedAds.
     * Keys are taken from the front, in insertion order.
     */
    private fun clearOnResult() {
        selectedAds.keys.forEach { key ->
            mPropertyInfoEntryArrayList[key.first].value[key.second].isSelected = false
        }
        while (selectedAds.size > 0) {
            val key = selectedAds.keys.first()
            if ( selectedAds[key] == true ) {
                removePropertyFromList(key.first, key.second)
                continue
            } else {
                selectedAds.remove(key)
            }
        }
        selectedAds.clear()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Deletes the selection one entry at a time on an IO coroutine tied to the fragment lifecycle,
     * posting the running count after each entry. The count rises for every attempt, whether it
     * succeeded or not; deletePropertySync records success by flipping the entry to true. Once
     * cancelled, each remaining entry posts the full size, which observeDeletion treats as
     * finished. Offline, the sheet closes and an error snackbar appears.
     */
    protected open fun deleteAllSelectedAds() {
        if (viewModel.isConnectedToInternet()) {
            lifecycleScope.launch(Dispatchers.IO) {
                var count= 0
                selectedAds.entries.forEach {
                    if(!isCancelled()) {
                        deletePropertySync(it.key)
                        count++
                    }else{
                        count = selectedAds.size
                    }
                    viewModel.deleteProgressCount.postValue(count)
                }
            }
        } else {
            deleteCountBottomSheet.dismiss()
            showMultiDeleteErrorSnackBar(context?.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
    }

    /**
     * Skips entries already marked deleted and keys outside the current list. Only a SUCCESS
     * response marks the entry true. Any other outcome, including null, leaves it false, and it is
     * later counted as a failure.
     */
    open suspend fun deletePropertySync(key: Pair<Int, Int>) {
        if(selectedAds[key] == true) return
        if (key.first >= mPropertyInfoEntryArrayList.size || key.second >= mPropertyInfoEntryArrayList[key.first].value.size) {
            return
        }
        val response = viewModel.deleteProductSync( mPropertyInfoEntryArrayList[key.first].value[key.second].propertyId, mPropertyInfoEntryArrayList[key.first].value[key.second].userId )
        if(response?.status == Status.SUCCESS ){
            selectedAds[key] = true
        }
    }

    override fun getStatusBarBgColor(): Int = R.color.white

    /**
     * A null message falls back to the dismiss string.
     */
    open fun showMultiDeleteSnackBar(message: String?){
        showSnackbar(customErrorSnackHelper, message ?: getString(R.string.dismiss))
    }

    open fun showMultiDeleteErrorSnackBar(message: String?){
        showSnackbar(customErrorSnackHelper, message ?: getString(R.string.dismiss), true)
    }

    open fun dismissDeleteCountBottomSheet(){
        deleteCountBottomSheet.dismiss()
    }

    /**
     * Rebuilds the state map from the latest counts on every call, but re-tags the tabs only while
     * isTabsDataLoaded is false.
     */
    open fun setFirmStateOnTabs(){
        viewModel.makeFirmStatesMap(viewModel.adFirmStatesCountMap, context)
        if(!isTabsDataLoaded){
            isTabsDataLoaded = true
            updateFirmstatTabsUI(viewModel.adFirmStatesMap)
        }
    }

    /**
     * Relabels each tab as its base name plus the count the status helper finds for it in
     * countMap. A null map leaves the labels unchanged. The base name is taken with splitTabText
     * first, so repeated calls do not stack counts.
     */
    protected open fun updateTabsCounter(countMap: HashMap<String, Int>?){
        countMap?.let {
            for(i in 0 until rgAdStates.childCount) {
                val child = rgAdStates.getChildAt(i)
                val button = child as RadioButton
                val count = viewModel.propertyStatusHelper.getPropertyStatusCount(context, splitTabText(button.text.toString()), countMap)
                applyTabSpanWithCounter(splitTabText(button.text.toString()), count, button)
            }
        }
    }

    /**
     * Removes the count from a tab label that contains a digit. "Active (5)" becomes "Active".
     * With more than one space, the text is cut at the last space. A label with no digits is
     * returned unchanged.
     */
    open fun splitTabText(name: String): String {
        var modifiedString = name
        if (modifiedString.contains("[0-9]".toRegex())) {
            var count = 0
            for (i in name.indices) {
                if (name[i] == ' ') {
                    count++
                }
            }
            // "Not Active (3)" has two spaces and is cut at its last space to "Not Active".
            // "Active (5)" has one space and becomes its first word, "Active".
            if (count > 1) {
                val index: Int = name.lastIndexOf(' ')
                modifiedString = name.substring(0, index)
            } else {
                val statusName = modifiedString.split(" ").toTypedArray()
                modifiedString = statusName[0]
            }
        }
        return modifiedString
    }

    private fun getRadioText(name: String) : String{
        return splitTabText(name)
    }

    /**
     * Finds the listed item whose propertyId equals the incoming id as text, ignoring case. It
     * maps the updated fields onto that same object, then redraws all sections. Items with a null
     * propertyId are skipped. As in removeIndex, break ends only the inner loop, so every section
     * is searched.
     */
    fun updatePropertyStatus(adInfo: AdInfo) {
        val list = mPropertyInfoEntryArrayList
        var i = 0
        val size = list.size
        while (i < size) {
            val sublist: MutableList<AdInfo> = mPropertyInfoEntryArrayList[i].value
            var j = 0
            val sizeJ = sublist.size
            while (j < sizeJ) {
                if (sublist[j].propertyId == null || !sublist[j].propertyId.equals(adInfo.id.toString(),  true)) {
                    j++
                    continue
                }
                val mappedAdInfo = sublist[j]
                PropertyInfoParserBase().mapUpdatedDataVersion2(
                        viewModel.areaRepository, mappedAdInfo, adInfo, true)
                mPropertyInfoEntryArrayList[i].value[j] = mappedAdInfo
                adManagementAdapter?.notifyAllSectionsDataSetChanged()
                break
            }
            i++
        }
    }

    /**
     * True when the first tab is checked; every other tab hides the retry button in
     * onNoDataReceived.
     */
    open fun isShowPostAdButton(): Boolean {
        return rgAdStates.checkedRadioButtonId == rgAdStates.getChildAt(0).id
    }

    /**
     * Outside selection mode, valid indices toggle that row into the selection, notify the host
     * and expand the count sheet. Selection mode is switched on even for negative indices, and the
     * adapter is reattached so all rows rebind in selection mode. Inside selection mode, the call
     * behaves as a tap.
     */
    override fun setSelection(section: Int, position: Int) {

        if (!adManagementAdapter.isSelection) {
            if (section >= 0 && position >= 0) {
                mPropertyInfoEntryArrayList[section].value[position].isSelected =
                    !mPropertyInfoEntryArrayList[section].value[position].isSelected
                addSelected(Pair(section, position))
                selection?.startSelection()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            adManagementAdapter.isSelection = true
            recyclerAdManagement.adapter = adManagementAdapter
            viewModel.logSelectPropertyEvent()
        } else {
            onPropertyClick(section, position, null, null)
        }
    }

    /**
     * Rebuilds selectedAds after a row or a whole section leaves the list, keeping each entry's
     * result. With removeSection, keys in later sections move up one section and keys in the
     * removed section are dropped, so removing section 2 turns (3,4) into (2,4). Otherwise only
     * later positions in the same section shift down: removing (1,2) turns (1,3) into (1,2), while
     * (1,0) and (2,2) stay.
     */
    override fun updateSelection(section: Int, position: Int, removeSection: Boolean) {
        val selected = LinkedHashMap<Pair<Int, Int>, Boolean>()

        selectedAds.remove(Pair(section, position))
        if (removeSection) {
            selectedAds.entries.forEach {
                if (it.key.first > section) {
                    val newKey = Pair((it.key.first - 1), it.key.second)
                    selected[newKey] = it.value
                } else if (it.key.first < section) {
                    selected[it.key] = it.value
                }
            }
        } else {
            selectedAds.entries.forEach {
                if (it.key.first == section) {
                    if (it.key.second > position) {
                        val newKey = Pair((it.key.first), it.key.second - 1)
                        selected[newKey] = it.value
                    } else if (it.key.second < position) {
                        selected[it.key] = it.value
                    }
                } else {
                    selected[it.key] = it.value
                }
            }
        }
        selectedAds = selected
    }

    /**
     * Clears every selected row's flag before emptying the map, then hides the count sheet.
     * Selection mode itself stays on.
     */
    override fun clearSelection() {
       selectedAds.keys.forEach { key ->
           mPropertyInfoEntryArrayList[key.first].value[key.second].isSelected = false
       }
       selectedAds.clear()
       bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Also leaves selection mode and reattaches the adapter so the rows rebind.
     */
    override fun removeSelection() {
       clearSelection()
       adManagementAdapter.isSelection = false
       recyclerAdManagement.adapter = adManagementAdapter
    }

    /**
     * Notifies the host only while isSelection is true.
     */
    override fun endSelection() {
        if (isSelection) {
            selection?.endSelection()
        }
    }

    /**
     * Toggles the key; a new key starts as false, meaning not yet deleted. An empty selection ends
     * selection mode and hides the sheet. The first key expands the sheet with the singular count
     * text, and larger selections use the plural text.
     */
    fun addSelected( keyPair: Pair<Int, Int> ) {
        if (selectedAds.containsKey( keyPair )) {
            selectedAds.remove(keyPair)
        } else {
            selectedAds[keyPair] = false
        }
        if (selectedAds.isEmpty()){
            endSelection()
            bottomSheetBehavior.state =BottomSheetBehavior.STATE_HIDDEN
        }
        else {
            if(selectedAds.size == 1){
                adsCount.text = resources.getString(R.string.selected_ad_count, selectedAds.size)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }else{
                adsCount.text = resources.getString(R.string.selected_ads_count, selectedAds.size)
            }
        }
    }

    /**
     * Builds a new sheet sized to the current selection each time. Cancel only raises the flag
     * that the delete loop and the observer read. Start runs deleteAllSelectedAds, and the resume
     * callback goes to callOnDeleteButton. The sheet is stored in the lateinit
     * deleteCountBottomSheet, which observeDeletion and dismissDeleteCountBottomSheet use, so this
     * must run before them.
     */
    override fun openDeleteCountBottomSheet() {
        val deleteCallBacks = object : DeleteCountBottomSheet.DeleteCallBacks{
            override fun cancelDeletion() {
                setCancelled(true)
            }

            override fun startDeletion() {
                deleteAllSelectedAds()
            }

            override fun onResumeCalled() {
               callOnDeleteButton()
            }
        }

        deleteCountBottomSheet = DeleteCountBottomSheet(selectedAds.size, deleteCallBacks)
        deleteCountBottomSheet.show(childFragmentManager, "Delete Properties" )
    }

    /**
     * Does nothing here; subclasses can react when the sheet resumes.
     */
    open fun callOnDeleteButton() {}

    /**
     * These accessors let subclasses read and set the cancellation flag.
     */
    protected fun isCancelled(): Boolean {
        return isCancelled
    }

    protected fun setCancelled(isCancelled: Boolean) {
        this.isCancelled = isCancelled
    }

}
