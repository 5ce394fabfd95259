/*
 * Holds one email metric event about a property listing as a Gson-mapped record, with each field
 * written under the snake_case JSON name in its SerializedName annotation. The long constructor
 * fills the client, user and event fields and fixes the ad source, ad type and app type. A later
 * call to setAdDetails copies listing data from a PropertyInfo: image, location levels, agency,
 * category, price, counts, agent contact and attribution tags. Fields that setAdDetails skips stay
 * null or zero unless one of the plain setters fills them.
 */
package com.talrinia.recommenderovation.ovations.models;

import com.talrinia.common.enums.Api7ImageSizeEnums;
import com.talrinia.common.model.Image;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OvationEmailMetricInfo {

    /**
     * A fixed string equal to the class's simple name; nothing in this class reads it.
     */
    public static final String KEY = "OvationEmailMetricInfo";

    @SerializedName("ad_agency_external_id")
    private String adAgencyExternalId;
    @SerializedName("ad_agent_name")
    private String adAgentName;
    @SerializedName("ad_agent_external_id")
    private String adAgentExternalId;
    @SerializedName("ad_agent_phone")
    private String adAgentPhone;
    /**
     * Only adAgentEmail, agentExternalId and attributions carry Expose, so a Gson instance built
     * to require that annotation would write just these three fields and leave out all the others.
     */
    @Expose
    @SerializedName("ad_agent_email")
    public String adAgentEmail;
    @SerializedName("ad_area")
    private String adArea;
    @SerializedName("ad_bathroom_count")
    private String adBathroomCount;
    @SerializedName("ad_bedroom_count")
    private String adBedroomCount;
    @SerializedName("ad_category_external_id")
    private String adCategoryExternalId;
    @SerializedName("ad_category_name_en")
    private String adCategoryNameEn;
    @SerializedName("ad_category_name_lc")
    private String adCategoryNameLc;
    @SerializedName("ad_external_id")
    private String adExternalId;
    @SerializedName("ad_image_url")
    private String adImageUrl;
    @SerializedName("ad_location_external_id")
    private String adLocationExternalId;
    @SerializedName("ad_location_l3_external_id")
    private String adLocationL3ExternalId;
    @SerializedName("ad_location_l3_name_en")
    private String adLocationL3NameEn;
    @SerializedName("ad_location_l3_name_lc")
    private String adLocationL3NameLc;
    @SerializedName("ad_location_name_en")
    private String adLocationNameEn;
    @SerializedName("ad_location_name_lc")
    private String adLocationNameLc;
    @SerializedName("ad_price")
    private String adPrice;
    @SerializedName("ad_product")
    private String adProduct;
    @SerializedName("ad_purpose")
    private String adPurpose;
    @SerializedName("ad_reference_number")
    private String adReferenceNumber;
    @SerializedName("ad_rent_frequency")
    private String adRentFrequency;
    @SerializedName("ad_source")
    private String adSource;
    /**
     * Being a primitive int, this reads 0 until setAdDetails or setAdSourceId assigns the
     * listing's source id, and it is always present in the JSON output.
     */
    @SerializedName("ad_source_id")
    public int adSourceId;
    @SerializedName("ad_type")
    private String adType;
    @SerializedName("agency_external_id")
    public String agencyExternalId;
    @Expose
    @SerializedName("agent_external_id")
    public String agentExternalId;
    @SerializedName("app_type")
    private String appType;
    @SerializedName("client_device_id")
    private String clientDeviceId;
    @SerializedName("client_session_id")
    private String clientSessionId;
    @SerializedName("client_user_external_id")
    private String clientUserExternalId;
    @SerializedName("email_body")
    private String emailBody;
    /**
     * Unlike the other fields, this one carries no SerializedName mapping.
     */
    private int id;
    @SerializedName("metric_source")
    private String metricSource;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("user_email_address")
    private String userEmailAddress;
    @SerializedName("unique_event_id")
    private String uniqueEventId;
    @SerializedName("user_phone_number")
    private String userPhoneNumber;
    @SerializedName("user_name")
    private String username;
    /**
     * Stays null unless setAdDetails finds a prime slot or a story id; when both exist the story
     * entry comes first, as in ["story_id_abc", "slot_7"].
     */
    @Expose
    @SerializedName("attributions")
    private List<String> attributions;

    /**
     * Leaves every field null or zero; Gson can use it when reading this type back from JSON.
     */
    public OvationEmailMetricInfo() { }

    public OvationEmailMetricInfo(String clientDeviceId, String clientSessionId, String clientUserExternalId,
                                  String adExternalId, long timestamp, MetricSourceEnum metricSourceEnum,
                                  String userName, String userEmailAddress, String userPhoneNumber,
                                  String body, String uniqueEventId) {
        // The ad fields not assigned here, such as agent, location, price and category, stay unset
        // until setAdDetails or the setters run.
        this.clientDeviceId = clientDeviceId;
        this.clientSessionId = clientSessionId;
        // Ad source, ad type and app type are fixed strings for every event built by this
        // constructor, whatever the listing is; the setters can still overwrite them.
        this.adSource = "imported";
        this.adType = "property";
        this.adExternalId = adExternalId;
        this.timestamp = timestamp;
        this.appType = "mobile";
        // Stores the enum's string value, not the enum, so the JSON carries plain text; a null
        // metricSourceEnum throws NullPointerException here.
        this.metricSource = metricSourceEnum.getValue();
        this.username = userName;
        this.userEmailAddress = userEmailAddress;
        this.userPhoneNumber = userPhoneNumber;
        this.emailBody = body;
        this.clientUserExternalId = clientUserExternalId;
        this.uniqueEventId = uniqueEventId;
    }

    /**
     * Agent id and contact name are copied as given, even when null. For the phone, the landline
     * value wins and the mobile value is the fallback: phone null and mobile "0501" gives "0501".
     * When the whole phone-number object is null, adAgentPhone keeps whatever value it had.
     */
    private void setAgentDetails(PropertyInfo propertyInfo) {
        setAdAgentExternalId(propertyInfo.getAgentId());
        setAdAgentName(propertyInfo.getContactName());
        if (propertyInfo.getPhoneNumber() != null)
            setAdAgentPhone(propertyInfo.getPhoneNumber().getPhone() != null ? propertyInfo.getPhoneNumber().getPhone() : propertyInfo.getPhoneNumber().getMobile());
    }

    public String getAdAgencyExternalId() {
        return adAgencyExternalId;
    }

    public String getAdAgentEmail() {
        return adAgentEmail;
    }

    public String getAdAgentExternalId() {
        return adAgentExternalId;
    }

    public String getAdAgentName() {
        return adAgentName;
    }

    public String getAdAgentPhone() {
        return adAgentPhone;
    }

    public String getAdArea() {
        return adArea;
    }

    public String getAdBathroomCount() {
        return adBathroomCount;
    }

    public String getAdBedroomCount() {
        return adBedroomCount;
    }

    public String getAdCategoryExternalId() {
        return adCategoryExternalId;
    }

    public String getAdCategoryNameEn() {
        return adCategoryNameEn;
    }

    public String getAdCategoryNameLc() {
        return adCategoryNameLc;
    }

    public String getAdExternalId() {
        return adExternalId;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getAdLocationExternalId() {
        return adLocationExternalId;
    }

    public String getAdLocationL3ExternalId() {
        return adLocationL3ExternalId;
    }

    public String getAdLocationL3NameEn() {
        return adLocationL3NameEn;
    }

    public String getAdLocationL3NameLc() {
        return adLocationL3NameLc;
    }

    public String getAdLocationNameEn() {
        return adLocationNameEn;
    }

    public String getAdLocationNameLc() {
        return adLocationNameLc;
    }

    public String getAdPrice() {
        return adPrice;
    }

    public String getAdProduct() {
        return adProduct;
    }

    public String getAdPurpose() {
        return adPurpose;
    }

    public String getAdReferenceNumber() {
        return adReferenceNumber;
    }

    public String getAdRentFrequency() {
        return adRentFrequency;
    }

    public String getAdSource() {
        return adSource;
    }

    public int getAdSourceId() {
        return adSourceId;
    }

    public String getAdType() {
        return adType;
    }

    public String getAgencyExternalId() {
        return agencyExternalId;
    }

    public String getAgentExternalId() {
        return agentExternalId;
    }

    public String getAppType() {
        return appType;
    }

    public List<String> getAttributions() {
        return attributions;
    }

    public String getClientDeviceId() {
        return clientDeviceId;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public String getClientUserExternalId() {
        return clientUserExternalId;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public int getId() {
        return id;
    }

    public String getMetricSource() {
        return metricSource;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUniqueEventId() {
        return uniqueEventId;
    }

    public String getUserEmailAddress() {
        return userEmailAddress;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setAdAgencyExternalId(String adAgencyExternalId) {
        this.adAgencyExternalId = adAgencyExternalId;
    }

    public void setAdAgentEmail(String adAgentEmail) {
        this.adAgentEmail = adAgentEmail;
    }

    public void setAdAgentExternalId(String adAgentExternalId) {
        this.adAgentExternalId = adAgentExternalId;
    }

    public void setAdAgentName(String adAgentName) {
        this.adAgentName = adAgentName;
    }

    public void setAdAgentPhone(String adAgentPhone) {
        this.adAgentPhone = adAgentPhone;
    }

    public void setAdArea(String adArea) {
        this.adArea = adArea;
    }

    public void setAdBathroomCount(String adBathroomCount) {
        this.adBathroomCount = adBathroomCount;
    }

    public void setAdBedroomCount(String adBedroomCount) {
        this.adBedroomCount = adBedroomCount;
    }

    public void setAdCategoryExternalId(String adCategoryExternalId) {
        this.adCategoryExternalId = adCategoryExternalId;
    }

    public void setAdCategoryNameEn(String adCategoryNameEn) {
        this.adCategoryNameEn = adCategoryNameEn;
    }

    public void setAdCategoryNameLc(String adCategoryNameLc) {
        this.adCategoryNameLc = adCategoryNameLc;
    }

    /**
     * Returns at once on a null PropertyInfo and leaves every field as it was. Otherwise
     * getLocation() must return a non-empty array whose last entry is non-null, or the lookup of
     * the deepest level fails. The Lc location names are not filled here; only the En names are.
     */
    public void setAdDetails(PropertyInfo propertyInfo) {
        if (propertyInfo == null) return;
        if(propertyInfo.getPhotos() != null && !propertyInfo.getPhotos().isEmpty()) {
            // Only the first photo is used, cast to Image, and its image id is turned into a
            // 240x180 URL; with no photos the image URL keeps its earlier value.
            setAdImageUrl(ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, ((Image) propertyInfo.getPhotos().get(0)).getImageId()));
        }
        // Index 2 counts as the third location level only when there are at least four levels.
        // With levels [country, city, area, block], L3 becomes area and the ad location becomes
        // block; with three levels, L3 is set to "None" and the third level is stored only as the
        // ad location.
        if (propertyInfo.getLocation().length >= 4 && propertyInfo.getLocation()[2] != null) {
            Location location = propertyInfo.getLocation()[2];
            setAdLocationL3ExternalId(location.getExternalID());
            setAdLocationL3NameEn(location.getNameLang1());
        } else {
            setAdLocationL3ExternalId("None");
            setAdLocationL3NameEn("None");
        }

        // The deepest level, the last array entry, is always used as the ad's own location, so it
        // can be the same entry that filled the L3 fields when the array ends at index 2 or when
        // later entries are absent.
        Location location = propertyInfo.getLocation()[propertyInfo.getLocation().length - 1];
        setAdLocationExternalId(location.getExternalID());
        setAdLocationNameEn(location.getNameLang1());

        // Agency id is set only when an agency object exists; otherwise it keeps its earlier
        // value.
        if (propertyInfo.getAgency() != null) setAdAgencyExternalId(propertyInfo.getAgency().getExternalID());

        PropertyTypeInfo propertyTypeInfo = propertyInfo.getPropertyTypeInfo();
        if (propertyTypeInfo != null) {
            // The numeric type id is stored as text, so a type id of 12 becomes "12".
            setAdCategoryExternalId(String.valueOf(propertyTypeInfo.getTypeId()));
            setAdCategoryNameEn(propertyTypeInfo.getTitleLang1());
            setAdCategoryNameLc(propertyTypeInfo.getTitleLang2());
        }

        setAdProduct(propertyInfo.getProduct());
        setAdSourceId(propertyInfo.getSourceID());
        setAdPurpose(propertyInfo.getPurpose());
        // Area and price are always written as text, zero included, unlike the bathroom and
        // bedroom counts below.
        setAdArea(String.valueOf(propertyInfo.getArea()));
        setAdPrice(String.valueOf(propertyInfo.getPrice()));
        // A zero bathroom or bedroom count leaves the field unset, so Gson's default null handling
        // drops it from the JSON instead of writing "0".
        if (propertyInfo.getBaths() != 0) setAdBathroomCount(String.valueOf(propertyInfo.getBaths()));
        if (propertyInfo.getRooms() != 0) setAdBedroomCount(String.valueOf(propertyInfo.getRooms()));
        setAdReferenceNumber(propertyInfo.getReferenceNumber());
        setAdRentFrequency(propertyInfo.getRentFrequency());

        // Runs after the listing fields so agent contact data is filled last from the same
        // PropertyInfo.
        setAgentDetails(propertyInfo);

        // For a prime slot listing this replaces any existing attributions with a new one-entry
        // list; slot id "7" gives ["slot_7"]. primeSlotId is read directly, so it must be non-null
        // whenever isPrimeSlotListing is true.
        if (propertyInfo.isPrimeSlotListing && !propertyInfo.primeSlotId.isEmpty()) {
            List<String> attributions = new ArrayList<>();
            attributions.add("slot_" + propertyInfo.primeSlotId);
            setAttributions(attributions);
        }

        // A null, empty or whitespace-only story id adds nothing, leaving attributions as the slot
        // step left them.
        if(propertyInfo.storyExternalId != null && !propertyInfo.storyExternalId.isBlank()) {
            List<String> attributions = new ArrayList<>();
            // The story entry is placed first in a fresh list, and any entries already held are
            // appended after it; story id "abc" with an existing ["slot_7"] gives ["story_id_abc",
            // "slot_7"], and with none gives ["story_id_abc"].
            attributions.add("story_id_" + propertyInfo.storyExternalId);

            if (this.attributions != null && !this.attributions.isEmpty()) {
                attributions.addAll(this.attributions);
                setAttributions(attributions);
            } else {
                setAttributions(attributions);
            }
        }
    }

    public void setAdExternalId(String adExternalId) {
        this.adExternalId = adExternalId;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setAdLocationExternalId(String adLocationExternalId) {
        this.adLocationExternalId = adLocationExternalId;
    }

    public void setAdLocationL3ExternalId(String adLocationL3ExternalId) {
        this.adLocationL3ExternalId = adLocationL3ExternalId;
    }

    public void setAdLocationL3NameEn(String adLocationL3NameEn) {
        this.adLocationL3NameEn = adLocationL3NameEn;
    }

    public void setAdLocationL3NameLc(String adLocationL3NameLc) {
        this.adLocationL3NameLc = adLocationL3NameLc;
    }

    public void setAdLocationNameEn(String adLocationNameEn) {
        this.adLocationNameEn = adLocationNameEn;
    }

    public void setAdLocationNameLc(String adLocationNameLc) {
        this.adLocationNameLc = adLocationNameLc;
    }

    public void setAdPrice(String adPrice) {
        this.adPrice = adPrice;
    }

    public void setAdProduct(String adProduct) {
        this.adProduct = adProduct;
    }

    public void setAdPurpose(String adPurpose) {
        this.adPurpose = adPurpose;
    }

    public void setAdReferenceNumber(String adReferenceNumber) {
        this.adReferenceNumber = adReferenceNumber;
    }

    public void setAdRentFrequency(String adRentFrequency) {
        this.adRentFrequency = adRentFrequency;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdSourceId(int adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAgencyExternalId(String agencyExternalId) {
        this.agencyExternalId = agencyExternalId;
    }

    public void setAgentExternalId(String agentExternalId) {
        this.agentExternalId = agentExternalId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up in this
     * object.
     */
    public void setAttributions(List<String> attributions) {
        this.attributions = attributions;
    }

    public void setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    public void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    public void setClientUserExternalId(String clientUserExternalId) {
        this.clientUserExternalId = clientUserExternalId;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMetricSource(String metricSource) {
        this.metricSource = metricSource;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUniqueEventId(String uniqueEventId) {
        this.uniqueEventId = uniqueEventId;
    }

    public void setUserEmailAddress(String userEmailAddress) {
        this.userEmailAddress = userEmailAddress;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
