/*
 * Extends the base page view model with fixed sample content. getSampleAreaUnitTitle returns one
 * unit title chosen by the app's language setting. getSamplePropertyInfoModel replaces the base
 * null with a filled PropertyInfo built from constants plus one localized string. Both objects are
 * created anew on every call, so callers can change them freely.
 */
package com.talrinia.pm.extended.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.CoverPhoto;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;
import com.talrinia.pm.R;

public class StaticInformationPageViewModelRevision2 extends StaticInformationPageViewModelBase {

    public StaticInformationPageViewModelRevision2(@NonNull Application application) {
        super(application);
    }

    public String getSampleAreaUnitTitle() {
        AreaUnitInfo areaUnitInfo = new AreaUnitInfo();
        areaUnitInfo.setShortTitleLang1("Kanal");
        areaUnitInfo.setShortTitleLang2("کنال");
        // The language passed to getShortTitle comes from Configuration reading
        // getPreferenceHandler(), so call this only after the factory has run
        // injectPreferenceHandler, never from the constructor.
        return areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(getPreferenceHandler()));
    }

    public void publishOnBoardingEvent(String buyRequests, PageNamesEnum pageName) {
    }

    public LiveData makeBuyQuotaRequest(String quota) { return null; }

    @Override
    public PropertyInfo getSamplePropertyInfoModel() {
        PropertyInfo propertyInfo = new PropertyInfo();
        // Values are fixed: price 45000000, 6 baths, 5 rooms and area 5000, with no unit or
        // currency attached here.
        propertyInfo.setPrice(45000000d);
        propertyInfo.setBaths(6);
        propertyInfo.setRooms(5);
        PropertyTypeInfo propertyTypeInfo = new PropertyTypeInfo();
        propertyTypeInfo.setTitleAlt1Lang1("House");
        propertyTypeInfo.setTitleAlt1Lang2("گھر");
        propertyInfo.setPropertyTypeInfo(propertyTypeInfo);
        propertyInfo.setArea(5000);
        Agency agency = new Agency();
        agency.setProduct("titanium");
        propertyInfo.setAgency(agency);
        CoverPhoto coverPhoto = new  CoverPhoto();
        coverPhoto.setId(47904479L);
        propertyInfo.setCoverPhoto(coverPhoto);
        Location location = new Location();
        Location location2 = new Location();
        location.setNameLang1("Lahore");
        location2.setNameLang1("DHA Phase 6, DHA Defence");
        propertyInfo.setLocation(new Location[] {location, location2});
        // The text is "1 " followed by a string resource looked up through the Application, so it
        // follows the app's resources rather than fixed wording.
        propertyInfo.setLastUpdated("1 "+ StringUtils.getStringFromId(getApplication(), R.string.STR_MINUTE_AGO));
        return propertyInfo;
    }
}
