/*
 * Removes excluded listing types from the local store and fetches the amenity list from the remote
 * service. When a response arrives, the JSON array is parsed into feature, feature-group and
 * type-feature objects. Three pieces of state tie getAllFeatures runs together: the stored
 * last-sync time for property features, which gates each run; the outstanding amenities call,
 * which is cancelled before a new one is made; and the property types already in the local table,
 * which are paired with every parsed feature. The dependencies are set by field injection, so they
 * are null until the members injector has run.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserRolesDao;
import com.talrinia.common.enums.DataSyncEnums;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.FeaturesGroup;
import com.talrinia.common.model.TypeFeatures;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.StringUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.utils.ConfigurationPM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no constructor dependencies: the package-private fields below are filled by
 * TobleroneSyncRepository_MembersInjector after construction, so no method may be called before
 * injection.
 */
public class TobleroneSyncRepository {

    PropertyTypesDao propertyTypesDao;
    UserRolesDao userRolesDao;
    TobleroneService tobleroneService;
    NetworkUtils networkUtils;
    PreferenceHandler preferenceHandler;
    /**
     * Threshold compared against DateUtils.getSyncTime of the last features sync. If that call
     * returns 5, then 5 < 24 and getAllFeatures returns without any network call. A value of 24 or
     * more lets the fetch go ahead.
     */
    private static final int syncDifference = 24;

    /**
     * Keeps the most recent amenities call so the next getAllFeatures run can cancel it before
     * replacing it with a fresh request.
     */
    Call<ResponseBody> fetchFeaturesApi7Call;
    Call<ResponseBody> fetchTypesApi7Call;

    /**
     * Deletes the local property-type rows whose ids are listed in
     * Configuration.propertyTypeIdsExcluded. Any exception from the DAO is logged and swallowed,
     * so callers always continue.
     */
    public void deleteListingTypes() {
        Logger.e("DBSyncWorker", " DBSyncWorker in deleteListingTypes"  );

        try {
            propertyTypesDao.deletePropertyTypeByIds(Configuration.propertyTypeIdsExcluded);

        } catch (Exception e) {
            Logger.logException(e);
        }
        Logger.e("DBSyncWorker", " DBSyncWorker in deleteListingTypes 3" );

    }


