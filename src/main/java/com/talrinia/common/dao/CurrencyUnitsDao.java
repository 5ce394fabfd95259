/*
 * Room data-access contract for the currency_units table. It can wipe the table, read every row
 * sorted by bank_code, and fetch one row by bank code either once or as observable LiveData. It
 * also bulk-upserts a list.
 */
package com.talrinia.common.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.common.model.api6.CurrencyInfo;

import java.util.List;

@Dao
public interface CurrencyUnitsDao {

    @Query("DELETE FROM currency_units")
    void nukeTable();

    @Query("SELECT * FROM currency_units order by bank_code asc")
    List<CurrencyInfo> getCurrencyUnits();

    @Query("SELECT * FROM currency_units WHERE bank_code=:currencyCode")
    CurrencyInfo getCurrencyUnitByBankCode(String currencyCode);

    /**
     * Observable form: it emits null while no row matches and emits again after the table changes.
     */
    @Query("SELECT * FROM currency_units WHERE bank_code=:bankCode")
    LiveData<CurrencyInfo> getCurrencyUnit(int bankCode);

    /**
     * REPLACE overwrites a conflicting row instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOrEditCurrencyUnits(List<CurrencyInfo> currencyInfoList);
}
