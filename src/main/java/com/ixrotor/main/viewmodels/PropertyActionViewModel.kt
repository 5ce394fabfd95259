/*
 * Backs the detail page that an owner sees for one of their own listings. It builds the ad
 * targeting request from the loaded property and supplies the section order, fragments and display
 * flags to DetailActivityViewModelBase. Owner actions (delete, reactivate, edit, hot toggle) go to
 * MyPropertiesRepository and report back through OnSuccessCallBacksListener: onCallStarted first,
 * then onOperationSuccess with a flag and a message. Most methods read the propertyInfo held by
 * the base class. setUserQuota must run before the hot upgrade for the available credits to be
 * filled in. agentStoriesUseCase must be assigned before fetchAgentStories is called.
 */
package com.ixrotor.main.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.ExtendedPropertyDetailAdapter
import com.ixrotor.main.adapters.PropertyListingAdapter
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.detail.ui.PropertyDetailRecommendedFragment
import com.ixrotor.main.detail.ui.PropertyFeaturesAmenitiesFragment2
import com.ixrotor.main.detail.ui.fragments.MyPropertyActionSectionFragment
import com.ixrotor.main.enums.AmenityDrawableMap
import com.ixrotor.main.enums.SaleType
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.modules.propertymanagement.ui.activity.PropertyManagementAddActivity
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.UserRepository
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.trubrokerstories.domain.AgentStoriesUseCase
import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab
import com.ixrotor.main.utils.constant.AdManagerConstants
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.BookNowListener
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.model.GuidesBody
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PropertyProductEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.interfaces.OnSuccessListener
import app.listing.model.StoryFilters
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Event
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.locations.LocationsRepository
import com.talrinia.pm.model.BottomSheetUpgradeModel
import com.talrinia.pm.repository.FeaturesRepository
import com.talrinia.pm.repository.MyPropertiesRepository
import com.talrinia.pm.ui.activity.AdActivityBase
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.talrinia.common.helpers.PropertyStatusBaseHelper as PropertyStatusHelperImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Nine of the constructor parameters are handed straight to DetailActivityViewModelBase. The ones
 * declared as val stay reachable as properties of this class, and favouritesRepository overrides
 * the base class's property.
 */
