/*
 * Holds one location record (ids, level, names in two languages, slug, external id, type and a
 * main flag) and lets Android write it to and rebuild it from a Parcel. Each constructor fills a
 * different subset of fields, and the rest stay null or false. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, and CREATOR connects them for the
 * framework.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.LanguageEnum;

public class Location implements Parcelable {

    private String id;
    private String trackId;
    private String level;
    private String nameSingularLang1;
    private String nameSingularLang2;
    private String nameLang1;
    private String nameLang2;
    private String slug;
    private String externalID;
    private String type;
    private boolean isMain;
    private String name;

    /**
     * Fullest constructor; it assigns every field except name.
     */
    public Location(String id, String trackId, String level, String nameSingularLang1, String nameSingularLang2, String nameLang1, String nameLang2, String slug, String externalID, String type, boolean isMain) {
        this.id = id;
        this.trackId = trackId;
        this.level = level;
        this.nameSingularLang1 = nameSingularLang1;
        this.nameSingularLang2 = nameSingularLang2;
        this.nameLang1 = nameLang1;
        this.nameLang2 = nameLang2;
        this.slug = slug;
        this.externalID = externalID;
        this.isMain = isMain;
        this.type = type;
    }

    /**
     * Same as the fullest constructor except that trackId is not passed and stays null.
     */
    public Location(String id, String level, String nameSingularLang1, String nameSingularLang2, String nameLang1, String nameLang2, String slug, String externalID, String type, boolean isMain) {
        this.id = id;
        this.level = level;
        this.nameSingularLang1 = nameSingularLang1;
        this.nameSingularLang2 = nameSingularLang2;
        this.nameLang1 = nameLang1;
        this.nameLang2 = nameLang2;
        this.slug = slug;
        this.externalID = externalID;
        this.isMain = isMain;
        this.type = type;
    }

    /**
     * Stores the numeric id as decimal text, so 12 becomes "12". trackId, the singular names and
     * type stay null, and isMain stays false.
     */
    public Location(String slug, String nameLang1, String nameLang2, String level, String externalID, int id) {
        this.externalID = externalID;
        this.nameLang1 = nameLang1;
        this.nameLang2 = nameLang2;
        this.level = level;
        this.slug = slug;
        this.id = String.valueOf(id);
    }

    /**
     * The single name goes into nameLang1, which both getNameLang1 and getName(LanguageEnum)
     * return.
     */
    public Location(String name, int id) {
        this.nameLang1 = name;
        this.id = String.valueOf(id);
    }

    /**
     * Leaves every field null and isMain false until the setters fill them in.
     */
    public Location() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a mismatch would shift
     * every later value. isMain comes back true only when the stored byte is 1.
     */
    protected Location(Parcel in) {
        id = in.readString();
        trackId = in.readString();
        level = in.readString();
        nameSingularLang1 = in.readString();
        nameSingularLang2 = in.readString();
        nameLang1 = in.readString();
        nameLang2 = in.readString();
        slug = in.readString();
        externalID = in.readString();
        type = in.readString();
        isMain = in.readByte() == 1;
    }

    /**
     * The Android framework calls this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public String getExternalID() {
        return this.externalID;
    }

    /**
     * Parses externalID as a decimal int. Any exception, including one from a null or non-numeric
     * value, yields -1, so "42" gives 42 and "x" gives -1. A stored "-1" is indistinguishable from
     * a failure.
     */
    public Integer getExternalIDInt() {
        try {

            return Integer.parseInt(this.externalID);
        } catch (Exception e) {
            return -1;
        }
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }


    public String getId() {
        return this.id;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNameSingularLang1() {
        return this.nameSingularLang1;
    }

    public void setNameSingularLang1(String nameSingularLang1) {
        this.nameSingularLang1 = nameSingularLang1;
    }

    public String getNameSingularLang2() {
        return this.nameSingularLang2;
    }

    public void setNameSingularLang2(String nameSingularLang2) {
        this.nameSingularLang2 = nameSingularLang2;
    }

    public String getNameLang1() {
        return this.nameLang1;
    }

    public void setNameLang1(String nameLang1) {
        this.nameLang1 = nameLang1;
    }

    public String getNameLang2() {
        return this.nameLang2;
    }

    public void setNameLang2(String nameLang2) {
        this.nameLang2 = nameLang2;
    }

    public String getSlug() {
        return this.slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMain() {
        return this.isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    // The language is ignored; the primary-language name is always returned.
    public String getName(LanguageEnum language) {
        return this.nameLang1;
    }

    public String getTrackId() {
        return trackId;
    }
    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getName() {
        return name;
    }

    /**
     * Includes only id, level, the primary singular name, the primary name, slug and externalID.
     */
    public @Override
    String toString() {
        return "ClassPojo [id = " + id + ", level = " + level + ", nameSingular = " + nameSingularLang1 + ", name = " + nameLang1 + ", slug = " + slug + ", externalID = " + externalID + "]";
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten strings and then isMain as one byte (1 for true, 0 for false). Any change here
     * must be mirrored in Location(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(trackId);
        dest.writeString(level);
        dest.writeString(nameSingularLang1);
        dest.writeString(nameSingularLang2);
        dest.writeString(nameLang1);
        dest.writeString(nameLang2);
        dest.writeString(slug);
        dest.writeString(externalID);
        dest.writeString(type);
        dest.writeByte((byte) (isMain ? 1 : 0));
    }
}
