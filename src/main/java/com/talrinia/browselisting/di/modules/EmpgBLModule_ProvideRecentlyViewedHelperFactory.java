/*
 * Supplies a RecentlyViewedHelper through the EmpgBLModule singleton. The factory holds no state,
 * so one shared instance serves every caller, and each get() still produces a new helper because
 * the module method creates one each time.
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.listing.RecentlyViewedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgBLModule_ProvideRecentlyViewedHelperFactory implements Factory {
    /**
     * Returns the single factory held by InstanceHolder, so every call gives back the same object.
     */
    public static EmpgBLModule_ProvideRecentlyViewedHelperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static RecentlyViewedHelper provideRecentlyViewedHelper() {
        // A null from the module method throws a NullPointerException instead of being returned.
        return (RecentlyViewedHelper) Preconditions.checkNotNullFromProvides(EmpgBLModule.INSTANCE.provideRecentlyViewedHelper());
    }

    @Override // javax.inject.Provider
    public RecentlyViewedHelper get() {
        return provideRecentlyViewedHelper();
    }

    /**
     * Through the JVM's lazy class initialisation, the nested holder delays creating the shared
     * factory until create() first calls getInstance.
     */
    private static final class InstanceHolder {
        private static final EmpgBLModule_ProvideRecentlyViewedHelperFactory INSTANCE = new EmpgBLModule_ProvideRecentlyViewedHelperFactory();

        static EmpgBLModule_ProvideRecentlyViewedHelperFactory getInstance() {
            return INSTANCE;
        }
    }
}
