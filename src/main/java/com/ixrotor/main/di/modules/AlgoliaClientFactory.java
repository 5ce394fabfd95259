/*
 * Supplies an AlgoliaSearchManager to Dagger by delegating to the AlgoliaClientModule's
 * getAlgoliaClient method. An instance holds the module and two providers. Its get() resolves a
 * CoroutineDispatcher and an AlgoliaCredentialManager from those providers and passes both, with
 * the module, to the static getAlgoliaClient. That static method can also be called directly with
 * values already resolved, and it rejects a null result.
 */
package com.ixrotor.main.di.modules;

import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.talrinia.common.manager.AlgoliaCredentialManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class AlgoliaClientFactory implements Factory<AlgoliaSearchManager> {
    private final AlgoliaClientModule module;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<AlgoliaCredentialManager> algoliaCredentialManagerProvider;

    public AlgoliaClientFactory(AlgoliaClientModule module,
                                       Provider<CoroutineDispatcher> dispatcherProvider,
                                       Provider<AlgoliaCredentialManager> algoliaCredentialManagerProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.algoliaCredentialManagerProvider = algoliaCredentialManagerProvider;
    }

    @Override
    public AlgoliaSearchManager get() {
        // Both providers are queried on every call, dispatcher first and credential manager
        // second. Whether repeated calls share a client therefore depends on how the providers and
        // the module are set up.
        return getAlgoliaClient(module, dispatcherProvider.get(), algoliaCredentialManagerProvider.get());
    }

    public static AlgoliaClientFactory create(AlgoliaClientModule module,
                                                     Provider<CoroutineDispatcher> dispatcherProvider,
                                                     Provider<AlgoliaCredentialManager> algoliaCredentialManagerProvider) {
        return new AlgoliaClientFactory(module, dispatcherProvider, algoliaCredentialManagerProvider);
    }

    public static AlgoliaSearchManager getAlgoliaClient(AlgoliaClientModule instance,
                                                               CoroutineDispatcher dispatcherProvider,
                                                               AlgoliaCredentialManager algoliaCredentialManager) {
        // If the module method returns null, Dagger's checkNotNullFromProvides throws a
        // NullPointerException, so null never reaches the code that depends on this binding.
        return Preconditions.checkNotNullFromProvides(instance.getAlgoliaClient(dispatcherProvider, algoliaCredentialManager));
    }
}
