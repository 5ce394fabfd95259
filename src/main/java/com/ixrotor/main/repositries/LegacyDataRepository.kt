/*
 * Copies rows from the SQLite database opened through AppDatabaseHelper into matching tables of
 * UserDatabase, and refreshes currency units and property type labels stored through DAOs. Each
 * public copy method opens that database, runs one or more private copiers, closes it and records
 * a preference flag. Every copier first asks isTableNotExistsOrEmpty whether there is anything to
 * read. It then walks the cursor row by row, issuing a parameterized INSERT into the same-named
 * table of UserDatabase. Currency syncing fetches rates over the network, rescales them against
 * the EGP rate in getCurrencyInfoList and replaces the stored currency table.
 */
package com.ixrotor.main.repositries

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.ixrotor.main.di.modules.UserDatabase
import com.ixrotor.main.utils.AppDatabaseHelper
import com.ixrotor.main.utils.CursorUtils
import com.talrinia.common.dao.CurrencyUnitsDao
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.enums.DataSyncEnums
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DatabaseQueryUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.api7.Api7Service
import com.talrinia.networking.models.strat.CurrencyInfoApiResponse

class LegacyDataRepository(
    private val currencyUnitsDao: CurrencyUnitsDao,
    private val propertyTypesDao: PropertyTypesDao,
    private val api7Service: Api7Service,
    private val userDatabase: UserDatabase,
    private val networkUtils: NetworkUtils,
    private val preferenceHandler: PreferenceHandler
) {

    /**
     * Reads thirteen named columns from each row of query's result as strings and inserts them
     * into ovation_chat_metric_info. Values are bound in the same order as the column list, so
     * query must return columns with these names.
     */
    private fun copyDataForOvationChatMetricTable(
        sqLiteDatabase: SQLiteDatabase,
        db: UserDatabase?,
        query: String,
        tableName: String
    ) {
        // This check keeps query from running against a missing or empty table. tableName must
        // name the table that query reads.
        if (isTableNotExistsOrEmpty(sqLiteDatabase, tableName)) {
            return
        }
        val results = sqLiteDatabase.rawQuery(query, null)
        try {
        if (results.moveToFirst()) {
            do {
                val id = CursorUtils.getString(results, "id")
                val clientDeviceId = CursorUtils.getString(results, "client_device_id")
                val clientSessionId = CursorUtils.getString(results, "client_session_id")
                val adSource = CursorUtils.getString(results, "ad_source")
                val adType = CursorUtils.getString(results, "ad_type")
                val adExternalId = CursorUtils.getString(results, "ad_external_id")
                val timestamp = CursorUtils.getString(results, "timestamp")
                val appType = CursorUtils.getString(results, "app_type")
                val metricSource = CursorUtils.getString(results, "metric_source")
                val userName = CursorUtils.getString(results, "user_name")
                val userEmailAddress = CursorUtils.getString(results, "user_email_address")
                val clientUserExternalId = CursorUtils.getString(results, "client_user_external_id")
                val message = CursorUtils.getString(results, "message")

                // The writable handle is fetched again for every row. When db is null, this handle
                // is null too.
                val writableDatabase = db?.openHelper?.writableDatabase
                DatabaseQueryUtils.executeQuery(
                    writableDatabase,
                    "INSERT INTO ovation_chat_metric_info(id, " +
                            "client_device_id, client_session_id, ad_source, " +
                            "ad_type, ad_external_id, " +
                            "timestamp, app_type, " +
                            "metric_source, user_name, " +
                            "user_email_address, client_user_external_id, " +
                            "message" +
                            ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)", arrayOf(
                        id,
                        clientDeviceId,
                        clientSessionId,
                        adSource,
                        adType,
                        adExternalId,
                        timestamp,
                        appType,
                        metricSource,
                        userName,
                        userEmailAddress,
                        clientUserExternalId,
                        message
                    )
                )

            } while (results.moveToNext())
        }
        } finally {
        // The cursor is closed on the normal path and also when an exception is thrown inside the
        // loop.
        CursorUtils.closeCursor(results)
        }
    }

    /**
     * Same row-by-row copy as the chat copier, but into ovation_email_metric_info with fourteen
     * columns: user_phone_number and email_body replace message.
     */
    private fun copyDataForOvationEmailMetricInfoTable(
        sqLiteDatabase: SQLiteDatabase,
        db: UserDatabase?,
        query: String,
        tableName: String
    ) {
        if (isTableNotExistsOrEmpty(sqLiteDatabase, tableName)) {
            return
        }
        val results = sqLiteDatabase.rawQuery(query, null)
        try {
        if (results.moveToFirst()) {
            do {
                val id = CursorUtils.getString(results, "id")
                val clientDeviceId = CursorUtils.getString(results, "client_device_id")
                val clientSessionId = CursorUtils.getString(results, "client_session_id")
                val adSource = CursorUtils.getString(results, "ad_source")
                val adType = CursorUtils.getString(results, "ad_type")
                val adExternalId = CursorUtils.getString(results, "ad_external_id")
                val timestamp = CursorUtils.getString(results, "timestamp")
                val appType = CursorUtils.getString(results, "app_type")
                val metricSource = CursorUtils.getString(results, "metric_source")
                val userName = CursorUtils.getString(results, "user_name")
                val userEmailAddress = CursorUtils.getString(results, "user_email_address")
                val clientUserExternalId = CursorUtils.getString(results, "client_user_external_id")
                val userPhoneNumber = CursorUtils.getString(results, "user_phone_number")
                val emailBody = CursorUtils.getString(results, "email_body")

                val writableDatabase = db?.openHelper?.writableDatabase
                DatabaseQueryUtils.executeQuery(
                    writableDatabase,
                    "INSERT INTO ovation_email_metric_info(id, " +
                            "client_device_id, client_session_id, ad_source, " +
                            "ad_type, ad_external_id, " +
                            "timestamp, app_type, " +
                            "metric_source, user_name, " +
                            "user_email_address, client_user_external_id, " +
                            "user_phone_number, email_body" +
                            ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", arrayOf(
                        id,
                        clientDeviceId,
                        clientSessionId,
                        adSource,
                        adType,
                        adExternalId,
                        timestamp,
                        appType,
                        metricSource,
                        userName,
                        userEmailAddress,
                        clientUserExternalId,
                        userPhoneNumber,
                        emailBody
                    )
                )

            } while (results.moveToNext())
        }
        } finally {
        // The cursor is released here even when an insert throws, but the exception still
        // propagates out to copyOvationTableData's catch.
        CursorUtils.closeCursor(results)
        }
    }

    /**
     * Copies thirteen columns into ovation_metric_info. This table has metric_entity,
     * linked_trace_id, phone and attributions, and has none of the app_type or user name/email
     * columns of the other two metric tables.
     */
    private fun copyDataForOvationMetricInfoTable(
        sqLiteDatabase: SQLiteDatabase,
        db: UserDatabase?,
        query: String,
        tableName: String
    ) {
        if (isTableNotExistsOrEmpty(sqLiteDatabase, tableName)) {
            return
        }
        val results = sqLiteDatabase.rawQuery(query, null)
        try {
        if (results.moveToFirst()) {
            do {
                val id = CursorUtils.getString(results, "id")
                val clientDeviceId = CursorUtils.getString(results, "client_device_id")
                val clientSessionId = CursorUtils.getString(results, "client_session_id")
                val adSource = CursorUtils.getString(results, "ad_source")
                val adType = CursorUtils.getString(results, "ad_type")
                val adExternalId = CursorUtils.getString(results, "ad_external_id")
                val timestamp = CursorUtils.getString(results, "timestamp")
                val metricEntity = CursorUtils.getString(results, "metric_entity")
                val metricSource = CursorUtils.getString(results, "metric_source")
                val clientUserExternalId =
                    CursorUtils.getString(results, "client_user_external_id")
                val linkedTraceId = CursorUtils.getString(results, "linked_trace_id")
                val phone = CursorUtils.getString(results, "phone")
                val attributions = CursorUtils.getString(results, "attributions")

                val writableDatabase = db?.openHelper?.writableDatabase
                DatabaseQueryUtils.executeQuery(
                    writableDatabase,
                    "INSERT INTO ovation_metric_info(id, " +
                            "client_device_id, client_session_id, ad_source, " +
                            "ad_type, ad_external_id, " +
                            "timestamp, metric_entity, " +
                            "metric_source, client_user_external_id, " +
                            "linked_trace_id, phone, " +
                            "attributions" +
                            ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)", arrayOf(
                        id,
                        clientDeviceId,
                        clientSessionId,
                        adSource,
                        adType,
                        adExternalId,
                        timestamp,
                        metricEntity,
                        metricSource,
                        clientUserExternalId,
                        linkedTraceId,
                        phone,
                        attributions
                    )
                )

            } while (results.moveToNext())
        }
        } finally {
        CursorUtils.closeCursor(results)
        }
    }

    /**
     * Copies only id and listing_id for each row into uniqueleads.
     */
    private fun copyDataForUniqueLeadsTable(
        sqLiteDatabase: SQLiteDatabase,
        db: UserDatabase?,
        query: String,
        tableName: String
    ) {
        if (isTableNotExistsOrEmpty(sqLiteDatabase, tableName)) {
            return
        }
        val results = sqLiteDatabase.rawQuery(query, null)
        try {
        if (results.moveToFirst()) {
            do {
                val id = CursorUtils.getString(results, "id")
                val listingId = CursorUtils.getString(results, "listing_id")

                val writableDatabase = db?.openHelper?.writableDatabase
                DatabaseQueryUtils.executeQuery(
                    writableDatabase,
                    "INSERT INTO uniqueleads(id, listing_id) VALUES(?,?)", arrayOf(
                        id,
                        listingId
                    )
                )

            } while (results.moveToNext())
        }
        } finally {
        CursorUtils.closeCursor(results)
        }
        // The flag is reached only when the table had rows and every insert returned. The early
        // return and any thrown exception both leave it unset. By contrast, copyOvationTableData
        // sets its flag even when all its tables were skipped.
        preferenceHandler.setActionPerformed("PREF_COPIED_DATA_UNIQUE_LEADS")
    }

    /**
     * Builds the result from the shared Configuration.currencyInfos objects and changes their rate
     * fields in place, so Configuration sees the new rates too. Each rate is the currency's value
     * divided by the EGP value from the same response. For example, a currency valued 2.0 with EGP
     * at 100.0 gets 0.02. A currency missing from the map, or a response without EGP, keeps its
     * previous rate but is still added, so the list always has one entry per configured currency.
     */
    private fun getCurrencyInfoList(response: CurrencyInfoApiResponse?): ArrayList<CurrencyInfo?> {
        val result = ArrayList<CurrencyInfo?>()

        val currencyInfoList: MutableList<CurrencyInfo> = Configuration.currencyInfos
        // This value is looked up once and serves as the common divisor for every currency.
        val egpAmount = response?.currencyRates?.get("EGP")
        for (currencyInfo in currencyInfoList) {
            var exchangeRate: Float? = null
            val currencyValue = response?.currencyRates?.get(currencyInfo.bankCode)
            if ((egpAmount != null) && (currencyValue != null)) {
                exchangeRate = ((currencyValue / egpAmount))
            }
            if (exchangeRate != null) {
                currencyInfo.rate = exchangeRate
            }
            result.add(currencyInfo)
        }
        return result
    }

    /**
     * Returns true unless tableName appears in sqlite_master and SELECT count(*) gives a positive
     * number. numRows starts at -1 and stays there when the table is not found or the count
     * throws, in which case the exception is logged. Both of those cases therefore read as empty.
     * A table with 3 rows sets numRows to 3 and returns false.
     */
    private fun isTableNotExistsOrEmpty(sqLiteDatabase: SQLiteDatabase, tableName: String): Boolean {
        // tableName is placed into both SQL strings as text rather than bound, so it must be a
        // bare table name.
        val checkTableExists = "select DISTINCT tbl_name from sqlite_master where tbl_name = '$tableName'"
        /*
             * Check number of records are present or not
             */
        val queryString = "SELECT count(*) FROM $tableName"
        var numRows = -1
        val cursor = sqLiteDatabase.rawQuery(checkTableExists, null)
        if (cursor.moveToFirst()) {
            val columnOfTableName = cursor.getColumnIndex("tbl_name")
            if (columnOfTableName >= 0) {
                try {
                    val tableName1 = cursor.getString(columnOfTableName)
                    if (tableName1 == tableName) {
                        val countCursor = sqLiteDatabase.rawQuery(queryString, null)
                        // count(*) always yields exactly one row, so column 0 of the first row
                        // holds the total.
                        countCursor.moveToFirst()
                        numRows = countCursor.getInt(0)
                        CursorUtils.closeCursor(countCursor)
                    }
                } catch (e: Exception) {
                    Logger.logCrashlyticsException(e)
                } finally {
                    CursorUtils.closeCursor(cursor)
                }
            }
        }
        CursorUtils.closeCursor(cursor)
        return numRows <= 0
    }

    /**
     * Copies the three metric tables, in this fixed order, from the database that
     * AppDatabaseHelper opens for context into userDatabase. Any exception, including one thrown
     * by a copier partway through a table, is printed and logged instead of rethrown. In that case
     * the later tables and the preference flag are skipped.
     */
    fun copyOvationTableData(context: Context?) {

        var sqLiteDatabase: SQLiteDatabase? = null

        try {
            val appDatabaseHelper = AppDatabaseHelper(context)
            sqLiteDatabase = appDatabaseHelper.readableDatabase

            // When the handle is not open, nothing is copied and no flag is set.
            if (sqLiteDatabase?.isOpen == true) {
                copyDataForOvationMetricInfoTable(
                    sqLiteDatabase,
                    userDatabase,
                    "SELECT * FROM `ovation_metric_info`",
                    "ovation_metric_info"
                )

                copyDataForOvationEmailMetricInfoTable(
                    sqLiteDatabase,
                    userDatabase,
                    "SELECT * FROM `ovation_email_metric_info`",
                    "ovation_email_metric_info"
                )

                copyDataForOvationChatMetricTable(
                    sqLiteDatabase,
                    userDatabase,
                    "SELECT * FROM `ovation_chat_metric_info`",
                    "ovation_chat_metric_info"
                )

                //Close the connection db
                sqLiteDatabase.close()

                // The flag is set after all three copiers return, whether or not they found rows
                // to copy.
                preferenceHandler.setActionPerformed("PREF_COPIED_DATA_OVATION")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logCrashlyticsException(e)
        } finally {
            // This closes the handle when an exception left it open. On the normal path it was
            // already closed above, so isOpen is false here.
            if (sqLiteDatabase?.isOpen == true) {
                sqLiteDatabase.close()
            }
        }
    }

    /**
     * Follows the same open, copy and close pattern for the uniqueleads table. Its preference flag
     * is set inside copyDataForUniqueLeadsTable, not here.
     */
    fun copyUniqueLeadsTableData(context: Context?) {
        var sqLiteDatabase: SQLiteDatabase? = null
        try {
            sqLiteDatabase = AppDatabaseHelper(context).readableDatabase
            if (sqLiteDatabase?.isOpen == true) {
                copyDataForUniqueLeadsTable(
                    sqLiteDatabase,
                    userDatabase,
                    "SELECT * FROM `uniqueleads`",
                    "uniqueleads"
                )
                sqLiteDatabase.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logCrashlyticsException(e)
        } finally {
            if (sqLiteDatabase?.isOpen == true) {
                sqLiteDatabase.close()
            }
        }
    }

    /**
     * Refreshes stored currency units from the network. Nothing is changed when offline, when the
     * response is unsuccessful or has no body, or when the computed list is empty. Exceptions are
     * logged and not rethrown.
     */
    suspend fun getCurrenciesExchangeRate() {
        if (!(networkUtils.isConnectedToInternet())) {
            return
        }
        try {
            val response = api7Service.getCurrenciesExchangeRate()
            if (response.isSuccessful()) {
                response.body()?.let {
                    val currencyList = getCurrencyInfoList(it)
                    if (currencyList.isNotEmpty()) {
                        // The table is emptied before the new list is saved, so no earlier entries
                        // remain beside it. The last sync time is recorded only on this path.
                        currencyUnitsDao.nukeTable()
                        currencyUnitsDao.saveOrEditCurrencyUnits(currencyList)
                        preferenceHandler.setLastSyncTime(DataSyncEnums.CURRENCY_UNITS_SYNC)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
    }

    /**
     * Reads property types straight from propertyTypesDao, with no network access.
     */
    suspend fun getPropertyTypesList(): List<PropertyTypeInfo> = propertyTypesDao.propertyTypesOnSuspend()

    /**
     * Sets titleAlt1Lang1 and titleAlt1Lang2 on each passed object from
     * Configuration.propertyTypeLabelsSingularEn and propertyTypeLabelsSingularAr, keyed by
     * typeId. It then saves the whole list through propertyTypesDao. The caller's objects are
     * modified in place.
     */
    fun updatePropertyTypesList(listOfPropertyType: List<PropertyTypeInfo>) {
        listOfPropertyType.forEach { propertyTypeInfo ->
            propertyTypeInfo.titleAlt1Lang1 = Configuration.propertyTypeLabelsSingularEn[propertyTypeInfo.typeId]
            propertyTypeInfo.titleAlt1Lang2 = Configuration.propertyTypeLabelsSingularAr[propertyTypeInfo.typeId]
        }
        propertyTypesDao.saveOrEditPropertyTypes(listOfPropertyType)
    }
}
