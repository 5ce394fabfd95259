/*
 * Holds one property listing as read from JSON through Gson field names and alternates, and
 * carries it between Android components as a Parcelable. Beyond plain accessors, it derives
 * display text from the stored fields: location breadcrumbs built from the `location` array, type
 * names from the category array, licence and permit captions, and an HTML description with
 * clickable phone and e-mail spans. Status colours, labels and approval checks are handed to a
 * PropertyStatusBaseHelper together with status, visibility and review data. It also builds
 * analytics breadcrumbs from `locations` and categories, plus a JSON interaction body for lead
 * tracking. The Parcel constructor and writeToParcel share one fixed field order, and equality and
 * hashing depend on externalID alone.
 */
package com.talrinia.common.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.talrinia.common.UserManager;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PropertyPackageEnum;
import com.talrinia.common.enums.PropertyViewedStatusEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.helpers.PropertyStatusBaseHelper;
import com.talrinia.common.model.api6.ListingContactResponseModel;
import com.talrinia.common.model.api6.PropertyStats;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.api6.ProxyNumber;
import com.talrinia.common.model.detailSearch.PropertyExtraFields;
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailResponse;
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyResponse;
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse;
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendResponse;
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse;
import com.talrinia.common.model.legion.PerformanceGraphModel;
import com.talrinia.common.model.ui.AdPlatform;
import com.talrinia.common.model.ui.AdditionalDetails;
import com.talrinia.common.model.ui.DispositionModel;
import com.talrinia.common.model.ui.ListingHealthModel;
import com.talrinia.common.model.ui.PostedByUser;
import com.talrinia.common.model.ui.RegaInfoExtraFields;
import com.talrinia.common.model.ui.TruCheckModel;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.CustomClickableSpan;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.HtmlTagHandler;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.BindingIds;
import app.res.BooleanIds;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.ResourceIds;

import com.google.gson.annotations.SerializedName;

/**
 * Listing model filled in by Gson, by the setters or by the Parcel constructor; many getters
 * compute display or analytics strings instead of returning a stored value. The breadcrumb helpers
 * walk the `location` array from its last element toward index 1 and leave index 0 out unless a
 * method says otherwise.
 */
public class PropertyInfo extends ListingRow implements Parcelable {

    public static final String TAG = "PropertyInfo";
    public static final String LIST_KEY = "propertyInfoList";
    public static final String KEY = "propertyInfo";
    /**
     * Public and outside the parcel format, so a copy rebuilt from a Parcel has it null.
     */
    public PerformanceGraphModel performanceGraphModel;

    /**
     * Copies by writing the instance to JSON with the given Gson and reading it back, so the copy
     * holds only what that Gson serializes for this class. If either step throws, the original
     * instance itself is returned, so a caller that mutates the result may be changing the source.
     */
    public static PropertyInfo clone(Gson gson, PropertyInfo propertyInfo) {
        try {
            String json = gson.toJson(propertyInfo, PropertyInfo.class);
            return gson.fromJson(json, PropertyInfo.class);
        } catch (Exception ignored) {
            // fall back to the original instance
        }
        return propertyInfo;
    }

    /**
     * Bound to "location_id". Like latitude, longitude, descriptionLang2 and titleLang2, it is not
     * written to the parcel, so it returns to its default after a Parcel round trip.
     */
    @SerializedName("location_id")
    private double locationId;

    /**
     * Per-language location text keyed by LanguageEnum.getValue(). getLocationTextString reads it,
     * and the breadcrumb methods fall back to it when `location` is null. It is parceled as a flag
     * byte, a count and key/value pairs.
     */
    @SerializedName("location_text")
    Map<String, String> locationText;

    @SerializedName("dotw_deal_id")
    private String dealOfWeekId;

    @SerializedName("completionStatus")
    private String completionStatus;

    @SerializedName("furnishingStatus")
    private String furnishingStatus;

    /**
     * Raw frequency key. The rent-frequency helpers look it up in Configuration.frequencyList, and
     * the interaction body sends it only for rent listings.
     */
    private String rentFrequency;

    private int rooms;

    private int baths;
    /**
     * area and baseArea cross the parcel as boxed values via writeValue/readValue. The interaction
     * body sends baseArea, not area, under its "area" key.
     */
    private double area;

    private double baseArea;

    /**
     * Source of the WhatsApp check and of the proxy numbers copied into
     * getListingContactResponseModel.
     */
    private PhoneNumber phoneNumber;

    private Geography geography;

    private LocationInfo locationInfo;

    public String getRentFrequency() {
        return rentFrequency;
    }

