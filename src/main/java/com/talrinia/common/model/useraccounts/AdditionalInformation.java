/*
 * Plain data holder for extra account details that Gson fills from JSON, with a getter and a
 * setter for every instance field and no logic between them. Annotated fields take their JSON key
 * from @SerializedName, and the rest take it from the field name. Defaults matter when keys are
 * missing: primitives stay 0 or false, the two lists start empty, and isSaudiNational and
 * nameEditable start true. Lists are stored and handed out by reference in both directions.
 */
package com.talrinia.common.model.useraccounts;

import com.talrinia.common.model.LocationInfo;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class AdditionalInformation {
    public static final int $stable = 8;
    /**
     * Primitive fields such as this one read 0 or false when their JSON key is missing, because
     * Gson leaves the field's default in place.
     */
    @SerializedName("active_listings_count")
    private int activeListingsCount;
    private String address;
    private LocationInfo city;
    private UserPackage currentPackage;
    private String description;
    @SerializedName("description_l1")
    private String descriptionL1;
    @SerializedName("domain_name")
    private String domainName;
    @SerializedName("experience")
    private UserConfigurationsUiModel.Experience experience;
    /**
     * Boxed so that a missing key stays null, distinct from false; callers must handle a null
     * result from its getter.
     */
    @SerializedName("is_daily_rental_redirection_enabled")
    private Boolean isDailyRentalRedirectionEnabled;
    @SerializedName("is_profile_completed")
    private boolean isProfileCompleted;
    @SerializedName("is_tru_broker")
    private boolean isTruBroker;
    @SerializedName("profile_completion")
    private ProfileCompletion profileCompletion;
    /**
     * Boxed like the flag above: null means no rank was supplied, and rank() returns that null
     * unchanged.
     */
    @SerializedName("rank")
    private Integer rank;
    /**
     * Both broker dates are kept as raw strings; nothing here parses them or checks their format.
     */
    @SerializedName("tru_broker_date")
    private String truBrokerDate;
    @SerializedName("tru_broker_start_date")
    private String truBrokerStartDate;
    /**
     * The JSON key "score" fills this field, and truPoints() reads it back, so the key, the field
     * and the accessor all use different names.
     */
    @SerializedName("score")
    private int truPoints;
    /**
     * Starts as an empty list, so an absent key yields an empty list rather than null.
     * setLanguages can still replace it with null, and getLanguages returns this same list, so
     * changes a caller makes to it alter this object.
     */
    @SerializedName("languages")
    private ArrayList<UserConfigurationsUiModel.Language> languages = new ArrayList<>();
    /**
     * Written by setStreak and read by streakScore; neither name matches the field or its JSON
     * key.
     */
    @SerializedName("tru_broker_streak")
    private int truBrokerStreak;
    @SerializedName("service_areas")
    private ArrayList<UserConfigurationsUiModel.ServiceArea> serviceAreas = new ArrayList<>();
    /**
     * Defaults to TRUE, not null, when the key is missing; only an explicit value or
     * setSaudiNational changes it.
     */
    @SerializedName("is_saudi_national")
    private Boolean isSaudiNational = Boolean.TRUE;
    /**
     * Defaults to true, unlike the other primitive flags, which read false when their key is
     * absent.
     */
    @SerializedName("name_editable")
    private boolean nameEditable = true;
    /**
     * Unannotated, so Gson reads it from a key spelled exactly like the field; code sets it
     * through setIsAutoUtilizationEnabled.
     */
    private boolean isAutoUtilizationEnabled;

    public final int activeListingsCount() {
        return this.activeListingsCount;
    }

    public final String getAddress() {
        return this.address;
    }

    public final LocationInfo getCity() {
        return this.city;
    }

    public final UserPackage getCurrentPackage() {
        return this.currentPackage;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDescriptionL1() {
        return this.descriptionL1;
    }

    public final String getDomainName() {
        return this.domainName;
    }

    public final UserConfigurationsUiModel.Experience getExperience() {
        return this.experience;
    }

    public final Boolean getIsDailyRentalRedirectionEnabled() {
        return this.isDailyRentalRedirectionEnabled;
    }

    public final ArrayList<UserConfigurationsUiModel.Language> getLanguages() {
        return this.languages;
    }

    public final boolean getNameEditable() {
        return this.nameEditable;
    }

    public final ProfileCompletion getProfileCompletion() {
        return this.profileCompletion;
    }

    public final ArrayList<UserConfigurationsUiModel.ServiceArea> getServiceAreas() {
        return this.serviceAreas;
    }

    public final boolean isAutoUtilizationEnabled() {
        return this.isAutoUtilizationEnabled;
    }

    public final boolean isProfileCompleted() {
        return this.isProfileCompleted;
    }

    public final Boolean isSaudiNational() {
        return this.isSaudiNational;
    }

    public final boolean isTruBroker() {
        return this.isTruBroker;
    }

    public final Integer rank() {
        return this.rank;
    }

    public final void setActiveListingsCount(int activeListingsCount) {
        this.activeListingsCount = activeListingsCount;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCity(LocationInfo locationInfo) {
        this.city = locationInfo;
    }

    public final void setCurrentPackage(UserPackage userPackage) {
        this.currentPackage = userPackage;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDescriptionL1(String descriptionL1) {
        this.descriptionL1 = descriptionL1;
    }

    public final void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public final void setExperience(UserConfigurationsUiModel.Experience experience) {
        this.experience = experience;
    }

    public final void setIsAutoUtilizationEnabled(boolean isAutoUtilizationEnabled) {
        this.isAutoUtilizationEnabled = isAutoUtilizationEnabled;
    }

    public final void setIsDailyRentalRedirectionEnabled(Boolean isDailyRentalRedirectionEnabled) {
        this.isDailyRentalRedirectionEnabled = isDailyRentalRedirectionEnabled;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show
     * through getLanguages.
     */
    public final void setLanguages(ArrayList<UserConfigurationsUiModel.Language> languages) {
        this.languages = languages;
    }

    public final void setNameEditable(boolean nameEditable) {
            this.nameEditable = nameEditable;
    }

    public final void setProfileCompleted(boolean isProfileCompleted) {
        this.isProfileCompleted = isProfileCompleted;
    }

    public final void setProfileCompletion(ProfileCompletion profileCompletion) {
        this.profileCompletion = profileCompletion;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public final void setSaudiNational(Boolean isSaudiNational) {
        this.isSaudiNational = isSaudiNational;
    }

    /**
     * Like setLanguages, this keeps the list by reference.
     */
    public final void setServiceAreas(ArrayList<UserConfigurationsUiModel.ServiceArea> serviceAreas) {
        this.serviceAreas = serviceAreas;
    }

    public final void setStreak(int truBrokerStreak) {
        this.truBrokerStreak = truBrokerStreak;
    }

    public final void setTruBroker(boolean isTruBroker) {
        this.isTruBroker = isTruBroker;
    }

    public final void setTruBrokerDate(String truBrokerDate) {
        this.truBrokerDate = truBrokerDate;
    }

    public final void setTruBrokerStartDate(String truBrokerStartDate) {
        this.truBrokerStartDate = truBrokerStartDate;
    }

    public final void setTruPoints(int truPoints) {
        this.truPoints = truPoints;
    }

    public final int streakScore() {
        return this.truBrokerStreak;
    }

    public final String truBrokerDate() {
        return this.truBrokerDate;
    }

    public final String truBrokerStartDate() {
        return this.truBrokerStartDate;
    }

    public final int truPoints() {
        return this.truPoints;
    }
}