    /**
     * Runs only when the sync threshold has passed and the device reports a connection. Otherwise
     * it returns silently. Parsing happens later in the Retrofit callback, not before this method
     * returns.
     */
    public void getAllFeatures() {

        if (DateUtils.getSyncTime(preferenceHandler.getLastSyncTime(DataSyncEnums.PROPERTY_FEATURES_SYNC))< syncDifference) {
            //if last sync has occurred in past x hours, return
            return ;
        }
        Logger.e("DBSyncWorker", " DBSyncWorker in getAllFeatures" );


        if (networkUtils.isConnectedToInternet()) {

            // Cancelling the earlier call before the field is overwritten leaves at most one
            // amenities request in flight from this repository.
            if (fetchFeaturesApi7Call != null) {
                fetchFeaturesApi7Call.cancel();
            }

            fetchFeaturesApi7Call = tobleroneService.getAmenities(null);
            // Enqueue is asynchronous. Everything below runs when the response arrives, and the
            // sync time is written only there.
            fetchFeaturesApi7Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // A non-2xx status or an empty body skips parsing and leaves the last-sync
                        // time unchanged, so the next call retries.
                        if (response.isSuccessful() && response.body() != null) {

                            // The stored property types are read once per response and reused for
                            // every item in the loop below.
                            List<PropertyTypeInfo> propertyTypeInfos = propertyTypesDao.getPropertyTypesSync();
                            List<Features> featuresList = new ArrayList<>();
                            List<TypeFeatures> typesFeaturesGroupFeaturesList = new ArrayList<>();
                            List<FeaturesGroup> featuresGroupList = new ArrayList<>();

                            // The response body can be read only once, so its text is captured
                            // here and parsed from the string.
                            String respString = response.body().string();
                            JSONTokener json = new JSONTokener(respString);
                            Object objectAmenities = json.nextValue();
                            // A top-level value that is not an array produces no objects, but the
                            // sync time at the end is still recorded.
                            if (objectAmenities instanceof JSONArray) {
                                JSONArray jsonArray = (JSONArray) objectAmenities;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    FeaturesGroup featuresGroup = new FeaturesGroup();
                                    // Stays 0 when the item has no "group" or the group has no
                                    // "id". Features from such items then get a group foreign key
                                    // of 0.
                                    int groupId = 0;
                                    if (jsonObject.has("group")) {
                                        if (jsonObject.getJSONObject("group").has("id")) {
                                            groupId = jsonObject.getJSONObject("group").optInt("id");
                                            featuresGroup.setGroupId(jsonObject.getJSONObject("group").optInt("id"));
                                        }

                                        // A "group" with no "title" object leaves the group titles
                                        // unset for this item.
                                        JSONObject groupTitle = jsonObject.getJSONObject("group").optJSONObject("title");
                                        if (groupTitle != null && groupTitle.has(Configuration.PRIMARY_LANGUAGE)) {
                                            String groupTitle1 = groupTitle.optString(Configuration.PRIMARY_LANGUAGE);
                                            featuresGroup.setGroupTitle1(groupTitle1);

                                            // optString yields the literal text "null" for a JSON
                                            // null, so both an empty title and "null" fall back to
                                            // the secondary-language title.
                                            if (groupTitle1.isEmpty() || groupTitle1.equals("null")) {
                                                 //in case first language is empty, we change now by the info of other language
                                                featuresGroup.setGroupTitle1(groupTitle.optString(Configuration.SECONDARY_LANGUAGE));
                                            }
                                        }

                                        if (groupTitle != null && groupTitle.has(Configuration.SECONDARY_LANGUAGE)) {
                                            featuresGroup.setGroupTitle2(groupTitle.optString(Configuration.SECONDARY_LANGUAGE));
                                        }


                                    }

                                    Features features = new Features();
                                    // Scalar fields use opt getters, so a missing key gives 0 for
                                    // the id and an empty string for the text fields instead of
                                    // throwing.
                                    features.setFeatureId(jsonObject.optInt("id"));
                                    features.setFeatureIcon(jsonObject.optString("slug"));
                                    features.setFeatureValue(jsonObject.optString("value"));
                                    features.setFeatureFormat(jsonObject.optString("type"));
                                    features.setFeatureGroupFk(groupId);


                                    // A missing "title" object leaves the feature titles unset
                                    // for this item.
                                    JSONObject title = jsonObject.optJSONObject("title");
                                    if (title != null && title.has(Configuration.PRIMARY_LANGUAGE)) {
                                        features.setFeatureTitle1(title.optString(Configuration.PRIMARY_LANGUAGE));
                                    }

                                    if (title != null && title.has(Configuration.SECONDARY_LANGUAGE)) {
                                        features.setFeatureTitle2(title.optString(Configuration.SECONDARY_LANGUAGE));
                                    }


                                    // isNull is true for both a missing key and a JSON null, so
                                    // option lists are read only when "options" is present with a
                                    // value.
                                    if (!jsonObject.isNull("options")) {
                                        // The secondary-language list is copied only when it is
                                        // present and non-empty. An empty array leaves
                                        // featureOption2 unset.
                                        if (!jsonObject.optJSONObject("options").isNull(Configuration.SECONDARY_LANGUAGE)) {

                                            if (jsonObject.optJSONObject("options").optJSONArray(Configuration.SECONDARY_LANGUAGE).length()>0) {

                                                String[] options_title2 = new String[jsonObject.optJSONObject("options").optJSONArray(Configuration.SECONDARY_LANGUAGE).length()];
                                                List<String> optionsList = new ArrayList<>();

                                                for (int k = 0; k < jsonObject.optJSONObject("options").optJSONArray(Configuration.SECONDARY_LANGUAGE).length(); k++) {
                                                    optionsList.add(jsonObject.optJSONObject("options").optJSONArray(Configuration.SECONDARY_LANGUAGE).getString(k));
                                                }

                                                // toArray fills the presized array in place because
                                                // it already has the list's length.
                                                options_title2 = optionsList.toArray(options_title2);
                                                // The strings are joined by
                                                // StringUtils.getConcatenatedIds into the single
                                                // value stored on the feature.
                                                features.setFeatureOption2(StringUtils.getConcatenatedIds(options_title2));

                                            }

                                        }

                                        if (!jsonObject.optJSONObject("options").isNull(Configuration.PRIMARY_LANGUAGE)) {

                                            if (jsonObject.optJSONObject("options").optJSONArray(Configuration.PRIMARY_LANGUAGE).length()>0) {

                                                String[] options_title1 = new String[jsonObject.optJSONObject("options").optJSONArray(Configuration.PRIMARY_LANGUAGE).length()];
                                                List<String> optionsList = new ArrayList<>();

                                                for (int k = 0; k < jsonObject.optJSONObject("options").optJSONArray(Configuration.PRIMARY_LANGUAGE).length(); k++) {
                                                    optionsList.add(jsonObject.optJSONObject("options").optJSONArray(Configuration.PRIMARY_LANGUAGE).getString(k));
                                                }

                                                // Passing a zero-length array makes toArray allocate
                                                // a new one, so the array sized on the line above is
                                                // replaced.
                                                options_title1 = optionsList.toArray(new String[0]);
                                                features.setFeatureOption1(StringUtils.getConcatenatedIds(options_title1));
                                            }

                                        }
                                    }

                                    // A group is added once per equals match, and groups whose id
                                    // is in ConfigurationPM.amenitiesGroupIdsExcluded are left
                                    // out. A group with no id keeps its default id.
                                    if (!featuresGroupList.contains(featuresGroup) && !ConfigurationPM.amenitiesGroupIdsExcluded.contains(featuresGroup.getGroupId())) {
                                        featuresGroupList.add(featuresGroup);
                                    }

                                    if (!featuresList.contains(features)) {
                                        boolean amenityBlackList = false;
                                        // The whole exclusion list is scanned. Any id equal to the
                                        // feature's id keeps that feature out of featuresList.
                                        for (Integer integer : ConfigurationPM.amenitiesIdsExcluded) {
                                            if (integer.equals(features.getFeatureId())) {
                                                amenityBlackList = true;
                                            }
                                        }

                                        if(!amenityBlackList){
                                            featuresList.add(features);
                                        }

                                    }

                                    // One TypeFeatures pair is made for every stored property type
                                    // for each array item, including items excluded above. Three
                                    // types and ten items give thirty pairs.
                                    if (propertyTypeInfos != null) {
                                        for (PropertyTypeInfo propertyTypeInfo : propertyTypeInfos) {
                                            TypeFeatures typeFeatures = new TypeFeatures();
                                            typeFeatures.setTypeId(propertyTypeInfo.getTypeId());
                                            typeFeatures.setFeatureId(features.getFeatureId());
                                            typesFeaturesGroupFeaturesList.add(typeFeatures);
                                        }
                                    }

                                }
                            }



                            // Recorded only after the whole array is parsed without an exception.
                            // This time is what the threshold check at the start of getAllFeatures
                            // measures against on later calls.
                            preferenceHandler.setLastSyncTime(DataSyncEnums.PROPERTY_FEATURES_SYNC);


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.e("features sync issue ", e.getMessage());
                    }


                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }


}
