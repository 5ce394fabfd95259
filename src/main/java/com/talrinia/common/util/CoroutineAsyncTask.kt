package com.talrinia.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine form of AsyncTask: preExecuteFunc runs first in the scope's context, fetchDataFun on
 * the IO dispatcher, and postExecuteFun gets its result back in the scope's context. Cancelling
 * the returned job drops the result.
 */
fun <T> executeAsyncTask(
    coroutineScope: CoroutineScope,
    preExecuteFunc: () -> Unit,
    fetchDataFun: () -> T,
    postExecuteFun: (T) -> Unit
): Job = coroutineScope.launch {
    preExecuteFunc()
    val result = withContext(Dispatchers.IO) { fetchDataFun() }
    postExecuteFun(result)
}

/**
 * The same, for background work that may itself suspend.
 */
fun <R> executeAsyncTask(
    coroutineScope: CoroutineScope,
    onPreExecute: () -> Unit,
    doInBackground: suspend () -> R,
    onPostExecute: (R) -> Unit
): Job = coroutineScope.launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) { doInBackground() }
    onPostExecute(result)
}
