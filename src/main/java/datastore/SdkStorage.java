/*
 * Extends the record store with one contract for persisted SDK state: device and user identity,
 * attributes, push, session and sync timestamps, campaigns, triggers, events, inbox items, logging
 * and compliance settings. Many members form set and get pairs by name, such as setSessionToken
 * and getSessionToken. Several readers declare JSONException, and getEncryptedSettings also
 * declares an encryption-key exception, so callers must catch or propagate these.
 */
package datastore;

import com.moengage.core.exceptions.InvalidEncryptionKeyException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.model.ComplianceType;
import app.config.model.FlagValue;
import app.config.model.SdkInstance;
import app.config.model.SdkState;
import app.config.model.UserAttribute;
import model.UserDetails;
import model.UserProfile;

import debugger.DebuggerLogConfig;

import encryption.EncryptedSettings;

import location.DeviceLocation;

import report.ReportEntity;

import push.PushState;

import entity.CampaignEntity;
import entity.EventEntity;
import entity.InboxEntity;
import entity.TriggerEntity;

public interface SdkStorage extends DataStore {

    String getDeviceId();

    void setAttributes(Map<String, Object> attributes);

    boolean isLoggingEnabled();

    void clear();

    void setUserAttribute(UserAttribute userAttribute);

    void deleteExpiredLogs();

    /**
     * Declares JSONException, so every caller must catch or propagate it.
     */
    boolean isInDnd() throws JSONException;

    /**
     * Returns a raw List, so callers cast the elements themselves.
     */
    List getPendingCampaigns();

    boolean isSyncCheckRequired();

    Set getAttributeNames();

    void setAttributeNames(Set attributeNames);

    List getActivityLogs(int limit);

    Map getDeviceAttributes();

    Map getAttributes();

    long insertNotification(InboxEntity inboxEntity);

    void setLastSyncTime(long currentTime);

    void setLoggingEnabled(boolean enable);

    void setAppVersion(String appVersion);

    void updateCampaign(CampaignEntity campaign);

    String getSdkVersion();

    void setDeviceAttributes(Map<String, Object> attributes);

    int getActiveCampaignCount();

    void setPushState(PushState state);

    void setLastPushTime(long pushTimeMillis);

    void setDataSyncEnabled(boolean isSyncEnabled);

    String getUserId();

    List getEvents(int limit);

    void clearApiKey();

    void insertCampaign(CampaignEntity campaign);

    void setPermissionGranted(boolean areNotificationsEnabled);

    boolean isPushRegistered();

    /**
     * Declares JSONException, as getUserDetails does; callers of either reader must handle it.
     */
    UserProfile getUserProfile() throws JSONException;

    void setUserProfile(UserProfile userProfile);

    UserDetails getUserDetails() throws JSONException;

    void clearUserData();

    DeviceLocation getDeviceLocation();

    void setDeviceLocation(DeviceLocation location);

    void setSessionToken(String mSessionToken);

    String getSessionToken();

    void setPushToken(String regId);

    void setString(String key, String value);

    void clearAttributes();

    CampaignEntity getCampaign(String campaignId);

    void setLastUpdateTime(long upadteTime);

    void setNotificationCount(int count);

    void setRetentionDays(int daysToKeep);

    String getOsVersion();

    PushState getPushState();

    void setTrackingEnabled(boolean enabled);

    /**
     * Insert returns a long while delete and update return an int, so callers must not treat the
     * three results alike.
     */
    long insertTrigger(TriggerEntity triggerEntry);

    int deleteTrigger(TriggerEntity triggerEntry);

    int updateTrigger(TriggerEntity triggerEntry);

    void setRetryCount(int count);

    String getRegistrationId();

    void clearNotifications();

    String getApiKey();

    boolean isSessionActive();

    void clearDatabase();

    void setMigrationDone();

    void setLastSyncAttemptTime(long currentTime);

    String getCarrierName();

    long getInstallTime();

    long getLastSessionTime();

    long getLastTriggerTime();

    UserAttribute getUserAttribute(String userAttributeUniqueId);

    void setNotificationsEnabled(boolean notificationsEnabled);

    boolean isSyncInProgress();

    void setInstallTime(long currentTime);

    void setLanguage(String language);

    /**
     * Takes a raw List and returns a long, like the single-entry insert methods.
     */
    long insertAll(List triggerRuleEntries);

    void deleteEntries(List entries);

    long getLastSyncTime();

    boolean isOptOut();

    boolean isMigrationRequired();

    void updateAuthToken(String token);

    String getLanguage();

    String getAuthToken();

    long insertEvent(EventEntity event);

    long getLastAppOpenTime();

    void clearCache();

    void setAdIdTrackingEnabled(boolean value);

    long getLastAdIdSyncTime();

    void setUserAttributeUniqueId(String attributeName);

    int getInAppMessagesCountInDb();

    void clearPushPayload();

    void clearSessionData();

    void clearSyncData();

    int getTokenStoreCount();

    /**
     * The only member that declares InvalidEncryptionKeyException besides JSONException; callers
     * must handle both.
     */
    EncryptedSettings getEncryptedSettings() throws InvalidEncryptionKeyException, JSONException;

    void setComplianceType(ComplianceType complianceType);

    ReportEntity getReportEntity();

    SdkState getSdkState();

    FlagValue getFlagValue();

    /**
     * getSdkState and getFlagValue return the types that the first two parameters need.
     */
    JSONObject buildDeviceInfo(SdkState sdkState, FlagValue flagValue, SdkInstance sdkInstance) throws JSONException;

    /**
     * Declares JSONException like buildDeviceInfo, and both return a JSONObject.
     */
    JSONObject buildQueryParams(SdkInstance sdkInstance) throws JSONException;

    /**
     * Forms a set and get pair with getDebuggerLogConfig.
     */
    void setDebuggerLogConfig(DebuggerLogConfig config);

    DebuggerLogConfig getDebuggerLogConfig();
}
