/*
 * Holds every filter of a property search as an observable data-binding model that Android can
 * pass between components as a Parcel. Setters for purpose, price, area, type parent, selected
 * city, locations and the trucheck toggle call notifyPropertyChanged so bound views refresh; every
 * other setter changes state without notifying. writeToParcel and the Parcel constructor must read
 * and write in the same order, and fields they skip come back at their initializer values. The
 * query is split for comparison into a purpose/category hash and a hash of the remaining filters,
 * while equals and hashCode look only at id. Helpers flatten locations, classifications and
 * analytics categories into comma- or semicolon-joined strings.
 */
package com.talrinia.common.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import binding.BR;

import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.filter.enums.CompletionPercentEnum;
import com.talrinia.common.filter.enums.RoiEnum;
import com.talrinia.common.filter.enums.SaleTypeEnum;
import com.talrinia.common.filter.model.Developer;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PropertySearchQueryModel extends BaseObservable implements Parcelable {
    public static final String KEY = "propertySearchQueryModel";
    /**
     * Android rebuilds instances through this creator, which hands the parcel to the protected
     * Parcel constructor.
     */
    public static final Creator<PropertySearchQueryModel> CREATOR = new Creator<PropertySearchQueryModel>() {
        @Override
        public PropertySearchQueryModel createFromParcel(Parcel source) {
            return new PropertySearchQueryModel(source);
        }

        @Override
        public PropertySearchQueryModel[] newArray(int size) {
            return new PropertySearchQueryModel[size];
        }
    };
    /**
     * Only field used by equals and hashCode, so two queries with the same id compare equal
     * whatever their filters.
     */
    private int id;
    private String propertyId;
    public LocationInfo selectedCity;
    /**
     * Defaults to "0" and is written to and read back from the parcel.
     */
    private String userId = "0";
    private List<LocationInfo> locationList = new ArrayList<>();
    private List<LocationInfo> excludedLocationsList = new ArrayList<>();
    public List<Agency> agencyList = new ArrayList<>();


    private PropertyTypeInfo propertyType;
    private List<String> beds = new ArrayList<>();
    private List<String> baths = new ArrayList<>();
    /**
     * Joined into the filter hash with the other fields; resetDefaultValues replaces it with
     * Configuration.defaultRentalFrequency only when Configuration.frequencyList is non-empty.
     */
    private String frequency = "";

    //Filter
    private long priceMin = 0, priceMax = 0;
    /**
     * Zero is both the field default and the value resetDefaultValues writes back.
     */
    private double areaMin = 0, areaMax = 0;
    private CurrencyInfo currencyInfo;
    private AreaUnitInfo areaInfo;
    private String searchName;
    private String sort;
    private boolean isAreaUnitSelected;
    private List<String> keywords = new ArrayList<>();
    private Double upfrontCashMin;
    private Double upfrontCashMax;
    private long downPaymentMin;
    private long downPaymentMax;
    private String productTier;
    private String agencyTier;
    private long updateDate;
    private String furnishingStatus;
    private String advancedFilter = "";
    private boolean isCommuteBasedSearchEnabled = false;
    /**
     * Initial value 30; not parcelled, so a query rebuilt from a parcel always starts at 30.
     */
    private int travelTime = 30;
    /**
     * Starts at 1 and is not parcelled, so a rebuilt query restarts from page 1.
     */
    private int pageNumber = 1;
    private Integer dldFeeWaiver;

    private boolean isAdsWithImagesFilterEnabled = false;
    private int sortScriptId;
    private boolean shouldExcludeAgencyProperties;
    private boolean isTrucheckEnabled;
    private boolean verifiedEnabled;
    private boolean videoAdsEnabled;
    private long rawHandoverDate;

    private CompletionPercentEnum completionPercentage;
    private HandoverDate handoverDate;
    private String completionStatus;
    private int typeParentId;
    private PurposeModel purpose;

    private String residenceType;

    /**
     * Stored as the enum constant's name rather than the enum, and appended as-is to the filter
     * hash string.
     */
    private String saleType = SaleTypeEnum.ALL.name();

    /**
     * 100 is the default; the filter hash writes an empty value for 100, so only other values
     * change it. It is unboxed when parcelled and hashed, so it must not be null.
     */
    private Integer paymentPlanMax = 100;

    private ArrayList<Developer> developers = new ArrayList<>();
    private ArrayList<String> projectStatuses = new ArrayList<>();
    private ArrayList<RoiEnum> roi = new ArrayList<>();

    private CommuteLocationInfo commuteLocationA, commuteLocationB;
    private String commuteSort;


    public PropertySearchQueryModel() {
    }

    public PropertySearchQueryModel(PurposeModel purpose, String frequency) {
        this.purpose = purpose;
        this.frequency = frequency;
    }

    /**
     * Deep copy through a Gson JSON round trip; if serialization or parsing throws, the same
     * instance is returned, so callers may receive an alias rather than a copy.
     */
    public static PropertySearchQueryModel clone(Gson gson, PropertySearchQueryModel model) {
        try {
            return gson.fromJson(gson.toJson(model, PropertySearchQueryModel.class), PropertySearchQueryModel.class);
        } catch (Exception e) {
            return model;
        }
    }

    /**
     * True when any selected location has a positive radius and level "-1"; getLevel() is
     * dereferenced, so such locations need a non-null level.
     */
    public boolean hasPinMapLocation() {
        if (getLocationList() != null && getLocationList().size() > 0) {
            for (LocationInfo locationInfo : getLocationList()) {
                if (locationInfo.getRadius() > 0 && locationInfo.getLevel().equals("-1"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Same radius-and-level test as hasPinMapLocation for a single location; a null location gives
     * false.
     */
    public boolean isMapPinLocation(LocationInfo l) {
        return l != null && l.getRadius() > 0 && l.getLevel().equals("-1");
    }

    public boolean hasExcludedLocations() {
        return getExcludedLocationsList() != null && getExcludedLocationsList().size() > 0;
    }

    /**
     * True when either the included or the excluded location list has at least one entry.
     */
    public boolean isLocationsSelected() {
        return (locationList != null && !locationList.isEmpty())
                || (excludedLocationsList != null && !excludedLocationsList.isEmpty());
    }

    /**
     * Removes every location with a positive radius, walking the list by index from the end. Any
     * exception is caught and logged. This checks radius only, not level "-1", unlike
     * hasPinMapLocation.
     */
    public void removeMapPinLocation() {
        try {
            if (getLocationList() != null && getLocationList().size() > 0) {
                // Removal only shifts elements after index i, which have already been checked, so
                // no element is skipped.
                for (int i = getLocationList().size() - 1; i >= 0; i--) {
                    if (getLocationList().get(i).getRadius() > 0)
                        getLocationList().remove(i);
                }
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
    }

    /**
     * Returns the first location with a positive radius without checking its level, or null when
     * none match or the list is empty.
     */
    public LocationInfo getMapPinLocation() {
        if (getLocationList() != null && getLocationList().size() > 0) {
            for (LocationInfo locationInfo : getLocationList()) {
                if (locationInfo.getRadius() > 0)
                    return locationInfo;
            }
        }
        return null;

    }

    public void setPurpose(PurposeModel purposeModel) {
        this.purpose = purposeModel;
        notifyPropertyChanged(BR.purpose);
    }


    /**
     * Appends a comma after each item and then cuts at the last comma, e.g. ["1","2"] gives "1,2,"
     * then "1,2"; null or empty input gives "".
     */
    private String getStringSeparatedByComma(List<String> strings) {
        String result = "";
        if (strings != null && strings.size() > 0) {
            for (String str : strings) {
                result += str.concat(",");
            }

            result = result.substring(0, result.lastIndexOf(","));
        }
        return result;
    }

    /**
     * Chooses the baths list when baths is true, else the beds list; shows the field when that
     * list is empty, typeParentId is negative, or the list holds the type parent id or the
     * selected property type's id. Example: baths=true, list [1,3], typeParentId 3 gives true.
     */
    public boolean canShowBedsBaths(boolean bedsAvailable, boolean baths) {
        List<Integer> list = Boolean.TRUE.equals(baths) ? Configuration.propertyTypeIdsWithBaths :
                Configuration.propertyTypeIdsWithBeds;

        return list.isEmpty() || typeParentId < 0 || list.contains(typeParentId) || (getPropertyType() != null && list.contains(getPropertyType().getTypeId()));
    }


    /**
     * Starting query: popularity sort, for-sale purpose, trucheck off, everything else at field
     * defaults.
     */
    public static PropertySearchQueryModel getDefaultQueryModel() {
        PropertySearchQueryModel model = new PropertySearchQueryModel();
        model.sort = Configuration.POPULARITY;
        model.purpose = PurposeEnum.for_sale.getValue();
        model.isTrucheckEnabled = false;
        return model;
    }

    /**
     * Builds a semicolon-separated category path; with breadcrumb "a", a type mapped to "r" and a
     * property type mapped to "v", the result is ";a;r;v;". Parts missing from
     * Configuration.categoryAnalyticsMapping are left out.
     */
    public String getCategoryIdBreadCrumbForGA(Context context, String breadcrumb) {
        StringBuilder category = new StringBuilder();

        if (!TextUtils.isEmpty(breadcrumb)) {
            category.append(";");
            category.append(breadcrumb);
        }

        // Any type parent id other than the commercial one is treated as residential; the name is
        // lowercased before the mapping lookup.
        String type = (getTypeParentId() == PropertyTypeEnum.COMMERCIAL.getTypeId(context) ?
                PropertyTypeEnum.COMMERCIAL.getTypeName(context) :
                PropertyTypeEnum.RESIDENTIAL.getTypeName(context)).toLowerCase();

        if (type != null && Configuration.categoryAnalyticsMapping.containsKey(type)) {
            category.append(";");
            category.append(Configuration.categoryAnalyticsMapping.get(type));
            category.append(";");
        }
        // Keyed by the property type's htaccess value rather than by the lowercased type name used
        // above.
        if (getPropertyType() != null && Configuration.categoryAnalyticsMapping.containsKey(getPropertyType().getHtaccessLang1())) {
            category.append(Configuration.categoryAnalyticsMapping.get(getPropertyType().getHtaccessLang1()));
            category.append(";");
        }
        return category.toString();
    }

    /**
     * locationId must be non-null because equals is called on it; a null location list gives
     * false.
     */
    public boolean containLocationInLocationList(String locationId) {
        if (getLocationList() != null) {
            for (int index = 0; index < getLocationList().size(); index++) {
                if (locationId.equals(getLocationList().get(index).getLocationId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Identity is the id alone, matching hashCode below, so hashed collections treat differently
     * filtered queries with one id as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PropertySearchQueryModel that = (PropertySearchQueryModel) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    // Hash of every filter value except purpose and category; lists are sorted so order does not matter
    public int getAllFilterExceptPurposeCategoryHashCode() {
        List locationIds = Collections.synchronizedList(new ArrayList<>());
        List sortedBeds = Collections.synchronizedList(new ArrayList<>());
        List sortedBaths = Collections.synchronizedList(new ArrayList<>());
        List agencyIds = Collections.synchronizedList(new ArrayList<>());
        if (locationList != null) {
            for (LocationInfo locationInfo : locationList) {
                locationIds.add(locationInfo.getLocationId());
            }
        }
        // Sorting makes the hash independent of selection order, e.g. beds ["3","1"] and ["1","3"]
        // both contribute "1,3"; string ids sort lexically, so "10" comes before "2".
        Collections.sort(locationIds);
        sortedBeds.addAll(beds);
        Collections.sort(sortedBeds);
        sortedBaths.addAll(baths);
        Collections.sort(sortedBaths);
        if (agencyList != null) {
            for (Agency agency : agencyList) {
                agencyIds.add(agency.getExternalID());
            }
        }
        Collections.sort(agencyIds);
        return new StringBuilder()
                .append(priceMin).append('|').append(priceMax).append('|').append(areaMin).append('|').append(areaMax).append('|')
                .append(TextUtils.join(",", sortedBeds)).append('|')
                .append(TextUtils.join(",", sortedBaths)).append('|')
                .append(completionStatus == null ? "" : completionStatus).append('|')
                .append(furnishingStatus == null ? "" : furnishingStatus).append('|')
                .append(advancedFilter == null ? "" : advancedFilter).append('|')
                .append(frequency == null ? "" : frequency).append('|')
                .append(TextUtils.join(",", locationIds)).append('|')
                .append(saleType).append('|')
                .append(handoverDate == null ? "" : handoverDate.getDisplayValue()).append('|')
                .append(completionPercentage == null ? "" : (Object) Integer.valueOf(completionPercentage.getId())).append('|')
                .append(paymentPlanMax.intValue() != 100 ? (Object) paymentPlanMax : "").append('|')
                .append(TextUtils.join(",", agencyIds))
                .toString().hashCode();
    }

    /**
     * Concatenates the purpose slug with the property type id, or with the type parent id when no
     * property type is set; slug "s" with id 12 hashes the string "s12". purpose must be non-null.
     */
    public int getPurposeCategoryHashCode() {
        return (getPurpose().getSlug()
                + (getPropertyType() != null ? getPropertyType().getTypeId().intValue() : getTypeParentId())).hashCode();
    }

    /**
     * Clears the location, beds and baths lists in place, so other holders of those list objects
     * see them emptied, then resets type, purpose, price, area, keywords, agencies, handover,
     * completion percentage, payment plan and agency exclusion. Excluded locations, sort, sale
     * type, completion status and classification toggles are left as they were.
     */
    public void resetDefaultValues(PurposeModel purposeModel) {
        setPropertyType(null);
        if (locationList != null) {
            locationList.clear();
        }
        if (beds != null) {
            beds.clear();
        }
        if (baths != null) {
            baths.clear();
        }
        // Goes through setPurpose so bound views are notified of the new purpose.
        setPurpose(purposeModel);
        if (Configuration.frequencyList.size() > 0) {
            setFrequency(Configuration.defaultRentalFrequency);
        }
        // The Long overloads are chosen explicitly so the notifying setters run instead of the
        // String parsers.
        setPriceMin(Long.valueOf(0L));
        setPriceMax(Long.valueOf(0L));
        setAreaMin(0.0);
        setAreaMax(0.0);
        setAdvancedFilter(null);
        setKeywords(new ArrayList<>());
        setAgencyList(new ArrayList<>());
        setHandoverDate(null);
        setCompletionPercentage(null);
        setPaymentPlanMax(100);
        setShouldExcludeAgencyProperties(false);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<LocationInfo> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<LocationInfo> locationList) {
        this.locationList = locationList;
        notifyPropertyChanged(BR.locationList);
    }

    public List<LocationInfo> getExcludedLocationsList() {
        return excludedLocationsList;
    }

    public void setExcludedLocationsList(List<LocationInfo> excludedLocationsList) {
        this.excludedLocationsList = excludedLocationsList;
    }

    @TypeParentId
    public int getTypeParentId() {
        return typeParentId;
    }

    public void setTypeParentId(@TypeParentId int typeParentId) {
        this.typeParentId = typeParentId;
        notifyPropertyChanged(BR.typeParentId);
    }

    public PurposeModel getPurpose() {
        return purpose;
    }

    public PropertyTypeInfo getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(PropertyTypeInfo propertyType) {
        this.propertyType = propertyType;
    }

    public List<String> getBeds() {
        return beds;
    }

    public void setBeds(List<String> beds) {
        this.beds = beds;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * Returns the primitive field boxed, so the getter never yields null.
     */
    public Long getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(Long priceMin) {
        this.priceMin = priceMin;
        notifyPropertyChanged(BR.priceMin);
    }

    /**
     * Passes the text through StringUtils.getUnDelimeterString and then parses it; a
     * NumberFormatException sets the minimum to 0, and both paths notify the binding.
     */
    public void setPriceMin(String priceMin) {
        try {
            this.priceMin = Long.parseLong(StringUtils.getUnDelimeterString(priceMin));
            notifyPropertyChanged(BR.priceMin);
        } catch (NumberFormatException e) {
            this.priceMin = 0;
            notifyPropertyChanged(BR.priceMin);
        }
    }

    public Long getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(Long priceMax) {
        this.priceMax = priceMax;
        notifyPropertyChanged(BR.priceMax);
    }

    /**
     * Same parsing and zero fallback as the String minimum setter.
     */
    public void setPriceMax(String priceMax) {
        try {
            this.priceMax = Long.parseLong(StringUtils.getUnDelimeterString(priceMax));
            notifyPropertyChanged(BR.priceMax);
        } catch (NumberFormatException e) {
            this.priceMax = 0;
            notifyPropertyChanged(BR.priceMax);
        }
    }

    @Bindable
    public double getAreaMin() {
        return areaMin;
    }

    public void setAreaMin(double areaMin) {
        this.areaMin = areaMin;
        notifyPropertyChanged(BR.areaMin);
    }

    public void setAreaMin(String areaMin) {
        this.areaMin = StringUtils.toDouble(StringUtils.getUnDelimeterString(areaMin), 0.0);
        notifyPropertyChanged(BR.areaMin);
    }

    @Bindable
    public double getAreaMax() {
        return areaMax;
    }

    public void setAreaMax(double areaMax) {
        this.areaMax = areaMax;
        notifyPropertyChanged(BR.areaMax);
    }

    public void setAreaMax(String areaMax) {
        this.areaMax = StringUtils.toDouble(StringUtils.getUnDelimeterString(areaMax), 0.0);
        notifyPropertyChanged(BR.areaMax);
    }

    public LocationInfo getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(LocationInfo selectedCity) {
        this.selectedCity = selectedCity;
        notifyPropertyChanged(BR.selectedCity);
    }

    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    public void setCurrencyInfo(CurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    public AreaUnitInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaUnitInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }


    public List<String> getBaths() {
        return baths;
    }

    public void setBaths(List<String> baths) {
        this.baths = baths;
    }


    public boolean isAreaUnitSelected() {
        return isAreaUnitSelected;
    }

    public void setAreaUnitSelected(boolean areaUnitSelected) {
        isAreaUnitSelected = areaUnitSelected;
    }

    /**
     * Converts priceMax from this query's currencyInfo into currencyInfoTmp; the long is turned
     * into text and back to double first, and decimalPlace goes to both calls.
     */
    public String getConvertedPriceMax(CurrencyInfo currencyInfoTmp, int decimalPlace) {
        return ConversionUtils.getConvertedPrice(currencyInfo, currencyInfoTmp, StringUtils.toDouble("" + priceMax, decimalPlace), decimalPlace);
    }

    public String getConvertedPriceMin(CurrencyInfo currencyInfoTmp, int decimalPlace) {
        return ConversionUtils.getConvertedPrice(currencyInfo, currencyInfoTmp, StringUtils.toDouble("" + priceMin, decimalPlace), decimalPlace);
    }

    /**
     * Converts from the stored areaInfo to the given unit, passing 4 to the conversion.
     */
    public String getConvertedAreaMin(AreaUnitInfo areaInfoTmp) {
        return ConversionUtils.getConvertedArea(areaInfo, areaInfoTmp, areaMin, 4);
    }

    public String getConvertedAreaMax(AreaUnitInfo areaInfoTmp) {
        return ConversionUtils.getConvertedArea(areaInfo, areaInfoTmp, areaMax, 4);
    }

    /**
     * Takes the source unit as an argument instead of the stored areaInfo, so a caller can convert
     * even after areaInfo has already been switched to the new unit.
     */
    public String getConvertedAreaMin(AreaUnitInfo previousUnitInfo, AreaUnitInfo selectedUnitInfo) {
        return ConversionUtils.getConvertedArea(previousUnitInfo, selectedUnitInfo, areaMin, 4);
    }

    public String getConvertedAreaMax(AreaUnitInfo previousUnitInfo, AreaUnitInfo selectedUnitInfo) {
        return ConversionUtils.getConvertedArea(previousUnitInfo, selectedUnitInfo, areaMax, 4);
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public Double getUpfrontCashMin() {
        return upfrontCashMin;
    }

    public void setUpfrontCashMin(Double upfrontCashMin) {
        this.upfrontCashMin = upfrontCashMin;
    }

    public Double getUpfrontCashMax() {
        return upfrontCashMax;
    }

    public void setUpfrontCashMax(Double upfrontCashMax) {
        this.upfrontCashMax = upfrontCashMax;
    }

    public long getDownPaymentMin() {
        return downPaymentMin;
    }

    public void setDownPaymentMin(long downPaymentMin) {
        this.downPaymentMin = downPaymentMin;
    }

    public long getDownPaymentMax() {
        return downPaymentMax;
    }

    public void setDownPaymentMax(long downPaymentMax) {
        this.downPaymentMax = downPaymentMax;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }



    public String getProductTier() {
        return productTier;
    }

    public void setProductTier(String productTier) {
        this.productTier = productTier;
    }

    public String getAgencyTier() {
        return agencyTier;
    }

    public void setAgencyTier(String agencyTier) {
        this.agencyTier = agencyTier;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getFurnishingStatus() {
        return furnishingStatus;
    }

    public void setFurnishingStatus(String furnishingStatus) {
        this.furnishingStatus = furnishingStatus;
    }

    public String getAdvancedFilter() {
        return advancedFilter;
    }

    public void setAdvancedFilter(String advancedFilter) {
        this.advancedFilter = advancedFilter;
    }

    public int getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(int travelTime) {
        this.travelTime = travelTime;
    }

    public boolean isCommuteBasedSearchEnabled() {
        return isCommuteBasedSearchEnabled;
    }

    public void setCommuteBasedSearchEnabled(boolean commuteBasedSearchEnabled) {
        isCommuteBasedSearchEnabled = commuteBasedSearchEnabled;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getDldFeeWaiver() {
        return dldFeeWaiver;
    }

    public void setDldFeeWaiver(Integer dldFeeWaiver) {
        this.dldFeeWaiver = dldFeeWaiver;
    }

    public List<Agency> getAgencyList() {
        return agencyList;
    }

    public void setAgencyList(List<Agency> agencyList) {
        this.agencyList = agencyList;
    }


    public boolean isAdsWithImagesFilterEnabled() {
        return isAdsWithImagesFilterEnabled;
    }

    public void setAdsWithImagesFilterEnabled(boolean adsWithImagesFilterEnabled) {
        isAdsWithImagesFilterEnabled = adsWithImagesFilterEnabled;
    }

    public int getSortScriptId() {
        return sortScriptId;
    }

    public void setSortScriptId(int sortScriptId) {
        this.sortScriptId = sortScriptId;
    }

    public boolean getShouldExcludeAgencyProperties() {
        return shouldExcludeAgencyProperties;
    }

    public void setShouldExcludeAgencyProperties(boolean shouldExcludeAgencyProperties) {
        this.shouldExcludeAgencyProperties = shouldExcludeAgencyProperties;
    }

    public boolean isTrucheckEnabled() {
        return isTrucheckEnabled;
    }

    /**
     * Notifies BR.trucheckEnabled so bound views reflect the new toggle state.
     */
    @Bindable
    public void setTrucheckEnabled(boolean trucheckEnabled) {
        isTrucheckEnabled = trucheckEnabled;
        notifyPropertyChanged(BR.trucheckEnabled);
    }

    public boolean isVerifiedEnabled() {
        return verifiedEnabled;
    }

    public void setVerifiedEnabled(boolean verifiedEnabled) {
        this.verifiedEnabled = verifiedEnabled;
    }

    public boolean isVideoAdsEnabled() {
        return videoAdsEnabled;
    }

    public void setVideoAdsEnabled(boolean videoAdsEnabled) {
        this.videoAdsEnabled = videoAdsEnabled;
    }

    /**
     * Emits labels in a fixed order; with verified and photos on the result is
     * "verified,having_photos", and with none on it is "".
     */
    public String getClassificationsToString() {
        List<String> classifications = new ArrayList<>();
        if (isVerifiedEnabled())
            classifications.add("verified");

        if (isVideoAdsEnabled())
            classifications.add("having_videos");

        if (isAdsWithImagesFilterEnabled())
            classifications.add("having_photos");

        return TextUtils.join(",", classifications);
    }

    public long getRawHandoverDate() {
        return rawHandoverDate;
    }

    public void setRawHandoverDate(long rawHandoverDate) {
        this.rawHandoverDate = rawHandoverDate;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    /**
     * Joins titleLang1 values with commas and no trailing comma; a null list gives "".
     */
    public String getLocationNames() {
        StringBuilder locationNames = new StringBuilder();
        if (getLocationList() != null) {
            for (int i = 0; i < getLocationList().size(); i++) {
                LocationInfo model = getLocationList().get(i);
                locationNames.append(model.getTitleLang1());
                if (i != getLocationList().size() - 1)
                    locationNames.append(",");
            }
        }
        return locationNames.toString();
    }

    public String getLocationIds() {
        StringBuilder locationIds = new StringBuilder();
        if (getLocationList() != null) {
            for (int i = 0; i < getLocationList().size(); i++) {
                LocationInfo model = getLocationList().get(i);
                locationIds.append(model.getLocationId());
                if (i != getLocationList().size() - 1)
                    locationIds.append(",");
            }
        }
        return locationIds.toString();
    }


    /**
     * Unlike getLocationIds, appends a comma after every city id, so city ids 5 and 7 give "5,7,";
     * an empty list gives "", and the list must be non-null.
     */
    public String getCityIds() {
        StringBuilder cityId = new StringBuilder();
        for (int index = 0; index < getLocationList().size(); index++) {
            cityId.append(getLocationList().get(index).getCityId());
            cityId.append(",");
        }
        return cityId.toString();
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public HandoverDate getHandoverDate() {
        return handoverDate;
    }

    public void setHandoverDate(HandoverDate handoverDate) {
        this.handoverDate = handoverDate;
    }

    public CompletionPercentEnum getCompletionPercentage() {
        return completionPercentage;
    }

    public void setCompletionPercentage(CompletionPercentEnum completionPercentage) {
        this.completionPercentage = completionPercentage;
    }

    public Integer getPaymentPlanMax() {
        return paymentPlanMax;
    }

    public void setPaymentPlanMax(Integer paymentPlanMax) {
        this.paymentPlanMax = paymentPlanMax;
    }

    public ArrayList<String> getProjectStatuses() {
        return projectStatuses;
    }

    public void setProjectStatuses(ArrayList<String> projectStatuses) {
        this.projectStatuses = projectStatuses;
    }

    public ArrayList<Developer> getDevelopers() {
        return developers;
    }

    public void setDevelopers(ArrayList<Developer> developers) {
        this.developers = developers;
    }

    public ArrayList<RoiEnum> getRoi() {
        return roi;
    }

    public void setRoi(ArrayList<RoiEnum> roi) {
        this.roi = roi;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this order; adding, removing or moving a write
        // here needs the same change there, or every later field is read from the wrong position.
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeInt(this.typeParentId);
        dest.writeTypedList(this.locationList);
        dest.writeTypedList(this.excludedLocationsList);
        dest.writeTypedList(this.agencyList);

        dest.writeParcelable(this.purpose, flags);
        dest.writeParcelable(this.propertyType, flags);
        dest.writeStringList(this.beds);
        dest.writeStringList(this.keywords);
        dest.writeStringList(this.baths);
        dest.writeString(this.frequency);
        dest.writeLong(this.priceMin);
        dest.writeLong(this.priceMax);
        dest.writeDouble(this.areaMin);
        dest.writeDouble(this.areaMax);
        dest.writeParcelable(this.currencyInfo, flags);
        dest.writeParcelable(this.areaInfo, flags);
        dest.writeString(this.searchName);
        dest.writeString(this.sort);
        dest.writeString(this.completionStatus);
        dest.writeString(this.residenceType);
        dest.writeParcelable(this.selectedCity, flags);
        dest.writeByte(this.isAreaUnitSelected ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updateDate);

        dest.writeByte(this.isTrucheckEnabled ? (byte) 1 : (byte) 0);

        dest.writeByte(this.verifiedEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.videoAdsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdsWithImagesFilterEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.productTier);
        dest.writeString(this.agencyTier);
        dest.writeString(this.furnishingStatus);
        dest.writeString(this.advancedFilter);
        dest.writeByte(this.isCommuteBasedSearchEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortScriptId);
        dest.writeString(this.saleType);
        // The enum goes out as its ordinal, with -1 meaning null; the reader indexes
        // CompletionPercentEnum.values(), so both sides must share the same constant order.
        dest.writeInt(this.completionPercentage == null ? -1 : this.completionPercentage.ordinal());
        dest.writeParcelable(this.handoverDate, flags);
        // Unboxes paymentPlanMax, so it must not be null when parcelled.
        dest.writeInt(this.paymentPlanMax);

    }

    /**
     * Field initializers run before this body, so fields not read here (developers, commute
     * locations, page number, travel time, and others) keep their declared defaults.
     */
    protected PropertySearchQueryModel(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.typeParentId = in.readInt();
        this.locationList = in.createTypedArrayList(LocationInfo.CREATOR);
        this.excludedLocationsList = in.createTypedArrayList(LocationInfo.CREATOR);
        this.agencyList = in.createTypedArrayList(Agency.CREATOR);
        this.purpose = in.readParcelable(PurposeModel.class.getClassLoader());
        this.propertyType = in.readParcelable(PropertyTypeInfo.class.getClassLoader());
        this.beds = in.createStringArrayList();
        this.keywords = in.createStringArrayList();
        this.baths = in.createStringArrayList();
        this.frequency = in.readString();
        this.priceMin = in.readLong();
        this.priceMax = in.readLong();
        this.areaMin = in.readDouble();
        this.areaMax = in.readDouble();
        this.currencyInfo = in.readParcelable(CurrencyInfo.class.getClassLoader());
        this.areaInfo = in.readParcelable(AreaUnitInfo.class.getClassLoader());
        this.searchName = in.readString();
        this.sort = in.readString();
        this.completionStatus = in.readString();
        this.residenceType = in.readString();
        this.selectedCity = in.readParcelable(LocationInfo.class.getClassLoader());
        // Booleans travel as single bytes; only a value of 1 reads back as true.
        this.isAreaUnitSelected = in.readByte() == 1;
        this.updateDate = in.readLong();

        this.isTrucheckEnabled = in.readByte() == 1;

        this.verifiedEnabled = in.readByte() == 1;
        this.videoAdsEnabled = in.readByte() == 1;
        this.isAdsWithImagesFilterEnabled = in.readByte() == 1;
        this.productTier = in.readString();
        this.agencyTier = in.readString();
        this.furnishingStatus = in.readString();
        this.advancedFilter = in.readString();
        this.isCommuteBasedSearchEnabled = in.readByte() == 1;
        this.sortScriptId = in.readInt();
        this.saleType = in.readString();
        int tmpCompletionPercentage = in.readInt();
        // Maps -1 back to null and any other value to the enum constant at that ordinal.
        this.completionPercentage = tmpCompletionPercentage == -1 ? null : CompletionPercentEnum.values()[tmpCompletionPercentage];
        this.handoverDate = in.readParcelable(HandoverDate.class.getClassLoader());
        this.paymentPlanMax = in.readInt();
    }

    /**
     * For-sale purpose plus the OFF_PLAN completion value; the constant is on the left, so a null
     * completionStatus gives false, but purpose must be non-null.
     */
    public boolean isOffPlan() {
        return PurposeEnum.for_sale.getId().equals(purpose.getId()) && CompletionStatusEnum.OFF_PLAN.getValue().equals(completionStatus);
    }

    /**
     * Splits each breadcrumb on ';' (trimming surrounding spaces), drops empty and null parts,
     * reverses, and takes the entry at level. ";1;5;20;" splits to ["","1","5","20"], cleans to
     * ["1","5","20"], reverses to ["20","5","1"], so level 1 gives "5". Shorter breadcrumbs are
     * skipped; an exception is logged and ids collected so far are returned.
     */
    public String getLocIdsWithLevels(int level) {
        List<String> locIds = new ArrayList<>();

        try {
            for (int i = 0; i < locationList.size(); i++) {
                if (locationList.get(i).getBreadCrumb() != null) {
                    List<String> breadcrumbSplit = new ArrayList<>(Arrays.asList(locationList.get(i).getBreadCrumb().split("\\s*;\\s*")));
                    breadcrumbSplit.removeAll(Arrays.asList("", null));
                    Collections.reverse(breadcrumbSplit);
                    if (breadcrumbSplit.size() > level)
                        locIds.add(breadcrumbSplit.get(level));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logCrashlyticsException(e);
        }
        return TextUtils.join(",", locIds);
    }

    /**
     * Same level lookup as getLocIdsWithLevels, but on getLocationBreadCrumbMapLang1, delegated
     * per index to getLocationLevel, which appends into the shared list.
     */
    public String getLocNamesWithLevels(int level) {

        ArrayList<String> locIds = new ArrayList<>();

        try {
            for (int i = 0; i < locationList.size(); i++) {
                getLocationLevel(i, level, locIds);
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);

        }
        return TextUtils.join(",", locIds);
    }

    /**
     * Splits on plain commas without trimming, drops empty parts, reverses and appends the entry
     * at level; "A,B,C" at level 0 appends "C". Locations with too few parts add nothing.
     */
    public void getLocationLevel(int locListIndex, int level, List<String> locIds) {
        LocationInfo locationInfo = locationList.get(locListIndex);
        if (locationInfo.getLocationBreadCrumbMapLang1() != null) {
            List<String> breadcrumbSplit = new ArrayList<>(Arrays.asList(locationInfo.getLocationBreadCrumbMapLang1().split(",")));
            breadcrumbSplit.removeAll(Arrays.asList("", null));
            Collections.reverse(breadcrumbSplit);
            if (breadcrumbSplit.size() > level)
                locIds.add(breadcrumbSplit.get(level));
        }
    }

    /**
     * Collects ids of locations whose level parses to levelA; a non-numeric level throws, is
     * logged, and ids after it in the list are not collected.
     */
    public String getLocIdsWithLevels(int levelA, int levelB) {
        List<String> locIds = new ArrayList<>();

        try {
            for (LocationInfo locationInfo : locationList) {
                int locationLevel = Integer.valueOf(locationInfo.getLevel());
                if (locationLevel == levelA)
                    locIds.add(locationInfo.getLocationId());
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }


        return TextUtils.join(",", locIds);
    }

    public CommuteLocationInfo getCommuteLocationB() {
        return commuteLocationB;
    }

    public void setCommuteLocationB(CommuteLocationInfo commuteLocationB) {
        this.commuteLocationB = commuteLocationB;
    }

    public CommuteLocationInfo getCommuteLocationA() {
        return commuteLocationA;
    }

    public void setCommuteLocationA(CommuteLocationInfo commuteLocationA) {
        this.commuteLocationA = commuteLocationA;
    }

    public String getCommuteSort() {
        return commuteSort;
    }

    public void setCommuteSort(String commuteSort) {
        this.commuteSort = commuteSort;
    }

}
