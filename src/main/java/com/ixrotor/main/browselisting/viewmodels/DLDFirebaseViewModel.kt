/*
 * Sends two detail-screen events, bottom sheet maximise and transaction purpose change, to the
 * analytics logger together with listing type, position and flow type from the base view model.
 */
package com.ixrotor.main.browselisting.viewmodels

import android.app.Application
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.viewmodel.DLDViewModelBase
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.transactions.model.GetSimilarTransactionsUseCase

class DLDFirebaseViewModel(application: Application, dldRepository: DLDRepository, private val firebaseEventsRepository: AnalyticsEventLogger,
                           getSimilarTransactionsUseCase: GetSimilarTransactionsUseCase) : DLDViewModelBase(application, dldRepository, getSimilarTransactionsUseCase) {
    override fun logBottomSheetMaximise() {
        val info = propertyInfo
        // A local copy is checked because propertyInfo is inherited and can change. While it is
        // null, no event is logged and nothing is reported.
        if (info != null) {
            firebaseEventsRepository.logBottomSheetMaximise(listingType, listingPosition, info, flowType)
        }
    }

    override fun logPurposeChangeEvent(transactionTypeEnum: TransactionTypeEnum) {
        val info = propertyInfo
        if (info != null) {
            firebaseEventsRepository.logHistoryPurposeChangeEvent(info, transactionTypeEnum, listingPosition, flowType, listingType)
        }
    }
}
