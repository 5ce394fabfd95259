/*
 * Binds AddKeywordsViewModelBase to this package, passing the application and keywords repository
 * through unchanged and adding no behaviour.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.talrinia.browselisting.repository.KeywordsRepository
import com.talrinia.browselisting.viewmodel.AddKeywordsViewModelBase

class KeywordsViewModel(application: Application, keywordsRepository: KeywordsRepository) : AddKeywordsViewModelBase(application, keywordsRepository)
