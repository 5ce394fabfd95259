/*
 * Holds one metric event record as a Gson-mapped bean. Each field is bound to a snake_case JSON
 * key through @SerializedName, and @Expose marks it for inclusion when Gson is set to honor that
 * annotation. Values arrive through Gson deserialization or the setters and leave through the
 * getters or serialization. No method derives, validates or converts anything, so what is read
 * back is exactly what was last stored. Most ad and user details are kept as Strings, while the
 * source id and timestamp are primitives that stay 0 when their key is absent.
 */
package com.talrinia.recommenderovation.ovations.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances are mutable and do not override equals or hashCode, so two records holding identical
 * values still compare unequal and hash differently.
 */
public class OvationMetricInfo
{

	/**
	 * Its value matches the class's simple name. Being static, it belongs to the type rather than
	 * to any record, and Gson skips static fields by default, so it never appears in the JSON.
	 */
	public static final String KEY = "OvationMetricInfo";
	
	@Expose
    @SerializedName("ad_agency_external_id")
    private String adAgencyExternalId;
	
	/**
	 * Public, unlike most neighbours, so callers can read or assign it directly as well as through
	 * getAdAgentEmail and setAdAgentEmail. Both paths touch the same field.
	 */
	@Expose
    @SerializedName("ad_agent_email")
    public String adAgentEmail;
    
    @Expose
    @SerializedName("ad_agent_external_id")
    private String adAgentExternalId;
	
	@Expose
    @SerializedName("ad_agent_name")
    private String adAgentName;
	
	@Expose
    @SerializedName("ad_agent_phone")
    private String adAgentPhone;
	
	@Expose
    @SerializedName("ad_area")
    private String adArea;
	
	/**
	 * Counts are held as text, so a value such as "3" is stored and returned unchanged. Any
	 * numeric parsing is left to whoever reads it.
	 */
	@Expose
    @SerializedName("ad_bathroom_count")
    private String adBathroomCount;
	
	@Expose
    @SerializedName("ad_bedroom_count")
    private String adBedroomCount;
	
	@Expose
    @SerializedName("ad_category_external_id")
    private String adCategoryExternalId;
	
	/**
	 * The _en and _lc variants of the category name are independent fields. Setting one leaves the
	 * other as it was.
	 */
	@Expose
    @SerializedName("ad_category_name_en")
    private String adCategoryNameEn;
	
	@Expose
    @SerializedName("ad_category_name_lc")
    private String adCategoryNameLc;

	/**
	 * Public field, reachable directly as well as through its getter and setter.
	 */
	@Expose
    @SerializedName("ad_completion_status")
    public String adCompletionStatus;

	@Expose
    @SerializedName("ad_external_id")
    private String adExternalId;

	@Expose
    @SerializedName("ad_image_url")
    private String adImageUrl;

	@Expose
    @SerializedName("ad_location_external_id")
    private String adLocationExternalId;

	@Expose
    @SerializedName("ad_location_l3_external_id")
    private String adLocationL3ExternalId;

	@Expose
    @SerializedName("ad_location_l3_name_en")
    private String adLocationL3NameEn;

	@Expose
    @SerializedName("ad_location_l3_name_lc")
    private String adLocationL3NameLc;

	@Expose
    @SerializedName("ad_location_name_en")
    private String adLocationNameEn;

	@Expose
    @SerializedName("ad_location_name_lc")
    private String adLocationNameLc;

	/**
	 * Price is kept as a String, so no rounding or number formatting happens inside this class.
	 */
	@Expose
    @SerializedName("ad_price")
    private String adPrice;

	@Expose
    @SerializedName("ad_product")
    private String adProduct;

	@Expose
    @SerializedName("ad_purpose")
    private String adPurpose;

	@Expose
    @SerializedName("ad_reference_number")
    private String adReferenceNumber;

	@Expose
    @SerializedName("ad_rent_frequency")
    private String adRentFrequency;

	@Expose
    @SerializedName("ad_source")
    private String adSource;

    /**
     * Primitive int: when the JSON lacks ad_source_id, Gson leaves it at 0, so a stored 0 cannot
     * be told apart from a missing key. It is also public and can be assigned directly.
     */
    @Expose
    @SerializedName("ad_source_id")
    public int adSourceId;

