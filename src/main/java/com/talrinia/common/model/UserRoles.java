/*
 * Describes a user role: an int id plus a title and a type, each held in four language variants.
 * Gson fills it from JSON keys ending in lang_1 to lang_4, and it can also travel as Serializable
 * or Parcelable. The two lookup methods pick a variant by comparing a LanguageEnum's value against
 * three known constants, with the fourth variant as the fallback. The parcel order is the id, the
 * four titles, then the four types, and the parcel constructor reads in that same order.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.LanguageEnum;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserRoles implements Serializable, Parcelable {

    public static final Creator<UserRoles> CREATOR = new Creator<UserRoles>() {
        @Override
        public UserRoles createFromParcel(Parcel in) {
            return new UserRoles(in);
        }

        @Override
        public UserRoles[] newArray(int size) {
            return new UserRoles[size];
        }
    };
    @SerializedName("user_role_id")
    private int userRoleId;
    @SerializedName("user_role_title_lang_1")
    private String userRoleTitleLang1;
    @SerializedName("user_role_title_lang_2")
    private String userRoleTitleLang2;
    @SerializedName("user_role_type_lang_1")
    private String userRoleTypeLang1;
    @SerializedName("user_role_type_lang_2")
    private String userRoleTypeLang2;

    /**
     * The third and fourth titles have no setters, so outside a parcel they are filled only by
     * Gson or Java deserialization.
     */
    @SerializedName("user_role_title_lang_3")
    private String userRoleTitleLang3;
    @SerializedName("user_role_title_lang_4")
    private String userRoleTitleLang4;
    @SerializedName("user_role_type_lang_3")
    private String userRoleTypeLang3;
    @SerializedName("user_role_type_lang_4")
    private String userRoleTypeLang4;

    public UserRoles() {
    }

    /**
     * Sets only the first two language variants; the third and fourth titles and types stay null
     * until they are set, and their lookups then return null.
     */
    public UserRoles(int userRoleId, String userRoleTitleLang1, String userRoleTitleLang2, String userRoleTypeLang1, String userRoleTypeLang2) {
        this.userRoleId = userRoleId;
        this.userRoleTitleLang1 = userRoleTitleLang1;
        this.userRoleTitleLang2 = userRoleTitleLang2;
        this.userRoleTypeLang1 = userRoleTypeLang1;
        this.userRoleTypeLang2 = userRoleTypeLang2;
    }

    /**
     * Reads the id, the four titles, then the four types, matching writeToParcel; reading the
     * fields in declaration order instead would swap titles and types.
     */
    protected UserRoles(Parcel in) {
        userRoleId = in.readInt();
        userRoleTitleLang1 = in.readString();
        userRoleTitleLang2 = in.readString();
        userRoleTitleLang3 = in.readString();
        userRoleTitleLang4 = in.readString();
        userRoleTypeLang1 = in.readString();
        userRoleTypeLang2 = in.readString();
        userRoleTypeLang3 = in.readString();
        userRoleTypeLang4 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    /**
     * Compares getValue() results rather than enum identity, so a null argument throws. For
     * example, CHINESE_LANGUAGE returns the third title, and any value outside the three named
     * constants returns the fourth.
     */
    public String getUserRoleTitle(LanguageEnum languageEnum) {
        if (LanguageEnum.PRIMARY_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return userRoleTitleLang1;
        } else if (LanguageEnum.SECONDARY_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return userRoleTitleLang2;
        } else if (LanguageEnum.CHINESE_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return userRoleTitleLang3;
        } else {
            return userRoleTitleLang4;
        }
    }

    public String getUserRoleTitleLang1() {
        return userRoleTitleLang1;
    }

    public String getUserRoleTitleLang2() {
        return userRoleTitleLang2;
    }

    public String getUserRoleTitleLang3() {
        return userRoleTitleLang3;
    }

    public String getUserRoleTitleLang4() {
        return userRoleTitleLang4;
    }

    public String getUserRoleTypeLang1() {
        return userRoleTypeLang1;
    }

    public String getUserRoleTypeLang2() {
        return userRoleTypeLang2;
    }

    public String getUserRoleTypeLang3() {
        return userRoleTypeLang3;
    }

    public String getUserRoleTypeLang4() {
        return userRoleTypeLang4;
    }

    /**
     * Follows the same branch order as getUserRoleTitle but returns the type variant, so
     * PRIMARY_LANGUAGE gives userRoleTypeLang1 and an unmatched value gives userRoleTypeLang4.
     */
    public String getUserRoleTypeTitle(LanguageEnum languageEnum) {
        if (LanguageEnum.PRIMARY_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return userRoleTypeLang1;
        } else if (LanguageEnum.SECONDARY_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return userRoleTypeLang2;
        } else if (LanguageEnum.CHINESE_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return userRoleTypeLang3;
        } else {
            return userRoleTypeLang4;
        }
    }

    public void setUserRoleId(int userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void setUserRoleTitleLang1(String userRoleTitleLang1) {
        this.userRoleTitleLang1 = userRoleTitleLang1;
    }

    public void setUserRoleTitleLang2(String userRoleTitleLang2) {
        this.userRoleTitleLang2 = userRoleTitleLang2;
    }

    public void setUserRoleTypeLang1(String userRoleTypeLang1) {
        this.userRoleTypeLang1 = userRoleTypeLang1;
    }

    public void setUserRoleTypeLang2(String userRoleTypeLang2) {
        this.userRoleTypeLang2 = userRoleTypeLang2;
    }

    public void setUserRoleTypeLang3(String userRoleTypeLang3) {
        this.userRoleTypeLang3 = userRoleTypeLang3;
    }

    public void setUserRoleTypeLang4(String userRoleTypeLang4) {
        this.userRoleTypeLang4 = userRoleTypeLang4;
    }

    /**
     * The field order here is the contract with the parcel constructor; a new field must be added
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userRoleId);
        dest.writeString(userRoleTitleLang1);
        dest.writeString(userRoleTitleLang2);
        dest.writeString(userRoleTitleLang3);
        dest.writeString(userRoleTitleLang4);
        dest.writeString(userRoleTypeLang1);
        dest.writeString(userRoleTypeLang2);
        dest.writeString(userRoleTypeLang3);
        dest.writeString(userRoleTypeLang4);
    }
}
