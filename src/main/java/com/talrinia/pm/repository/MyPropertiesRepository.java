/*
 * Sends property listings to a remote listing service and keeps draft or unsent listings with
 * their images on the device. An AdInfo is flattened into a nested map for the add or update
 * request; a 200 reply is parsed back into a new AdInfo, while any failure is written onto the
 * given AdInfo as a queue status and message. Fetch, product, status, reactivate and delete
 * methods first cancel the earlier request held in the matching Call field, then either block and
 * return a value or enqueue and report through a LiveData and the BaseViewModel's notifyObserver
 * with a numeric call id. Local reads join each ad to its images by the ad's row id, and upload
 * outcomes go out as AddPropertyApiEvent posts on the default EventBus.
 */
package com.talrinia.pm.repository;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bumptech.glide.load.HttpException;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseNetworkCallBack;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.enums.PropertyProductEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.events.NotificationBadgeCount;
import com.talrinia.common.model.AdditionalRoom;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.MyPropertyStatus;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.Status;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Event;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;
import com.talrinia.common.util.constants.Constants;
import com.talrinia.networking.api6.ArrayListWithTotalResultCount;
import com.talrinia.networking.models.PropertyStatsResponseModel;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.R;
import com.talrinia.pm.dao.AdImagesDao;
import com.talrinia.pm.dao.AdInfoDao;
import com.talrinia.pm.enums.AddPropertyStatusEnum;
import com.talrinia.pm.event.AddPropertyApiEvent;
import com.talrinia.pm.parsers.PropertyInfoParserBase;
import com.talrinia.pm.utils.ConfigurationPM;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only mApplication is set by the constructor; userManager, networkUtils, tobleroneService,
 * preferenceHandler, the DAOs and the other repositories are read without null checks, so each has
 * to be in place before the first method that uses it runs.
 */
public class MyPropertiesRepository {

    public static final String MY_LISTINGS_ID_ASC_SORT_KEY_PARAM = "id";
    public static final String MY_LISTINGS_DESC_SORT_BY = "desc";
    private static final String PROPERTY_LIST_START_POSITION = "0";
    private static final String PROPERTY_LIST_RESULT_COUNT = "25";
    Application mApplication;
    UserManager userManager;

    PreferenceHandler preferenceHandler;
    protected TobleroneService tobleroneService;
    public NetworkUtils networkUtils;
    AreaRepository areaRepository;
    ImageRepository imageRepository;
    AdInfoDao adInfoDao;
    AdImagesDao adImagesDao;


    /**
     * makeProductApiCall, deleteListingApiCall, myPropertiesApiCall,
     * reactivateListingTobleroneCall and updateStatusApiCall each hold the latest request of their
     * kind, which the next request of that kind cancels before replacing it; the page fetch also
     * cancels the product, status and delete calls.
     */
    Call<ResponseBody> makeProductApiCall;
    Call<ResponseBody> deleteListingApiCall;
    Call<ResponseBody> myPropertiesApiCall;
    Call<ResponseBody> reactivateListingTobleroneCall;
    Call<PropertyStatsResponseModel> propertyStatsApiCall;
    Call<ResponseBody> updateStatusApiCall;

    // --------------------------- Common Apis ----------------------------------------- \\
    private Call<String> makeHotApiCall;
    private Call<String> unHotApiCall;
    private Call<String> makeSignatureApiCall;
    private Call<String> unSignatureApiCall;
    private Call<String> deleteApiCall;
    private Call<List<Object>> deleteImagesApiCall;

    //--------------------ADDTION UPTATION APIS-----------------------
    private Call<List<AdInfo>> addUpdatePropertyApiCall;

    private Call<ArrayListWithTotalResultCount<AdInfo>> uploadedPropertyApiCall;


    /**
     * The application is kept for resource strings and as the parser's context when a listing page
     * is parsed.
     */
    public MyPropertiesRepository(Application application) {
        this.mApplication = application;
    }

