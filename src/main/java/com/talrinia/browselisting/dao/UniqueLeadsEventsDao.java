package com.talrinia.browselisting.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.common.model.UniqueLeadsEventModel;

/**
 * Room access to the uniqueleads table: one row per listing that produced a lead.
 */
@Dao
public interface UniqueLeadsEventsDao {

    /**
     * Returns null when the listing has no row.
     */
    @Query("SELECT * FROM uniqueleads WHERE listing_id = :listingId LIMIT 1")
    UniqueLeadsEventModel getUniqueLeadsWithListingId(String listingId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewListingId(UniqueLeadsEventModel uniqueLeadsEventModel);
}
