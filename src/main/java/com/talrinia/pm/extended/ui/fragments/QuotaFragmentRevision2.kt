/*
 * Shows a quota and credits screen as a RecyclerView of typed rows, with a shimmer placeholder
 * while loading and an error view when loading fails. onViewCreated wires the views and an adapter
 * over the shared dataList, calls populateSections to fill that list, inflates the shimmer stub
 * and starts the first load through loadQuotaInfoDetail. Both of those hooks are open and empty
 * here, so a subclass supplies the rows and the request. View model events then arrive in
 * onObserve, which switches between list, shimmer and error view. The error view's action button
 * and pull-to-refresh both lead back into loadQuotaInfoDetail.
 */
package com.talrinia.pm.extended.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.interfaces.StatusBarStyleListener
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.pm.R
import com.talrinia.pm.extended.enuma.QuotaScreenEnums
import com.talrinia.pm.extended.listeners.QuotaScreenListener
import com.talrinia.pm.extended.models.QuotaScreenDataModel
import com.ixrotor.main.views.activities.StaticInformationPageActivityRevision1 as StaticInformationPageActivity
import com.talrinia.pm.extended.ui.adapters.QuotaListingAdapter
import com.talrinia.pm.viewmodel.QuotaViewModelRevision2
import com.facebook.shimmer.ShimmerFrameLayout
import com.yalantis.phoenix.PullToRefreshView

