/*
 * Each task instance owns its own single-thread executor. execute runs onPreExecute on the calling
 * thread, queues doInBackground, then posts the result through a main-looper Handler.
 */
package com.talrinia.common.util

import android.os.Handler
import android.os.Looper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs doInBackground on a single background thread and delivers its result on the main thread.
 */
abstract class AsyncTask<T> {

    /**
     * The executor is not shut down after a run, so one instance can be executed again; repeated
     * runs queue in order on the same thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    abstract fun onPreExecute();

    abstract fun doInBackground(): T;

    abstract fun onPostExecute(result: T);

    private fun startBackground(){
        onPreExecute();
        executor.execute{
            val result  = doInBackground()
            Handler(Looper.getMainLooper()).post {
                onPostExecute(result)
            }
        }
    }

    fun execute(){
        startBackground()
    }

    val isShutdown: Boolean
        get() = executor.isShutdown

    fun shutdown(){
        // After shutdown, execute still calls onPreExecute, but the executor then rejects the
        // background work.
        executor.shutdown()
    }
}
