/*
 * Serves the email-alert screen: it fetches the user's alerts, deletes them through repositories,
 * and turns one alert into a PropertySearchQueryModel for running a search. The conversion fills
 * price, area, beds, baths, frequency and property type synchronously. It then waits for an
 * asynchronous location lookup and publishes the model only when that lookup emits. Prices move
 * from the default to the selected currency, and areas from the default area unit to the caller's
 * unit, before being stored. The class also keeps its own error response and notifies data binding
 * when it changes.
 */
package com.talrinia.browselisting.listing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.repository.EmailAlertRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.locations.LocationsRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EmailAlertViewModel extends BaseViewModel {
    @Inject
    ListingRepository listingRepository;

    @Inject
    PropertyTypesRepository propertyTypesRepository;

    @Inject
    EmailAlertRepository emailAlertRepository;

    @Inject
    LocationsRepository locationsRepository;

    /**
     * This LiveData is reused across getEmailAlerts calls, so every caller observes the same
     * object.
     */
    MutableLiveData emailAlerts = new MutableLiveData();
    MutableLiveData deleteAlert = new MutableLiveData();

    public EmailAlertViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData getEmailAlerts() {
        return listingRepository.getEmailAlerts(this, emailAlerts);
    }

    public MutableLiveData deleteEmailAlert(String uid) {
        // A new LiveData per call keeps the result of one deletion apart from observers of an
        // earlier one.
        deleteAlert = new MutableLiveData();
        return emailAlertRepository.deleteAlert(this, deleteAlert, uid);
    }

    public LiveData convertEmailAlertsQueryModelList(LifecycleOwner lifecycleOwner, Alerts alerts, AreaUnitInfo areaUnitInfo){
        MutableLiveData searchModelMutableLiveData = new MutableLiveData();

        PropertySearchQueryModel propertySearchQueryModel = new PropertySearchQueryModel();

        /**
         * Set default values.
         * */
        propertySearchQueryModel.setFrequency(alerts.getRentFrequency());

        String purposeSlug=alerts.getPurpose();
        // Any purpose other than the for-sale slug, compared without case, is treated as to-rent.
        if (purposeSlug.equalsIgnoreCase(PurposeEnum.for_sale.getSlug())){
            propertySearchQueryModel.setPurpose(PurposeEnum.for_sale.getValue());
        }else{
            propertySearchQueryModel.setPurpose(PurposeEnum.to_rent.getValue());
        }

        String minPrice=null;
        String maxPrice=null;
        if (alerts.getPrice() != null) {
            minPrice = alerts.getPrice().getMin();
            maxPrice = alerts.getPrice().getMax();
        }

        String minConvertedPrice=null,maxConvertedPrice=null;
        if (minPrice!=null && !minPrice.isEmpty()){
            // Only non-empty strings reach Double.valueOf; the value is converted from the default
            // currency unit to the selected one.
            minConvertedPrice = ConversionUtils.getConvertedPrice(currencyRepository.getDefaultCurrencyUnit(),currencyRepository.getSelectedCurrencyUnit(),Double.valueOf(alerts.getPrice().getMin()), 0);
        }

        if (maxPrice!=null && !maxPrice.isEmpty()){
            maxConvertedPrice = ConversionUtils.getConvertedPrice(currencyRepository.getDefaultCurrencyUnit(),currencyRepository.getSelectedCurrencyUnit(),Double.valueOf(alerts.getPrice().getMax()), 0);
        }

        //convertedPrice can be null or empty when the alert has no price set.
        propertySearchQueryModel.setPriceMin(minConvertedPrice!=null&&!minConvertedPrice.isEmpty()?(long)Double.parseDouble(minConvertedPrice):0);
        // The string is parsed as a double, then cast to long, so fractions are dropped: a
        // converted "2499.9" becomes 2499, and a missing bound becomes 0.
        propertySearchQueryModel.setPriceMax(maxConvertedPrice!=null&&!maxConvertedPrice.isEmpty()?(long)Double.parseDouble(maxConvertedPrice):0);

        String minArea=null,maxArea=null;

        if (alerts.getArea() != null) {
            minArea = alerts.getArea().getMin();
            maxArea = alerts.getArea().getMax();
        }

        String minConvertedArea=null,maxConvertedArea=null;
        if (minArea!=null && !minArea.isEmpty()){
            // Area bounds go from the default area unit to the areaUnitInfo passed in, which is
            // also stored on the model below.
            minConvertedArea = ConversionUtils.getConvertedArea(areaRepository.getStratDefaultAreaUnit(),areaUnitInfo,Double.valueOf(alerts.getArea().getMin()), 0);
        }
        if (maxArea!=null && !maxArea.isEmpty()){
            maxConvertedArea = ConversionUtils.getConvertedArea(areaRepository.getStratDefaultAreaUnit(),areaUnitInfo,Double.valueOf(alerts.getArea().getMax()), 0);
        }

        //convertedArea can be null or empty when the alert has no area set.
        propertySearchQueryModel.setAreaMin(minConvertedArea!=null&&!minConvertedArea.isEmpty()?Double.parseDouble(minConvertedArea):0);
        // Unlike price, area keeps its fraction as a double; absent bounds become 0.
        propertySearchQueryModel.setAreaMax(maxConvertedArea!=null&&!maxConvertedArea.isEmpty()?Double.parseDouble(maxConvertedArea):0);

        propertySearchQueryModel.setAreaInfo(areaUnitInfo);

        propertySearchQueryModel.setCurrencyInfo(currencyRepository.getSelectedCurrencyUnit());

        List<String> beds = new ArrayList<>();
        propertySearchQueryModel.setBeds(beds);
        // Null and empty entries are skipped and "8" becomes "8+", so ["1", null, "8"] becomes
        // ["1", "8+"].
        for(int i=0;i<alerts.getBeds().size();i++){
            if (alerts.getBeds().get(i) != null && !alerts.getBeds().get(i).isEmpty()) {
                beds.add(alerts.getBeds().get(i).equals("8") ? "8+" : alerts.getBeds().get(i));
            }
        }
        propertySearchQueryModel.setBeds(beds);

        // Baths are rewritten inside the alert's own list rather than a copy, so the passed Alerts
        // object changes too. "6" becomes "6+", and null or empty entries stay in place.
        if (alerts.getBathsList() != null) {
            for (int i = 0; i < alerts.getBathsList().size(); i++) {
                if (alerts.getBathsList().get(i) != null && !alerts.getBathsList().get(i).isEmpty()) {
                    alerts.getBathsList().set(i, (alerts.getBathsList().get(i)).equals("6") ? "6+" : alerts.getBathsList().get(i));
                }
            }
        }

        propertySearchQueryModel.setBaths(alerts.getBathsList());

        if (alerts.getRentFrequency() != null && !alerts.getRentFrequency().isEmpty()) {
            propertySearchQueryModel.setFrequency(alerts.getRentFrequency());
        }

        if (alerts.getCategory() != null && alerts.getCategory().getExternalID() != null && !alerts.getCategory().getExternalID().isEmpty()) {
            // The category id must parse as an int; the property type comes back directly from the
            // repository on the calling thread.
            propertySearchQueryModel.setPropertyType(getPropertyTypeInfoSync(Integer.parseInt(alerts.getCategory().getExternalID())));
        }

        // The returned LiveData is set only from the callback below, so an alert with no locations
        // produces a LiveData that never emits.
        if (alerts.getLocations() != null) {
            List<Location> locationInfos=alerts.getLocations();
            List<String> ids=new ArrayList<>();
            for (Location location: locationInfos) {
                ids.add(location.getExternalID());
            }
            // This is observed with the caller's lifecycle owner; every emission writes the latest
            // locations into the same model and republishes it.
            getPropertyLocationById(this, ids).observe(lifecycleOwner, new Observer<List<LocationInfo>>() {
                @Override
                public void onChanged(List<LocationInfo> localityEntities) {
                    propertySearchQueryModel.setLocationList(localityEntities);
                    searchModelMutableLiveData.setValue(propertySearchQueryModel);
                }
            });
        }

        return searchModelMutableLiveData;
    }

    /**
     * Resolves location infos for the given ids through the locations repository, passing the
     * Application along.
     */
    public LiveData getPropertyLocationById(BaseViewModel baseViewModel, List<String> mobileLocIds) {
        return locationsRepository.getLocationsByIdsAsync(baseViewModel, getApplication(), mobileLocIds);
    }

    /**
     * Returns the matching type straight from the repository, with no LiveData involved.
     */
    public PropertyTypeInfo getPropertyTypeInfoSync(int propertyCategoryId) {
        return propertyTypesRepository.getPropertyTypeByTypeId(propertyCategoryId);
    }

    /**
     * The error response is kept here, overriding the base class accessors, so that setting it
     * notifies bindings on BR.errorResponse.
     */
    private ErrorResponse errorResponse;

    @Override
    @Bindable
    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    @Override
    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
        notifyPropertyChanged(BR.errorResponse);
    }
}
