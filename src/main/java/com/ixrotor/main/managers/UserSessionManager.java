/*
 * Keeps the logged-in user in memory and pushes that user's profile, currency and area unit into
 * the shared UserManager and repositories. Construction applies these settings first and then
 * loads the current user from the DAO. Logout and user-state changes run the same steps in fixed
 * orders. Login state depends on currentUser alone, and profile getters return null or -1 when it
 * is absent.
 */
package com.ixrotor.main.managers;

import android.app.Application;
import android.content.Context;

import com.auth0.android.jwt.JWT;
import com.ixrotor.main.AppApplication;
import com.ixrotor.main.settings.AppSettings;
import com.ixrotor.main.settings.AppSettingsDao;
import com.ixrotor.main.utils.constant.AppConstants;
import com.talrinia.common.UserManager;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.Logger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashSet;
import java.util.Map;

/**
 * State shared by the session methods; currentUser changes only through the constructor,
 * setLoginUser, applySettings and updateUserDataInfo.
 */
public class UserSessionManager {
    private final Context context;
    private final Application application;

    private final PreferenceHandler preferenceHandler;
    private final UserDataInfoDao userDataInfoDao;
    private final CurrencyRepository currencyRepository;
    private final AreaRepository areaRepository;
    private final UserManager userManager;
    private final LanguageConfigurationUtils languageConfigurationUtils;
    private final AppSettingsDao appSettingsDao;
    private UserDataInfo currentUser;

    /**
     * setOtherUserSettings runs before currentUser is loaded, so it reads the user straight from
     * the DAO instead of from the field.
     */
    public UserSessionManager(
        Application application,
        PreferenceHandler preferenceHandler,
        UserDataInfoDao userDataInfoDao,
        CurrencyRepository currencyRepository,
        AreaRepository areaRepository,
        UserManager userManager,
        LanguageConfigurationUtils languageConfigurationUtils,
        AppSettingsDao appSettingsDao
    ) {
        context = application.getApplicationContext();
        this.application = application;
        this.preferenceHandler = preferenceHandler;
        this.userDataInfoDao = userDataInfoDao;
        this.currencyRepository = currencyRepository;
        this.areaRepository = areaRepository;
        this.userManager = userManager;
        this.languageConfigurationUtils = languageConfigurationUtils;
        this.appSettingsDao = appSettingsDao;

        setOtherUserSettings();
        currentUser = userDataInfoDao.getLoggedInUser();
    }

    /**
     * A null user keeps the current one. Only the area-unit default is cleared, and the language
     * is reapplied from preferences.
     */
    private void applySettings(UserDataInfo loggedInUserData, String currentLanguage) {
        if (loggedInUserData != null) {
            currentUser = loggedInUserData;
        }
        resetCurrencyAreaUnits();
        Configuration.setLanguage(context, preferenceHandler, preferenceHandler.getLanguage());
    }


