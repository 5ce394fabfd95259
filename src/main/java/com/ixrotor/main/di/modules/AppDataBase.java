package com.ixrotor.main.di.modules;

import androidx.room.RoomDatabase;
import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserRolesDao;

/**
 * The reference database shipped with the app (price units, property types and user roles).
 * Room generates AppDataBase_Impl from this class.
 */
public abstract class AppDataBase extends RoomDatabase {
    public abstract CurrencyUnitsDao getPriceUnitsDao();

    public abstract PropertyTypesDao getPropertyTypesDao();

    public abstract UserRolesDao getUserRolesDao();
}
