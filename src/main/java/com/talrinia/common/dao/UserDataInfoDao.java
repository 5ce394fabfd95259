/*
 * Room contract for user_data, where is_login = 1 marks the signed-in user. It upserts a user,
 * reads that user once or as LiveData, and logs out by clearing the flag.
 */
package com.talrinia.common.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.common.model.useraccounts.UserDataInfo;

@Dao
public interface UserDataInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateUserData(UserDataInfo userDataInfo);

    @Query("SELECT * FROM user_data WHERE is_login= 1")
    UserDataInfo getLoggedInUser();

    @Query("SELECT * FROM user_data WHERE is_login= 1")
    LiveData<UserDataInfo> getLoginUserLiveData();

    /**
     * Clears the flag on every flagged row, but keeps the rows themselves.
     */
    @Query("UPDATE user_data SET is_login = 0 WHERE is_login= 1")
    void logoutUserData();
}
