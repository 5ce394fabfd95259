/*
 * Carries one purpose as decoded from JSON by Gson, with its titles held in maps keyed by language
 * code. Each title getter takes a code and returns the matching entry, or an empty string when the
 * map or key is missing. fromPurposeEnum builds a partial instance from an enum constant.
 */
package com.talrinia.common.model.api6;

import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class PurposeInfo implements Serializable {

    @SerializedName("purpose_htaccess")
    String purposeHtAccess;
    @SerializedName("purpose_id")
    int purposeId;
    /**
     * Each title map is keyed by the same language code that the getters below take.
     */
    @SerializedName("purpose_outcome_titles")
    Map<String, String> purposeOutcomeTitles;
    @SerializedName("purpose_title")
    Map<String, String> purposeTitle;

    @SerializedName("purpose_title_alt1")
    Map<String, String> purposeTitleAlt1;

    @SerializedName("purpose_title_meta")
    Map<String, String> purposeTitleMeta;

    /**
     * Fills only the id, converted from the enum's id by StringUtils.toInt, and the slug, stored
     * as purposeHtAccess; every title map stays null, so all four title getters on the result
     * return an empty string.
     */
    public static PurposeInfo fromPurposeEnum(PurposeEnum PurposeEnum) {
        PurposeInfo info = new PurposeInfo();
        info.setPurposeId(StringUtils.toInt(PurposeEnum.getId()));
        info.setPurposeHtAccess(PurposeEnum.getSlug());
        return info;
    }

    public String getPurposeHtAccess() {
        return purposeHtAccess;
    }

    public int getPurposeId() {
        return purposeId;
    }

    /**
     * Falls back to an empty string when the map is null or lacks languageCode; a code present
     * with a null value returns null. The three getters below follow the same rule for their own
     * maps.
     */
    public String getPurposeOutcomeTitles(String languageCode) {
        if (purposeOutcomeTitles != null && purposeOutcomeTitles.containsKey(languageCode))
            return purposeOutcomeTitles.get(languageCode);
        return "";
    }

    public String getPurposeTitle(String languageCode) {
        if (purposeTitle != null && purposeTitle.containsKey(languageCode))
            return purposeTitle.get(languageCode);
        return "";
    }

    public String getPurposeTitleAlt1(String languageCode) {
        if (purposeTitleAlt1 != null && purposeTitleAlt1.containsKey(languageCode))
            return purposeTitleAlt1.get(languageCode);
        return "";
    }

    public String getPurposeTitleMeta(String languageCode) {
        if (purposeTitleMeta != null && purposeTitleMeta.containsKey(languageCode))
            return purposeTitleMeta.get(languageCode);
        return "";
    }

    public void setPurposeHtAccess(String purposeHtAccess) {
        this.purposeHtAccess = purposeHtAccess;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public void setPurposeOutcomeTitles(Map<String, String> purposeOutcomeTitles) {
        this.purposeOutcomeTitles = purposeOutcomeTitles;
    }

    public void setPurposeTitle(HashMap<String, String> purposeTitle) {
        this.purposeTitle = purposeTitle;
    }

    public void setPurposeTitleAlt1(HashMap<String, String> purposeTitleAlt1) {
        this.purposeTitleAlt1 = purposeTitleAlt1;
    }

    public void setPurposeTitleMeta(HashMap<String, String> purposeTitleMeta) {
        this.purposeTitleMeta = purposeTitleMeta;
    }
}
