/*
 * Constructs the repositories for detail search, keywords and mortgages from services and helpers
 * that are already built. Every call returns a new instance, and nothing is cached here.
 */
package com.talrinia.browselisting.di.modules

import com.talrinia.browselisting.detail.network.DLDService
import com.talrinia.browselisting.detail.network.MortgageService
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.repository.KeywordsRepository
import com.talrinia.browselisting.repository.MortgageRepository
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.NetworkUtils

class BLRepositoryModule {

     /**
      * Declared to return a nullable DLDRepository, although this body always returns a new
      * instance. The constructor receives stratService before algoliaManager, which is the reverse
      * of this method's parameter order.
      */
     fun provideDetailSearchRepository(
        networkUtils: NetworkUtils,
        dldService: DLDService,
        algoliaManager: AlgoliaManagerBase, stratService: StratService,
        languageConfigurationUtils: LanguageConfigurationUtils
    ): DLDRepository? {
        return DLDRepository(
            networkUtils,
            dldService,
            stratService,
            algoliaManager, languageConfigurationUtils
        )
    }

     fun provideKeywordsRepository(algoliaManager: AlgoliaManagerBase): KeywordsRepository {
        return KeywordsRepository(algoliaManager)
    }

     fun provideMortgageRepository(
        networkUtils: NetworkUtils,
        mortgageService: MortgageService
    ): MortgageRepository {
        return MortgageRepository(networkUtils, mortgageService)
    }

}
