/*
 * Suspends until the deferred ProjectModel is ready, rethrowing any failure.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.common.projects.data.ProjectModel

import kotlinx.coroutines.Deferred

internal suspend fun Deferred<ProjectModel>.awaitProject() = await()
