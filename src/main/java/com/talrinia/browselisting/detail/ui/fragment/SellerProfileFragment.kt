/*
 * Shows one owner's properties as a paged list, with pull-to-refresh, a shimmer placeholder on
 * first load, an error screen when nothing has loaded, and favourite toggling. onCreate reads the
 * arguments written by newInstance. onCreateView builds the views and adapter in initUI, then
 * requests page 0. Each page that arrives is appended to mSellerPropertyList, the list handed to
 * the adapter, and the adapter is told which range was inserted. View-model events in onObserve
 * drive the shimmer, the refresh spinner and the error screen. Favourite changes are shown at
 * once, then kept or rolled back by the server result, and on success their ids are added to
 * sticky EventBus events.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.base.InjectableFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.facebook.shimmer.ShimmerFrameLayout
import com.yalantis.phoenix.PullToRefreshView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * Open, with open hooks for the detail activity, the adapter, selection, login and favourite
 * handling, so a subclass can change those steps and keep the loading and paging flow.
 */
open class SellerProfileFragment : InjectableFragment<SellerProfileViewModel, ViewDataBinding>() {

    protected var pullToRefresh: PullToRefreshView? = null
    protected var clSnackbar: CoordinatorLayout? = null
    protected var recyclerView: RecyclerView? = null
    protected var listingAdapter: MultiViewListingAdapter? = null
    protected var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Set by refreshData and read by the next page result, which clears the old items before
     * adding the new ones and then sets this back to false.
     */
    protected var isRefresh: Boolean = false
    protected var mOwnerId: String? = null
    protected var mAgent: Agent? = null
    protected var mSearchQueryModel: PropertySearchQueryModel? = null
    /**
     * True only until the first page arrives, so ON_API_CALL_START shows the shimmer for the first
     * load only; later load-more and refresh calls rely on the spinner and the existing list.
     */
    protected var isShowShimmer: Boolean = true


    /**
     * Passed to startLoginFlow as the action id, so that flow can tell a favourite tap apart from
     * other actions that need login.
     */
    protected val ACTION_FAVOURITE: Int = 110
    /**
     * initUI passes this same list instance to the adapter, and every change made here is followed
     * by a notify call on that adapter.
     */
    protected var mSellerPropertyList: MutableList<PropertyInfo> = arrayListOf()


    var mShimmerViewContainer: ShimmerFrameLayout? = null

