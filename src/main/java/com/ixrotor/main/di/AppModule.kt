/*
 * Wires the app's shared dependencies for Dagger: a Realm configuration, two Room databases, the
 * DAOs read from them, and the repositories, session manager, Keycloak helper and analytics
 * loggers built on top. Data moves in layers. The Application opens the databases, each database
 * hands out its DAOs, the DAOs feed repositories such as CurrencyRepository, and those feed
 * UserSessionManager. UserSessionManager in turn seeds KeyCloakHelper, the user-manager contract,
 * TrackingController and the lead interceptor. Every provider except the agency logger and the
 * lead interceptor is @Singleton, so each database, DAO and manager is built once per component
 * and shared. Dagger orders construction from the parameter types, so no manual call order is
 * needed.
 */
package com.ixrotor.main.di

import agencylogger.AgencyEventLoggerImpl
import android.app.Application
import android.content.Context
import androidx.room.Room
import com.ixrotor.main.analytics.TrackingController
import com.ixrotor.main.di.modules.AppDataBase
import com.ixrotor.main.di.modules.UserDatabase
import com.ixrotor.main.interfaces.BookNowLeadTracker
import com.ixrotor.main.keycloak.data.RecentLoginDao
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.leads.AppLeadClickInterceptor
import com.ixrotor.main.managers.AppInitializer
import com.ixrotor.main.managers.InAppUpdateManager
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.GptMessageDao
import com.ixrotor.main.module_contracts.AuthContractImpl
import com.ixrotor.main.module_contracts.UserManagerContractImpl
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.settings.AppSettingsDao
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao
import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao
import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao
import com.ixrotor.main.usecase.UserProfileUseCase
import com.ixrotor.main.utils.AppDatabaseMigrations
import com.ixrotor.main.utils.DatabaseMigrations
import com.ixrotor.main.utils.FirebaseHumbuckerEventLogger
import com.talrinia.browselisting.dao.ActivityLogDao
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao
import com.talrinia.browselisting.dao.FavouritesDao
import com.talrinia.browselisting.dao.ProgressDao
import com.talrinia.browselisting.dao.PropertySearchQueryDao
import com.talrinia.browselisting.dao.RecentAgenciesDao
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao
import com.talrinia.browselisting.leadsButtonModule.BookNowListener
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor
import com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao
import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.common.AgencyEventLogger
import com.talrinia.common.AuthContract
import com.talrinia.common.UserManager
import com.talrinia.common.UserManagerContract
import com.talrinia.common.api.UserAgentInterceptor
import com.talrinia.common.dao.CurrencyUnitsDao
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.dao.UserDataInfoDao
import com.talrinia.common.dao.UserRolesDao
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao
import com.talrinia.locations.dao.RecentCitiesDao
import com.talrinia.locations.dao.RecentLocationsDao
import com.talrinia.networking.humbucker.IHumbuckerEventLogger
import com.talrinia.pm.dao.AdImagesDao
import com.talrinia.pm.dao.AdInfoDao
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.keycloak.KeyCloakRefresh
import com.talrinia.recommenderovation.ovations.dao.OvationEmailMetricDao
import com.talrinia.recommenderovation.ovations.dao.OvationMetricDao
import com.talrinia.recommenderovation.ovations.dao.OvationSyncDao
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.realm.Realm
import io.realm.RealmConfiguration
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * This is a Dagger module providing application-wide dependencies.
 * It exposes our Application as Context, and provides the databases, DAOs and managers.
 */

