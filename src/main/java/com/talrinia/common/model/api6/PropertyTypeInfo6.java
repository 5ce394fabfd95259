/*
 * Holds one property type as decoded from JSON by Gson, with per-key title and meta maps. It moves
 * between Android components either through Java serialization or as a Parcel. writeToParcel and
 * the protected constructor share one fixed field order: the two ints and two strings first, then
 * typeTitle, metaValue and typeTitleAlt1, each preceded by a presence byte.
 * getTypeTitle(LanguageEnum) looks a title up by the enum's value and falls back to an empty
 * string.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.LanguageEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class PropertyTypeInfo6 implements Serializable, Parcelable {

    /**
     * Each map field is keyed by strings; typeTitle is the one looked up through the enum's value
     * in getTypeTitle(LanguageEnum).
     */
    @SerializedName("meta_value")
    HashMap<String, String> metaValue;
    @SerializedName("slug")
    String slug;
    @SerializedName("type_htaccess")
    String typeHTAccesses;
    @SerializedName("type_id")
    int typeId;
    @SerializedName("type_parent_id")
    int typeParentId;
    @SerializedName("type_title")
    HashMap<String, String> typeTitle;
    @SerializedName("type_title_alt1")
    HashMap<String, String> typeTitleAlt1;

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it;
     * reordering either side shifts every later read onto the wrong field.
     */
    protected PropertyTypeInfo6(Parcel in) {
        typeId = in.readInt();
        typeHTAccesses = in.readString();
        typeParentId = in.readInt();
        slug = in.readString();
        // A byte of 0x01 means a map follows as a count and then that many key and value strings;
        // any other byte leaves the field null, so a null map stays null while an empty map comes
        // back empty with a count of 0.
        if (in.readByte() == 0x01) {
            int size = in.readInt();
            // Sizing the map from the count just read avoids rehashing while it fills.
            typeTitle = new HashMap<String, String>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String val = in.readString();
                typeTitle.put(key, val);
            }
        }
        if (in.readByte() == 0x01) {
            int size = in.readInt();
            metaValue = new HashMap<String, String>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String val = in.readString();
                metaValue.put(key, val);
            }
        }
        if (in.readByte() == 0x01) {
            int size = in.readInt();
            typeTitleAlt1 = new HashMap<String, String>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String val = in.readString();
                typeTitleAlt1.put(key, val);
            }
        }
    }

    public HashMap<String, String> getMetaValue() {
        return metaValue;
    }

    public String getSlug() {
        return slug;
    }

    public String getTypeHTAccesses() {
        return typeHTAccesses;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getTypeParentId() {
        return typeParentId;
    }

    public HashMap<String, String> getTypeTitle() {
        return typeTitle;
    }

    public HashMap<String, String> getTypeTitleAlt1() {
        return typeTitleAlt1;
    }

    public void setMetaValue(HashMap<String, String> metaValue) {
        this.metaValue = metaValue;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTypeHTAccesses(String typeHTAccesses) {
        this.typeHTAccesses = typeHTAccesses;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeParentId(int typeParentId) {
        this.typeParentId = typeParentId;
    }

    public void setTypeTitle(HashMap<String, String> typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setTypeTitleAlt1(HashMap<String, String> typeTitleAlt1) {
        this.typeTitleAlt1 = typeTitleAlt1;
    }

    /**
     * Android looks this field up by its name to recreate instances from a parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<PropertyTypeInfo6> CREATOR = new Creator<PropertyTypeInfo6>() {
        @Override
        public PropertyTypeInfo6 createFromParcel(Parcel in) {
            return new PropertyTypeInfo6(in);
        }

        @Override
        public PropertyTypeInfo6[] newArray(int size) {
            return new PropertyTypeInfo6[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(typeHTAccesses);
        dest.writeInt(typeParentId);
        dest.writeString(slug);
        // The presence byte lets the reader tell a null map from an empty one.
        dest.writeByte((byte) (typeTitle == null ? 0x00 : 0x01));
        if (typeTitle != null) {
            dest.writeInt(typeTitle.size());
            // HashMap entry order is unspecified, but the reader rebuilds the map by key, so the
            // order written does not matter.
            for (Map.Entry<String, String> entry : typeTitle.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeByte((byte) (metaValue == null ? 0x00 : 0x01));
        if (metaValue != null) {
            dest.writeInt(metaValue.size());
            for (Map.Entry<String, String> entry : metaValue.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeByte((byte) (typeTitleAlt1 == null ? 0x00 : 0x01));
        if (typeTitleAlt1 != null) {
            dest.writeInt(typeTitleAlt1.size());
            for (Map.Entry<String, String> entry : typeTitleAlt1.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    /**
     * Returns the title stored under the enum's value, or an empty string when the map is null or
     * lacks that key; a key mapped to null still returns null, since containsKey is true for it.
     */
    public String getTypeTitle(LanguageEnum languageEnum) {
        if (typeTitle!=null && typeTitle.containsKey(languageEnum.getValue()))
            return typeTitle.get(languageEnum.getValue());
        return "";
    }


}
