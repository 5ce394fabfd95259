/*
 * Holds shared view-model logic for screens that list and manage a user's property ads. It fetches
 * pages of ads by passing page, PAGE_SIZE, adStatus and a parameter map to MyPropertiesRepository,
 * and publishes the results on one list LiveData. Single-ad actions such as delete, reactivate,
 * promote and local lookups go straight to the repositories, and an upload service is started only
 * when the repository reports a connection. Many methods return fixed defaults, empty LiveData or
 * do nothing here, leaving real behavior to subclasses, while the status checks decide approval
 * and which menu a card shows.
 */
package com.talrinia.pm.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.ImagePriorityAPITypesEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.helpers.PropertyStatusBaseHelper;
import com.talrinia.common.interfaces.OnSuccessListener;
import com.talrinia.common.model.FeaturesWithGroup;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.api6.AdStatus;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.ui.dialog.ConfirmationDialog;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Event;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.pm.R;
import com.talrinia.pm.parsers.PropertyInfoParserBase;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.service.PropertyUploadServiceBase;
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AdManagementViewModelBase extends BaseViewModel {
    /**
     * Number of ads asked for per page by processServerRequest.
     */
    public static final int PAGE_SIZE = 10;
    public int adsCounter;
    public boolean isClearList;
    public boolean isDraft;
    /**
     * Shared by getListLiveData and processServerRequest, and null until one of them runs.
     * processServerRequest replaces it with whatever the repository returns, so an observer
     * attached earlier keeps watching the old object unless the repository hands back the one
     * passed in.
     */
    protected MutableLiveData listMutableLiveData;
    protected PropertyStatusBaseHelper propertyStatusHelperRevision2 = new PropertyStatusBaseHelper();
    /**
     * 1-based page index. resetPage sets it back to 1 and nothing in this class increments it, so
     * callers advance it between requests.
     */
    public int page = 1;
    /**
     * Default list filter is the online status, sent as adStatus on each list request.
     */
    public String adStatus = AdStatus.ONLINE.getValue();
    public String search = "";
    public String deleteReason = "";
    public ImagePriorityAPITypesEnum imagePriorityAPITypesEnum = ImagePriorityAPITypesEnum.TOBLERONE;
    public boolean quotaReceived = false;
    public Float availableQuota = 0f;
    MyPropertiesRepository myPropertiesRepository;
    LocationsRepository locationsRepository;
    @Inject
    public PropertyTypesRepository propertyTypesRepository;
    NetworkUtils networkUtils;

    public UserManager userRepository;
    @Inject
    PropertyTypeUtils propertyTypeUtils;

    /**
     * Replaced wholesale by setAdFirmStatesCountMap and returned without copying, so changes made
     * through the getter alter the map this view model holds.
     */
    private HashMap<String, Integer> adFirmStatesCountMap = new HashMap<>();


    public boolean hidePropertyCardElements() {
        return false;
    }

    public int getPage() {
        return page;
    }

    public void resetPage() {
        page = 1;
    }

    public AdManagementViewModelBase(Application application,
                                     MyPropertiesRepository myPropertiesRepository,
                                     LocationsRepository locationsRepository,
                                     PropertyTypesRepository propertyTypesRepository,
                                     NetworkUtils networkUtils,
                                     UserManager userRepository) {
        super(application);
        this.myPropertiesRepository = myPropertiesRepository;
        this.locationsRepository = locationsRepository;
        this.propertyTypesRepository = propertyTypesRepository;
        this.networkUtils = networkUtils;
        this.userRepository = userRepository;
    }

    public MyPropertiesRepository getMyPropertiesRepository() {
        return myPropertiesRepository;
    }


    public LiveData getListLiveData() {
        // Created on first use, so getListLiveData never returns null.
        if (listMutableLiveData == null) {
            listMutableLiveData = new MutableLiveData();
        }
        return listMutableLiveData;
    }

    public void processServerRequest(boolean isAddAd) {
        // Ads are fetched only when a user id is present; otherwise an unauthorized Resource is
        // posted and the repository is not called.
        if (userRepository != null && userRepository.getUserId() != null) {
            // The current live data, which may still be null on the first call, is passed in and
            // replaced by the result. getMyPropertiesAPIParamsMap returns null in this class, so
            // subclasses supply the query parameters.
            listMutableLiveData = getMyPropertiesRepository().getUploadedPropertiesToblerone(page,
                    PAGE_SIZE, adStatus, isAddAd, getMyPropertiesAPIParamsMap(isAddAd), listMutableLiveData);
        } else {
            // getListLiveData creates the live data here if it has not been created yet.
            getListLiveData();
            // postValue delivers on the main thread later, so observers receive the unauthorized
            // Event after this method returns.
            listMutableLiveData.postValue(new Event<>(Resource.Companion.unauthorized("")));
        }
    }


    public HashMap<String, Object> getMyPropertiesAPIParamsMap(boolean isAddAd) {
        return null;
    }

    public AdInfo getPropertyInfoWithImagesLocal(String listingId) {
        // The lookup is scoped to the current user id, so userRepository must be non-null here.
        return getMyPropertiesRepository().getPropertyInfoWithImagesLocal(listingId, userRepository.getUserId());
    }

    public void deletePropertyInfoLocal(String id) {
        getMyPropertiesRepository().deletePropertyLocal(id);
    }

    public void deletePropertyInfoLocal(AdInfo adInfo) {
        getMyPropertiesRepository().deletePropertyLocal(adInfo);
    }

    public LiveData deleteProduct(String listingId, String reason, int reasonCode, String comment) {
        return getMyPropertiesRepository().deleteProduct(this, listingId, reason, reasonCode, comment);
    }

    public MutableLiveData updateAdVisibility(String listingId, int hiddenStatus) {
        // This LiveData never receives a value, so its observers are not notified unless a
        // subclass overrides the method.
        return new MutableLiveData();
    }


    public MutableLiveData convertToEditPropertyInfo(LifecycleOwner lifecycleOwner, AdInfo adInfo) {
        PropertyInfoParserBase propertyInfoParserBase = getPropertyInfoParser();
        // The parser comes from getPropertyInfoParser, so a subclass can change the conversion by
        // overriding that method.
        return propertyInfoParserBase.convertToLocalPropertyInfoModel(lifecycleOwner, adInfo, propertyTypesRepository, locationsRepository, this);
    }

    protected PropertyInfoParserBase getPropertyInfoParser() {
        return new PropertyInfoParserBase();
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public PropertyTypeInfo getPropertyTypeInfoSync(int propertyTypeId) {
        return propertyTypesRepository.getPropertyTypeByTypeId(propertyTypeId);
    }

    public void processAddPropertyRequest(Context context, AdInfo adInfo) {
        // Connectivity is read from the repository's NetworkUtils, not from this view model's
        // networkUtils field.
        boolean networkAvailable = this.getMyPropertiesRepository().networkUtils.isConnectedToInternet();
        if (networkAvailable) {
            // The intent carries only the ad id and the class from getPropertyUploadServiceClass,
            // which a subclass can override to start a different upload service.
            context.startService(PropertyUploadServiceBase.newIntent(getApplication(),
                    adInfo.getId(), getPropertyUploadServiceClass()));
        } else {
            // When offline, no service is started and observers get NO_INTERNET_CONNECTION
            // instead.
            notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 0, null);
        }
    }

    public void logSelectPropertyEvent() {

    }

    public void eventAddProperty(String firebaseScreen, String adFirmState) {

    }

    //region Reactivate Property
    public void reactivateProperty(AdInfo adInfo, AdManagementBaseFragment adManagementFragmentBase,
                                   View v, boolean isEdit) {
    }

    public LiveData reActivateProperty(String planId, boolean isDraft, int listingId) {
        return getMyPropertiesRepository().reactivateListing(planId, isDraft, listingId, this);
    }
    //endregion Reactivate Property


    public PropertyTypeUtils getPropertyTypeUtils() {
        return propertyTypeUtils;
    }


    public void showUnPublishPropertyDialog(Activity activity, String deleteProperty, String message, OnSuccessListener onSuccessListener) {

    }

    public void showDeletePropertyDialog(Activity activity, String message, OnSuccessListener onSuccessListener) {
        // Only the positive button reports back, with true and an empty message; the negative
        // button triggers no callback.
        ConfirmationDialog dialog = new ConfirmationDialog(activity, message, new ConfirmationDialog.ConfirmationDialogCallBack() {
            @Override
            public void onDialogPositiveButtonResponse() {
                onSuccessListener.onOperationSuccess(true, "");
            }

            @Override
            public void onDialogNegativeButton() {
            }
        });

        dialog.show();
    }


    public LiveData getLocationById(String cityID) {
        // The single id is wrapped in a list because the repository looks locations up by a list
        // of ids.
        ArrayList<String> locationIds = new ArrayList<>();
        locationIds.add(cityID);
        return locationsRepository.getLocationsByIdsAsync(this, getApplication(), locationIds);
    }


    public void setAdFirmStatesCountMap(HashMap<String, Integer> adFirmStatesCountMap) {
        this.adFirmStatesCountMap = adFirmStatesCountMap;
    }

    public HashMap<String, Integer> getAdFirmStatesCountMap() {
        return adFirmStatesCountMap;
    }

    public void navigateToMyProperties(Activity context, boolean isEdit) {
    }

    public boolean isFromOneSignalMyPropertyDeeplink(Uri uri) {
        return false;
    }

    public Class<? extends PropertyUploadServiceBase> getPropertyUploadServiceClass() {
        return PropertyUploadServiceBase.class;
    }

    public PropertyStatusBaseHelper getPropertyStatusHelper() {
        return propertyStatusHelperRevision2;
    }

    public LiveData makeProduct(String listingId, String propertyProductId, int pricePurposeId, Integer termType, String moveToTop) {
        // The auth token is read from userRepository at call time and sent along with the listing
        // and product ids.
        return getMyPropertiesRepository().makeProduct(this, userRepository.getAuthToken(), listingId, propertyProductId, pricePurposeId, termType, moveToTop);
    }

    public LiveData getFeaturesWithGroupByTypeIdAPI() {
        // Returns null in this class, so callers must check for null unless a subclass overrides
        // it.
        return null;
    }

    public LiveData postToZameen(AdInfo adInfo) {
        return new MutableLiveData();
    }

    /**
     * The logging and event methods from here on are empty in this class and have no effect unless
     * overridden.
     */
    public void logMyPropertyTabsEvent(String tabName) {

    }

    public void logMyPropertyDetailsEvent(String btnName) {

    }

    public void logMarkAsSoldEvent(String status, String purpose, String category, String adType) {

    }

    public void logHidePropertyEvent(AdInfo adInfo, String visibilityStatus) {
    }

    public void logDeletePropertyEvent(AdInfo adInfo, String reason) {

    }


    public void logDeleteAdConfirmEvent(AdInfo adInfo, String screenName, String adStatusId, String adStatusName, String category) {
    }

    public void logDeleteAdConfirmEvent(AdInfo adInfo, String btnName, String screenName, String adStatusId, String adStatusName, String category) {
    }

    public void logAdActionEvent(String adAction, AdInfo adInfo, String screenName) {

    }

    public void publishsEvent(FirebaseEventsEnums eventType, String screenName, AdInfo adInfo, String btnName, String reason) {

    }

    public void publishOnBoardingEvent(String activityName, PageNamesEnum pageNamesEnum, Bundle bundle) {

    }

    public void publishPropertyOperationsEvent(FirebaseEventsEnums eventType, String screenName, AdInfo adInfo, String reason) {
    }

    public void logAdActionMenuTapped(String btnName, String screenName) {
    }

    public void logPublishPropertyEvent(AdInfo info, String screenName) {

    }

    public void logSetAsPremiumEvent(String propertyRefNumber, String category, String screenName, String impressionId, String btnName) {
    }

    public void logSharePropertyEvent(AdInfo adInfo, String screenName) {
    }

    public LiveData getUserQuota() {
        return new MutableLiveData();
    }


    public boolean isPropertyApproved(String statusId, int purposeType, String rejectionReason) {

        boolean isApproved = false;

        // A null or empty status is never approved.
        if (TextUtils.isEmpty(statusId)) {
            return false;
        }

        if (statusId.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE)) {

            // Reads as null reason OR (not "pending" AND not "rejected"). An active ad with a null
            // reason or, for example, "expired" is approved, while "pending" or "rejected" keep it
            // unapproved. The match is case-sensitive, so "Pending" still counts as approved.
            if (rejectionReason == null || !rejectionReason.equals("pending") && !rejectionReason.equals("rejected")) {
                isApproved = true;
            }
        }

        return isApproved;
    }

    public boolean isLoadDefaultMenu(String status, int type) {
        boolean load_default_menu = false;
        // The default menu is used exactly when the ad is not approved-and-sharable; type is
        // passed as the purpose type.
        if (!isPropertyApprovedAndSharable(status, type)) {
            load_default_menu = true;
        }
        return load_default_menu;
    }

    public boolean isPropertyApprovedAndSharable(String statusId, int purposeType) {

        if (statusId != null && !statusId.isEmpty()) {

            // Active or edited status qualifies for any purpose type, but the on status qualifies
            // only when purposeType is 0, so on with purposeType 1 returns false.
            if (statusId.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE) ||
                    (statusId.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ON) && purposeType == 0) ||
                    statusId.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_EDITED)) {
                return true;
            }
        }

        return false;
    }

    public boolean isShowStatusDrawable() {
        return false;
    }

    public boolean isShowConsitentBedBath() {
        return false;
    }

    public boolean isShowRejectionReasonOnCard() {
        return false;
    }

    public boolean isShowLocationOnCardByModel() {
        return false;
    }

    public boolean showConsistenceSnackBar() {
        return false;
    }

    public String getSharePropertyUrl(AdInfo adInfo, List<FeaturesWithGroup> featuresWithGroups, PropertyInfo propertyInfo) {
        return "";
    }

    public String getAddressText(AdInfo adInfo, Context context) {
        // preferenceHandler comes from BaseViewModel and picks the language used for the location
        // breadcrumb.
        return adInfo.getLocationBreadCrumbByRemovingLast(context, Configuration.getLanguageEnum(preferenceHandler));
    }

    /**
     * Determine if the view model should show the dialog that will be displayed
     * if the user is unauth
     *
     * @return true if the viewModel should show the dialog
     */
    public boolean showUnAuthorizedDialog() {
        return true;
    }

    public HashMap<String, String> getAuthenticationHeaders() {
        return new HashMap<>();
    }

    public MapBoxStaticImageGeneratorBase getMapBoxStaticImageGenerator() {
        return new MapBoxStaticImageGeneratorBase();
    }

    public boolean showHotOnCard() {
        // Read from a boolean resource, so the answer can differ per build or resource
        // configuration.
        return getApplication().getResources().getBoolean(R.bool.is_hot_should_show);
    }

    public String getPropertyStatus(Context context, AdInfo adInfo) {
        return adInfo.getStatus();
    }

    public void savePropertyCardEditTapTargets(boolean isShown, boolean isDraftCard, String id) {
        // Draft and non-draft cards keep separate shown flags for each id, so one id can be marked
        // for one kind and not the other.
        if (isDraftCard) {
            this.preferenceHandler.savePropertyCardDraftEditTapTargetShown(isShown, id);
        } else {
            this.preferenceHandler.savePropertyCardEditTapTargetShown(isShown, id);
        }
    }

    public boolean isPropertyCardEditTapTargetsShown(boolean isDraftCard, String id) {
        // Must be given the same isDraftCard value used when saving, or the other flag is read.
        if (isDraftCard) {
            return this.preferenceHandler.getPropertyCardDraftEditTapTargetShown(id);
        }
        return this.preferenceHandler.getPropertyCardEditTapTargetShown(id);
    }

    public void logEditPropertyEvent(AdInfo adInfo, String from) {
    }

    public void logEditScreenviewEvent(String purpose, String amenitiesAction, AdInfo adInfo) {
    }

    public boolean isShowTapTarget() {
        return false;
    }
}