    companion object {
        /**
         * Request code that openPropertyDetail uses when it starts the detail activity for a
         * result.
         */
        const val REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT = 30000
        protected const val ARG_OWNER_ID = "arg_owner_id"
        protected const val ARG_AGENT_OBJ = "arg_agent_obj"
        protected const val ARG_SEARCH_QUERY_MODEL = "arg_search_query_model"


        /**
         * Takes an already created fragment and returns that same instance with its arguments set,
         * so a subclass can be built with the same argument keys; null values are stored as they
         * are.
         */
        fun newInstance(
            ownerID: String?, agent: Agent?,
            mSearchQueryModel: PropertySearchQueryModel?, fragment: SellerProfileFragment
        ): Fragment {
            val bundle = Bundle()
            bundle.putString(ARG_OWNER_ID, ownerID)
            bundle.putParcelable(ARG_AGENT_OBJ, agent)
            bundle.putParcelable(ARG_SEARCH_QUERY_MODEL, mSearchQueryModel)
            fragment.arguments = bundle
            return fragment

        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_seller_profile
    }

    override fun getViewModel(): Class<SellerProfileViewModel> {
        return SellerProfileViewModel::class.java
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mAgent = requireArguments()?.getParcelable<Agent>(ARG_AGENT_OBJ)
            // If the owner id key is missing, the default is null, and the request is then made
            // with a null owner.
            mOwnerId = requireArguments().getString(ARG_OWNER_ID, null)
            mSearchQueryModel = requireArguments().getParcelable(ARG_SEARCH_QUERY_MODEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView: View? = super.onCreateView(inflater, container, savedInstanceState)
        // initUI runs before the first request so that the adapter, the scroll listener and the
        // error-view listener exist when the page 0 result arrives; the request runs again each
        // time the view is created.
        initUI(fragmentView)
        getPropertyListFromAlgolia(mOwnerId, 0)

        return fragmentView

    }

    /**
     * Each call gets a new LiveData from the view model and observes it with the view's lifecycle.
     * Page 0 is used for the first load and for refresh; the scroll listener passes its own page
     * number for later pages.
     */
    fun getPropertyListFromAlgolia(ownerId: String?, currentPage: Int) {
        val liveData = viewModel.getPropertyListFromAlgolia(ownerId, currentPage)
        liveData.observe(viewLifecycleOwner) { t ->
            isShowShimmer = false
            // Refresh case: with 20 items shown, the list is cleared and the whole adapter is
            // notified before the fresh page is inserted at position 0.
            if (isRefresh) {
                mSellerPropertyList.clear()
                listingAdapter?.notifyDataSetChanged()
                isRefresh = false
            }
            // Example: 20 items are held and a page of 10 arrives, so notifyItemRangeInserted(20,
            // 10) is called.
            val oldPosition = mSellerPropertyList.size
            mSellerPropertyList.addAll(t)
            listingAdapter?.notifyItemRangeInserted(oldPosition, t.size)
        }
    }

    private fun initUI(view: View?) {
        view?.let {
            pullToRefresh =
                view.findViewById<PullToRefreshView>(R.id.pull_to_refresh)
            clSnackbar = it.findViewById(R.id.cl_snackbar)
            recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            val tvPropertyCount = view.findViewById<TextView>(R.id.tv_property_count)
            // Updates the count label each time the view model posts a non-null count; a null
            // value leaves the text as it is.
            viewModel.propertyCountLiveData.observe(viewLifecycleOwner) {
                it?.also {
                    tvPropertyCount.text =
                        String.format(getString(R.string.lbl_seller_profile_property_count), it)
                }
            }
            mShimmerViewContainer = it.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
            // Starts with the error view hidden; showErrorScreen shows it later only when no items
            // are held.
            errorViewHelper.setErrorViewVisibility(View.GONE)

            // Avoid the change animation flicker when a single item is updated
            (recyclerView?.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false

            // Built through the overridable factory: no filter constraints, vertical item type,
            // selection off, no string formatter and not a grid.
            listingAdapter = getMultiViewListAdapter(
                requireContext(),
                mSellerPropertyList,
                MapBoxStaticImageGeneratorBase(),
                viewModel.currencyRepository,
                viewModel.areaRepository,
                mSearchQueryModel,
                null,
                object : MultiViewListingAdapter.OnClickListener {
                    override fun onItemClick(
                        position: Int, propertyInfo: PropertyInfo,
                        ivThumb: View,
                        viewType: ListingAdapterViewTypeEnum, view: View, currentImagePosition: Int
                    ) {
                        // A click goes ahead only while the fragment is attached and
                        // isAlreadyInteracted(view) returns true; the selection hook runs before
                        // the detail screen is opened.
                        if (activity != null) {
                            if (isAlreadyInteracted(view)) {
                                onPropertySelected(propertyInfo, mSearchQueryModel)
                                openPropertyDetail(propertyInfo, ivThumb, position)
                            }
                        }
                    }

                    override fun onFavoriteClick(
                        propertyInfo: PropertyInfo, isFavorite: Boolean,
                        position: Int
                    ) {
                        // Only the position and the new state are passed on; the login check and
                        // the list update happen in onPropertyFavoriteClicked.
                        onPropertyFavoriteClicked(position, isFavorite)

                    }
                },
                ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL,
                false, null, false
            )

            recyclerView?.run {

                listingAdapter?.also {
                    adapter = it
                }

                // The listener uses the RecyclerView's current layout manager cast to
                // LinearLayoutManager, and onLoadMore passes its page number straight through as
                // the page to load.
                scrollListener = object : EndlessRecyclerViewScrollListener(
                    layoutManager as LinearLayoutManager?
                ) {

                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                        getPropertyListFromAlgolia(mOwnerId, page)
                    }
                }.also { addOnScrollListener(it) }
            }

            // The action button refreshes only when its text matches one of the two retry strings;
            // any other button text does nothing here.
            errorViewHelper.setActionButtonListener { b: View? ->
                if (errorViewHelper.getActionButtonText() == getString(R.string.STR_RETRY) ||
                    errorViewHelper.getActionButtonText() == getString(R.string.STR_SEARCH_RETRY)
                ) {
                    refreshData()
                }
            }

            pullToRefresh?.setOnRefreshListener { refreshData() }
        }

    }

    /**
     * The shimmer animation is stopped while paused and started again on resume; these calls
     * change only the animation, not the container's visibility.
     */
    override fun onPause() {
        super.onPause()
        stopShimmer();
    }

    override fun onResume() {
        super.onResume()
        startShimmer();
    }

    private fun startShimmer() {
        mShimmerViewContainer?.startShimmer()
    }

    private fun stopShimmer() {
        mShimmerViewContainer?.stopShimmer()
    }

    /**
     * Resets the scroll listener's paging counters so load-more starts again from the beginning.
     * isRefresh is set before the request so the result replaces the old items instead of adding
     * to them.
     */
    private fun refreshData() {
        scrollListener?.resetState()
        scrollListener?.resetPreviousTotal()
        isRefresh = true
        getPropertyListFromAlgolia(mOwnerId, 0)
    }

    override fun onObserve(event: ViewModelEventsEnum, intValue: Int, t: Any?) {
        super.onObserve(event, intValue, t)
        // Shows a red top snackbar for this failure event only when intValue is 32 or 33, on top
        // of whatever the base class does.
        if (event === ViewModelEventsEnum.ON_API_REQUEST_FAILURE && (intValue == 32 || intValue == 33)) {
            showTopSnackbar(getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails), R.color.red)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, t: Any?) {
        super.onObserve(event, t)
        if (event === ViewModelEventsEnum.NO_INTERNET_CONNECTION) {
            // The error screen appears only when no items are held. A failure during load-more or
            // refresh with items on screen keeps the list and just stops the spinner and shimmer.
            if (mSellerPropertyList.size == 0) {
                showErrorScreen(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            }
            pullToRefresh?.setRefreshing(false)
            isViewShimmer(false)
        } else if (event === ViewModelEventsEnum.ON_NO_DATA_RECEIVED) {
            if (mSellerPropertyList.size == 0) {
                showErrorScreen(ErrorResponseEnum.NO_SELLER_PROPERTIES_FOUND)
            }
            pullToRefresh?.setRefreshing(false)
            isViewShimmer(false)
        } else if (event === ViewModelEventsEnum.ON_API_REQUEST_FAILURE) {
            if (mSellerPropertyList.size == 0) {
                showErrorScreen(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
            pullToRefresh?.setRefreshing(false)
            isViewShimmer(false)
        } else if (event === ViewModelEventsEnum.ON_API_CALL_START) {
            errorViewHelper.setErrorViewVisibility(View.GONE)
            isViewShimmer(isShowShimmer)
        } else if (event === ViewModelEventsEnum.ON_API_CALL_STOP) {
            // Also makes the RecyclerView visible again, because showErrorScreen may have hidden
            // it.
            isViewShimmer(false)
            pullToRefresh?.setRefreshing(false)
            recyclerView?.visibility = View.VISIBLE

        }
    }

    /**
     * Shows the container and runs the animation when true; stops it and removes it from layout
     * when false. Does nothing before initUI has found the container.
     */
    fun isViewShimmer(show: Boolean) {
        mShimmerViewContainer?.let {
            if (show) {
                it.startShimmer()
                it.visibility = View.VISIBLE
            } else {
                it.stopShimmer()
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the list and shows the error view, filled from an ErrorResponse built for the given
     * type.
     */
    fun showErrorScreen(errorType: ErrorResponseEnum) {
        pullToRefresh?.setRefreshing(false)
        recyclerView?.visibility = View.GONE
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        errorViewHelper.setError(context, ErrorResponse.Builder(errorType).build())

    }

    /**
     * Default detail screen; a subclass returns its own activity class here so openPropertyDetail
     * starts that activity.
     */
    protected open fun getPropertyDetailActivity(): Class<out PropertyDetailsActivity<*>?> {
        return PropertyDetailsActivity::class.java
    }

    protected open fun getMultiViewListAdapter(
        context: Context,
        propertyInfos: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase?,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        searchQueryModel: PropertySearchQueryModel?,
        filterConstraints: BaseFilterConstraints?,
        listener: MultiViewListingAdapter.OnClickListener?, viewType:
        ListingAdapterViewTypeEnum,
        isSelectionAllowed: Boolean,
        baseStringResourceFormatter: BaseStringResourceFormatter?,
        isGridView: Boolean
    ): MultiViewListingAdapter {
        // The factory's arguments are passed through in order, with a fixed false added as the
        // last argument.
        return MultiViewListingAdapter(
            context, propertyInfos, mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils,
            searchQueryModel,
            filterConstraints,
            listener,
            viewType,
            isSelectionAllowed,
            baseStringResourceFormatter,
            isGridView, false
        )
    }

    protected open fun openPropertyDetail(info: PropertyInfo, view: View, position: Int) {
        activity?.let {
            // Passes this fragment's simple class name as the source, or an empty string if the
            // name is null, along with the clicked row's position.
            PropertyDetailsActivity.openActivityForResult(
                it, info, view, REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_SEARCH_RESULT, position,
                false, null, getPropertyDetailActivity(),
                SellerProfileFragment::class.simpleName ?: ""
            )
        }
    }

    /**
     * Empty hook, called just before the detail screen opens.
     */
    protected open fun onPropertySelected(
        propertyInfo: PropertyInfo,
        mSearchQueryModel: PropertySearchQueryModel?
    ) {

    }


    protected open fun onPropertyFavoriteClicked(position: Int, isFavorite: Boolean) {
        // Login is needed only when there is no user id and the is_show_favourites_without_login
        // flag is false; otherwise the toggle happens at once.
        if (viewModel.userManager.getUserId() == null && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            startLoginFlow(position, ACTION_FAVOURITE)
        } else {
            performPropertyFavoriteAction(isFavorite, position)
        }
    }

    /**
     * Empty hook; by default a favourite tap from a user who is not logged in does nothing.
     */
    protected open fun startLoginFlow(position: Int, actionId: Int) {

    }

    /**
     * The row's flag is set and redrawn before the request is made. The observer then either
     * reports success, or restores the old flag and redraws the row. The snackbar appears only for
     * API_REQUEST_FAILURE. If the list has been emptied by the time the result arrives, nothing is
     * done. The captured PropertyInfo is the object that gets changed, and the redraw uses the
     * original position.
     */
    protected open fun performPropertyFavoriteAction(isFavorite: Boolean, position: Int) {
        if (mSellerPropertyList.isNotEmpty()) {
            val propertyInfo = mSellerPropertyList[position]
            propertyInfo.isFavourite = isFavorite
            listingAdapter?.notifyItemChanged(position)
            viewModel.toggleFavorite(propertyInfo.getExternalID(), isFavorite).observe(
                viewLifecycleOwner
            ) { result ->
                if (mSellerPropertyList.size > 0) {
                    if (result is ApiSuccess) {
                        onFavoriteActionSuccess(
                            propertyInfo, mSearchQueryModel, isFavorite, position
                        )
                    } else if (result is ApiError) {
                        if ((result as ApiError).error === ErrorResponseEnum.API_REQUEST_FAILURE) {
                            showTopSnackbar(
                                getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()),
                                R.color.red
                            )
                        }
                        // Roll back the optimistic toggle
                        propertyInfo.isFavourite = !isFavorite
                        listingAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    protected open fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo, mSearchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean, position: Int
    ) {
        // Favouriting adds the id to the sticky favourite event and removes the whole sticky
        // unfavourite event.
        if (isFavorite) {
            postPropertyFavoriteEvent(propertyInfo.getExternalID())
            EventBus.getDefault().removeStickyEvent(
                PropertyUnFavoriteEvent::class.java
            )
        } else {
            // An unfavourite takes this property's id out of any pending sticky favourite event,
            // so that event no longer reports it as favourite, and the unfavourite is posted.
            val ids = propertyInfo.getExternalID()!!
            EventBus.getDefault()
                .getStickyEvent(PropertyFavoriteEvent::class.java)?.externalId?.remove(ids)
            postPropertyUnFavoriteEvent(ids)
        }
    }

    /**
     * Reuses the sticky favourite event if one exists and posts it again, so ids build up across
     * calls; the same id added twice appears twice.
     */
    private fun postPropertyFavoriteEvent(ids: String) {
        var existingFavoriteEvent: PropertyFavoriteEvent?
            = EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)
        if (existingFavoriteEvent != null) {
            existingFavoriteEvent.externalId.add(ids)
        } else {
            existingFavoriteEvent = PropertyFavoriteEvent(ArrayList())
            existingFavoriteEvent.externalId.add(ids)
        }
        EventBus.getDefault().postSticky(existingFavoriteEvent)
    }


    /**
     * Same build-up rule as the favourite event: the existing sticky unfavourite event gets the id
     * and is posted again, or a new one is created with just this id.
     */
    private fun postPropertyUnFavoriteEvent(ids: String) {
        var existingUnfavoriteEvent: PropertyUnFavoriteEvent? = EventBus.getDefault().getStickyEvent(
            PropertyUnFavoriteEvent::class.java
        )
        if (existingUnfavoriteEvent != null) {
            existingUnfavoriteEvent.externalId.add(ids)
        } else {
            existingUnfavoriteEvent = PropertyUnFavoriteEvent(ArrayList())
            existingUnfavoriteEvent.externalId.add(ids)
        }
        EventBus.getDefault().postSticky(existingUnfavoriteEvent)
    }


    protected open fun onPropertyMarkedFavorite(
        propertyInfo: PropertyInfo, searchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean?
    ) {

    }

    /**
     * Shows a snackbar with no action at the top of the clSnackbar coordinator layout, in the
     * given colour resource.
     */
    protected open fun showTopSnackbar(message: String, color: Int) {
        AppAlerts.showSnackBarWithoutAction(
            clSnackbar,
            context,
            message,
            color,
            Gravity.TOP
        )
    }

}
