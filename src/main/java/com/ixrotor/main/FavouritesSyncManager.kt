package com.ixrotor.main

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/**
 * Process-wide holder making sure one favourites sync job is started at a time.
 */
object FavouritesSyncManager {
    private val KEY_FAVOURITES_LOCK = Any()
    var syncFavouritesJob: Job? = null
    private var favouritesCallback: (() -> Job)? = null

    fun setFavouritesCallback(callback: () -> Job): FavouritesSyncManager{
        favouritesCallback = callback
        return this
    }

    // Starts a sync through the registered callback only when no job is held yet
    fun pushLocalFavoritesToServer(): MutableLiveData<Any> = MutableLiveData<Any>().also {
        // The lock makes the check and the assignment one step, so concurrent callers cannot each
        // start a job; while a job is held, even a finished one, no new job starts.
        synchronized(KEY_FAVOURITES_LOCK) {
            syncFavouritesJob = syncFavouritesJob ?: favouritesCallback?.invoke()
        }
    }
}
