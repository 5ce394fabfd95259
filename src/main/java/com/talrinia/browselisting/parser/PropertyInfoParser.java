/*
 * Converts property listings between three shapes: raw JSON from listing and search responses, the
 * PropertyInfo model, and the AdInfo UI model. Search results enter through
 * parsePropertyResultsOfAlgolia, which looks up favourites once for all hits and hands each hit to
 * parsePropertyInfo. parsePropertyInfo in turn calls the private helpers for agency, phone
 * numbers, extra fields, cover video and payment plan. Listing rows enter through
 * parseMyPropertiesTobleronetoV6 and parsePropertyTobleronetoApi6, which fill an AdInfo; the
 * Strat, Api7 and detail-page mappers then derive agency, photos, locations, category and "last
 * updated" text from such an AdInfo. The two field-by-field copiers move data between PropertyInfo
 * and AdInfo in either direction. The only instance state is a Gson and a location parser created
 * at construction; the static converters share no state.
 */
package com.talrinia.browselisting.parser;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.AdProductPropertyEnum;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.helpers.PropertyStatusBaseHelper;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.Agent;
import com.talrinia.common.model.Amenities;
import com.talrinia.common.model.Amenity;
import com.talrinia.common.model.Category;
import com.talrinia.common.model.CoverPhoto;
import com.talrinia.common.model.CoverVideo;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.FeaturesGroup;
import com.talrinia.common.model.FeaturesWithGroup;
import com.talrinia.common.model.Geography;
import com.talrinia.common.model.Image;
import com.talrinia.common.model.Licenses;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationBreadCrumb;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.Logo;
import com.talrinia.common.model.OffPlanDetail;
import com.talrinia.common.model.PaymentPlanBreakdown;
import com.talrinia.common.model.PaymentPlanSummaryItem;
import com.talrinia.common.model.PhoneNumber;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertyVerification;
import com.talrinia.common.model.ResponseWrapper;
import com.talrinia.common.model.VideoModel;
import com.talrinia.common.model.api6.AdAttributes;
import com.talrinia.common.model.api6.AdProduct;
import com.talrinia.common.model.api6.AdProductAlias;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.detailSearch.PropertyExtraFields;
import com.talrinia.common.model.story.StoryInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.networking.api6.ArrayListWithTotalResultCount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.res.BooleanIds;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Static converters can be called without an instance; the instance methods need the Gson and the
 * location parser held below.
 */
public class PropertyInfoParser {

    private static String KEY_INSTALLMENTS = "installments";
    private static String KEY_MILESTONES = "milestones";
    private static String VALUE_PERCENTAGE_KEY = "valuePercentage";
    /**
     * Shared Gson used by parsePaymentPlanBreakdown to map the offplanDetails object;
     * parsePhoneNumbers and the verification step create their own Gson instances instead.
     */
    Gson gson = new Gson();
    /**
     * Location helper built once in the constructor; parsePropertyInfo reaches it only through
     * getPropertyLocationInfoParser, so a subclass that overrides that getter changes which parser
     * reads the locations arrays.
     */
    private PropertyLocationInfoParserBase propertyLocationInfoParserBase;

    public PropertyInfoParser() {
        propertyLocationInfoParserBase = new PropertyLocationInfoParserBase();
    }

    /**
     * A null input list gives an empty result rather than null. Each element goes through
     * parsePropertyInfoToUIModel with isUserListing false, and a null element adds a null entry,
     * so the output is always the same length as a non-null input list.
     */
    public static List<AdInfo> convertPropertyInfoListToAdInfoList(List<PropertyInfo> properties, Context context, PropertyStatusBaseHelper statusBaseHelper) {
        List<AdInfo> adInfoList = new ArrayList<>();
        if(properties != null) {
            for (PropertyInfo propertyInfo : properties) {
                adInfoList.add(parsePropertyInfoToUIModel(propertyInfo, context, false));

            }
        }
        return  adInfoList;
    }

    /**
     * Builds grouped amenities by matching the ad's own features against the catalogue of grouped
     * features for the category. For each ad feature it scans every group, and for each group
     * every feature returned for categoryId; a match by feature id produces an Amenity whose text,
     * value and icon come from the ad's feature, not the catalogue entry. Example: ad features 5
     * and 7, both in group G: the first pass creates G holding [5], the second pass finds G again
     * via indexOf and appends 7. Groups appear in order of the first ad feature that matched them.
     */
    private static List<Amenities> getAmenitiesFromFeatures(List<FeaturesWithGroup> amenities, List<Features> featuresList,int categoryId, String propertyLanguage) {
        List<Amenities> amenitiesArrayList = new ArrayList<>();
        List<Amenity> amenityList;
        Amenity amenity;

        for(Features featureItem: featuresList) { //looping features of ad
            for(FeaturesWithGroup amenItem: amenities) { //looping features with group
               // A fresh list per feature and group pair, so an empty list means this group holds
               // no entry for the current ad feature and no group object is made.
               amenityList =  new ArrayList<>();
                for (Features features : amenItem.getFeatures(categoryId)) { //looping features inside group
                    if(features.getFeatureId().equals(featureItem.getFeatureId())){ // checking correct feature
                        amenity = new Amenity();
                        // Title comes from the ad feature in the requested language, so the
                        // catalogue only decides grouping, not the text shown.
                        amenity.setText(featureItem.getTitle(propertyLanguage));
                        amenity.setExternalID(featureItem.getFeatureId());
                        amenity.setValue(featureItem.getFeatureValue());
                        amenity.setSlug(featureItem.getFeatureIcon());
                        amenityList.add(amenity);
                    }
                }
                if(amenityList.size() > 0) {
                    Amenities amenitiesGroup = new Amenities();
                    amenitiesGroup.setText(amenItem.getFeaturesGroup().getGroupTitle(propertyLanguage));
                    amenitiesGroup.setExternalGroupID(amenItem.getFeaturesGroup().getGroupId());
                    // indexOf relies on Amenities.equals, so whether a second match joins an
                    // existing group or starts a new one depends on how that equality compares
                    // text and group id.
                    int groupIndex = amenitiesArrayList.indexOf(amenitiesGroup);
                    if (groupIndex > -1) {
                        // Appends to the amenity list already stored in the found group, mutating
                        // it in place; the new amenitiesGroup object is then discarded.
                        amenitiesArrayList.get(groupIndex).getAmenity().addAll(amenityList);
                    } else {
                        amenitiesGroup.setAmenity(amenityList);
                        amenitiesArrayList.add(amenitiesGroup);
                    }
                }
            }

        }
        return amenitiesArrayList;
    }

    /**
     * Returns null rather than 0 when the object is null, the key is absent, or the value is
     * empty, so callers can tell a missing percentage from a real 0. A null jsonObject is accepted
     * because the "breakdown" object passed in may itself be missing.
     */
    private Integer getIntOrNullFromJson(JSONObject jsonObject, String key) {
        Integer result = null;

        if (jsonObject != null && jsonObject.has(key)) {
            Object unknownObject = jsonObject.opt(key);
            if (!isObjectNullOrEmpty(unknownObject)) {
                // optInt converts any number or numeric string, so 12.5 gives 12 and "12" gives 12.
                // JSONObject.NULL, whose text is "null", and
                // empty strings are filtered out first and give null.
                result = jsonObject.optInt(key);
            }
        }

        return result;
    }

    /**
     * Reads the two handover sums from the summary item itself and the four stage percentages from
     * its nested "breakdown" object. Example:
     * {"preHandoverPercentageSum":60,"breakdown":{"downPaymentPercentage":"10"}} gives pre sum 60,
     * post sum null, down payment 10 and the other three stages null. Without "breakdown" all four
     * stage values are null.
     */
    private PaymentPlanSummaryItem getParsedPaymentPlanItem(JSONObject jsonObject) {
        Integer preHandoverPercentageSum = getIntOrNullFromJson(jsonObject, "preHandoverPercentageSum");
        Integer postHandoverPercentageSum = getIntOrNullFromJson(jsonObject, "postHandoverPercentageSum");
        JSONObject breakdown = jsonObject.optJSONObject("breakdown");
        Integer downPaymentPercentage = getIntOrNullFromJson(breakdown, "downPaymentPercentage");
        Integer preHandoverPercentage = getIntOrNullFromJson(breakdown, "preHandoverPercentage");
        Integer handoverPercentage = getIntOrNullFromJson(breakdown, "handoverPercentage");
        Integer postHandoverPercentage = getIntOrNullFromJson(breakdown, "postHandoverPercentage");

        // The constructor takes the four stage percentages first and the two sums last, which is
        // the reverse of the order they are read above.
        return new PaymentPlanSummaryItem(downPaymentPercentage, preHandoverPercentage, handoverPercentage, postHandoverPercentage, preHandoverPercentageSum, postHandoverPercentageSum);
    }

