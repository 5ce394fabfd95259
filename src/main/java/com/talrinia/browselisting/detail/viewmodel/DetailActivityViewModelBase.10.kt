package com.talrinia.browselisting.detail.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole
import com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.ui.AdInfo

/**
 * Shared top-level constant. Any change affects every file that reads it, not just this class.
 */
const val DEFAULT_VALUE = -99
/**
 * The string value is identical to the constant's name, so renaming either side alone breaks any
 * lookup keyed on it.
 */
const val BIEnabledFromRemoteConfig = "BIEnabledFromRemoteConfig"
/**
 * Every member here is either a no-op or returns a fixed default, so a subclass overrides only the
 * hooks it needs and inherits the rest unchanged.
 */
open class DetailActivityViewModelBase: BaseViewModel() {

    open fun logDeleteOptionTapEvent() {

    }


    open fun logTrendsIndicesClickEvent() {

    }

    open fun updateViewedPropertyStatus(externalID : String, contacted : PropertyViewedStatusEnum)
    {

    }

    open fun sendReportEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logEstPayOfferDetailClickEvent() {

    }

    open fun onPropertyActivateClick(
        lifecycleOwner: LifecycleOwner?,
        activity: Activity,
        propertyId: String,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {
    }

    open fun isComboProperty(): Boolean {
        return false
    }
    open fun isPropertyHotOrSuperHot(): Boolean {
        return false
    }

    open fun processDLDSpecificData(): Boolean {
        return false
    }

    /**
     * The base returns null, meaning no property id was taken from the link. Callers must handle
     * null before using the result.
     */
    open fun setupPropertyIdFromDeeplink(data: Uri): String? {
        return null
    }

    open fun isKeyCloakEnabled(): Boolean {
        return false
    }
    open fun shouldShowProjectInformation(): Boolean {
        return false
    }

    open fun isPropertyHighlighted(): Boolean {
        return false
    }


    open fun setAdInfoLiveData(adInfo: Resource<AdInfo?>) {
    }

    open fun isLoggedInAsAgent(): Boolean {
        return false
    }

    open fun isPropertyHotOrSuperHotRevision2(): Boolean {
        return false
    }

    open fun logFirebaseUniqueLeadEvent(
        propertyInfo: PropertyInfo?,
        leadButtonsEnum: LeadButton.LeadButtonsEnum
    ) {

    }
    open fun publishScreenViewEvent(screenName: String?, screenClassName: String?) {}

    open fun publishEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        modelClass: PropertyInfo?,
        interactedFrom: String?
    ) {

    }

    open fun publishBeginCheckoutEvent(
        firebaseEventsEnums: FirebaseEventsEnums,
        contentType: String,
        interactedFrom: String?,
        propertyInfo: PropertyInfo?
    ) {

    }

    open fun propertyDetailsChipAction(bundle: Bundle, propertyInfo: PropertyInfo?) {

    }

    open fun showGroupedIcons(): Boolean {
        return false
    }

    open fun logFirebaseStatsViewEvent(
        itemId: String?,
        propertyId: String,
    ) {

    }
    open fun logDLDImpressionEvent(propertyInfo: PropertyInfo?, pageSection: String) {}

    open fun logPostToZameenEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logPlotFinderClickEvent(adInfo: AdInfo?) {
    }

    open fun logUpgradeAdSuccessEvent(adInfo: AdInfo?, interactedFrom: String?, event: FirebaseEventsEnums) {
    }

    open fun logUpgradeAdEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logAdPerformanceEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logAdActionEvent(adInfo: AdInfo?, contentTypeEnum: String, interactedFrom: InteractedFromEnums) {
    }

    open fun logBuyCreditEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logBuyCreditsByProductIdEvent(productId: String) {
    }

    open fun logMortgageCalculatorClickEvent() {

    }


