package com.talrinia.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Thin wrapper over the app's default shared preferences. Every write is applied at once
 * (asynchronously to disk), reads fall back to the given default when the key is missing.
 */
public class Preference {

    private final SharedPreferences sharedPreferences;

    public Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPref() {
        return sharedPreferences;
    }

    public void saveBooleanFlagInPreference(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanFlagPrefrence(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void saveStringInPrefrence(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringPrefrence(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public String getStringPrefrence(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void saveIntegerInPrefrence(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getIntegerPrefrence(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void saveIntegerLongPrefrence(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLongPrefrence(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void saveStringSetInPrefrence(String key, HashSet<String> values) {
        sharedPreferences.edit().putStringSet(key, values).apply();
    }

    /**
     * A copy of the stored set: the set returned by SharedPreferences must not be modified.
     */
    public HashSet<String> getStringHashSet(String key, HashSet<String> defValue) {
        Set<String> values = sharedPreferences.getStringSet(key, null);
        return values != null ? new HashSet<>(values) : defValue;
    }

    /**
     * The list is kept as JSON, in its order and with any repeated entry; a null list is stored
     * as null and read back as null.
     */
    public void setKeySet(String key, List<String> values) {
        sharedPreferences.edit().putString(key, new Gson().toJson(values)).apply();
    }

    public List<String> getKeySet(String key) {
        String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public boolean containsKey(String key) {
        return sharedPreferences.contains(key);
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
