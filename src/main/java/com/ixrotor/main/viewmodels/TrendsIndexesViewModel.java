/*
 * View model that formats bedroom counts, converts areas into the selected unit, and turns a Trend
 * into a new search query for the current property. It uses propertyInfo, preferenceHandler and
 * areaRepository inherited from TrendsIndexesViewModelBase. It also keeps a search query model
 * that callers set and read back through the overridden accessors.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;
import android.content.Context;

import com.ixrotor.main.utils.constant.AppConstants;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase;
import com.talrinia.browselisting.utils.ConvertedAreaUtils;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api7.Trend;
import com.talrinia.locations.LocationsRepository;

import java.util.ArrayList;

public class TrendsIndexesViewModel extends TrendsIndexesViewModelBase {

    /**
     * Null until setPropertySearchQueryModel is called; while null, getConvertedAreaAndUnit uses
     * the area repository's default unit instead of this model's area info.
     */
    PropertySearchQueryModel propertySearchQueryModel;
    PropertyTypesDao propertyTypesDao;
    LocationsRepository locationsRepository;


    public TrendsIndexesViewModel(Application application) {
        super(application);
    }

    /**
     * Returns beds unchanged for a negative room count, and a space plus studioString for zero
     * rooms. With abbreviation the separator becomes a hyphen and the label's first space is
     * dropped, so 2 rooms left-to-right with sRooms " Rooms" gives "2-Rooms".
     */
    @Override
    public String getBedsString(String beds, boolean abbreviation, String studioString, String sRooms, String pRooms) {
        String sBeds = beds;

        if(propertyInfo.getRooms()>=0){
            if(propertyInfo.getRooms()==0){
                sBeds = " " + studioString;
            }else if (propertyInfo.getRooms()>0){
                if(!preferenceHandler.isRTL()) {
                    // Left-to-right, one and two rooms use sRooms, and three or more use pRooms.
                    if(propertyInfo.getRooms()<3){
                        sBeds = propertyInfo.getRooms() +
                                (!abbreviation ? " " : "-") +
                                (abbreviation ? sRooms.replaceFirst(" ", "") : sRooms);
                    }else{
                        sBeds = propertyInfo.getRooms() +
                                (!abbreviation ? " " : "-") +
                                (abbreviation ? pRooms.replaceFirst(" ", "") : pRooms);
                    }
                }else{
                    // Right-to-left, only one room uses sRooms, so two rooms already take pRooms
                    // here.
                    if(propertyInfo.getRooms()<2){
                        sBeds = propertyInfo.getRooms() +
                                (!abbreviation ? " " : "-") +
                                (abbreviation ? sRooms.replaceFirst(" ", "") : sRooms);
                    }else {
                        sBeds = propertyInfo.getRooms() +
                                (!abbreviation ? " " : "-") +
                                (abbreviation ? pRooms.replaceFirst(" ", "") : pRooms);
                    }
                }
            }
        }
        return sBeds;
    }

    /**
     * Passes the query model's area info when one is set, otherwise the repository's default unit,
     * along with the repository and the raw area.
     */
    @Override
    public String getConvertedAreaAndUnit(double propertyArea) {
        return ConvertedAreaUtils.getConvertedAreaAndUnit(propertySearchQueryModel==null?
                areaRepository.getDefaultSelectedAreaUnit():propertySearchQueryModel.getAreaInfo(),areaRepository,propertyArea);
    }

    @Override
    public PropertySearchQueryModel getPropertySearchQueryModel() {
        return propertySearchQueryModel;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    public void setPropertySearchQueryModel(PropertySearchQueryModel propertySearchQueryModel) {
        this.propertySearchQueryModel = propertySearchQueryModel;
    }

    /**
     * Builds a fresh query rather than reusing the stored one. Purpose comes from propertyInfo,
     * frequency from the first entry of AppConstants.frequencyList, and the trend's locality is
     * looked up synchronously as the only location.
     */
    @Override
    public PropertySearchQueryModel getPropertySearchQueryModel(Context context, Trend trend) {

        PropertySearchQueryModel queryModel = new PropertySearchQueryModel(PurposeEnum.fromString(propertyInfo.getPurpose()),
                AppConstants.frequencyList.get(0).getKey());
        LocationInfo locationInfo = locationsRepository.getLocationByIdSync(trend.getLocalityID());
        ArrayList<LocationInfo> locationInfos = new ArrayList<>();
        locationInfos.add(locationInfo);
        queryModel.setLocationList(locationInfos);
        // Takes the external ID of the last category and parses it as an int; an empty array or a
        // non-numeric ID throws before any property type is set.
        String propertyId = propertyInfo.getCategory()[propertyInfo.getCategory().length-1].getExternalID();
        queryModel.setPropertyType(propertyTypesDao.getPropertyTypeByTypeId(Integer.parseInt(propertyId)));
        return queryModel;
    }
}
