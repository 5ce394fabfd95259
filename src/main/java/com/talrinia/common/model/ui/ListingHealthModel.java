package com.talrinia.common.model.ui;

import com.google.gson.annotations.SerializedName;
import com.talrinia.common.enums.LanguageEnum;

import java.util.Map;

/**
 * Listing health ("health" object of a listing): an overall score and classification plus one per
 * section (age, features, unique images), with a title and message per language for each section.
 * isListingHealthUpdating is local state set while a new score is being fetched.
 */
public class ListingHealthModel implements java.io.Serializable {

    @SerializedName("overall_score")
    private Integer overallScore;
    @SerializedName("overall_percentage_score")
    private Integer overallPercentageScore;
    @SerializedName("overall_classification")
    private String overallClassification;
    @SerializedName("age_score")
    private Integer ageScore;
    @SerializedName("age_percentage_score")
    private Integer agePercentageScore;
    @SerializedName("age_classification")
    private String ageClassification;
    @SerializedName("features_score")
    private Integer featuresScore;
    @SerializedName("features_percentage_score")
    private Integer featuresPercentageScore;
    @SerializedName("features_classification")
    private String featuresClassification;
    @SerializedName("unique_images_score")
    private Integer uniqueImagesScore;
    @SerializedName("unique_images_percentage_score")
    private Integer uniqueImagesPercentageScore;
    @SerializedName("unique_images_classification")
    private String uniqueImagesClassification;
    @SerializedName("age_title")
    private Map<String, String> ageTitle;
    @SerializedName("age_message")
    private Map<String, String> ageMessage;
    @SerializedName("features_title")
    private Map<String, String> featuresTitle;
    @SerializedName("features_message")
    private Map<String, String> featuresMessage;
    @SerializedName("images_title")
    private Map<String, String> imagesTitle;
    @SerializedName("images_message")
    private Map<String, String> imagesMessage;

    private boolean isListingHealthUpdating;

    public Integer getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(Integer overallScore) {
        this.overallScore = overallScore;
    }

    public Integer getOverallPercentageScore() {
        return overallPercentageScore;
    }

    public void setOverallPercentageScore(Integer overallPercentageScore) {
        this.overallPercentageScore = overallPercentageScore;
    }

    public String getOverallClassification() {
        return overallClassification;
    }

    public void setOverallClassification(String overallClassification) {
        this.overallClassification = overallClassification;
    }

    public Integer getAgeScore() {
        return ageScore;
    }

    public void setAgeScore(Integer ageScore) {
        this.ageScore = ageScore;
    }

    public Integer getAgePercentageScore() {
        return agePercentageScore;
    }

    public void setAgePercentageScore(Integer agePercentageScore) {
        this.agePercentageScore = agePercentageScore;
    }

    public String getAgeClassification() {
        return ageClassification;
    }

    public void setAgeClassification(String ageClassification) {
        this.ageClassification = ageClassification;
    }

    public Integer getFeaturesScore() {
        return featuresScore;
    }

    public void setFeaturesScore(Integer featuresScore) {
        this.featuresScore = featuresScore;
    }

    public Integer getFeaturesPercentageScore() {
        return featuresPercentageScore;
    }

    public void setFeaturesPercentageScore(Integer featuresPercentageScore) {
        this.featuresPercentageScore = featuresPercentageScore;
    }

    public String getFeaturesClassification() {
        return featuresClassification;
    }

    public void setFeaturesClassification(String featuresClassification) {
        this.featuresClassification = featuresClassification;
    }

    public Integer getUniqueImagesScore() {
        return uniqueImagesScore;
    }

    public void setUniqueImagesScore(Integer uniqueImagesScore) {
        this.uniqueImagesScore = uniqueImagesScore;
    }

    public Integer getUniqueImagesPercentageScore() {
        return uniqueImagesPercentageScore;
    }

    public void setUniqueImagesPercentageScore(Integer uniqueImagesPercentageScore) {
        this.uniqueImagesPercentageScore = uniqueImagesPercentageScore;
    }

    public String getUniqueImagesClassification() {
        return uniqueImagesClassification;
    }

    public void setUniqueImagesClassification(String uniqueImagesClassification) {
        this.uniqueImagesClassification = uniqueImagesClassification;
    }

    public String getAgeTitle(LanguageEnum language) {
        return ageTitle == null || language == null ? null : ageTitle.get(language.getValue());
    }

    public String getAgeMessage(LanguageEnum language) {
        return ageMessage == null || language == null ? null : ageMessage.get(language.getValue());
    }

    public String getFeaturesTitle(LanguageEnum language) {
        return featuresTitle == null || language == null ? null : featuresTitle.get(language.getValue());
    }

    public String getFeaturesMessage(LanguageEnum language) {
        return featuresMessage == null || language == null ? null : featuresMessage.get(language.getValue());
    }

    public String getImagesTitle(LanguageEnum language) {
        return imagesTitle == null || language == null ? null : imagesTitle.get(language.getValue());
    }

    public String getImagesMessage(LanguageEnum language) {
        return imagesMessage == null || language == null ? null : imagesMessage.get(language.getValue());
    }

    public boolean isListingHealthUpdating() {
        return isListingHealthUpdating;
    }

    public void setListingHealthUpdating(boolean listingHealthUpdating) {
        isListingHealthUpdating = listingHealthUpdating;
    }
}
