package com.talrinia.browselisting.detail.ui.fragment

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew
import com.talrinia.browselisting.detail.ui.activity.AgentReviewsActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivityRevision1
import com.talrinia.browselisting.detail.ui.activity.NearbyLocationActivity
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.activity.PropertyHistoryActivity
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.SourceEnum
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.ActionDialog
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Utils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Base detail screen; subclasses swap destination activities through the get*Class hooks and fill
 * in the many empty open callbacks, which do nothing here.
 */
open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding?>(),
    ConnectivityReceiver.ConnectivityReceiverListener, ImagesRailAdapter.OnClickListener {
    private var rvMediaRail: RecyclerView? = null
    var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var startPosition = 0
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var isFromDeeplink = false
    private var strTraceID: String? = null
    private var strTextBody: String? = null
    protected var statusBarSize = 0
    protected var isRemarketingCampaign: Boolean = false
    protected var recommendedAdapter: MultiViewListingAdapter? = null
    private var showInternetFeedBackMessage: Boolean? = null
    private var isSearchingPropertyById: Boolean = false
    private val mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()

    fun setRvMediaRail(rvMediaRail: RecyclerView?) {
        this.rvMediaRail = rvMediaRail
    }

    fun setShowInternetFeedBackMessage(showInternetFeedBackMessage: Boolean?) {
        this.showInternetFeedBackMessage = showInternetFeedBackMessage
    }

    fun setStartPosition(startPosition: Int) {
        this.startPosition = startPosition
    }

    fun setStatusBarColor(color: Int) {
        // Only applies when the view model allows a dynamic status bar color; otherwise the theme
        // color stays.
        if (viewModel.isStatusBarColorDynamic) {
            activity?.window?.statusBarColor = color
        }
    }

    fun setStrTextBody(strTextBody: String?) {
        this.strTextBody = strTextBody
    }

    fun setStrTraceID(strTraceID: String?) {
        this.strTraceID = strTraceID
    }

    var propertyInformationList = ArrayList<PropertyBuildingDetailsData>()
    open fun shareProperty(view: View?) {
        val strShareText = context?.let { viewModel.getSharePropertyText(it) }
        val strShareUrl = context?.let { viewModel.getSharePropertyUrl(it) }
        val subject = getString(R.string.STR_SHARE_MSG_2)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The raw string is trimIndent'ed, so the body is the share text, a blank line, then the
        // URL; either may print "null" when context is absent.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            """
                 $strShareText
                 
                 $strShareUrl
                 """.trimIndent()
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.type = "text/plain"
        // A chooser is used so the user picks the target app each time.
        startActivity(Intent.createChooser(intent, subject))
    }

    fun showAgentReviews() {
        // Without an agent there is no reviews URL to build, so nothing opens.
        if (viewModel.propertyInfo?.agent != null) {
            val agentName = viewModel.getAgentUrlPart(viewModel.propertyInfo?.agent)
            // The primary language uses the bare base URL; other languages insert their language
            // value as a path segment, e.g. base + "ar/".
            val reviewsUrl =
                if (viewModel.languageConfigurationUtils.languageEnum === LanguageEnum.PRIMARY_LANGUAGE) String.format(
                    getString(R.string.property_detail_view_agent_review),
                    ApiUtilsBase.getApi7BaseUrl(),
                    agentName
                ) else String.format(
                    getString(R.string.property_detail_view_agent_review),
                    ApiUtilsBase.getApi7BaseUrl() + viewModel.languageConfigurationUtils.languageEnum.value + "/",
                    agentName
                )
            val mContext: FragmentActivity? = activity
            AgentReviewsActivity.open(
                mContext,
                getString(R.string.lbl_txt_reviews).uppercase(
                    Locale.ROOT
                ), reviewsUrl, agentReviewsActivityClass
            )
        }
    }

    open fun showContactDetail(phoneNumberObject: Any?) {
        // The resource flag picks between the in-fragment call dialog and delegating to the lead
        // buttons view.
        if (resources.getBoolean(R.bool.is_show_phone_lead_from_detail_desc)) {
            if (phoneNumberObject != null) {
                // The argument must be a String when non-null, or the cast throws.
                val dialPhoneNumber = phoneNumberObject as String
                val contactNumber = Utils.formatPhoneNumber(
                    dialPhoneNumber,
                    Configuration.DEFAULT_COUNTRY_CODE,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                )
                val ownerPhoneNumberTitle = resources.getString(R.string.STR_CALL_OPTIONS)
                val title = CommunicationHelper.getDialogTitleModel(
                    ownerPhoneNumberTitle,
                    viewModel.propertyInfo,
                    viewModel.baseStringResourceFormatter
                )
                // Falls back to the raw number when E.164 formatting returns null.
                val model = CommunicationModel(
                    contactNumber ?: dialPhoneNumber,
                    resources.getString(R.string.SRT_TELEPHONE) + " : \u202A" + (contactNumber ?: dialPhoneNumber),
                    2
                )
                val communicationModelList = listOf(model)
                getCommunicationManager().processCall(
                    context,
                    communicationModelList,
                    title,
                    viewModel.actionDialog,
                    resources.getBoolean(R.bool.is_show_single_lead_number_in_dialog),
                    ShowContactDetailCallback()
                )
                // Returns early after handing off; a null number with the flag on does nothing at
                // all.
                return
            }
        } else {

            if (viewModel.propertyInfo != null) {
                (leadButtonsView as LeadsButtonViewMain).initiateCallAction(viewModel.propertyInfo)
            }
        }
    }

    fun showErrorView(ere: ErrorResponseEnum?) {
        // The error view is only shown when the screen depends on a single lookup (search by id or
        // deeplink); otherwise a null or non-fatal error just hides it.
        val visible = ere != null && (isSearchingPropertyById || isFromDeeplink)
        showBlankView(visible)
        setErrorViewVisibility(if (visible) View.VISIBLE else View.GONE)
        // A null error leaves the previous error enum in place; only the visibility is reset.
        if (ere != null) {
            setErrorEnum(ere)
        }
    }

    protected open fun startLoginFlow(requestCode: Int) {

    }

    protected open fun startLoginFlow(requestCode: Int, position: Int) {
    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo, propertyId: String) {

    }

    open fun showRemoveFavoriteSnackBar(
        propertyInfo: PropertyInfo,
        propertyId: String,
        favoriteCount: Int
    ) {
    }

    /**
     * Updates the shared property's agent first so the agent section and the regulatory list built
     * next both see the new agent.
     */
    protected open fun updateAgentInfo(agent: Agent?) {
        viewModel.propertyInfo?.agent = agent
        addAgentV2Section(agent)
        propertyDetailListAdapter?.addRegulatoryView(viewModel.generateRegulatoryInformationList(requireContext()))
    }

    protected open fun onPropertyFavoriteClicked(
        propertyExternalID: String?, isFav: Boolean, postProgress: Int
    ) {
        // The external ID is ignored here; the action works by position in the recommended list.
        performPropertyFavoriteAction(isFav, postProgress)
    }

    protected open fun openDetailInfoBottomSheet(agencyUiModel: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel) {

    }

    protected open fun onListingItemClicked(
        propertyInfo: PropertyInfo,
        postId: Int,
        mLavte: ListingAdapterViewTypeEnum?
    ) {
    }

    protected open fun logDetailsRevision1BottomSheetEvent(
        propertyInfo: PropertyInfo,
        isVisible: Boolean
    ) {
    }

    protected open fun onPropertyViewUpdated(propertyInfo: PropertyInfo?) {
    }

    protected open fun logImagesScrollEvent(propertyInfo: PropertyInfo) {}
    protected open fun logLocationViewEvent(propertyInfo: PropertyInfo) {}
    protected open fun logDLDVerificationEvent(propertyInfo: PropertyInfo, section: String) {}
    protected open fun logPropertyVerificationEvent(propertyInfo: PropertyInfo) {}
    protected open fun onInfoClickEvent(propertyInfo: PropertyInfo, infoType: String) {}
    protected open fun onHistoryPurposeChange(transactionTypeEnum: TransactionTypeEnum) {}
    protected open fun onLeaveReviewClicked(propertyInfo: PropertyInfo?) {}
    protected open fun initializeMortgageCalculator() {}
    protected open fun onViewStoryButtonClicked() {}
    protected open fun onAddStoryButtonClick() {}
    protected open fun onPlayStoryButtonClick() {}
    protected open fun openAgencyDetailPage() {}
    protected open fun openAgencyWebView() {}
    protected open fun onMoveToPropertyHistory() {}
    protected open fun onMoveToFloorPlan() {}
    protected open fun onMoveToPriceTrends() {}
    protected open fun onAgentImageClicked() {}
    protected open fun onAgencyDetailClicked() {}
    open fun logAgentV2Impression() {}
    protected open fun logDLDViewMoreLessEvent(
        propertyInfo: PropertyInfo,
        eventName: String,
        pageSection: String
    ) {
    }

    protected open fun getTrendsIndexesClass(): Class<out TrendsIndexActivityNew<*>> {
        return TrendsIndexActivityNew::class.java
    }

    protected open fun getPropertyHistoryClass(): Class<out PropertyHistoryActivity?> {
        return PropertyHistoryActivity::class.java
    }

    protected open fun getSendReportAdActivity(): Class<SendReportAdActivity> {
        return SendReportAdActivity::class.java
    }

    protected open fun getFloorPlanFullImageClass(): Class<out FloorPlanFullImageActivity?> {
        return FloorPlanFullImageActivity::class.java
    }

    protected open fun getMortgageClass(): Class<out MortgageActivity<*>?> {
        return MortgageActivity::class.java
    }

    protected open fun getMortgageRevision1Class(): Class<out MortgageActivityRevision1?> {
        return MortgageActivityRevision1::class.java
    }

    protected open fun getNearbyLocationClass(): Class<out NearbyLocationActivity<*>?> {
        return NearbyLocationActivity::class.java
    }

    /**
     * Opting out of view binding so the ViewDataBinding type parameter stays nullable and unused
     * here.
     */
    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    protected open fun getImageSliderClass(): Class<out ImageSliderActivity<*>?> {
        return ImageSliderActivity::class.java
    }

    protected open fun getPropertyDetailClassName(): Class<out PropertyDetailActivityRevision3<*>?> {
        return PropertyDetailActivityRevision3::class.java
    }

    open fun getPropertyDetailActivityClassName(): Class<out PropertyDetailActivityRevision3<*>?> {
        return PropertyDetailActivityRevision3::class.java
    }

    protected open val agentReviewsActivityClass: Class<out AgentReviewsActivity?>
        protected get() = AgentReviewsActivity::class.java

    /**
     * Unchecked cast; subclasses using a different view model type must override this to return
     * their own class.
     */
    override fun getViewModel(): Class<VM> {
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    protected open fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo,
        searchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean
    ) {
        // Uses viewModel.propertyInfo rather than the propertyInfo argument, and asserts it is
        // non-null.
        sendFavoritesData(viewModel.propertyInfo!!)
        if (isFavorite) {
            postPropertyFavoriteEvent(viewModel.propertyInfo!!.externalID)
            // A fresh favorite cancels any sticky unfavorite event so listeners do not later
            // replay the removal.
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // Only announce the removal when no pending favorite event is still stuck on the bus
            if (EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java) == null) {
                postPropertyUnFavoriteEvent(viewModel.propertyInfo!!.externalID)
            }
            showRemoveFavoriteSnackBar(viewModel.propertyInfo!!, viewModel.propertyInfo!!.externalID)
        }
    }

    /**
     * Recommended-list favorite toggle: flips the item optimistically, asks the server, and
     * reverts the flag if the call returns an error. Does nothing when recommendedAdapter is null;
     * position must index mRecommendedPropertiesList and isFavorite must be non-null or this
     * throws.
     */
    protected open fun performPropertyFavoriteAction(isFavorite: Boolean?, position: Int) {
        if (recommendedAdapter != null) {
            val propertyInfo: PropertyInfo = mRecommendedPropertiesList[position]
            propertyInfo.isFavourite = isFavorite!!
            recommendedAdapter?.notifyItemChanged(position)
            val apiResponseLiveData = viewModel.toggleFavorite(
                propertyInfo.externalID,
                isFavorite
            )
            // Observed with the view lifecycle so results arriving after the view is destroyed are
            // not delivered.
            apiResponseLiveData.observe(viewLifecycleOwner) { result: ApiResult<Boolean>? ->
                if (!mRecommendedPropertiesList.isEmpty()) {
                    // A success whose payload is false falls through both branches: no success
                    // handling and no rollback, so the item keeps the toggled state.
                    if (result is ApiSuccess<*> && result.data as Boolean) {
                        onFavoriteActionSuccess(
                            propertyInfo,
                            mSearchQueryModel,
                            isFavorite,
                            position
                        )
                    } else if (result is ApiError<*>) {
                        if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                            observeNoInternetConnectionResponse()
                        } else {
                            // HTTP 412 is handled as the favorites limit being reached and gets
                            // its own message; other errors except request failure show nothing.
                            if (result.code == 412) {
                                AppAlerts.showSnackBarWithoutAction(
                                    clContent, context,
                                    getString(R.string.str_max_favorites), R.color.red,
                                    48
                                )
                            } else if (result.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                                AppAlerts.showSnackBarWithoutAction(
                                    clContent, context,
                                    getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails),
                                    R.color.red, 48
                                )
                            }
                        }
                        // Roll back the optimistic toggle
                        propertyInfo.isFavourite = !isFavorite
                        recommendedAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    open fun captureDLDChartEvents(propertyInfo: PropertyInfo, page: String) {

    }

    /**
     * Dialog callbacks assume leadButtonsView is set; each one throws if it is null.
     */
    private inner class ShowContactDetailCallback : ActionDialog.ActionDialogListener {
        override fun onClickCallable(model: CommunicationModel) {
            onAgentCallClick()
            // Notifies the call manager before posting the lead so both record the same property.
            leadButtonsView!!.sendCallToManager(viewModel.propertyInfo, null)
            leadButtonsView!!.postSingleLead(makeCommunicationRequestData())

        }

        override fun onClickWhatsApp(model: CommunicationModel) {
            // Source is set before building WhatsApp data so the lead is attributed to the detail
            // screen.
            leadButtonsView!!.setSource(SourceEnum.PROPERTY_DETAIL)
            leadButtonsView!!.makeCommunicationWhatsAppData(
                model,
                viewModel.propertyInfo,
                viewModel.isLeadButtonVisible()
            )
            leadButtonsView!!.performWhatsAppAction(viewModel.propertyInfo, null)
            leadButtonsView!!.postSingleLead(makeCommunicationWhatsAppData(model))

        }

        override fun onClickSMS(model: CommunicationModel) {
            // Source is set before the SMS action and lead post for the same attribution reason.
            leadButtonsView!!.setSource(SourceEnum.PROPERTY_DETAIL)
            leadButtonsView!!.performSMSAction(viewModel.propertyInfo)
            leadButtonsView!!.postSingleLead(makeCommunicationSMSData(model))

        }
    }
}
