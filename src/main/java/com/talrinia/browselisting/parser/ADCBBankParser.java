/*
 * Decides whether a listing passes a set of location rules by matching its location hierarchy
 * against ID lists loaded from the asset mortgage/mortgage_adcb_locations.json. The constructor
 * reads that file through loadAdcbLocationFile and fills four maps, each keyed by level constants
 * such as ADCBConstants.LOC_4 and holding external location IDs. getInstance keeps one static
 * parser, so the file is parsed once while that instance lives. isValidADCBListing chooses a rule
 * from the city entry, property type and completion status, then looks up the listing's location
 * IDs in the matching map.
 */
package com.talrinia.browselisting.parser;

import android.content.Context;

import com.talrinia.browselisting.detail.constants.ADCBConstants;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.model.PropertyInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ADCBBankParser {
  private static ADCBBankParser adcbBankParser;
  /**
   * Each map starts empty and is replaced only when its section exists in the file.
   */
  private HashMap<String, List<String>> dubaiReadyExcludedLocationList = new HashMap<>();
  private HashMap<String, List<String>> abuDhabiLocationList = new HashMap<>();
  private HashMap<String, List<String>> northernEmiratesLocationList = new HashMap<>();
  private HashMap<String, List<String>> dubaiOffPlanLocationList = new HashMap<>();
  private Context mContext;

  /**
   * A missing section leaves its map empty. A JSONException is printed and stops parsing, so any
   * section after the failing one stays empty.
   */
  public ADCBBankParser(Context context) {
    this.mContext = context;
    try {
      JSONObject mortgageLocations = new JSONObject(loadAdcbLocationFile());
      Gson gson = new Gson();
      if (mortgageLocations.has(ADCBConstants.DUBAI_READY_LOCATION)) {
        // The anonymous TypeToken subclass keeps the generic HashMap<String, List<String>> type,
        // so Gson can build the nested map.
        Type typeToken = new TypeToken<HashMap<String, List<String>>>() {
        }.getType();
        dubaiReadyExcludedLocationList = gson.fromJson(mortgageLocations.getJSONObject(
            ADCBConstants.DUBAI_READY_LOCATION).toString(), typeToken);
      }
      if (mortgageLocations.has(ADCBConstants.ABU_DHABI_LOCATION)) {
        Type typeToken = new TypeToken<HashMap<String, List<String>>>() {
        }.getType();
        abuDhabiLocationList = gson.fromJson(mortgageLocations.getJSONObject(
            ADCBConstants.ABU_DHABI_LOCATION).toString(), typeToken);
      }
      if (mortgageLocations.has(ADCBConstants.NORTHERN_EMIRATES_LOCATION)) {
        Type typeToken = new TypeToken<HashMap<String, List<String>>>() {
        }.getType();
        northernEmiratesLocationList = gson.fromJson(mortgageLocations.getJSONObject(
            ADCBConstants.NORTHERN_EMIRATES_LOCATION).toString(), typeToken);
      }
      if (mortgageLocations.has(ADCBConstants.DUBAI_OFF_PLAN_LOCATION)) {
        Type typeToken = new TypeToken<HashMap<String, List<String>>>() {
        }.getType();
        dubaiOffPlanLocationList = gson.fromJson(mortgageLocations.getJSONObject(
            ADCBConstants.DUBAI_OFF_PLAN_LOCATION).toString(), typeToken);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Synchronized lazy singleton: the first caller's Context is kept and used to read the asset,
   * and later contexts are ignored.
   */
  public static synchronized ADCBBankParser getInstance(Context context) {
    if (adcbBankParser == null) {
      adcbBankParser = new ADCBBankParser(context);
    }
    return adcbBankParser;
  }

  /**
   * cityCatIdIndex picks the location entry that holds the city ID. Indexes 3, 4 and 5 of the
   * location array are matched against the LOC_4, LOC_5 and LOC_6 lists.
   */
  public boolean isValidADCBListing(PropertyInfo propertyInfo,
                                           int cityCatIdIndex) {
    if (propertyInfo != null) {
      if (propertyInfo.getLocation() != null
          && propertyInfo.getLocation().length > cityCatIdIndex
          && propertyInfo.getLocation()[cityCatIdIndex].getExternalID().equals(
          ADCBConstants.DUBAI_LOC_ID)) {
        if (ADCBConstants.DUBAI_PROPERTY_TYPE.contains(propertyInfo.getPropertyTypeInfo().getTypeId())) {
          if (propertyInfo.getCompletionStatus() != null
              && propertyInfo.getCompletionStatus().equalsIgnoreCase(
              CompletionStatusEnum.READY.getValue())) {
            // Ready listings use exclusion lists, and the deepest level present decides which
            // checks run. With five or more levels both the fifth and fourth IDs must be absent
            // from their lists. With fewer than four levels nothing is checked and the listing
            // passes.
            if (propertyInfo.getLocation().length >= 5 && propertyInfo.getLocation()[4] != null) {
              return !dubaiReadyExcludedLocationList.get(ADCBConstants.LOC_5)
                  .contains(propertyInfo.getLocation()[4].getExternalID())
                  && !dubaiReadyExcludedLocationList.get(ADCBConstants.LOC_4).contains(
                  propertyInfo.getLocation()[3].getExternalID());
            } else if (propertyInfo.getLocation().length >= 4
                && propertyInfo.getLocation()[3] != null) {
              return !dubaiReadyExcludedLocationList.get(ADCBConstants.LOC_4).contains(
                  propertyInfo.getLocation()[3].getExternalID());
            } else {
              return true;
            }
          } else if (propertyInfo.getCompletionStatus() != null
              && propertyInfo.getCompletionStatus().equalsIgnoreCase(
              CompletionStatusEnum.OFF_PLAN.getValue())) {
            // Off-plan listings use inclusion lists instead: the result is true if any checked
            // level, from the deepest present down to the fourth, is listed. For example, six
            // levels whose fourth ID is in LOC_4 pass even when the fifth and sixth are not
            // listed. Fewer than four levels, or a status that is neither ready nor off-plan,
            // falls through to false.
            if (propertyInfo.getLocation().length >= 6 && propertyInfo.getLocation()[5] != null) {
              return dubaiOffPlanLocationList.get(ADCBConstants.LOC_6)
                  .contains(propertyInfo.getLocation()[5].getExternalID())
                  || dubaiOffPlanLocationList.get(ADCBConstants.LOC_5).contains(
                  propertyInfo.getLocation()[4].getExternalID())
                  || dubaiOffPlanLocationList.get(ADCBConstants.LOC_4).contains(
                  propertyInfo.getLocation()[3].getExternalID());
            } else if (propertyInfo.getLocation().length >= 5
                && propertyInfo.getLocation()[4] != null) {
              return dubaiOffPlanLocationList.get(ADCBConstants.LOC_5)
                  .contains(propertyInfo.getLocation()[4].getExternalID())
                  || dubaiOffPlanLocationList.get(ADCBConstants.LOC_4).contains(
                  propertyInfo.getLocation()[3].getExternalID());
            } else if (propertyInfo.getLocation().length >= 4
                && propertyInfo.getLocation()[3] != null) {
              return dubaiOffPlanLocationList.get(ADCBConstants.LOC_4).contains(
                  propertyInfo.getLocation()[3].getExternalID());
            }
          }
        }
      } else if (propertyInfo.getLocation() != null
          && propertyInfo.getLocation().length > cityCatIdIndex
          && propertyInfo.getLocation()[cityCatIdIndex].getExternalID().equals(
          ADCBConstants.ABU_DHABI_LOC_ID)) {
        // For this city only the third level (index 2) is looked up, and only for types in
        // OTHER_PROPERTY_TYPE.
        if (ADCBConstants.OTHER_PROPERTY_TYPE.contains(propertyInfo.getPropertyTypeInfo().getTypeId())) {
          if (propertyInfo.getLocation().length >= 3 && propertyInfo.getLocation()[2] != null) {
            return abuDhabiLocationList.get(ADCBConstants.LOC_3).contains(
                propertyInfo.getLocation()[2].getExternalID());
          }
        }
      } else if (propertyInfo.getLocation() != null && ADCBConstants.OTHER_PROPERTY_TYPE.contains(
          propertyInfo.getPropertyTypeInfo().getTypeId())) {
        // Any other city with an OTHER_PROPERTY_TYPE type: a listed fourth-level ID passes at
        // once, otherwise the third-level ID decides. With exactly three levels only the third is
        // checked.
        if (propertyInfo.getLocation().length >= 4 && propertyInfo.getLocation()[3] != null) {
          if (northernEmiratesLocationList.get(ADCBConstants.LOC_4).contains(
              propertyInfo.getLocation()[3].getExternalID())) {
            return true;
          } else {
            return northernEmiratesLocationList.get(ADCBConstants.LOC_3).contains(
                propertyInfo.getLocation()[2].getExternalID());
          }
        } else if (propertyInfo.getLocation().length >= 3 && propertyInfo.getLocation()[2] != null) {
          return northernEmiratesLocationList.get(ADCBConstants.LOC_3).contains(
              propertyInfo.getLocation()[2].getExternalID());
        }
      }
    }
    return false;
  }

  /**
   * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On
   * IOException it prints the trace and returns null.
   */
  public String loadAdcbLocationFile() {
    String json = null;
    try {
      InputStream is = mContext.getAssets().open("mortgage/mortgage_adcb_locations.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      json = new String(buffer, "UTF-8");
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }
    return json;
  }
}
