/*
 * Maps concrete classes onto shared interfaces. An AnalyticsEventLogger is wrapped in
 * FirebaseEventLogger as an IEventLogger, and PmContractImpl is exposed as IPmContract. Each is
 * built from the passed dependencies on every call.
 */
package com.ixrotor.main.di.modules

import android.app.Application
import com.ixrotor.main.analytics.FirebaseEventLogger
import com.ixrotor.main.module_contracts.PmContractImpl
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.talrinia.common.analytics.IEventLogger
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.pm.contractor.IPmContract

abstract class ProviderModule {
    /**
     * Placing the providers in the companion object lets them be called without an instance of the
     * abstract class.
     */
    companion object {

        /**
         * Callers get only the IEventLogger interface, never the wrapped repository.
         */
        fun provideEventLogger(firebaseEventsRepository: AnalyticsEventLogger): IEventLogger {
            return FirebaseEventLogger(firebaseEventsRepository)
        }

        fun providePmContract(
            application: Application,
            preferenceHandler: PreferenceHandler,
            generalRepository: UserFeedbackRepository
        ): IPmContract {
            return PmContractImpl(application, preferenceHandler, generalRepository)
        }
    }
}