    public void setRentFrequency(String rentFrequency) {
        this.rentFrequency = rentFrequency;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public void setBaths(int baths) {
        this.baths = baths;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getBaseArea() {
        return baseArea;
    }

    public void setBaseArea(double baseArea) {
        this.baseArea = baseArea;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCoverPhoto(CoverPhoto coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setFeatures(String[] features) {
        this.features = features;
    }

    /**
     * Gson reads either "id" or "property_id" and writes "id". This is separate from externalID,
     * which is what equals and hashCode use.
     */
    @SerializedName(value = "id", alternate = {"property_id"})
    private String id;
    /**
     * Location hierarchy read by the breadcrumb, level and city helpers; Configuration.CITY_LEVEL
     * is used as an index into it. The analytics breadcrumbs read the separate `locations` array
     * instead.
     */
    private Location[] location;
    private String title;
    private String description;
    private String descriptionLang2;
    private String titleLang2;

    /**
     * Read from "referenceNumber" or "reference". getReferenceNumberText shows it only when it is
     * non-empty.
     */
    @SerializedName(value = "referenceNumber", alternate = {"reference"})
    private String referenceNumber;
    private String[] features;
    private int sourceID;
    /**
     * Read from "purpose" or "purpose_id" and compared with PurposeEnum slugs. Any value other
     * than the for_sale slug, null included, is shown as rent.
     */
    @SerializedName(value = "purpose", alternate = {"purpose_id"})
    private String purpose;
    private int score;
    private String ownerID;
    private CoverPhoto coverPhoto;
    private String createdAt;
    private String reactivatedAt;
    private FloorPlans[] floorPlans;
    /**
     * Starts as an empty list, but the Parcel constructor and setAmenities replace it. A list
     * written as null comes back from createTypedArrayList as null.
     */
    private List<Amenities> amenities = new ArrayList<>();
    private ArrayList<VideoModel> videos;
    private int photoCount;
    private Agency agency;
    private Agent agent;
    private String externalID;
    private String permitNumber;
    private List<Image> photos;
    /**
     * Read from "updatedAt" or "date". getLastUpdated formats it through DateUtils and prefers it
     * over lastUpdated.
     */
    @SerializedName(value = "updatedAt", alternate = {"date"})
    private String updatedAt;
    private String adEditedDate;

    private ArrayList<Features> featureList;
    private String product;
    private String productLabel;
    private String locationPurposeTier;
    private Category[] category;
    /**
     * Boxed so that a missing price stays null. writeValue and readValue keep that null across the
     * parcel, and the interaction body adds it as a possibly null number.
     */
    private Double price;
    private String objectID;
    private String contactName;
    private boolean isFavourite;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * Besides storing the flag, this notifies the favourite binding id so bound views update. The
     * Parcel constructor assigns the field directly and sends no notification.
     */
    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
        notifyPropertyChanged(BindingIds.favourite);
    }

    private boolean booked;
    private String active;
    private String slug;
    private ArrayList<VirtualTourModel> panoramas;
    /**
     * Read by showStudioLogic for deal-of-the-week listings and by the type-title helpers, which
     * need it to be set.
     */
    private PropertyTypeInfo propertyTypeInfo;
    private ArrayList<AdPlatform> platforms = new ArrayList<>();

    private int panoramaCount;
    private int videoCount;

    /**
     * Public and parceled as a string; it is kept separately from linkedFloorPlan.
     */
    public String floorPlanId;

    /**
     * True when the floorPlans array has at least one entry. It is also true when linkedFloorPlan
     * has a non-empty image list or, failing that, a non-empty model list. A null linkedFloorPlan
     * counts as having no linked plan.
     */
    public boolean hasFloorPlans() {
        boolean hasFloorPlanList = false;
        hasFloorPlanList = floorPlans != null && floorPlans.length > 0;
        boolean hasLinkedFloorPlan = false;
        if (linkedFloorPlan != null) {
            if (linkedFloorPlan.getFloorPlanImage() != null &&
                    linkedFloorPlan.getFloorPlanImage().size() > 0) {
                hasLinkedFloorPlan = true;
            } else if (linkedFloorPlan.getFloorPlanModels() != null &&
                    linkedFloorPlan.getFloorPlanModels().size() > 0) {
                hasLinkedFloorPlan = true;
            }

        }

        return hasLinkedFloorPlan || hasFloorPlanList;
    }

    public String getFloorPlanId() {
        return floorPlanId;
    }

    public void setFloorPlanId(String floorPlanId) {
        this.floorPlanId = floorPlanId;
    }

    public FloorPlan getLinkedFloorPlan() {
        return linkedFloorPlan;
    }

    public void setLinkedFloorPlan(FloorPlan floorPlan) {
        this.linkedFloorPlan = floorPlan;
    }

    /**
     * Bound to the JSON key "floorPlan"; hasFloorPlans inspects its image and model lists.
     */
    @SerializedName("floorPlan")
    private FloorPlan linkedFloorPlan;

    private String apiStatus;

    private String permitUrl;

    /**
     * reviewListing and reviewStatus are passed with status to PropertyStatusBaseHelper, which
     * decides approval, labels and colours from them.
     */
    private int reviewListing;
    protected String reviewStatus;

    private String propertyShareUrl;

    private String lastRefreshTime;

    private String rejectionReason;

    /**
     * The status helpers in this class treat 0 as invisible, and getVisibilityDrawable shows the
     * visible icon only for 1.
     */
    private int propertyVisibility;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * Bound to "userExternalID" and parceled right after hasRegaInfo.
     */
    @SerializedName("userExternalID")
    private String agentId;


    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setPermitUrl(String permitUrl) {
        this.permitUrl = permitUrl;
    }

    public String getPermitUrl() {
        return permitUrl;
    }

    private double latitude;
    private double longitude;

    public Location[] getLocation() {
        return location;
    }

    public void setLocation(Location[] location) {
        this.location = location;
    }

    public Location []getLocations() {
        return locations;
    }

    public void setLocations(Location[] locations) {
        this.locations = locations;
    }

    private Location [] locations;


    public String getSmartShareStatus() {
        return smartShareStatus;
    }

    public void setSmartShareStatus(String smartShareStatus) {
        this.smartShareStatus = smartShareStatus;
    }

    public int getSmartShareId() {
        return smartShareId;
    }

    public void setSmartShareId(int smartShareId) {
        this.smartShareId = smartShareId;
    }

    private int smartShareId;
    private String smartShareStatus;

    /**
     * The helper combines the raw rejectionReason with status, reviewListing, the deletion reason
     * and reviewStatus to produce the text that is shown. The no-argument overload below returns
     * only the raw field.
     */
    public String getRejectionReason(Context context, PropertyStatusBaseHelper baseHelper) {
        return baseHelper.getRejectionReason
                (context, rejectionReason, status, reviewListing, getDeletionReason(),
                        reviewStatus);
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }


    public String getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(String lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * Parses lastRefreshTime as "yyyy-MM-dd HH:mm:ss" and subtracts the elapsed milliseconds from
     * one day in milliseconds. Example: a refresh six hours ago gives 86,400,000 − 21,600,000 =
     * 64,800,000 ms, which is 18 hours left. An empty or unparseable time yields 0, and once more
     * than a day has passed the result is negative.
     */
    public long getRemainingTimeToRefreshAgain() {
        if (TextUtils.isEmpty(lastRefreshTime)) {
            return 0L;
        }
        Date refreshDate = DateUtils.convertStringTODate(lastRefreshTime, "yyyy-MM-dd HH:mm:ss");
        if (refreshDate == null) {
            return 0L;
        }
        // a listing can be refreshed again one day after the last refresh
        return 86400000L - (System.currentTimeMillis() - refreshDate.getTime());
    }

    public String getPropertyShareUrl() {
        return propertyShareUrl;
    }


    public void setPropertyShareUrl(String propertyShareUrl) {
        this.propertyShareUrl = propertyShareUrl;
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public CoverPhoto getCoverPhoto() {
        return coverPhoto;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getReactivatedAt() {
        return reactivatedAt;
    }

    public void setReactivatedAt(String reactivatedAt) {
        this.reactivatedAt = reactivatedAt;
    }

    /**
     * Formats referenceNumber into the ref-number resource only when it is non-empty. Otherwise it
     * returns an empty string, so callers can test the result for emptiness.
     */
    public String getReferenceNumberText(Context mContext) {
        return (StringUtils.isNotEmpty(referenceNumber) ? mContext.getResources().
                getString(ResourceIds.propertyFullDetailRefNum, referenceNumber) : "");
    }

    /**
     * Follows the same pattern for permitNumber, using StringUtils.isNotEmptyOrNULL as the test.
     */
    public String getPermitNoText(Context mContext) {
        return (StringUtils.isNotEmptyOrNULL(permitNumber) ?
                mContext.getResources().getString(ResourceIds.property_full_detail_permit_number,
                        permitNumber) : "");
    }

    /**
     * Scans the agency licences in order and formats the number of the first one whose authority
     * is exactly "DED", compared case-sensitively, and whose number is non-empty. No agency, no
     * licences or no match gives an empty string.
     */
    public String getDEDLicenseText(Context mContext) {
        if (null != agency && null != agency.getLicenses() && agency.getLicenses().length > 0) {
            Licenses[] licenses = agency.getLicenses();
            for (int licensesLength = 0; licensesLength < licenses.length; licensesLength++) {
                Licenses licensesModel = licenses[licensesLength];
                String authorityText = licensesModel.getAuthority();
                String licenseNumber = licensesModel.getNumber();
                if (StringUtils.isNotEmpty(authorityText) && StringUtils.isNotEmpty(licenseNumber) &&
                        authorityText.equals("DED")) {
                    return mContext.getResources().getString(ResourceIds.property_full_detail_ded_license_number,
                            licenseNumber);
                }
            }
        }

        return "";
    }

    /**
     * Runs the same scan as getDEDLicenseText, but matches the authority "RERA" and formats with
     * the RERA resource.
     */
    public String getReraLicenseText(Context mContext) {
        if (null != agency && null != agency.getLicenses() && agency.getLicenses().length > 0) {
            Licenses[] licenses = agency.getLicenses();
            for (int licensesLength = 0; licensesLength < licenses.length; licensesLength++) {
                Licenses licensesModel = licenses[licensesLength];
                String authorityText = licensesModel.getAuthority();
                String licenseNumber = licensesModel.getNumber();
                if (StringUtils.isNotEmpty(authorityText) && StringUtils.isNotEmpty(licenseNumber) &&
                        authorityText.equals("RERA")) {
                    return mContext.getResources().getString(ResourceIds.property_full_detail_rera_license_number
                            , licenseNumber);
                }
            }
        }

        return "";
    }

    /**
     * The check uses the singular type name and the text is formatted with the plural name; both
     * come from the last level-"1" category. When no such category exists, the result is empty.
     */
    public String getRecommendedPropertiesText(Context mContext) {
        return (StringUtils.isNotEmpty(getTypeSingular()) ? mContext.getResources().getString
                (ResourceIds.item_property_recommended_button, getTypePlural()) : "");
    }

    /**
     * Works like getRecommendedPropertiesText, using the similar-button resource.
     */
    public String getSimilarPropertiesText(Context mContext) {
        return (StringUtils.isNotEmpty(getTypeSingular()) ? mContext.getResources().getString
                (ResourceIds.item_property_similar_button, getTypePlural()) : "");
    }

    public String getWantedFor() {
        return wantedFor;
    }

    public void setWantedFor(String wantedFor) {
        this.wantedFor = wantedFor;
    }

    @SerializedName("wanted_for")
    private String wantedFor;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns null when there is no description. Otherwise it returns plain text in which phone
     * numbers (first pass, index 0) and then e-mail addresses (outer pass, index 1) are wrapped in
     * clickable spans; the click listeners here do nothing.
     */
    public SpannableStringBuilder getHtmlDescription(Context context) {
        if (description != null) {
            // CRLF and LF become <br/> first because Html.fromHtml collapses raw newlines.
            // toString() then drops any HTML styling spans before the trim, so only the clickable
            // spans added next remain.
            String plainDescription = Html.fromHtml(description.replaceAll("(\r\n|\n)", "<br/>"), null,
                    new HtmlTagHandler()).toString().trim();
            // make phone numbers and e-mail addresses in the description clickable
            return Utils.getSubstringWithClickableItems(context,
                    Utils.getSubstringWithClickableItems(context, new SpannableStringBuilder(plainDescription),
                            Configuration.PHONE_PATTERN, context.getString(ResourceIds.phoneSpanLabel), 0,
                            new CustomClickableSpan.OnClickListener() {
                                @Override
                                public void onSpanClick(View view, Object clickedItem) {
                                }
                            }), Configuration.PATTERN_EMAIL_ADDRESS, context.getString(ResourceIds.emailSpanLabel), 1,
                    new CustomClickableSpan.OnClickListener() {
                        @Override
                        public void onSpanClick(View view, Object clickedItem) {
                        }
                    });
        }
        return null;
    }

    public String[] getFeatures() {
        return features;
    }

    public FloorPlans[] getFloorPlans() {
        return floorPlans;
    }

    public void setFloorPlans(FloorPlans[] floorPlans) {
        this.floorPlans = floorPlans;
        notifyPropertyChanged(BindingIds.floorPlans);
    }

    public int getRooms() {
        return rooms;
    }

    public int getSourceID() {
        return sourceID;
    }

    public void setSourceID(int sourceID) {
        this.sourceID = sourceID;
    }

    public int getBaths() {
        return baths;
    }

    /**
     * Gives a locale-formatted count; unlike getBedsStr, there is no studio case.
     */
    public String getBathsStr() {
        return StringUtils.formatNumberInLocale(baths);
    }

    /**
     * Zero rooms shows the studio label only when showStudioLogic agrees. In every other case,
     * including zero rooms without the studio rule, it shows the locale-formatted room count
     * rather than the separate beds field.
     */
    public String getBedsStr(Context mContext) {
        if (rooms == 0) {
            if (showStudioLogic()) {
                return mContext.getString(ResourceIds.bedsStudio);
            }
        }

        return StringUtils.formatNumberInLocale(rooms);
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public List<Amenities> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<Amenities> amenities) {
        this.amenities = amenities;
    }

    public ArrayList<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoModel> videos) {
        this.videos = videos;
    }

    /**
     * Collects the videos whose host equals a requested host's value, ignoring case. The outer
     * loop runs over hosts, so results are grouped in the order of the hosts list, and a host
     * listed twice adds its videos twice. A null videos list gives an empty result, and each
     * video's host must be non-null.
     */
    public ArrayList<VideoModel> getVideos(List<VideoModel.VideHostEnum> hosts) {
        ArrayList<VideoModel> hostVideos = new ArrayList<>();
        if (videos != null) {
            for (VideoModel.VideHostEnum host : hosts) {
                for (VideoModel video : videos) {
                    if (video.getHost().equalsIgnoreCase(host.getValue())) {
                        hostVideos.add(video);
                    }
                }
            }
        }
        return hostVideos;
    }

    /**
     * Uses the same matching as getVideos(hosts) but returns only each matched video's URL.
     */
    public ArrayList<String> getVideos3dUrls(List<VideoModel.VideHostEnum> hosts) {
        ArrayList<String> videoUrls = new ArrayList<>();
        if (videos != null) {
            for (VideoModel.VideHostEnum host : hosts) {
                for (VideoModel video : videos) {
                    if (video.getHost().equalsIgnoreCase(host.getValue())) {
                        videoUrls.add(video.getUrl());
                    }
                }
            }
        }
        return videoUrls;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public Agency getAgency() {
        return agency;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;
    }

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public String getExternalID() {
        return externalID;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public String getPermitNumber() {
        return permitNumber;
    }

    public List<Image> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Image> photos) {
        this.photos = photos;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public double getLocationId() {
        return locationId;
    }

    public void setLocationId(double locationId) {
        this.locationId = locationId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAdEditedDate() {
        return adEditedDate;
    }

    public void setAdEditedDate(String adEditedDate) {
        this.adEditedDate = adEditedDate;
    }

    /**
     * Compares productLabel with DEVELOPER_AGENT, ignoring case; productLabel must be non-null
     * here.
     */
    public boolean isDeveloperAgent() {

        return getProductLabel().equalsIgnoreCase(DEVELOPER_AGENT);
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public String getLocationPurposeTier() {
        return locationPurposeTier;
    }

    public void setLocationPurposeTier(String locationPurposeTier) {
        this.locationPurposeTier = locationPurposeTier;
    }

    public Category[] getCategory() {
        return category;
    }

    public void setCategory(Category[] category) {
        this.category = category;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Only the string "true", in any case, counts as active; null or any other value is inactive.
     */
    public boolean isActiveProperty() {
        return "true".equalsIgnoreCase(active);
    }

    /**
     * Runs the same test as isActiveProperty but returns the GA data-layer value for active or
     * inactive, for analytics use.
     */
    public String isPropertyActive() {
        if ("true".equalsIgnoreCase(active)) {
            return GADataLayerEnums.ACTIVE.getValue();
        } else {
            return GADataLayerEnums.INACTIVE.getValue();
        }

    }

    /**
     * True when product is "superhot" or "hot", ignoring case.
     */
    public boolean isSuperHotOrHot() {
        return "superhot".equalsIgnoreCase(product) ||
                ("hot".equalsIgnoreCase(product));
    }

    /**
     * Package rank from product: "superhot" gives 1 and "hot" gives 2, ignoring case. Anything
     * else, null included, gives 0.
     */
    public int propertyPackageType() {
        if ("superhot".equalsIgnoreCase(product)) {
            return 1;
        }
        if ("hot".equalsIgnoreCase(product)) {
            return 2;
        }
        return 0;
    }

    /**
     * Variant of propertyPackageType in which rank 2 comes from PropertyPackageEnum.CREDIT_HOT
     * instead of the literal "hot".
     */
    public int propertyPackageTypeToblerOne() {
        if ("superhot".equalsIgnoreCase(product)) {
            return 1;
        }
        if (PropertyPackageEnum.CREDIT_HOT.getValue().equalsIgnoreCase(product)) {
            return 2;
        }
        return 0;
    }

    /**
     * Maps the HOT and SIGNATURE package values, ignoring case, to their localized labels. Any
     * other product is returned as stored, and null gives an empty string.
     */
    public String getPropertyPackageStr(Context context) {
        if (product != null) {
            if (product.equalsIgnoreCase(PropertyPackageEnum.HOT.getValue())) {
                return context.getString(ResourceIds.hotPackage);
            } else if (product.equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue())) {
                return context.getString(ResourceIds.signaturePackage);
            } else {
                return product;
            }
        } else {
            return "";
        }
    }


    /**
     * Joins at most two names from location, taken from index 2 down to index 1, and puts ", " in
     * front of the index-1 name. Example: five levels give "N2, N1". With one level or none the
     * loop does not run and the result is empty.
     */
    public String getNearbyLocationTitle() {
        StringBuilder currentTagsBreadCrumb = new StringBuilder();
        int value = 2;
        if (location != null && location.length <= 2) {
            value = location.length - 1;
        }

        while (location != null && value > 0) {
            currentTagsBreadCrumb.append(value == 1 ? ", " + location[value].getNameLang1() : location[value].getNameLang1());
            value--;
        }

        return currentTagsBreadCrumb.toString();
    }

    /**
     * Splits on ";" and returns the segment at index if it comes before the last segment;
     * otherwise it returns the last segment. Example: "a;b;c" with index 1 gives "b", and with
     * index 7 gives "c". A leading ";" makes segment 0 empty, while Java's split drops trailing
     * empty segments.
     */
    public String getAreaID(String string, int index) {
        final String[] areaID = string.split(";");
        if (areaID.length - 1 > index) {
            return areaID[index];
        }
        return areaID[areaID.length - 1];

    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    private String authorizationCode;

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    private String expiryDate;

    /**
     * True only when the phone number exists and its WhatsApp value is non-null and non-empty.
     */
    public boolean isShowWhatsAppLeadButton() {
        return getPhoneNumber() != null && getPhoneNumber().getWhatsapp() != null && !getPhoneNumber().getWhatsapp().isEmpty();
    }

    public void setLocationInfo(LocationInfo locationInfo1) {
        this.locationInfo = locationInfo1;
    }


    /**
     * Two instances are equal when they have the same class and equal externalID values, two nulls
     * included. All other fields are ignored, so differing copies of one listing count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PropertyInfo that = (PropertyInfo) o;
        return Objects.equals(externalID, that.externalID);
    }

    /**
     * Hashes externalID only, with 0 for null, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        return externalID != null ? externalID.hashCode() : 0;
    }

    /**
     * Switches showStudioLogic to its propertyTypeInfo-based check.
     */
    private boolean isDealOfTheWeek;

    public boolean isDealOfTheWeek() {
        return isDealOfTheWeek;
    }
    public void setDealOfTheWeek(boolean isDealOfTheWeek) {
        this.isDealOfTheWeek = isDealOfTheWeek;
    }

    public PropertyTypeInfo getPropertyTypeInfo() {
        return propertyTypeInfo;
    }

    public void setPropertyTypeInfo(PropertyTypeInfo propertyTypeInfo) {
        this.propertyTypeInfo = propertyTypeInfo;
    }

    public boolean getIsFavourite() {
        return isFavourite;
    }

    private PropertyStats propertyStats;

    public PropertyStats getPropertyStats() {
        return propertyStats;
    }

    public void setPropertyStats(PropertyStats propertyStats) {
        this.propertyStats = propertyStats;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public ArrayList<VirtualTourModel> getPanoramas() {
        return panoramas;
    }

    public int getPanoramaCount() { return panoramaCount;}

    public void setPanoramaCount(int panoramaCount) {
        this.panoramaCount = panoramaCount;
    }

    public double getPlotLength() {
        return plotLength;
    }

    public void setPlotLength(Double plotLength) {
        this.plotLength = plotLength;
    }

    public double getPlotWidth() {
        return plotWidth;
    }

    public void setPlotWidth(Double  plotWidth) {
        this.plotWidth = plotWidth;
    }

    public double getStreetWidth() {
        return streetWidth;
    }

    public void setStreetWidth(Double streetWidth) {
        this.streetWidth = streetWidth;
    }

    private double plotLength;
    private double plotWidth;
    private double streetWidth;

    private boolean isVerified;

    private boolean isShowAlert;

    public boolean isShowAlert() {
        return isShowAlert;
    }

    public void setShowAlert(boolean isShowAlert) {
        this.isShowAlert = isShowAlert;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public PropertyVerification getPropertyVerification() {
        return propertyVerification;
    }

    public void setPropertyVerification(PropertyVerification propertyVerification) {
        this.propertyVerification = propertyVerification;
    }

    @SerializedName("verification")
    private PropertyVerification propertyVerification;

    public String getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    private String areaUnit;

    /**
     * Stored values of zero or below are reported as -1, so an unset field (0) and an explicit
     * negative look the same to callers.
     */
    public int getItemType() {
        return itemType <= 0 ? -1 : itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private int itemType;

    /**
     * Prefers updatedAt converted by DateUtils.convertUnixTimeLastUpdated, then the preformatted
     * lastUpdated, then an empty string. updatedAt wins even when it is an empty string, because
     * only null is checked.
     */
    public String getLastUpdated(Context context) {
        if (updatedAt != null) {
            return DateUtils.convertUnixTimeLastUpdated(updatedAt, context);
        }
        if (!TextUtils.isEmpty(lastUpdated)) {
            return lastUpdated;
        }
        return "";
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    private String lastUpdated;

    /**
     * When the propertyStatusEnabled flag is on and propertyVisibility is 0, the invisible colour
     * resource is returned. In every other case the helper picks the colour from status,
     * visibility, reviewListing and reviewStatus.
     */
    public int getStatusColor(Context context, PropertyStatusBaseHelper baseHelper) {
        if (context.getResources().getBoolean(BooleanIds.propertyStatusEnabled)) {
            if (getPropertyVisibility() == 0) {
                return context.getResources().getColor(ColorRes.propertyStatusInvisible);
            }
            return baseHelper.getPropertyStatusColor(context, status, getPropertyVisibility(),
                    getReviewListing(), getReviewStatus());
        }
        return baseHelper.getPropertyStatusColor(context, status, getPropertyVisibility(),
                getReviewListing(), getReviewStatus());
    }

    /**
     * Unlike getStatusColor, this has no visibility short-cut, and the helper also receives
     * rejectionReason.
     */
    public int getStatusBackgroundColor(Context context, PropertyStatusBaseHelper baseHelper) {
        return baseHelper.getPropertyStatusBackgroundColor(context, this.status,
                getPropertyVisibility(), reviewListing, rejectionReason, reviewStatus);
    }

    /**
     * Visibility 0 yields the invisible colour drawable whatever the propertyStatusEnabled flag
     * says. Otherwise the helper builds the background from status and the review data.
     */
    public GradientDrawable setStatusBackground(Context context, PropertyStatusBaseHelper baseHelper) {
        if (getPropertyVisibility() == 0) {
            return baseHelper.getDrawableBackgroundWithColor(context,
                    context.getResources().getColor(ColorRes.propertyStatusInvisible));
        }
        return baseHelper.getPropertyStatusBackground(context, status, getPropertyVisibility(),
                getReviewListing(), getReviewStatus());
    }

    /**
     * Visibility 1 selects the visible icon; 0 or any other value falls through to the invisible
     * icon.
     */
    public Drawable getVisibilityDrawable(Context context) {
        if (propertyVisibility == 1) {
            return context.getResources().getDrawable(DrawableRes.visibleIcon, context.getTheme());
        }
        return context.getResources().getDrawable(DrawableRes.invisibleIcon);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * levelIndex is a 0-based index into location and is clamped to the last entry when too large.
     * An empty Configuration.LANGUAGE_CONFIGURATION selects the language-1 name; anything else
     * selects the language-2 name. A null array gives an empty string.
     */
    public String getLocationNameByLocLevel(int levelIndex) {

        String locationName = "";

        if (location != null) {

            int listingLevel = levelIndex;
            if (location.length <= listingLevel) {
                listingLevel = location.length - 1;
            }

            if(Configuration.LANGUAGE_CONFIGURATION.isEmpty()){
                locationName = location[listingLevel].getNameLang1();
            }else{
                locationName = location[listingLevel].getNameLang2();
            }
        }

        return locationName;
    }

    /**
     * Uses the same clamping as getLocationNameByLocLevel but returns the entry's externalID; the
     * local variable shadows the field of the same name.
     */
    public String getLocationIDByLocLevel(int levelIndex) {

        String externalID = "";

        if (location != null) {

            int listingLevel = levelIndex;
            if (location.length <= listingLevel) {
                listingLevel = location.length - 1;
            }

            externalID = location[listingLevel].getExternalID();
        }

        return externalID;
    }

    /**
     * Accepts ids in breadcrumb form by deleting every ";", so ";123;" matches externalID "123".
     * null or "0" return an empty string at once. Otherwise location must be non-null, and a
     * missing match also gives an empty string.
     */
    public String getLocationFromId(String idString) {
        if (idString == null || idString.equals("0")) return "";
        if (idString.contains(";"))
            idString = idString.replaceAll(";", "");

        for (Location l : location) {
            if (l.getExternalID().equals(idString)) return l.getNameLang1();
        }
        return "";
    }


    public ArrayList<Features> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(ArrayList<Features> featureList) {
        this.featureList = featureList;
    }

    /**
     * This method is used to parse passed locations and get city location name
     */
    public String getCityLevelLocation(LanguageEnum languageEnum) {

        // Configuration.CITY_LEVEL is parsed as a 0-based index, and the name at that index gets
        // its first character upper-cased, e.g. "marina" becomes "Marina". When the array is too
        // short, the entry is null or the name is empty, the string "0" is returned.
        int locationLevel = Integer.parseInt(Configuration.CITY_LEVEL);
        String cityName = "0";
        if (location != null &&
                location != null && location.length > locationLevel &&
                   location[locationLevel] != null) {
            String locationName = location[locationLevel].getName(languageEnum);
            if (!TextUtils.isEmpty(locationName)) {
                cityName = locationName.substring(0, 1).toUpperCase() +
                        locationName.substring(1);
            }
        }
        return cityName;
    }



    public boolean isDetailAvailable() {
        return isDetailAvailable;
    }

    public void setDetailAvailable(boolean detailAvailable) {
        isDetailAvailable = detailAvailable;
        notifyPropertyChanged(BindingIds.detailAvailable);
    }

    /**
     * Boxed so the parcel can carry three states: 2 for null, 1 for true and 0 for false.
     * setDetailAvailable also notifies the detailAvailable binding id.
     */
    private Boolean isDetailAvailable = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getReviewListing() {
        return reviewListing;
    }

    public void setReviewListing(int reviewListing) {
        this.reviewListing = reviewListing;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    /**
     * Needs both the off-plan completion value and the for_sale purpose slug, each compared
     * case-sensitively.
     */
    public boolean isOffPlan() {
        return (CompletionStatusEnum.OFF_PLAN.getValue().equals(completionStatus) &&
                (PurposeEnum.for_sale.getSlug().equals(purpose)));
    }

    public PaymentPlanBreakdown getPaymentPlanBreakdown() {
        return paymentPlanBreakdown;
    }

    public void setPaymentPlanBreakdown(PaymentPlanBreakdown paymentPlanBreakdown) {
        this.paymentPlanBreakdown = paymentPlanBreakdown;
    }

    @SerializedName("installments")
    public Instalments instalments;

    public Instalments getInstalments() {
        return instalments;
    }

    public void setInstalments(Instalments instalments) {
        this.instalments = instalments;
    }

    private PaymentPlanBreakdown paymentPlanBreakdown;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Unlike isOffPlan, this ignores purpose. The off-plan sale type must be "new", ignoring case,
     * and completionStatus must equal the off-plan value.
     */
    public boolean isOffPlanNew() {
        return isSaleType("new") && CompletionStatusEnum.OFF_PLAN.getValue().equals(completionStatus);
    }

    /**
     * Runs the same test with the sale type "resale".
     */
    public boolean isOffPlanResale() {
        return isSaleType("resale") && CompletionStatusEnum.OFF_PLAN.getValue().equals(completionStatus);
    }

    public boolean getHidePrice() {
        return hidePrice;
    }

    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    private boolean hidePrice;

    public boolean isPropertyApproved(PropertyStatusBaseHelper baseHelper) {
        return baseHelper.isPropertyApproved(status,reviewListing);
    }

    public boolean isLoadDefaultMenu(PropertyStatusBaseHelper baseHelper) {
        return baseHelper.isLoadDefaultMenu(status,reviewListing);
    }

    /**
     * With the propertyStatusEnabled flag off, deletion is always allowed. With it on, the helper
     * decides from adEditedDate.
     */
    public boolean isDeleteEnable(PropertyStatusBaseHelper baseHelper,Context context) {
        if(context.getResources().getBoolean(BooleanIds.propertyStatusEnabled)) {
            return  baseHelper.isPropertyDeleteEnabled(getAdEditedDate());
        }
        return true;
    }

    /**
     * Returns the off-plan sale type only when isOffPlan holds and the payment plan has off-plan
     * details; otherwise it returns an empty string.
     */
    public String getSaleType() {
        String saleType = "";
        if (isOffPlan()) {
            if (paymentPlanBreakdown != null && paymentPlanBreakdown.getOffPlanDetails() != null) {
                saleType = paymentPlanBreakdown.getOffPlanDetails().getSaleType();
            }
        }
        return saleType;
    }

    /**
     * Compares the argument with the off-plan sale type, ignoring case. It is false when the
     * payment plan or its off-plan details are missing, and the argument must be non-null.
     */
    public boolean isSaleType(String saleType) {
        boolean isSaleType = false;
        if (paymentPlanBreakdown != null && paymentPlanBreakdown.getOffPlanDetails() != null) {
            isSaleType = saleType.equalsIgnoreCase(paymentPlanBreakdown.getOffPlanDetails().getSaleType());
        }
        return isSaleType;
    }

    public boolean isPropertyApprovedAndSharable(PropertyStatusBaseHelper baseHelper) {
        return baseHelper.isPropertyApprovedAndSharable(status,reviewListing);
    }

    public boolean isPropertyInactive(PropertyStatusBaseHelper baseHelper) {
        return baseHelper.isPropertyInactive(status,reviewListing);
    }

    public String getPropertyStatusEditedStr(Context mContext) {
        return (mContext.getString(ResourceIds.editedStr));
    }

    /**
     * Mirrors getStatusColor: with the flag on and visibility 0 it returns the invisible label.
     * Otherwise the helper builds the label from status and reviewListing.
     */
    public String getPropertyStatus(Context context, PropertyStatusBaseHelper baseHelper) {

        if (context.getResources().getBoolean(BooleanIds.propertyStatusEnabled)) {
            if ((getPropertyVisibility() == 0)) {
                return context.getResources().getString(ResourceIds.propertyStatusInvisible);
            } else {
                return baseHelper.getPropertyStatusStr(context, status, getReviewListing());
            }
        } else {
            return baseHelper.getPropertyStatusStr(context, status, getReviewListing());
        }

    }


    public int getPropertyPosition() {
        return propertyPosition;
    }

    public void setPropertyPosition(int propertyPosition) {
        this.propertyPosition = propertyPosition;
    }

    public String getFurnishingStatus() {
        return furnishingStatus;
    }

    public void setFurnishingStatus(String furnishingStatus) {
        this.furnishingStatus = furnishingStatus;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    /**
     * -1 marks an unset image or list position; both values are parceled.
     */
    private int imagePosition = -1;
    private int propertyPosition = -1;

    public int getPropertyVisibility() {
        return propertyVisibility;
    }

    public void setPropertyVisibility(int propertyVisibility) {
        this.propertyVisibility = propertyVisibility;
    }


    /**
     * Scans category from the last entry back and uses the first one with level "1", so the
     * deepest such entry wins. The slug is wrapped as ";slug;" for breadcrumb-style matching. No
     * match, or a null category array, gives an empty string.
     */
    public String getTypeSlug() {
        if (category != null) {
            for (int i=category.length-1; i>=0; i--) {
                if ("1".equals(category[i].getLevel()))
                    return ";" + category[i].getSlug() + ";";
            }
        }
        return "";
    }

    /**
     * Runs the same scan as getTypeSlug but returns the bare slug. It calls equals on getLevel(),
     * so every category it reaches must have a non-null level; getTypeSlug tolerates a null level.
     */
    public String getTypeSlugRev1() {
        if (category != null) {
            for (int i=category.length-1; i>=0; i--) {
                if (category[i].getLevel().equals("1"))
                    return category[i].getSlug();
            }
        }
        return "";
    }

    /**
     * Returns the name of the last entry of location, or null when the array is null or empty.
     */
    public String getLocationBreadCrumbFirstLevel(LanguageEnum languageEnum) {
        if (location != null && location.length > 0) {
            Location locationFirstLevel = location[location.length-1];
            return locationFirstLevel.getName(languageEnum);
        } else {
            return null;
        }
    }

    /**
     * Each externalID is followed by ";" and one ";" is inserted at the front, e.g. ids 1, 2 and 3
     * give ";1;2;3;". An empty array gives ";" and a null array gives null.
     */
    public String getLocationBreadCrumbIds() {
        if (location != null) {
            StringBuilder currentTagsBreadCrumb = new StringBuilder();
            for (int i=0; i<location.length; i++) {
                currentTagsBreadCrumb.append(location[i].getExternalID()).append(";");
            }
            return currentTagsBreadCrumb.insert(0, ";").toString();
        } else {
            return null;
        }
    }

    /**
     * Reads `locations`, not `location`. Each slug becomes a track id through
     * StringUtils.getTrackIdFromSlug with Configuration.trackIdPattern, in the same ";a;b;" shape
     * as getLocationBreadCrumbIds. In the null case the builder is still empty, so null is
     * returned.
     */
    public String getLocationIdBreadCrumbForGA() {
        StringBuilder breadcrumbGa = new StringBuilder();
        if (locations != null) {
            breadcrumbGa.append(";");
            for (Location location: locations) {
                breadcrumbGa.append(StringUtils.getTrackIdFromSlug(location.getSlug(), Configuration.trackIdPattern)).append(";");
            }
            return breadcrumbGa.toString();
        } else {
            return breadcrumbGa.length() > 0 ? breadcrumbGa.toString() : null;
        }
    }

    /**
     * Uses the same shape as the id breadcrumb, with each entry's name in the requested language.
     */
    public String getLocationNameBreadCrumbForGA(LanguageEnum languageEnum) {
        StringBuilder breadcrumbGa = new StringBuilder();
        if (locations != null) {
            breadcrumbGa.append(";");
            for (Location location: locations) {
                breadcrumbGa.append(location.getName(languageEnum)).append(";");
            }
            return breadcrumbGa.toString();
        } else {
            return breadcrumbGa.length() > 0 ? breadcrumbGa.toString() : null;
        }
    }

    /**
     * Delegates to the agency's own flag and is false when there is no agency.
     */
    public boolean isTrusted() {

        if (agency != null) {

            return agency.isTrusted();
        }

        return false;
    }

    public void setPermitNumber(String permitNumber) {
        this.permitNumber = permitNumber;
    }

    /**
     * The customSmsText resource receives the name followed by externalID twice; the overload
     * below adds the reference number as a fourth argument.
     */
    public String getCustomSMSText(Context mContext, String name) {

        return String.format(mContext.getResources().getString(ResourceIds.customSmsText), name, getExternalID(), getExternalID());

    }

    public String getCustomSMSText(Context mContext, String name, String refNum) {

        return String.format(mContext.getResources().getString(ResourceIds.customSmsTextWithReference), name, getExternalID(), getExternalID(),
                refNum);
    }

    /**
     * The message text comes from BaseStringResourceFormatter, which is given this listing; the
     * Rev1 and e-mail variants below delegate the same way.
     */
    public String getSMSText(Context context, boolean isPropertyDetailScreen, BaseStringResourceFormatter resourceFormatter) {

        return resourceFormatter.getFormattedSMSString(context, this, isPropertyDetailScreen);
    }

    public String getSMSTextRev1(Context context, boolean isPropertyDetailScreen, BaseStringResourceFormatter resourceFormatter, String refNum) {

        return resourceFormatter.getFormattedSMSStringRevision1(context, this, isPropertyDetailScreen, refNum);
    }

    public String getEmailInquiry(Context context, BaseStringResourceFormatter resourceFormatter) {

        return resourceFormatter.getFormattedEmailString(context, this);
    }

    /**
     * Looks up locationText by languageEnum.getValue() and returns null when the map, the language
     * or the key is missing.
     */
    public String getLocationTextString(LanguageEnum languageEnum) {
        if (locationText != null && languageEnum != null && locationText.containsKey(languageEnum.getValue())) {
            return locationText.get(languageEnum.getValue());
        }
        return null;
    }

    public Map<String, String> getLocationText() {
        return locationText;
    }

    public void setLocationText(Map<String, String> locationText) {
        this.locationText = locationText;
    }

    public boolean isOrganicDevListing() {
        return isOrganicDevListing;
    }

    public void setOrganicDevListing(boolean organicDevListing) {
        isOrganicDevListing = organicDevListing;
    }

    /**
     * Defaults to true for instances built by the constructors, or by Gson when the JSON lacks the
     * key. It is not parceled, so a rebuilt copy keeps the true default.
     */
    private boolean isOrganicDevListing = true;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public Geography getGeography() {
        return geography;
    }

    public void setGeography(Geography geography) {
        this.geography = geography;
    }

    public Boolean getBooked() {
        return booked;
    }

    public void setBooked(Boolean booked) {
        this.booked = booked;
    }

    private String adInfoUserId;

    public String getAdInfoUserId() {

        return adInfoUserId;
    }

    public void setAdInfoUserId(String adInfoUserId) {

        this.adInfoUserId = adInfoUserId;
    }

    @SerializedName("extraFields")
    public PropertyExtraFields propertyExtraFields;

    public PropertyExtraFields getPropertyExtraFields() {
        return propertyExtraFields;
    }

    public void setPropertyExtraFields(PropertyExtraFields propertyExtraFields) {
        this.propertyExtraFields = propertyExtraFields;
    }

    /**
     * Defaults to an empty string and is parceled, but readString can bring it back as null.
     */
    private String projectId = "";

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }


    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    private String projectNumber;

    public List<AreaAndBuildingGuides> getAreaBuildingGuides() {
        return areaBuildingGuides;
    }

    public void setAreaBuildingGuides(List<AreaAndBuildingGuides> areaAndBuildingGuides) {
        this.areaBuildingGuides = areaAndBuildingGuides;
    }

    /**
     * Public list initialized empty; it is not part of the parcel.
     */
    public List<AreaAndBuildingGuides> areaBuildingGuides = new ArrayList<>();

    public PropertyViewedStatusEnum getPropertyViewedStatusEnum() {
        return propertyViewedStatusEnum;
    }

    public void setPropertyViewedStatusEnum(PropertyViewedStatusEnum propertyViewedStatusEnum) {
        this.propertyViewedStatusEnum = propertyViewedStatusEnum;
    }

    private PropertyViewedStatusEnum propertyViewedStatusEnum = null;

    /**
     * Builds a new contact model. The raw phone number is copied in as it is, and a ProxyNumber is
     * created only when the proxy mobile or proxy phone is non-empty; otherwise the proxy stays
     * null.
     */
    public ListingContactResponseModel getListingContactResponseModel() {
        ListingContactResponseModel listingContactResponseModel = new ListingContactResponseModel();

        ProxyNumber proxyNumber = null;

        PhoneNumber phoneNumberLocal = getPhoneNumber();

        if (phoneNumberLocal != null) {
            if (!TextUtils.isEmpty(phoneNumberLocal.getProxyMobile()) || !TextUtils.isEmpty(phoneNumberLocal.getProxyPhone())) {
                proxyNumber = new ProxyNumber();
                proxyNumber.setMobile(phoneNumberLocal.getProxyMobile());
                proxyNumber.setPhone(phoneNumberLocal.getProxyPhone());
            }
        }

        listingContactResponseModel.setPhoneNumber(phoneNumberLocal);
        listingContactResponseModel.setProxyNumber(proxyNumber);

        return listingContactResponseModel;
    }


    /**
     * Parcelable factory; createFromParcel hands the parcel to the protected constructor below.
     */
    public static final Parcelable.Creator<PropertyInfo> CREATOR = new Parcelable.Creator<PropertyInfo>() {
        @Override
        public PropertyInfo createFromParcel(Parcel source) {
            return new PropertyInfo(source);
        }

        @Override
        public PropertyInfo[] newArray(int size) {
            return new PropertyInfo[size];
        }
    };

    public PropertyInfo() {
    }

    /**
     * Sets only externalID, which is enough for equals and hashCode to match a full instance with
     * the same id.
     */
    public PropertyInfo(String externalID) {
        this.externalID = externalID;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Every read must keep its
     * position and type, or all later fields are read from the wrong offsets. Fields not read here
     * keep their initializer values.
     */
    protected PropertyInfo(Parcel in) {
        rentFrequency = in.readString();
        dealOfWeekId = in.readString();
        completionStatus = in.readString();
        furnishingStatus = in.readString();
        // A flag byte of 1 means a count follows, then that many key/value string pairs; any other
        // value means the map was null.
        byte tmpLocationText = in.readByte();
        if (tmpLocationText == 1) {
            int size = in.readInt();
            this.locationText = new HashMap<String, String>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                this.locationText.put(key, value);
            }
        } else {
            locationText = null;
        }
        byte tmpIsDetailAvailable = in.readByte();
        // Three-state decode matching the writer: 2 restores null, 0 gives false and anything else
        // gives true.
        isDetailAvailable = tmpIsDetailAvailable == 2 ? null : tmpIsDetailAvailable != 0;
        this.location = in.createTypedArray(Location.CREATOR);
        this.locations = in.createTypedArray(Location.CREATOR);
        this.referenceNumber = in.readString();
        this.score = in.readInt();
        this.purpose = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        // area and baseArea were written as boxed Doubles with writeValue, so they come back
        // through readValue and are unboxed into the primitive fields.
        this.area = (Double) in.readValue(Double.class.getClassLoader());
        this.baseArea = (Double) in.readValue(Double.class.getClassLoader());
        this.geography = in.readParcelable(com.talrinia.common.model.Geography.class.getClassLoader());
        this.propertyVerification = in.readParcelable(PropertyVerification.class.getClassLoader());
        this.phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        this.coverPhoto = in.readParcelable(CoverPhoto.class.getClassLoader());
        this.createdAt = in.readString();
        this.reactivatedAt = in.readString();
        this.description = in.readString();
        this.features = in.createStringArray();
        this.floorPlans = in.createTypedArray(FloorPlans.CREATOR);
        this.rooms = in.readInt();
        this.sourceID = in.readInt();
        this.baths = in.readInt();
        this.ownerID = in.readString();
        this.amenities = in.createTypedArrayList(Amenities.CREATOR);
        this.videos = in.createTypedArrayList(VideoModel.CREATOR);
        this.panoramas = in.createTypedArrayList(VirtualTourModel.CREATOR);
        this.photoCount = in.readInt();
        this.agency = in.readParcelable(com.talrinia.common.model.Agency.class.getClassLoader());
        this.agent = in.readParcelable(Agent.class.getClassLoader());
        this.externalID = in.readString();
        this.permitNumber = in.readString();
        this.photos = in.createTypedArrayList(Image.CREATOR);
        this.updatedAt = in.readString();
        this.adEditedDate = in.readString();
        this.product = in.readString();
        this.productLabel = in.readString();
        this.locationPurposeTier = in.readString();
        this.category = in.createTypedArray(Category.CREATOR);
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.objectID = in.readString();
        this.contactName = in.readString();
        this.active = in.readString();
        this.slug = in.readString();
        this.videoCount = in.readInt();
        this.panoramaCount = in.readInt();
        this.isFavourite = in.readByte() != 0;
        this.propertyTypeInfo = in.readParcelable(PropertyTypeInfo.class.getClassLoader());
        this.isDealOfTheWeek = in.readByte() != 0;
        this.isVerified = in.readByte() != 0;
        this.floorPlanId = in.readString();
        this.linkedFloorPlan = in.readParcelable(FloorPlan.class.getClassLoader());
        this.status = in.readString();
        // Goes through the setter, which only assigns the field.
        this.setReviewListing(in.readInt());
        this.propertyVisibility = in.readInt();
        this.apiStatus = in.readString();
        this.propertyShareUrl = in.readString();
        this.lastRefreshTime = in.readString();
        this.rejectionReason = in.readString();
        this.itemType = in.readInt();
        this.lastUpdated = in.readString();
        this.reviewStatus = in.readString();
        this.deletionReason = in.readString();
        this.residenceType = in.readString();
        this.featuresCount = in.readInt();
        this.imagePosition = in.readInt();
        this.propertyPosition = in.readInt();
        this.propertyTour = in.readByte() != 0;
        this.propertyExtraFields = in.readParcelable(PropertyExtraFields.class.getClassLoader());
        this.monthlyPriceTrendResponse = in.readParcelable(MonthlyPriceTrendResponse.class.getClassLoader());
        this.quarterlyPriceTrendResponse = in.readParcelable(QuarterlyPriceTrendResponse.class.getClassLoader());
        this.matchedPropertyResponse = in.readParcelable(MatchedPropertyResponse.class.getClassLoader());
        this.transactionDetailResponse = in.readParcelable(TransactionDetailResponse.class.getClassLoader());
        this.buildingDetailResponse = in.readParcelable(BuildingDetailResponse.class.getClassLoader());
        this.hidePrice = in.readByte() != 0;
        this.beds = in.readInt();
        this.areaUnit = in.readString();
        this.contourA = in.readInt();
        this.contourB = in.readInt();
        // postedIn was written with writeList, so readArrayList rebuilds it as a raw ArrayList of
        // strings.
        this.postedIn = in.readArrayList(String.class.getClassLoader());
        this.smartShareId = in.readInt();
        this.smartShareStatus = in.readString();
        this.isHidden = in.readByte() != 0;
        this.canBeActivated = in.readByte() != 0;
        this.plotLength = in.readDouble();
        this.plotWidth = in.readDouble();
        this.streetWidth = in.readDouble();
        this.propertyFacade = in.readString();
        this.additionalRooms = in.createTypedArrayList(AdditionalRoom.CREATOR);
        this.anyRestriction = in.readByte() == 1;
        this._hasRedirectionLink = in.readByte() == 1;
        this.anyDebt = in.readByte() == 1;
        this.devalueFactor = in.readString();
        this.propertyAge = in.readInt();
        this.authorizationCode = in.readString();
        this.expiryDate = in.readString();
        this.hasRegaInfo = in.readByte() == 1;
        this.agentId = in.readString();
        this.paymentPlanBreakdown = in.readParcelable(PaymentPlanBreakdown.class.getClassLoader());
        // downPayment is a primitive double written with writeValue, so it is boxed on write and
        // unboxed here.
        this.downPayment = (Double) in.readValue(Double.class.getClassLoader());
        this.isTruBroker = in.readByte() == 1;
        this.agentImageId = in.readString();
        this.projectId = in.readString();
        this.truCheck = in.readParcelable(TruCheckModel.class.getClassLoader());
        this.platforms = in.createTypedArrayList(AdPlatform.CREATOR);
        this.isPrimeSlotListing = in.readByte() == 1;
        this.primeSlotId = in.readString();
        this.agentAdStoriesCount = in.readInt();
        this.storyExternalId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout. Any new field must be written here and read at the same position
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rentFrequency);
        dest.writeString(this.dealOfWeekId);
        dest.writeString(this.completionStatus);
        dest.writeString(this.furnishingStatus);
        // The presence flag lets the reader tell a null map from an empty one. Iteration order
        // does not matter, because the reader puts the entries back by key.
        dest.writeByte((byte) (locationText == null ? 0 : 1));
        if (locationText != null) {
            dest.writeInt(locationText.size());
            for (Map.Entry<String, String> entry : locationText.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        // A byte of 2 preserves a null Boolean, which a plain 0/1 byte could not do.
        if (isDetailAvailable == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (isDetailAvailable ? 1 : 0));
        }
        // writeTypedArray and writeTypedList accept null arrays and lists, and the matching create
        // calls on the reader return null for them.
        dest.writeTypedArray(this.location, flags);
        dest.writeTypedArray(this.locations, flags);
        dest.writeString(this.referenceNumber);
        dest.writeInt(this.score);
        dest.writeString(this.purpose);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.area);
        dest.writeValue(this.baseArea);
        dest.writeParcelable(this.geography, flags);
        dest.writeParcelable(this.propertyVerification, flags);
        dest.writeParcelable(this.phoneNumber, flags);
        dest.writeParcelable(this.coverPhoto, flags);
        dest.writeString(this.createdAt);
        dest.writeString(this.reactivatedAt);
        dest.writeString(this.description);
        dest.writeStringArray(this.features);
        dest.writeTypedArray(this.floorPlans, flags);
        dest.writeInt(this.rooms);
        dest.writeInt(this.sourceID);
        dest.writeInt(this.baths);
        dest.writeString(this.ownerID);
        dest.writeTypedList(this.amenities);
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.panoramas);
        dest.writeInt(this.photoCount);
        dest.writeParcelable(this.agency, flags);
        dest.writeParcelable(this.agent, flags);
        dest.writeString(this.externalID);
        dest.writeString(this.permitNumber);
        dest.writeTypedList(this.photos);
        dest.writeString(this.updatedAt);
        dest.writeString(this.adEditedDate);
        dest.writeString(this.product);
        dest.writeString(this.productLabel);
        dest.writeString(this.locationPurposeTier);
        dest.writeTypedArray(this.category, flags);
        dest.writeValue(this.price);
        dest.writeString(this.objectID);
        dest.writeString(this.contactName);
        dest.writeString(this.active);
        dest.writeString(this.slug);
        dest.writeInt(this.videoCount);
        dest.writeInt(this.panoramaCount);
        dest.writeByte(this.isFavourite ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.propertyTypeInfo, flags);
        dest.writeByte(this.isDealOfTheWeek ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.floorPlanId);
        dest.writeParcelable(this.linkedFloorPlan, flags);
        dest.writeString(this.status);
        dest.writeInt(this.getReviewListing());
        dest.writeInt(this.propertyVisibility);
        dest.writeString(this.apiStatus);
        dest.writeString(this.propertyShareUrl);
        dest.writeString(this.lastRefreshTime);
        dest.writeString(this.rejectionReason);
        dest.writeInt(this.itemType);
        dest.writeString(this.lastUpdated);
        dest.writeString(this.reviewStatus);
        dest.writeString(this.deletionReason);
        dest.writeString(this.residenceType);
        dest.writeInt(this.featuresCount);
        dest.writeInt(this.imagePosition);
        dest.writeInt(this.propertyPosition);
        dest.writeByte(this.propertyTour ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.propertyExtraFields, flags);
        dest.writeParcelable(this.monthlyPriceTrendResponse, flags);
        dest.writeParcelable(this.quarterlyPriceTrendResponse, flags);
        dest.writeParcelable(this.matchedPropertyResponse, flags);
        dest.writeParcelable(this.transactionDetailResponse, flags);
        dest.writeParcelable(this.buildingDetailResponse, flags);
        dest.writeByte(this.hidePrice ? (byte) 1 : (byte) 0);
        dest.writeInt(this.beds);
        dest.writeString(this.areaUnit);
        dest.writeInt(this.contourA);
        dest.writeInt(this.contourB);
        dest.writeList(this.postedIn);
        dest.writeInt(this.smartShareId);
        dest.writeString(this.smartShareStatus);
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canBeActivated ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.plotLength);
        dest.writeDouble(this.plotWidth);
        dest.writeDouble(this.streetWidth);
        dest.writeString(this.propertyFacade);
        dest.writeTypedList(this.additionalRooms);
        dest.writeByte((byte) (this.anyRestriction ? 1 : 0));
        dest.writeByte((byte) (this._hasRedirectionLink ? 1 : 0));
        dest.writeByte((byte) (this.anyDebt ? 1 : 0));
        dest.writeString(this.devalueFactor);
        dest.writeInt(this.propertyAge);
        dest.writeString(this.authorizationCode);
        dest.writeString(this.expiryDate);
        dest.writeByte((byte) (this.hasRegaInfo ? 1 : 0));
        dest.writeString(this.agentId);
        dest.writeParcelable(this.paymentPlanBreakdown, flags);
        dest.writeValue(this.downPayment);
        dest.writeByte((byte) (this.isTruBroker ? 1 : 0));
        dest.writeString(this.agentImageId);
        dest.writeString(this.projectId);
        dest.writeParcelable(this.truCheck, flags);
        dest.writeTypedList(this.platforms);
        dest.writeByte((byte) (this.isPrimeSlotListing ? 1 : 0));
        dest.writeString(this.primeSlotId);
        dest.writeInt(this.agentAdStoriesCount);
        dest.writeString(this.storyExternalId);
    }

    /**
     * Separate from rooms; getBedsStr formats rooms, not this field.
     */
    private int beds;

    public int getBeds() {
        return beds;
    }

    public void setBeds(int beds) {
        this.beds = beds;
    }

    public String getDescriptionLang2() {
        return descriptionLang2;
    }

    public void setDescriptionLang2(String descriptionLang2) {
        this.descriptionLang2 = descriptionLang2;
    }

    public String getTitleLang2() {
        return titleLang2;
    }

    public void setTitleLang2(String titleLang2) {
        this.titleLang2 = titleLang2;
    }

    private boolean isTruBroker;

    /**
     * Returns the primitive field boxed. The setter unboxes its argument, so that argument must
     * not be null.
     */
    public Boolean getIsTruBroker() {
        return isTruBroker;
    }

    public void setIsTruBroker(Boolean truBroker) {
        isTruBroker = truBroker;
    }

    public String getAgentImageId() {
        return agentImageId;
    }

    public void setAgentImageId(String agentImageId) {
        this.agentImageId = agentImageId;
    }

    private String agentImageId;

    public TruCheckModel getTruCheck() {
        return truCheck;
    }

    public void setTruCheck(TruCheckModel truCheck) {
        this.truCheck = truCheck;
    }

    private TruCheckModel truCheck;

    /**
     * True only when the listing is marked verified and its verification object exists and reports
     * eligible; the separate truCheck model is not consulted.
     */
    public boolean isTruCheck() {
        return (isVerified() && getPropertyVerification() != null && getPropertyVerification().isEligible());
    }

    public int contourA;
    public int contourB;

    @SerializedName("health")
    private ListingHealthModel listingHealthModel;

    public ListingHealthModel getListingHealthModel() {
        return listingHealthModel;
    }

    public void setListingHealthModel(ListingHealthModel listingHealthModel) {
        this.listingHealthModel = listingHealthModel;
    }

    /**
     * Works like getLastUpdated, but needs updatedAt to be non-empty and calls the DateUtils
     * overload that takes an extra empty-string argument.
     */
    public String getLAstUpdatedWithoutCollon(Context context) {

        if ((updatedAt != null) && !TextUtils.isEmpty(updatedAt)) {

            return DateUtils.convertUnixTimeLastUpdated(updatedAt, context, "");
        } else if (!TextUtils.isEmpty(lastUpdated)) {

            return lastUpdated;
        }

        return "";
    }

    public DispositionModel getDispositionModel() {
        return dispositionModel;
    }

    public void setDispositionModel(DispositionModel dispositionModel) {
        this.dispositionModel = dispositionModel;
    }

    private DispositionModel dispositionModel;

    /**
     * Compared with productLabel, ignoring case, in isDeveloperAgent.
     */
    public static final String DEVELOPER_AGENT = "developer";

    /**
     * Bound to "posted_in" and parceled with writeList.
     */
    @SerializedName("posted_in")
    public ArrayList<String> postedIn;


    private boolean isHidden;

    public boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    /**
     * Defaults to true and is parceled as a byte.
     */
    private boolean canBeActivated = true;

    public boolean getCanBeActivated() {
        return canBeActivated;
    }

    public void setCanBeActivated(boolean canBeActivated) {
        this.canBeActivated = canBeActivated;
    }

    private boolean propertyTour;

    public boolean hasPropertyTour() {
        return propertyTour;
    }

    public void setPropertyTour(boolean hasPropertyTour) {
        this.propertyTour = hasPropertyTour;
    }

    protected String residenceType;

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    /**
     * Protected; passed to the helper when it builds the rejection reason text.
     */
    protected String deletionReason;

    public String getDeletionReason() {
        return deletionReason;
    }

    public void setDeletionReason(String deletionReason) {
        this.deletionReason = deletionReason;
    }

    public MonthlyPriceTrendResponse monthlyPriceTrendResponse;

    public MonthlyPriceTrendResponse getMonthlyPriceTrendResponse() {
        return monthlyPriceTrendResponse;
    }

    public void setMonthlyPriceTrendResponse(MonthlyPriceTrendResponse monthlyPriceTrendResponse) {
        this.monthlyPriceTrendResponse = monthlyPriceTrendResponse;
    }

    public QuarterlyPriceTrendResponse quarterlyPriceTrendResponse;


    public QuarterlyPriceTrendResponse getQuarterlyPriceTrendResponse() {
        return quarterlyPriceTrendResponse;
    }

    public void setQuarterlyPriceTrendResponse(QuarterlyPriceTrendResponse quarterlyPriceTrendResponse) {
        this.quarterlyPriceTrendResponse = quarterlyPriceTrendResponse;
    }

    public MatchedPropertyResponse matchedPropertyResponse;

    public MatchedPropertyResponse getMatchedPropertyResponse() {
        return matchedPropertyResponse;
    }

    public void setMatchedPropertyResponse(MatchedPropertyResponse matchedPropertyResponse) {
        this.matchedPropertyResponse = matchedPropertyResponse;
    }

    public TransactionDetailResponse transactionDetailResponse;

    public TransactionDetailResponse getTransactionDetailResponse() {
        return transactionDetailResponse;
    }

    public void setTransactionDetailResponse(TransactionDetailResponse transactionDetailResponse) {
        this.transactionDetailResponse = transactionDetailResponse;
    }

    public BuildingDetailResponse buildingDetailResponse;

    public BuildingDetailResponse getBuildingDetailResponse() {
        return buildingDetailResponse;
    }

    public void setBuildingDetailResponse(BuildingDetailResponse buildingDetailResponse) {
        this.buildingDetailResponse = buildingDetailResponse;
    }

    private RegaInfoExtraFields regaInfoExtraFields;

    public RegaInfoExtraFields getRegaInfoExtraFields() {
        return regaInfoExtraFields;
    }

    public void setRegaInfoExtraFields(RegaInfoExtraFields regaInfoExtraFields) {
        this.regaInfoExtraFields = regaInfoExtraFields;
    }

    public PerformanceGraphModel getPerformanceGraphModel() {
        return performanceGraphModel;
    }

    public void setPerformanceGraphModel(PerformanceGraphModel performanceGraphModel) {
        this.performanceGraphModel = performanceGraphModel;
    }

    /**
     * For deal-of-the-week listings, the answer is whether propertyTypeInfo's type id, as a
     * string, is in Configuration.studioLogicExternalIdList. Otherwise category is scanned from
     * the last entry down to index 1 for an entry whose compareExternalId is true; index 0 is not
     * checked. getBedsStr uses this to show the studio label when rooms is zero.
     */
    public boolean showStudioLogic() {
        if (isDealOfTheWeek()) {
            return (propertyTypeInfo != null && Configuration.studioLogicExternalIdList.contains(String.valueOf(propertyTypeInfo.getTypeId())));
        } else {
            if (category != null) {
                for (int index = category.length - 1; index > 0; index--) {
                    if (category[index].compareExternalId()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private ArrayList<AdditionalRoom> additionalRooms;
    private String propertyFacade;

    public int getPropertyAge() {
        return propertyAge;
    }

    public void setPropertyAge(Integer propertyAge) {
        this.propertyAge = propertyAge;
    }

    private int propertyAge;

    public String getPropertyFacade() {
        return propertyFacade;
    }

    public void setPropertyFacade(String propertyFacade) {
        this.propertyFacade = propertyFacade;
    }

    public ArrayList<AdditionalRoom> getAdditionalRooms() {
        return additionalRooms;
    }

    public void setAdditionalRooms(ArrayList<AdditionalRoom> additionalRooms) {
        this.additionalRooms = additionalRooms;
    }

    /**
     * Uses the same backward scan for the last level-"1" category as getTypeSlugRev1 and returns
     * that category's id, or an empty string.
     */
    public String getTypeId() {

        if (category != null) {
            for (int i = category.length - 1; i >= 0; i--) {
                if (category[i].getLevel().equals("1")) {
                    return category[i].getId();
                }
            }
        }
        return "";
    }

    /**
     * Singular name of the last level-"1" category. getRecommendedPropertiesText and
     * getSimilarPropertiesText use it to decide whether to show text.
     */
    public String getTypeSingular() {
        if (category != null) {
            for (int i = category.length - 1; i >= 0; i--) {
                if (category[i].getLevel().equals("1")) {
                    return category[i].getNameSingular();
                }
            }
        }
        return "";
    }

    /**
     * Takes the singular name straight from category[0], with no level check.
     */
    public String getTypeSingularWithoutDecrement() {
        if (category != null && category.length > 0) {
            return this.category[0].getNameSingular();
        }
        return "";
    }


    /**
     * Plural name, taken from getName() of the last level-"1" category.
     */
    public String getTypePlural() {
        if (category != null) {
            for (int i = category.length - 1; i >= 0; i--) {
                if (category[i].getLevel().equals("1")) {
                    return category[i].getName();
                }
            }
        }
        return "";
    }

    /**
     * Title of propertyTypeInfo in the language from Configuration.getLanguageEnum;
     * propertyTypeInfo must be non-null.
     */
    public String getPropertyType(Context mContext, PreferenceHandler preferenceHandler) {

        return propertyTypeInfo.getTitle(Configuration.getLanguageEnum(preferenceHandler));
    }

    /**
     * Only a purpose equal to the for_sale slug, ignoring case, gives the sale label; null and
     * every other value give the rent label.
     */
    public String getPurposeString(Context mContext) {

        return this.purpose != null ? this.purpose.equalsIgnoreCase(PurposeEnum.for_sale.getSlug()) ? mContext.getString(ResourceIds.sale) :
                mContext.getString(ResourceIds.rent) : mContext.getString(ResourceIds.rent);

    }

    /**
     * Joins the type title and the purpose title with a space. Purpose is normalized first: any
     * value other than the for_sale slug is treated as to_rent before
     * PurposeEnum.getTitleFromRefernce is called.
     */
    public String getPurposeAndPropertyType(Context mContext, PreferenceHandler preferenceHandler) {

        String propertyTypeString = propertyTypeInfo.getTitle(Configuration.getLanguageEnum(preferenceHandler));
        String purposeString = PurposeEnum.getTitleFromRefernce(!PurposeEnum.for_sale.getSlug().equalsIgnoreCase(this.purpose) ?
                PurposeEnum.to_rent.getSlug() : PurposeEnum.for_sale.getSlug(), mContext);
        return propertyTypeString + " " + purposeString;
    }

    /**
     * Walks location from the last entry down, stopping before index 0 and after two names. The
     * separator is the locationSeparatorDel resource plus a space, or ", " when there is no
     * context. Example with five entries N0..N4: i=4 appends "N4, ", then i=3 appends "N3" and the
     * loop stops, giving "N4, N3". With two entries only "N1" is added, and a null array falls
     * back to locationText.
     */
    public String getLocationBreadCrumbWithoutCityLevel(Context context, LanguageEnum languageEnum) {
        if (location != null) {
            StringBuilder breadcrumb = new StringBuilder();
            String del = ",";
            if (context != null) del = context.getString(ResourceIds.locationSeparatorDel);
            int counter = 0;
            for (int i = location.length - 1; i > 0 && counter < 2; i--, counter++) {
                breadcrumb.append(location[i].getName(languageEnum));
                if (i != 1 && counter != 1) {
                    breadcrumb.append(del);
                    breadcrumb.append(" ");
                }
            }
            return breadcrumb.toString();
        } else
            return getLocationTextString(languageEnum);
    }

    /**
     * Passes a null context and language, so the separator stays a comma and getName receives
     * null.
     */
    public String getLocationBreadCrumb() {
        return getLocationBreadCrumb(null, null);
    }

    /**
     * locLevel is 1-based and is clamped to the array length before one is subtracted. Example:
     * locLevel 3 on a two-entry array reads location[1].
     */
    public String getLocationByLocLevel(LanguageEnum languageEnum, int locLevel) {
        if (location != null) {
            int level = locLevel;
            if (location.length < locLevel) {
                level = location.length;
            }
            return location[level - 1].getName(languageEnum);
        }
        return "";
    }

    public String getLocationBreadCrumb(Context context, LanguageEnum languageEnum) {
        return getLocationBreadCrumb(context, languageEnum, false);
    }

    /**
     * Joins every entry from the last down to index 1 with the separator and leaves index 0 out.
     * Example with A, B, C, D and no context: i=3 gives "D, ", i=2 gives "C, ", i=1 gives "B", so
     * the result is "D, C, B". When that is empty and returnFirstLocation is set, the name at
     * index 0 is used instead, which covers a one-entry array.
     */
    public String getLocationBreadCrumb(Context context, LanguageEnum languageEnum, boolean returnFirstLocation) {
        if (location != null) {
            StringBuilder breadcrumb = new StringBuilder();

            String del = ",";
            if (context != null) del = context.getString(ResourceIds.locationSeparatorDel);

            for (int i = location.length - 1; i > 0; i--) {
                breadcrumb.append(location[i].getName(languageEnum));
                if (i != 1) {
                    breadcrumb.append(del);
                    breadcrumb.append(" ");
                }
            }

            if (returnFirstLocation && breadcrumb.toString().isEmpty() && location.length > 0) {
                breadcrumb.append(location[0].getName(languageEnum));
            }
            return breadcrumb.toString();
        } else
            return getLocationTextString(languageEnum);
    }

    /**
     * The last entry's name is used, with its first character upper-cased, only when the array has
     * more entries than CITY_LEVEL (parsed with StringUtils.toInt). Otherwise, or when the name is
     * empty, "0" is returned.
     */
    public String getLastLevelLocation(LanguageEnum languageEnum) {
        String lastLevelLocation = "0";
        if (location != null && location.length > StringUtils.toInt(Configuration.CITY_LEVEL)) {
            if (location[location.length - 1] != null) {
                Location lastLevel = location[location.length - 1];
                if (lastLevel != null) {
                    String lastLevelLocationName = lastLevel.getName(languageEnum);
                    if (!TextUtils.isEmpty(lastLevelLocationName)) {
                        lastLevelLocation = lastLevelLocationName.substring(0, 1).toUpperCase() + lastLevelLocationName.substring(1);
                    }
                }
            }
        }
        return lastLevelLocation;
    }

    /**
     * Uses the same guard as getLastLevelLocation but parses with Integer.parseInt. The last
     * entry's externalID, with its first character upper-cased, is wrapped as ";id;", e.g. "5002"
     * gives ";5002;". The default is "0".
     */
    public String getLastLevelLocationId() {
        String lastLevelLocation = "0";
        if (location != null && location != null && location.length > Integer.parseInt(Configuration.CITY_LEVEL)) {
            if (location[location.length - 1] != null) {
                Location lastLevel = location[location.length - 1];
                if (lastLevel != null) {
                    String lastLevelLocationId = lastLevel.getExternalID();
                    if (lastLevelLocationId != null) {
                        lastLevelLocationId = lastLevelLocationId.substring(0, 1).toUpperCase() + lastLevelLocationId.substring(1);
                        lastLevelLocation = ";" + lastLevelLocationId + ";";
                    }
                }
            }
        }
        return lastLevelLocation;
    }


    /**
     * Uses at most indexes 3 down to 1: four or more entries start at index 3, fewer start at
     * length - 1. Example: six entries give "N3, N2, N1" and three give "N2, N1". Names are joined
     * with a literal ", ", and a null array gives null.
     */
    public String getLocationBreadCrumbLevel(LanguageEnum languageEnum) {
        if (location != null) {
            StringBuilder locLevelBreadcrumb = new StringBuilder();
            int maxLocationLevel = location.length >= 4 ? 3 : location.length - 1;
            for (int i = maxLocationLevel; i > 0; i--) {
                locLevelBreadcrumb.append(location[i].getName(languageEnum));
                if (i != 1) locLevelBreadcrumb.append(", ");
            }
            return locLevelBreadcrumb.toString();
        }
        return null;
    }

    /**
     * Picks the level just above CITY_LEVEL. When the array has at most CITY_LEVEL - 1 levels, it
     * uses location[0] instead.
     */
    public String getParentLocation(Context context, LanguageEnum languageEnum) {
        // A null array gives null. CITY_LEVEL - 1 is used as an index, so with CITY_LEVEL "2" a
        // three-entry array gives the name at location[1].
        String lcoationStr = null;
        if (location != null) {
            if (location.length <= Integer.parseInt(Configuration.CITY_LEVEL) - 1)
                lcoationStr = location[0].getName(languageEnum);
            else
                lcoationStr = location[Integer.parseInt(Configuration.CITY_LEVEL) - 1].getName(languageEnum);
        }
        return lcoationStr;
    }

    // Builds the breadcrumb only from locations whose level is at most the last level minus locationLevel.
    public String getLocationBreadCrumbByRemovingLocLevels(Context context, LanguageEnum languageEnum,
                                                           int locationLevel) {
        // The cut-off is the last entry's level minus locationLevel, floored at 0. Example: last
        // level 4 and locationLevel 1 give 3, so entries whose level is 3 or less are kept.
        int levelIndex = getLastLocLevel() - locationLevel;
        levelIndex = levelIndex < 0 ? 0 : levelIndex;
        if (location != null) {
            StringBuilder locationBreadcrumb = new StringBuilder();
            String del = ",";
            if (context != null) del = context.getString(ResourceIds.locationSeparatorDel);
            for (int i = location.length - 1; i > 0; i--) {
                // A missing or non-numeric level parses as 0, and because the cut-off is never
                // below 0, such entries always pass the filter.
                int locationLevelValue = StringUtils.toInt(location[i].getLevel(), 0);
                if (locationLevelValue <= levelIndex) {
                    locationBreadcrumb.append(location[i].getName(languageEnum));
                    if (i != 1) {
                        locationBreadcrumb.append(del);
                        locationBreadcrumb.append(" ");
                    }
                }
            }
            return locationBreadcrumb.toString();
        } else
            return getLocationTextString(languageEnum);
    }

    /**
     * Level of the last location entry parsed as an int. It is 0 when the level is missing or
     * non-numeric, or when the array is null or empty.
     */
    private int getLastLocLevel() {
        if (location != null && location.length > 0) {
            String lastLocationLevel = location[location.length - 1].getLevel();
            return StringUtils.toInt(lastLocationLevel, 0);
        }
        return 0;
    }

    /**
     * Calendar.MONTH is 0-based, hence the + 1. The result is the first month of the current
     * quarter as two digits, e.g. May gives "04" and November gives "10".
     */
    public String getQuarterInfo() {
        String quarter = "0";
        Calendar mCalendar = Calendar.getInstance();
        int month = mCalendar.get(Calendar.MONTH);
        switch (month + 1) {
            case 1:
            case 2:
            case 3:
                quarter = "01";
                break;
            case 4:
            case 5:
            case 6:
                quarter = "04";
                break;
            case 7:
            case 8:
            case 9:
                quarter = "07";
                break;
            case 10:
            case 11:
            case 12:
                quarter = "10";
                break;
        }

        return quarter;

    }

    /**
     * Starts with ";pSlug" when pSlug is non-empty. Then, if there are categories, it adds a ";"
     * and each mapped value from Configuration.categoryAnalyticsMapping followed by ";", skipping
     * unmapped slugs. Example: pSlug "p" with two mapped categories a and b gives ";p;a;b;". When
     * nothing is added at all, the result is null.
     */
    public String getCategoryIdBreadCrumbForGA(String pSlug) {
        StringBuilder breadcrumb = new StringBuilder();
        if (!TextUtils.isEmpty(pSlug)) {
            breadcrumb.append(";");
            breadcrumb.append(pSlug);
        }
        if (null != category && category.length > 0) {
            breadcrumb.append(";");
            for (Category cat : category) {
                if (Configuration.categoryAnalyticsMapping.containsKey(cat.getSlug())) {
                    breadcrumb.append(Configuration.categoryAnalyticsMapping.get(cat.getSlug()));
                    breadcrumb.append(";");
                }
            }
        }

        return breadcrumb.length() > 0 ? breadcrumb.toString() : null;
    }

    /**
     * Builds the lead/interaction JSON: client and session ids, externalID under both "externalID"
     * and "id", the location and category arrays, base area, price, rooms, baths, geography and
     * purpose. location must be non-null, because it is iterated without a check.
     */
    public JsonObject getPropertyInteractionRequestBody(PreferenceHandler preferenceHandler, UserManager userManager, boolean hasInquiryMade) {
        JsonObject leadData = new JsonObject();
        Gson gson = new Gson();
        leadData.addProperty("clientID", Configuration.gaClientId);
        leadData.addProperty("sessionID", userManager.getUniqueUserId(preferenceHandler));
        leadData.addProperty("externalID", getExternalID());
        JsonObject locationObj;
        JsonArray locationArr = new JsonArray();
        for (Location l : getLocation()) {
            locationObj = new JsonObject();
            locationObj.addProperty("externalID", l.getExternalID());
            // Location id and level go through Integer.parseInt, which throws on non-numeric
            // values; the category fields below use StringUtils.toInt with a default of 0 instead.
            locationObj.addProperty("id", Integer.parseInt(l.getId()));
            locationObj.addProperty("level", Integer.parseInt(l.getLevel()));
            locationObj.addProperty("name", l.getNameLang1());
            locationObj.addProperty("slug", l.getSlug());
            locationArr.add(locationObj);
        }
        leadData.add("location", locationArr);
        JsonObject categoryObj;
        JsonArray categoryArr = new JsonArray();
        if (getCategory() != null) {
            for (Category category : getCategory()) {
                categoryObj = new JsonObject();
                categoryObj.addProperty("externalID", category.getExternalID());
                categoryObj.addProperty("id", StringUtils.toInt(category.getId(), 0));
                categoryObj.addProperty("level", StringUtils.toInt(category.getLevel(), 0));
                categoryObj.addProperty("name", category.getName());
                categoryObj.addProperty("nameSingular", category.getNameSingular());
                categoryObj.addProperty("slug", category.getSlug());
                categoryArr.add(categoryObj);
            }
        }
        leadData.add("category", categoryArr);
        leadData.addProperty("id", getExternalID());
        // Sends baseArea under the "area" key.
        leadData.addProperty("area", getBaseArea());
        leadData.addProperty("price", getPrice());
        leadData.addProperty("rooms", getRooms());
        leadData.addProperty("baths", getBaths());
        // rentFrequency is added only when purpose exactly equals the to_rent slug.
        if (getPurpose() != null && getPurpose().equals(PurposeEnum.to_rent.getSlug())) {
            leadData.addProperty("rentFrequency", getRentFrequency());
        }
        leadData.add("geography", gson.toJsonTree(getGeography()));
        leadData.addProperty("purpose", getPurpose());
        // isLead is added only when true, so a false value is left out rather than sent.
        if (hasInquiryMade) leadData.addProperty("isLead", hasInquiryMade);
        // The e-mail is added only when the user manager reports a user id.
        if (userManager.getUserId() != null)
            leadData.addProperty("userEmail", userManager.getEmail());
        return leadData;
    }

    public JsonElement getRegaInfoExtraFieldsJson() {
        return regaInfoExtraFieldsJson;
    }

    public void setRegaInfoExtraFieldsJson(JsonElement regaInfoExtraFieldsJson) {
        this.regaInfoExtraFieldsJson = regaInfoExtraFieldsJson;
    }

    /**
     * Raw JSON kept beside the typed regaInfoExtraFields; neither of the two is parceled.
     */
    private JsonElement regaInfoExtraFieldsJson;

    public boolean hasAnyRestriction() {
        return anyRestriction;
    }

    /**
     * Setter overload that shares the getter's name. The Boolean is unboxed into a primitive, so
     * null must not be passed.
     */
    public void hasAnyRestriction(Boolean anyRestriction) {
        this.anyRestriction = anyRestriction;
    }

    private boolean anyRestriction;

    public boolean hasRedirectionLink() {
        return _hasRedirectionLink;
    }

    public void setHasRedirectionLink(boolean _hasRedirectionLink) {
        this._hasRedirectionLink = _hasRedirectionLink;
    }

    private boolean _hasRedirectionLink;

    public boolean hasAnyDebt() {
        return anyDebt;
    }

    public void hasAnyDebt(Boolean anyDebt) {
        this.anyDebt = anyDebt;
    }


    private boolean anyDebt;
    private String devalueFactor;

    public String getDevalueFactor() {
        return devalueFactor;
    }

    public void setDevalueFactor(String devalueFactor) {
        this.devalueFactor = devalueFactor;
    }

    private boolean hasRegaInfo;

    public boolean hasRegaInfo() {
        return hasRegaInfo;
    }

    public void hasRegaInfo(boolean hasRegaInfo) {
        this.hasRegaInfo = hasRegaInfo;
    }

    public long getLastViewedTime() {
        return lastViewedTime;
    }

    public void setLastViewedTime(long lastViewedTime) {
        this.lastViewedTime = lastViewedTime;
    }

    /**
     * Gives an empty string unless lastViewedTime is positive. Otherwise the ago text from
     * DateUtils.convertMilliSecondsToAgoStr is inserted into the lastSeenValue resource.
     */
    public String getLastViewedTime(Context context) {
        StringBuilder result = new StringBuilder();
        if (lastViewedTime > 0) {
            result.append(String.format(context.getString(ResourceIds.lastSeenValue), DateUtils
                    .convertMilliSecondsToAgoStr(lastViewedTime, context))
            );
        }
        return result.toString();
    }

    private long lastViewedTime;

    /**
     * With isLastUpdated true the priority is reversed: a non-empty lastUpdated wins, then the
     * converted updatedAt, then an empty string. With false it defers to getLastUpdated(context).
     */
    public String getLastUpdated(Context context, boolean isLastUpdated) {
        if (isLastUpdated) {
            if (!TextUtils.isEmpty(lastUpdated)) {
                return lastUpdated;
            }
            return updatedAt != null ? DateUtils.convertUnixTimeLastUpdated(updatedAt, context) : "";
        } else {
            return getLastUpdated(context);
        }
    }

    /**
     * Public and parceled; isBookNowInProcess below is not parceled.
     */
    public boolean isPrimeSlotListing;

    public String primeSlotId;

    private int agentAdStoriesCount;

    public int getAgentAdStoriesCount() {
        return agentAdStoriesCount;
    }

    public void setAgentAdStoriesCount(int agentAdStoriesCount) {
        this.agentAdStoriesCount = agentAdStoriesCount;
    }

    public String storyExternalId;

    public ArrayList<AdPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(ArrayList<AdPlatform> platforms) {
        this.platforms = platforms;
    }

    public String getDealOfWeekId() {
        return dealOfWeekId;
    }

    public void setDealOfWeekId(String dealOfWeekId) {
        this.dealOfWeekId = dealOfWeekId;
    }

    public boolean isBookNowInProcess;

    private AdditionalDetails additionDetails;

    public AdditionalDetails getAdditionDetails() {
        return additionDetails;
    }

    public void setAdditionDetails(AdditionalDetails additionDetails) {
        this.additionDetails = additionDetails;
    }

    private CoverVideo coverVideo;

    public CoverVideo getCoverVideo() {
        return coverVideo;
    }

    public void setCoverVideo(CoverVideo coverVideo) {
        this.coverVideo = coverVideo;
    }

    /**
     * Primitive double read back from the parcel with readValue; see the Parcel constructor.
     */
    private double downPayment;

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    /**
     * Protected and parceled right after residenceType.
     */
    protected int featuresCount;

    public int getFeaturesCount() {
        return featuresCount;
    }

    public void setFeaturesCount(int featuresCount) {
        this.featuresCount = featuresCount;
    }

    private String mortgageMonthlyInstallment;

    public String getMortgageMonthlyInstallment() {
        return mortgageMonthlyInstallment;
    }

    public void setMortgageMonthlyInstallment(String mortgageMonthlyInstallment) {
        this.mortgageMonthlyInstallment = mortgageMonthlyInstallment;
    }

    private PostedByUser postedByUser;

    public PostedByUser getPostedByUser() {
        return postedByUser;
    }

    public void setPostedByUser(PostedByUser postedByUser) {
        this.postedByUser = postedByUser;
    }

    private String traceId;

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Both label helpers pass rentFrequency to Configuration, which maps it to a localized string;
     * the leads variant uses its own mapping method.
     */
    public String getRentFrequencyString(Context context) {
        return Configuration.getStringAgainstRentFreqency(rentFrequency, context);
    }

    public String getRentFrequencyStringOnLeads(Context context) {
        return Configuration.getStringAgainstRentFreqencyonLeads(rentFrequency, context);
    }

    /**
     * Finds the frequencyList entry whose key equals rentFrequency exactly and returns its value
     * cast to Integer, or 0 when none matches. Each matched value must be an Integer, or the cast
     * throws.
     */
    public int getRentFrequencyStringReference() {
        for (KeyValueModel frequency : Configuration.frequencyList) {
            if (frequency.getKey().equals(rentFrequency)) {
                return (Integer) frequency.getValue();
            }
        }
        return 0;
    }

    /**
     * Runs the same lookup with a case-insensitive key match, e.g. "Monthly" matches a "monthly"
     * key.
     */
    public int getRentFrequencyStringReferenceFromApi6() {
        for (KeyValueModel frequency : Configuration.frequencyList) {
            if (frequency.getKey().equalsIgnoreCase(rentFrequency)) {
                return (Integer) frequency.getValue();
            }
        }
        return 0;
    }

    /**
     * Lists a subset of the fields under the label "ClassPojo". It is separate from the parcel and
     * JSON formats.
     */
    @Override
    public String toString() {
        return "ClassPojo [rentFrequency = " + rentFrequency + ", location = " + location + ", referenceNumber = "
                + referenceNumber + ", score = " + score + ", purpose = " + purpose + ", id = " + id + ", title = "
                + title + ", area = " + area + ", geography = " + geography + ", phoneNumber = " + phoneNumber
                + ", coverPhoto = " + coverPhoto + ", createdAt = " + createdAt + ", reactivatedAt = " + reactivatedAt
                + ", description = " + description + ", features = " + features + ", floorPlans = " + floorPlans
                + ", rooms = " + rooms + ", sourceID = " + sourceID + ", baths = " + baths + ", ownerID = " + ownerID
                + ", amenities = " + amenities + ", videos = " + videos + ", photoCount = " + photoCount + ", agency = "
                + agency + ", externalID = " + externalID + ", permitNumber = " + permitNumber + ", photos = " + photos
                + ", updatedAt = " + updatedAt + ", product = " + product + ", category = " + category + ", price = "
                + price + ", objectID = " + objectID + ", contactName = " + contactName + ", active = " + active
                + ", slug = " + slug + ", panoramas = " + panoramas + ", hidePrice = " + hidePrice + "]";
    }
}