    /**
     * Blocks the calling thread on the network request, so it belongs on a worker thread. On a 200
     * reply it returns a new AdInfo parsed from the server's copy and marked UPLOADED; on any
     * other outcome, including no connectivity, it returns the given adInfo with a FAILED queue
     * status, a user-facing message and, when a reply arrived, its HTTP code. Callers must use the
     * returned object, not the one they passed in.
     */
    public AdInfo addUpdatePropertyRequestToblerone(Context context, AdInfo adInfo, boolean isDraft) {
        if (networkUtils.isConnectedToInternet()) {
            if (addUpdatePropertyApiCall != null)
                addUpdatePropertyApiCall.cancel();
            // A missing type or type id sends categoryId 0; the parent category id below is still
            // read from getAdTypeInfo(), so the type info itself has to be present.
            int selectedAddTypeId = 0;
            if (adInfo.getAdTypeInfo() != null && adInfo.getAdTypeInfo().getTypeId() != null) {
                selectedAddTypeId = adInfo.getAdTypeInfo().getTypeId();
            }
            HashMap<String, Object> jsonBody = new HashMap<>();
            jsonBody.put("categoryId", selectedAddTypeId);
            // The id key appears only for a listing that already exists on the server; the same
            // null check further down picks updateProperty over uploadProperty.
            if (adInfo.getPropertyId() != null)
                jsonBody.put("id", adInfo.getPropertyId());
            jsonBody.put("parentCategoryId", adInfo.getAdTypeInfo().getParentId());
            jsonBody.put("purposeId", adInfo.getPurposeId());
            if (adInfo.getResidenceType() != null)
                jsonBody.put("residenceType", adInfo.getResidenceType());
            if (adInfo.getAddress() != null)
                jsonBody.put("address", adInfo.getAddress());
            jsonBody.put("locationId", adInfo.getLocation().getLocationId());
            // Coordinates go out as a pair when either is non-zero, so an ad still at 0.0, 0.0 is
            // sent without a pin, while latitude 0.0 with longitude 46.7 still sends both.
            if (adInfo.getAdLatitude() != 0.0 || adInfo.getAdLongitude() != 0.0) {
                jsonBody.put("latitude", adInfo.getAdLatitude());
                jsonBody.put("longitude", adInfo.getAdLongitude());
            }
            // Neighbourhood ids are sent as a list of integers converted with Integer.valueOf; a
            // null or empty neighbourhood list leaves adLocations out entirely.
            if (adInfo.getNeighbourhoodList() != null && adInfo.getNeighbourhoodList().size() > 0) {
                List<Integer> locationObjectList = new ArrayList<>();
                for (LocationInfo location : adInfo.getNeighbourhoodList()) {
                    locationObjectList.add(Integer.valueOf(location.getLocationId()));
                }
                jsonBody.put("adLocations", locationObjectList);
            }
            // condition is put unconditionally, so a null condition is sent as a null value, while
            // the other attribute flags and sizes appear only when set.
            HashMap<String, Object> adAttributes = new HashMap<>();
            adAttributes.put("condition", adInfo.getAdAttributes().getCondition());
            if (adInfo.getAdAttributes().getThisForeClosure() != null) {
                adAttributes.put("is_foreclosure", adInfo.getAdAttributes().getThisForeClosure());
            }
            if (adInfo.getAdAttributes().getShowPrice() != null) {
                adAttributes.put("is_show_price", adInfo.getAdAttributes().getShowPrice());
            }
            if (adInfo.getAdAttributes().getFullyFurnished() != null) {
                adAttributes.put("is_fully_furnished", adInfo.getAdAttributes().getFullyFurnished());
            }
            if (adInfo.getAdAttributes().getLandArea() != null) {
                adAttributes.put("land_size", adInfo.getAdAttributes().getLandArea());
            }
            if (adInfo.getAdAttributes().getFloorNumber() != null) {
                adAttributes.put("floor_number", adInfo.getAdAttributes().getFloorNumber());
            }
            jsonBody.put("adAttributes", adAttributes);
            // Area is sent only when positive and is rounded to the nearest whole number, so 120.6
            // becomes 121 and 120.4 becomes 120.
            if (adInfo.getArea() != null && adInfo.getArea() > 0)
                jsonBody.put("area", Math.round(adInfo.getArea()));
            jsonBody.put("referenceNumber", adInfo.getReferenceNumeber());
            // Price is always rounded and sent; for purposeId "2" the same rounded figure is
            // repeated as rentPrice together with the rent frequency. purposeId must be non-null
            // because equals is called on it.
            jsonBody.put("price", Math.round(adInfo.getPrice()));
            if (adInfo.getPurposeId().equals("2")) {
                jsonBody.put("rentPrice", Math.round(adInfo.getPrice()));
                jsonBody.put("rentFrequency", adInfo.getRentFrequency());
            }
            jsonBody.put("agentId", userManager.getUserId());
            // A count of null, empty text or "0" leaves bedrooms, and bathrooms just below, out of
            // the request rather than sending zero.
            if (adInfo.getBeds() != null && !adInfo.getBeds().isEmpty() && !adInfo.getBeds().equals("0")) {
                jsonBody.put("bedrooms", adInfo.getBeds());
            }
            if (adInfo.getBaths() != null && !adInfo.getBaths().isEmpty() && !adInfo.getBaths().equals("0")) {
                jsonBody.put("bathrooms", adInfo.getBaths());
            }
            // The source tag is "android/" followed by the app's version name from Utils.
            jsonBody.put("source", "android/" + Utils.getAppVersionName(context));
            // The state key follows two flags: an ad already in draft with isDraft false sends
            // "draft", isDraft true sends "active" whatever the ad's own draft flag, and a
            // non-draft ad with isDraft false sends no state key.
            if (adInfo.isInDraft() && !isDraft) {
                jsonBody.put("state", "draft");
            } else if (isDraft) {
                jsonBody.put("state", "active");
            }
            // Both a null completion status and the literal text "null" are sent as an empty
            // string, so constructionStatus is always present.
            if (adInfo.getCompletionStatus() != null && !adInfo.getCompletionStatus().equalsIgnoreCase("null")) {
                jsonBody.put("constructionStatus", adInfo.getCompletionStatus());
            } else {
                jsonBody.put("constructionStatus", "");
            }
            HashMap<String, String> titleMap = new HashMap<>();
            // The primary-language title is added only when non-empty, while the
            // secondary-language entry is always put and holds null when that title is null; both
            // values are trimmed. The description map below follows the same rule.
            if (adInfo.getTitleLang1() != null && !adInfo.getTitleLang1().isEmpty())
                titleMap.put(Configuration.PRIMARY_LANGUAGE, adInfo.getTitleLang1() != null ? adInfo.getTitleLang1().trim() : null);
            titleMap.put(Configuration.SECONDARY_LANGUAGE, adInfo.getTitleLang2() != null ? adInfo.getTitleLang2().trim() : null);
            jsonBody.put("title", titleMap);

            HashMap<String, String> desMap = new HashMap<>();
            if (adInfo.getDescriptionLang1() != null && !adInfo.getDescriptionLang1().isEmpty())
                desMap.put(Configuration.PRIMARY_LANGUAGE, adInfo.getDescriptionLang1() != null ? adInfo.getDescriptionLang1().trim() : null);
            desMap.put(Configuration.SECONDARY_LANGUAGE, adInfo.getDescriptionLang2() != null ? adInfo.getDescriptionLang2().trim() : null);
            jsonBody.put("description", desMap);
            jsonBody.put("phone", adInfo.getPhone());
            // Each feature becomes an id/value pair of strings, the id built by string
            // concatenation; an item whose getters throw is logged and skipped. amenities is sent
            // whenever the feature list is non-null, so an empty list sends an empty array.
            List<Map<String, String>> requestedFeatures = new ArrayList();
            if (adInfo.getFeaturesList() != null) {

                for (Features dta : adInfo.getFeaturesList()) {
                    Map<String, String> featureItem = new HashMap();
                    try {
                        featureItem.put("id", dta.getFeatureId() + "");
                        featureItem.put("value", dta.getFeatureValue());
                        requestedFeatures.add(featureItem);
                    } catch (Exception e) {
                        //ignore it
                        e.printStackTrace();
                    }
                }

                jsonBody.put("amenities", requestedFeatures);
            }

            // Each image entry carries its server id only when one exists, so new images go out
            // with a filename alone; images and asynchronous=false are added only when the image
            // list is non-null.
            List<Map<String, String>> requestedImages = new ArrayList();
            if (adInfo.getImagesList() != null) {
                for (Images dta : adInfo.getImagesList()) {
                    Map<String, String> featureItem = new HashMap();
                    try {
                        if (dta.getImageId() != null && !dta.getImageId().isEmpty()) {
                            featureItem.put("id", dta.getImageId() + "");
                        }
                        featureItem.put("filename", dta.getS3fileName());
                        requestedImages.add(featureItem);
                    } catch (Exception e) {
                        //ignore it
                        e.printStackTrace();
                    }
                }

                jsonBody.put("images", requestedImages);
                jsonBody.put("asynchronous", false);
            }
            if (adInfo.getFurnishingStatus() != null) {
                jsonBody.put("furnishingStatus", adInfo.getFurnishingStatus());
            }
            // Plot length, plot width and street width are each sent only when non-zero.
            if (adInfo.getPlotLength() != 0.0) {
                jsonBody.put("plotLength", adInfo.getPlotLength());
            }
            if (adInfo.getPlotWidth() != 0.0) {
                jsonBody.put("plotWidth", adInfo.getPlotWidth());
            }
            if (adInfo.getStreetWidth() != 0.0) {
                jsonBody.put("streetWidth", adInfo.getStreetWidth());
            }
            if (adInfo.getPropertyFacade() != null && !adInfo.getPropertyFacade().isEmpty()) {
                jsonBody.put("propertyFacade", adInfo.getPropertyFacade());
            }
            // Each extra room is sent as its room type's slug and a count, and roomTypes is added
            // only when the list has at least one room.
            List<HashMap<String, Object>> additionalRooms = new ArrayList<>();;
            if (adInfo.getAdditionalRooms() != null && !adInfo.getAdditionalRooms().isEmpty()) {
                for (AdditionalRoom room : adInfo.getAdditionalRooms()) {
                    HashMap<String, Object> roomObj = new HashMap<>();
                    roomObj.put("name", room.getRoomType().getSlug());
                    roomObj.put("count", room.getCount());
                    additionalRooms.add(roomObj);
                }
                jsonBody.put("roomTypes", additionalRooms);
            }
            // Both flags are always sent, including when false.
            jsonBody.put("anyRestriction", adInfo.hasAnyRestriction());
            jsonBody.put("anyDebt", adInfo.hasAnyDebt());
            if (adInfo.getDevalueFactor() != null && !adInfo.getDevalueFactor().isEmpty()) {
                jsonBody.put("devalueFactor", adInfo.getDevalueFactor());
            }
            // A property age of 0 is treated as unset and left out.
            if (adInfo.getPropertyAge() != 0) {
                jsonBody.put("propertyAge", adInfo.getPropertyAge());
            }
            if (adInfo.getAuthorizationCode() != null && !adInfo.getAuthorizationCode().isEmpty()) {
                jsonBody.put("authorizationCode", adInfo.getAuthorizationCode());
            }
            if (adInfo.getExpiryDate() != null && !adInfo.getExpiryDate().isEmpty()) {
                jsonBody.put("expiryDate", adInfo.getExpiryDate());
            }
            Call<ResponseBody> addUpdateCall;
            // A server property id means update in place; without one the request creates a new
            // listing.
            if (adInfo.getPropertyId() != null) {
                addUpdateCall = tobleroneService.updateProperty(adInfo.getPropertyId(), jsonBody);
            } else {
                addUpdateCall = tobleroneService.uploadProperty(jsonBody);
            }
            try {
                // execute() blocks until the reply arrives, or throws an IOException on a network
                // failure.
                Response<ResponseBody> responseBody = addUpdateCall.execute();
                // Only exactly 200 with a body counts as success; another 2xx such as 201 goes to
                // handleError, which finds no error body and returns the server-not-reachable
                // message.
                if (responseBody.isSuccessful() && responseBody.body() != null && responseBody.code() == HttpURLConnection.HTTP_OK) {
                    // A ResponseBody can be read only once, so its text is kept in data for the
                    // parser.
                    String data = responseBody.body().string();
                    if (adInfo.getImagesList() != null)
                        deleteImagesToblerone(adInfo.getImagesList());
                    // From here adInfo is the server's parsed copy, with image URLs built on the
                    // upload bucket base URL; the instance the caller passed in is not changed
                    // further.
                    adInfo = getPropertyInfoParser().parsePropertyTobleronetoApi6(areaRepository, data, ApiUtilsBase.getS3BucketUploadImageBaseUrl(preferenceHandler), null, context, false);
                    adInfo.setApiStatus(ApiStatusEnum.UPLOADED, responseBody.code());

                    // The draft flag of the parsed copy decides whether 1 goes to the draft count
                    // or to the live listings count.
                    if (adInfo.isInDraft()) {
                        preferenceHandler.saveMyDraftPropertiesCount(1);
                    } else {
                        preferenceHandler.saveMyPropertiesCount(1);
                    }
                } else {
                    // handleError reduces the error body to one message, and the HTTP code is
                    // stored with the failed queue status.
                    String message = handleError(context, responseBody, adInfo);
                    adInfo.setQueueStatus(message, ApiStatusEnum.FAILED, AddPropertyStatusEnum.ADD_PROPERTY_API.getValue(), responseBody.code());
                }
            } catch (HttpException exception) {
                // Glide's HttpException is a subclass of IOException, so this clause has to come
                // before the IOException one to be reachable; it maps the exception text through
                // syncFailureMessageHandling.
                adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, exception.getMessage()), ApiStatusEnum.FAILED, AddPropertyStatusEnum.ADD_PROPERTY_API.getValue());
            } catch (IOException nullpointer) {
                // Any other I/O failure, such as a dropped connection or a timeout during
                // execute(), is reported as no connectivity.
                adInfo.setQueueStatus(context.getString(R.string.NO_INTERNET_CONNECTIVITY), ApiStatusEnum.FAILED, AddPropertyStatusEnum.ADD_PROPERTY_API.getValue());
            } catch (Exception e) {
                // Everything else, for example an exception thrown while parsing a 200 body, gets
                // the mapped failure text, so exceptions from the request and parse step do not
                // leave this method.
                adInfo.setQueueStatus(Constants.syncFailureMessageHandling(context, e.getMessage()), ApiStatusEnum.FAILED, AddPropertyStatusEnum.ADD_PROPERTY_API.getValue());
            }
        } else {
            // No request is made offline; the ad is marked failed with the no-connectivity message
            // and no HTTP code.
            adInfo.setQueueStatus(context.getString(R.string.NO_INTERNET_CONNECTIVITY), ApiStatusEnum.FAILED, AddPropertyStatusEnum.ADD_PROPERTY_API.getValue());
        }
        return adInfo;
    }

    /**
     * Produces one user-facing message from a failed reply. It starts from the
     * server-not-reachable text, takes the top-level message field, then, if errors holds arrays,
     * returns the first entry of the first non-empty array the key iterator yields. For
     * {"message":"Invalid","errors":{"price":["Price too low"]}} the result is "Price too low";
     * without errors it is "Invalid".
     */
    public String handleError(Context context, Response<ResponseBody> responseBody, AdInfo jobObject) {
        String message = context.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR);
        if (responseBody.errorBody() != null) {
            JSONObject jsonObject = null;
            try {
                // The error body is consumed here and cannot be read again afterwards.
                Object o = new JSONTokener(responseBody.errorBody().string()).nextValue();
                // A reply that is not a JSON object, such as an array or plain text, yields the
                // server-not-reachable message.
                if (o instanceof JSONObject) {
                    jsonObject = (JSONObject) o;
                } else {
                    return context.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR);
                }
                // optString returns an empty string when message is absent, so a body with neither
                // message nor errors gives an empty message rather than the default.
                message = jsonObject.optString("message");
                JSONObject errorObj = jsonObject.optJSONObject("errors");
                if (errorObj != null) {
                    Iterator<String> iterator = errorObj.keys();
                    for (; iterator.hasNext(); ) {
                        String key = iterator.next();
                        if (errorObj.get(key) instanceof JSONArray) {
                            JSONArray jsonArray = new JSONArray(errorObj.get(key).toString());
                            if (jsonArray.length() > 0) {
                                message = jsonArray.getString(0);
                                return message;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse failure after message was set returns whatever message held at that
                // point.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    /**
     * Removes the on-device copy of each image that has a local path and logs whether File.delete
     * succeeded; images without a path are skipped, and an already missing file just logs false.
     */
    public void deleteImagesToblerone(List<Images> images) {
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getPathLocal();
            if (path != null) {
                Logger.e("deletedImages", new File(path).delete() + ": " + path);
            }
        }
    }

    /**
     * Fetches one page of the signed-in agent's listings without blocking and posts an
     * Event-wrapped Resource to the LiveData the caller passes in, returning that same instance.
     * Success posts the parsed list with its total, an empty first page posts no-data, 401 posts
     * unauthorized, other failures post error or no-data, and a cancelled call posts nothing.
     */
    public MutableLiveData getUploadedPropertiesToblerone(int pageNo,
                                                          int pageSize,
                                                          String state,
                                                          boolean fetchDraftProperties,
                                                          HashMap<String, Object> params, MutableLiveData liveData) {
        MutableLiveData uploadedPropertiesLiveData = liveData;
        if (networkUtils.isConnectedToInternet()) {
            // Starting a page fetch cancels any running listing, product, status or delete
            // request, whose callbacks then see a cancellation.
            if (myPropertiesApiCall != null) {
                myPropertiesApiCall.cancel();
            }
            if (makeProductApiCall != null) {
                makeProductApiCall.cancel();
            }
            if (updateStatusApiCall != null) {
                updateStatusApiCall.cancel();
            }
            if (deleteListingApiCall != null) {
                deleteListingApiCall.cancel();
            }

            // Page, page size and optional state are used only when params is null; a
            // caller-supplied map is sent as is, though pageNo still drives the empty-page check
            // below.
            if (params == null) {
                params = new HashMap<>();
                params.put("page", pageNo);
                params.put("perPage", pageSize);
                if (!TextUtils.isEmpty(state))
                    params.put("state", state);
            }
            // A user id that cannot be parsed as an integer is sent as 0.
            myPropertiesApiCall = tobleroneService.getMyListings(StringUtils.toInt(userManager.getUserId(), 0), params);

            myPropertiesApiCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseBody) {
                    if (responseBody.body() != null && responseBody.isSuccessful()) {
                        try {
                            ArrayListWithTotalResultCount<AdInfo> adInfoArrayList = getPropertyInfoParser().parseMyPropertiesTobleronetoV6(areaRepository, responseBody.body().string(), preferenceHandler, mApplication);
                            Logger.d("SEND API CALL3", "RESONSE CAME");
                            // The total result count, not the page size, is saved as the draft or
                            // live count depending on fetchDraftProperties.
                            if (fetchDraftProperties) {
                                preferenceHandler.saveMyDraftPropertiesCount(adInfoArrayList.getTotalNumberOfResults());
                            } else {
                                preferenceHandler.saveMyPropertiesCount(adInfoArrayList.getTotalNumberOfResults());
                            }

                            // Only an empty first page reports no data; an empty page 2 arrives as
                            // success with zero items.
                            if ((adInfoArrayList == null || adInfoArrayList.size() == 0) && pageNo == 1) {
                                uploadedPropertiesLiveData.postValue(new Event<>(Resource.Companion.noDataFound("")));
                            } else {
                                uploadedPropertiesLiveData.postValue(new Event<>(Resource.Companion.success(adInfoArrayList, 200)));
                            }
                        } catch (Exception e) {
                            // A parse failure posts an error with an empty message and the reply's
                            // HTTP code.
                            if (uploadedPropertiesLiveData != null) {
                                uploadedPropertiesLiveData.postValue(new Event<>(Resource.Companion.error("", responseBody.code())));
                            }
                            e.printStackTrace();
                        }
                    } else if (responseBody.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        uploadedPropertiesLiveData.postValue(new Event<>(Resource.Companion.unauthorized("")));
                    } else {
                        uploadedPropertiesLiveData.postValue(new Event<>(Resource.Companion.noDataFound("")));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A cancelled OkHttp call fails with a message containing "Canceled";
                    // returning here keeps a superseded request from posting an error over the
                    // newer request's result.
                    if (t.getMessage() != null && t.getMessage().contains("Canceled")) {
                        return;
                    }
                    // Other failures post the server-not-reachable message with code 500.
                    uploadedPropertiesLiveData.postValue(new Event<>(Resource.Companion.error(StringUtils.getStringFromId(mApplication,
                            R.string.STR_SERVER_NOT_REACHABLE_ERROR), 500)));
                }
            });
        } else {
            // Offline, no request is made and the no-connectivity error is posted at once.
            uploadedPropertiesLiveData.postValue(new Event<>(Resource.Companion.errorNoInternet(StringUtils.getStringFromId(mApplication, R.string.NO_INTERNET_CONNECTIVITY))));
        }
        return uploadedPropertiesLiveData;
    }

    /**
     * Runs the listing query to learn the total count, saving it as the draft or live count and
     * posting the raw parsed list, not wrapped in an Event, to the given LiveData. Replies and
     * failures also pass through BaseNetworkCallBack with call id 11; a parse failure is only
     * logged, so the LiveData gets no value.
     */
    public MutableLiveData getMyPropertiesCountToblerone(boolean fetchDraftProperties,
                                                         BaseViewModel baseViewModel, MutableLiveData liveData, HashMap<String, Object> params) {
        MutableLiveData uploadedPropertiesLiveData = liveData;
        if (networkUtils.isConnectedToInternet()) {

            if (myPropertiesApiCall != null) {
                Logger.e("onChanged-call", "cancle in");
                myPropertiesApiCall.cancel();
            }
            // Sharing myPropertiesApiCall with the page fetch means a count request cancels a
            // running page fetch and the other way round; params is passed through unchanged,
            // including null.
            myPropertiesApiCall = tobleroneService.getMyListings(StringUtils.toInt(userManager.getUserId(), 0), params);

            myPropertiesApiCall.enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel, 11) {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseBody) {
                    super.onResponse(call, responseBody);
                    if (responseBody.body() != null && responseBody.isSuccessful()) {
                        try {
                            ArrayListWithTotalResultCount<AdInfo> adInfoArrayList = getPropertyInfoParser().parseMyPropertiesTobleronetoV6(areaRepository, responseBody.body().string(), preferenceHandler, baseViewModel.getApplication());
                            int totalCount = adInfoArrayList.getTotalNumberOfResults();
                            if (fetchDraftProperties)
                                baseViewModel.getPreferenceHandler().saveMyDraftPropertiesCount(totalCount);
                            else
                                baseViewModel.getPreferenceHandler().saveMyPropertiesCount(totalCount);
                            uploadedPropertiesLiveData.postValue(adInfoArrayList);


                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } else {
            // Offline, the view model is told through notifyObserver with call id 11 and the
            // LiveData receives nothing.
            baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 11, null);
        }
        return uploadedPropertiesLiveData;
    }

    /**
     * Stores the count under the current user and posts it as a sticky event, so a subscriber that
     * registers later still receives the latest count; with no signed-in user nothing is stored or
     * posted.
     */
    public void updatePropertyStatusBadgeCount(int count) {
        String userId = userManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        preferenceHandler.setPropertyStatusBadgeCount(count, userId);
        EventBus.getDefault().postSticky(new NotificationBadgeCount(count));
    }

    /**
     * Reads the badge count for the current user, or 0 when no user id is set.
     */
    public int getPropertyStatusBadgeCount() {
        String userId = userManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }
        return preferenceHandler.getPropertyStatusBadgeCount(userId);
    }

    /**
     * Stores the id and status of each given listing under the current user; only a null user id
     * skips the save, and a null or empty list stores an empty list.
     */
    public void saveMyPropertyStatusesList(ArrayListWithTotalResultCount<AdInfo> propertyInfoList) {
        if (userManager.getUserId() == null) {
            return;
        }
        String userId = String.valueOf(userManager.getUserId());
        preferenceHandler.saveMyPropertyStatuses(createPropertyStatusesList(propertyInfoList), userId);
    }

    /**
     * Builds one MyPropertyStatus per ad, in list order, from its server id and status; null or
     * empty input gives a new empty list.
     */
    protected ArrayList<MyPropertyStatus> createPropertyStatusesList(ArrayListWithTotalResultCount<AdInfo> propertyInfoList) {
        if (propertyInfoList == null || propertyInfoList.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<MyPropertyStatus> myPropertyStatusList = new ArrayList<>();
        for (AdInfo adInfo : propertyInfoList) {
            myPropertyStatusList.add(new MyPropertyStatus(adInfo.getPropertyId(), adInfo.getStatus()));
        }

        return myPropertyStatusList;
    }

    /**
     * Each call gets a fresh LiveData that later receives the delete result; offline, the view
     * model is notified with the given call id and the LiveData never gets a value.
     */
    public LiveData deleteProduct(BaseViewModel baseViewModel, String propertyId, String status, int networkCallId, String propertyType) {
        MutableLiveData<Resource> response = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {
            deleteProductToblerone(status, networkCallId, propertyId, baseViewModel, response, propertyType);
        } else {
            baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, networkCallId, null);
        }
        return response;
    }

    /**
     * Blocks the calling thread to fetch one listing by server id through the filter[id] query
     * parameter. It returns the first parsed ad, or null when offline, on an I/O failure, an
     * unsuccessful reply, an empty result or a parse failure. It reuses myPropertiesApiCall, so it
     * cancels any running page or count fetch.
     */
    public AdInfo getPropertyToblerone(String propertyId, Context context) {
        if (networkUtils.isConnectedToInternet()) {

            if (myPropertiesApiCall != null) {
                Logger.e("onChanged-call", "cancle in");
                myPropertiesApiCall.cancel();
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("filter[id]", propertyId);
            myPropertiesApiCall = tobleroneService.getMyListings(StringUtils.toInt(userManager.getUserId(), 0), params);

            try {
                Response<ResponseBody> response = myPropertiesApiCall.execute();
                if (response.body() != null && response.isSuccessful()) {
                    try {
                        ArrayListWithTotalResultCount<AdInfo> adInfoArrayList = getPropertyInfoParser().parseMyPropertiesTobleronetoV6(areaRepository, response.body().string(), null, context);
                        // If the reply holds several ads, only the first is returned.
                        if (adInfoArrayList != null && adInfoArrayList.size() > 0) {
                            return adInfoArrayList.get(0);

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * A new parser is built on every call; being protected, it lets a subclass supply its own
     * parser for every parse in this class.
     */
    protected PropertyInfoParserBase getPropertyInfoParser() {
        return new PropertyInfoParserBase();
    }

    /**
     * Reactivates one listing and reports through the returned LiveData: "1" for success, the
     * server's message for a 422, and "0" for a failed call or an unreadable 422 body. Other
     * unsuccessful codes post nothing. With isOnline false the request runs synchronously on the
     * calling thread and posts "1" only on success.
     */
    public MutableLiveData<String> reactivateListing(String propertyID, boolean isOnline, int networkCallId, BaseViewModel baseViewModel) {

        MutableLiveData<String> response = new MutableLiveData<>();
        try {
            if (reactivateListingTobleroneCall != null) {
                reactivateListingTobleroneCall.cancel();
            }
            // The listing id fills both arguments of reactivateProperty.
            reactivateListingTobleroneCall = tobleroneService.reactivateProperty(propertyID, propertyID);
            if (isOnline) {

                reactivateListingTobleroneCall.enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel, networkCallId) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> tobleroneResponseBody) {
                        // A reply that arrives after the call was cancelled is not counted as
                        // success.
                        if (!call.isCanceled() && tobleroneResponseBody.isSuccessful()) {
                            response.postValue("1");
                        } else if (tobleroneResponseBody.code() == 422) {
                            if (tobleroneResponseBody.errorBody() != null) {
                                try {
                                    String responseText = tobleroneResponseBody.errorBody().string();
                                    Object json = new JSONTokener(responseText).nextValue();
                                    if (json instanceof JSONObject) {
                                        JSONObject jsonObject = (JSONObject) json;
                                        String message = jsonObject.optString("message");
                                        // When message is empty the text comes from the first
                                        // entry of errors.message, so
                                        // {"errors":{"message":["Listing expired"]}} posts
                                        // "Listing expired". A missing errors object or array
                                        // throws and ends in the catch below.
                                        if (message == null || message.isEmpty()) {
                                            JSONObject errorResponse = jsonObject.optJSONObject("errors");
                                            JSONArray error = errorResponse.getJSONArray("message");
                                            message = error.optString(0);
                                        }
                                        response.postValue(message);
                                    }
                                } catch (Exception e) {
                                    response.postValue("0");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> callbackCall, Throwable t) {
                        // Network failures post "0", cancellation included, so a replaced request
                        // still posts "0" to its own LiveData.
                        response.postValue("0");
                        t.printStackTrace();
                    }
                });
            } else {
                // This branch blocks on execute(); an unsuccessful reply or an exception posts
                // nothing.
                try {
                    if (reactivateListingTobleroneCall.execute().isSuccessful()) {
                        response.postValue("1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Any exception while building or starting the request is logged, and the LiveData is
            // returned without a value.
            Logger.logException(e);

        }
        return response;
    }

    /**
     * Blocking variant that returns true only for a 2xx reply and false for any other reply or
     * exception. It shares reactivateListingTobleroneCall with the LiveData variant, so calling it
     * cancels a running reactivation from either variant.
     */
    public boolean reactivateListing(String propertyID, int networkCallId, BaseViewModel baseViewModel) {
        try {
            if (reactivateListingTobleroneCall != null) {
                reactivateListingTobleroneCall.cancel();
            }
            reactivateListingTobleroneCall = tobleroneService.reactivateProperty(propertyID, propertyID);
            try {
                if (reactivateListingTobleroneCall.execute().isSuccessful()) {
                    return true;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            Logger.logException(e);

        }
        return false;
    }

    /**
     * Sets a listing's status with the body {"status": status} under call id 48, posting true for
     * any 2xx and false otherwise. It does not check connectivity first; an offline attempt ends
     * in onFailure, where the LiveData gets no value.
     */
    public LiveData updateAdStatus(final BaseViewModel baseViewModel, String id, String status) {
        MutableLiveData<Boolean> response = new MutableLiveData<>();

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("status", status);

        if (updateStatusApiCall != null) {
            updateStatusApiCall.cancel();
        }
        updateStatusApiCall = tobleroneService.updateAdStatus(id, jsonObject);

        updateStatusApiCall.enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel, 48) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseBody) {
                // onResponse does not call the base callback, so only this code reacts to the
                // reply.
                if (responseBody.isSuccessful()) {
                    response.postValue(true);

                } else {
                    // A rejected update posts false and also sends the server-not-reachable text
                    // to the view model.
                    response.postValue(false);

                    baseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 48,
                            baseViewModel.getApplication().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call still reaches the base callback but is not reported to the view
                // model.
                super.onFailure(call, t);
                if (!call.isCanceled()) {
                    baseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 48, t.getMessage());
                }
                t.printStackTrace();
            }
        });

        return response;

    }

    /**
     * Changes a listing's product and reports through response and viewModel; nothing happens when
     * propertyId is null. When productType is empty it is derived from status: "set_listing_hot"
     * gives HOT, "set_listing_signature" gives SIGNATURE and "set_listing_unhot" gives BASIC,
     * while any other status leaves productType as passed.
     */
    private void makeProductToblerone(String status, int networkCallId, String propertyId, BaseViewModel viewModel, String type, Integer propertyListing, MutableLiveData<String> response, String productType) {

        if (propertyId != null) {
            if (makeProductApiCall != null)
                makeProductApiCall.cancel();
            if (TextUtils.isEmpty(productType)) {
                if (status.equals("set_listing_hot")) {
                    productType = PropertyProductEnum.HOT.getValue();
                } else if (status.equals("set_listing_signature")) {
                    productType = PropertyProductEnum.SIGNATURE.getValue();
                } else if (status.equals("set_listing_unhot") || status.equals("set_listing_unhot")) {
                    productType = PropertyProductEnum.BASIC.getValue();
                }
            }
            makeProductApiCall = tobleroneService.makeProduct(propertyId, productType);

            makeProductApiCall.enqueue(new BaseNetworkCallBack<ResponseBody>(viewModel, networkCallId) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failures reach the base callback first; cancellations are not shown as
                    // errors.
                    super.onFailure(call, t);
                    if (!call.isCanceled()) {
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, networkCallId, t.getMessage());
                    }
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> productResponse) {
                    // Success posts the SUCCESS name; a cancelled call falls through to the status
                    // code checks.
                    if (!call.isCanceled() && productResponse.isSuccessful()) {
                        response.postValue(Status.SUCCESS.name());
                    } else if (productResponse.code() == 422) {

                        // A 422 posts "Error: " followed by the top-level message or, when that is
                        // empty, the first entry of the errors array keyed by the property id, so
                        // id 123 with {"errors":{"123":["Listing expired"]}} gives "Error: Listing
                        // expired". The message goes to both response and the view model; a
                        // non-object body posts nothing, and a parse failure only notifies the
                        // view model.
                        if (productResponse.errorBody() != null) {
                            try {
                                String responseText = productResponse.errorBody().string();
                                Object json = new JSONTokener(responseText).nextValue();
                                if (json instanceof JSONObject) {
                                    JSONObject jsonObject = (JSONObject) json;
                                    String message = jsonObject.optString("message");
                                    if (message == null || message.isEmpty()) {
                                        JSONObject errorResponse = jsonObject.optJSONObject("errors");
                                        JSONArray error = errorResponse.getJSONArray("" + propertyId);
                                        message = error.getString(0);
                                    }
                                    message = "Error: " + message;
                                    response.postValue(message);
                                    viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, networkCallId, message);
                                }
                            } catch (Exception e) {
                                viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, networkCallId, viewModel.getApplication().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR));
                            }
                        }
                    } else if (productResponse.code() == 409) {
                        // 409 is reported as a separate insufficient premium quota event, and an
                        // empty string is posted to response.
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_INSUFFICIENT_PREMIUM_QUOTA, networkCallId, viewModel.getApplication().getString(R.string.msg_you_dont_have_enough_premium_listing));
                        response.postValue("");
                    } else if (productResponse.code() == 204) {
                        // A 204 is a 2xx, so it reaches this branch only after the call was
                        // cancelled; a live 204 takes the success branch above.
                        response.postValue(Status.ERROR.name());
                    } else {
                        // Any other code posts an empty string and sends the server-not-reachable
                        // message to the view model.
                        response.postValue("");
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, networkCallId, viewModel.getApplication().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR));
                    }


                }

            });
        }


    }

    /**
     * Offline, the view model gets NO_INTERNET_CONNECTION under the given call id and the returned
     * LiveData stays empty.
     */
    public MutableLiveData makeProduct(BaseViewModel baseViewModel, String status, String propertyId, String type, int networkCallId, Integer propertyListing, String productType) {
        MutableLiveData<String> response = new MutableLiveData<>();
        if (networkUtils.isConnectedToInternet()) {

            // makeProductToblerone receives this method's type in its status slot and status in
            // its type slot, so when productType is empty the product is chosen from the type
            // argument.
            makeProductToblerone(type, networkCallId, propertyId, baseViewModel, status, propertyListing, response, productType);
        } else {
            baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, networkCallId, null);
        }
        return response;
    }


    /**
     * Deletes or deactivates a listing. Call id 334 sends no status, which the success branch
     * reports as deactivation, and every other id sends the status "permenent" as spelled; the
     * product type is lower-cased, and the property id must parse as an int or parseInt throws to
     * the caller.
     */
    private void deleteProductToblerone(String status, int networkCallId, String propertyId, BaseViewModel viewModel, MutableLiveData<Resource> response, String type) {

        if (propertyId != null) {
            if (deleteListingApiCall != null)
                deleteListingApiCall.cancel();
            if (networkCallId == 334) {
                status = null;
            } else {
                status = "permenent";
            }
            if (type != null) {
                type = type.toLowerCase();
            }
            deleteListingApiCall = tobleroneService.deleteProperty(Integer.parseInt(propertyId), type, status);

            deleteListingApiCall.enqueue(new BaseNetworkCallBack<ResponseBody>(viewModel, networkCallId) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A cancelled delete skips the base callback and posts nothing, so a replaced
                    // request leaves no error behind.
                    if (!call.isCanceled()) {
                        super.onFailure(call, t);
                        response.postValue(Resource.Companion.error(viewModel.getApplication().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR), 500));
                    }
                    t.printStackTrace();
                }


                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> productResponse) {
                    // Success needs exactly 204 on a live call; call id 14 posts the deleted
                    // message, 334 the deactivated message, and any other id posts nothing.
                    if (!call.isCanceled() && productResponse.isSuccessful() && productResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        if (networkCallId == 14) {
                            response.postValue(Resource.Companion.success(viewModel.getApplication().getString(R.string.lbl_deleted_successfully),productResponse.code()));
                        } else if (networkCallId == 334) {
                            response.postValue(Resource.Companion.success(viewModel.getApplication().getString(R.string.lbl_deactivated_successfully),productResponse.code()));

                        }
                    } else {
                        // A 200 also lands here; Retrofit gives no error body for a 2xx, so
                        // string() throws and the catch reports server not reachable with code
                        // 500.
                        String message = "";
                        try {
                            String responseText = productResponse.errorBody().string();
                            Object json = new JSONTokener(responseText).nextValue();
                            // Only a JSON object response carries an error message
                            if (json instanceof JSONObject) {
                                JSONObject jsonObject = (JSONObject) json;
                                message = jsonObject.optString("message");
                                JSONObject errorResponse = jsonObject.optJSONObject("errors");
                                // The message is "Error: " plus the top-level message, or the
                                // first entry under the property id when that is empty; the loop
                                // then appends the first entry of the first non-empty array in
                                // errors with no separator. For {"message":"Cannot
                                // delete","errors":{"state":["listing is locked"]}} the result is
                                // "Error: Cannot deletelisting is locked".
                                message = "Error: " + (message == null || message.isEmpty()
                                        ? errorResponse.getJSONArray("" + propertyId).getString(0) : message);
                                // A null errors object gives an empty iterator, so the loop is
                                // skipped and the message stands as built above.
                                Iterator<String> iterator = errorResponse == null ? new ArrayList<String>().iterator() : errorResponse.keys();
                                for (; iterator.hasNext(); ) {
                                    String key = iterator.next();
                                    if (errorResponse.get(key) instanceof JSONArray) {
                                        JSONArray error2 = new JSONArray(errorResponse.get(key).toString());
                                        if (error2.length() > 0) {
                                            message = message + error2.getString(0);
                                            break;
                                        }
                                    }
                                }
                                viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, networkCallId, message);
                                response.postValue(Resource.Companion.error(message,productResponse.code()));


                            }
                        } catch (Exception e) {
                            // Any failure while reading or parsing the body reports server not
                            // reachable with code 500 to both the LiveData and the view model.
                            response.postValue(Resource.Companion.error(viewModel.getApplication().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR),500));
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, networkCallId, viewModel.getApplication().getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR));
                        }

                    }

                }

            });
        }


    }

    /**
     * Maps the user's ads from the DAO's live query and attaches images found by
     * getImagesListByPropertyId under each ad's row id. The image queries run inside the mapping
     * function, which LiveData applies on the main thread, and repeat whenever the ad list
     * changes.
     */
    public LiveData getPropertyListWithAllImages(String getUserId) {
        return Transformations.map((LiveData<List<AdInfo>>) adInfoDao.getPropertyListByUserId(getUserId), ads -> {
            for (AdInfo ad : ads) {
                ad.setImagesList(adImagesDao.getImagesListByPropertyId(String.valueOf(ad.getId())));
            }
            return ads;
        });
    }

    /**
     * Same mapping as above, but images are loaded through withImages, which uses
     * getImagesListByPropertyIdLocal.
     */
    public LiveData getPropertyListWithImages(String getUserId) {
        return Transformations.map((LiveData<List<AdInfo>>) adInfoDao.getPropertyListByUserId(getUserId), ads -> {
            for (AdInfo ad : ads) {
                withImages(ad);
            }
            return ads;
        });
    }

    /**
     * Blocking one-shot read; a missing ad returns null, which withImages passes through.
     */
    public AdInfo getPropertyInfoWithImagesLocal(String adId, String userId) {
        return withImages(adInfoDao.getPropertyById(adId, userId));
    }


    /**
     * Deletes by the ad's local id, while the overload further down deletes the given entity.
     */
    public void deletePropertyLocal(String localId) {
        adInfoDao.deleteByPropertyLocalId(localId);
    }

    /**
     * Live variant: images are reloaded each time the ad row changes, and a missing row maps to
     * null.
     */
    public LiveData getAdWithImagesLocal(String adId, String userId) {
        return Transformations.map((LiveData<AdInfo>) adInfoDao.getPropertyByIdLiveData(adId, userId), this::withImages);
    }


    /**
     * Reads once at call time on the calling thread and wraps the result in a new LiveData, so
     * later changes to the row are not reflected.
     */
    public LiveData getAdWithImagesLocalByPropertyId(String adId, String userId) {
        return new MutableLiveData<>(withImages(adInfoDao.getPropertyByPropertyId(adId, userId)));
    }

    /**
     * A null count from the DAO is read as 0.
     */
    public int getFailurePropertyCountByUserId(String userId) {
        Integer count = adInfoDao.getFailurePropertyCountByUserId(userId);
        return count == null ? 0 : count;
    }

    public void deletePropertyLocal(AdInfo adInfo) {
        adInfoDao.delete(adInfo);
    }

    /**
     * Keeps the ad on the device under the signed-in user, whose drafts the reads above list, and
     * its images under the ad's row id.
     */
    public long savePropertyInfoLocal(AdInfo adInfo) {
        // The ad is stored under the current user id, replacing any id it held.
        adInfo.setUserId(userManager.getUserId());
        // The creation time is set only on the first save, so later saves keep the original time.
        if (adInfo.getCreationDateLocal() == 0) adInfo.setCreationDateLocal(System.currentTimeMillis());
        long rowId = adInfoDao.saveOrUpdatePropertyInfo(adInfo);
        // The row id is narrowed to int for the ad; image rows get its text form, the same key
        // withImages and the list readers use to find them.
        adInfo.setId((int) rowId);
        // The image list must not be null here; every image is relinked to the row id and inserted
        // on each save.
        for (Images image : adInfo.getImagesList()) {
            image.setPropertyId(String.valueOf(rowId));
        }
        adImagesDao.insert(adInfo.getImagesList());
        return rowId;
    }

    /**
     * Replaces the ad's image list with the images stored under its row id; a null ad is returned
     * unchanged.
     */
    private AdInfo withImages(AdInfo adInfo) {
        if (adInfo != null) {
            adInfo.setImagesList(adImagesDao.getImagesListByPropertyIdLocal(String.valueOf(adInfo.getId())));
        }
        return adInfo;
    }

    /**
     * Posts a non-sticky success event, so only subscribers registered at that moment receive it;
     * it carries the server id, review listing value, status, job id and the ad itself with a
     * fixed code 200.
     */
    public void propertyUploadSuccessTrigger(AdInfo adInfo) {
        AddPropertyApiEvent event = new AddPropertyApiEvent();
        event.setSuccess(true);
        event.setStatusCode(200);
        event.setMessage("success");
        event.setPropertyId(adInfo.getPropertyId());
        event.setReviewListing(adInfo.getReviewListing());
        event.setListingStatus(adInfo.getStatus());
        event.setJobId(adInfo.getJobId());
        event.setAdInfo(adInfo);
        EventBus.getDefault().post(event);
    }

    /**
     * The job id is stored in the event's property id field and qualityStatusCode in its
     * ApiStatusEnum code.
     */
    public void propertyUploadFailTriggerByLocalId(String jobId, String message, int qualityStatusCode) {
        AddPropertyApiEvent event = new AddPropertyApiEvent();
        event.setSuccess(false);
        event.setMessage(message);
        event.setApiStatusEnumCode(qualityStatusCode);
        event.setPropertyId(jobId);
        EventBus.getDefault().post(event);
    }

    /**
     * Marks the event with the status response type; the propertyId argument goes into the event's
     * job id field.
     */
    public void propertyStatusChangeTriggerByUniqueId(AdInfo adInfo, String propertyId, String message, int qualityStatusCode) {
        AddPropertyApiEvent event = new AddPropertyApiEvent();
        event.setSuccess(false);
        event.setMessage(message);
        event.setApiStatusEnumCode(qualityStatusCode);
        event.setAdInfo(adInfo);
        event.setJobId(propertyId);
        event.setResponseType(ConfigurationPM.STATUS_RESPONSE_TYPE);
        EventBus.getDefault().post(event);
    }

    /**
     * statusCode fills the ApiStatusEnum code field and qualityStatusCode the API status code
     * field, and the job id goes in the property id field.
     */
    public void propertyUploadFailTriggerByUniqueId(String jobId, String message, int statusCode, int qualityStatusCode) {
        AddPropertyApiEvent event = new AddPropertyApiEvent();
        event.setSuccess(false);
        event.setMessage(message);
        event.setApiStatusEnumCode(statusCode);
        event.setPropertyId(jobId);
        event.setApiStatusCode(qualityStatusCode);
        EventBus.getDefault().post(event);
    }

    public void deletePropertyImageLocal(Images imageObject) {
        imageRepository.delete(imageObject);
    }

    /**
     * Copies listing fields from source onto target only where source has a value, so target keeps
     * its own value when source holds null; reviewListing is copied only when positive.
     */
    private void populateRequiredFields(AdInfo target, AdInfo source) {
        if (source.getStatus() != null) {
            target.setStatus(source.getStatus());
        }
        if (source.getReviewListing() > 0) {
            target.setReviewListing(source.getReviewListing());
        }
        if (source.getTypeTitleAtl1Lang1() != null) {
            target.setTypeTitleAtl1Lang1(source.getTypeTitleAtl1Lang1());
        }
        if (source.getTypeTitleAtl1Lang2() != null) {
            target.setTypeTitleAtl1Lang2(source.getTypeTitleAtl1Lang2());
        }
        if (source.getLocationTextLang1() != null) {
            target.setLocationTextLang1(source.getLocationTextLang1());
        }
        if (source.getLocationTextLang2() != null) {
            target.setLocationTextLang2(source.getLocationTextLang2());
        }
        if (source.getAdProduct() != null) {
            target.setAdProduct(source.getAdProduct());
        }
        if (source.getPropertyPackage() != null) {
            target.setPropertyPackage(source.getPropertyPackage());
        }
    }

    /**
     * Applies the same copy rules as populateRequiredFields: non-null fields, plus reviewListing
     * only when positive.
     */
    private void populateTobleroneRequiredFields(AdInfo target, AdInfo source) {
        if (source.getStatus() != null) {
            target.setStatus(source.getStatus());
        }
        if (source.getReviewListing() > 0) {
            target.setReviewListing(source.getReviewListing());
        }
        if (source.getTypeTitleAtl1Lang1() != null) {
            target.setTypeTitleAtl1Lang1(source.getTypeTitleAtl1Lang1());
        }
        if (source.getTypeTitleAtl1Lang2() != null) {
            target.setTypeTitleAtl1Lang2(source.getTypeTitleAtl1Lang2());
        }
        if (source.getLocationTextLang1() != null) {
            target.setLocationTextLang1(source.getLocationTextLang1());
        }
        if (source.getLocationTextLang2() != null) {
            target.setLocationTextLang2(source.getLocationTextLang2());
        }
        if (source.getAdProduct() != null) {
            target.setAdProduct(source.getAdProduct());
        }
        if (source.getPropertyPackage() != null) {
            target.setPropertyPackage(source.getPropertyPackage());
        }
    }

    public long getLastRowId() {
        return 0;
    }
}
