package com.talrinia.browselisting.listing.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.KeywordsSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.util.Utils
import com.talrinia.locations.model.CommuteLocationEnum

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData ,  PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener

{

    private var mView: View? = null

    private var filterSearchInterface: FilterSearchInterface? = null
    private var fromScreen: String = ""

    private val hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()

    private var mainScroll: ScrollView? = null

    private var locationSelectionView: LocationSelectionView? = null

    private var keywordSelectionView: KeywordsSelectionView? = null


    private var animationJob: Job? = null



    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // Agency picker result; the list replaces the query's agencies and the layout is
            // rebuilt from it.
            if (requestCode == 305 && intent?.extras != null) {
                if (intent.getParcelableArrayListExtra<Agency>("agency") != null) {
                    val agencyList = intent.getParcelableArrayListExtra<Agency>("agency")
                    (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.agencyList =
                        agencyList

                    agencyList?.let {
                        hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] = (viewModel as SearchResultsViewModelBase).getAgencyIds(it)
                    }
                    (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()
                    addChildViewsToAgencyFlowLayout()
                    agencyList?.let {
                        if (it.isNotEmpty()) {
                            //Scroll to selected agencies
                            (getMainScroll()?.postDelayed({ mainScroll?.fullScroll(View.FOCUS_DOWN) }, 100L))
                            //Log analytics

                            logEventOnAgencySelected(it, GADataLayerEnums.FILTER_SCREEN)
                        }
                    }
                }
            }
            if (requestCode == 1000) {

                intent?.let { data ->
                    val locationTitle = data.getStringExtra("LOCATION_TITLE")
                    val selectedCommuteLocation: CommuteLocationInfo? =
                        data.getParcelableExtra("SELECTED_LOCATION")

                    when (locationTitle) {

                        // The old location A is removed before the new one is stored, so a null
                        // selection leaves A cleared.
                        CommuteLocationEnum.A.title -> {
                            (viewModel as SearchResultsViewModelBase).removeCommuteLocationA()

                            (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.commuteLocationA =  selectedCommuteLocation
                            locationSelectionView?.setTextForLocA(
                                selectedCommuteLocation?.name,
                                true
                            )
                            fetchIsochronesAgainstLocation(selectedCommuteLocation, CommuteLocationEnum.A)

                        }

                        CommuteLocationEnum.B.title -> {
                            (viewModel as SearchResultsViewModelBase).removeCommuteLocationB()
                            (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.commuteLocationB = selectedCommuteLocation

                            locationSelectionView?.setTextForLocB(
                                selectedCommuteLocation?.name,
                                true
                            )
                            fetchIsochronesAgainstLocation(selectedCommuteLocation, CommuteLocationEnum.B)
                        }

                    }
                }

                // Checked after either branch so the error clears once any commute location
                // exists, not only the one just picked.
                if (((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.commuteLocationA != null) || ((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.commuteLocationB != null)) locationSelectionView?.hideCommuteLocationError()

            }


            if (requestCode == 616) {
                // A missing extra becomes an empty list, so an empty result clears the keywords on
                // the view model and the query model instead of keeping the old ones.
                val keywords = intent?.getStringArrayListExtra("selected_keywords")
                    ?: emptyList<String>()
                keywords?.let { list->

                    (viewModel as SearchResultsViewModelBase).keywordsList = list.toMutableList()
                    initKeywordLayoutRevision1((viewModel as SearchResultsViewModelBase).keywordsList)
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.keywords = (viewModel as SearchResultsViewModelBase).keywordsList
                    // One call per keyword runs off the main thread; the list is read inside the
                    // coroutine, so later changes to keywordsList before it runs are seen here.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        (viewModel as SearchResultsViewModelBase).keywordsList.forEach {
                            onKeywordFilterAdded(it)
                        }
                    }
                    // Keywords go to analytics as one semicolon-joined string, e.g. "pool;garden".
                    hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = TextUtils.join(";", (viewModel as SearchResultsViewModelBase).keywordsList)

                }
                keywordSelectionView?.updateKeywordsLayoutVisibility()

                (viewModel as SearchResultsViewModelBase).updatePostPropertySearchQueryModelJob()

            }

            (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)
        }
        else if (requestCode == 1000){ // Hide the error once a commute location is set
            if ((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.commuteLocationA!= null || (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.commuteLocationB!= null) locationSelectionView?.hideCommuteLocationError()
        }
    }

    protected open fun onBackButtonClick() {

        Utils.hideSoftKeyboard(activity)
        // The close path depends on the host: the share screen goes through the interface, the
        // filter activity and the parent fragment close directly.
        if (activity is SmartShareActivity) {
            filterSearchInterface?.handleClose()
        } else if (activity is FilterSearchActivity) {
            (activity as? FilterSearchActivity)?.onClose(null)
        }
        else if (parentFragment is FilterSearchBaseFragment<*>) {
            (parentFragment as? FilterSearchBaseFragment<*>)?.onClose(null)
        }
    }

    override fun onAreaSeekbarValueChanged(minValue: String?, maxValue: String?, fromUser: Boolean) {

        if ((viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel() != null) {
            // The elvis binds before the comparison, so a null model or null areaMin compares 0.0
            // and skips the event; only a positive minimum is recorded.
            if ((viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.areaMin ?: 0.0 > 0) {
                hashMapOfEvents[FiltersNameEnum.AREA_FILTER] =
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.areaMin?.roundToInt().toString()
            }
            // A null areaMax turns into the text "null", which differs from the max-area label, so
            // the event is then set to the text "null" as well.
            if ((viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.areaMax.toString() != getString(R.string.STR_MAX_AREA)) {
                hashMapOfEvents[FiltersNameEnum.AREA_MAX_FILTER] =
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.areaMax?.roundToInt().toString()
            }
            (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that implements the interface wins over a parent fragment.
        if (context is FilterSearchInterface) {
            filterSearchInterface = (context as FilterSearchInterface)
        }
        else if (parentFragment is FilterSearchBaseFragment<*>) {
            filterSearchInterface = parentFragment as FilterSearchBaseFragment<*>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Read arguments passed
        if (arguments != null) {
            // With arguments but no screen name, the source defaults to the search result
            // fragment's class name.
            fromScreen = requireArguments().getString(
                "from_screen_name",
                SearchResultFragment::class.java.canonicalName
            )
        }

        (parentFragment as? FilterSearchBaseFragment<*>)?.disableFabView()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The base class builds the view; the aggregate fetch and observers follow so the first
        // price data reaches an existing view.
        mView = super.onCreateView(inflater, container, savedInstanceState)

        (viewModel as SearchResultsViewModelBase).fetchPriceAggregateAlgolia(context)

        setupObservers()

        return mView
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the dots animation so it does not outlive the fragment.
        animationJob?.cancel()
        (parentFragment as? FilterSearchBaseFragment<*>)?.enableFabView()

    }

    fun onFailedToGetSearchResultCount() {
        // Stops the loading dots when the result count cannot be fetched.
        showHideDotsAnimation(false)
    }

    override fun onPriceSeekbarValueChanged(minValue: String?, maxValue: String?, fromUser: Boolean) {
        // Guarded because getString needs the fragment attached to a context and the seekbar can
        // report after detach.
        if(isAdded) {
            // The event is kept only when the minimum no longer reads as the min-price label; a
            // null priceMin gives null here, which also differs, so "null" is stored.
            if ((viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.priceMin?.toString() != getString(
                    R.string.STR_MIN_PRICE
                )
            ) {
                hashMapOfEvents[FiltersNameEnum.PRICE_FILTER] =
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.priceMin.toString()
            }
            if ((viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.priceMax?.toString() != getString(
                    R.string.STR_MAX_PRICE
                )
            ) {
                hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER] =
                    (viewModel as SearchResultsViewModelBase).propertySearchQueryModel.value?.priceMax.toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title is restored after returning from another screen.
        filterSearchInterface?.setTitle(getString(R.string.STR_FILTERS))
    }
}
