/*
 * Describes one property type, with ids, parent link, sort order, URL slugs for two languages,
 * titles in up to four language slots, filter titles and an optional list of child types, as Gson
 * reads it and as a Parcelable. Title getters pick a slot from a LanguageEnum or from the static
 * Configuration.LANGUAGE_CONFIGURATION, while the bed, bath and studio checks read id lists held
 * in Configuration. Equality and hashing use typeId alone, and the typeId and parentId setters
 * notify data binding observers through BaseObservable.
 */
package com.talrinia.common.model.api6;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import binding.BR;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.util.Configuration;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PropertyTypeInfo extends BaseObservable implements Parcelable {
    public static String KEY = "PropertyTypeInfo";
    /**
     * The third and fourth title slots carry no SerializedName, so Gson maps them only from keys
     * spelled like the field names; the constructors with fifteen or more arguments set them.
     */
    String titleAlt1Lang3;
    String titleAlt1Lang4;
    String titleLang3;
    String titleLang4;
    @SerializedName("id")
    Integer id;
    @SerializedName("type_id")
    Integer typeId;
    @SerializedName("type_order")
    Integer order;
    /**
     * Gson fills this slug from either htaccess_lang_1 or slug_sale, whichever appears in the
     * JSON.
     */
    @SerializedName(value = "htaccess_lang_1", alternate = "slug_sale")
    String htaccessLang1;
    @SerializedName("htaccess_lang_2")
    String htAccessLang2;
    /**
     * Public as well as settable; assigning it directly skips the data binding notification that
     * setParentId sends.
     */
    @SerializedName("type_parent_id")
    public Integer parentId;
    @SerializedName("title_lang_1")
    String titleLang1;
    @SerializedName("title_lang_2")
    String titleLang2;
    @SerializedName("title_alt1_lang_1")
    String titleAlt1Lang1;
    @SerializedName("title_alt1_lang_2")
    String titleAlt1Lang2;

    @SerializedName("area_preferred")
    String areaPreferred;
    /**
     * Child types of the same class, parsed recursively; null after Gson parsing when the key is
     * absent, unless setChilds supplies a list.
     */
    @SerializedName("childs")
    ArrayList<PropertyTypeInfo> childs;
    /**
     * parentSlug and the filter titles have no SerializedName, so Gson only fills them from keys
     * spelled like the field names; otherwise they come from setters, the longest constructor or
     * the Parcel.
     */
    private String parentSlug;
    private String filterLang1;
    private String filterLang2;
    private String filterLang3;
    private String filterLang4;


    public PropertyTypeInfo() {
    }

    /**
     * Builds a minimal entry: id and typeId both take propertyType, order and parentId are 0, both
     * slugs take section, and title fills the first two plural and alternate slots. The third and
     * fourth slots, the filter titles and areaPreferred stay null. Because setters are used, the
     * typeId and parentId changes notify observers.
     */
    public PropertyTypeInfo(Integer propertyType, String title, String section) {
        setId(propertyType);
        setTypeId(propertyType);
        setOrder(0);
        setHtaccessLang1(section);
        setHtAccessLang2(section);
        setParentId(0);
        setTitleLang1(title);
        setTitleLang2(title);
        setTitleAlt1Lang1(title);
        setTitleAlt1Lang2(title);
        setAreaPreferred(null);
    }

    /**
     * Sets only the first two language slots; the third and fourth title slots and the filter
     * titles stay null.
     */
    public PropertyTypeInfo(Integer id, Integer typeId, Integer order, String htaccessLang1, String htAccessLang2,
                            Integer parentId, String titleLang1, String titleLang2, String titleAlt1Lang1, String titleAlt1Lang2,
                            String areaPreferred) {
        setId(id);
        setTypeId(typeId);
        setOrder(order);
        setHtaccessLang1(htaccessLang1);
        setHtAccessLang2(htAccessLang2);
        setParentId(parentId);
        setTitleLang1(titleLang1);
        setTitleLang2(titleLang2);
        setTitleAlt1Lang1(titleAlt1Lang1);
        setTitleAlt1Lang2(titleAlt1Lang2);
        setAreaPreferred(areaPreferred);

    }

    public PropertyTypeInfo(Integer id, Integer typeId, Integer order, String htaccessLang1, String htAccessLang2,
                            Integer parentId, String titleLang1, String titleLang2, String titleLang3, String titleLang4,
                            String titleAlt1Lang1, String titleAlt1Lang2,
                            String titleAlt1Lang3, String titleAlt1Lang4, String areaPreferred) {
        setId(id);
        setTypeId(typeId);
        setOrder(order);
        setHtaccessLang1(htaccessLang1);
        setHtAccessLang2(htAccessLang2);
        setParentId(parentId);
        setTitleLang1(titleLang1);
        setTitleLang2(titleLang2);
        setTitleLang3(titleLang3);
        setTitleLang4(titleLang4);
        setTitleAlt1Lang1(titleAlt1Lang1);
        setTitleAlt1Lang2(titleAlt1Lang2);
        setTitleAlt1Lang3(titleAlt1Lang3);
        setTitleAlt1Lang4(titleAlt1Lang4);
        setAreaPreferred(areaPreferred);

    }

    /**
     * Filter titles are set here and in no other constructor.
     */
    public PropertyTypeInfo(Integer id, Integer typeId, Integer order, String htaccessLang1, String htAccessLang2,
                            Integer parentId, String titleLang1, String titleLang2, String titleLang3, String titleLang4,
                            String titleAlt1Lang1, String titleAlt1Lang2,
                            String titleAlt1Lang3, String titleAlt1Lang4,
                            String areaPreferred,
                            String filterLang1, String filterLang2,
                            String filterLang3, String filterLang4) {
        setId(id);
        setTypeId(typeId);
        setOrder(order);
        setHtaccessLang1(htaccessLang1);
        setHtAccessLang2(htAccessLang2);
        setParentId(parentId);
        setTitleLang1(titleLang1);
        setTitleLang2(titleLang2);
        setTitleLang3(titleLang3);
        setTitleLang4(titleLang4);
        setTitleAlt1Lang1(titleAlt1Lang1);
        setTitleAlt1Lang2(titleAlt1Lang2);
        setTitleAlt1Lang3(titleAlt1Lang3);
        setTitleAlt1Lang4(titleAlt1Lang4);
        setFilterLang1(filterLang1);
        setFilterLang2(filterLang2);
        setFilterLang3(filterLang3);
        setFilterLang4(filterLang4);
        setAreaPreferred(areaPreferred);

    }


    /**
     * Picks the baths or beds id list from Configuration by shouldUseBaths. An empty list means no
     * restriction and yields true; otherwise the type matches when its parentId or typeId is
     * listed. Example: list [1, 5], typeId 7, parentId 5 gives true; with parentId 3 it gives
     * false.
     */
    public boolean canShowBedsBaths(boolean isRentAd, boolean shouldUseBaths) {
        List<Integer> propertyTypeId;
        if (Boolean.TRUE.equals(shouldUseBaths)) {
            propertyTypeId = Configuration.propertyTypeIdsWithBaths;
        } else {
            propertyTypeId = Configuration.propertyTypeIdsWithBeds;
        }

        if (!propertyTypeId.isEmpty()) {
            return propertyTypeId.contains(parentId) || propertyTypeId.contains(typeId);
        }
        return true;
    }

    /**
     * Compares the decimal text of typeId with each configured id string, so typeId 12 matches
     * "12" but not "012"; a null typeId becomes "null". An empty list gives false.
     */
    public boolean changeStudioLogicUponPropertyType() {
        for (String externalId : Configuration.studioLogicExternalIdList) {
            if (String.valueOf(typeId).equals(externalId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only typeId is compared, matching hashCode, so entries with different ids or titles but the
     * same typeId count as duplicates in sets and maps; two null typeIds are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PropertyTypeInfo that = (PropertyTypeInfo) o;
        return Objects.equals(typeId, that.typeId);
    }

    public String getAreaPreferred() {
        return areaPreferred;
    }

    public ArrayList<PropertyTypeInfo> getChilds() {
        return childs;
    }

    public String getFilterLang1() {
        return filterLang1;
    }

    public String getFilterLang2() {
        return filterLang2;
    }

    public String getFilterLang3() {
        return filterLang3;
    }

    public String getFilterLang4() {
        return filterLang4;
    }

    /**
     * A null language falls back to titleLang1, not to a filter title; any constant other than the
     * three named cases uses filterLang1.
     */
    public String getFiltersTitle(LanguageEnum languageEnum) {
        String title = null;
        if (languageEnum == null) {
            title = getTitleLang1();
        } else {
            switch (languageEnum) {
                default:
                    title = getFilterLang1();
                    break;
                case SECONDARY_LANGUAGE:
                    title = getFilterLang2();
                    break;
                case CHINESE_LANGUAGE:
                    title = getFilterLang3();
                    break;
                case RUSSIAN_LANGUAGE:
                    title = getFilterLang4();
                    break;

            }
        }


        return title;
    }

    /**
     * languageStr must not be null. A case-insensitive match with the secondary language value
     * returns htAccessLang2; every other string, unknown codes included, returns htaccessLang1.
     */
    public String getHtAccess(String languageStr) {
        return languageStr.equalsIgnoreCase(LanguageEnum.SECONDARY_LANGUAGE.getValue()) ? htAccessLang2 : htaccessLang1;
    }

    public String getHtAccessLang2() {
        return htAccessLang2;
    }

    public String getHtaccessLang1() {
        return htaccessLang1;
    }

    public Integer getId() {
        return id;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getParentSlug() {
        return parentSlug;
    }

    /**
     * Reads the titleLang slots; null and any constant other than the three named cases fall back
     * to slot 1. getTitle, by contrast, reads the alternate slots.
     */
    public String getPluralTitle(LanguageEnum languageEnum) {
        String pluralTitle = null;
        if (languageEnum == null) {
            pluralTitle = getTitleLang1();
        } else {
            switch (languageEnum) {
                default:
                    pluralTitle = getTitleLang1();
                    break;
                case SECONDARY_LANGUAGE:
                    pluralTitle = getTitleLang2();
                    break;
                case CHINESE_LANGUAGE:
                    pluralTitle = getTitleLang3();
                    break;
                case RUSSIAN_LANGUAGE:
                    pluralTitle = getTitleLang4();
                    break;

            }
        }


        return pluralTitle;
    }

    /**
     * Reads the titleAlt1 slots for a given language, but a null language returns titleLang1
     * rather than titleAlt1Lang1.
     */
    public String getTitle(LanguageEnum languageEnum) {
        String title = null;
        if (languageEnum == null) {
            title = getTitleLang1();
        } else {
            switch (languageEnum) {
                default:
                    title = getTitleAlt1Lang1();
                    break;
                case SECONDARY_LANGUAGE:
                    title = getTitleAlt1Lang2();
                    break;
                case CHINESE_LANGUAGE:
                    title = getTitleAlt1Lang3();
                    break;
                case RUSSIAN_LANGUAGE:
                    title = getTitleAlt1Lang4();
                    break;

            }
        }


        return title;
    }

    public String getTitleAlt1Lang1() {
        return titleAlt1Lang1;
    }

    public String getTitleAlt1Lang2() {
        return titleAlt1Lang2;
    }

    public String getTitleAlt1Lang3() {
        return titleAlt1Lang3;
    }

    public String getTitleAlt1Lang4() {
        return titleAlt1Lang4;
    }

    public String getTitleLang1() {
        return titleLang1;
    }

    public String getTitleLang2() {
        return titleLang2;
    }

    public String getTitleLang3() {
        return titleLang3;
    }

    public String getTitleLang4() {
        return titleLang4;
    }

    public Integer getTypeId() {
        return typeId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeId);
    }

    /**
     * True when the type itself or its parent has the commercial enum's typeId, so direct child
     * types of commercial count too.
     */
    public boolean isCommercial() {

        return (typeId == PropertyTypeEnum.COMMERCIAL.typeId ||
                parentId == PropertyTypeEnum.COMMERCIAL.typeId);
    }

    /**
     * Matches the type itself or its direct parent only, not a grandparent. typeId must be
     * non-null, and parentId must be non-null whenever typeId does not match, or the equals call
     * throws.
     */
    public boolean isParentPropertyType(Integer propertyTypeId) {
        if (typeId.equals(propertyTypeId)) {
            return true;
        } else return parentId.equals(propertyTypeId);
    }

    /**
     * Same rule as isCommercial, checked against the residential enum's typeId.
     */
    public boolean isResidential() {
        return (typeId == PropertyTypeEnum.RESIDENTIAL.typeId ||
                parentId == PropertyTypeEnum.RESIDENTIAL.typeId);
    }

    public void setAreaPreferred(String areaPreferred) {
        this.areaPreferred = areaPreferred;
    }

    public void setChilds(ArrayList<PropertyTypeInfo> childs) {
        this.childs = childs;
    }

    public void setFilterLang1(String filterLang1) {
        this.filterLang1 = filterLang1;
    }

    public void setFilterLang2(String filterLang2) {
        this.filterLang2 = filterLang2;
    }

    public void setFilterLang3(String filterLang3) {
        this.filterLang3 = filterLang3;
    }

    public void setFilterLang4(String filterLang4) {
        this.filterLang4 = filterLang4;
    }

    public void setHtAccessLang2(String htAccessLang2) {
        this.htAccessLang2 = htAccessLang2;
    }

    public void setHtaccessLang1(String htaccessLang1) {
        this.htaccessLang1 = htaccessLang1;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Notifies binding observers under BR.parentId; only this setter and setTypeId notify, so UI
     * bound to other fields does not refresh when they change.
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
        notifyPropertyChanged(BR.parentId);
    }

    public void setParentSlug(String parentSlug) {
        this.parentSlug = parentSlug;
    }

    public void setTitleAlt1Lang1(String titleAlt1Lang1) {
        this.titleAlt1Lang1 = titleAlt1Lang1;
    }

    public void setTitleAlt1Lang2(String titleAlt1Lang2) {
        this.titleAlt1Lang2 = titleAlt1Lang2;
    }

    public void setTitleAlt1Lang3(String titleAlt1Lang3) {
        this.titleAlt1Lang3 = titleAlt1Lang3;
    }

    public void setTitleAlt1Lang4(String titleAlt1Lang4) {
        this.titleAlt1Lang4 = titleAlt1Lang4;
    }

    public void setTitleLang1(String titleLang1) {
        this.titleLang1 = titleLang1;
    }

    public void setTitleLang2(String titleLang2) {
        this.titleLang2 = titleLang2;
    }

    public void setTitleLang3(String titleLang3) {
        this.titleLang3 = titleLang3;
    }

    public void setTitleLang4(String titleLang4) {
        this.titleLang4 = titleLang4;
    }

    /**
     * Notifies observers under BR.typeId. Gson and the Parcel constructor assign the field
     * directly, so neither sends this notification.
     */
    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
        notifyPropertyChanged(BR.typeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel copies id, typeId, order, slugs, parentId, all titles, areaPreferred, childs,
     * parentSlug and filter titles. The order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integer fields use writeValue so a null survives and reads back as null.
        dest.writeValue(id);
        dest.writeValue(typeId);
        dest.writeValue(order);
        dest.writeString(htaccessLang1);
        dest.writeString(htAccessLang2);
        dest.writeValue(parentId);
        dest.writeString(titleLang1);
        dest.writeString(titleLang2);
        dest.writeString(titleAlt1Lang1);
        dest.writeString(titleAlt1Lang2);
        dest.writeString(areaPreferred);
        // Each child is written as a Parcelable value through this same method, so nested child
        // lists recurse.
        dest.writeList(childs);
        dest.writeString(parentSlug);
        // The third and fourth title slots sit after parentSlug in the stream, not beside slots 1
        // and 2, and are read back at that same position.
        dest.writeString(titleLang3);
        dest.writeString(titleLang4);
        dest.writeString(titleAlt1Lang3);
        dest.writeString(titleAlt1Lang4);
        dest.writeString(filterLang1);
        dest.writeString(filterLang2);
        dest.writeString(filterLang3);
        dest.writeString(filterLang4);
    }

    /**
     * Assigns fields directly rather than through setters, so no binding notifications fire while
     * unparceling.
     */
    protected PropertyTypeInfo(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        htaccessLang1 = in.readString();
        htAccessLang2 = in.readString();
        parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        titleLang1 = in.readString();
        titleLang2 = in.readString();
        titleAlt1Lang1 = in.readString();
        titleAlt1Lang2 = in.readString();
        areaPreferred = in.readString();
        // readList fills an existing list, so one is created first; the class loader given lets it
        // rebuild the child entries.
        childs = new ArrayList<>();
        in.readList(childs, PropertyTypeInfo.class.getClassLoader());
        parentSlug = in.readString();
        titleLang3 = in.readString();
        titleLang4 = in.readString();
        titleAlt1Lang3 = in.readString();
        titleAlt1Lang4 = in.readString();
        filterLang1 = in.readString();
        filterLang2 = in.readString();
        filterLang3 = in.readString();
        filterLang4 = in.readString();
    }

    public static final Creator<PropertyTypeInfo> CREATOR = new Creator<PropertyTypeInfo>() {
        @Override
        public PropertyTypeInfo createFromParcel(Parcel in) {
            return new PropertyTypeInfo(in);
        }

        @Override
        public PropertyTypeInfo[] newArray(int size) {
            return new PropertyTypeInfo[size];
        }
    };

    /**
     * Reads the static language setting on every call. A null setting or any value other than the
     * three listed cases returns titleAlt1Lang1; "l1" returns the second alternate slot, "l2" the
     * third and "l3" the fourth, one slot above each label's number.
     */
    public String getTitle() {
        String lang = Configuration.LANGUAGE_CONFIGURATION;
        if (lang == null) {
            return getTitleAlt1Lang1();

        }

        switch (lang) {
            case "l1":
                return getTitleAlt1Lang2();
            case "l2":
                return getTitleAlt1Lang3();
            case "l3":
                return getTitleAlt1Lang4();
            default:
                return getTitleAlt1Lang1();

        }
    }

    /**
     * Builds the minimal entry through the three-argument constructor, using the enum's typeId for
     * both id and typeId and its name resolved with the given Context as the title.
     */
    public static PropertyTypeInfo getPropertyTypeInfoModel(Context c, PropertyTypeEnum typeEnum, String section) {
        PropertyTypeInfo propertyTypeInfoApiResponse = new PropertyTypeInfo(typeEnum.typeId,
                typeEnum.getTypeName(c), section);
        return propertyTypeInfoApiResponse;
    }

}
