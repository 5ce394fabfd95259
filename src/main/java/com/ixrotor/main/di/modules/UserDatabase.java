/*
 * Declares the app's Room database as an abstract RoomDatabase whose only members are
 * argument-free abstract accessors, one for each DAO type it exposes. Callers obtain a DAO from a
 * built database instance and run their queries through it. The DAOs cover favourites, progress,
 * recent searches and logins, locations and cities, activity logs, property searches, ovation
 * metrics and sync, area units, lead events, seen stories, chat messages and ad data.
 */
package com.ixrotor.main.di.modules;

import androidx.room.RoomDatabase;
import com.ixrotor.main.keycloak.data.RecentLoginDao;
import com.ixrotor.main.models.GptMessageDao;
import com.ixrotor.main.settings.AppSettingsDao;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao;
import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao;
import com.talrinia.browselisting.dao.ActivityLogDao;
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao;
import com.talrinia.browselisting.dao.FavouritesDao;
import com.talrinia.browselisting.dao.ProgressDao;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;
import com.talrinia.browselisting.dao.RecentAgenciesDao;
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao;
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao;
import com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao;
import com.talrinia.locations.dao.RecentCitiesDao;
import com.talrinia.locations.dao.RecentLocationsDao;
import com.talrinia.pm.dao.AdImagesDao;
import com.talrinia.pm.dao.AdInfoDao;
import com.talrinia.recommenderovation.ovations.dao.OvationChatMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationEmailMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationSyncDao;

/**
 * A concrete subclass, such as the one Room generates, implements every accessor below. Adding a
 * DAO here means adding another abstract getter with no arguments that returns the DAO type.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract FavouritesDao getFavouritesDao();

    public abstract ProgressDao getProgressDao();

    public abstract RecentAgenciesDao getRecentAgenciesDao();

    /**
     * Returns RecentlySearchedAgencyDao, but the getter shortens that type name, so search for
     * this method name rather than the type name.
     */
    public abstract RecentlySearchedAgencyDao getRecentSearchAgencyDao();

    public abstract AppSettingsDao getAppSettingsDao();

    public abstract RecentlySearchedLanguageDao getRecentSearchedLanguageDao();

    public abstract RecentlySearchedAgentDao getRecentSearchedAgentDao();

    public abstract RecentLoginDao getRecentLoginDao();

    public abstract RecentLocationsDao getRecentLocationsDao();

    public abstract RecentCitiesDao getRecentCitiesDao();

    public abstract ActivityLogDao getActivityLogDao();

    public abstract UserDataInfoDao getUserDataInfoDao();

    public abstract ActivityLogSearchQueryDao getActivityLogSearchQueryDao();

    public abstract PropertySearchQueryDao getPropertySearchQueryDao();

    public abstract RecentlyViewedPropertiesDao getRecentlyViewedPropertiesDao();

    public abstract OvationMetricDao getOvationMetricDao();

    public abstract OvationChatMetricDao getOvationChatMetricDao();

    public abstract OvationSyncDao getOvationSyncDao();

    /**
     * The method name ends in Info, but the return value is the OvationEmailMetricDao.
     */
    public abstract OvationEmailMetricDao getOvationEmailMetricInfo();

    /**
     * Returns the AreaUnitConstraintDao, even though the method name ends in Model.
     */
    public abstract AreaUnitConstraintDao getAreaUnitConstraintModel();

    /**
     * Returns the UniqueLeadsEventsDao; the method name leaves out Leads and ends in Model.
     */
    public abstract UniqueLeadsEventsDao getUniqueEventsModel();

    public abstract SeenStoryDao getSeenStoryDao();

    public abstract GptMessageDao getGptMessageDao();

    public abstract AdInfoDao getAdInfoDao();

    public abstract AdImagesDao getAdImagesDao();
}
