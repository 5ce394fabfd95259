/*
 * Turns a deep-link URI into a PropertySearchQueryModel. Path segments supply the purpose, bedroom
 * count, property type and location. Query parameters supply prices, areas, beds, baths,
 * locations, agencies, sort order and the remaining filters. mapSearchQueryModelForSegements
 * builds a new model, while mapSearchQueryModelForQueryString fills a model it is given: it
 * appends to that model's lists and overwrites its scalar fields. Prices are converted through the
 * currency repository from the default unit to the selected unit, and locations and agencies are
 * resolved synchronously through their repositories. The other public methods read area_min or
 * area_max from a URL, or take a raw number string, and reformat it to a decimal count chosen by
 * getDecimalPlaces.
 */
package com.talrinia.browselisting;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.talrinia.browselisting.enums.AdvancedFilterEnum;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.FurnishingStatus;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.enums.ResidenceTypeEnum;
import com.talrinia.common.filter.enums.CompletionPercentEnum;
import com.talrinia.common.filter.enums.SaleTypeEnum;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.constrainsts.BaseFilterConstraints;
import com.talrinia.locations.LocationsRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The string fields hold query-parameter names and values that are compared with equals, so a
 * parameter is recognised only when its name matches exactly, including case.
 */
public class MapSearchQueryHelperBase {
    private String PURPOSE = "purpose";
    private String PRICE_MIN = "price_min";
    private String RENT_FREQUENCY = "rent_frequency";
    private String PRICE_MAX = "price_max";
    private String AREA_MIN = "area_min";
    private String AREA_MAX = "area_max";
    private String BEDS_IN = "beds_in";
    private String BEDS = "beds";
    private String BATHS_IN = "baths_in";
    private String LOCATIONS = "locations";
    private String LOCATION_IDS = "location_ids";
    private String BEDROOM = "bedroom";
    private String STUDIO = "studio";
    /**
     * Unlike the other parameter names this one is public; its value is a comma-separated list of
     * agency ids that mapSearchQueryModelForAgency resolves.
     */
    public String AGENCY   = "agent_id";
    private String SORT    = "sort";
    private String PRICE_ASC    = "price_asc";
    private String PRICE_DESC   = "price_desc";
    private String DATE_DESC    = "date_desc";
    private String VERIFIED     = "verified";
    private String TRUBROKER    = "trubroker_score";
    private String TRUBROKER_SORT    = "trubroker";
    static final String KEYWORDS = "keywords";

    static final String COMPLETION_STATUS = "completion_status";

    static final String OFF_PLAN = "off-plan";

    static final String READY = "ready";

    static final String RESIDENCE_TYPE = "residence_type";

    static final String FURNISHING_STATUS = "furnishing_status";

    static final String FURNISHED = "furnished";

    static final String UNFURNISHED = "unfurnished";

    static final String FLOOR_PLANS = "has_floorplan";

    static final String VIDEOS = "videos_min";

    static final String VIRUTAL_TOURS = "panoramas_min";

    static final String PRODUCT_TIER = "p_t";

    static final String AGENCY_TIER = "a_t";

    static final String COMPLETION_PERCENTAGE_MIN = "completion_percentage_min";

    static final String COMPLETION_PERCENTAGE_MAX = "completion_percentage_max";

    static final String PRE_HANDOVER_PAYMENT_MAX = "pre_handover_payment_max";

    static final String HANDOVER_DATE_MAX = "handover_date_max";

    static final String IPACKAGE = "ipckg";

    /**
     * Path segment positions: segment 0 carries the purpose and segment 1 the bedroom and
     * property-type slug. Every segment from index 2 onward is joined into the location key.
     */
    private int INDEX_0_SEGMENT = 0;
    private int INDEX_1_SEGMENT = 1;

    /**
     * setLocationByKey compares the joined location key with this value and skips the lookup on a
     * match, so a path naming only this key adds no location.
     */
    private String countryLocation = "/uae";
    private String PROPERTY = "property";

    static final String SALE_TYPE = "sale_type";

    private String DOWN_PAYMENT_MIN = "down_payment_min";
    private String DOWN_PAYMENT_MAX = "down_payment_max";

