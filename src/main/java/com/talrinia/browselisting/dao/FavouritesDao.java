/*
 * Room data-access contract for the favourites table, where favouriteState marks a row's state and
 * every query is scoped to one user. Favourites in state 1 are read most recently modified first,
 * either as LiveData that tracks table changes or as a one-shot suspend call. Ids can be listed by
 * state or matched against a given list. Rows are written with replace-on-conflict inserts,
 * updates and state changes, and deleted by id, by state or for the whole user.
 */
package com.talrinia.browselisting.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.talrinia.common.model.FavouritesModel;

import java.util.List;

import kotlin.Unit;

@Dao
public interface FavouritesDao {

    /**
     * Matches the user against the ownerID column, while the writes and id lookups below match
     * userId.
     */
    @Query("SELECT * FROM favourites where favouriteState=1 and ownerID =:userId order by modifiedAt desc")
    LiveData<List<FavouritesModel>> getFavouritesByUserId(String userId);

    @Query("UPDATE favourites SET favouriteState =:state WHERE id in(:ids) and userId =:userId")
    public void updateFavouriteByIds(List<String> ids, int state,String userId);

    /**
     * Overload of the next method that deletes only the user's rows in the given state.
     */
    @Query("DELETE FROM favourites WHERE favouriteState =:state and userId =:userId")
    public Object deleteAllFavouritesLocally(int state,String userId,kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @Query("DELETE FROM favourites WHERE userId =:userId")
    Object deleteAllFavouritesLocally(String userId, kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Returns 1 when the id exists for that user, otherwise 0.
     */
    @Query("SELECT EXISTS(SELECT * FROM favourites WHERE id = :favouritesId AND userId=:userID)")
    int isAlreadyExists(String favouritesId,String userID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertNewFavouriteModel(FavouritesModel favouritesModel);

    @Update
    public void updateFavouriteModel(FavouritesModel favouritesModel);

    @Query("SELECT id FROM favourites WHERE favouriteState=:value and userId =:userId")
    public List<String> getFavouriteIdsByStatus(int value,String userId);

    @Query("SELECT id FROM favourites WHERE id in(:ids) and userId =:userId")
    public List<String> getFavouritesByIds(List<String> ids,String userId);

    /**
     * Same filter and order as getFavouritesByUserId, returned once through the continuation
     * instead of as LiveData.
     */
    @Query("SELECT * FROM favourites where favouriteState=1 and ownerID =:userId order by modifiedAt desc")
    Object getFavouritesListByUserId(String userId, kotlin.coroutines.Continuation<? super List<FavouritesModel>> continuation);

    @Query("DELETE FROM favourites WHERE id in(:ids) and userId =:userId")
    public Object deleteFavouriteByIds(List<String> ids,String userId,kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * All models are written in one transaction, each replacing any row with the same key.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object saveOrEditFavourites(List<FavouritesModel> favouritesModels, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

}
