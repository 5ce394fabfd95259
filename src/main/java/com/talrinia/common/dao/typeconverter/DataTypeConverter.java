/*
 * Room calls these static converters to turn column values into model objects and back. Most pairs
 * go through JSON, creating a new Gson instance on each call. Dates are stored as epoch
 * milliseconds. One enum is stored by its ordinal and the other by its getValue() number. String
 * sets are stored as JSON arrays through Gson's streaming reader and writer. Each writer has a
 * reader partner, so a stored value must stay readable by that partner; changing one side alone
 * makes existing rows unreadable.
 */
package com.talrinia.common.dao.typeconverter;

import androidx.room.TypeConverter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.filter.enums.CompletionPercentEnum;
import com.talrinia.common.model.Agency;
import com.talrinia.common.model.Features;
import com.talrinia.common.model.FeaturesGroup;
import com.talrinia.common.model.HandoverDate;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PurposeModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.api6.Quality;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.model.ui.AgencyDataModel;
import com.talrinia.common.model.ui.AgencyUser;
import com.talrinia.common.model.ui.ClientDataModel;
import com.talrinia.common.model.ui.KeyWordModel;
import com.talrinia.common.model.ui.UserPlatformQuotaType;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.model.useraccounts.Settings;
import com.talrinia.common.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataTypeConverter {

    @TypeConverter
    @Deprecated
    public static Date fromTimestamp(Long value) {
        // The long is read as milliseconds since the epoch; for example, 1000L gives a Date one
        // second after it. A null column stays null.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }


    @TypeConverter
    public static Integer fromCompletionPercentageToOrdinal(CompletionPercentEnum completionPercent) {
        // The stored value depends on declaration order. Reordering or inserting constants in
        // CompletionPercentEnum changes what rows already saved mean.
        return completionPercent == null ? null : completionPercent.ordinal();
    }

    @TypeConverter
    public static CompletionPercentEnum fromOrdinalToCompletionPercent(Integer ordinal) {
        if (ordinal == null) {
            return null;
        }
        // An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException instead
        // of returning null.
        return CompletionPercentEnum.values()[ordinal];
    }

    @TypeConverter
    public static String fromLocationToString(LocationInfo locations) {
        // Gson writes a null object as the text "null", and its fromJson returns null for a null
        // string. That keeps null objects round-tripping through the partner reader.
        return new Gson().toJson(locations);
    }

    @TypeConverter
    public static LocationInfo fromStringToLocation(String data) {
        // For a non-generic class this TypeToken gives the same Type as LocationInfo.class; a
        // TypeToken only makes a difference for generic types.
        Type listType = new TypeToken<LocationInfo>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromAdInfoToString(AdInfo adInfo) {
        return new Gson().toJson(adInfo);
    }

    @TypeConverter
    public static AdInfo fromStringToAdInfo(String data) {
        return new Gson().fromJson(data, AdInfo.class);
    }

    @TypeConverter
    public static String fromPurposeToInteger(PurposeModel purposeModel) {
        // Despite the method name, the result is the JSON text of the model, read back by
        // fromStringToPurpose.
        return new Gson().toJson(purposeModel);
    }

    @TypeConverter
    public static PurposeModel fromStringToPurpose(String data) {
        return new Gson().fromJson(data, PurposeModel.class);
    }

    @TypeConverter
    public static String fromPropertyTypeInfoToInteger(PropertyTypeInfo typeInfo) {
        if (typeInfo == null) {
            // A null PropertyTypeInfo is stored as a single space, not as null or JSON.
            return " ";
        }
        return new Gson().toJson(typeInfo);
    }

    @TypeConverter
    public static PropertyTypeInfo fromStringToPropertyTypeInfo(String data) {
        try {
            // Malformed JSON is caught, its stack trace printed, and null returned. Any other
            // exception still reaches the caller.
            return new Gson().fromJson(data, PropertyTypeInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter
    public static String fromListToInteger(List<Integer> data) {
        // A list such as [1, 2, 3] is stored as the JSON text "[1,2,3]".
        return new Gson().toJson(data);
    }

    @TypeConverter
    public static List<Integer> fromString(String data) {
        // The TypeToken keeps the element type. With a raw List, Gson would read the numbers as
        // Doubles rather than Integers.
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromLocationListToInteger(List<LocationInfo> data) {
        return new Gson().toJson(data);
    }

    @TypeConverter
    public static List<LocationInfo> fromStringToLocationList(String data) {
        try {
            Type listType = new TypeToken<List<LocationInfo>>() {
            }.getType();
            // A null input reaches Gson as null and comes back as null without throwing. Only a
            // parse failure reaches the empty-list fallback.
            return new Gson().fromJson(data, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception during parsing is printed and swallowed, and callers get a new empty list
        // instead.
        return new ArrayList<LocationInfo>();
    }

    @TypeConverter
    public static List<Agency> fromStringToAgencyList(String data) {
        Type listType = new TypeToken<List<Agency>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromAgencyListToString(List<Agency> agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static List<UserPlatformQuotaType> fromStringToUserPlatformQuotaTypeList(String data) {
        Type listType = new TypeToken<List<UserPlatformQuotaType>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromUserPlatformQuotaTypeListToStringr(List<UserPlatformQuotaType> string) {
        return new Gson().toJson(string);
    }

    @TypeConverter
    public static String fromProfileToString(Profile string) {
        return new Gson().toJson(string);
    }

    @TypeConverter
    public static Profile fromStringToProfile(String data) {
        Type listType = new TypeToken<Profile>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static Settings fromStringToSettings(String data) {
        Type listType = new TypeToken<Settings>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromSettingsToString(Settings profile) {
        return new Gson().toJson(profile);
    }

    @TypeConverter
    public static List<AgencyUser> fromStringToAgencyUserList(String data) {
        Type listType = new TypeToken<List<AgencyUser>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static AgencyUser fromStringToAgencyUsersListData(String data) {
        Type listType = new TypeToken<AgencyUser>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromAgencyUsersListDataToString(AgencyUser agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static ClientDataModel fromStringToClientDataModel(String data) {
        Type listType = new TypeToken<ClientDataModel>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromClientDataModelToString(ClientDataModel agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static AgencyDataModel fromStringToAgencyDataModel(String data) {
        Type listType = new TypeToken<AgencyDataModel>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromAgencyDataModelToString(AgencyDataModel agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static ArrayList<Features> fromStringToFeatureList(String data) {
        // The token asks for List, but the method returns ArrayList. This works because Gson
        // builds a List field as an ArrayList by default. The same applies to the FeaturesGroup
        // and Images readers.
        Type listType = new TypeToken<List<Features>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromFeatureListToString(ArrayList<Features> agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static ArrayList<FeaturesGroup> fromStringToFeatureGroupsList(String data) {
        Type listType = new TypeToken<List<FeaturesGroup>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromFeatureGroupsListToString(ArrayList<FeaturesGroup> agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static HandoverDate fromStringToHandover(String data) {
        return new Gson().fromJson(data, HandoverDate.class);
    }

    @TypeConverter
    public static String fromHandoverToString(HandoverDate list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static AreaUnitInfo fromStringToAreaUnitInfo(String data) {
        Type listType = new TypeToken<AreaUnitInfo>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromAreaUnitInfoToString(AreaUnitInfo category) {
        return new Gson().toJson(category);
    }

    @TypeConverter
    public static CurrencyInfo fromStringToCurrencyInfo(String data) {
        Type listType = new TypeToken<CurrencyInfo>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromCurrencyInfoToString(CurrencyInfo category) {
        return new Gson().toJson(category);
    }

    @TypeConverter
    public static ArrayList<Images> fromStringToImagesList(String data) {
        Type listType = new TypeToken<List<Images>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromImagesListToString(ArrayList<Images> agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static Images fromStringToImages(String data) {
        return new Gson().fromJson(data, Images.class);
    }

    @TypeConverter
    public static String fromImagesToString(Images agencyList) {
        return new Gson().toJson(agencyList);
    }

    @TypeConverter
    public static Quality fromStringToQuality(String data) {
        Type listType = new TypeToken<Quality>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromQualityToString(Quality category) {
        return new Gson().toJson(category);
    }

    @TypeConverter
    public static KeyWordModel fromStringToKeywordModel(String data) {
        Type listType = new TypeToken<KeyWordModel>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromKeywordModelToString(KeyWordModel keyWordModel) {
        return new Gson().toJson(keyWordModel);
    }

    @TypeConverter
    public static HashMap<String, String> fromStringToHashmap(String data) {
        Type listType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String fromHashmapToString(HashMap<String, String> string) {
        return new Gson().toJson(string);
    }

    @Deprecated
    @TypeConverter
    public static Set<String> toStringSet(String stringifiedSet) {
        // A null column gives a null set, not an empty one.
        if (null == stringifiedSet) {
            return null;
        }
        StringReader stringReader = new StringReader(stringifiedSet);
        JsonReader jsonReader = new JsonReader(stringReader);

        // A HashSet drops duplicates and any order, so "[\"a\",\"b\",\"a\"]" reads back as the
        // two-element set {a, b}.
        Set<String> set = new HashSet<>();

        try {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // Each element must be a JSON string; any other kind of element throws
                // IllegalStateException, which the catch below does not handle.
                set.add(jsonReader.nextString());
            }
            jsonReader.endArray();
        } catch (IOException e) {
            // Malformed JSON is reported as an IOException. It is logged and the set is returned
            // holding whatever elements were read before the failure.
            Logger.e("Exception fromStringSet : Exception creating JSON", e.getMessage());
        }

        return set;
    }

    @Deprecated
    @TypeConverter
    public static String fromStringSet(Set<String> set) {
        if (null == set) {
            return null;
        }

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);

        try {
            // Writes the elements in the set's iteration order, so a set {"x"} is stored as ["x"].
            jsonWriter.beginArray();
            for (String str : set) {
                jsonWriter.value(str);
            }
            jsonWriter.endArray();
            // Closing flushes the writer into stringWriter, so the text is complete before
            // toString reads it.
            jsonWriter.close();
        } catch (IOException e) {
            Logger.e("Exception fromStringSet : Exception creating JSON", e.getMessage());
        }

        // After an IOException this returns whatever JSON text was written before the failure.
        return stringWriter.toString();
    }

    @TypeConverter
    public static synchronized List<String> fromStringToListString(String data) {
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static synchronized String fromListToString(List<String> lists) {
        if (lists == null) {
            // A null list is stored as an empty string, not as JSON or null.
            return "";
        }
        // Gson serializes a copy made from the caller's list when this runs, so the JSON is built
        // from that snapshot rather than from a list that other code may still be changing.
        CopyOnWriteArrayList<String> copyList = new CopyOnWriteArrayList<>(lists);
        return new Gson().toJson(copyList);
    }

    @TypeConverter
    public static ApiStatusEnum intToApiEnum(Integer apiEnum) {
        // Does a linear search over every constant for a matching getValue(). An unknown number
        // gives null rather than an exception.
        for (ApiStatusEnum apiStatusEnum : ApiStatusEnum.values()) {
            if (apiStatusEnum.getValue() == apiEnum) {
                return apiStatusEnum;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer apiEnumToInt(ApiStatusEnum apiStatusEnum) {
        // The stored number comes from getValue(), not the ordinal, so reordering the constants
        // does not change saved rows. A null enum is stored as null.
        return apiStatusEnum != null ? apiStatusEnum.getValue() : null;
    }


}