    /**
     * Handles each query parameter name once, skipping empty names and empty or missing values,
     * and dispatches on the name; names it does not know are ignored. The beds, baths, location
     * and agency branches append to the model's existing lists, so mapping the same URI twice into
     * one model duplicates entries. After the loop it sets the selected currency and defaults
     * completion status and residence type to ALL when no parameter set them.
     */
    public void mapSearchQueryModelForQueryString(Context context,
                                                  CurrencyRepository currencyRepository,
                                                  AreaRepository areaRepository,
                                                  PropertySearchQueryModel propertySearchQueryModel,
                                                  LocationsRepository repository,
                                                  AgencyRepository agencyRepository, BaseFilterConstraints dbHelper, Uri uri, String queryString) {

        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter returns only the first value for a name, and the name set holds
            // each name once, so a repeated parameter contributes just its first value.
            String value = uri.getQueryParameter(name);
            if (!name.isEmpty()) {
                if (value != null && !value.isEmpty()) {
                    if (name.equals(PRICE_MIN)) {
                        // The value is parsed as a double and converted from the default to the
                        // selected currency; a non-numeric value throws NumberFormatException and
                        // ends the whole mapping.
                        propertySearchQueryModel.setPriceMin(getConvertedPrice(value, currencyRepository));
                    } else if (name.equals(RENT_FREQUENCY)) {
                        propertySearchQueryModel.setFrequency(value);
                    } else if (name.equals(PRICE_MAX)) {
                        propertySearchQueryModel.setPriceMax(getConvertedPrice(value, currencyRepository));
                    } else if (name.equals(AREA_MIN)) {
                        // Area limits are stored as the raw strings, with no unit conversion.
                        propertySearchQueryModel.setAreaMin(value);
                    } else if (name.equals(AREA_MAX)) {
                        propertySearchQueryModel.setAreaMax(value);
                    } else if (name.equals(BEDS_IN) || name.equals(BEDS)) {
                        // Each comma-separated entry is mapped as follows: "-1" becomes "0", the
                        // exact string "8 " becomes "8+", and anything else is trimmed. A '+' in a
                        // query decodes to a space, so "8+" arrives here as "8 ". For example,
                        // "-1,2,8 " adds "0", "2" and "8+". Both beds_in and beds feed the same
                        // list.
                        String splitArr[] = value.split(",");
                        for (int i = 0; i < splitArr.length; i++) {
                            if (splitArr[i].equals("-1")) {
                                propertySearchQueryModel.getBeds().add("0");
                            } else if (splitArr[i].equals("8 ")) {
                                propertySearchQueryModel.getBeds().add("8+");
                            } else {
                                propertySearchQueryModel.getBeds().add(splitArr[i].trim());

                            }
                        }
                    } else if (name.equals(BATHS_IN)) {
                        // "6 " (the decoded form of "6+") becomes "6+". Other entries are added as
                        // they are, without trimming.
                        String splitArr[] = value.split(",");
                        for (int i = 0; i < splitArr.length; i++) {
                            if (splitArr[i].equals("6 ")) {
                                propertySearchQueryModel.getBaths().add("6+");
                            } else {
                                propertySearchQueryModel.getBaths().add(splitArr[i]);
                            }
                        }
                        // The sort is by string order, so "3,1,6 " gives "1", "3", "6+".
                        Collections.sort(propertySearchQueryModel.getBaths());
                    } else if (name.equals(LOCATIONS) || name.equals(LOCATION_IDS)) {
                        // Both location parameter names go through the same comma-separated slug
                        // lookup.
                        mapSearchQueryModelForLocation(context, propertySearchQueryModel, repository, value);
                    } else if (name.equals(KEYWORDS)) {
                        // Unlike the other list fields, keywords replace any earlier list. The
                        // entries are kept untrimmed.
                        ArrayList<String> list = new ArrayList<>();
                        String arr[] = value.split(",");
                        Collections.addAll(list,arr);
                        propertySearchQueryModel.setKeywords(list);
                    }else if (name.equals(AGENCY)) {
                        mapSearchQueryModelForAgency(propertySearchQueryModel, agencyRepository, value);
                    } else if (name.equals(COMPLETION_STATUS)) {
                        // Any completion_status value other than ready or off-plan maps to ALL.
                        if (value.equals(READY)){
                            propertySearchQueryModel.setCompletionStatus(CompletionStatusEnum.READY.getValue());
                        } else if (value.equals(OFF_PLAN)) {
                            propertySearchQueryModel.setCompletionStatus(CompletionStatusEnum.OFF_PLAN.getValue());
                        } else{
                            propertySearchQueryModel.setCompletionStatus(CompletionStatusEnum.ALL.getValue());
                        }
                    } else if (name.equals(RESIDENCE_TYPE)) {
                        if (value.equals(ResidenceTypeEnum.FAMILY.getValue())){
                            propertySearchQueryModel.setResidenceType(ResidenceTypeEnum.FAMILY.getValue());
                        } else if (value.equals(ResidenceTypeEnum.SINGLES.getValue())) {
                            propertySearchQueryModel.setResidenceType(ResidenceTypeEnum.SINGLES.getValue());
                        } else{
                            propertySearchQueryModel.setResidenceType(ResidenceTypeEnum.ALL.getValue());
                        }
                    } else if (name.equals(FURNISHING_STATUS)) {
                        // An unrecognised furnishing value leaves the field as it was.
                        if (value.equals(FURNISHED)){
                            propertySearchQueryModel.setFurnishingStatus(FurnishingStatus.FURNISHED.getFurnishingStatus());
                        } else if (value.equals(UNFURNISHED)) {
                            propertySearchQueryModel.setFurnishingStatus(FurnishingStatus.UNFURNISHED.getFurnishingStatus());
                        }
                    } else if (name.equals(SORT)) {
                        setSort(value, propertySearchQueryModel);
                    } else if (name.equals(FLOOR_PLANS)) {
                        // The three media parameters all write the same advancedFilter field, so
                        // when several are present the one processed last wins. Their values are
                        // not inspected beyond being non-empty.
                        propertySearchQueryModel.setAdvancedFilter(AdvancedFilterEnum.FLOOR_PLANS.getKey());
                    } else if (name.equals(VIDEOS)) {
                        propertySearchQueryModel.setAdvancedFilter(AdvancedFilterEnum.VIDEOS.getKey());
                    } else if (name.equals(VIRUTAL_TOURS)) {
                        propertySearchQueryModel.setAdvancedFilter(AdvancedFilterEnum.VIRTUAL_TOURS.getKey());
                    } else if (name.equals(PRODUCT_TIER)) {
                        propertySearchQueryModel.setProductTier(value);
                    } else if (name.equals(AGENCY_TIER)) {
                        propertySearchQueryModel.setAgencyTier(value);
                    } else if (name.equals(COMPLETION_PERCENTAGE_MIN)) {
                        // completion_percentage_min selects the band that starts at the given
                        // value; for example, 50 gives COMP_50_75. The max parameter recognises
                        // only 25, which gives COMP_0_25. Both parameters write the same field, so
                        // the one processed last wins, and any other value leaves the field
                        // unchanged.
                        if (value.equals("25")){
                            propertySearchQueryModel.setCompletionPercentage(CompletionPercentEnum.COMP_25_50);
                        } else if (value.equals("50")){
                            propertySearchQueryModel.setCompletionPercentage(CompletionPercentEnum.COMP_50_75);
                        } else if (value.equals("75")){
                            propertySearchQueryModel.setCompletionPercentage(CompletionPercentEnum.COMP_75_100);
                        }
                    } else if (name.equals(COMPLETION_PERCENTAGE_MAX)) {
                        if (value.equals("25")){
                            propertySearchQueryModel.setCompletionPercentage(CompletionPercentEnum.COMP_0_25);
                        }
                    } else if (name.equals(PRE_HANDOVER_PAYMENT_MAX)) {
                        // Integer.valueOf and Long.parseLong throw on non-numeric input, which
                        // aborts the remaining parameters.
                        propertySearchQueryModel.setPaymentPlanMax(Integer.valueOf(value));
                    } else if (name.equals(HANDOVER_DATE_MAX)) {
                        propertySearchQueryModel.setRawHandoverDate(Long.parseLong(value));
                    } else if (name.equals(IPACKAGE) && value.equals("true")) {
                        propertySearchQueryModel.setShouldExcludeAgencyProperties(true);
                    } else if (name.equals(PURPOSE)) {
                        // An unrecognised purpose value leaves the purpose that was already on the
                        // model, such as one set from path segments.
                        if (value.equals("for-sale")){
                            propertySearchQueryModel.setPurpose(PurposeEnum.for_sale.getValue());
                        } else if (value.equals("to-rent")){
                            propertySearchQueryModel.setPurpose(PurposeEnum.to_rent.getValue());
                        }
                    } else if (name.equals(SALE_TYPE)) {
                        // The value is compared case-insensitively with the enum constant names,
                        // so "resale" and "RESALE" both match. Anything unrecognised stores ALL's
                        // name.
                        SaleTypeEnum type = SaleTypeEnum.ALL;
                        if (SaleTypeEnum.NEW.name().equalsIgnoreCase(value)){
                            type = SaleTypeEnum.NEW;
                        } else if (SaleTypeEnum.RESALE.name().equalsIgnoreCase(value)){
                            type = SaleTypeEnum.RESALE;
                        } else if (SaleTypeEnum.DIRECT_FROM_DEVELOPER.name().equalsIgnoreCase(value)){
                            type = SaleTypeEnum.DIRECT_FROM_DEVELOPER;
                        }
                        propertySearchQueryModel.setSaleType(type.name());
                    } else if (name.equals(DOWN_PAYMENT_MIN)) {
                        // The down payment is converted like a price, and the converted string
                        // must then parse as a whole number for Long.parseLong.
                        propertySearchQueryModel.setDownPaymentMin(Long.parseLong(getConvertedPrice(value, currencyRepository)));
                    } else if (name.equals(DOWN_PAYMENT_MAX)) {
                        propertySearchQueryModel.setDownPaymentMax(Long.parseLong(getConvertedPrice(value, currencyRepository)));
                    }
                }
            }
        }
        // Currency info is set only when a selected unit exists, so a model keeps any earlier
        // currency otherwise.
        if (currencyRepository.getSelectedCurrencyUnit() != null) {
            propertySearchQueryModel.setCurrencyInfo(currencyRepository.getSelectedCurrencyUnit());
        }
        // Defaults are applied after the loop so that an explicit parameter is never overwritten.
        if(propertySearchQueryModel.getCompletionStatus() == null || propertySearchQueryModel.getCompletionStatus().isEmpty())
            propertySearchQueryModel.setCompletionStatus(CompletionStatusEnum.ALL.getValue());

