/*
 * Supports a map-based listing search. It turns a map pin and a radius into a LocationInfo search
 * location and converts between radius slider steps, meter counts and localized unit labels. It
 * also asks the listing repository how many listings lie around a location, and forwards two map
 * events to the analytics logger. Labels are resolved in a chosen language through a temporary
 * configuration context rather than the activity's own locale. The constructor leaves the
 * repository, logger and preference fields unset, so the methods that read them depend on those
 * fields being assigned before they are called.
 */
package com.ixrotor.main.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;

import com.bayut.bayuteg.R;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Locale;
import java.util.Random;

public class MapListingViewModel extends BaseViewModel {
    public AlgoliaSearchManager algoliaManager;
    public UserFeedbackRepository generalRepository;
    PreferenceHandler preferenceHandler;
    AlgoliaLocationsRepository locationsRepository;
    AlgoliaListingRepository listingRepository;
    AnalyticsEventLogger firebaseEventsRepository;

    public MapListingViewModel(Application application) {
        super(application);
    }

    /**
     * Produces a number from 0 to 1000 inclusive, zero-padded to four digits: 7 gives "0007" and
     * 1000 gives "1000". Values can repeat between calls.
     */
    private String getRandomNumber() {
        return String.format("%04d", new Random().nextInt(1000 + 1));
    }

    /**
     * Copies the activity's configuration before changing its locale, so the activity keeps its
     * own language. Each call builds a new configuration context just to read one string.
     */
    public static String getStringByLocal(Activity context, int resId, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale locale = new Locale(language);
        configuration.setLocale(locale);
        Context configurationContext = context.createConfigurationContext(configuration);
        return configurationContext.getResources().getString(resId);
    }

    /**
     * Returns an empty LocationInfo when newLatLng is null. Otherwise it builds a location at the
     * pin with level "-1", an empty slug, key and breadcrumb, a random id, and a radius of area.
     * Each title formats map_listing_distance_from_pin_label, resolved in the primary or secondary
     * language, with locName1 or locName2 respectively.
     */
    public LocationInfo createLocationInfoModelForLatLng(Activity activity, LatLng newLatLng, int area, String locName1, String locName2) {
        LocationInfo locationInfo = new LocationInfo();
        if (newLatLng != null) {
            locationInfo.setLatitude(String.valueOf(newLatLng.getLatitude()));
            locationInfo.setLongitude(String.valueOf(newLatLng.getLongitude()));
            locationInfo.setTitleLang1(String.format(getStringByLocal(activity, R.string.map_listing_distance_from_pin_label, com.talrinia.common.util.Configuration.PRIMARY_LANGUAGE), locName1));
            locationInfo.setTitleLang2(String.format(getStringByLocal(activity, R.string.map_listing_distance_from_pin_label, com.talrinia.common.util.Configuration.SECONDARY_LANGUAGE), locName2));
            locationInfo.setLevel("-1");
            locationInfo.setBreadCrumb("");
            locationInfo.setLocationSlug("");
            locationInfo.setLocationKey("");
            locationInfo.setLocationId(getRandomNumber());
            locationInfo.setRadius(area);
        }
        return locationInfo;
    }

    public String getDisplayValueInLargeAreaUnit(Context context, Number newValue) {
        String areaUnit = "";
        // Slider steps 0 to 9 are hundreds of meters, and each step above 9 adds one kilometer.
        // For example, 4 gives 400 meters, 10 gives 1 with the singular label, and 12 gives 3
        // kilometers.
        if (newValue.intValue() <= 9) {
            areaUnit = newValue.intValue() * 100 + " " + context.getResources().getString(R.string.lbl_meters);
        } else {
            int km = newValue.intValue() - 9;
            String unit = km + " " + context.getResources().getString(R.string.lbl_kilometer);
            if (km > 1) {
                unit = km + " " + context.getResources().getString(R.string.lbl_kilometers);
            }
            areaUnit = unit;
        }
        return areaUnit;
    }