    /**
     * Linear scan using String.equals; a null or empty list gives false, and a null id never
     * matches because equals on a non-null entry returns false for null.
     */
    public static boolean isFavouriteInList(List<String> favouritesList, String id) {
        if(favouritesList != null && favouritesList.size()>0) {
            for (String favId : favouritesList) {
                if (favId.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    //util functions
    private boolean isObjectNullOrEmpty(Object unknownObject) {
        // Treats as empty: a Java null, any value whose text is "null" in any letter case (which
        // covers JSONObject.NULL and the literal string "NULL"), and an empty string. A numeric 0
        // or a blank string of spaces is not empty.
        return unknownObject == null ||
                "null".equalsIgnoreCase(unknownObject.toString()) ||
                "".equals(unknownObject.toString());
    }

    /**
     * Fills the passed Agency in place and returns it. With no language configured, plain "name"
     * and "location" are used; otherwise the name comes from "name_" plus the configured suffix
     * when that key exists, falling back to "name". The location has no such fallback, so with
     * suffix X and no "location_X" key the agency location is the empty string that optString
     * returns.
     */
    private Agency parseAgency(Agency agency, JSONObject deserializedData) {
        // optJSONObject is null for a missing or JSON null logo, and then no logo is set.
        if (deserializedData.optJSONObject("logo") != null) {
            Logo logo = new Logo();
            logo = parseLogo(logo, deserializedData.optJSONObject("logo"));
            agency.setLogo(logo);
        }

        // optString returns "" for a missing key, so these string fields are never left null by
        // this method.
        agency.setId(deserializedData.optString("id"));
        agency.setObjectID(deserializedData.optString("objectID"));
        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            agency.setName(deserializedData.optString("name"));
            agency.setLocation(deserializedData.optString("location"));
        } else {
            if (deserializedData.has("name_" + Configuration.LANGUAGE_CONFIGURATION)) {
                agency.setName(deserializedData.optString("name_" + Configuration.LANGUAGE_CONFIGURATION));
            } else {
                agency.setName(deserializedData.optString("name"));
            }
            agency.setLocation(deserializedData.optString("location_" + Configuration.LANGUAGE_CONFIGURATION));
        }
        agency.setExternalID(deserializedData.optString("externalID"));
        agency.setProduct(deserializedData.optString("product"));
        agency.setProductScore(deserializedData.optString("productScore"));
        agency.setAgencyTier(deserializedData.optString("tier"));
        agency.setSlug(deserializedData.optString("slug"));
        return agency;
    }

    /**
     * Builds a new PropertyInfo from an AdInfo for the given language; a null adInfo gives null.
     * The method reads adInfo.getBeds() and adInfo.getLocationBreadCrumbs() without null checks,
     * so both must be set, which parsePropertyTobleronetoApi6 does only when the row had a
     * location object. Unlike parseApi6ObjectToApi7 it builds an Agent, uses the image count
     * string for photo count and copies deletion and review status.
     */
    public static PropertyInfo parseApi6ObjectToStratApi(Context context, PreferenceHandler preferenceHandler, AreaRepository areaRepository, AdInfo adInfo, String language, PropertyTypeInfo propertyTypeInfo, boolean isFavourite, List<String> favouritesList, List<FeaturesWithGroup> amenities) {
        if (adInfo == null) {
            return null;
        }
        PropertyInfo propertyInfo = new PropertyInfo();

        // Any non-null eligibility value other than "0" counts as verified. The review time is
        // parsed with the given pattern to milliseconds and divided by 1000.0, so
        // 1,700,000,000,000 ms is stored as 1.7e9 seconds.
        if (adInfo.getTruCheckEligible() != null && !adInfo.getTruCheckEligible().equals("0")) {
            PropertyVerification verificationInfo = new PropertyVerification();
            propertyInfo.setVerified(true);
            if(!TextUtils.isEmpty(adInfo.getTruCheckReviewedAt())) {
                verificationInfo.setUpdatedAt(DateUtils.convertTimeInMillis(adInfo.getTruCheckReviewedAt(), "yyyy-MM-dd HH:mm:ss") / 1000.0);
            }
            propertyInfo.setPropertyVerification(verificationInfo);
        } else {
            propertyInfo.setVerified(false);
        }

        Agency agency = new Agency();
        Agent agent = new Agent();
        // With an agent, the agent image is its logo when non-empty and otherwise its display
        // image; the agency takes the agent's name, the ad's logo when non-empty, else the agent's
        // display image.
        if (adInfo.getAgent() != null) {
            agent.setName(adInfo.getAgent().getName(language));
            agent.setExternalId(adInfo.getPropertyAgentId());
            if (!TextUtils.isEmpty(adInfo.getAgent().getLogo())) {
                agent.setUser_image(adInfo.getAgent().getLogo());
            }
            // getUserImage is still null here only when the logo was empty, so the display image
            // is a fallback and never replaces a logo.
            if (agent.getUserImage() == null && adInfo.getAgent().getAgentDisplayImage() != null) {
                agent.setUser_image(adInfo.getAgent().getAgentDisplayImage());
            }

            propertyInfo.setContactName(adInfo.getAgent().getName(language));
            agency.setName(adInfo.getAgent().getName(language));
            if (!TextUtils.isEmpty(adInfo.getLogo())) {
                Logo logo = new Logo();
                logo.setUrl(adInfo.getLogo());
                agency.setLogo(logo);
            }
            if (agency.getLogo() == null && adInfo.getAgent().getAgentDisplayImage() != null) {
                Logo logo = new Logo();
                logo.setUrl(adInfo.getAgent().getAgentDisplayImage());
                agency.setLogo(logo);
            }

            // One Licenses entry per registration authority, in list order, holding the authority
            // and its number.
            if(adInfo.getAgent().getRegAuthorities() != null && adInfo.getAgent().getRegAuthorities().size() > 0) {
                Licenses licenses[] = new Licenses[adInfo.getAgent().getRegAuthorities().size()];
                for (int i = 0; i < adInfo.getAgent().getRegAuthorities().size(); i++) {
                    Licenses licensesObj = new Licenses();
                    licensesObj.setAuthority(adInfo.getAgent().getRegAuthorities().get(i).getGovRegAuthority());
                    licensesObj.setNumber(adInfo.getAgent().getRegAuthorities().get(i).getGovRegNumber());
                    licenses[i] = licensesObj;
                }
                agency.setLicenses(licenses);
            }

            // Overwrites the contact name set a few lines earlier; both hold the agent's name for
            // this language, so the result is the same.
            propertyInfo.setContactName(agency.getName());
        } else {
            // Without an agent the contact person doubles as agency name; an empty Agent object is
            // still attached below.
            agency.setName(adInfo.getContactPerson());
            propertyInfo.setContactName(agency.getName());
        }
        propertyInfo.setId(adInfo.getPropertyId());
        propertyInfo.setAgent(agent);
        propertyInfo.setAgency(agency);
        // Amenities are built only when the ad has features and a catalogue was supplied. The
        // feature count is the ad's raw feature count, not the number of features that matched a
        // catalogue group.
        if (adInfo.getFeaturesList() != null && adInfo.getFeaturesList().size() > 0 && amenities != null) {
            propertyInfo.setFeaturesCount(adInfo.getFeaturesList().size());
            List<Amenities> amenities1 = getAmenitiesFromFeatures(amenities, adInfo.getFeaturesList(), adInfo.getTypeId(), language);
            propertyInfo.setAmenities(amenities1);
        }
        propertyInfo.setTitle(adInfo.getTitle(language));
        propertyInfo.setLastUpdated(adInfo.getAdLastUpdated(language));
        double lat = adInfo.getAdLatitude();
        double lng = adInfo.getAdLongitude();
        String beds = adInfo.getBeds();

        propertyInfo.setCreatedAt(adInfo.getDate());
        propertyInfo.setPrice(adInfo.getPrice());
        List<Images> images = adInfo.getImagesList();
        if(images != null && images.size() > 0) {
            CoverPhoto coverPhoto = new CoverPhoto();

            if (images.get(0) != null) {
                // Cover photo is the first image at SMALL priority; the boolean resource is passed
                // to getUrl to pick which URL form it returns. If the first entry is null no cover
                // photo is set.
                coverPhoto.setUrl(images.get(0).getUrl(ImageLoadingPriortiesEnum.SMALL, context.getResources().getBoolean(BooleanIds.cover_photo_url_flag)));
                propertyInfo.setCoverPhoto(coverPhoto);
            }
            List<Image> imageArrayList = new ArrayList<>();
            // Copies each api6 Images entry field by field into the Image model used by
            // PropertyInfo.
            for (Images image : images) {
                Image newImgModel = new Image();
                newImgModel.setResizePath(image.getResizePath());
                newImgModel.setUrl(image.getUrl());
                newImgModel.setCdnPath(image.getCdnPath());
                newImgModel.setCdnPathHd(image.getCdnPathHd());
                newImgModel.setCdnPathMedium(image.getCdnPathMedium());
                newImgModel.setCdnPathXl(image.getCdnPathXl());
                newImgModel.setImageId(image.getImageId());
                newImgModel.setTitle(image.getTitle());
                newImgModel.setAspecRatio(image.getAspecRatio());
                newImgModel.setPropertyId(image.getPropertyId());
                newImgModel.setProgress(image.getProgress());
                newImgModel.setPathLocal(image.getPathLocal());
                newImgModel.setImageTitle(image.getImageTitle());
                imageArrayList.add(newImgModel);
            }
            propertyInfo.setPhotos(imageArrayList);
            // Photo count comes from the ad's image count string, not the list size, so a count of
            // "12" with 10 images in the list gives 12. Both counts stay at their defaults when
            // there are no images.
            propertyInfo.setPhotoCount(StringUtils.toInt(adInfo.getImagesCount(), 0));
            propertyInfo.setVideoCount(adInfo.getVideoCount());
        }
        propertyInfo.setExternalID(adInfo.getPropertyId());
        // Lower-cases the rent frequency so "Monthly" becomes "monthly"; a null value stays null.
        propertyInfo.setRentFrequency(adInfo.getRentFrequency() != null ? adInfo.getRentFrequency().toLowerCase() : adInfo.getRentFrequency());
        propertyInfo.setOwnerID(adInfo.getUserId());
        // Geography is set only when both coordinates are non-zero, so a point with exactly 0
        // latitude or longitude gets no geography.
        if (lat != 0.0 && lng != 0.0) {
            propertyInfo.setGeography(new Geography(lat, lng));
        }
        // "-1" beds maps to 0; any other value goes through StringUtils.toInt with default 0.
        // Example: "3" gives 3 rooms and 3 beds. Rooms and beds always receive the same number
        // here.
        propertyInfo.setRooms(beds.equals("-1") ? 0 : StringUtils.toInt(beds, 0));
        propertyInfo.setBeds(beds.equals("-1") ? 0 : StringUtils.toInt(beds, 0));
        propertyInfo.setBaths(StringUtils.toInt(adInfo.getBaths(), 0));
        // The purpose slug comes from the enum entry whose id equals purposeId; with no match the
        // purpose stays unset.
        for(PurposeEnum pEnum: PurposeEnum.values()) {
            if(pEnum.getId().equals(adInfo.getPurposeId())) {
                propertyInfo.setPurpose(pEnum.getSlug());
                break;
            }
        }
        // Location array has one slot per breadcrumb. Slot i gets level i+1 and id equal to the
        // breadcrumb's first value, so breadcrumbs [10, 25] give level "1" id "10" and level "2"
        // id "25". Null breadcrumbs leave null slots; filling runs from the end but each slot is
        // independent, so order does not change the result.
        Location location[];
        ArrayList<LocationBreadCrumb> locationBreadCrumb = adInfo.getLocationBreadCrumbs();
        location = new Location[locationBreadCrumb.size()];
        for(int i = locationBreadCrumb.size() - 1; i >= 0; i--) {
            LocationBreadCrumb breadCrumb = locationBreadCrumb.get(i);
            if(breadCrumb != null) {
                location[i] = new Location(null, breadCrumb.getTitle(Configuration.PRIMARY_LANGUAGE),breadCrumb.getTitle("name_"+Configuration.LANGUAGE_CONFIGURATION), String.valueOf(i+1), String.valueOf(breadCrumb.getFirstValue()), -1);
            }
        }
        propertyInfo.setLocation(location);
        // The favourites list is consulted only when isFavourite is true; otherwise the favourite
        // flag keeps its default.
        if (isFavourite) {
            propertyInfo.setIsFavourite(isFavouriteInList(favouritesList, propertyInfo.getExternalID()));
        }
        // An explicit propertyTypeInfo argument wins and yields two categories: an empty Category
        // first and the type as level "1" second. Otherwise the ad's own type yields a single
        // Category with a null level. The same title string is passed as both title and plural.
        PropertyTypeInfo propertyTypeInfoObj = adInfo.getAdTypeInfo();
        if (propertyTypeInfo != null) {
            String title = propertyTypeInfo.getTitle(LanguageEnum.fromString(language));
            String plural = propertyTypeInfo.getTitle(LanguageEnum.fromString(language));
            propertyInfo.setCategory(new Category[]{new Category(), new Category(propertyTypeInfo.getHtAccess(language), title, "1", String.valueOf(propertyTypeInfo.getTypeId()), plural)});
            propertyInfo.setPropertyTypeInfo(propertyTypeInfo);
        } else if (propertyTypeInfoObj != null) {
            String title = propertyTypeInfoObj.getTitle(LanguageEnum.fromString(language));
            String plural = propertyTypeInfoObj.getTitle(LanguageEnum.fromString(language));
            propertyInfo.setCategory(new Category[]{new Category(propertyTypeInfoObj.getHtAccess(language), title, null, String.valueOf(propertyTypeInfoObj.getTypeId()), plural)});
            propertyInfo.setPropertyTypeInfo(propertyTypeInfoObj);
        }
        propertyInfo.setArea(adInfo.getArea());
        propertyInfo.setExternalID(adInfo.getPropertyId());
        propertyInfo.setOwnerID(adInfo.getUserId());
        propertyInfo.setDescription(adInfo.getDescription(language));
        propertyInfo.setStatus(adInfo.getStatus());
        propertyInfo.setReviewListing(adInfo.getReviewListing());
        propertyInfo.setRejectionReason(adInfo.getRejectionReason());
        propertyInfo.setDeletionReason(adInfo.getDeletionReason());
        propertyInfo.setReviewStatus(adInfo.getReviewStatus());
        propertyInfo.setProduct(adInfo.getPropertyPackage());
        propertyInfo.setPropertyVisibility(adInfo.getAdVisibility());
        propertyInfo.setApiStatus(adInfo.getStatus());
        // The share URL language comes from preferences, not from the language argument, so it can
        // differ from the language of the title and description.
        propertyInfo.setPropertyShareUrl(adInfo.getPropertyUrl(Configuration.getLanguageEnum(preferenceHandler).getValue()));
        // The refresh time is the creation date of the ad.
        propertyInfo.setLastRefreshTime(adInfo.getDate());

        // Replaces the last-updated value set earlier. A non-empty per-language value is kept as
        // is; otherwise the update date, or the creation date when that is empty, is parsed with
        // the pattern and turned into relative "ago" text.
        if (!TextUtils.isEmpty(adInfo.getAdLastUpdated(language))) {
            propertyInfo.setLastUpdated(adInfo.getAdLastUpdated(language));
        } else {
            String updatedAt = adInfo.getDateUpdate();
            if(TextUtils.isEmpty(updatedAt)) {
                updatedAt = adInfo.getDate();
            }
            propertyInfo.setLastUpdated(DateUtils.convertMilliSecondsToAgoStr(DateUtils.convertTimeInMillis(updatedAt, "yyyy-MM-dd HH:mm:ss"), context));
        }
        // A new PhoneNumber is built every time from the ad's mobile, phone and WhatsApp values.
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setMobile(adInfo.getMobile());
        phoneNumber.setPhone(adInfo.getPhone());
        phoneNumber.setWhatsapp(adInfo.getWhatsAppNo());
        propertyInfo.setPhoneNumber(phoneNumber);
        return propertyInfo;
    }

    /**
     * Writes the booking end date from "booking_end_date", the same key parseBookingEndDate reads;
     * a missing key gives "".
     */
    private PropertyExtraFields parseBookedUntilField(PropertyExtraFields extraFieldObj, JSONObject extraFieldsJson) {
        extraFieldObj.setBookingEndDate(extraFieldsJson.optString("booking_end_date"));
        return extraFieldObj;
    }

    /**
     * Adds the booking end date to the shared extra-fields object; parsePropertyInfo calls it only
     * when the key exists.
     */
    private PropertyExtraFields parseBookingEndDate(PropertyExtraFields extraFieldObj, JSONObject extraFieldsJson) {
        extraFieldObj.setBookingEndDate(extraFieldsJson.optString("booking_end_date"));
        return extraFieldObj;
    }

    /**
     * Adds the booking start date to the shared extra-fields object; called only when
     * "booking_start_date" exists.
     */
    private PropertyExtraFields parseBookingStartDate(PropertyExtraFields extraFieldObj, JSONObject extraFieldsJson) {
        extraFieldObj.setBookingStartDate(extraFieldsJson.optString("booking_start_date"));
        return extraFieldObj;
    }

    /**
     * Missing numeric fields become 0 and missing strings become "", so the cover video is always
     * fully populated. The argument must be a non-null object.
     */
    private CoverVideo parseCoverVideo(JSONObject retrievedObject) {
        return new CoverVideo(retrievedObject.optInt("externalID"),
                retrievedObject.optString("title"),
                retrievedObject.optString("host"),
                retrievedObject.optString("url"),
                retrievedObject.optInt("orderIndex")
        );
    }

    /**
     * Fills the given Logo in place with id and url and returns the same instance.
     */
    private Logo parseLogo(Logo logo, JSONObject rowObjectData) {
        logo.setId(rowObjectData.optString("id"));
        logo.setUrl(rowObjectData.optString("url"));

        return logo;
    }

    /**
     * Parses a top-level object with "total" and a "data" array, re-serialising each row to a
     * string for parsePropertyTobleronetoApi6 with topRecoForAPI7 true. The S3 base URL is passed
     * only when a view model exists, and the view model's application replaces the context
     * argument when available. Any exception ends parsing, and the list keeps the rows added
     * before it.
     */
    public static ArrayListWithTotalResultCount<AdInfo> parseMyPropertiesTobleronetoV6(AreaRepository areaRepository, String response, BaseViewModel appBaseViewModel, Context context) {
        ArrayListWithTotalResultCount<AdInfo> response1 = new ArrayListWithTotalResultCount<>();
        try {
            Object json = new JSONTokener(response).nextValue();
            if (json instanceof JSONObject) {
                JSONObject deserializedData = (JSONObject) json;
                response1.setTotalNumberOfResults(deserializedData.optInt("total"));
                // isNull is true for both a missing key and JSON null. A "data" value that is not
                // an array makes optJSONArray return null, which ends in the catch below with no
                // rows added.
                if (!deserializedData.isNull("data")) {
                    JSONArray rowObject = deserializedData.optJSONArray("data");

                    for (int k = 0; k < rowObject.length(); k++) {
                        AdInfo propertyInfo = parsePropertyTobleronetoApi6(areaRepository, rowObject.getJSONObject(k).toString(), appBaseViewModel != null ? ApiUtilsBase.getS3BucketUploadImageBaseUrl(appBaseViewModel.getPreferenceHandler()) : null, appBaseViewModel,appBaseViewModel == null ? context:appBaseViewModel.getApplication(), true);
                        response1.add(propertyInfo);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response1;
    }


    /**
     * Adds the ownership value to the shared extra-fields object; called only when "ownership"
     * exists.
     */
    private PropertyExtraFields parseOwnershipField(PropertyExtraFields extraFieldObj, JSONObject extraFieldsJson) {
        extraFieldObj.setOwnership(extraFieldsJson.optString("ownership"));
        return extraFieldObj;
    }

    /**
     * Gson maps the object's fields onto PhoneNumber first. When phone or mobile is still null,
     * the first element of "phoneNumbers" or "mobileNumbers" is used, so
     * {"mobileNumbers":["a","b"]} gives mobile "a". An empty or non-array list leaves the field
     * null.
     */
    private PhoneNumber parsePhoneNumbers(JSONObject retrievedObject) {
        Gson gson = new Gson();
        PhoneNumber phoneNumber = gson.fromJson(retrievedObject.toString(), PhoneNumber.class);
        if (phoneNumber.getPhone() == null && retrievedObject.has("phoneNumbers")) {
            JSONArray jArray = retrievedObject.optJSONArray("phoneNumbers");
            if (jArray != null && jArray.length() > 0) {
                phoneNumber.setPhone(jArray.optString(0));
            }
        }
        if (phoneNumber.getMobile() == null && retrievedObject.has("mobileNumbers")) {
            JSONArray jArray = retrievedObject.optJSONArray("mobileNumbers");
            if (jArray != null && jArray.length() > 0) {
                phoneNumber.setMobile(jArray.optString(0));
            }
        }
        return phoneNumber;
    }

    /**
     * Reads the DLD key and the two transaction flags; optBoolean gives false when a flag is
     * missing.
     */
    private PropertyExtraFields parsePropertyExtraFields(PropertyExtraFields extraFields, JSONObject extraFieldsJson) {
        extraFields.setDldPropertySK(extraFieldsJson.optString("dldPropertySK"));
        extraFields.setHasRentTransactions(extraFieldsJson.optBoolean("hasRentTransactions"));
        extraFields.setHasSaleTransactions(extraFieldsJson.optBoolean("hasSaleTransactions"));
        return extraFields;
    }
    /**
     * Copies a PropertyInfo into a new AdInfo field by field and returns null for null input.
     * Beyond the plain copy it derives the purpose id from the slug, stores baths and beds both as
     * numbers and strings, builds a fresh StoryInfo and converts photos back to the api6 Images
     * type. Rooms and locations are assigned more than once with the same values.
     */
    public static AdInfo parsePropertyInfoToUIModel(PropertyInfo propertyInfo,  Context context, boolean isUserListing) {
        if (propertyInfo == null) {
            return null;
        }
        AdInfo adInfo = new AdInfo();
        adInfo.setPropertyId(propertyInfo.getId());
        adInfo.setRentFrequency(propertyInfo.getRentFrequency());
        adInfo.setDealOfWeekId(propertyInfo.getDealOfWeekId());
        adInfo.setCompletionStatus(propertyInfo.getCompletionStatus());
        adInfo.setFurnishingStatus(propertyInfo.getFurnishingStatus());
        adInfo.setLocationText(propertyInfo.getLocationText());
        adInfo.setDetailAvailable(propertyInfo.isDetailAvailable());
        adInfo.setPropertyLocation(propertyInfo.getLocation());
        adInfo.setLocations(propertyInfo.getLocation());
        adInfo.setLocation(propertyInfo.getLocationInfo());
        adInfo.setReferenceNumeber(propertyInfo.getReferenceNumber());
        adInfo.setScore(propertyInfo.getScore());
        adInfo.setPurpose(propertyInfo.getPurpose());
        // The purpose id is looked up from the slug through the enum, so AdInfo carries both the
        // slug and its id.
        adInfo.setPurposeId(PurposeEnum.getPurposeFromSlug(propertyInfo.getPurpose()).getId());
        adInfo.setTitle(propertyInfo.getTitle());
        // The first-language title is the plain title, while the second-language title has its own
        // field.
        adInfo.setTitleLang1(propertyInfo.getTitle());
        adInfo.setTitleLang2(propertyInfo.getTitleLang2());
        adInfo.setArea(propertyInfo.getArea());
        adInfo.setAreaUnit(propertyInfo.getAreaUnit());
        adInfo.setBaseArea(propertyInfo.getBaseArea());
        adInfo.setGeography(propertyInfo.getGeography());
        adInfo.setPhoneNumber(propertyInfo.getPhoneNumber());
        adInfo.setCoverPhoto(propertyInfo.getCoverPhoto());
        adInfo.setCoverVideo(propertyInfo.getCoverVideo());
        adInfo.setCreatedAt(propertyInfo.getCreatedAt());
        adInfo.setReactivatedAt(propertyInfo.getReactivatedAt());
        adInfo.setDescription(propertyInfo.getDescription());
        adInfo.setFeatures(propertyInfo.getFeatures());
        adInfo.setFloorPlans(propertyInfo.getFloorPlans());
        adInfo.setRooms(propertyInfo.getRooms());
        adInfo.setBathsCount(propertyInfo.getBaths());
        // Baths are stored as a count and as its string, so 2 baths give 2 and "2".
        adInfo.setBaths(String.valueOf(propertyInfo.getBaths()));
        adInfo.setOwnerID(propertyInfo.getOwnerID());
        adInfo.setSourceID(propertyInfo.getSourceID());
        adInfo.setAmenities(propertyInfo.getAmenities());
        adInfo.setVideos(propertyInfo.getVideos());
        adInfo.setPanoramas(propertyInfo.getPanoramas());
        adInfo.setPhotoCount(propertyInfo.getPhotoCount());
        adInfo.setPropertyAgent(propertyInfo.getAgent());
        adInfo.setAgency(propertyInfo.getAgency());
        adInfo.setExternalID(propertyInfo.getExternalID());
        adInfo.setPermitNumber(propertyInfo.getPermitNumber());
        adInfo.setPhotos(propertyInfo.getPhotos());
        adInfo.setDateUpdate(propertyInfo.getUpdatedAt());
        adInfo.setAdEditedDate(propertyInfo.getAdEditedDate());
        adInfo.setProduct(propertyInfo.getProduct());
        adInfo.setCategory(propertyInfo.getCategory());
        adInfo.setPrice(propertyInfo.getPrice());
        adInfo.setObjectID(propertyInfo.getObjectID());
        adInfo.setContactPerson(propertyInfo.getContactName());
        adInfo.setPropertySlug(propertyInfo.getSlug());
        adInfo.setActive(propertyInfo.getActive());
        adInfo.setVideoCount(propertyInfo.getVideoCount());
        adInfo.setPanoramaCount(propertyInfo.getPanoramaCount());
        adInfo.setFavourite(propertyInfo.getIsFavourite());
        adInfo.setAdTypeInfo(propertyInfo.getPropertyTypeInfo());
        adInfo.setDealOfTheWeek(propertyInfo.isDealOfTheWeek());
        adInfo.setVerified(propertyInfo.isVerified());
        adInfo.setFloorPlanId(propertyInfo.floorPlanId);
        adInfo.setStatus(propertyInfo.getStatus());
        adInfo.setReviewListing(propertyInfo.getReviewListing());
        adInfo.setRejectionReason(propertyInfo.getRejectionReason());
        adInfo.setDeletionReason(propertyInfo.getDeletionReason());
        adInfo.setReviewStatus(propertyInfo.getReviewStatus());
        adInfo.setPropertyVerification(propertyInfo.getPropertyVerification());
        adInfo.setWantedFor(propertyInfo.getWantedFor());
        adInfo.setBedsCount(propertyInfo.getBeds());
        adInfo.setBeds(String.valueOf(propertyInfo.getBeds()));
        adInfo.setProjectId(propertyInfo.getProjectId());
        adInfo.setAdLongitude(propertyInfo.getLongitude());
        adInfo.setAdLatitude(propertyInfo.getLatitude());
        adInfo.setAdLocationId(propertyInfo.getLocationId());
        // The last-updated text is computed by PropertyInfo from the context and the isUserListing
        // flag passed in.
        adInfo.setLastUpdated(propertyInfo.getLastUpdated(context,isUserListing));
        adInfo.setPropertyViewedStatusEnum(propertyInfo.getPropertyViewedStatusEnum());
        adInfo.setLinkedFloorPlan(propertyInfo.getLinkedFloorPlan());
        adInfo.setLastViewedTime(propertyInfo.getLastViewedTime());
        adInfo.setPropertyVisibility(propertyInfo.getPropertyVisibility());
        adInfo.setPropertyShareUrl(propertyInfo.getPropertyShareUrl());
        adInfo.setLastRefreshTime(propertyInfo.getLastRefreshTime());
        adInfo.setItemType(propertyInfo.getItemType());
        adInfo.setShowAlert(propertyInfo.isShowAlert());
        adInfo.setTraceId(propertyInfo.getTraceId());
        adInfo.setAdFeaturesCount(propertyInfo.getFeaturesCount());
        adInfo.setPropertyTour(propertyInfo.hasPropertyTour());
        adInfo.setImagePosition(propertyInfo.getImagePosition());

        adInfo.areaBuildingGuides = propertyInfo.areaBuildingGuides;
        adInfo.setHidePrice(propertyInfo.getHidePrice());


        adInfo.propertyExtraFields = propertyInfo.propertyExtraFields;
        adInfo.setInstalments(propertyInfo.getInstalments());
        adInfo.monthlyPriceTrendResponse = propertyInfo.monthlyPriceTrendResponse;
        adInfo.quarterlyPriceTrendResponse = propertyInfo.quarterlyPriceTrendResponse;
        adInfo.transactionDetailResponse = propertyInfo.transactionDetailResponse;
        adInfo.matchedPropertyResponse = propertyInfo.matchedPropertyResponse;
        adInfo.buildingDetailResponse = propertyInfo.buildingDetailResponse;
        // A new StoryInfo replaces any earlier one and receives a subset of fields;
        // updateAdInfoValuesOnStoryInfo refreshes most of them later from AdInfo.
        adInfo.storyInfo = new StoryInfo();
        adInfo.storyInfo.setAgency(propertyInfo.getAgency());
        adInfo.storyInfo.setBaths(propertyInfo.getBaths());
        adInfo.storyInfo.setDescription(propertyInfo.getDescription());
        adInfo.storyInfo.setPurpose( propertyInfo.getPurpose());
        adInfo.storyInfo.setLocation(propertyInfo.getLocation());
        adInfo.storyInfo.setRooms(propertyInfo.getRooms());
        adInfo.storyInfo.setBaths(propertyInfo.getBaths());
        adInfo.storyInfo.setArea(propertyInfo.getArea());
        adInfo.storyInfo.setPropertyTypeInfo(propertyInfo.getPropertyTypeInfo());
        adInfo.storyInfo.setFavourite(propertyInfo.getIsFavourite());
        adInfo.storyInfo.setPrice(propertyInfo.getPrice());

        adInfo.setPropertyFacade(propertyInfo.getPropertyFacade());
        adInfo.setPlotLength(propertyInfo.getPlotLength());
        adInfo.setPlotWidth(propertyInfo.getPlotWidth());
        adInfo.setStreetWidth(propertyInfo.getStreetWidth());
        adInfo.setPropertyAge(propertyInfo.getPropertyAge());
        adInfo.setAdditionalRooms(propertyInfo.getAdditionalRooms());
        adInfo.setRooms(propertyInfo.getRooms());
        adInfo.setAuthorizationCode(propertyInfo.getAuthorizationCode());
        adInfo.setExpiryDate(propertyInfo.getExpiryDate());

        adInfo.setDescriptionLang1(propertyInfo.getDescription());
        adInfo.setDescriptionLang2(propertyInfo.getDescriptionLang2());
        adInfo.setFeaturesList(propertyInfo.getFeatureList());
        adInfo.setLocations(propertyInfo.getLocation());
        adInfo.setUserId(propertyInfo.getAdInfoUserId());
        adInfo.setPerformanceModel(propertyInfo.getPerformanceGraphModel());
        adInfo.addPlatformList(propertyInfo.getPlatforms());
        adInfo.setPostedByUser(propertyInfo.getPostedByUser());
        adInfo.setDispositionModel(propertyInfo.getDispositionModel());

        // Geography coordinates, when present, replace the latitude and longitude copied earlier
        // from the plain fields.
        if(propertyInfo.getGeography() != null) {
            adInfo.setAdLatitude(propertyInfo.getGeography().getLat());
            adInfo.setAdLongitude(propertyInfo.getGeography().getLng());
        }
        // Photos are converted back to Images only when there are some; the booked flag and
        // additional details are copied only in that case as well.
        List<Images> adInfoImages = new ArrayList<>();
        if(propertyInfo.getPhotos() != null && propertyInfo.getPhotos().size() > 0) {
            for(int k=0; k < propertyInfo.getPhotos().size(); k++) {
                Images image = new Images();
                Image propertyImg = propertyInfo.getPhotos().get(k);
                image.setResizePath(propertyImg.getResizePath());
                image.setUrl(propertyImg.getUrl());
                image.setCdnPath(propertyImg.getCdnPath());
                image.setCdnPathHd(propertyImg.getCdnPathHd());
                image.setCdnPathMedium(propertyImg.getCdnPathMedium());
                image.setCdnPathXl(propertyImg.getCdnPathXl());
                image.setImageId(propertyImg.getImageId());
                image.setTitle(propertyImg.getTitle());
                image.setAspecRatio( propertyImg.getAspecRatio());
                image.setPropertyId(propertyImg.getPropertyId());
                image.setProgress(propertyImg.getProgress());
                image.setPathLocal(propertyImg.getPathLocal());
                image.setImageTitle(propertyImg.getImageTitle());


                adInfoImages.add(image);
            }
            adInfo.setImagesList(adInfoImages);
            adInfo.setBooked(propertyInfo.getBooked());
            adInfo.setAdditionDetails(propertyInfo.getAdditionDetails());
        }
        return adInfo;

    }

    /**
     * Parses one listing row from a JSON string into a new AdInfo. Fields are read in order and
     * some are overwritten by later blocks: locationId by the location object, userId by the agent
     * id, typeId by the category and purposeId by the purpose object. Any exception is printed and
     * the AdInfo filled so far is returned; a non-object string gives an empty AdInfo.
     */
    public static AdInfo parsePropertyTobleronetoApi6(AreaRepository areaRepository, String rowObjectData, String s3BucketUrl, BaseViewModel baseViewModel, Context context, boolean topRecoForAPI7) {
        AdInfo adInfo = new AdInfo();
        try {
            Object json = new JSONTokener(rowObjectData).nextValue();
            if (json instanceof JSONObject) {
                JSONObject rowObject = (JSONObject) json;
                // optInt returns 0 for a missing id, so a row without an id is converted from 0
                // rather than left null.
                adInfo.setPropertyId(StringUtils.toString(rowObject.optInt("id")));
                adInfo.setTypeId(rowObject.optInt("categoryId"));
                adInfo.setPurposeId(StringUtils.toString(rowObject.optInt("purposeId")));
                adInfo.setArea(rowObject.optDouble("area"));
                // optDouble keeps any fractional part of the price, and a missing price gives 0.
                adInfo.setPrice(rowObject.optDouble("price", 0));
                adInfo.setStatus(rowObject.optString("status"));
                // The plain rejection reason is set first, and the localised one for the current
                // preference language replaces it when a view model is given and that language's
                // entry is not null.
                if(!rowObject.isNull("rejectionReason")){
                    adInfo.setRejectionReason(rowObject.optString("rejectionReason"));
                }
                if(!rowObject.isNull("rejectionReasonLocalized") && baseViewModel != null && rowObject.optJSONObject("rejectionReasonLocalized") != null && !rowObject.optJSONObject("rejectionReasonLocalized").isNull(Configuration.getLanguageEnum(baseViewModel.getPreferenceHandler()).getValue()) && rowObject.optJSONObject("rejectionReasonLocalized").optString(Configuration.getLanguageEnum(baseViewModel.getPreferenceHandler()).getValue()) != null){
                    adInfo.setRejectionReason(rowObject.optJSONObject("rejectionReasonLocalized").optString( Configuration.getLanguageEnum(baseViewModel.getPreferenceHandler()).getValue()));
                }
                if(!rowObject.isNull("info")){
                    adInfo.setDeletionReason(rowObject.optString("info"));
                }
                if(!rowObject.isNull("reviewStatus")){
                    // Review listing is 1 when reviewStatus is "pending" in any case, else 0;
                    // without reviewStatus it keeps its default.
                    adInfo.setReviewListing(rowObject.optString("reviewStatus").equalsIgnoreCase("pending")? 1 : 0);
                }
                if(!rowObject.isNull("reviewStatus")) {adInfo.setReviewStatus(rowObject. optString("reviewStatus"));
                }
                // Derives a "pending" status: status, reviewStatus and firmstate must all be
                // non-null, status must be "inactive", and either reviewStatus or firmstate must
                // be "pending". Example: status "Inactive", reviewStatus "approved", firmstate
                // "pending" gives "pending".
                if (!rowObject.isNull("status") && !rowObject.isNull("reviewStatus") &&
                        !rowObject.isNull("status") && !rowObject.isNull("firmstate") && rowObject.optString("status").equalsIgnoreCase("inactive")  && (rowObject.optString("reviewStatus").equalsIgnoreCase("pending") || rowObject.optString("firmstate").equalsIgnoreCase("pending"))) {
                    adInfo.setStatus("pending");
                }

                // Runs after the pending rule, so status "inactive" with reviewStatus "rejected"
                // and firmstate "pending" ends as "rejected". firmstate must be non-null even
                // though only its presence is checked here.
                if(!rowObject.isNull("status") && !rowObject.isNull("firmstate") && rowObject.optString("status").equalsIgnoreCase("inactive") &&  rowObject.optString("reviewStatus").equalsIgnoreCase("rejected")){
                    adInfo.setStatus("rejected");
                }
                adInfo.setBaths(StringUtils.toString(rowObject.optInt("bathrooms")));
                adInfo.setBeds(StringUtils.toString(rowObject.optInt("bedrooms")));
                // The job id is derived from the context and the property id, so the id must be
                // set before this line.
                adInfo.setJobId(Utils.getUniqueId(context,adInfo.getPropertyId()));
                adInfo.setCompletionStatus(rowObject.optString("constructionStatus"));

                if(!rowObject.isNull("variant")) {
                    adInfo.setPropertyPackage(rowObject.optString("variant"));
                }

                // createdAt is parsed as an ISO-style time with milliseconds and a literal Z and
                // rewritten as "yyyy-MM-dd HH:mm:ss". When it is missing or the conversion yields
                // null or empty, the current date and time are used instead.
                if(!rowObject.isNull("createdAt")) {
                    adInfo.setDate(DateUtils.dateToDateStr(DateUtils.convertStringTODate(rowObject.optString("createdAt"),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy-MM-dd HH:mm:ss"));
                }
                if(adInfo.getDate() == null || adInfo.getDate().isEmpty() ) {
                    adInfo.setDate(DateUtils.getCurrentDateAndTime());
                }

                // updatedAt follows the same conversion and the same fallback to the current date
                // and time.
                if(!rowObject.isNull("updatedAt")) {
                    adInfo.setDateUpdate(DateUtils.dateToDateStr(DateUtils.convertStringTODate(rowObject.optString("updatedAt"),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy-MM-dd HH:mm:ss"));
                }

                if(adInfo.getDateUpdate() == null || adInfo.getDateUpdate().isEmpty()){
                    adInfo.setDateUpdate(DateUtils.getCurrentDateAndTime());
                }

                // Provisional location id from the top-level field; the location object below
                // replaces it when present.
                adInfo.setLocationId(StringUtils.toString(rowObject.optInt("locationId")));

                // Walks adProducts and skips refresh products. The first non-refresh product is
                // converted, gets its remaining days when endsAt is a real value, and ends the
                // loop, so any later products are ignored.
                if(!rowObject.isNull("adProducts")) {
                    for (int l = 0; l < rowObject.optJSONArray("adProducts").length(); l++) {
                        JSONObject adProduct = (rowObject.optJSONArray("adProducts")).getJSONObject(l);
                        if (!adProduct.optString("adProductId").equals(AdProductPropertyEnum.REFRESH.getValue().getId())) {
                            AdProduct adProductObj = new AdProduct();
                            adProductObj.setAdId(adProduct.optString("adId"));
                            adProductObj.setAdProductId(adProduct.optString("adProductId"));
                            AdProductAlias adProductAlias = new AdProductAlias();
                            adProductAlias.setLang1(adProduct.optJSONObject("adProductAlias").optString("l1"));
                            adProductAlias.setLang2(adProduct.optJSONObject("adProductAlias").optString("l2"));
                            adProductAlias.setHighlightDuration(adProduct.optJSONObject("adProductAlias").optInt("highlightDuration"));
                            adProductObj.setAdProductAlias(adProductAlias);
                            adProductObj.setIsActive(adProduct.optInt("isActive"));
                            adProductObj.setStartsAt(adProduct.optString("startsAt"));
                            adProductObj.setEndsAt(adProduct.optString("endsAt"));

                            // The end time is truncated to the start of its day before the
                            // difference, so remaining days count whole calendar days from the
                            // current date.
                            if(adProductObj.getEndsAt() != null  && !adProductObj.getEndsAt().isEmpty() && !adProductObj.getEndsAt().equalsIgnoreCase("null")) {   ///set remaining days
                                String endDate =  DateUtils.dateToDateStr(DateUtils.convertStringTODate(adProductObj.getEndsAt(),"yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd 00:00:00" );
                                String curDate = DateUtils.getCurrentDateAndTimeAdManagement();
                                adProductObj.setRemainingDays(DateUtils.getDaysDiff(new SimpleDateFormat("yyyy-MM-dd 00:00:00"), curDate, endDate));
                            }
                            adInfo.setAdProduct(adProductObj);
                            break; // only the first non-refresh product is kept
                        }
                    }
                }

                if(!rowObject.isNull("adAttributes")) {
                    AdAttributes adAttributesObj = new AdAttributes();
                    adAttributesObj.setCondition(rowObject.optJSONObject("adAttributes").optString("condition"));
                    adAttributesObj.setKaideeState(rowObject.optJSONObject("adAttributes").optString("kaidee_state"));
                    adInfo.setAdAttributes(adAttributesObj);
                }

                // Reads the location object: id, coordinates, a LocationInfo with parent, level,
                // slug and titles in both languages, and a breadcrumb list. Breadcrumbs are built
                // only when both "breadcrumb" and "hierarchy" are non-null.
                if(!rowObject.isNull("location")) {
                    adInfo.setLocationId(StringUtils.toString(rowObject.optJSONObject("location").optInt("id")));
                    adInfo.setAdLongitude(rowObject.optJSONObject("location").optDouble("longitude"));
                    adInfo.setAdLatitude(rowObject.optJSONObject("location").optDouble("latitude"));
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setLocationId(StringUtils.toString(rowObject.optJSONObject("location").optInt("id")));
                    locationInfo.setLatitude(StringUtils.toString(rowObject.optJSONObject("location").optDouble("latitude")));
                    locationInfo.setLongitude(StringUtils.toString(rowObject.optJSONObject("location").optDouble("longitude")));
                    locationInfo.setParentId(StringUtils.toString(rowObject.optJSONObject("location").optInt("parent")));
                    locationInfo.setLevel(StringUtils.toString(rowObject.optJSONObject("location").optInt("level")));
                    locationInfo.setLocationSlug(( rowObject.optJSONObject("location").optString("slug")));
                    locationInfo.setTitleLang1(rowObject.optJSONObject("location").optJSONObject("title").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                    locationInfo.setTitleLang2(rowObject.optJSONObject("location").optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                    adInfo.setLocation(locationInfo);
                    ArrayList<LocationBreadCrumb> breadcrumb1 = new ArrayList<>();
                    if(!rowObject.optJSONObject("location").isNull("breadcrumb") && !rowObject.optJSONObject("location").isNull("hierarchy") ) {
                        JSONArray breadcrumbObjPrimaryLang = rowObject.optJSONObject("location").optJSONObject("breadcrumb").optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.getValue());
                        JSONArray breadcrumbObjSecondaryLang = rowObject.optJSONObject("location").optJSONObject("breadcrumb").optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.getValue());
                        JSONArray hierarchy = rowObject.optJSONObject("location").optJSONArray("hierarchy");
                        // Hierarchy ids and the two per-language name arrays are aligned by index,
                        // and zero ids are skipped. Example: hierarchy [1, 0, 42] with names
                        // ["A","B","C"] gives crumbs (1,"A") and (42,"C"), keeping each name with
                        // its own id.
                        for(int i = 0; i < hierarchy.length(); i++) {
                            if(hierarchy.optInt(i) != 0) {
                                int firstValue = hierarchy.optInt(i);
                                if(firstValue != 0) {
                                    String primaryLang = breadcrumbObjPrimaryLang.optString(i);
                                    String secondaryLang = breadcrumbObjSecondaryLang.optString(i);
                                    LocationBreadCrumb model = new LocationBreadCrumb();
                                    model.setFirstValue(firstValue);
                                    model.setSecondValue(primaryLang);
                                    model.setThirdValue(secondaryLang);
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put(LanguageEnum.PRIMARY_LANGUAGE.getValue(), primaryLang);
                                    hashMap.put(LanguageEnum.SECONDARY_LANGUAGE.getValue(), secondaryLang);
                                    model.setTitle(hashMap);
                                    breadcrumb1.add(model);
                                }
                            }
                        }
                    }

                    // Breadcrumbs are set whenever the location object exists, possibly as an
                    // empty list; without a location object they keep whatever AdInfo holds by
                    // default.
                    adInfo.setLocationBreadCrumbs(breadcrumb1);
                }
                // Starts at index 1, so the first entry of adLocations is skipped. Example:
                // ["10","20","30"] gives neighbourhoods "20" and "30".
                if(!rowObject.isNull("adLocations")) {
                    List<LocationInfo> neighbourhoodList = new ArrayList<>();
                    for (int i = 1; i < rowObject.optJSONArray("adLocations").length(); i++){
                        LocationInfo info = new LocationInfo();
                        info.setLocationId(rowObject.optJSONArray("adLocations").getString(i));
                        neighbourhoodList.add(info);
                    }
                    adInfo.setNeighbourhoodList(neighbourhoodList);
                }
                // Provisional user id from agentId; the agent object's numeric id replaces it when
                // present.
                adInfo.setUserId(StringUtils.toString(rowObject.optString("agentId")));
                if(!rowObject.isNull("agent")) {
                    // The agent's "cell" fills both the WhatsApp number and the mobile number.
                    adInfo.setPhone(rowObject.optJSONObject("agent").optString("phone"));
                    adInfo.setWhatsAppNo(rowObject.optJSONObject("agent").optString("cell"));
                    adInfo.setEmail(rowObject.optJSONObject("agent").optString("email"));
                    adInfo.setMobile(rowObject.optJSONObject("agent").optString("cell"));
                    adInfo.setContactPerson(rowObject.optJSONObject("agent").optString("name"));
                    com.talrinia.common.model.api6.Agent agent = new com.talrinia.common.model.api6.Agent();
                    adInfo.setUserId(StringUtils.toString(rowObject.optJSONObject("agent").optInt("id")));
                    agent.setAgentId(StringUtils.toString(rowObject.optJSONObject("agent").optInt("id")));
                    agent.setEmail(rowObject.optJSONObject("agent").optString("email"));
                    // One map holds the same name under both language keys and serves as both the
                    // name map and the description map, so the agent's description equals its
                    // name.
                    Map map = new HashMap<>();
                    map.put(LanguageEnum.PRIMARY_LANGUAGE.getValue() ,rowObject.optJSONObject("agent").optString("name"));
                    map.put(LanguageEnum.SECONDARY_LANGUAGE.getValue(), rowObject.optJSONObject("agent").optString("name"));
                    agent.setName(map);
                    agent.setDescriptionMap(map);
                    agent.setMobile(rowObject.optJSONObject("agent").optString("cell"));
                    agent.setPhone(rowObject.optJSONObject("agent").optString("phone"));
                    // imagePath serves as the agent logo and as the single entry of the agent's
                    // image list.
                    agent.setLogo(rowObject.optJSONObject("agent").optString("imagePath"));
                    Images agentImg = new Images();
                    agentImg.setUrl(rowObject.optJSONObject("agent").optString("imagePath"));
                    ArrayList<Images> agentImgList= new ArrayList<>();
                    agentImgList.add(agentImg);
                    agent.setImagesList(agentImgList);
                    adInfo.setAgent(agent);
                }
                if(!rowObject.isNull("reference")) {
                    adInfo.setReferenceNumeber(rowObject.optString("reference"));
                }
                // For purpose "2" the price is replaced by rentPrice, and the rent frequency is
                // read. Other purposes keep the "price" read earlier.
                if(adInfo.getPurposeId().equals("2")) {
                    adInfo.setRentFrequency(rowObject.optString("rentFrequency"));
                    // optDouble without a fallback gives NaN when rentPrice is missing, and that
                    // NaN replaces the price read earlier.
                    adInfo.setPrice(rowObject.optDouble("rentPrice"));
                }
                adInfo.setPropertyAgentId(rowObject.optString("agentId"));
                if(!rowObject.isNull("description")){
                    adInfo.setDescriptionLang1(rowObject.optJSONObject("description").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                    adInfo.setDescriptionLang2(rowObject.optJSONObject("description").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                }
                if(!rowObject.isNull("title")){
                    adInfo.setTitleLang1(rowObject.optJSONObject("title").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                     // When the primary-language title is empty, the secondary-language title is
                     // used for it as well.
                     if( adInfo.getTitleLang1()== null || adInfo.getTitleLang1().isEmpty()){
                         adInfo.setTitleLang1(rowObject.optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                     }
                    adInfo.setTitleLang2(rowObject.optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                }
                // Converts each amenity into a Features entry with id, value, slug as icon, type
                // as format, titles and group. Duplicates are dropped through Features.equals, and
                // the feature count is the size after that filtering.
                if(!rowObject.isNull("amenities")) {
                    JSONArray amenities = rowObject.optJSONArray("amenities");
                    ArrayList<Features> amenitiesFeatureArrayList = new ArrayList<>();
                    for (int i = 0; i < amenities.length(); i++) {
                        JSONObject amenityObjOfProperty = amenities.getJSONObject(i);
                        Features featuresObject = new Features();
                        featuresObject.setFeatureId(amenityObjOfProperty.optInt("id"));
                        featuresObject.setFeatureValue(amenityObjOfProperty.optString("value"));
                        featuresObject.setFeatureIcon(amenityObjOfProperty.optString("slug"));
                        featuresObject.setFeatureFormat(amenityObjOfProperty.optString("type"));
                        // The primary title is set only when its key is not null, while the
                        // secondary title is set whenever a title object exists.
                        if(!amenityObjOfProperty.isNull("title")) {
                            if (!amenityObjOfProperty.optJSONObject("title").isNull(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
                                featuresObject.setFeatureTitle1(amenityObjOfProperty.optJSONObject("title").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                            }
                        }
                        if(! amenityObjOfProperty.isNull("title")) {
                            if(!amenityObjOfProperty.optJSONObject("title").isNull(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
                            }
                            featuresObject.setFeatureTitle2(amenityObjOfProperty.optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                        }
                        FeaturesGroup featuresGrpObjOfObject = new FeaturesGroup();
                        // The group id defaults to 0 when there is no group object or the group
                        // has no id, and that 0 becomes the feature's group key.
                        int featureGrpId = 0;
                        if (!amenityObjOfProperty.isNull("group")) {
                            if (amenityObjOfProperty.optJSONObject("group").has("id")) {
                                featureGrpId = amenityObjOfProperty.optJSONObject("group").optInt("id");
                                featuresGrpObjOfObject.setGroupId(amenityObjOfProperty.optJSONObject("group").optInt("id"));
                            }
                            if (amenityObjOfProperty.optJSONObject("group").optJSONObject("title").has(LanguageEnum.PRIMARY_LANGUAGE.getValue())) {
                                featuresGrpObjOfObject.setGroupTitle1(amenityObjOfProperty.optJSONObject("group").optJSONObject("title").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                            }
                            if (amenityObjOfProperty.optJSONObject("group").optJSONObject("title").has(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
                                featuresGrpObjOfObject.setGroupTitle2(amenityObjOfProperty.optJSONObject("group").optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                            }
                        }

                        featuresObject.setFeatureGroupFk(featureGrpId);
                        featuresObject.setFeatureFormat(amenityObjOfProperty.optString("type"));
                        featuresObject.setFeatureGroupFk(featureGrpId);

                        // Secondary-language options are joined through
                        // StringUtils.getConcatenatedIds into option 2; the next block does the
                        // same for the primary language into option 1. Either is set only when its
                        // array is non-null and non-empty.
                        if (!amenityObjOfProperty.isNull("options") && !amenityObjOfProperty.optJSONObject("options").isNull(LanguageEnum.SECONDARY_LANGUAGE.getValue()) && amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.getValue()).length() > 0) {
                            String showVals1[] = new String[amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.getValue()).length()];
                            List<String> amenityIds = new ArrayList<>();
                            for (int j = 0; j < amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.getValue()).length(); j++) {
                                String amenityPrimaryLang = amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getString(j);
                                amenityIds.add(amenityPrimaryLang);
                            }
                            featuresObject.setFeatureOption2(StringUtils.getConcatenatedIds(amenityIds.toArray(new String[0])));
                        }
                        if (!amenityObjOfProperty.isNull("options") && !amenityObjOfProperty.optJSONObject("options").isNull(LanguageEnum.PRIMARY_LANGUAGE.getValue()) && amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.getValue()).length() > 0) {
                            String showVals2[] = new String[amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.getValue()).length()];
                            List<String> amenityIds = new ArrayList<>();
                            for (int j = 0; j < amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.getValue()).length(); j++) {
                                String amenityPrimaryLang = amenityObjOfProperty.optJSONObject("options").optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getString(j);
                                amenityIds.add(amenityPrimaryLang);
                            }
                            featuresObject.setFeatureOption1(StringUtils.getConcatenatedIds(amenityIds.toArray(new String[0])));
                        }
                        if (!amenitiesFeatureArrayList.contains(featuresObject)) {
                            amenitiesFeatureArrayList.add(featuresObject);
                        }
                    }
                    adInfo.setFeaturesList(amenitiesFeatureArrayList);
                    adInfo.setFeaturesCount("" + amenitiesFeatureArrayList.size());
                }
                // Each image takes its id, title ("" when null), filename, and path as both URL
                // and resize path, and is marked as uploaded. Duplicates by Images.equals are
                // dropped, but the count string uses the raw array length, so 5 entries with one
                // duplicate give 4 images and count "5".
                if(!rowObject.isNull("images")) {
                    JSONArray imagesArrayJsonUrl = rowObject.optJSONArray("images");
                    List<Images> imageArrayList = new ArrayList<>();
                    for (int i = 0; i < imagesArrayJsonUrl.length(); i++) {
                        JSONObject imgObj = imagesArrayJsonUrl.getJSONObject(i);
                        Images img = new Images();
                        img.setImageId(StringUtils.toString(imgObj.optInt("id")));
                        img.setImageTitle(!imgObj.isNull("title") ?imgObj.optString("title"): "");
                        img.setS3fileName(imgObj.optString("filename"));
                        img.setUrl(imgObj.optString("path"));
                        img.setResizePath(imgObj.optString("path"));
                        img.setApiStatus(ApiStatusEnum.UPLOADED);
                        if (!imageArrayList.contains(img)) {
                            imageArrayList.add(img);
                        }
                    }
                    adInfo.setImagesList(imageArrayList);
                    adInfo.setImagesCount("" + imagesArrayJsonUrl.length());

                }
                // Videos are read the same way, with "link" as the URL; the video count is also
                // the raw array length, not the filtered list size.
                if(!rowObject.isNull("videos")) {
                    JSONArray videoArrayJsonUrl = rowObject.optJSONArray("videos");
                    ArrayList<VideoModel> videoModelArrayList = new ArrayList<>();
                    for (int i = 0; i < videoArrayJsonUrl.length(); i++) {
                        JSONObject videoObj = videoArrayJsonUrl.getJSONObject(i);
                        VideoModel videoModel = new VideoModel();
                        videoModel.setExternalID(StringUtils.toString(videoObj.optInt("id")) );
                        videoModel.setHost(videoObj.optString("host"));
                        videoModel.setTitle(videoObj.optString("title"));
                        videoModel.setUrl(videoObj.optString("link"));
                        if (!videoModelArrayList.contains(videoModel)) {
                            videoModelArrayList.add(videoModel);
                        }
                    }
                    adInfo.setVideos(videoModelArrayList);
                    adInfo.setVideoCount(videoArrayJsonUrl.length());
                }
                adInfo.setPropertyAgentId(StringUtils.toString(rowObject.optString("agentId")));
                // The category slug fills both language slugs, the titles fill both the plain and
                // alternative titles, and the category id replaces the categoryId read at the
                // start.
                if(!rowObject.isNull("category")) {
                    PropertyTypeInfo propertyTypeInfo = new PropertyTypeInfo();
                    propertyTypeInfo.setTypeId(rowObject.optJSONObject("category").optInt("id"));
                    propertyTypeInfo.setHtaccessLang1(rowObject.optJSONObject("category").optString("slug"));
                    propertyTypeInfo.setHtAccessLang2(rowObject.optJSONObject("category").optString("slug"));
                    propertyTypeInfo.setParentId(rowObject.optJSONObject("category").optInt("parent"));
                    propertyTypeInfo.setOrder(rowObject.optJSONObject("category").optInt("order"));
                    propertyTypeInfo.setOrder(rowObject.optJSONObject("category").optInt("order"));
                    propertyTypeInfo.setTitleLang1(rowObject.optJSONObject("category").optJSONObject("title").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                    propertyTypeInfo.setTitleLang2(rowObject.optJSONObject("category").optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                    propertyTypeInfo.setTitleAlt1Lang1(rowObject.optJSONObject("category").optJSONObject("title").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                    propertyTypeInfo.setTitleAlt1Lang2(rowObject.optJSONObject("category").optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                    adInfo.setTypeId(propertyTypeInfo.getTypeId());
                    adInfo.setTypeTitleAtl1Lang1(rowObject.optJSONObject("category").optJSONObject("title").optString(LanguageEnum.PRIMARY_LANGUAGE.getValue()));
                    adInfo.setTypeTitleAtl1Lang2(rowObject.optJSONObject("category").optJSONObject("title").optString(LanguageEnum.SECONDARY_LANGUAGE.getValue()));
                    adInfo.setAdTypeInfo(propertyTypeInfo);
                }
                // The purpose object replaces purposeId only after the rent-price choice above,
                // which used the top-level purposeId.
                if(!rowObject.isNull("purpose")) {
                    adInfo.setPurposeId(StringUtils.toString(rowObject.optJSONObject("purpose").optInt("id")));
                }


            }
        } catch (Exception e) {
            // Any parsing failure is printed, and the partly filled AdInfo is still returned to
            // the caller.
            e.printStackTrace();
        }
        return adInfo;
    }

    /**
     * Copies an AdInfo into a new PropertyInfo; a null adInfo gives an empty PropertyInfo rather
     * than null. The id falls back to the external id when the property id is null.
     */
    public static PropertyInfo parseUIModelToPropertyInfo(AdInfo adInfo, Context context, PreferenceHandler preferenceHandler) {
        PropertyInfo propertyInfo = new PropertyInfo();
        if (adInfo != null) {
            propertyInfo.setId(adInfo.getPropertyId());
            if(adInfo.getPropertyId() == null)
                propertyInfo.setId(adInfo.getExternalID());
            propertyInfo.setRentFrequency(adInfo.getRentFrequency());
            propertyInfo.setDealOfWeekId(adInfo.getDealOfWeekId());
            propertyInfo.setCompletionStatus(adInfo.getCompletionStatus());
            propertyInfo.setFurnishingStatus(adInfo.getFurnishingStatus());
            propertyInfo.setLocationText(adInfo.getLocationText());
            propertyInfo.setDetailAvailable(adInfo.isDetailAvailable());
            propertyInfo.setLocation(adInfo.getLocations());
            propertyInfo.setLocations(adInfo.getLocations());
            propertyInfo.setReferenceNumber(adInfo.getReferenceNumeber());
            propertyInfo.setScore(adInfo.getScore());
            propertyInfo.setPurpose(adInfo.getPurpose());
            propertyInfo.setTitle(adInfo.getTitle());
            propertyInfo.setArea(adInfo.getArea());
            propertyInfo.setAreaUnit(adInfo.getAreaUnit());
            propertyInfo.setBaseArea(adInfo.getBaseArea());
            propertyInfo.setGeography(adInfo.getGeography());
            propertyInfo.setPhoneNumber(adInfo.getPhoneNumber());
            propertyInfo.setCoverPhoto(adInfo.getCoverPhoto());
            propertyInfo.setCreatedAt(adInfo.getCreatedAt());
            propertyInfo.setReactivatedAt(adInfo.getReactivatedAt());
            propertyInfo.setDescription(adInfo.getDescription());
            propertyInfo.setFeatures(adInfo.getFeatures());
            propertyInfo.setFloorPlans(adInfo.getFloorPlans());
            propertyInfo.setRooms(adInfo.getRooms());
            propertyInfo.setBaths(adInfo.getBathsCount());
            propertyInfo.setOwnerID(adInfo.getOwnerID());
            propertyInfo.setAdInfoUserId(adInfo.getUserId());
            propertyInfo.setSourceID(adInfo.getSourceID());
            propertyInfo.setAmenities(adInfo.getAmenities());
            propertyInfo.setVideos(adInfo.getVideos());
            propertyInfo.setPanoramaCount(adInfo.getPanoramaCount());
            propertyInfo.setPhotoCount(adInfo.getPhotoCount());
            propertyInfo.setAgent(adInfo.getPropertyAgent());
            propertyInfo.setAgency(adInfo.getAgency());
            propertyInfo.setExternalID(adInfo.getExternalID());
            propertyInfo.setPermitNumber(adInfo.getPermitNumber());
            propertyInfo.setPhotos(adInfo.getPhotos());
            propertyInfo.setUpdatedAt(adInfo.getDateUpdate());
            propertyInfo.setAdEditedDate(adInfo.getAdEditedDate());
            propertyInfo.setProduct(adInfo.getProduct());
            propertyInfo.setCategory(adInfo.getCategory());
            propertyInfo.setPrice(adInfo.getPrice());
            propertyInfo.setObjectID(adInfo.getObjectID());
            propertyInfo.setContactName(adInfo.getContactPerson());
            propertyInfo.setSlug(adInfo.getPropertySlug());
            propertyInfo.setActive(adInfo.getActive());
            propertyInfo.setVideoCount(adInfo.getVideoCount());
            propertyInfo.setPanoramaCount(adInfo.getPanoramaCount());
            propertyInfo.setIsFavourite(adInfo.getIsFavourite());
            propertyInfo.setPropertyTypeInfo(adInfo.getAdTypeInfo());
            propertyInfo.setDealOfTheWeek(adInfo.isDealOfTheWeek());
            propertyInfo.setVerified(adInfo.isVerified());
            propertyInfo.setFloorPlanId(adInfo.floorPlanId);
            propertyInfo.setStatus(adInfo.getStatus());
            propertyInfo.setReviewListing(adInfo.getReviewListing());
            propertyInfo.setRejectionReason(adInfo.getRejectionReason());
            propertyInfo.setDeletionReason(adInfo.getDeletionReason());
            propertyInfo.setReviewStatus(adInfo.getReviewStatus());
            propertyInfo.setPropertyVerification(adInfo.getPropertyVerification());
            propertyInfo.setWantedFor(adInfo.getWantedFor());
            propertyInfo.setBeds(adInfo.getBedsCount());
            propertyInfo.setProjectId(adInfo.getProjectId());
            propertyInfo.setLongitude(adInfo.getAdLongitude());
            propertyInfo.setLatitude(adInfo.getAdLatitude());
            propertyInfo.setLocationId(adInfo.getAdLocationId());
            // The language-specific last-updated value is set only when preferences are given, and
            // the next line assigns adInfo.getLastUpdated() after it, which is the value kept.
            if(preferenceHandler != null) {
                propertyInfo.setLastUpdated(adInfo.getAdLastUpdated(Configuration.getLanguageEnum(preferenceHandler).getValue()));
            }
            propertyInfo.setLastUpdated(adInfo.getLastUpdated());
            propertyInfo.setPropertyViewedStatusEnum(adInfo.getPropertyViewedStatusEnum());
            propertyInfo.setLinkedFloorPlan(adInfo.getLinkedFloorPlan());
            propertyInfo.setLastViewedTime(adInfo.getLastViewedTime());
            propertyInfo.setPropertyVisibility(adInfo.getPropertyVisibility());
            propertyInfo.setPropertyShareUrl(adInfo.getPropertyShareUrl());
            propertyInfo.setLastRefreshTime(adInfo.getLastRefreshTime());
            propertyInfo.setItemType(adInfo.getItemType());
            propertyInfo.setShowAlert(adInfo.isShowAlert());
            propertyInfo.setTraceId(adInfo.getTraceId());
            propertyInfo.setFeaturesCount(adInfo.getAdFeaturesCount());
            propertyInfo.setPropertyTour(adInfo.hasPropertyTour());
            propertyInfo.setImagePosition(adInfo.getImagePosition());

            propertyInfo.areaBuildingGuides = adInfo.areaBuildingGuides;
            propertyInfo.setHidePrice(adInfo.getHidePrice());

            propertyInfo.propertyExtraFields = adInfo.propertyExtraFields;
            propertyInfo.setInstalments(adInfo.getInstalments());
            propertyInfo.monthlyPriceTrendResponse = adInfo.monthlyPriceTrendResponse;
            propertyInfo.quarterlyPriceTrendResponse = adInfo.quarterlyPriceTrendResponse;
            propertyInfo.transactionDetailResponse = adInfo.transactionDetailResponse;
            propertyInfo.matchedPropertyResponse = adInfo.matchedPropertyResponse;
            propertyInfo.buildingDetailResponse = adInfo.buildingDetailResponse;
            propertyInfo.setPerformanceGraphModel(adInfo.getGraphModel());
            propertyInfo.setPlatforms(adInfo.getPlatforms());
            propertyInfo.setPostedByUser(adInfo.getPostedByUser());
            propertyInfo.setDispositionModel(adInfo.getDispositionModel());
            propertyInfo.setBooked(adInfo.getBooked());
            propertyInfo.setAdditionDetails(adInfo.getAdditionDetails());

        }
        return propertyInfo;
    }

    /**
     * Copies the AdInfo's current purpose, rooms, description, baths, locations, agency, area,
     * type and favourite flag into its StoryInfo. storyInfo must already exist, as
     * parsePropertyInfoToUIModel creates it; price is not refreshed here.
     */
    public static void updateAdInfoValuesOnStoryInfo(AdInfo adInfo) {
        adInfo.storyInfo.setPurpose(adInfo.getPurpose());
        adInfo.storyInfo.setRooms(adInfo.getRooms());
        adInfo.storyInfo.setDescription(adInfo.getDescription());
        adInfo.storyInfo.setBaths(adInfo.getBathsCount());
        adInfo.storyInfo.setLocation(adInfo.getLocations());
        adInfo.storyInfo.setAgency(adInfo.getAgency());
        adInfo.storyInfo.setArea(adInfo.getArea());
        adInfo.storyInfo.setPropertyTypeInfo(adInfo.getAdTypeInfo());
        adInfo.storyInfo.setFavourite(adInfo.getIsFavourite());
    }

    /**
     * Prepares the passed AdInfo in place and returns LiveData that receives it once its location
     * is resolved. Synchronously it sets the video URL from the first video, replaces the type
     * info from the repository, and replaces the features with copies. It then starts an async
     * location lookup by id and signals start and stop events with code 21 around it. The LiveData
     * is set only when the lookup returns a non-empty list, so an empty result leaves it without a
     * value.
     */
    public MutableLiveData convertToLocalPropertyInfoModel(LifecycleOwner lifecycleOwner, AdInfo propertyInfo, PropertyTypesRepository propertyTypesRepository, LocationsRepository locationsRepository, BaseViewModel appBaseViewModel) {
        MutableLiveData<AdInfo> localPropertyInfoModel = new MutableLiveData<>();
        if(propertyInfo.getVideos() != null && propertyInfo.getVideos().size() > 0) {
            propertyInfo.setVideoUrl(propertyInfo.getVideos().get(0).getUrl());
        }

        propertyInfo.setAdTypeInfo(propertyTypesRepository.getPropertyTypeByTypeId(propertyInfo.getTypeId()));

        // The copies carry format, id, value, both options and both titles; icon and group fields
        // are not carried over.
        ArrayList<Features> featureList=new ArrayList<>();
        if(propertyInfo.getFeaturesList() != null && propertyInfo.getFeaturesList().size()>0) {
            for (Features feature : propertyInfo.getFeaturesList()) {
                Features features = new Features();
                features.setFeatureFormat(feature.getFeatureFormat());
                features.setFeatureId(feature.getFeatureId());
                features.setFeatureValue(feature.getFeatureValue());
                features.setFeatureOption1(feature.getFeatureOption1());
                features.setFeatureOption2(feature.getFeatureOption2());
                features.setFeatureTitle1(feature.getFeatureTitle1());
                features.setFeatureTitle2(feature.getFeatureTitle2());
                featureList.add(features);
            }
            propertyInfo.setFeaturesList(featureList);
        }

        ArrayList<String> locationIds = new ArrayList<>();
        locationIds.add(propertyInfo.getLocationId());
        LiveData<List<LocationInfo>> locationLiveData = locationsRepository.getLocationsByIdsAsync(appBaseViewModel, appBaseViewModel.getApplication(), locationIds);
        // The start event is sent before observing, and the matching stop event is sent from the
        // callback whether or not a location was found.
        appBaseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, 21, "");
        // The observer is bound to the lifecycle owner, so each later emission of the location
        // LiveData repeats the update and events while the owner is active.
        locationLiveData.observe(lifecycleOwner, new Observer<List<LocationInfo>>() {
            @Override
            public void onChanged(List<LocationInfo> locationInfoList) {
                if(locationInfoList != null && locationInfoList.size()>0) {
                    propertyInfo.setLocation(locationInfoList.get(0));
                    // the selected city is only filled in when the flag resource enables it
                    if(appBaseViewModel.getApplication().getResources().getBoolean(BooleanIds.set_selected_city_from_location))
                        propertyInfo.setSelectedCity(locationInfoList.get(0));


                    localPropertyInfoModel.setValue(propertyInfo);
                }
                appBaseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, 21, "");
            }
        });

        return localPropertyInfoModel;
    }

    protected PropertyLocationInfoParserBase getPropertyLocationInfoParser() {
        return propertyLocationInfoParserBase;
    }

    /**
     * Works like parseApi6ObjectToStratApi but writes into the same AdInfo and returns it. It also
     * derives amenities from grouped features when there is no flat feature list, sets a numeric
     * id, computes the active flag from status, and uses the update date for refresh and edited
     * dates. isFavourite is unboxed, so it must not be null.
     */
    public AdInfo mapDetailPageDataOnAdInfoUIModel(Context context, PreferenceHandler preferenceHandler, AreaRepository areaRepository, AdInfo adInfo, String language, PropertyTypeInfo propertyTypeInfo, Boolean isFavourite, List<String> favouritesList, List<FeaturesWithGroup> amenities) {
        if (adInfo == null) {
            return null;
        }
        adInfo.setSlug(adInfo.getPropertySlug());

        if (adInfo.getTruCheckEligible() != null && !adInfo.getTruCheckEligible().equals("0")) {
            PropertyVerification verificationInfo = new PropertyVerification();
            adInfo.setVerified(true);
            if(!TextUtils.isEmpty(adInfo.getTruCheckReviewedAt())) {
                verificationInfo.setUpdatedAt(DateUtils.convertTimeInMillis(adInfo.getTruCheckReviewedAt(), "yyyy-MM-dd HH:mm:ss") / 1000.0);
            }
            adInfo.setPropertyVerification(verificationInfo);
        } else {
            adInfo.setVerified(false);
        }

        Agency agency = new Agency();
        Agent agent = new Agent();
        if (adInfo.getAgent() != null) {
            agent.setName(adInfo.getAgent().getName(language));
            agent.setExternalId(adInfo.getPropertyAgentId());
            if (!TextUtils.isEmpty(adInfo.getAgent().getLogo())) {
                agent.setUser_image(adInfo.getAgent().getLogo());
            }
            if (agent.getUserImage() == null && adInfo.getAgent().getAgentDisplayImage() != null) {
                agent.setUser_image(adInfo.getAgent().getAgentDisplayImage());
            }

            adInfo.setContactPerson(adInfo.getAgent().getName(language));
            agency.setName(adInfo.getAgent().getName(language));
            if (!TextUtils.isEmpty(adInfo.getLogo())) {
                Logo logo = new Logo();
                logo.setUrl(adInfo.getLogo());
                agency.setLogo(logo);
            }
            if (agency.getLogo() == null && adInfo.getAgent().getAgentDisplayImage() != null) {
                Logo logo = new Logo();
                logo.setUrl(adInfo.getAgent().getAgentDisplayImage());
                agency.setLogo(logo);
            }

            if(adInfo.getAgent().getRegAuthorities() != null && adInfo.getAgent().getRegAuthorities().size() > 0) {
                Licenses licenses[] = new Licenses[adInfo.getAgent().getRegAuthorities().size()];
                for (int i = 0; i < adInfo.getAgent().getRegAuthorities().size(); i++) {
                    Licenses licensesObj = new Licenses();
                    licensesObj.setAuthority(adInfo.getAgent().getRegAuthorities().get(i).getGovRegAuthority());
                    licensesObj.setNumber(adInfo.getAgent().getRegAuthorities().get(i).getGovRegNumber());
                    licenses[i] = licensesObj;
                }
                agency.setLicenses(licenses);
            }

            adInfo.setContactName(agency.getName());
        } else {
            agency.setName(adInfo.getContactPerson());
            adInfo.setContactName(agency.getName());
        }
        // The numeric id is the property id parsed with default 0.
        adInfo.setId(StringUtils.toInt(adInfo.getPropertyId(), 0));
        adInfo.setAgency(agency);
        adInfo.setPropertyAgent(agent);
        if (adInfo.getFeaturesList() != null && adInfo.getFeaturesList().size() > 0 && amenities != null) {
            adInfo.setFeaturesCount("" + adInfo.getFeaturesList().size());
            List<Amenities> amenities1 = getAmenitiesFromFeatures(amenities, adInfo.getFeaturesList(), adInfo.getTypeId(), language);
            adInfo.setAmenities(amenities1);
        } else if (adInfo.getPropertyFeaturesGroup() != null && adInfo.getPropertyFeaturesGroup().size() > 0 && amenities != null) {
            List<Features> featuresList = new ArrayList<>();
            for (FeaturesGroup g : adInfo.getPropertyFeaturesGroup()) {
                if (g.getFeaturesList() != null) {
                    featuresList.addAll(g.getFeaturesList());
                }
            }
            adInfo.setFeaturesCount("" + featuresList.size());
            adInfo.setAdFeaturesCount(featuresList.size());
            List<Amenities> amenities1 = getAmenitiesFromFeatures(amenities, featuresList, adInfo.getTypeId(), language);
            adInfo.setAmenities(amenities1);
        }
        adInfo.setTitle(adInfo.getTitle(language));
        adInfo.setLastUpdated(adInfo.getAdLastUpdated(language));
        double lat = adInfo.getAdLatitude();
        double lng = adInfo.getAdLongitude();
        String beds = adInfo.getBeds();
        adInfo.setCreatedAt(adInfo.getDate());
        adInfo.setPrice(adInfo.getPrice());
        List<Images> images = adInfo.getImagesList();
        if(images != null && images.size() > 0) {
            CoverPhoto coverPhoto = new CoverPhoto();

            if (images.get(0) != null) {
                coverPhoto.setUrl(images.get(0).getUrl(ImageLoadingPriortiesEnum.SMALL, context.getResources().getBoolean(BooleanIds.cover_photo_url_flag)));
                adInfo.setCoverPhoto(coverPhoto);
            }
            List<Image> imageArrayList = new ArrayList<>();
            for (Images image : images) {
                Image newImgModel = new Image();
                newImgModel.setResizePath(image.getResizePath());
                newImgModel.setUrl(image.getUrl());
                newImgModel.setCdnPath(image.getCdnPath());
                newImgModel.setCdnPathHd(image.getCdnPathHd());
                newImgModel.setCdnPathMedium(image.getCdnPathMedium());
                newImgModel.setCdnPathXl(image.getCdnPathXl());
                newImgModel.setImageId(image.getImageId());
                newImgModel.setTitle(image.getTitle());
                newImgModel.setAspecRatio(image.getAspecRatio());
                newImgModel.setPropertyId(image.getPropertyId());
                newImgModel.setProgress(image.getProgress());
                newImgModel.setPathLocal(image.getPathLocal());
                newImgModel.setImageTitle(image.getImageTitle());
                imageArrayList.add(newImgModel);
            }
            adInfo.setPhotos(imageArrayList);
            adInfo.setPhotoCount(StringUtils.toInt(adInfo.getImagesCount(), 0));
            adInfo.setVideoCount(adInfo.getVideoCount());
        }
        adInfo.setExternalID(adInfo.getPropertyId());
        adInfo.setRentFrequency(adInfo.getRentFrequency() != null ? adInfo.getRentFrequency().toLowerCase() : adInfo.getRentFrequency());
        adInfo.setOwnerID(adInfo.getUserId());
        if (lat != 0.0 && lng != 0.0) {
            adInfo.setGeography(new Geography(lat, lng));
        }
        // Rooms go through parseBedInfo, which has no special case for "-1", and the beds string
        // is kept unchanged.
        adInfo.setRooms(parseBedInfo(beds));
        adInfo.setBeds(beds);
        adInfo.setBaths(adInfo.getBaths());
        adInfo.setBathsCount(StringUtils.toInt(adInfo.getBaths(),0));
        for(PurposeEnum pEnum: PurposeEnum.values()) {
            if(pEnum.getId().equals(adInfo.getPurposeId())) {
                adInfo.setPurpose(pEnum.getSlug());
                break;
            }
        }
        Location location[];
        ArrayList<LocationBreadCrumb> locationBreadCrumb = adInfo.getLocationBreadCrumbs();
        location = new Location[locationBreadCrumb.size()];
        for(int i = locationBreadCrumb.size() - 1; i >= 0; i--) {
            LocationBreadCrumb breadCrumb = locationBreadCrumb.get(i);
            if(breadCrumb != null) {
                location[i] = new Location(null, breadCrumb.getTitle(Configuration.PRIMARY_LANGUAGE),breadCrumb.getTitle("name_"+Configuration.LANGUAGE_CONFIGURATION), String.valueOf(i+1), String.valueOf(breadCrumb.getFirstValue()), -1);
            }
        }
        adInfo.setLocations(location);
        adInfo.setLocationId(adInfo.getLocationId());

        if (isFavourite) {
            adInfo.setIsFavourite(isFavouriteInList(favouritesList, adInfo.getExternalID()));
        }
        PropertyTypeInfo propertyTypeInfoObj = adInfo.getAdTypeInfo();
        if (propertyTypeInfo != null) {
            String title = propertyTypeInfo.getTitle(LanguageEnum.fromString(language));
            String plural = propertyTypeInfo.getTitle(LanguageEnum.fromString(language));
            adInfo.setCategory(new Category[]{new Category(), new Category(propertyTypeInfo.getHtAccess(language), title, "1", propertyTypeInfo.getTypeId().toString(), plural)});
            adInfo.setAdTypeInfo(propertyTypeInfo);
        } else if (propertyTypeInfoObj != null) {
            String title = propertyTypeInfoObj.getTitle(LanguageEnum.fromString(language));
            String plural = propertyTypeInfoObj.getTitle(LanguageEnum.fromString(language));
            adInfo.setCategory(new Category[]{new Category(propertyTypeInfoObj.getHtAccess(language), title, null, propertyTypeInfoObj.getTypeId().toString(), plural)});
            adInfo.setAdTypeInfo(propertyTypeInfoObj);
        }
        adInfo.setArea(adInfo.getArea());
        adInfo.setAreaUnit(adInfo.getAreaUnit());
        adInfo.setExternalID(adInfo.getPropertyId());
        adInfo.setOwnerID(adInfo.getUserId());
        adInfo.setDescription(adInfo.getDescription(language));
        adInfo.setStatus(adInfo.getStatus());
        adInfo.setReviewListing(adInfo.getReviewListing());
        adInfo.setRejectionReason(adInfo.getRejectionReason());
        adInfo.setDeletionReason(adInfo.getDeletionReason());
        adInfo.setReviewStatus(adInfo.getReviewStatus());
        adInfo.setProduct(adInfo.getPropertyPackage());
        adInfo.setPropertyVisibility(adInfo.getAdVisibility());
        // Active is "true" only for status "active" in any case; a null or other status gives
        // "false".
        adInfo.setActive((adInfo.getStatus() != null && adInfo.getStatus().equalsIgnoreCase("active")) ? "true" : "false");
        adInfo.setPropertyShareUrl(adInfo.getPropertyUrl(Configuration.getLanguageEnum(preferenceHandler).getValue()));
        // The refresh time here is the update date, while the other AdInfo converters use the
        // creation date.
        adInfo.setLastRefreshTime(adInfo.getDateUpdate());

        if (!TextUtils.isEmpty(adInfo.getAdLastUpdated(language))) {
            adInfo.setLastUpdated(adInfo.getAdLastUpdated(language));
        } else {
            String updatedAt = adInfo.getDateUpdate();
            if(TextUtils.isEmpty(updatedAt)) {
                updatedAt = adInfo.getDate();
            }
            adInfo.setLastUpdated(DateUtils.convertMilliSecondsToAgoStr(DateUtils.convertTimeInMillis(updatedAt, "yyyy-MM-dd HH:mm:ss"), context));
        }
        adInfo.setAdEditedDate(adInfo.getDateUpdate());
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setMobile(adInfo.getMobile());
        phoneNumber.setPhone(adInfo.getPhone());
        phoneNumber.setWhatsapp(adInfo.getWhatsAppNo());
        adInfo.setPhoneNumber(phoneNumber);
        return adInfo;
    }

    /**
     * Copies detail-page values onto the list item. Location is copied only when the detail page
     * has one; every other field is copied unconditionally, including null values.
     */
    public void mapUpdatedData(AdInfo detailPageAdInfo, AdInfo listAdInfo) {
        if(detailPageAdInfo.getLocation() != null) {
            listAdInfo.setLocation(detailPageAdInfo.getLocation());
        }
        listAdInfo.setTitleLang1(detailPageAdInfo.getTitleLang1());
        listAdInfo.setTitleLang2(detailPageAdInfo.getTitleLang2());
        listAdInfo.setArea(detailPageAdInfo.getArea());
        listAdInfo.setAreaCovered(detailPageAdInfo.getAreaCovered());
        listAdInfo.setAreaPreferred(detailPageAdInfo.getAreaPreferred());
        listAdInfo.setAreaUnit(detailPageAdInfo.getAreaUnit());
        listAdInfo.setDescriptionLang1(detailPageAdInfo.getDescriptionLang1());
        listAdInfo.setDescriptionLang2(detailPageAdInfo.getDescriptionLang2());
        listAdInfo.setAgent(detailPageAdInfo.getAgent());
        listAdInfo.setTruCheckReviewedAt(detailPageAdInfo.getTruCheckReviewedAt());
        listAdInfo.setCompletionStatus(detailPageAdInfo.getCompletionStatus());
        listAdInfo.setCreationDateLocal(detailPageAdInfo.getCreationDateLocal());
        listAdInfo.setEmail(detailPageAdInfo.getEmail());
        listAdInfo.setVideoUrl(detailPageAdInfo.getVideoUrl());
        listAdInfo.setVideoCount(detailPageAdInfo.getVideoCount());
        listAdInfo.setVideos(detailPageAdInfo.getVideos());
        listAdInfo.setPrice(detailPageAdInfo.getPrice());
        listAdInfo.setBeds(detailPageAdInfo.getBeds());
        listAdInfo.setBaths(detailPageAdInfo.getBaths());
        listAdInfo.setContactPerson(detailPageAdInfo.getContactPerson());
        listAdInfo.setPhone(detailPageAdInfo.getPhone());
        listAdInfo.setMobile(detailPageAdInfo.getMobile());
        listAdInfo.setFeaturesCount(detailPageAdInfo.getFeaturesCount());
        listAdInfo.setFeaturesList(detailPageAdInfo.getFeaturesList());
        listAdInfo.setImagesList(detailPageAdInfo.getImagesList());
        listAdInfo.setPurposeId(detailPageAdInfo.getPurposeId());
        listAdInfo.setPurposeInfo(detailPageAdInfo.getPurposeInfo());
        listAdInfo.setAdTypeInfo(detailPageAdInfo.getAdTypeInfo());
        listAdInfo.setDateUpdate(detailPageAdInfo.getDateUpdate());
        listAdInfo.setReviewListing(detailPageAdInfo.getReviewListing());

    }

    /**
     * A null input gives null. Each AdInfo is converted with no type info, no favourite check and
     * no amenity catalogue, and null results are left out of the list.
     */
    public List<PropertyInfo> parseApi6ListToApi7(Context context, List<AdInfo> api6ProperiesList, CurrencyInfo currencyInfoObj, String language, AreaRepository areaRepository) {
        if(api6ProperiesList == null) {
            return null;
        }
        List<PropertyInfo> propertyInfoList = new ArrayList<>();

        for(AdInfo adInfo: api6ProperiesList) {
            PropertyInfo propertyInfo = parseApi6ObjectToApi7(context, areaRepository, adInfo, currencyInfoObj, language, null, false, null, null);
            if(propertyInfo != null) {
                propertyInfoList.add(propertyInfo);
            }
        }
        return propertyInfoList;
    }

    /**
     * Builds a PropertyInfo from an AdInfo; null input gives null. Unlike the Strat converter it
     * builds no Agent and sets the agency's external id from the agent id. The contact name is
     * always the contact person, photo count is the list size, and the image URL field is copied.
     * The share URL language comes from areaRepository's preferences, so areaRepository must not
     * be null.
     */
    public PropertyInfo parseApi6ObjectToApi7(Context context, AreaRepository areaRepository, AdInfo adInfo, CurrencyInfo currencyInfoObj, String language, PropertyTypeInfo propertyTypeInfo, boolean isFavourite, List<String> favouritesList, List<FeaturesWithGroup> amenities) {
        if (adInfo == null) {
            return null;
        }
        PropertyInfo propertyInfo = new PropertyInfo();

        if (adInfo.getTruCheckEligible() != null && !adInfo.getTruCheckEligible().equals("0")) {
            PropertyVerification verificationInfo = new PropertyVerification();
            propertyInfo.setVerified(true);
            if(!TextUtils.isEmpty(adInfo.getTruCheckReviewedAt())) {
                verificationInfo.setUpdatedAt(DateUtils.convertTimeInMillis(adInfo.getTruCheckReviewedAt(), "yyyy-MM-dd HH:mm:ss") / 1000.0);
            }
            propertyInfo.setPropertyVerification(verificationInfo);
        } else {
            propertyInfo.setVerified(false);
        }

        Agency agency = new Agency();
        if (adInfo.getAgent() != null) {
            agency.setName(adInfo.getAgent().getName(language));
            agency.setExternalID(adInfo.getAgent().getAgentId());
            if (!TextUtils.isEmpty(adInfo.getLogo())) {
                Logo logo = new Logo();
                logo.setUrl(adInfo.getLogo());
                agency.setLogo(logo);
            }
            if (agency.getLogo() == null && adInfo.getAgent().getAgentDisplayImage() != null) {
                Logo logo = new Logo();
                logo.setUrl(adInfo.getAgent().getAgentDisplayImage());
                agency.setLogo(logo);
            }

            if(adInfo.getAgent().getRegAuthorities() != null && adInfo.getAgent().getRegAuthorities().size() > 0) {
                Licenses licenses[] = new Licenses[adInfo.getAgent().getRegAuthorities().size()];
                for (int i = 0; i < adInfo.getAgent().getRegAuthorities().size(); i++) {
                    Licenses licensesObj = new Licenses();
                    licensesObj.setAuthority(adInfo.getAgent().getRegAuthorities().get(i).getGovRegAuthority());
                    licensesObj.setNumber(adInfo.getAgent().getRegAuthorities().get(i).getGovRegNumber());
                    licenses[i] = licensesObj;
                }
                agency.setLicenses(licenses);
            }

        } else {
            agency.setName(adInfo.getContactPerson());
        }

        propertyInfo.setContactName(adInfo.getContactPerson());
        propertyInfo.setId(adInfo.getPropertyId());
        propertyInfo.setAgency(agency);
        if (adInfo.getFeaturesList() != null && adInfo.getFeaturesList().size() > 0 && amenities != null) {
            List<Amenities> amenities1 = getAmenitiesFromFeatures(amenities, adInfo.getFeaturesList(), adInfo.getTypeId(), language);
            propertyInfo.setAmenities(amenities1);
        }
        propertyInfo.setTitle(adInfo.getTitle(language));
        propertyInfo.setLastUpdated(adInfo.getAdLastUpdated(language));
        double lat = adInfo.getAdLatitude();
        double lng = adInfo.getAdLongitude();
        String beds = adInfo.getBeds();

        propertyInfo.setCreatedAt(adInfo.getDate());
        propertyInfo.setPrice(adInfo.getPrice());
        List<Images> images = adInfo.getImagesList();
        if(images != null && images.size() > 0) {
            CoverPhoto coverPhoto = new CoverPhoto();

            if (images.get(0) != null) {
                coverPhoto.setUrl(images.get(0).getUrl(ImageLoadingPriortiesEnum.SMALL, context.getResources().getBoolean(BooleanIds.cover_photo_url_flag)));
                propertyInfo.setCoverPhoto(coverPhoto);
            }
            List<Image> imageArrayList = new ArrayList<>();
            for (Images image : images) {
                Image newImgModel = new Image();
                newImgModel.setResizePath(image.getResizePath());
                newImgModel.setUrl(image.getUrl());
                newImgModel.setImageUrl(image.getImageUrl());
                newImgModel.setCdnPath(image.getCdnPath());
                newImgModel.setCdnPathHd(image.getCdnPathHd());
                newImgModel.setCdnPathMedium(image.getCdnPathMedium());
                newImgModel.setCdnPathXl(image.getCdnPathXl());
                newImgModel.setImageId(image.getImageId());
                newImgModel.setTitle(image.getTitle());
                newImgModel.setAspecRatio(image.getAspecRatio());
                newImgModel.setPropertyId(image.getPropertyId());
                newImgModel.setProgress(image.getProgress());
                newImgModel.setPathLocal(image.getPathLocal());
                newImgModel.setImageTitle(image.getImageTitle());
                imageArrayList.add(newImgModel);
            }
            propertyInfo.setPhotos(imageArrayList);
            propertyInfo.setPhotoCount(imageArrayList.size());
            propertyInfo.setVideoCount(adInfo.getVideoCount());
        }
        propertyInfo.setExternalID(adInfo.getPropertyId());
        propertyInfo.setRentFrequency(adInfo.getRentFrequency() != null ? adInfo.getRentFrequency().toLowerCase() : adInfo.getRentFrequency());
        propertyInfo.setOwnerID(adInfo.getUserId());
        if (lat != 0.0 && lng != 0.0) {
            propertyInfo.setGeography(new Geography(lat, lng));
        }
        // "-1".equals is null-safe, so a null beds value gives the default from StringUtils.toInt
        // instead of failing on the comparison.
        propertyInfo.setRooms("-1".equals(beds) ? 0 : StringUtils.toInt(beds, 0));
        propertyInfo.setBaths(StringUtils.toInt(adInfo.getBaths(), 0));
        for(PurposeEnum pEnum: PurposeEnum.values()) {
            if(pEnum.getId().equals(adInfo.getPurposeId())) {
                propertyInfo.setPurpose(pEnum.getSlug());
                break;
            }
        }
        Location location[];
        ArrayList<LocationBreadCrumb> locationBreadCrumb = adInfo.getLocationBreadCrumbs();
        location = new Location[locationBreadCrumb.size()];
        for(int i = locationBreadCrumb.size() - 1; i >= 0; i--) {
            LocationBreadCrumb breadCrumb = locationBreadCrumb.get(i);
            if(breadCrumb != null) {
                location[i] = new Location(null, breadCrumb.getTitle(Configuration.PRIMARY_LANGUAGE),breadCrumb.getTitle("name_"+Configuration.LANGUAGE_CONFIGURATION), String.valueOf(i+1), String.valueOf(breadCrumb.getFirstValue()), -1);
            }
        }
        propertyInfo.setLocation(location);
        if (isFavourite) {
            propertyInfo.setIsFavourite(isFavouriteInList(favouritesList, propertyInfo.getExternalID()));
        }
        PropertyTypeInfo propertyTypeInfoObj = adInfo.getAdTypeInfo();
        if (propertyTypeInfo != null) {
            String title = propertyTypeInfo.getTitle(LanguageEnum.fromString(language));
            String plural = propertyTypeInfo.getTitle(LanguageEnum.fromString(language));
            propertyInfo.setCategory(new Category[]{new Category(), new Category(propertyTypeInfo.getHtAccess(language), title, "1", String.valueOf(propertyTypeInfo.getTypeId()), plural)});
            propertyInfo.setPropertyTypeInfo(propertyTypeInfo);
        } else if (propertyTypeInfoObj != null) {
            String title = propertyTypeInfoObj.getTitle(LanguageEnum.fromString(language));
            String plural = propertyTypeInfoObj.getTitle(LanguageEnum.fromString(language));
            propertyInfo.setCategory(new Category[]{new Category(propertyTypeInfoObj.getHtAccess(language), title, null, String.valueOf(propertyTypeInfoObj.getTypeId()), plural)});
            propertyInfo.setPropertyTypeInfo(propertyTypeInfoObj);
        }
        propertyInfo.setArea(adInfo.getArea());
        propertyInfo.setExternalID(adInfo.getPropertyId());
        propertyInfo.setOwnerID(adInfo.getUserId());
        propertyInfo.setDescription(adInfo.getDescription(language));
        propertyInfo.setStatus(adInfo.getStatus());
        propertyInfo.setReviewListing(adInfo.getReviewListing());
        propertyInfo.setRejectionReason(adInfo.getRejectionReason());
        propertyInfo.setProduct(adInfo.getPropertyPackage());
        propertyInfo.setPropertyVisibility(adInfo.getAdVisibility());
        propertyInfo.setApiStatus(adInfo.getStatus());
        propertyInfo.setPropertyShareUrl(adInfo.getPropertyUrl(areaRepository.getPreferenceHandler().getLanguage()));
        propertyInfo.setLastRefreshTime(adInfo.getDate());

        if (!TextUtils.isEmpty(adInfo.getAdLastUpdated(language))) {
            propertyInfo.setLastUpdated(adInfo.getAdLastUpdated(language));
        } else {
            String updatedAt = adInfo.getDateUpdate();
            if(TextUtils.isEmpty(updatedAt)) {
                updatedAt = adInfo.getDate();
            }
            propertyInfo.setLastUpdated(DateUtils.convertMilliSecondsToAgoStr(DateUtils.convertTimeInMillis(updatedAt, "yyyy-MM-dd HH:mm:ss"), context));
        }
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setMobile(adInfo.getMobile());
        phoneNumber.setPhone(adInfo.getPhone());
        phoneNumber.setWhatsapp(adInfo.getWhatsAppNo());
        propertyInfo.setPhoneNumber(phoneNumber);
        return propertyInfo;
    }

    /**
     * Parses the bed string with default 0; unlike the other converters, "-1" is not mapped to 0
     * here.
     */
    public int parseBedInfo(String beds) {
        return StringUtils.toInt(beds, 0);
    }

    /**
     * Sets a PaymentPlanBreakdown on the property every time, even when all inputs are absent, in
     * which case it holds date 0, an empty list and null off-plan details. Summary entries that
     * are not objects are skipped.
     */
    protected void parsePaymentPlanBreakdown(JSONObject rootJsonObject, PropertyInfo info) {
        JSONObject completionDetailsObject = rootJsonObject.optJSONObject("completionDetails");
        long milestoneDate = 0;
        if (completionDetailsObject != null) {
            milestoneDate = completionDetailsObject.optLong("completionDate");
        }
        ArrayList<PaymentPlanSummaryItem> paymentPlanSummaryItemList = new ArrayList<>();
        JSONArray paymentPlanSummariesArray = rootJsonObject.optJSONArray("paymentPlanSummaries");
        if (paymentPlanSummariesArray != null) {
            for (int i = 0; i < paymentPlanSummariesArray.length(); i++) {
                JSONObject paymentItem = paymentPlanSummariesArray.optJSONObject(i);
                if (paymentItem != null) {
                    PaymentPlanSummaryItem paymentPlanSummaryItem = getParsedPaymentPlanItem(paymentItem);
                    paymentPlanSummaryItemList.add(paymentPlanSummaryItem);
                }
            }
        }

        OffPlanDetail offPlanDetail = null;
        JSONObject offplanDetailsObject = rootJsonObject.optJSONObject("offplanDetails");
        if (offplanDetailsObject != null) {
            offPlanDetail = gson.fromJson(offplanDetailsObject.toString(), OffPlanDetail.class);
        }

        // The completion date is read in seconds and converted to milliseconds unless it is 0, so
        // 1,700,000,000 becomes 1,700,000,000,000 and 0 stays 0.
        info.setPaymentPlanBreakdown(new PaymentPlanBreakdown(milestoneDate != 0 ? (milestoneDate * 1000) : milestoneDate, paymentPlanSummaryItemList, offPlanDetail));
    }

    /**
     * Converts one search hit into a PropertyInfo. Most fields use opt methods and defaults.
     * getString, get, getJSONObject and getBoolean throw JSONException on bad input, which
     * propagates to the caller and drops the whole hit.
     */
    public PropertyInfo parsePropertyInfo(JSONObject jsonObject, Boolean isFavourite, List<String> favouritesList, AreaRepository areaRepository, PropertyTypeUtils propertyTypeUtils) throws JSONException {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setCreatedAt(jsonObject.optString("createdAt"));
        // optDouble gives NaN for a missing price or down payment.
        propertyInfo.setPrice(jsonObject.optDouble("price"));
        propertyInfo.setDownPayment(jsonObject.optDouble("downPayment"));
        // State "active" in any case gives "true", any other state "false"; without a state the
        // active flag keeps its default.
        if (jsonObject.has("state")) {
            if ("active".equals(jsonObject.getString("state").toLowerCase())) {
                propertyInfo.setActive("true");
            } else {
                propertyInfo.setActive("false");
            }
        }
        if (jsonObject.has("slug")) {
            propertyInfo.setSlug(jsonObject.getString("slug"));
        }
        if (jsonObject.has("id")) {
            propertyInfo.setId(jsonObject.optString("id"));
        }
        if (jsonObject.has("referenceNumber")) {
            propertyInfo.setReferenceNumber(jsonObject.optString("referenceNumber"));
        } else if (jsonObject.has("reference")) {
            propertyInfo.setReferenceNumber(jsonObject.optString("reference"));
        }

        if (jsonObject.has("residenceType")) {
            propertyInfo.setResidenceType(jsonObject.optString("residenceType"));
        }

        // hidePrice defaults to false when the key is missing.
        if (jsonObject.has("hidePrice")) {
            propertyInfo.setHidePrice(jsonObject.optBoolean("hidePrice"));
        } else {
            propertyInfo.setHidePrice(false);
        }

        if (jsonObject.has("isVerified")) {
            propertyInfo.setVerified(jsonObject.optBoolean("isVerified"));
        }

        if (jsonObject.has("completionStatus")) {
            propertyInfo.setCompletionStatus(jsonObject.optString("completionStatus"));
        }
        // The text "null" is not stored as a floor plan id.
        if(jsonObject.has("floorPlanID")) {
            if(!jsonObject.optString("floorPlanID").equalsIgnoreCase("null")) {
                propertyInfo.setFloorPlanId(jsonObject.optString("floorPlanID"));
            }
        }
        // Verification is parsed with Gson only when it is a JSON object.
        if(jsonObject.has("verification") && jsonObject.get("verification") instanceof JSONObject) {
            Type PropertyVerificationType = new TypeToken<PropertyVerification>(){}.getType();
            PropertyVerification propertyVerification = new Gson().fromJson(jsonObject.get("verification").toString(), PropertyVerificationType);
            propertyInfo.setPropertyVerification(propertyVerification);
        }
        if (jsonObject.has("agency")) {
            propertyInfo.setAgency(parseAgency(new Agency(), jsonObject.optJSONObject("agency")));
        }
        // One extra-fields object is shared by all four parsers, so each present key adds to it.
        // It is attached only when at least one key is present; {"ownership":"x"} gives an object
        // with only ownership set.
        if (jsonObject.optJSONObject("extraFields") != null) {
            PropertyExtraFields propertyExtraFields = new PropertyExtraFields();
            if (jsonObject.optJSONObject("extraFields").has("dldPropertySK")) {
                propertyInfo.setPropertyExtraFields(parsePropertyExtraFields(propertyExtraFields, jsonObject.optJSONObject("extraFields")));
            }
            if (jsonObject.optJSONObject("extraFields").has("ownership")) {
                propertyInfo.setPropertyExtraFields(parseOwnershipField(propertyExtraFields, jsonObject.optJSONObject("extraFields")));
            }
            if (jsonObject.optJSONObject("extraFields").has("booking_end_date")) {
                propertyInfo.setPropertyExtraFields(parseBookingEndDate(propertyExtraFields, jsonObject.optJSONObject("extraFields")));
            }
            if (jsonObject.optJSONObject("extraFields").has("booking_start_date")) {
                propertyInfo.setPropertyExtraFields(parseBookingStartDate(propertyExtraFields, jsonObject.optJSONObject("extraFields")));
            }
        }

        if (jsonObject.has("description")) {
            propertyInfo.setDescription(jsonObject.optString("description"));
        }

        // externalID falls back to "property_id"; with neither key the external id stays unset.
        if (jsonObject.has("externalID")) {
            propertyInfo.setExternalID(jsonObject.optString("externalID"));
        } else if (jsonObject.has("property_id")) {
            propertyInfo.setExternalID(jsonObject.optString("property_id"));
        }
        propertyInfo.setRentFrequency(jsonObject.optString("rentFrequency"));
        propertyInfo.setOwnerID(jsonObject.optString("ownerID"));
        if (jsonObject.optJSONObject("geography") != null) {
            propertyInfo.setGeography(new Geography(jsonObject.optJSONObject("geography").optDouble("lat"), jsonObject.optJSONObject("geography").optDouble("lng")));
        }
        propertyInfo.setScore(jsonObject.optInt("score"));
        propertyInfo.setSourceID(jsonObject.optInt("sourceID"));

        // Photo and video counts each have a fallback key; without either key the count keeps its
        // default.
        if (jsonObject.has("photoCount")) {
            propertyInfo.setPhotoCount(jsonObject.optInt("photoCount"));
        } else if (jsonObject.has("images_count")) {
            propertyInfo.setPhotoCount(jsonObject.optInt("images_count"));
        }

        if (jsonObject.has("videoCount")) {
            propertyInfo.setVideoCount(jsonObject.optInt("videoCount"));
        } else if (jsonObject.has("videos_list")) {
            JSONObject videosList = jsonObject.optJSONObject("videos_list");
            if (videosList != null) {
                propertyInfo.setVideoCount(videosList.optInt("video_count"));
            }
        }
        if (jsonObject.has("panoramaCount")) {
            propertyInfo.setPanoramaCount(jsonObject.optInt("panoramaCount"));
        }
        if (jsonObject.has("coverVideo")) {
            propertyInfo.setCoverVideo(parseCoverVideo(jsonObject.optJSONObject("coverVideo")));
        }

        // updatedAt may arrive as a string or a number. A double is formatted with no fraction
        // digits and no grouping, so 1.7E9 becomes "1700000000". Integers and other types use
        // optString, and a missing key gives "".
        String updatedAt1 = "";
        Object updatedAt1Object = jsonObject.opt("updatedAt");
        if (updatedAt1Object instanceof String) {
            updatedAt1 = (String) updatedAt1Object;
        } else if (updatedAt1Object instanceof Double) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            decimalFormat.setMaximumFractionDigits(0);
            updatedAt1 = decimalFormat.format(updatedAt1Object);
        } else {
            updatedAt1 = jsonObject.optString("updatedAt");
        }

        propertyInfo.setUpdatedAt(updatedAt1);

        // Rooms fall back to "beds" when "rooms" is absent.
        if (jsonObject.has("rooms")) {
            propertyInfo.setRooms(jsonObject.optInt("rooms"));
        } else if (jsonObject.has("beds")) {
            propertyInfo.setRooms(jsonObject.optInt("beds"));
        }

        propertyInfo.setProduct(jsonObject.optString("product"));
        propertyInfo.setProductLabel(jsonObject.optString("productLabel"));

        if (jsonObject.has("locationPurposeTier")) {
            propertyInfo.setLocationPurposeTier(jsonObject.optString("locationPurposeTier"));
        }

        propertyInfo.setPermitNumber(jsonObject.optString("permitNumber"));

        // A non-null language-specific title wins over the plain title.
        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            propertyInfo.setTitle(jsonObject.optString("title"));
        } else {
            if (!jsonObject.isNull("title_" + Configuration.LANGUAGE_CONFIGURATION)) {
                propertyInfo.setTitle(jsonObject.optString("title_" + Configuration.LANGUAGE_CONFIGURATION));
            } else {
                propertyInfo.setTitle(jsonObject.optString("title"));
            }
        }

        if (jsonObject.has("area")) {
            propertyInfo.setArea(jsonObject.optDouble("area"));
        }
        propertyInfo.setBaths(jsonObject.optInt("baths"));
        // The purpose slug is read directly, or mapped from "purpose_id" through the enum; no
        // match leaves it unset.
        if (jsonObject.has("purpose")) {
            propertyInfo.setPurpose(jsonObject.optString("purpose"));
        } else if (jsonObject.has("purpose_id")) {
            String purposeId = jsonObject.optString("purpose_id");
            for(PurposeEnum pEnum: PurposeEnum.values()) {
                if(pEnum.getId().equals(purposeId)) {
                    propertyInfo.setPurpose(pEnum.getSlug());
                }
            }
        }

        // "locations" and "location" are both parsed with the preference language and fill
        // separate fields. areaRepository must not be null when either key is present.
        if (jsonObject.has("locations")) {
            JSONArray jsonArray = jsonObject.optJSONArray("locations");
            List<Location> locationsData = getPropertyLocationInfoParser().getLocationsList(areaRepository.getPreferenceHandler().getLanguage(), jsonArray, jsonObject);
            propertyInfo.setLocations(locationsData.toArray(new Location[locationsData.size()]));
        }
        if (jsonObject.has("location")) {
            JSONArray jsonArray = jsonObject.optJSONArray("location");
            List<Location> locationsData = getPropertyLocationInfoParser().getLocationsList(areaRepository.getPreferenceHandler().getLanguage(), jsonArray, jsonObject);
            propertyInfo.setLocation(locationsData.toArray(new Location[locationsData.size()]));
        }
        // Each category entry takes language-specific name, singular name and slug when not null,
        // else the plain keys. A level "1" entry sets the property type from the map by its
        // external id. Each entry has its own try, so one bad entry is logged and skipped while
        // the rest are still read.
        JSONArray categoryJsonArray = jsonObject.optJSONArray("category");
        List<Category> categories = new ArrayList<>();
        if (categoryJsonArray != null) {
            for (int i = 0; i < categoryJsonArray.length(); i++) {
                JSONObject categoryJson = categoryJsonArray.optJSONObject(i);
                try {
                    Category category;
                    String name = "";
                    String nameSingular = "";
                    String slug = "";
                    if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                        name = categoryJson.optString("name");
                        nameSingular = categoryJson.optString("nameSingular");
                        slug = categoryJson.optString("slug");
                    } else {
                        if (!categoryJson.isNull("name_" + Configuration.LANGUAGE_CONFIGURATION)) {
                            name = categoryJson.optString("name_" + Configuration.LANGUAGE_CONFIGURATION);
                        } else {
                            name = categoryJson.optString("name");
                        }
                        if (!categoryJson.isNull("nameSingular_" + Configuration.LANGUAGE_CONFIGURATION)) {
                            nameSingular = categoryJson.optString("nameSingular_" + Configuration.LANGUAGE_CONFIGURATION);
                        } else {
                            nameSingular = categoryJson.optString("nameSingular");
                        }
                        if (!categoryJson.isNull("slug_" + Configuration.LANGUAGE_CONFIGURATION)) {
                            slug = categoryJson.optString("slug_" + Configuration.LANGUAGE_CONFIGURATION);
                        } else {
                            slug = categoryJson.optString("slug");
                        }
                    }
                    category = new Category(categoryJson.optString("id"), categoryJson.optString("level"), nameSingular, name, slug, categoryJson.optString("externalID"));
                    categories.add(category);
                    if (category.getLevel().equals("1")) {
                        propertyInfo.setPropertyTypeInfo(propertyTypeUtils.getPropertyTypesMap().get(category.getExternalID()));
                    }

                } catch (Exception e) {
                    Logger.e(PropertyInfoParser.class.getSimpleName(), e.getMessage());
                }

            }
        }
        String propertyType = jsonObject.optString("property_type");
        // optString yields "" rather than null for a missing key, so this fallback runs whenever
        // "category" is not an array. It builds a level "1" category from the type map entry, and
        // a failed lookup is logged and skipped.
        if (categoryJsonArray == null && propertyType != null) {
            try {
                PropertyTypeInfo propertyTypeInfo = propertyTypeUtils.getPropertyTypesMap().get(propertyType);
                String name = propertyTypeInfo.getTitleLang1();
                String slug = propertyTypeInfo.getHtaccessLang1();
                categories.add(new Category(String.valueOf(propertyTypeInfo.getTypeId()), "1", name, name, slug, String.valueOf(propertyTypeInfo.getTypeId())));
                propertyInfo.setPropertyTypeInfo(propertyTypeInfo);
            } catch (Exception e) {
                Logger.e(PropertyInfoParser.class.getSimpleName(), e.getMessage());
            }
        }
        // The category array may be empty when neither source produced an entry.
        propertyInfo.setCategory(categories.toArray(new Category[categories.size()]));

        // isFavourite true marks every hit as favourite; otherwise hits with a non-empty external
        // id are checked against the supplied list.
        if (isFavourite) {
            propertyInfo.setIsFavourite(true);
        } else {
            if (!"".equals(propertyInfo.getExternalID())) {
                boolean isFavouriteTemp = false;
                isFavouriteTemp = isFavouriteInList(favouritesList, propertyInfo.getExternalID());
                propertyInfo.setIsFavourite(isFavouriteTemp);
            }
        }
        if (jsonObject.has("phoneNumber")) {
            propertyInfo.setPhoneNumber(parsePhoneNumbers(jsonObject.optJSONObject("phoneNumber")));
        }
        if (jsonObject.has("contactName")) {
            propertyInfo.setContactName(jsonObject.optString("contactName"));
        }
        // A coverPhoto object wins; otherwise a non-empty "logo" string becomes the main cover
        // photo.
        if (jsonObject.optJSONObject("coverPhoto") != null) {

            CoverPhoto coverPhoto = new CoverPhoto();
            coverPhoto.setId(jsonObject.optJSONObject("coverPhoto").optLong("id"));
            coverPhoto.setTitle(jsonObject.optJSONObject("coverPhoto").optString("title"));
            coverPhoto.setUrl(jsonObject.optJSONObject("coverPhoto").optString("url"));
            coverPhoto.setMain(jsonObject.optJSONObject("coverPhoto").optBoolean("main"));
            propertyInfo.setCoverPhoto(coverPhoto);

        } else if (!isObjectNullOrEmpty(jsonObject.opt("logo"))) {
            CoverPhoto coverPhoto = new CoverPhoto();
            coverPhoto.setUrl(jsonObject.optString("logo"));
            coverPhoto.setMain(true);
            propertyInfo.setCoverPhoto(coverPhoto);
        }
        if (jsonObject.has("propertyTour")) {
            propertyInfo.setPropertyTour(jsonObject.optBoolean("propertyTour"));
        }
        // Photos from "photoIDs" carry only their ids; no URLs are filled here.
        JSONArray photosJsonArray = jsonObject.optJSONArray("photoIDs");
        List<Image> photos = new ArrayList<>();
        if (photosJsonArray != null) {
            for (int i = 0; i < photosJsonArray.length(); i++) {
                Image image = new Image();
                image.setImageId(photosJsonArray.optString(i));
                photos.add(image);
            }
            propertyInfo.setPhotos(photos);
        }

        // Runs for every hit, so each parsed property carries a payment-plan breakdown, possibly
        // empty.
        parsePaymentPlanBreakdown(jsonObject, propertyInfo);

        if(jsonObject.has("userExternalID")) {
            propertyInfo.setAgentId(jsonObject.optString("userExternalID"));
        }
        // The reference is read again from "referenceNumber", falling back to "reference", and
        // is empty when both are absent.
        propertyInfo.setReferenceNumber(jsonObject.optString("referenceNumber", jsonObject.optString("reference")));
        JSONObject ownerAgentObject = jsonObject.optJSONObject("ownerAgent");
        if(ownerAgentObject != null) {
            propertyInfo.setIsTruBroker(ownerAgentObject.optBoolean("isTruBroker"));
            propertyInfo.setAgentImageId(ownerAgentObject.optString("user_image_id"));
        }

        if(jsonObject.optJSONObject("project") != null) {
            // The project id is "" when the project object has no externalID.
            propertyInfo.setProjectId(jsonObject.getJSONObject("project").optString("externalID", ""));
        }
        if (jsonObject.has("hasRedirectionLink")) {
            // getBoolean throws when the value cannot be read as a boolean, which drops the hit in
            // the caller.
            propertyInfo.setHasRedirectionLink(jsonObject.getBoolean("hasRedirectionLink"));
        }
        propertyInfo.setAgentAdStoriesCount(jsonObject.optInt("agentAdStoriesCount", 0));
        return propertyInfo;
    }

    /**
     * A null response gives a wrapper with total 0, code -1 and no items. When isFavourite is
     * false, favourites are fetched once for all hit ids: for the logged-in user, else for the
     * default logged-out user when the resource flag allows, else none. Each hit is parsed, and a
     * failing hit is logged and left out.
     */
    public ResponseWrapper<PropertyInfo> parsePropertyResultsOfAlgolia(Context context, FavouritesRepository favouritesRepository, JSONObject apiResponse, Boolean isFavourite, UserManager userManager, AreaRepository areaRepository, PropertyTypeUtils propertyTypeUtils) {
        if (apiResponse == null) {
            return new ResponseWrapper<>(0L, "", -1, new ArrayList<>());
        }
        ArrayList<PropertyInfo> properties = new ArrayList<>();
        List<String> favouritesList = new ArrayList<>();
        JSONArray hits = apiResponse.optJSONArray("hits");
        if (hits != null) {
            if (!isFavourite) {
                if (userManager.getUserId() != null) {
                    favouritesList = favouritesRepository.getFavouritesByIds(populateFavouriteFromList(hits), userManager.getUserId());
                } else if (context.getResources().getBoolean(BooleanIds.logged_out_favourites_enabled)) {
                    favouritesList = favouritesRepository.getFavouritesByIds(populateFavouriteFromList(hits), String.valueOf(Configuration.DEFAULT_LOGGED_OUT_USER_ID));
                }
            }
            for (int i = 0; i < hits.length(); i++) {
                JSONObject jsonObject = hits.optJSONObject(i);
                try {
                    properties.add(parsePropertyInfo(jsonObject, isFavourite, favouritesList, areaRepository, propertyTypeUtils));
                } catch (Exception e) {
                    Logger.e(PropertyInfoParser.class.getSimpleName(), e.getMessage());
                }
            }
        }

        // The total comes from "nbHits", so it can exceed the list size when hits fail or when the
        // response holds one page.
        return new ResponseWrapper<>(apiResponse.optLong("nbHits"), "", 200, properties);
    }

    /**
     * Collects each hit's "externalID" ("" when missing). A non-object entry raises an exception
     * inside the try, which is logged and skipped.
     */
    protected List<String> populateFavouriteFromList(JSONArray hits) {
        List<String> idsList = new ArrayList<>();
        for (int i = 0; i < hits.length(); i++) {
            JSONObject jsonObject = hits.optJSONObject(i);
            String id;
            try {
                id = jsonObject.optString("externalID");
                idsList.add(id);
            } catch (Exception e) {
                Logger.e(PropertyInfoParser.class.getSimpleName(), e.getMessage());
            }
        }
        return idsList;
    }

    /**
     * Copies package, price, status and visibility from the property onto the AdInfo; both must be
     * non-null or nothing happens. convertPrice controls only the area, which is converted from
     * the management default unit to the selected unit. Without it the area is left unchanged, and
     * the price is never converted.
     */
    public static void mapUpdatedData(AreaRepository areaRepository, AdInfo adInfo, PropertyInfo propertyInfoGlobal, boolean convertPrice) {
        if(adInfo != null && propertyInfoGlobal != null) {
            adInfo.setPropertyPackage(propertyInfoGlobal.getProduct());
            adInfo.setPrice(propertyInfoGlobal.getPrice());
            if(convertPrice) {
                adInfo.setArea(StringUtils.toDouble(ConversionUtils.getConvertedArea(areaRepository.getPropertyManagementDefaultAreaUnit(), areaRepository.getDefaultSelectedAreaUnit(), propertyInfoGlobal.getArea(), 0), 0));
            }
            adInfo.setStatus(propertyInfoGlobal.getStatus());
            adInfo.setAdVisibility(propertyInfoGlobal.getPropertyVisibility());
        }
    }

    /**
     * Fills extra fields into an existing PropertyInfo and returns the same object. The primary
     * title and description come from the language-1 fields. propertyInfo must be non-null when
     * adInfo is given; a null adInfo returns propertyInfo unchanged.
     */
    public static PropertyInfo parseUIModelToPropertyInfo(AdInfo adInfo, Context context, PropertyInfo propertyInfo) {
        if (adInfo != null) {
            propertyInfo.setPropertyFacade(adInfo.getPropertyFacade());
            propertyInfo.setPlotLength(adInfo.getPlotLength());
            propertyInfo.setPlotWidth(adInfo.getPlotWidth());
            propertyInfo.setStreetWidth(adInfo.getStreetWidth());
            propertyInfo.setPropertyAge(adInfo.getPropertyAge());
            propertyInfo.setTitle(adInfo.getTitleLang1());
            propertyInfo.setTitleLang2(adInfo.getTitleLang2());
            propertyInfo.setDescription(adInfo.getDescriptionLang1());
            propertyInfo.setDescriptionLang2(adInfo.getDescriptionLang2());
            propertyInfo.setPropertyStats(adInfo.getPropertyStats());
            propertyInfo.setPropertyTypeInfo(adInfo.getAdTypeInfo());
            propertyInfo.setFurnishingStatus(adInfo.getFurnishingStatus());
            propertyInfo.setFeatureList(adInfo.getFeaturesList());
            propertyInfo.setCompletionStatus(adInfo.getCompletionStatus());
            propertyInfo.setImagePosition(adInfo.getImagePosition());
        }
        return propertyInfo;
    }
}