        if(propertySearchQueryModel.getResidenceType() == null || propertySearchQueryModel.getResidenceType().isEmpty())
            propertySearchQueryModel.setResidenceType(ResidenceTypeEnum.ALL.getValue());
    }


    /**
     * Builds a new model from the path segments. For example, segments ["for-sale",
     * "2-bedroom-apartments", "a", "b"] give purpose for_sale, beds ["2"], the property type with
     * slug "apartments", and the location with key "/a/b". A null list returns an empty model.
     */
    public PropertySearchQueryModel mapSearchQueryModelForSegements(Context context, List<String> segmentsList, PropertyTypesRepository propertyTypesRepository,
                                                                    LocationsRepository repository,
                                                                    AreaRepository areaRepository, String deeplink) {

        PropertySearchQueryModel propertySearchQueryModel = new PropertySearchQueryModel();
        if (segmentsList != null) {
            // Segment 0 always sets a purpose: for_sale if it contains "for-sale", otherwise
            // to_rent.
            if (segmentsList.size() > INDEX_0_SEGMENT) {
                setPropertyPurpose(segmentsList.get(INDEX_0_SEGMENT), propertySearchQueryModel);
            }

            if (segmentsList.size() > INDEX_1_SEGMENT) {
                // The pair "off-plan" then "property" is a fixed form that forces for_sale with
                // OFF_PLAN status and skips the bedroom and property-type parsing.
                if (OFF_PLAN.equals(segmentsList.get(INDEX_1_SEGMENT)) && segmentsList.size() > INDEX_1_SEGMENT + 1
                        && PROPERTY.equals(segmentsList.get(INDEX_1_SEGMENT+1))){
                    propertySearchQueryModel.setPurpose(PurposeEnum.for_sale.getValue());
                    propertySearchQueryModel.setCompletionStatus(CompletionStatusEnum.OFF_PLAN.getValue());
                } else {
                    // The slug is split on hyphens. Pieces after the last bedroom or studio word
                    // form the property-type slug.
                    String propertySegemnts[] = segmentsList.get(INDEX_1_SEGMENT).split("-");
                    int getPropertyIndex = getPropertyTypeStartIndex(propertySegemnts);
                    // The test is on the whole segment, but beds always come from piece 0, with
                    // "studio" replaced by "0". For example, "studio-apartments" gives beds ["0"]
                    // and type slug "apartments".
                    if (segmentsList.get(INDEX_1_SEGMENT).contains(STUDIO) || segmentsList.get(INDEX_1_SEGMENT).contains(BEDROOM)) {
                        propertySegemnts[INDEX_0_SEGMENT] = propertySegemnts[INDEX_0_SEGMENT].replace(STUDIO, "0");
                        setBedsArray(propertySegemnts[0], propertySearchQueryModel);
                    }
                    // The pieces from the start index are joined with trailing hyphens, and the
                    // last hyphen is stripped before the slug lookup. For example, ["1",
                    // "bedroom", "town", "houses"] with start index 2 gives "town-houses".
                    StringBuilder propertyType = new StringBuilder();
                    for (int i = getPropertyIndex; i < propertySegemnts.length; i++) {
                        propertyType.append(propertySegemnts[i]).append("-");
                    }
                    PropertyTypeInfo propertyType1 = propertyTypesRepository.getPropertyTypeBySlug(new StringBuilder(StringUtils.removeTrailingCharacter(propertyType.toString(), "-")).toString());
                    // An unknown slug leaves the property type and parent id unset.
                    if (null != propertyType1) {
                        propertySearchQueryModel.setPropertyType(propertyType1);
                        propertySearchQueryModel.setTypeParentId(propertyType1.getParentId());
                    }
                }
            }
            setLocationByKey(segmentsList, propertySearchQueryModel, repository);
        }
        return propertySearchQueryModel;
    }


    /**
     * Replaces the model's beds list with a new LinkedList, unlike the query-string path, which
     * appends.
     */
    private void setBedsArray(String beds, PropertySearchQueryModel propertySearchQueryModel) {
        String[] bedsArray = beds.split(",");
        LinkedList<String> beds_in = new LinkedList<String>(Arrays.asList(bedsArray));
        propertySearchQueryModel.setBeds(beds_in);
    }

    /**
     * Joins segments 2 and onward, each with a leading slash; for example, [p, t, "x", "y"] gives
     * "/x/y". A match found by the repository has its level lowered by one before it is added to
     * the location list.
     */
    private void setLocationByKey(List<String> segmentsList, PropertySearchQueryModel propertySearchQueryModel, LocationsRepository repository) {
        StringBuilder locationFilter = new StringBuilder();
        for (int i = 2; i < segmentsList.size(); i++) {
            locationFilter.append("/").append(segmentsList.get(i));
        }
        if (!locationFilter.toString().equals(countryLocation)) {
            LocationInfo locationInfo = repository.getLocationByLocKey(locationFilter.toString());
            if (locationInfo != null) {
                updateLocalLevel(locationInfo);
                propertySearchQueryModel.getLocationList().add(locationInfo);
            }
        }

        // A rent search with no frequency defaults to "yearly". Purpose comes from segment 0,
        // which setPropertyPurpose always sets when present.
        if ((propertySearchQueryModel.getFrequency().isEmpty())
                && (propertySearchQueryModel.getPurpose().equals(PurposeEnum.to_rent.getValue()))) {
            propertySearchQueryModel.setFrequency("yearly");
        }
    }

    /**
     * contains is used instead of equals, so any segment holding "for-sale" counts as a sale, and
     * every other value is treated as rent.
     */
    private void setPropertyPurpose(String purpose, PropertySearchQueryModel propertySearchQueryModel) {
        if (purpose.contains("for-sale")) {
            propertySearchQueryModel.setPurpose(PurposeEnum.for_sale.getValue());
        } else {
            propertySearchQueryModel.setPurpose(PurposeEnum.to_rent.getValue());
        }
    }

    /**
     * Returns one past the last piece containing "studio" or "bedroom", or 0 when none does. For
     * example, ["1", "bedroom", "villas"] gives 2 and ["apartments"] gives 0.
     */
    private int getPropertyTypeStartIndex(String propertySegemnts[]) {
        int index = 0;
        for (int i = 0; i < propertySegemnts.length; i++) {
            if (propertySegemnts[i].contains(STUDIO) || propertySegemnts[i].contains(BEDROOM)) {
                index = i + 1;
            }
        }
        return index;
    }

    /**
     * Changes the passed object in place, so a level of "3" becomes "2". The second argument of
     * toInt is the fallback used when the level cannot be read as an int.
     */
    protected void updateLocalLevel(LocationInfo location) {
        int localLevel = StringUtils.toInt(location.getLevel(), 1);
        --localLevel;
        location.setLevel(String.valueOf(localLevel));
    }

    /**
     * The comma-separated slugs are resolved synchronously. An empty input still calls the
     * repository with an empty list, and the results are appended to the existing locations.
     */
    private void mapSearchQueryModelForLocation(Context context, PropertySearchQueryModel propertySearchQueryModel,
                                                LocationsRepository repository,
                                                String locationSlugs) {

        List<String> keyList = new ArrayList<>();
        if (!TextUtils.isEmpty(locationSlugs)) {
            keyList.addAll(Arrays.asList(locationSlugs.split(",")));
        }

        List<LocationInfo> dbLocations = repository.getLocationFromAlgoliaBySlugSync(keyList);
        if (dbLocations != null && dbLocations.size() > 0) {
            propertySearchQueryModel.getLocationList().addAll(dbLocations);
        }
    }

    /**
     * Sets areaInfo to the deep-link default unit only so it can serve as the source unit for the
     * conversion into the user's default unit. It then resets areaInfo to that default unit, so
     * the model ends in the target unit.
     */
    private String getArea(AreaRepository areaRepository, String areaString, PropertySearchQueryModel propertySearchQueryModel) {
        propertySearchQueryModel.setAreaInfo(areaRepository.getAreaUnitByShortTitle(ConfigurationBL.DEFAULT_DEEPLINK_AREA_UNIT));
        String value = ConversionUtils.getConvertedArea(propertySearchQueryModel.getAreaInfo(),
                areaRepository.getDefaultSelectedAreaUnit(),
                Double.parseDouble(areaString), 0);
        propertySearchQueryModel.setAreaInfo(areaRepository.getDefaultSelectedAreaUnit());
        Log.e("Converted area", value);
        return value;
    }

    /**
     * A missing area_min reads as 0. A present but non-numeric value throws NumberFormatException.
     */
    public float getAreaValueMin(String AreaUrl) {
        Uri areaMinUri = Uri.parse(AreaUrl);
        String areaMin = areaMinUri.getQueryParameter(AREA_MIN);
        if (areaMin == null) {
            areaMin = "0";
        }
        return Float.parseFloat(areaMin);
    }


    /**
     * Reformats area_min to the decimal count from getDecimalPlaces. For example, "120.456" with
     * step 0.25 keeps min(3, 2) = 2 places, giving "%.02f" and 120.46. An empty value returns 0,
     * and parse errors are logged.
     */
    public double getAreaValueMinDouble(double decimalPlacesArea, String AreaUrl) {
        double value = 0;
        try {
            Uri areaMinUri = Uri.parse(AreaUrl);
            String areaMin = areaMinUri.getQueryParameter(AREA_MIN);
            if (TextUtils.isEmpty(areaMin)){
                return value;
            }
            // Locale.US keeps the decimal separator a dot, so Double.parseDouble can read the
            // formatted text back.
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(areaMin), decimalPlacesArea) + "f", Double.valueOf(areaMin)));
            return value;
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return decimalPlacesArea;
    }
    /**
     * Works like getAreaValueMinDouble but takes the number string directly. It returns 0 when the
     * string is empty or when formatting fails.
     */
    public double getAreaValueMinDouble1(double decimalPlacesArea, String AreaUrl) {
        double value = 0;
        try {
            if (TextUtils.isEmpty(AreaUrl)){
                return value;
            }
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(AreaUrl), decimalPlacesArea) + "f",
                    Double.valueOf(AreaUrl)));
            return value;
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return value;
    }

    /**
     * Formats the step value decimalPlacesArea itself, not the area, to the decimal count shared
     * by area_min and the step. For example, area_min "12.5" with step 0.125 gives min(1, 3) = 1
     * place, so 0.125 becomes 0.1. Errors are swallowed and the step is returned unchanged.
     */
    public double getMinDecimalplaced(double decimalPlacesArea, String AreaUrl) {
        double value = decimalPlacesArea;
        try {
            Uri areaMinUri = Uri.parse(AreaUrl);
            String areaMin = areaMinUri.getQueryParameter(AREA_MIN);
            if (TextUtils.isEmpty(areaMin)){
                return value;
            }
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Math.abs(Double.valueOf(areaMin)), value) + "f", Double.valueOf(value)));
            return value;
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * The same step formatting as getMinDecimalplaced, but driven by area_max.
     */
    public double getMaxDecimalplaced(double decimalPlacesArea, String AreaUrl) {
        double value = decimalPlacesArea;
        try {
            Uri areaMaxUri = Uri.parse(AreaUrl);
            String areaMax = areaMaxUri.getQueryParameter(AREA_MAX);
            if (TextUtils.isEmpty(areaMax)){
                return value;
            }
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Math.abs(Double.valueOf(areaMax)), value) + "f", Double.valueOf(value)));
            return value;
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Takes the area as a raw number string instead of reading it from a URL. An empty string
     * returns the step unchanged.
     */
    public double getMinDecimalPlaced(double decimalPlacesArea, String AreaUrl) {
        double value = decimalPlacesArea;
        try {
            if (TextUtils.isEmpty(AreaUrl)){
                return value;
            }
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Math.abs(Double.valueOf(AreaUrl)), value) + "f", Double.valueOf(value)));
            return value;
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Has the same body as getMinDecimalPlaced. The two exist so min and max callers can be named
     * separately.
     */
    public double getMaxDecimalPlaced(double decimalPlacesArea, String AreaUrl) {
        double value = decimalPlacesArea;
        try {
            if (TextUtils.isEmpty(AreaUrl)){
                return value;
            }
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Math.abs(Double.valueOf(AreaUrl)), value) + "f", Double.valueOf(value)));
            return value;
        } catch (Exception e) {
        }
        return value;
    }
    /**
     * Formats area_min the same way as getAreaValueMinDouble and then rounds to a long. For
     * example, "99.6" with step 0.5 keeps 1 place and rounds to 100. There is no try block, so
     * parse errors reach the caller.
     */
    public long getAreaValueMinRounded(double decimalPlacesArea, String AreaUrl) {
        Uri areaMinUri = Uri.parse(AreaUrl);
        String areaMin = areaMinUri.getQueryParameter(AREA_MIN);
        if (TextUtils.isEmpty(areaMin)){
            return 0;
        }
        double value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(areaMin), decimalPlacesArea) + "f", Double.valueOf(areaMin)));
        return Math.round(value);
    }

    /**
     * Takes the raw number string. An empty string gives 0, and a non-numeric one throws.
     */
    public long getAreaValueMinRoundedDP(double decimalPlacesArea, String AreaUrl) {
        if (TextUtils.isEmpty(AreaUrl)){
            return 0;
        }
        double value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(AreaUrl), decimalPlacesArea) + "f", Double.valueOf(AreaUrl)));
        return Math.round(value);
    }

    /**
     * Scales area_min by the unit's conversion rate, computed in float and widened to double. A
     * missing area_min gives 0.
     */
    public double getAreaValueMinSqFeet(String AreaUrl, AreaUnitInfo areaUnitInfo) {
        Uri areaMinUri = Uri.parse(AreaUrl);
        String areaMin = areaMinUri.getQueryParameter(AREA_MIN);
        if (areaMin == null) {
            areaMin = "0";
        }
        return Float.parseFloat(areaMin) * areaUnitInfo.getConversionRate();
    }


    /**
     * A missing area_max reads as 0. A present but non-numeric value throws NumberFormatException.
     */
    public float getAreaValueMax(String AreaUrl) {
        Uri areaMaxUri = Uri.parse(AreaUrl);
        String areaMax = areaMaxUri.getQueryParameter(AREA_MAX);
        if (areaMax == null) {
            areaMax = "0";
        }
        return Float.parseFloat(areaMax);
    }

    /**
     * Checks both the URL and the area_max value for emptiness before parsing, returning 0 in
     * either case. Errors are logged and also give 0.
     */
    public double getAreaValueMaxDouble(double decimalPlacesArea, String AreaUrl) {
        double value = 0;
        try {
            if (TextUtils.isEmpty(AreaUrl)){
                return value;
            }
            Uri areaMaxUri = Uri.parse(AreaUrl);
            String areaMax = areaMaxUri.getQueryParameter(AREA_MAX);
            if (TextUtils.isEmpty(areaMax)){
                return value;
            }
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(areaMax), decimalPlacesArea) + "f", Double.valueOf(areaMax)));
            return value;
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return value;
    }

    /**
     * Takes the raw number string. It returns 0 when the string is empty or when formatting fails.
     */
    public double  getAreaValueMaxDouble1(double decimalPlacesArea, String AreaUrl) {
        double value = 0;
        try {
            if (TextUtils.isEmpty(AreaUrl)){
                return value;
            }
            value = Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(AreaUrl), decimalPlacesArea) + "f",
                    Double.valueOf(AreaUrl)));
            return value;
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return value;
    }

    /* Long This method used to get those area max value which have decimal value
     * value & round the value*/

    public long getAreaValueMaxRounded(double decimalPlacesArea, String AreaUrl) {
        long value = 0;
        try {
            if (TextUtils.isEmpty(AreaUrl)){
                return value;
            }
            Uri areaMaxUri = Uri.parse(AreaUrl);
            String areaMax = areaMaxUri.getQueryParameter(AREA_MAX);
            if (TextUtils.isEmpty(areaMax)){
                return value;
            }
            // For example, area_max "250.75" with step 0.5 keeps min(2, 1) = 1 place, formats to
            // 250.8, and rounds to 251.
            value = Math.round(Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(areaMax), decimalPlacesArea) + "f", Double.valueOf(areaMax))));
            return value;
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return value;
    }

    /* long This method used to get those area max value which have decimal value
     * value & round the value*/

    public long getAreaValueMaxRoundedDP(double decimalPlacesArea, String AreaUrl) {
        long value = 0;
        try {
            if (TextUtils.isEmpty(AreaUrl)){
                return value;
            }
            // The number is first trimmed to the computed decimal count and then rounded, so
            // "10.49" with step 0.5 becomes 10.5 and then 11, not 10.
            value = Math.round(Double.parseDouble(String.format(Locale.US, "%.0" + getDecimalPlaces(Double.valueOf(AreaUrl), decimalPlacesArea) + "f",
                    Double.valueOf(AreaUrl))));

            return value;
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return 0;
    }

    /**
     * Scales area_max by the unit's conversion rate in float. A missing area_max gives 0.
     */
    public float getAreaValueMaxSqFeet(String AreaUrl, AreaUnitInfo areaUnitInfo) {
        Uri areaMaxUri = Uri.parse(AreaUrl);
        String areaMax = areaMaxUri.getQueryParameter(AREA_MAX);
        if (areaMax == null) {
            areaMax = "0";
        }
        return Float.parseFloat(areaMax) * areaUnitInfo.getConversionRate();
    }

    /**
     * Counts the digits after the dot in Double.toString of each absolute value and returns the
     * smaller count, capped at 5. Double.toString always prints a fractional part, so a whole
     * number such as 12.0 counts as 1 place. For example, (3.14159, 0.01) gives min(min(5, 5), 2)
     * = 2.
     */
    public int getDecimalPlaces(double areaValue, double decimalPlaces) {
        String areaV = Double.toString(Math.abs(areaValue));
        int dotPosition = areaV.indexOf('.');
        int length = areaV.length() - dotPosition - 1;
        String decimalReq = Double.toString(Math.abs(decimalPlaces));
        int dotPos = decimalReq.indexOf('.');
        int decimalNum = decimalReq.length() - dotPos - 1;
        return Math.min(Math.min(length, 5), decimalNum);
    }



    /**
     * Parses the price as a double and converts it from the default currency unit to the selected
     * one. Input that is not numeric throws NumberFormatException.
     */
    public String getConvertedPrice(String price, CurrencyRepository currencyRepository) {
        String returnedPrice = ConversionUtils.getConvertedPrice(currencyRepository.getDefaultCurrencyUnit(),
                currencyRepository.getSelectedCurrencyUnit(),
                Double.parseDouble(price), 0);
        return returnedPrice;
    }

    /**
     * The comma-separated agency ids are resolved synchronously, and any agencies found are
     * appended to the model's agency list. An empty input still queries with an empty list.
     */
    public void mapSearchQueryModelForAgency(PropertySearchQueryModel propertySearchQueryModel,
                                              AgencyRepository repository,
                                              String agencySlugs) {

        List<String> keyList = new ArrayList<>();
        if (!TextUtils.isEmpty(agencySlugs)) {
            keyList.addAll(Arrays.asList(agencySlugs.split(",")));
        }

        List<Agency> dbAgencies = repository.getAgenciesFromAlgoliaByIdSync(keyList);
        if (dbAgencies != null && dbAgencies.size() > 0) {
            propertySearchQueryModel.getAgencyList().addAll(dbAgencies);
        }
    }

    /**
     * An unrecognised value leaves the sort unchanged. "verified" also turns on the model's check
     * flag, and both "trubroker_score" and "trubroker" select the same broker sort.
     */
    public void setSort(String value, PropertySearchQueryModel propertySearchQueryModel) {
        if (value.equals(DATE_DESC)) {
            propertySearchQueryModel.setSort(Configuration.DATE_HIGH_TO_LOW);
        } else if (value.equals(PRICE_ASC)) {
            propertySearchQueryModel.setSort(Configuration.PRICE_LOW_TO_HIGH);
        } else if (value.equals(PRICE_DESC)) {
            propertySearchQueryModel.setSort(Configuration.PRICE_HIGH_TO_LOW);
        } else if (value.equals(VERIFIED)) {
            propertySearchQueryModel.setSort(Configuration.TRUCHECK_SORT);
            propertySearchQueryModel.setTrucheckEnabled(true);
        } else if (value.equals(TRUBROKER) || value.equals(TRUBROKER_SORT)) {
            propertySearchQueryModel.setSort(Configuration.TRU_BROKER_SORT);
        }

    }
}