    public String getDisplayValueInShortAreaUnit(Context context, Number newValue) {
        String areaUnit = "";
        // Uses the same step mapping as the long form, but a single short kilometer label serves
        // every count, with no singular case.
        if (newValue.intValue() <= 9) {
            areaUnit = newValue.intValue() * 100 + " " + context.getResources().getString(com.talrinia.pm.R.string.lbl_meters_short);
        } else {
            int km = newValue.intValue() - 9;
            areaUnit = km + " " + context.getResources().getString(com.talrinia.pm.R.string.lbl_kilometers_short);
        }
        return areaUnit;
    }

    public String getDisplayValueInShortAreaUnitFromMeters(Activity context, int valueInMeters, boolean isSecondaryLanguage) {
        String unit = "";
        // The input here is meters, not a slider step. Values up to 900 print as given; above
        // that, integer division truncates, so 1500 gives 1 and 950 gives 0. The number and the
        // unit label are joined without a space.
        if (valueInMeters <= 900) {
            unit = Utils.makeLtr(valueInMeters + "", isSecondaryLanguage) + getStringByLocal(context, com.talrinia.pm.R.string.lbl_meters_short, isSecondaryLanguage ? com.talrinia.common.util.Configuration.SECONDARY_LANGUAGE : com.talrinia.common.util.Configuration.PRIMARY_LANGUAGE);
        } else {
            int km = valueInMeters / 1000;
            unit = Utils.makeLtr(km + "", isSecondaryLanguage) + getStringByLocal(context, com.talrinia.pm.R.string.lbl_kilometers_short, isSecondaryLanguage ? com.talrinia.common.util.Configuration.SECONDARY_LANGUAGE : com.talrinia.common.util.Configuration.PRIMARY_LANGUAGE);
        }
        return unit;
    }

    public androidx.lifecycle.MutableLiveData getListingCountAgainstLatLng(LocationInfo locationInfo, String ranges) {
        return getListingRepository().getListingCountAgainstLatLng(locationInfo, ranges);
    }

    public AlgoliaListingRepository getListingRepository() {
        return listingRepository;
    }

    public Location getLocationFromLocationInfo(LocationInfo locationInfo) {
        Location loc = new Location("SourceLocation");
        loc.setLatitude(StringUtils.toDouble(locationInfo.getLatitude(), 0.0));
        loc.setLongitude(StringUtils.toDouble(locationInfo.getLongitude(), 0.0));
        return loc;
    }

    public String getSelectedLanguage() {
        return com.talrinia.common.util.Configuration.getLanguageEnum(preferenceHandler).getValue();
    }

    public int getValueFromMeters(int value) {
        // slider steps 0..9 stand for hundreds of meters, later steps for whole kilometers
        if (value <= 900) {
            // Integer division truncates, so 250 gives 2 and 950 gives 9 + 0 = 9. This inverts
            // getValueInMeters only for exact step values, such as 3000 back to 12.
            return value / 100;
        } else {
            return 9 + (value / 1000);
        }
    }

    /**
     * Step 12 gives (12 - 9) * 1000 = 3000 meters, and step 5 gives 500.
     */
    public int getValueInMeters(Number newValue) {
        if (newValue.intValue() <= 9) {//show in meters
            return newValue.intValue() * 100;
        } else {
            int km = (newValue.intValue() - 9) * 1000;
            return km;
        }
    }

    public void logMapAreaRangeAdjustEvent(){
        firebaseEventsRepository.logMapAreaRangeAdjustEvent(FirebaseEventsEnums.RADIUS_SLIDER.getValue());
    }

    public void logMapPinSelectedEvent(PropertySearchQueryModel querModel, PageNamesEnum pageSource){
        firebaseEventsRepository.logMapPinSelectedEvent(querModel, pageSource);
    }
}
