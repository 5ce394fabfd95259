/*
 * Agency model that Gson fills from JSON, with agency_logo and slug mapped by annotation, and that
 * passes between Android components as a Parcelable. It can hold a list of nested Agency agents,
 * which defaults to an empty list. It also carries primary and secondary-language names and
 * locations, selected through a LanguageEnum. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Equality depends on externalID alone, and isTrusted classifies
 * the product string.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.SellerEntityType;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Agency implements Parcelable {
    
    public static final String LICENSE_TYPE_RERA = "RERA";
    public static final String LICENSE_TYPE_DED = "DED";
    public static final String key = "agency";
    /**
     * Starts as an empty list. setAgents swaps in a fresh copy rather than keeping the caller's
     * list.
     */
    private ArrayList<Agency> agents = new ArrayList<>();
    /**
     * Defaults to AGENCY and is written to the parcel, so a custom type survives a round trip.
     */
    private SellerEntityType type = SellerEntityType.AGENCY;
    private String location_l1;
    private String name_l1;
    public Agency() {
    }
    public Agency(String name, String id) {
        this.id = id;
        this.name = name;
    }
    /**
     * Returns the same value as getLocation; this overload ignores language.
     */
    public String getLocationTitle() {
        return location;
    }
    /**
     * Returns location_l1 only for SECONDARY_LANGUAGE; any other value, including null, returns
     * location. Example: with SECONDARY_LANGUAGE and location_l1 null, the result is null, with no
     * fallback to location.
     */
    public String getLocationTitle(LanguageEnum lang) {
        return lang == LanguageEnum.SECONDARY_LANGUAGE ? location_l1 : location;
    }
    public String getTitle() {
        return name;
    }
    /**
     * Applies the same choice as getLocationTitle(LanguageEnum) to name and name_l1, so a missing
     * secondary name yields null rather than the primary name.
     */
    public String getTitle(LanguageEnum lang) {
        return  lang == LanguageEnum.SECONDARY_LANGUAGE ? name_l1 : name;
    }
    /**
     * Not written to the parcel, so an Agency rebuilt from a Parcel has a null agencyLogo.
     */
    @SerializedName("agency_logo")
    private String agencyLogo;

    private String id;

    private String product;

    private Logo logo;

    private String productScore;

    private String tier;

    private String objectID;

    private String location;

    private String name;

    private String externalID;
    /**
     * Like agencyLogo, this is absent from the parcel and is null after a round trip.
     */
    private String parentAgency;
    @SerializedName("slug")
    private String slug;

    /**
     * A boxed Boolean, so it stays null when the data omits it. It is also not parceled.
     */
    private Boolean isTruBroker;

    private LocationInfo cityInfo;

    private Licenses[] licenses;

    public void setAgencyLogo(String agencyLogo) {
        this.agencyLogo = agencyLogo;
    }

    public String getAgencyLogo() {
        return agencyLogo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    public String getProductScore() {
        return productScore;
    }

    /**
     * The accessors are named AgencyTier but read and write the tier field, which is parceled.
     */
    public void setAgencyTier(String tier) {
        this.tier = tier;
    }

    public String getAgencyTier() {
        return tier;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExternalID(String externalID) {
        this.externalID = externalID;
    }

    public String getExternalID() {
        return externalID;
    }

    public String getParentAgency() {
        return parentAgency;
    }

    public void setParentAgency(String parentAgency) {
        this.parentAgency = parentAgency;
    }

    public Boolean getIsTruBroker() {
        return isTruBroker;
    }

    public void setIsTruBroker(Boolean truBroker) {
        isTruBroker = truBroker;
    }

    public LocationInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(LocationInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Licenses[] getLicenses() {
        return licenses;
    }

    public void setLicenses(Licenses[] licenses) {
        this.licenses = licenses;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", product = " + product + ", logo = " + logo + ", productScore = " + productScore + ", objectID = " + objectID + ", location = " + location + ", name = " + name + ", licenses = " +  licenses + ", externalID = " + externalID + "]";
    }

    public SellerEntityType getType() {
        return type;
    }

    public void setType(SellerEntityType type) {
        this.type = type;
    }

    /**
     * Returns the internal list itself, so callers can add or remove agents in place.
     */
    public List<Agency> getAgents() {
        return agents;
    }

    /**
     * Copies the given elements into a new ArrayList, so later changes to the caller's list do not
     * reach this agency. A null argument throws a NullPointerException at addAll.
     */
    public void setAgents(List<Agency> agents) {
        this.agents = new ArrayList<>();
        this.agents.addAll(agents);
    }

    public String getLocation_l1() {
        return location_l1;
    }

    public void setLocation_l1(String location_l1) {
        this.location_l1 = location_l1;
    }

    public String getName_l1() {
        return name_l1;
    }

    public void setName_l1(String name_l1) {
        this.name_l1 = name_l1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel layout. The Parcel constructor reads the same
     * sequence, so a new field must sit at the same position in both methods, or every later value
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.product);
        dest.writeParcelable(this.logo, flags);
        dest.writeString(this.productScore);
        dest.writeString(this.tier);
        dest.writeString(this.objectID);
        dest.writeString(this.location);
        dest.writeString(this.name);
        dest.writeString(this.name_l1);
        dest.writeString(this.location_l1);
        // Written as a typed array and read back through Licenses.CREATOR.
        dest.writeTypedArray(this.licenses, flags);
        dest.writeString(this.externalID);
        dest.writeParcelable(this.cityInfo, flags);
        // On read, nested agents are rebuilt with this class's own CREATOR, so a tree of agencies
        // is parceled recursively.
        dest.writeTypedList(this.agents);
        // writeParcelable requires a Parcelable, so SellerEntityType must implement it for this
        // call to compile.
        dest.writeParcelable(this.type, flags);
        dest.writeString(this.slug);
    }

    /**
     * Reads fields in writeToParcel's order. agencyLogo, parentAgency and isTruBroker are never
     * read here and remain null.
     */
    protected Agency(Parcel in) {
        this.id = in.readString();
        this.product = in.readString();
        this.logo = in.readParcelable(Logo.class.getClassLoader());
        this.productScore = in.readString();
        this.tier = in.readString();
        this.objectID = in.readString();
        this.location = in.readString();
        this.name = in.readString();
        this.name_l1 = in.readString();
        this.location_l1 = in.readString();
        this.licenses = in.createTypedArray(Licenses.CREATOR);
        this.externalID = in.readString();
        this.cityInfo = in.readParcelable(LocationInfo.class.getClassLoader());
        // createTypedArrayList builds a new list, replacing the default empty one.
        this.agents = in.createTypedArrayList(CREATOR);
        this.type = in.readParcelable(SellerEntityType.class.getClassLoader());
        this.slug = in.readString();
    }

    public static final Creator<Agency> CREATOR = new Creator<Agency>() {
        @Override
        public Agency createFromParcel(Parcel source) {
            return new Agency(source);
        }

        @Override
        public Agency[] newArray(int size) {
            return new Agency[size];
        }
    };

    /**
     * Distinct agencies are equal only when this externalID is non-null and equals the other's;
     * names and other fields are ignored. Example: two agencies with externalID null compare
     * false, while two with "A" compare true.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Agency ag = (Agency) obj;
        if (externalID != null) {
            return externalID.equals(ag.externalID);
        }
        return false;
    }

    /**
     * Logs the product at verbose level, then returns true for titanium plus, titanium or
     * featured, ignoring case. A null product or any other value returns false.
     */
    public boolean isTrusted() {
        Log.v("product","Product = "+product);
        return "titanium plus".equalsIgnoreCase(product)  || "titanium".equalsIgnoreCase(product)  || "featured".equalsIgnoreCase(product);
    }
}