@Module
abstract class AppModule {
    companion object {
        @Singleton
        @Provides
        fun provideAuthContract(): AuthContract {
            // Takes no dependencies, and being a singleton, every injection of AuthContract shares
            // this one instance.
            return AuthContractImpl()
        }

        @Singleton
        @Provides
        fun provideRealmConfiguration(application: Application): RealmConfiguration {
            // Realm must be initialised with a context before a configuration is built. Doing it
            // here ties initialisation to the first request for RealmConfiguration rather than to
            // app start-up.
            Realm.init(application)
            // With schemaVersion 1 and deleteRealmIfMigrationNeeded, a stored file whose schema no
            // longer matches the model is deleted and recreated empty. Its data is dropped instead
            // of migrated.
            return RealmConfiguration.Builder()
                .name("bayut-realm.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build()
        }

        @Singleton
        @Provides
        fun provideUserManager(): UserManager {
            // This single UserManager instance is the one passed into UserSessionManager below, so
            // both see the same object.
            return UserManager()
        }

        /**
         * Despite its name this returns UserSessionManager. Dagger matches providers by return
         * type, so the function name has no effect on injection.
         */
        @Singleton
        @Provides
        fun getUserManager(
            application: Application, preferenceHandler: PreferenceHandler,
            userDataInfoDao: UserDataInfoDao, currencyUtils: CurrencyRepository,
            areaUtils: AreaRepository, userManager: UserManager, languageConfigurationUtils: LanguageConfigurationUtils,
            appSettingsDao: AppSettingsDao
        ): UserSessionManager {
            // Arguments are passed positionally, so they must stay in the constructor's parameter
            // order. Swapping two parameters of the same type would compile but mix up values.
            return UserSessionManager(
                application, preferenceHandler, userDataInfoDao,
                currencyUtils, areaUtils, userManager,
                languageConfigurationUtils, appSettingsDao
            )
        }

        /**
         * CurrencyRepository reads units through CurrencyUnitsDao. That DAO comes from
         * AppDataBase, so the prepackaged app database is opened the first time this repository is
         * needed.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun getCurrencyUtils(
            application: Application,
            preferenceHandler: PreferenceHandler,
            currencyUnitsDao: CurrencyUnitsDao
        ): CurrencyRepository {
            return CurrencyRepository(
                application,
                preferenceHandler,
                currencyUnitsDao
            )
        }

        /**
         * Built from the application and preferences only, with no DAO, so resolving it does not
         * open either database.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun getAreaUtils(
            application: Application,
            preferenceHandler: PreferenceHandler
        ): AreaRepository {
            return AreaRepository(application, preferenceHandler)
        }


        /**
         * AppInitializer gets the same singleton PreferenceHandler as the repositories above.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun getAppManager(
            application: Application,
            preferenceHandler: PreferenceHandler
        ): AppInitializer {
            return AppInitializer(application, preferenceHandler)
        }

        @Singleton
        @Provides
        @JvmStatic
        fun providesAppContext(application: Application): Context {
            // Binds Context to the application context, so any class injecting Context gets a
            // process-wide context. A long-lived singleton holding it therefore never keeps an
            // Activity alive.
            return application.applicationContext
        }

        /**
         * Combines the session manager, profile use case, Keycloak login repository and user-info
         * DAO behind the UserManagerContract interface that other modules depend on.
         */
        @Singleton
        @Provides
        fun provideUserManagerContractImp(
            appUserManager: UserSessionManager,
            profileUseCase: UserProfileUseCase,
            keyCloakRepository: KeyCloakLoginRepository,
            userDataInfoDao: UserDataInfoDao
        ): UserManagerContract {
            return UserManagerContractImpl(
                appUserManager,
                profileUseCase,
                keyCloakRepository,
                userDataInfoDao
            )
        }

        /**
         * The Context here is the application context from providesAppContext. The analytics
         * logger and preferences are the shared singletons.
         */
        @Singleton
        @Provides
        fun provideInAppUpdateManager(
            context: Context,
            eventsRepository: AnalyticsEventLogger,
            preferenceHandler: PreferenceHandler,
        ): InAppUpdateManager {
            return InAppUpdateManager(
                context, eventsRepository,
                preferenceHandler
            )
        }

        /**
         * Login state is read once, when KeyCloakHelper is first injected. Because the result is a
         * singleton, a later login or logout does not re-run this provider.
         */
        @Singleton
        @Provides
        fun provideKeyCloakAuthHelper(
            appUserManager: UserSessionManager,
            preferenceHandler: PreferenceHandler,
            keyCloakRefresh: KeyCloakRefresh
        ): KeyCloakHelper {
            val keyCloakAuthHelper: KeyCloakHelper
            // A logged-in user seeds the helper with the stored tokens, and a logged-out user gets
            // an empty helper.
            if (appUserManager.isUserLoggedIn) {
                // Null tokens become empty strings, so init always receives non-null values. The
                // expiry time is passed unchanged.
                keyCloakAuthHelper = KeyCloakHelper.init(
                    appUserManager.loginUser.profile.authKey ?: "",
                    appUserManager.loginUser.profile.refreshToken ?: "",
                    appUserManager.loginUser.profile.idToken ?: "",
                    appUserManager.loginUser.profile.authExpiryTime
                )
                // Both fields are assigned after init in both branches, so the helper holds
                // preferences and the refresh client whichever path ran.
                keyCloakAuthHelper.preferenceHandler = preferenceHandler
                keyCloakAuthHelper.keyCloakRefresh = keyCloakRefresh
            } else {
                // The no-argument init is used when no user is logged in, so no stored token is
                // read.
                keyCloakAuthHelper = KeyCloakHelper.init()
                keyCloakAuthHelper.preferenceHandler = preferenceHandler
                keyCloakAuthHelper.keyCloakRefresh = keyCloakRefresh
            }

            return keyCloakAuthHelper
        }

        /**
         * KeyCloakRefresh gets its own OkHttpClient with 40-second connect, read and write
         * timeouts and the user-agent interceptor. Its settings are separate from any other client
         * in the app.
         */
        @Provides
        @Singleton
        fun provideKeyCloakRefresh(): KeyCloakRefresh {
            return KeyCloakRefresh(
                OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .writeTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(UserAgentInterceptor())
                    .build()
            )
        }

        @Singleton
        @Provides
        @Suppress("DEPRECATION")
        @JvmStatic
        fun provideUserDatabase(application: Application): UserDatabase {
            // Opens user_db.db and applies the registered migrations. If no migration path exists
            // from the stored version, Room fails when the database opens. allowMainThreadQueries
            // stops Room from throwing when a DAO is called on the main thread.
            return Room.databaseBuilder(application, UserDatabase::class.java, "user_db.db")
                .addMigrations(*DatabaseMigrations.getUserDatabaseMigrations())
                .allowMainThreadQueries()
                .build()
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideUniqueLeadsEventsDao(userDatabase: UserDatabase): UniqueLeadsEventsDao {
            // This provider and the DAO providers after it each return a DAO from the singleton
            // UserDatabase. Every one of them shares one open database file.
            return userDatabase.getUniqueEventsModel()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideUserDataInfoDao(bayutDatabase: UserDatabase): UserDataInfoDao {
            return bayutDatabase.getUserDataInfoDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentlyViewedDao(userDatabase: UserDatabase): RecentlyViewedPropertiesDao {
            return userDatabase.getRecentlyViewedPropertiesDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentAgenciesDao(userDatabase: UserDatabase): RecentAgenciesDao {
            return userDatabase.getRecentAgenciesDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun providePropertySearchQueryDao(bayutDatabase: UserDatabase): PropertySearchQueryDao {
            return bayutDatabase.getPropertySearchQueryDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentCitiesDao(bayutDatabase: UserDatabase): RecentCitiesDao {
            return bayutDatabase.getRecentCitiesDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideActivityLogDao(userDatabase: UserDatabase): ActivityLogDao {
            return userDatabase.getActivityLogDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideActivityLogSearchQueryDao(userDatabase: UserDatabase): ActivityLogSearchQueryDao {
            return userDatabase.getActivityLogSearchQueryDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideAreaUnitConstraintDao(userDatabase: UserDatabase): AreaUnitConstraintDao {
            // Although AreaUnitConstraintDao lives in the common package, it is read from
            // UserDatabase, not AppDataBase.
            return userDatabase.getAreaUnitConstraintModel()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentLocationsDao(bayutDatabase: UserDatabase): RecentLocationsDao {
            return bayutDatabase.getRecentLocationsDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideFavouritesDao(userDatabase: UserDatabase): FavouritesDao {
            return userDatabase.getFavouritesDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideAdInfoDao(userDatabase: UserDatabase): AdInfoDao {
            return userDatabase.getAdInfoDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideAdImagesDao(userDatabase: UserDatabase): AdImagesDao {
            return userDatabase.getAdImagesDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideProgressDao(userDatabase: UserDatabase): ProgressDao {
            return userDatabase.getProgressDao()
        }

        @Singleton
        @Provides
        @Suppress("DEPRECATION")
        @JvmStatic
        fun provideAppDatabase(application: Application): AppDataBase {
            // When app_db_v1.db does not exist yet, Room copies the prepackaged file from
            // assets/databases/app_db_v1.db and then applies any migrations. An existing file is
            // opened as is.
            return Room.databaseBuilder(application, AppDataBase::class.java, "app_db_v1.db")
                .createFromAsset("databases/app_db_v1.db")
                .addMigrations(*AppDatabaseMigrations.getAppDatabaseMigrations())
                .allowMainThreadQueries()
                .build()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideCurrencyUnitsDao(appDatabase: AppDataBase): CurrencyUnitsDao {
            // The three DAOs from here to provideUserRoleDao come from AppDataBase, the
            // prepackaged data. The other DAOs come from UserDatabase.
            return appDatabase.getPriceUnitsDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun providePropertyTypesDao(appDatabase: AppDataBase): PropertyTypesDao {
            return appDatabase.getPropertyTypesDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideUserRoleDao(appDatabase: AppDataBase): UserRolesDao {
            return appDatabase.getUserRolesDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun getTrackingController(
            application: Application,
            appUserManager: UserSessionManager,
        ): TrackingController {
            // Passes the application context, not the Application itself, together with the shared
            // session manager.
            return TrackingController(application.applicationContext, appUserManager)
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentLoginDao(userDatabase: UserDatabase): RecentLoginDao {
            // The login history DAO is stored in UserDatabase alongside the user's profile data.
            return userDatabase.getRecentLoginDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentSearchedAgencyDao(userDatabase: UserDatabase): RecentlySearchedAgencyDao {
            // The three recent-search DAOs from here down are each separate DAOs over the same
            // UserDatabase.
            return userDatabase.getRecentSearchAgencyDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentSearchedAgentDao(userDatabase: UserDatabase): RecentlySearchedAgentDao {
            return userDatabase.getRecentSearchedAgentDao()
        }
        @Singleton
        @Provides
        @JvmStatic
        fun provideRecentSearchedLanguageDao(userDatabase: UserDatabase): RecentlySearchedLanguageDao {
            return userDatabase.getRecentSearchedLanguageDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideGptMessageDao(userDatabase: UserDatabase): GptMessageDao {
            // Messages handled by GptMessageDao persist in UserDatabase with the other per-user
            // tables.
            return userDatabase.getGptMessageDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideAppSettingsDao(userDatabase: UserDatabase): AppSettingsDao {
            // This DAO is also a constructor input to UserSessionManager, so resolving the session
            // manager opens UserDatabase.
            return userDatabase.getAppSettingsDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideOvationSyncDao(userDatabase: UserDatabase): OvationSyncDao {
            // The three ovation DAOs from here on all come from UserDatabase. The email metric DAO
            // is fetched through getOvationEmailMetricInfo.
            return userDatabase.getOvationSyncDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideOvationMetricDao(userDatabase: UserDatabase): OvationMetricDao {
            return userDatabase.getOvationMetricDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideOvationEmailMetricDao(userDatabase: UserDatabase): OvationEmailMetricDao {
            return userDatabase.getOvationEmailMetricInfo()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideStorySeenStatusDao(userDatabase: UserDatabase): SeenStoryDao {
            // Seen-story state is kept in UserDatabase.
            return userDatabase.getSeenStoryDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideHumbuckerEventLogger(firebaseEventsRepository: AnalyticsEventLogger):
                IHumbuckerEventLogger = FirebaseHumbuckerEventLogger(firebaseEventsRepository)

        @Provides
        @Singleton
        @JvmStatic
        fun getPropertyTypeUtils(propertyTypesRepository: PropertyTypesRepository): PropertyTypeUtils {
            // PropertyTypeUtils and PropertyTypeManager below both take the same singleton
            // PropertyTypesRepository.
            return PropertyTypeUtils(propertyTypesRepository)
        }

        /**
         * The provider function shares its type's name. Inside it, the call with a Context first
         * argument does not match this function's Application parameter, so the call builds the
         * class.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun PropertyTypeManager(
            application: Application,
            propertyTypesRepository: PropertyTypesRepository
        ): PropertyTypeManager {
            return PropertyTypeManager(application.applicationContext, propertyTypesRepository)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideNetworkUtils(application: Application):NetworkUtils = NetworkUtils(application)


        /**
         * This provider has no scope annotation, so every injection gets a new
         * AgencyEventLoggerImpl. The preferences and analytics logger inside it are still the
         * shared singletons.
         */
        @JvmStatic
        @Provides
        fun provideAgencyEventLogger(
            preferenceHandler: PreferenceHandler,
            firebaseEventsRepository: AnalyticsEventLogger
        ): AgencyEventLogger = AgencyEventLoggerImpl(
            preferenceHandler = preferenceHandler,
            firebaseEventsRepository = firebaseEventsRepository
        )


        /**
         * Also unscoped, so each injection builds a new AppLeadClickInterceptor around the shared
         * session manager and analytics logger.
         */
        @JvmStatic
        @Provides
        fun provideLeadClickInterceptor(
            appUserManager: UserSessionManager,
            firebaseEventsRepository: AnalyticsEventLogger
        ): LeadClickInterceptor = AppLeadClickInterceptor(
            appUserManager = appUserManager,
            firebaseEventsRepository = firebaseEventsRepository
        )
    }

    /**
     * Wherever BookNowListener is requested, Dagger supplies BookNowLeadTracker. Dagger must be
     * able to build BookNowLeadTracker itself, and its scope comes from that class, since this
     * binding adds none.
     */
    @Binds
    abstract fun provideBookNowImpl(bookNowLeadTracker: BookNowLeadTracker): BookNowListener
}