	@Expose
    @SerializedName("ad_type")
    private String adType;

	/**
	 * Public, like agentExternalId below, and separate from adAgencyExternalId above. Each maps to
	 * its own JSON key and nothing here copies one into the other.
	 */
	@Expose
    @SerializedName("agency_external_id")
    public String agencyExternalId;

    @Expose
    @SerializedName("agent_external_id")
    public String agentExternalId;

	@Expose
    @SerializedName("app_type")
    private String appType;

	/**
	 * Null when the key is absent, not an empty list. An empty JSON array gives an empty list.
	 */
	@Expose
    @SerializedName("attributions")
    private List<String> attributions;

	@Expose
    @SerializedName("client_device_id")
    private String clientDeviceId;

	@Expose
    @SerializedName("client_session_id")
    private String clientSessionId;

	@SerializedName("client_user_external_id")
    private String clientUserExternalId;

    /**
     * Has no Gson annotations. Under an expose-only Gson it is skipped entirely and stays 0 until
     * setId is called; under a default Gson it maps to the key "id".
     */
    private int id;

	@Expose
    @SerializedName("linked_trace_id")
    private String linkedTraceId;

	@Expose
    @SerializedName("metric_entity")
    private String metricEntity;

	@Expose
    @SerializedName("metric_source")
    private String metricSource;

	@Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Public field, reachable directly as well as through getStoryExternalId and
     * setStoryExternalId.
     */
    @Expose
    @SerializedName("story_external_id")
    public String storyExternalId;

	/**
	 * Primitive long that stays 0 when the key is missing. No unit conversion is applied; the
	 * number is stored as received.
	 */
	@Expose
    @SerializedName("timestamp")
    private long timestamp;

	@Expose
    @SerializedName("unique_event_id")
    private String uniqueEventId;

	@Expose
    @SerializedName("user_email_address")
    private String userEmail;

	@Expose
    @SerializedName("user_external_id")
    private String userExternalId;

	@Expose
    @SerializedName("user_name")
    private String userName;

	@Expose
    @SerializedName("user_phone_number")
    private String userPhoneNumber;

	/**
	 * Each getter returns the stored field as is: null for a String never set, and 0 for the
	 * numeric fields.
	 */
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

	public String getAdCompletionStatus() {
		return adCompletionStatus;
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

	/**
	 * Returns the same List object that was stored, so changes a caller makes to it are visible
	 * through this record.
	 */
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

	public int getId() {
		return id;
	}

	public String getLinkedTraceId() {
		return linkedTraceId;
	}

	public String getMetricEntity() {
		return metricEntity;
	}

	public String getMetricSource() {
		return metricSource;
	}

	public String getPhone() {
		return phone;
	}

	public String getStoryExternalId() {
		return storyExternalId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getUniqueEventId() {
		return uniqueEventId;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public String getUserExternalId() {
		return userExternalId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPhoneNumber() {
		return userPhoneNumber;
	}

	/**
	 * Each setter assigns its argument without checks. Null and empty values are accepted, and a
	 * later call overwrites an earlier one.
	 */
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

	public void setAdCompletionStatus(String adCompletionStatus) {
		this.adCompletionStatus = adCompletionStatus;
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
	 * Stores the caller's list itself rather than a copy, so the caller and this record share one
	 * list.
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

	/**
	 * Under an expose-only Gson this is the only way id receives a value, because deserialization
	 * never touches it.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setLinkedTraceId(String linkedTraceId) {
		this.linkedTraceId = linkedTraceId;
	}

	public void setMetricEntity(String metricEntity) {
		this.metricEntity = metricEntity;
	}

	public void setMetricSource(String metricSource) {
		this.metricSource = metricSource;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setStoryExternalId(String storyExternalId) {
		this.storyExternalId = storyExternalId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUniqueEventId(String uniqueEventId) {
		this.uniqueEventId = uniqueEventId;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setUserExternalId(String userExternalId) {
		this.userExternalId = userExternalId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPhoneNumber(String userPhoneNumber) {
		this.userPhoneNumber = userPhoneNumber;
	}
}