class PropertyActionViewModel(
    application: Application,
    locationsRepository: LocationsRepository,
    override val favouritesRepository: ConsumerFavouritesRepository,
    agencyRepository: AgencyRepository,
    ovationRepository: OvationRepository,
    recommenderRepository: RecommenderRepository,
    propertyTypeUtils: PropertyTypeUtils,
    listingRepository: ListingRepository,
    val appUserManager: UserSessionManager,
    val firebaseEventsRepository: AnalyticsEventLogger,
    val myPropertiesRepository: MyPropertiesRepository,
    val featuresRepository: FeaturesRepository,
    val propertyTypesDao: PropertyTypesDao,
    val userRepository: UserRepository,
    val propertyTypesRepository: PropertyTypesRepository,
    leadsUseCase: GetLeadsUseCase,
    val leadClickInterceptor: LeadClickInterceptor,
    val bookNowInterface: BookNowListener
) : DetailActivityViewModelBase(
    application,
    locationsRepository,
    favouritesRepository,
    agencyRepository,
    ovationRepository,
    recommenderRepository,
    propertyTypeUtils,
    listingRepository, leadsUseCase
) {


    /**
     * Holds the upgrade sheet model built by the last showHotPropertyConfirmationMsg call that
     * took the upgrade branch. Each such call replaces it with a fresh instance.
     */
    private var model: BottomSheetUpgradeModel? = null
    /**
     * Stays null until setUserQuota is called. The hot upgrade reads available hot credits from
     * it, and getQuotaInfo returns it as is.
     */
    private var quotaInfo: QuotaCreditsInfo? = null
    private var mFeaturesWithGroup: Event<Resource<List<FeaturesWithGroup>>>? = null

    /**
     * Starts as ApiLoading, so collectors see a loading state before any fetch. Each value emitted
     * by the stories use case replaces the current one, and only the latest is kept.
     */
    private val _agentPropertyStories = MutableStateFlow<ApiResult<*>>(ApiLoading)
    val agentPropertyStories: StateFlow<ApiResult<*>> = _agentPropertyStories.asStateFlow()
    /**
     * A lateinit property. Calling fetchAgentStories before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agentStoriesUseCase: AgentStoriesUseCase

    /** The listing agent's stories of this listing, for the page's story chip. */
    override fun fetchAgentStories(agent: Agent?) {
        // Returns before building filters when the agent or its externalId is null, which leaves
        // the flow at its current value (ApiLoading on first use). A property with no externalID
        // is sent as an empty string.
        val filters = StoryFilters(agentExternalId = agent?.externalId ?: return, propertyId = propertyInfo?.externalID ?: "")
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { agentStoriesUseCase(filters).collect { _agentPropertyStories.value = it } }
    }

    /**
     * The default parser and status helper below can be replaced through setPropertyInfoParser and
     * setPropertyStatusBaseHelper. Callers go through the getters, so a replacement takes effect
     * on the next use.
     */
    private var propertyInfoParser: PropertyInfoParser = PropertyInfoParser()
    private var propertyStatusBaseHelper: PropertyStatusBaseHelper = PropertyStatusHelperImpl()

    /**
     * These three values feed the hot upgrade in showHotPropertyConfirmationMsg. The first is set
     * as the model's property package, the second as the consumed credit count, and the third is
     * passed as the upgrade type.
     */
    private val PROPERTY_PACKAGE_HOT = 2
    private val DEFAULT_CONSUME_CREDIT = 1
    private val PRODUCT_CODE_HOT = 4
    val adActivityClass: Class<AdActivityBase<*>>?
        get() = null

    /** The screen that the favourite snackbar's "view favourites" opens. */
    override fun getFavoritesActivity(): Class<*> = com.ixrotor.main.views.activities.FavoritesActivity::class.java

    /**
     * Delegates to the current parser, passing this view model and the property type and location
     * repositories. The result is cast to MutableLiveData<AdInfo>, so the parser must return that
     * exact type or the cast throws. onPropertyEditClick observes it to get the AdInfo it opens
     * for editing.
     */
    private fun convertToEditPropertyInfo(
        lifecycleOwner: LifecycleOwner?,
        adInfo: AdInfo
    ): MutableLiveData<AdInfo> {
        return getPropertyInfoParser().convertToLocalPropertyInfoModel(
            lifecycleOwner,
            adInfo,
            propertyTypesRepository,
            locationsRepository,
            this
        ) as MutableLiveData<AdInfo>
    }

    /**
     * Thin wrapper over the repository that scopes the call to this view model. The result is cast
     * to a nullable Resource LiveData that deleteProperty observes.
     */
    private fun deleteProduct(
        externalId: String,
        productName: String,
        productId: Int,
        extraParameter: String?
    ): LiveData<Resource<String>?> {
        return myPropertiesRepository.deleteProduct(
            this,
            externalId,
            productName,
            productId,
            extraParameter
        ) as LiveData<Resource<String>?>
    }

    /**
     * Compares the id with the two parent type ids from PropertyTypeEnum and returns the matching
     * name. For example, an id equal to COMMERCIAL's id gives COMMERCIAL's name. A null id or any
     * other id gives null, which callers turn into an empty string.
     */
    private fun getParentTypeName(propertyType: Int?): String? {
        return if (propertyType == PropertyTypeEnum.COMMERCIAL.getTypeId(
                getApplication<Application>()
            )
        ) {
            PropertyTypeEnum.COMMERCIAL.getTypeName(getApplication<Application>())
        } else if (propertyType == PropertyTypeEnum.RESIDENTIAL.getTypeId(
                getApplication<Application>()
            )
        ) {
            PropertyTypeEnum.RESIDENTIAL.getTypeName(getApplication<Application>())
        } else {
            null
        }
    }

    /**
     * Builds an Ad Manager request whose key-values all come from the currently loaded property,
     * then stores it in publisherAdRequest. Any exception during the build is sent to Crashlytics,
     * and publisherAdRequest then keeps its previous value.
     */
    override fun buildPublishRequest(context: Context) {
        try {
            val builder =
                AdManagerAdRequest.Builder()
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_LANGUAGE,
                        this.preferenceHandler.getLanguage()
                    )
                    .addCustomTargeting(AdManagerConstants.KEY_VALUE_PURPOSE, purposeCheck())
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_CITY,
                        propertyInfo?.getLocationNameByLocLevel(1) ?: ""
                    )
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_LOCALITY,
                        propertyInfo?.getLocationNameByLocLevel(2) ?: ""
                    )
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_SUBLOCALITY,
                        propertyInfo?.getLocationNameByLocLevel(3) ?: ""
                    )
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_SUB_SUB_LOCALITY,
                        propertyInfo?.getLocationNameByLocLevel(4) ?: ""
                    )
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_TYPE,
                        propertyInfo?.getPropertyTypeInfo()?.getTitleAlt1Lang1()
                            ?: getParentTypeName(propertyInfo?.getPropertyTypeInfo()?.parentId)
                            ?: ""
                    )
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_PRICE,
                        if (propertyInfo?.getPrice() != null && propertyInfo?.getPrice() != 0.0) {
                            ConversionUtils.convertPrice(
                                currencyRepository.getSelectedCurrencyUnit(),
                                propertyInfo?.getPrice()
                            )
                        } else {
                            ""
                        }
                    )
                    .addCustomTargeting(
                        AdManagerConstants.KEY_VALUE_PARENT_TYPE,
                        getParentTypeName(propertyInfo?.getPropertyTypeInfo()?.parentId) ?: ""
                    )

            // The completion status key is added only for sale listings, so rent listings carry no
            // completion targeting.
            if (propertyInfo?.getPurpose() == PurposeEnum.for_sale.getSlug()) {
                var status: String? = propertyInfo?.getCompletionStatus()
                // READY and OFF_PLAN values map to their own targeting keys. A null status or any
                // other value maps to ALL's key, so the key is always sent for sale listings.
                when (status) {
                    CompletionStatusEnum.READY.value -> {
                        status = CompletionStatusEnum.READY.customAdTargetingKey
                    }
                    CompletionStatusEnum.OFF_PLAN.value -> {
                        status = CompletionStatusEnum.OFF_PLAN.customAdTargetingKey
                    }
                    else -> status = CompletionStatusEnum.ALL.customAdTargetingKey
                }
                builder.addCustomTargeting(AdManagerConstants.KEY_VALUE_COMPLETION_STATUS, status)
            }

            // The debug key is always sent as "false" before the request is built.
            val adManagerAdRequest: AdManagerAdRequest =
                builder.addCustomTargeting(AdManagerConstants.KEY_VALUE_DEBUG, "false").build()

            // publisherAdRequest is replaced only after every key-value has been added and build
            // has succeeded.
            this.publisherAdRequest = adManagerAdRequest
        } catch (ex: Exception) {
            Logger.logCrashlyticsException(ex)
        }
    }

    override fun deleteProperty(
        lifecycleOwner: LifecycleOwner?,
        onSuccessListener: OnSuccessCallBacksListener,
        productId: Int
    ) {
        onSuccessListener.onCallStarted()
        val propertyInfo = propertyInfo ?: return
        // Deletes by the property's internal id from getId, not by its external id. The product
        // name is fixed as "delete_property", and productId comes from the caller;
        // onPropertyDeleteClick passes 14.
        val liveData: LiveData<Resource<String>?> =
            deleteProduct(propertyInfo.getId(), "delete_property", productId, null)
        // lifecycleOwner is declared nullable but is force-unwrapped here. Callers must pass a
        // non-null owner, or this throws after onCallStarted has already fired. A null resource is
        // skipped, so the listener is only told the outcome when a resource arrives; an error
        // resource is reported as a failure.
        liveData.observe(lifecycleOwner!!) { resource: Resource<String>? ->
            if (resource != null)
                // The success flag is the inverse of the resource's error flag. A null message is
                // reported as an empty string.
                onSuccessListener.onOperationSuccess(!resource.isError, resource.message ?: "")
        }
    }

    /**
     * A new map instance is built on every call.
     */
    override fun getAmenityDrawableMap(): AmenityDrawableMap {
        return AmenityDrawableMap()
    }

    /**
     * Fixed at 3, regardless of how many amenities the property has.
     */
    override val collapsedAmenityCount: Int get() = 3

    override fun getFeaturesGroupAPI(): LiveData<*> {
        return MutableLiveData<Any>()
    }

    /**
     * The mediator forwards only ApiSuccess results, parsing their data as JSON into a GuidesBody
     * with Gson. Loading and error results leave the current value unchanged. As with any
     * MediatorLiveData, the source is only observed while the returned LiveData has an active
     * observer. The request uses the fallback language from languageConfigurationUtils.
     */
    override fun getGuidesResponse(guideId: String?): MutableLiveData<GuidesBody?> {
        val guides = MediatorLiveData<GuidesBody?>()
        guides.addSource(listingRepository.getGuidesList(this, languageConfigurationUtils.fallBackLanguage(), guideId)) { result ->
            if (result is ApiSuccess) guides.value = Gson().fromJson(result.data, GuidesBody::class.java)
        }
        return guides
    }

    /**
     * Every argument goes unchanged to PropertyListingAdapter. No state held by this view model is
     * involved, so the result depends only on the parameters.
     */
    fun getMultiViewListingAdapter(
        context: Context,
        propertyInfoList: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        model: PropertySearchQueryModel?,
        constraints: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        isFooterEnabled: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        isGDCEnabled: Boolean,
        helper: RecentlyViewedHelper?,
        isComparableFlow: Boolean
    ): PropertyListingAdapter {
        return PropertyListingAdapter(
            context,
            propertyInfoList,
            mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils,
            model,
            constraints,
            onClickListener,
            viewType,
            isFooterEnabled,
            stringResourceFormatter,
            isGDCEnabled,
            helper,
            isComparableFlow
        )
    }

    /**
     * Passes the application context, not an Activity, so the request does not hold on to a
     * screen.
     */
    override fun getLocationsByIdsAsync(locationIds: List<String>) =
        locationsRepository.getLocationsByIdsAsync(
            this,
            getApplication<Application>().applicationContext,
            locationIds
        )

    /**
     * Each read creates a new fragment instance.
     */
    override val myPropertyActionSectionFragment: Fragment
        get() = MyPropertyActionSectionFragment()

    /**
     * Passed to ExtendedPropertyDetailAdapter by getPropertyDetailAdapter as the section order.
     * The owner-only sections (action buttons, performance, upgrade) come right after the header
     * and chips.
     */
    override val order: Array<PropertyDetailViewEnum> = arrayOf(
        PropertyDetailViewEnum.HEADER,
        PropertyDetailViewEnum.CHIPS,
        PropertyDetailViewEnum.MY_PROPERTY_SECTION_ACTION_BUTTONS,
        PropertyDetailViewEnum.MY_PROPERTY_SECTION_PROPERTY_PERFORMANCE,
        PropertyDetailViewEnum.TRU_CHECK,
        PropertyDetailViewEnum.MY_PROPERTY_UPGRADE_PROPERTY,
        PropertyDetailViewEnum.DESCRIPTION,
        PropertyDetailViewEnum.PROPERTY_INFORMATION,
        PropertyDetailViewEnum.VALIDATED_INFORMATION,
        PropertyDetailViewEnum.COMMUTE_INFORMATION,
        PropertyDetailViewEnum.LINKED_FLOOR_PLAN,
        PropertyDetailViewEnum.PROPERTY_HISTORY,
        PropertyDetailViewEnum.AGENT_V2,
        PropertyDetailViewEnum.SIMILAR_TRANSACTIONS,
        PropertyDetailViewEnum.BUILDINGS,
        PropertyDetailViewEnum.MY_PROPERTY_FINANCIAL_COMPLIANCE_CONSIDERATION,
        PropertyDetailViewEnum.PROJECT_INFORMATION,
        PropertyDetailViewEnum.AMENITIES,
        PropertyDetailViewEnum.TRU_ESTIMATE,
        PropertyDetailViewEnum.BUILDING_AMENITIES_DIVIDER,
        PropertyDetailViewEnum.TRENDS_HEADER,
        PropertyDetailViewEnum.LINE_CHART,
        PropertyDetailViewEnum.BAR_CHART,
        PropertyDetailViewEnum.POPULAR_LOCATIONS,
        PropertyDetailViewEnum.TRENDS_DIVIDER,
        PropertyDetailViewEnum.GUIDES,
        PropertyDetailViewEnum.SECTIONS,
        PropertyDetailViewEnum.NATIVE_ADS,
        PropertyDetailViewEnum.RECOMMENDED
    )

    /**
     * Returns the primary or resale label when the ownership extra field matches that SaleType
     * value. A null property, a missing field or any other value gives an empty string.
     */
    override fun getOwnershipFieldDisplayText(context: Context): String {
        var text = ""
        val ownership = propertyInfo?.propertyExtraFields?.ownership
        if (ownership == SaleType.PRIMARY.getValue())
            text = context.resources.getString(R.string.str_ownership_field_primary)
        else if (ownership == SaleType.RESALE.getValue())
            text = context.resources.getString(R.string.str_ownership_field_resale)

        return text
    }

    /**
     * Listings with fewer than two photos (zero or one) use the taller _350sdp dimension, and the
     * rest use _64sdp. isTwoButtonLayout is added to the result as a number. For example, with
     * three photos, isTwoButtonLayout of 20 and a null context, the result is 20 + 100 = 120.
     */
    override fun getPeekHeightAccordingPhotosCount(context: Context?, isTwoButtonLayout: Int): Int {
        val imagesSize = propertyInfo?.getPhotos()?.size ?: 0
        // Falls back to 100 when no resources are available
        return if (imagesSize < 2)
            isTwoButtonLayout + (context?.resources?.getDimension(com.talrinia.pm.R.dimen._350sdp)
                ?.toInt() ?: 100)
        else
            isTwoButtonLayout + (context?.resources?.getDimension(com.talrinia.pm.R.dimen._64sdp)
                ?.toInt() ?: 100)
    }

    /**
     * The adapter gets this view model and the order array, so section content and sequence both
     * come from here.
     */
    override fun getPropertyDetailAdapter(
        model: PropertySearchQueryModel?,
        listener: PropertyDetailItemClickListener
    ): ExtendedPropertyDetailAdapter {
        return ExtendedPropertyDetailAdapter(model, this, order, listener)
    }

    override fun getPropertyFeatureFragment(): Fragment {
        return PropertyFeaturesAmenitiesFragment2()
    }

    /**
     * Returns the parser last set, or the default one created at construction.
     */
    override fun getPropertyInfoParser(): PropertyInfoParser {
        return propertyInfoParser
    }

    /**
     * Returns the helper last set, or the default one created at construction.
     */
    override fun getPropertyStatusBaseHelper(): PropertyStatusBaseHelper {
        return propertyStatusBaseHelper
    }

    override fun getQuotaInfo(): QuotaCreditsInfo? {
        return quotaInfo
    }

    /**
     * Each read builds a new fragment with the base class's recommended view type, tagged with the
     * property detail screen value for analytics.
     */
    override val recommandedPropertiesFragment: Fragment
        get() = PropertyDetailRecommendedFragment(
            recommandedPropertiesViewType,
            FirebaseScreensValue.property_detail_page
        )

    /**
     * propertyInfo must be loaded, because it is dereferenced with !!. With a reference number the
     * result is "<prefix>-<reference>". Without one it is "<prefix>-ID<externalID>". For example,
     * a null reference and an external id of 123 give the prefix followed by "-ID123".
     */
    override fun getReferenceValueText(context: Context): String {
        return if (propertyInfo!!.getReferenceNumber() != null) context.getString(R.string.STR_REFERENCE_TEXT_START) + "-" + propertyInfo!!.getReferenceNumber() else context.getString(
            R.string.STR_REFERENCE_TEXT_START
        ) + "-ID" + propertyInfo!!.getExternalID()
    }

    /**
     * Visibility depends only on the external id, even though the text above prefers the reference
     * number.
     */
    override fun getReferenceValueVisibility(): Int {
        return if (propertyInfo?.getExternalID() != null)
            View.VISIBLE
        else
            View.GONE
    }

    override fun isBIEnabled(): Boolean {
        return true
    }

    /**
     * All three conditions must hold: the remote config flag, a for-sale purpose and a residential
     * type. The flag is read from the FirebaseRemoteConfig singleton on every call, and it reads
     * false when the key has no fetched or default value.
     */
    override fun isCustomMortgageCalculator(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_custom_mortgage_enabled") && purposeCheck() == PurposeEnum.for_sale.getSlug() && propertyInfo?.getPropertyTypeInfo()
            ?.isResidential() == true
    }

    override fun isForcePrimaryLocale(): Boolean {
        return true
    }

    override fun isRecommenderVariantEnabled(): Boolean {
        return true
    }

    /**
     * Comparing with != false treats a null context, and so a missing resource lookup, as enabled.
     */
    override fun isRecommendedPropertiesEnabled(context: Context?): Boolean {
        return context?.resources?.getBoolean(R.bool.is_recommended_properties_enabled) != false
    }

    /**
     * propertyInfo must be loaded. The reason is visible only when the status is non-empty and
     * either differs from the active status (ignoring case) or a review status exists. For
     * example, "active" with no review status gives false, "Active" with a review status gives
     * true, and an empty status gives false.
     */
    override fun isRejectionReasonVisible(): Boolean {
        return !TextUtils.isEmpty(propertyInfo!!.getStatus()) && (!propertyInfo!!.getStatus().equals(
            PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE,
            true
        ) || propertyInfo!!.getReviewStatus() != null)
    }

    override fun isShowOwnerShipField(): Boolean {
        return true
    }

    override fun isShowPrimaryColorIcons(): Boolean {
        return true
    }

    /**
     * Passes null as the second argument, along with the property's external id, and casts the
     * repository's LiveData to MutableLiveData<Any?>.
     */
    override fun loadPropertyStats(): MutableLiveData<Any?> {

        // Returns an empty LiveData that never emits when no property is loaded.
        return if (propertyInfo == null) MutableLiveData() else userRepository.fetchPropertyStats(
            this,
            null,
            propertyInfo?.getExternalID()
        ) as MutableLiveData<Any?>
    }

    override fun logOffPlanPropertyImpressionEvent(
        projectDataBundle: Bundle,
        propertyInfo: PropertyInfo
    ) {
        firebaseEventsRepository.logOffPlanPropertyImpression(projectDataBundle, propertyInfo)
    }

    override fun logSimilarAdsBIEvent(info: PropertyInfo?, flowType: String) {
        firebaseEventsRepository.logSimilarAdsBIEvent(info, flowType)
    }

    /**
     * After the base cleanup, drops the held property and clears the trends and index data so no
     * stale listing survives in them.
     */
    override fun onCleared() {
        super.onCleared()
        propertyInfo = null
        setTrends(null)
        setIndexLiveData(null)
    }

    /**
     * The share URL is null when no property is loaded, and it is still put as the text extra. The
     * subject string also serves as the chooser title.
     */
    override fun onMyPropertyShareClick(activity: Activity) {
        val shareUrl = propertyInfo?.getPropertyShareUrl()

        val subjectLine = StringUtils.getStringFromId(getApplication<Application>(), R.string.STR_SHARE_MSG_2)
        val emailIntent = Intent()
        emailIntent.action = Intent.ACTION_SEND
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectLine)
        emailIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(emailIntent, subjectLine))
    }

    /**
     * Reactivation always passes true and product id 44. A response of "1" reports success and
     * logs ACTIVATE_AD. "0" reports the failure string. Any other response, including null, is
     * forwarded as the failure message, and only the "1" path logs an event.
     */
    override fun onPropertyActivateClick(
        lifecycleOwner: LifecycleOwner?,
        activity: Activity,
        propertyId: String,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {
        onSuccessCallBacksListener.onCallStarted()
        val liveData: LiveData<String?> =
            reActivateProperty(propertyId, true, 44)

        liveData.observe(
            lifecycleOwner!!,
            Observer { response ->
                when (response) {
                    "1" -> {
                        onSuccessCallBacksListener.onOperationSuccess(
                            true,
                            activity.getString(com.talrinia.pm.R.string.reactivation_success)
                        )

                        publishPropertyOperationsEvent(
                            FirebaseEventsEnums.ACTIVATE_AD,
                            "property",
                            propertyInfo
                        )


                    }

                    "0" -> {
                        onSuccessCallBacksListener.onOperationSuccess(
                            false,
                            activity.getString(com.talrinia.pm.R.string.reactivation_fail)
                        )
                    }

                    else -> {
                        onSuccessCallBacksListener.onOperationSuccess(false, response)
                    }
                }
            }
        )


    }

    /**
     * On confirmation, the delete runs with product id 14 and DELETE_AD is logged straight away.
     * The event is logged before the delete result arrives, and dismissing the dialog does
     * neither.
     */
    override fun onPropertyDeleteClick(
        lifecycleOwner: LifecycleOwner?,
        context: Activity,
        onSuccessListener: OnSuccessCallBacksListener
    ) {
        DialogBottomMessage(
            context,
            false,
            null,
            StringUtils.getStringFromId(
                context,
                R.string.STR_DELETE_PROPERTY
            ),
            context.resources.getString(
                com.talrinia.pm.R.string.property_action_delete
            ),
            DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
        ) {
            deleteProperty(
                lifecycleOwner,
                onSuccessListener,
                14
            )

            publishPropertyOperationsEvent(
                FirebaseEventsEnums.DELETE_AD,
                "property",
                propertyInfo
            )
        }.show()
    }

    override fun onPropertyEditClick(
        lifecycleOwner: LifecycleOwner?,
        activity: FragmentActivity
    ) {


        // The listing to edit is read from the hosting activity's intent extra "AdInfo". Without
        // that extra, or when its status is DELETED, nothing happens.
        val adInfo =
            activity.intent.getParcelableExtra<AdInfo>("AdInfo") ?: return

        if (adInfo.getApiStatus() == ApiStatusEnum.DELETED)
            return

        // For STARTED or UPLOADING listings the image list is set back onto the converted object
        // before opening. Other statuses open directly. In both branches, request code 104 is used
        // and every emission of the converted LiveData opens the edit screen again.
        if (adInfo.getApiStatus() == ApiStatusEnum.STARTED || adInfo.getApiStatus() == ApiStatusEnum.UPLOADING) {
            val propertyInfoTempData = convertToEditPropertyInfo(lifecycleOwner, adInfo)
            propertyInfoTempData.observe(lifecycleOwner!!) { adInfo ->
                adInfo?.setImagesList(adInfo?.getImagesList())
                PropertyManagementAddActivity.open(activity, adInfo, 104)
            }
        } else {
            val propertyInfoTempData = convertToEditPropertyInfo(lifecycleOwner, adInfo)
            propertyInfoTempData.observe(lifecycleOwner!!) { adInfo ->
                PropertyManagementAddActivity.open(activity, adInfo, 104)
            }
        }
    }

    override fun openAgencyDetail(context: Context, externalID: String) {
        // The agency screen opens on its properties tab.
        TruBrokerActivity.Companion.openAgencyDetail(context, externalID, AgencyTab.PROPERTIES)
    }

    override fun openAgentDetail(context: Context, externalID: String) {
        TruBrokerActivity.Companion.openAgentDetail(context, externalID)
    }

    override fun publishBeginCheckoutEvent(
        firebaseEventsEnums: FirebaseEventsEnums,
        contentType: String,
        product: String?,
        propertyInfo: PropertyInfo?
    ) {
        // The propertyInfo parameter shadows the view model's own property, so the object the
        // caller passes is the one pushed with the event, tagged as coming from property details.
        val bundle = Bundle()
        bundle.putString(
            AnalyticsEventParam.INTERACTED_FROM.getValue(),
            "property_details"
        )

        // Logs the currently shown property rather than the passed one
        firebaseEventsRepository.pushEventDetails(
            firebaseEventsEnums, contentType,
            bundle,
            propertyInfo, null
        )
    }

    override fun publishEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        propertyInfo: PropertyInfo?,
        from: String?
    ) {

        val bundle = Bundle()
        // from is stored as is, so a null value puts a null string under the interacted-from key.
        bundle.putString(AnalyticsEventParam.INTERACTED_FROM.getValue(), from)

        firebaseEventsRepository.pushEventDetails(
            eventsEnums,
            contentType,
            bundle,
            propertyInfo, null
        )
    }

    override fun publishLeadsBifurcationEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String, propertyInfo: PropertyInfo?
    ) {
        // Same bundle and call as the operations and upgrade events below: interacted-from is
        // fixed to "property_details" and the caller's property is logged.
        val bundle = Bundle()
        bundle.putString(
            AnalyticsEventParam.INTERACTED_FROM.getValue(),
            "property_details"
        )

        firebaseEventsRepository.pushEventDetails(
            eventsEnums, contentType, bundle, propertyInfo,
            null
        )
    }

    override fun publishPropertyOperationsEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String, propertyInfo: PropertyInfo?
    ) {
        val bundle = Bundle()
        bundle.putString(
            AnalyticsEventParam.INTERACTED_FROM.getValue(),
            "property_details"
        )

        firebaseEventsRepository.pushEventDetails(
            eventsEnums, contentType, bundle, propertyInfo,
            null
        )
    }

    override fun publishUpgradeEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String, propertyInfo: PropertyInfo?
    ) {
        val bundle = Bundle()
        bundle.putString(
            AnalyticsEventParam.INTERACTED_FROM.getValue(),
            "property_details"
        )

        firebaseEventsRepository.pushEventDetails(
            eventsEnums, contentType, bundle, propertyInfo,
            null
        )
    }

    override fun publishViewPropertyDetailEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String, propertyInfo: PropertyInfo?
    ) {
        // Unlike the other event methods here, this one tags the source as "my_properties".
        val bundle = Bundle()
        bundle.putString(
            AnalyticsEventParam.INTERACTED_FROM.getValue(),
            "my_properties"
        )

        firebaseEventsRepository.pushEventDetails(
            eventsEnums, contentType, bundle, propertyInfo,
            null
        )
    }

    /**
     * Returns the for_sale slug or the to_rent slug when the loaded property's purpose matches
     * one. Any other purpose, or no property, gives an empty string, which the ad targeting and
     * mortgage checks treat as neither.
     */
    override fun purposeCheck(): String {
        var abc = ""
        if (propertyInfo?.getPurpose() == PurposeEnum.for_sale.getSlug())
            abc = PurposeEnum.for_sale.getSlug()
        else if (propertyInfo?.getPurpose() == PurposeEnum.to_rent.getSlug())
            abc = PurposeEnum.to_rent.getSlug()
        return abc
    }

    override fun setPropertyInfoParser(propertyInfoParser: PropertyInfoParser) {
        this.propertyInfoParser = propertyInfoParser
    }

    override fun setPropertyStatusBaseHelper(propertyStatusBaseHelper: PropertyStatusBaseHelper) {
        this.propertyStatusBaseHelper = propertyStatusBaseHelper
    }

    /**
     * Feeds getQuotaInfo and the credit count in the hot upgrade model. Passing null clears it,
     * and the next upgrade model then gets no total credits set.
     */
    override fun setUserQuota(quotaInfo: QuotaCreditsInfo?) {
        this.quotaInfo = quotaInfo
    }

    override fun shouldShowCloseButtonOnImageSlider(): Boolean {
        return true
    }

    override fun shouldShowIncompleteAgentName(): Boolean {
        return true
    }

    override fun shouldShowMortgageChips(): Boolean {
        return false
    }

    /**
     * The base conditions must pass, the price must be present and not NaN, and the listing must
     * not be off-plan. For example, a null price makes the NaN check null, which is not equal to
     * false, so the section is hidden.
     */
    override fun shouldShowMortgageSection(): Boolean {
        return super.shouldShowMortgageSection() && propertyInfo?.getPrice()?.isNaN() == false && propertyInfo?.getCompletionStatus() != CompletionStatusEnum.OFF_PLAN.value
    }

    override fun showConstientBottomSnackBar(): Boolean {
        return true
    }

    override fun showGroupedIcons(): Boolean {
        return true
    }

    /**
     * Kotlin's nullable String.equals with ignoreCase returns false for a null product, so a
     * product that is not CREDIT_HOT (including null) goes to the upgrade branch. A CREDIT_HOT
     * product instead asks to mark the listing basic, and a confirmation calls makePropertyHot
     * with isDeactivateHot set to true.
     */
    override fun showHotPropertyConfirmationMsg(
        myPropertyActionSectionFragment: LifecycleOwner,
        context: Context,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {
        if (propertyInfo?.getProduct().equals(
                PropertyPackageEnum.CREDIT_HOT.getValue(),
                true
            )
        ) {
            ConfirmationDialog(context,
                context.getString(R.string.property_action_lbl_mark_basic),
                object : ConfirmationDialog.ConfirmationDialogCallBack {
                    override fun onDialogPositiveButtonResponse() {
                        makePropertyHot(myPropertyActionSectionFragment, onSuccessCallBacksListener, true)
                    }

                    override fun onDialogNegativeButton() {}
                }).show()

        } else {
            model = BottomSheetUpgradeModel()
            model!!.setDialogMessage(
                StringUtils.getStringFromId(
                    context,
                    R.string.my_properties_msg_confirm_hot
                )
            )
            model!!.setLanguage(this.preferenceHandler.getLanguage())
            // The quota is copied to a local so it can be smart-cast. Total credits are the
            // available hot credits, or 0 when hotCredits or available is null. When no quota is
            // set, total credits are left unset.
            val quotaInfo = this.quotaInfo
            if (quotaInfo != null) {
                model!!.setTotalCredits(quotaInfo.hotCredits?.available?.toFloat() ?: 0.0F)
            }
            model!!.setConsumedCredits(DEFAULT_CONSUME_CREDIT.toFloat())
            model!!.setPropertyPackage(PROPERTY_PACKAGE_HOT)
            if (model != null)
                model!!.setPropertyId(propertyInfo?.getExternalID())
            // The freshly built model goes out together with the hot product code as the upgrade
            // type.
            propertyUpgradeWithoutZonefactor(myPropertyActionSectionFragment, context, model!!, onSuccessCallBacksListener, PRODUCT_CODE_HOT)
        }
    }

    /**
     * Returns a new LiveData at once. It stays empty until the coroutine finishes and sets the
     * repository's result on the main thread, since viewModelScope runs on the main dispatcher.
     */
    override fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>> {
        val favoritesMutableLiveData = MutableLiveData<ApiResult<*>>()


        viewModelScope.launch {
            // Guests without a profile id keep favourites locally
            val apiResult: ApiResult<*> =
                if (userDataInfoDao.getLoggedInUser()?.getProfile()?.getExternalId()
                        .isNullOrEmpty()
                ) {

                    favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
                } else {

                    favouritesRepository.toggleFavorites(
                        externalID,
                        userManager.getUserId(),
                        userDataInfoDao.getLoggedInUser()?.getProfile()
                            ?.getExternalId()!!
                    )
                }

            favoritesMutableLiveData.setValue(apiResult)
        }
        return favoritesMutableLiveData
    }

    /**
     * Copies the product label from the currently shown property onto the given info. A null info
     * is ignored, and a missing current property copies a null label.
     */
    override fun updateMissingValuesInObject(info: PropertyInfo?) {
        if (info != null) {
            info.setProductLabel(this.propertyInfo?.getProductLabel())
        }
    }

    private fun makePropertyHot(
        lifecycleOwner: LifecycleOwner,
        onSuccessListener: OnSuccessCallBacksListener,
        isDeactivateHot: Boolean
    ) {
        // Returns silently, without calling onCallStarted, when no property is loaded or when its
        // api status string equals DELETED's value as text.
        val propertyInfo = propertyInfo ?: return
        if (propertyInfo.getApiStatus() == ApiStatusEnum.DELETED.getValue().toString()) {
            return
        }
        // isDeactivateHot picks the unhot product name, and false picks the hot one. Both go to
        // makeProduct with product id 12.
        val productName: String = if (isDeactivateHot) "set_listing_unhot" else "set_listing_hot"
        onSuccessListener.onCallStarted()
        val liveData: LiveData<String> =
            makeProduct(propertyInfo.getExternalID(), productName, 12, null)
        // Only a SUCCESS answer sets the local product and reports success; any other answer (an
        // error message, or empty) is reported as a failure with that answer. The product flips to
        // BASIC when isDeactivateHot is true and to CREDIT_HOT otherwise, so the in-memory property
        // matches the requested toggle without a reload.
        liveData.observe(lifecycleOwner) { response ->
            if (response != Status.SUCCESS.name) {
                onSuccessListener.onOperationSuccess(false, response)
                return@observe
            }
            propertyInfo.setProduct(
                if (isDeactivateHot) PropertyPackageEnum.BASIC.getValue() else PropertyPackageEnum.CREDIT_HOT.getValue()
            )
            // The chosen message is formatted with the external id. For example, a message
            // containing one %s and an external id of 123 reads with 123 in place of %s.
            var messageId: Int = if (isDeactivateHot) R.string.my_properties_msg_property_unhot else R.string.my_properties_msg_property_hot
            var messageToDisplay = StringUtils.getStringFromId(getApplication<Application>(), messageId)
            messageToDisplay = String.format(messageToDisplay, propertyInfo.getExternalID().toString())
            onSuccessListener.onOperationSuccess(true, messageToDisplay)
        }
    }

    /**
     * Only the unhot product replaces the default parameter name, with BASIC_TOBLERONE's value.
     * The auth key comes from the logged-in user's profile, and the repository's LiveData is cast
     * to LiveData<String> for makePropertyHot to observe.
     */
    private fun makeProduct(
        externalId: String,
        productName: String,
        productId: Int,
        extraParameter: Int?
    ): LiveData<String> {
        var paramName = "cB"
        when (productName) {
            "set_listing_hot" -> {
                paramName = paramName
            }
            "set_listing_unhot" -> {
                paramName = PropertyProductEnum.BASIC_TOBLERONE.getValue()
            }
        }
        return myPropertiesRepository.makeProduct(
            this,
            appUserManager.getLoginUser().getProfile().getAuthKey(),
            externalId,
            productName,
            productId,
            extraParameter,
            paramName
        ) as LiveData<String>
    }

    /**
     * Forwards the property id, activate flag and product id, scoped to this view model.
     * onPropertyActivateClick observes the string result.
     */
    private fun reActivateProperty(
        propertyId: String,
        isActivate: Boolean,
        productId: Int
    ): LiveData<String?> {
        return myPropertiesRepository.reactivateListing(propertyId, isActivate, productId, this)
    }

    private fun showDeletePropertyDialog(
        activity: Activity,
        message: String?,
        onSuccessListener: OnSuccessListener
    ) {
        ConfirmationDialog(activity, message, object : ConfirmationDialog.ConfirmationDialogCallBack {
            override fun onDialogPositiveButtonResponse() {
                onSuccessListener.onOperationSuccess(true, "")
            }

            override fun onDialogNegativeButton() {}
        }).show()
    }

    private fun propertyUpgradeWithoutZonefactor(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        model: BottomSheetUpgradeModel,
        onSuccessCallBacksListener: OnSuccessCallBacksListener,
        upgradeType: Int
    ) {
        // Intentionally left empty.
    }
}