open class QuotaFragmentRevision2: BaseFragment<QuotaViewModelRevision2, ViewDataBinding>(), QuotaScreenListener,
    StatusBarStyleListener {

    private var quotaRecycler: RecyclerView? = null
    var quotaListingAdapter: QuotaListingAdapter? = null
    var mView: View? =  null
    var btnBack: ImageView? =null

    var pullToRefreshView: PullToRefreshView? =null
    var shimmerLayout: ShimmerFrameLayout? = null

    /**
     * The adapter is built over this list and the section builders append to it; nothing here
     * clears it, so each extra builder call adds another full set of rows.
     */
    protected val dataList: ArrayList<QuotaScreenDataModel> = ArrayList()



    private fun initializeViews(view: View) {
        quotaRecycler = view.findViewById(R.id.quota_recycler)
        pullToRefreshView = view.findViewById(R.id.pull_to_refresh)
        btnBack = view.findViewById(R.id.btn_back)
        // The adapter gets this fragment as its QuotaScreenListener, so row actions come back into
        // the listener overrides below; the view model's info-icon value is read once, when the
        // adapter is built.
        quotaListingAdapter = QuotaListingAdapter(
            dataList,
            this,
            viewModel.getIsShowInfoIcon()
        )
        quotaRecycler?.adapter = quotaListingAdapter
        // A pull-to-refresh reload passes false for isShowProgress, while the first load and the
        // error retry pass true.
        pullToRefreshView?.setOnRefreshListener { loadQuotaInfoDetail(false) }
        btnBack?.setOnClickListener { activity?.onBackPressed() }

    }


    /**
     * A ViewStub can be inflated only once and is then removed from the hierarchy, so a second
     * call finds no stub and leaves shimmerLayout as it was.
     */
    private fun setupShimmerLayout(view: View) {
        val viewStubShimmer: ViewStub? = view?.findViewById(R.id.view_stub_shimmer)
        if (viewStubShimmer != null) {
            viewStubShimmer.inflate()
            // The shimmer container lives inside the stub's layout, so this lookup finds it only
            // after inflate.
            shimmerLayout = view?.findViewById(R.id.shimmer_view_container)
        }
    }

    /**
     * Appends ten rows in order: listing-quota header, basic card, upgrade-credits header,
     * superhot, hot, refresh, story ad, photography and videography cards, then the call footer;
     * every card starts with an empty QuotaCreditsInfo.
     */
    open fun addBasicSection(){
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_CARD_HEADER, resources.getString(R.string.listing_quota_str)
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_BASIC_CARD,
                QuotaCreditsInfo()
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_CARD_HEADER, resources.getString(R.string.lbl_quota_upgrade_credits)
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PREMIUM_SUPERHOT_CARD,
                QuotaCreditsInfo()
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PREMIUM_HOT_CARD,
                QuotaCreditsInfo()
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PREMIUM_REFRESH_CARD,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_STORY_AD_CARD,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PHOTOGRAPHY_CREDITS,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_VIDEOGRAPHY_CREDITS,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_CALL_BUTTON_FOOTER, resources.getString(R.string.STR_NUMBER)
            )
        )
    }

    /**
     * Appends the same ten rows in the same order as addBasicSection; being open, either one can
     * be overridden on its own.
     */
    open fun addPremiumSection(){

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_CARD_HEADER, resources.getString(R.string.listing_quota_str)
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_BASIC_CARD,
                QuotaCreditsInfo()
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_CARD_HEADER, resources.getString(R.string.lbl_quota_upgrade_credits)
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PREMIUM_SUPERHOT_CARD,
                QuotaCreditsInfo()
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PREMIUM_HOT_CARD,
                QuotaCreditsInfo()
            )
        )
        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PREMIUM_REFRESH_CARD,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_STORY_AD_CARD,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_PHOTOGRAPHY_CREDITS,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_USER_VIDEOGRAPHY_CREDITS,
                QuotaCreditsInfo()
            )
        )

        dataList.add(
            QuotaScreenDataModel(
                QuotaScreenEnums.TYPE_CALL_BUTTON_FOOTER, resources.getString(R.string.STR_NUMBER)
            )
        )
    }

    /**
     * Called from onViewCreated after the adapter exists, so rows added here appear in the list.
     */
    open fun populateSections() {
    }

    /**
     * Gets true from the first load and from the error retry, and false from pull-to-refresh; the
     * body here is empty.
     */
    open fun loadQuotaInfoDetail(isShowProgress: Boolean) {

    }


    override fun getLayoutRes(): Int {
        return R.layout.fragment_quota_revision1
    }

    override fun getViewModel(): Class<QuotaViewModelRevision2> {
        return QuotaViewModelRevision2::class.java
    }


    override fun getScreenResId(): Int {
        return R.string.quota
    }

    /**
     * Returns a new, empty UserDataInfo on every call.
     */
    open fun getLoginUser(): UserDataInfo {
        return UserDataInfo()
    }

    /**
     * Returns early when the fragment has no context or the shimmer stub was never inflated;
     * otherwise it shows either the list or the shimmer, never both.
     */
    open fun isViewShimmer(isVisible: Boolean) {
        if (context == null || shimmerLayout == null) {
            return
        }
        if (isVisible) {
            quotaRecycler?.visibility = View.GONE
            shimmerLayout?.visibility = View.VISIBLE
            shimmerLayout?.startShimmer()
        } else {
            quotaRecycler?.visibility = View.VISIBLE
            shimmerLayout?.stopShimmer()
            shimmerLayout?.visibility = View.GONE
        }
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.grey_lighter
    }

    /**
     * Ignores scrollY and always asks for light status bar content.
     */
    override fun isStatusBarContentLight(scrollY: Int): Boolean {
        return true
    }


    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        super.onObserve(event, data)
        when (event) {

            // When the view model already holds a listing quota and the last credits call
            // succeeded, the list stays visible during the refresh; on a first load listingQuota
            // is null, so the list is hidden and the shimmer shown instead.
            ViewModelEventsEnum.ON_API_CALL_START -> if (viewModel.getQuotaInfoModel().listingQuota != null && viewModel.userQuotaCreditsCallSuccessful) {
                isViewShimmer(false)
                hideShowErrorView(false, null)
            } else {
                hideShowErrorView(false, null)
                quotaRecycler?.visibility = View.GONE
                isViewShimmer(true)
            }

            // Both an empty response and a failed request show the same quota request failure
            // error.
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED, ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                isViewShimmer(false)
                hideShowErrorView(true, ErrorResponseEnum.API_QUOTA_REQUEST_FAILURE)
            }

            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                isViewShimmer(false)
                hideShowErrorView(true, ErrorResponseEnum.NO_INTERNET_CONNECTION)
            }
            else -> {
                // Every other event, including success, hides the shimmer and the error view and
                // shows the list.
                isViewShimmer(false)
                hideShowErrorView(false, null)
            }
        }
    }

    /**
     * On error it hides the list, shows the error, stops the pull-to-refresh spinner and clears
     * the view model's quota data, which the ON_API_CALL_START check reads through
     * getQuotaInfoModel.
     */
    fun hideShowErrorView(isError: Boolean, errorEnum: ErrorResponseEnum?) {
        if (isError) {
            quotaRecycler?.visibility = View.GONE
            errorViewHelper.setError(context, ErrorResponse.Builder(errorEnum).build())
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
            pullToRefreshView!!.setRefreshing(false)
            viewModel.setQuotaInfoModel(null)
            viewModel.resetJsonObjectForQuotaInfo()
        } else {
            quotaRecycler?.visibility = View.VISIBLE
            errorViewHelper.setErrorViewVisibility(View.GONE)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the animation and hides the placeholder while the fragment is paused.
        shimmerLayout?.let {
            it.stopShimmer()
            it.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the animation only; the shimmer stays hidden until isViewShimmer(true) shows it
        // again.
        shimmerLayout?.startShimmer()
    }

    override fun initiateCall(numberToCall: String) {
    }

    override fun onZoneDetailPopup() {
    }

    override fun onZoneBreakdownExpand() {
    }

    override fun openBottomProductDetailBottomSheet(quotaType: Int) {
    }

    /**
     * Opens the static information page in a new activity started from the host activity.
     */
    override fun openStaticInfoPageScreen() {
        startActivity(Intent(activity, StaticInformationPageActivity::class.java))
    }

    override fun openStaticInfoPaidPackagePageScreen() {
    }

    override fun openPurchaseQuotaCreditScreen() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews(view)

        // populateSections runs after initializeViews so the adapter already wraps dataList, and
        // the stub is inflated before the first load so that ON_API_CALL_START finds shimmerLayout
        // set instead of returning early in isViewShimmer.
        populateSections()
        setupShimmerLayout(view)
        loadQuotaInfoDetail(true)
        // Retry hides the error view first, then reloads with isShowProgress true.
        errorViewHelper.setActionButtonListener {
            hideShowErrorView(false, null)
            loadQuotaInfoDetail(true)
        }
    }


}
