/*
 * Keeps one lazily created disk cache and one shared CacheDataSource.Factory for the process, so
 * playback and background preloading read and write the same cache. preloadVideos starts one IO
 * coroutine that fetches each URL in turn through that factory with CacheWriter, so later playback
 * through the factory can be served from disk. A failure on one URL is swallowed and the loop
 * moves on to the next.
 */
package com.ixrotor.main.trubrokerstories.utils

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object VideoPreloader {

    /**
     * Created at most once, since the library rejects a second SimpleCache over the same
     * story_cache folder.
     */
    private var simpleCache: SimpleCache? = null
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null

    /**
     * Not synchronized itself; its only caller is the synchronized getCacheDataSourceFactory,
     * which guards this lazy creation.
     */
    private fun getCache(context: Context): SimpleCache {
        if (simpleCache == null) {
            val cacheDir = File(context.cacheDir, "story_cache")
            // 200 * 1024 * 1024 = 209,715,200 bytes; past this, the evictor drops least recently
            // used content.
            val cacheSize = 200L * 1024L * 1024L // 200 MB

            val evictor = LeastRecentlyUsedCacheEvictor(cacheSize)
            val dbProvider = StandaloneDatabaseProvider(context)

            simpleCache = SimpleCache(cacheDir, evictor, dbProvider)
        }
        return simpleCache!!
    }

    /**
     * Downloads the video for offline reuse in ExoPlayer.
     */
    private suspend fun preloadSingleVideo(context: Context, url: String) {
        withContext(Dispatchers.IO) {
            val cache = getCacheDataSourceFactory(context)
            val dataSpec = DataSpec.Builder().setUri(url).build()

            // A null buffer lets CacheWriter allocate its own, and the empty listener discards
            // progress updates.
            val cacheWriter = CacheWriter(
                cache.createDataSource(),
                dataSpec,
                null
            ) { _, _, _ -> }

            try {
                cacheWriter.cache()
            } catch (e: Exception) {
                // Ignore errors
            }
        }
    }

    /**
     * Returns a shared CacheDataSource.Factory for all ExoPlayer playback.
     */
    @Synchronized
    fun getCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
        if (cacheDataSourceFactory == null) {
            val upstreamFactory = DefaultDataSource.Factory(context)
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(getCache(context)))
        }
        return cacheDataSourceFactory!!
    }

    /**
     * Preloads a list of video URLs one after another in the background.
     */
    fun preloadVideos(scope: CoroutineScope, context: Context, urls: List<String>) {
        // URLs download one after another, not in parallel; cancelling scope stops the loop before
        // the next URL.
        scope.launch(Dispatchers.IO) {
            urls.forEach { url ->
                preloadSingleVideo(context, url)
            }
        }
    }
}