    open fun publishViewPropertyDetailEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        propertyInfo: PropertyInfo?
    ) {

    }

    open fun logLearnMoreEvent(adInfo: AdInfo?) {
    }

    open fun logOffPlanPropertyImpressionEvent(projectDataBundle: Bundle, propertyInfo: PropertyInfo) {
    }

    open fun logSwipeableOfferdetailTestEvent(externalId: String?) {
    }

    open fun logOfferDetailSectionImpression(pageSection: String) {
    }

    open fun logOfferDetailSwipeableEvent(position: Int, propertyInfo: PropertyInfo, it: PropertySearchQueryModel?, name: String, value: String, sort: String) {
    }

    open fun logDeletePropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String
    ) {

    }

    open fun logEditPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String
    ) {

    }

    open fun logFeaturesAmenitiesMaximizeEvent(
        propertyInfo: PropertyInfo?,
    ) {

    }

    open fun logFeaturesAmenitiesMinimizeEvent(
        propertyInfo: PropertyInfo?,
    ) {

    }

    open fun shouldGetRecommendedPropertiesFromBI(): Boolean {
        return false
    }

    open fun logRefreshPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String,
    ) {

    }

    open fun performClick(action: String?, adModel: AdModel?) {

    }

    open fun regulatoryInfoIconClickEvent(badgeTitle: String, propertyInfo: PropertyInfo?) {

    }

    open fun logSuperHotPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String
    ) {

    }

    open fun logSuperHotSuccessEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logOfferDetailSwipeableImpressionEvent(position: Int, propertyInfo: PropertyInfo, it: PropertySearchQueryModel?, sort: String, pageSection: String) {

    }

    open fun logRefreshSuccessEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logPreviewStoryAdActivityEvent() {}


    open fun logImageClickedEvent(propertyId: String?, purpose: String) {
    }

    open fun logHidePropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String,
    ) {

    }

    open fun indicatePermitExpiry(): Boolean {
        return false
    }

    open fun loadFeaturesGroup(lifecycleOwner: LifecycleOwner) {

    }

    open fun logGalleryOpenEvent(interactedFrom: String?) {
    }

    open fun logGallerySwipeClickEvent(
        event: String,
        propertyInfo: PropertyInfo?,
        position: Int,
        imageType: String
    ) {
    }

    open fun logQrClickEvent(url: String) {
    }

    open fun logFavoriteViewEvent() {
    }

    open fun logToggleFavouriteEvent(propertyInfo: PropertyInfo) {
    }

    /**
     * The base holds no quota, so it returns null. Callers must handle a missing quota rather than
     * expect a default object.
     */
    open fun getQuotaInfo(): QuotaCreditsInfo? {
        return null;
    }
    /**
     * The base discards the value. getQuotaInfo keeps returning null unless a subclass overrides
     * both methods.
     */
    open fun setUserQuota(it: QuotaCreditsInfo?) {}

    open fun isAdInfoEnabled(): Boolean {
        return false
    }

    /**
     * Private to this class, so subclasses cannot reach it and must keep their own ad state.
     */
    private var adInfo: AdInfo? = null


    /**
     * The base returns true, unlike most flags here. A subclass must override it to switch the
     * variant off.
     */
    open fun isRecommenderVariantEnabled() : Boolean {
        return true;
    }

    open fun logPropertyRecommenderTestEvent(propertyInfo: PropertyInfo?) {
    }

    open fun isShowPrimaryColorIcons(): Boolean {
        return false
    }

    open fun updateMissingValuesInObjectRevision2(adInfo: AdInfo?) {
    }

    open fun logApplyPostStoryAdEvent() {}

    /**
     * This method is not open, so subclasses cannot change it. It always returns an empty string,
     * whatever setTimeToEnableRefreshProperty received.
     */
    fun getTimeToEnableRefreshProperty(): String {
        return ""
    }

    /**
     * Open, while the matching getter is not. Storing a value in an override will not change what
     * getTimeToEnableRefreshProperty returns.
     */
    open fun setTimeToEnableRefreshProperty(it: String?) {}

    open fun isStatusBarColorDynamic(): Boolean {
        return false
    }

    /**
     * The base returns true, so the favourite button shows unless a subclass hides it.
     */
    open fun showFavouriteButtonForThisProperty(): Boolean {
        return true
    }

    /**
     * The base returns this fixed raw integer. Subclasses override it to change the alignment of
     * the reference text.
     */
    open fun getReferenceTextGravity(): Int {
        return 8388613
    }

    open fun isShowOwnerShipField(): Boolean {
        return false
    }

    open fun showEditButtonOnToolbar(): Boolean {
        return false
    }

    open fun showRefreshPropertyConfirmationDialog(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        requestCode: Int,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {
    }

    open fun onMyPropertyShareClick(activity: Activity) {
    }

    open fun onPropertyEditClick(lifecycleOwner: LifecycleOwner?, activity: FragmentActivity) {
    }

    open fun onPropertyShowHideClick(
        lifecycleOwner: LifecycleOwner?,
        context: Activity,
        onSuccessListener: OnSuccessCallBacksListener
    ) {
    }

    open fun onPropertyDeleteClick(
        lifecycleOwner: LifecycleOwner?,
        context: Activity,
        onSuccessListener: OnSuccessCallBacksListener
    ) {
    }

    open fun showRegulatoryInfoTitleInfo(context: Context) {
    }

    open fun getRegulatoryAuthorityTitle(context: Context?): String? {
        return null
    }

    open fun isCloseOnEditActionEnabled(): Boolean {
        return false
    }

    open fun showConstientBottomSnackBar(): Boolean {
        return false
    }

    /**
     * The return type is nullable and the base answers null. Callers must treat null as a third
     * state, not as false.
     */
    open fun hasStories(): Boolean? {
        return null
    }

    /**
     * Same three-state contract as hasStories. The base answers null.
     */
    open fun hasSeenStories(): Boolean? {
        return null
    }

    open fun markAllStoriesAsSeen(agentExternalId: String) {

    }

    open fun updateTruBrokerStoryChip(hasStories: Boolean, hasSeenAllStories: Boolean, imageUrl: String, isAgent: Boolean) {

    }

    /**
     * A requirement of zero is the default, so nothing is needed to refresh unless a subclass says
     * otherwise.
     */
    open fun getRequiredQuotaToRefreshProperty(): Int {
        return 0
    }

    open fun isForcePrimaryLocale(): Boolean {
        return false
    }

    open fun isBookNowEnabled(): Boolean {
        return false
    }

    open fun isCustomMortgageCalculator(): Boolean {
        return false
    }

    /**
     * Separate from markAllStoriesAsSeen. Overriding one does not affect the other.
     */
    open fun markAllStoriesSeenForAgent(agentId: String) {
        // Override it where you want to use it
    }

    /**
     * The base returns true, so the extra regulatory info is offered unless a subclass turns it
     * off.
     */
    open fun hasMoreRegulatoryAuthorityInfo(): Boolean {
        return true
    }

    open fun logPreApprovedOfferDetailClickEvent() {

    }

    open fun openMortgageActivityRevision2(context: Context, it: PropertyInfo?, fromScreen:String?) {

    }

    open fun logOfferDetailClose(position: Int, propertyInfo: PropertyInfo?, it: PropertySearchQueryModel?, sort: String) {
    }

    /**
     * All flags are passed as Int, not Boolean. Overrides define what each value means.
     */
    open fun openPurchaseOrderActivity(
        activity: Activity,
        className: String,
        skipGotItScreen: Int,
        skipOnBoarding: Int,
        isRedirectFromDeeplink: Int,
        isFilterPurchased: Int,
        isFromMyListing: Int,
        isFromGlossary: Int,
        isFromAgencyPortal: Int
    ) {

    }

    open fun updateMissingValuesInObject(propertyInfo: PropertyInfo?) {
    }

    open fun openAdActivity(activity: Activity?, requestCode: Int) {
    }

    open fun isADCBCalculator(): Boolean {
        return false
    }

    open fun logDeleteConfirmEvent(
        selectedTab: String,
        responseType: String,
        propertyId: String?,
        panelProvider: String?
    ) {

    }

    open fun logReadFullDescriptionClickEvent(adInfo: AdInfo?, hasReadFullDescriptionButton: Boolean) {}

    open fun logReadMoreClickEvent() {}

    open fun showHotPropertyConfirmationMsg(
        myPropertyActionSectionFragment: LifecycleOwner,
        context: Context,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {

    }

    open fun showSuperPropertyConfirmationDialog(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {

    }

    open fun shouldShowCloseButtonOnImageSlider(): Boolean {
        return false
    }

    open fun logHotSuccessEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logHotPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String,
    ) {

    }

    open fun logQuickPickMessageEvent() {

    }

    open fun shouldUseRevision1EmailActivity(): Boolean {
        return false
    }

    open fun openStaticInformationPageActivity(activity: Activity, contextTermsAndConditions: Int) {

    }

    open fun publishUpgradeEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        propertyInfo: PropertyInfo?
    ) {

    }

    open fun publishPropertyOperationsEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        interactedFromClass: PropertyInfo?
    ) {
    }

    open fun publishLeadsBifurcationEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        interactedFromClass: PropertyInfo?
    ) {

    }

    /**
     * This method is not open, so it cannot be overridden. Calls to it always do nothing.
     */
    fun logInteractionEvent(
        eventType: FirebaseEventsEnums,
        itemId: String?,
        interactedFrom: PageNamesEnum,
    ) {
    }

    open fun logLoginSuccessfulEvent(userId: String?, flowType: String, loginMethod: Int, userRole: String) {
    }

    /**
     * The base returns StoryAdDetailActivity itself. A subclass may return a subtype, or null, so
     * callers must check for null before launching.
     */
    open fun getStoryAdDetailActivityClassName(): Class<out StoryAdDetailActivity<*>>? {
        return StoryAdDetailActivity::class.java
    }

    open fun openPostStoryAdActivityApp(activity: Activity, internalId: Int) {

    }

    open fun openAgentDetail(context: Context, externalID: String) {

    }

    open fun logTruCheckBadgeClickedEvent(propertyInfo: PropertyInfo) {

    }

    /**
     * The base returns true whatever context is passed, including null.
     */
    open fun isRecommendedPropertiesEnabled(mContext: Context?): Boolean {
        return true
    }

    open fun logDotsMenuTapEvent(screenName: String?) {
    }

    /**
     * The base returns false. Overrides decide whether BI features such as logSimilarAdsBIEvent
     * are used.
     */
    open fun isBIEnabled(): Boolean {
        return false
    }

    open fun logSimilarAdsBIEvent(propertyInfo: PropertyInfo?, flowType: String) {
    }

    open fun logSimilarTransactionsImpressionEvent(propertyInfo: PropertyInfo) {
    }

    open fun logSimilarTransactionsClickInfoEvent(propertyInfo: PropertyInfo) {

    }

    open fun logSimilarTransactionPurposeTabChange(propertyInfo: PropertyInfo, location: LocationInfo, purpose:String) {
    }

    open fun logSimilarTransactionLocationTabChange(propertyInfo: PropertyInfo, location: LocationInfo, purpose:String) {
    }

    open fun logViewAllSimilarTransactionsEvent(propertyInfo: PropertyInfo, location: LocationInfo) {
    }

    open fun logFeaturesAmenitiesViewMoreEvent(propertyInfo: PropertyInfo?) {
    }

    open fun isAreaAndBuildingGuidesEnabled(): Boolean = false

    open fun isMortgageScreenRevision2(): Boolean = false

    open fun openDubaiTransactions(enabled: Boolean, context: Context, propertyInfo: PropertyInfo, locationInfoList: List<LocationInfo>) {

    }

    open fun openAgencyDetail(context: Context, externalID: String) {

    }

    open fun openMoreDetailBottomSheet(
        fragmentManager: FragmentManager,
        agencyUiModel: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel,
        propertyInfo: PropertyInfo?
    ) {

    }

    /**
     * The base returns an empty string, not null. Callers comparing against purposes get no match
     * by default.
     */
    open fun purposeCheck(): String {
        return ""
    }

    open fun reportPropertyButtonTapEvent(adInfo: AdInfo?) {
    }

    open fun reportPropertySubmitEvent(reason: String?, comment: String?, source: String?, adInfo: AdInfo?) {
    }

    open fun callTapEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logStoriesRedirectionEvent() {

    }

    open fun shouldShowHomeLoanSection(): Boolean {
        return false
    }

    open fun isFromMyPropertyDeeplink(uri: Uri?): Boolean {
        return false
    }

    open fun logSmartShareModalEvent(optionPressed: Int, source: String?, role: SmartShareUserRole) {

    }

    open fun logSmartShareOpenLinkEvent(optPressed: Int, source: String?) {

    }

    open fun logSmartShareModalImpressionEvent(optPresented: Int, source: String?) {

    }

    open fun shouldShowIncompleteAgentName(): Boolean = false

    /**
     * The base returns null, meaning there is no duration to show.
     */
    open fun getRemainingHighlightDuration(): String? {
        return null
    }

    open fun isRejectionReasonVisible(): Boolean = false
}
