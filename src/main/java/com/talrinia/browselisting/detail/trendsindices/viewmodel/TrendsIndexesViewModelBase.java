/*
 * Holds a property, index data and trend lists keyed by a string, and derives display text and
 * search queries from them. getBedsString and getPropertySearchQueryModel(Context, Trend) read
 * propertyInfo, so setPropertyInfo must run first. The second method also needs propertyTypesDao,
 * which the factory or members injector sets after construction. A list tap goes through
 * handleListClickAction, which turns the chosen trend into a new query and opens the filter search
 * screen with the class from getFilterSearchActivityClass.
 */
package com.talrinia.browselisting.detail.trendsindices.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity;
import com.talrinia.browselisting.utils.ConvertedAreaUtils;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.enums.FlowTypeEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api7.Trend;
import com.talrinia.common.model.graphdata.SearchIndexData;
import com.talrinia.common.util.Configuration;

import java.util.ArrayList;
import java.util.HashMap;

public class TrendsIndexesViewModelBase extends BaseViewModel {
    protected PropertyInfo propertyInfo;
    protected SearchIndexData searchIndexData;
    PropertyTypesDao propertyTypesDao;
    private PropertySearchQueryModel propertySearchQueryModel;

    /**
     * Keyed by the string passed to getListOfTrends(String) and handleListClickAction; each value
     * is the ordered list that those positions index into.
     */
    protected HashMap<String, ArrayList<Trend>> listOfTrends;

    public TrendsIndexesViewModelBase(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * The three arguments fill the resource's placeholders in the order beds, category, location.
     */
    public String getTrendsTitleString(String bedsString, String category,String location) {
        return getApplication().getString(R.string.TRENDS_TITLE_FULL, bedsString, category,location);
    }

    /**
     * A negative room count returns officeStr unchanged, and zero gives studioStr with a leading
     * space. A positive count is prefixed to a label: counts below the threshold take
     * arabicBedroomsCount and others take bedroomsStr. The threshold is 3 in left-to-right layouts
     * but 2 in right-to-left ones, so 2 rooms takes the first label only when not RTL. With
     * isApartmentForRentArabic the separator is "-" and the label loses its first space, so 4
     * rooms and a label "a b" gives "4-ab"; otherwise it gives "4 a b".
     */
    public String getBedsString(String officeStr, boolean isApartmentForRentArabic, String studioStr, String arabicBedroomsCount, String bedroomsStr) {
        String bedsStr = officeStr;
        if (propertyInfo.getRooms() >= 0) {
            if (propertyInfo.getRooms() == 0) {
                bedsStr = " " + studioStr;
            } else if (propertyInfo.getRooms() > 0) {
                boolean isRTL = Configuration.isRTL(getPreferenceHandler());
                if (!isRTL) {
                    if (propertyInfo.getRooms() < 3) {
                        bedsStr = propertyInfo.getRooms() + (isApartmentForRentArabic ? "-" : " ") + (isApartmentForRentArabic ? arabicBedroomsCount.replaceFirst(" ", "") : arabicBedroomsCount);
                    } else {
                        bedsStr = propertyInfo.getRooms() + (isApartmentForRentArabic ? "-" : " ") + (isApartmentForRentArabic ? bedroomsStr.replaceFirst(" ", "") : bedroomsStr);
                    }
                } else {
                    if (propertyInfo.getRooms() < 2) {
                        bedsStr = propertyInfo.getRooms() + (isApartmentForRentArabic ? "-" : " ") + (isApartmentForRentArabic ? arabicBedroomsCount.replaceFirst(" ", "") : arabicBedroomsCount);
                    } else {
                        bedsStr = propertyInfo.getRooms() + (isApartmentForRentArabic ? "-" : " ") + (isApartmentForRentArabic ? bedroomsStr.replaceFirst(" ", "") : bedroomsStr);
                    }

                }
            }
        }
        return bedsStr;
    }

    public PropertyInfo getPropertyInfo() {
        return propertyInfo;
    }

    public void setPropertyInfo(PropertyInfo propertyInfo) {
        this.propertyInfo = propertyInfo;
    }

    public SearchIndexData getSearchIndexData() {
        return searchIndexData;
    }

    public void setSearchIndexData(SearchIndexData searchIndexData) {
        this.searchIndexData = searchIndexData;
    }

    public HashMap<String, ArrayList<Trend>> getListOfTrends() {
        return listOfTrends;
    }

    public void setListOfTrends(HashMap<String, ArrayList<Trend>> listOfTrends) {
        this.listOfTrends = listOfTrends;
    }

    /**
     * Returns null when no list is stored under the key.
     */
    public ArrayList<Trend> getListOfTrends(String location) {
        return listOfTrends.get(location);
    }

    /**
     * The trend is found by key and then by position, so a missing key or a position past the end
     * of the list throws instead of opening anything.
     */
    public void handleListClickAction(Activity activity, int position,String key) {
        FilterSearchActivity.open(activity, getPropertySearchQueryModel(activity,getListOfTrends().get(key).get(position)),
                true, false, true, null
                , TrendsIndexesViewModelBase.class.getName(),false, FlowTypeEnum.FLOW_TYPE_TREND_INDEX.getValue(),(Class) getFilterSearchActivityClass());
    }

    /**
     * Subclasses can override this to open a different FilterSearchActivity subclass.
     */
    protected Class<? extends FilterSearchActivity> getFilterSearchActivityClass() {
        return FilterSearchActivity.class;
    }

    public PropertySearchQueryModel getPropertySearchQueryModel() {
        return propertySearchQueryModel;
    }

    public void setPropertySearchQueryModel(PropertySearchQueryModel propertySearchQueryModel) {
        this.propertySearchQueryModel = propertySearchQueryModel;
    }

    /**
     * Builds a new query rather than updating the stored one. The purpose comes from the property,
     * the frequency is the first entry in Configuration.frequencyList, and the only location is
     * the trend's own.
     */
    public PropertySearchQueryModel getPropertySearchQueryModel(Context context,Trend trend) {
        PropertySearchQueryModel propertySearchQueryModel = new PropertySearchQueryModel(PurposeEnum.fromString(propertyInfo.getPurpose()),
                Configuration.frequencyList.get(0).getKey()
        );
        ArrayList<LocationInfo> locationInfoList = new ArrayList<>();
        locationInfoList.add(trend.getLocationInfo());
        propertySearchQueryModel.setLocationList(locationInfoList);
        // The last category in the property's category path determines the property type.
        propertySearchQueryModel.setPropertyType(propertyTypesDao.getPropertyTypeByTypeId(Integer.parseInt(propertyInfo.getCategory()[propertyInfo.getCategory().length - 1].getExternalID())));
        return propertySearchQueryModel;
    }

    public String getConvertedAreaAndUnit(double area){
        PropertySearchQueryModel propertySearchQueryModel = this.propertySearchQueryModel;
        // Uses the area unit from the stored query when one is set, and the repository's default
        // unit otherwise.
        return ConvertedAreaUtils.getConvertedAreaAndUnit((propertySearchQueryModel!=null) ? propertySearchQueryModel.getAreaInfo() : areaRepository.getDefaultSelectedAreaUnit(),getAreaRepository(),area);
    }
}
