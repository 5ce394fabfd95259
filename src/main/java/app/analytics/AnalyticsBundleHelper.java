/*
 * Static helpers that write analytics parameters into an Android Bundle under keys from
 * AnalyticsEventParam or EventConstants, plus two readers that derive values from models: a page
 * number and a comma-separated feature list. Callers build one Bundle and pass it through any mix
 * of these methods. A later call that writes the same key replaces the earlier value. Some methods
 * do nothing when given a null bundle, while others require a non-null one.
 */
package app.analytics;

import android.os.Bundle;

import com.ixrotor.main.analytics.EventConstants;
import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;

import java.util.ArrayList;

public class AnalyticsBundleHelper {

    /**
     * Does nothing when bundle is null. The government value is stored under LOC_NAME, so a later
     * addLocationNameToBundle call on the same bundle replaces it with the neighbourhood name.
     */
    public static void addLocationNameToPropertyView(Bundle bundle, String breadCrumb, String neighbourhoodName, String cityName, String government){
        if(bundle!=null) {
            bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.getValue(), neighbourhoodName);
            bundle.putString(AnalyticsEventParam.LOC_CITY_NAME.getValue(), cityName);
            bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), government);
        }
    }

    /**
     * Requires a non-null bundle.
     */
    public static void addPropertyBeds(Bundle bundle, String beds){
        bundle.putString(AnalyticsEventParam.PROPERTY_BED.getValue(), beds);
    }

    public static void addIsUserloggedInParam(Bundle bundle, boolean isLoggedIn){
        bundle.putBoolean(AnalyticsEventParam.IS_USER_LOGGED_IN.getValue(), isLoggedIn);
    }

    /**
     * Requires a non-null bundle. The neighbourhood goes under LOC_NAME and the city under
     * LOC_CITY_NAME.
     */
    public static void addLocationNameToBundle(Bundle bundle, String breadCrumb, String neighbourhoodName, String cityName){
        bundle.putString(AnalyticsEventParam.LOC_NAME.getValue(), neighbourhoodName);
        bundle.putString(AnalyticsEventParam.LOC_CITY_NAME.getValue(), cityName);
    }

    public static void addLocationBreadCrumbToBundle(Bundle bundle, String breadCrumb, String neighbourhood){
    }

    public static void addUserIdParam(Bundle bundle, String authKey){
    }

    public static void addSaveSearchName(Bundle bundle, String searchQuery){
    }


    public static void addUniqueEventIdParam(Bundle bundle) {
    }

    /**
     * Does nothing unless both bundle and property are non-null.
     */
    public static void pushPropertyType(PropertyInfo property, Bundle bundle){
        if(bundle != null&& property != null){
            bundle.putString(AnalyticsEventParam.PROPERTY_TYPE.getValue(), property.getTypeSlug());
        }
    }

    public static void addQuickFilterVariant(Bundle bundle){
    }


    /**
     * Requires a non-null model.
     */
    public static int getPageNumber(PropertySearchQueryModel propertySearchQueryModel){
        return propertySearchQueryModel.getPageNumber();
    }

    /**
     * Places the separator only between entries, so titles A, B and C give "A, B, C", and an empty
     * list gives "". A null list throws NullPointerException.
     */
    public static String getCommaSeperatedFeatures(ArrayList<Features> listOfFeatures){
        StringBuilder mFeaturesString= new StringBuilder();
        for (int i = 0; i <listOfFeatures.size() ; i++) {
            mFeaturesString.append(listOfFeatures.get(i).getFeatureTitle1());
            if(i!=listOfFeatures.size()-1){
                mFeaturesString.append(", ");
            }
        }
        return mFeaturesString.toString();
    }

    /**
     * Wraps every external id in ";" separators, so ids 12 and 34 give ";12;34;". A null or empty
     * list leaves just ";". In that case, when isZeroCheckRequired is true, " 0 " is stored
     * instead. Requires a non-null bundle.
     */
    public static void  getListingIdsForImpressions(Bundle bundle, ArrayList<PropertyInfo> propertyListWithAds, boolean isZeroCheckRequired){
        StringBuilder listingIdString= new StringBuilder(";");

        if(propertyListWithAds!=null && propertyListWithAds.size()>0){
            for (int i = 0; i <propertyListWithAds.size(); i++) {
                listingIdString.append(propertyListWithAds.get(i).getExternalID()).append(";");

            }
        }


        if(isZeroCheckRequired&&listingIdString.toString().equals(";")){
            bundle.putString(AnalyticsEventParam.LISTING_ID.getValue()," 0 ");
        }else {
            bundle.putString(AnalyticsEventParam.LISTING_ID.getValue(),listingIdString.toString());
        }



    }

    /**
     * Does nothing unless both bundle and enumEvent are non-null.
     */
    public static void addEventName(Bundle bundle, FcmEventsEnums enumEvent){
        if (bundle!=null&&enumEvent!=null){
            bundle.putString(EventConstants.EVENT_NAME_CONSTANT, enumEvent.getValue());
        }

    }
}