    /**
     * Decodes the token and reads the groups claim. The first group key that starts with the
     * agencies prefix and maps to a map decides the result. For example, {"<prefix>/x": {"state":
     * "inactive"}} gives true, and any other state gives false. Any parse or cast failure is
     * logged as an invalid token and gives false.
     */
    public static boolean getAgentDowngradeStatus(String authToken) {
        try {
            JWT jwt = new JWT(authToken);
            Object groups = jwt.getClaim("groups").asObject(Object.class);

            // Groups given as a list, or missing, give false.
            if (!(groups instanceof Map)) return false;

            Map<?, ?> groupsMap = (Map<?, ?>) groups;
            for (Map.Entry<?, ?> entry : groupsMap.entrySet()) {
                String key = (String) entry.getKey();
                if (key != null && key.startsWith("/bayut/agencies")) {
                    Object value = entry.getValue();
                    // A matching key whose value is not a map is skipped, and the loop goes on to
                    // later entries.
                    if (value instanceof Map) {
                        Map<?, ?> attributes = (Map<?, ?>) value;
                        return "inactive".equals(attributes.get("state"));
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Logger.logCrashlyticsException(new Exception("Invalid auth token"));
            return false;
        }
    }

    /**
     * Clears only the area-unit default; the selected currency is left as is.
     */
    private void resetCurrencyAreaUnits() {
        areaRepository.setDefaultSelectedAreaUnit(null);
    }

    /**
     * Passing null also empties the cookies and wipes the UserManager data, which logout relies
     * on.
     */
    private void setLoginUser(UserDataInfo loggedinUserData) {
        this.currentUser = loggedinUserData;

        if (this.currentUser == null) {
            resetCookies();
            userManager.clearUserData();
        }
    }

    /**
     * Currency and area unit are applied even with no logged-in user. With a user, profile
     * identity and tokens are copied into UserManager, the downgrade flag is worked out from the
     * auth key, and the updated record is written back through the DAO. A non-null profile is
     * assumed.
     */
    private void setOtherUserSettings() {
        UserDataInfo userInfo = userDataInfoDao.getLoggedInUser();
        setUserSelectedCurrency();
        setUserSelectedAreaUnit();
        if (userInfo != null) {
            userManager.setUserId(userInfo.getProfile().getId());
            userManager.setAuthToken(userInfo.getProfile().getAuthKey());
            userManager.saveAuthToken(userInfo.getProfile().getAuthKey(), preferenceHandler);
            userManager.setAuthExpiryTime(userInfo.getProfile().getAuthExpiryTime());
            userManager.setRefreshToken(userInfo.getProfile().getRefreshToken());
            userManager.setEmail(userInfo.getProfile().getEmail());
            userManager.setName(userInfo.getProfile().getName());
            userManager.setPhone(userInfo.getProfile().getPhoneNumber());
            userManager.setExternalId(userInfo.getProfile().getExternalId());
            userManager.setIdToken(userInfo.getProfile().getIdToken());
            userManager.saveIdToken(userInfo.getProfile().getIdToken(), preferenceHandler);
            boolean isAgentDowngrade = getAgentDowngradeStatus(userInfo.getProfile().getAuthKey());
            userInfo.getProfile().setIsDowngraded(isAgentDowngrade);
            userDataInfoDao.insertOrUpdateUserData(userInfo);
        }

    }

    /**
     * Without stored settings, the configured default area code is used. If the repository still
     * reports no default after the update, it falls back to square meters.
     */
    private void setUserSelectedAreaUnit() {
        AppSettings appSettings = appSettingsDao.fetchAppSettings();
        if (appSettings == null) {
            appSettings = new AppSettings(Configuration.DEFAULT_AREA_CODE, Configuration.DEFAULT_CURRENCY_CODE);
        }
        String areaUnit = AreaUnitInfo.getAreaUnit(appSettings.getAreaUnit());
        areaRepository.updateSelectedAreaUnit(areaUnit);
        if (areaRepository.getDefaultSelectedAreaUnit() == null){
            areaRepository.updateSelectedAreaUnit("Square Meters");
        }
    }

    /**
     * Without stored settings, the default currency code is used.
     */
    private void setUserSelectedCurrency() {
        AppSettings appSettings = appSettingsDao.fetchAppSettings();
        if (appSettings == null) {
            appSettings = new AppSettings(Configuration.DEFAULT_AREA_CODE, Configuration.DEFAULT_CURRENCY_CODE);
        }
        String currency = appSettings.getCurrencyUnit();
        CurrencyInfo currencyInfo = null;
        // The loop has no break, so the last currency with a matching bank code wins. If neither
        // the stored code nor the default unit matches, null is passed to the repository.
        for (CurrencyInfo tempCurrency : AppConstants.currencyInfos) {
            if (tempCurrency.getBankCode().equals(currency)) {
                currencyInfo = tempCurrency;
            }
        }
        if (currencyInfo == null) {
            for (CurrencyInfo tempCurrency : AppConstants.currencyInfos) {
                if (tempCurrency.getBankCode().equals(AppConstants.DEFAULT_CURRENCY_UNIT)) {
                    currencyInfo = tempCurrency;
                }
            }
        }
        currencyRepository.setSelectedCurrencyUnit(currencyInfo);
    }

    /**
     * Only an AppApplication instance gets its language configuration refreshed; any other
     * Application is left unchanged.
     */
    private void updateLanguageInConfigurations() {
        if (getApplication() instanceof AppApplication) {
            ((AppApplication) getApplication()).setLanguageConfiguration();
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return context;
    }

    public UserDataInfo getLoginUser() {
        return currentUser;
    }

    public PreferenceHandler getPreferenceHandler() {
        return preferenceHandler;
    }

    /**
     * The remote-config flag picks the id: the external id when the keycloak flag is on, otherwise
     * the profile id.
     */
    public String getUserId() {
        if (isUserLoggedIn() && getLoginUser() != null && getLoginUser().getProfile() != null) {
            if(FirebaseRemoteConfig.getInstance().getBoolean("is_keycloak_auth_enabled")){
                return getLoginUser().getProfile().getExternalId();
            }
            else{
                return getLoginUser().getProfile().getId();
            }
        }
        return null;
    }

    /**
     * -1 means there is no user or no profile.
     */
    public int getUserPackage() {
        UserDataInfo loginUser = getLoginUser();
        if (loginUser != null && loginUser.getProfile() != null) {
            return loginUser.getProfile().getPackage();
        }
        return -1;
    }

    public String getUserRoleFirebaseEventName() {
        if (isUserLoggedIn() && getLoginUser() != null && getLoginUser().getProfile() != null) {
            return getLoginUser().getProfile().getUserRoleEnum().getFirebaseEventName();
        }
        return null;
    }

    /**
     * Roles are matched by substring, so any role name that contains either admin-agent text
     * counts.
     */
    public boolean hasAdminRole() {
        if(getLoginUser()!=null && getLoginUser().getProfile()!=null && getLoginUser().getProfile().getRealmRoles()!=null){
            for (String role: getLoginUser().getProfile().getRealmRoles()
                 ) {
                if(role.contains("profolio-admin-agent") || role.contains("pro-admin-agent")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * currentUser is non-null here, because isUserLoggedIn checks exactly that field.
     */
    public boolean isPackageUser() {
        if (isUserLoggedIn()) {
            return currentUser.isPackageUser();
        }
        return false;
    }

    public boolean isUserAgentAndDowngraded() {
        return getLoginUser() != null
                && getLoginUser().getProfile() != null
                && getLoginUser().getProfile().getIsKeyCloakAgent()
                && getLoginUser().getProfile().getIsDowngraded();
    }

    /**
     * The result is boxed, so callers get a Boolean object, not a primitive.
     */
    public Boolean isUserLoggedIn() {
        return currentUser != null;
    }

    /**
     * The in-memory user is cleared first so that setLoginUser empties the cookies and
     * UserManager, and the DAO logout follows. The final call reapplies currency and area-unit
     * defaults, and also copies a profile if the DAO still returns a user.
     */
    public void logOutUser() {
        setLoginUser(null);
        userDataInfoDao.logoutUserData();
        resetCurrencyAreaUnits();
        setOtherUserSettings();
    }

    public void onUserStateChanged() {
        this.onUserStateChanged(preferenceHandler.getLanguage());
    }

    /**
     * The language is saved before the configuration is refreshed so that both use it. Settings
     * are then reapplied, and the user is reloaded from the DAO last. A null reload clears cookies
     * and UserManager data.
     */
    public void onUserStateChanged(String currentLanguage) {

        preferenceHandler.setLanguage(currentLanguage);

        updateLanguageInConfigurations();

        applySettings(currentUser, currentLanguage);

        setOtherUserSettings();

        setLoginUser(userDataInfoDao.getLoggedInUser());
    }

    public void resetCookies() {
        preferenceHandler.setCookies(new HashSet<>());
    }

    public void saveUserSelectedLanguage(String language) {
        preferenceHandler.setLanguage(language);
        updateLanguageInConfigurations();
    }

    /**
     * Updates the premium value on the in-memory profile and then saves the record through the
     * DAO. Nothing happens when no one is logged in.
     */
    public void setUserPackage(int packageId) {
        if (isUserLoggedIn()) {
            UserDataInfo loginUser = getLoginUser();
            if (loginUser != null && loginUser.getProfile() != null) {
                loginUser.getProfile().setPremium(packageId);
                setLoginUser(getLoginUser());
                userDataInfoDao.insertOrUpdateUserData(getLoginUser());
            }
        }
    }

    /**
     * Missing user configurations are carried over from the current user, so currentUser and its
     * profile must be present in that case. A null argument leaves the session unchanged.
     */
    public void updateUserDataInfo(UserDataInfo loggedinUserData) {
        if (loggedinUserData != null) {
            if (loggedinUserData.getProfile().getUserConfigurations() == null) {
                loggedinUserData.getProfile().setUserConfigurations(currentUser.getProfile().getUserConfigurations());
            }
            this.currentUser = loggedinUserData;
        }
    }
}
