/*
 * Describes one category with id, level, slug, external ID, title, singular and plural names and
 * per-language name variants, and moves between components as a Parcelable. The language-taking
 * getters pick a variant by comparing a LanguageEnum's value with the primary or secondary entry.
 * compareExternalId checks the external ID against the list held in Configuration. The two
 * field-setting constructors take overlapping values in different orders, so callers must match
 * the exact signature.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.util.Configuration;

public class Category implements Parcelable {

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    private String id;
    private String level;
    private String nameSingular;
    private String name;
    private String slug;
    private String externalID;
    /**
     * No setter or ordinary constructor assigns the four language variants; only the Parcel
     * constructor fills them, so otherwise built instances return null whenever a language variant
     * is chosen.
     */
    private String nameSingularLang1;
    private String nameSingularLang2;
    private String nameLang1;
    private String nameLang2;
    private String title;


    /**
     * Takes id first and the external ID last; the five-argument constructor uses a different
     * order.
     */
    public Category(String id, String level, String nameSingular, String name, String slug, String ExternalId) {
        this.id = id;
        this.level = level;
        this.nameSingular = nameSingular;
        this.name = name;
        this.slug = slug;
        this.externalID = ExternalId;
    }

    /**
     * Linear scan for an exact, case-sensitive match; externalID must be non-null when the list
     * has entries, since equals is called on it, and an empty list gives false.
     */
    public Boolean compareExternalId() {
        for (String item : Configuration.studioLogicExternalIdList) {
            if (externalID.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public String getExternalID() {
        return this.externalID;
    }

    public String getId() {
        return this.id;
    }

    public String getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public String getNameSingular() {
        return this.nameSingular;
    }

    public String getSlug() {
        return this.slug;
    }

    public String getTitle() {
        return this.title;
    }

    public void setExternalID(String ExternalId) {
        this.externalID = ExternalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameSingular(String nameSingular) {
        this.nameSingular = nameSingular;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", level = " + level + ", nameSingular = " + nameSingular + ", name = " + name + ", slug = " + slug + ", externalID = " + externalID + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(level);
        dest.writeString(nameSingular);
        dest.writeString(nameSingularLang1);
        dest.writeString(nameSingularLang2);
        dest.writeString(name);
        dest.writeString(nameLang1);
        dest.writeString(nameLang2);

        dest.writeString(slug);
        dest.writeString(externalID);
        dest.writeString(title);
    }

    /**
     * Returns nameLang2 for the secondary language, otherwise nameLang1.
     */
    public String getName(LanguageEnum languageEnum) {
        // A null argument does not throw here; it is checked before getValue is called and takes
        // the nameLang1 path.
        if (languageEnum != null && LanguageEnum.SECONDARY_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return nameLang2;
        }
        return nameLang1;
    }

    public String getNameSingular(LanguageEnum languageEnum) {
        // With a null language or one matching neither entry, the result is nameSingular when name
        // is non-null and "" when name is null.
        if (languageEnum != null && LanguageEnum.PRIMARY_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return nameSingularLang1;

        } else if (languageEnum != null && LanguageEnum.SECONDARY_LANGUAGE.getValue().equals(languageEnum.getValue())) {
            return nameSingularLang2;

        } else if (name != null) {
            return nameSingular;

        } else {
            return "";

        }
    }


    /**
     * Order is slug, name, level, external ID, singular name; id and title stay null.
     */
    public Category(String slug, String name, String level, String studioLogicId, String nameSingular ) {
        this.slug = slug;
        this.name = name;
        this.level = level;
        this.externalID = studioLogicId;
        this.nameSingular = nameSingular;
    }

    public Category() {
    }

    protected Category(Parcel in) {
        // Order read: id, level, nameSingular, its two language variants, name, its two variants,
        // slug, externalID, title, eleven strings in all.
        id = in.readString();
        level = in.readString();
        nameSingular = in.readString();
        nameSingularLang1 = in.readString();
        nameSingularLang2 = in.readString();
        name = in.readString();
        nameLang1 = in.readString();
        nameLang2 = in.readString();
        slug = in.readString();
        externalID = in.readString();
        title = in.readString();
    }
}
