/*
 * Handles a project-information flow failure by logging its message under the projectInformation
 * tag.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.util.Logger
import kotlinx.coroutines.flow.FlowCollector

class ProjectInformationErrorHandler {
    suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        Logger.d("projectInformation", e.message)
    }
}
