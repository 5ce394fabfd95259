/*
 * A stateless singleton module whose one provider method returns a new RecentlyViewedHelper on
 * every call; the private constructor leaves INSTANCE as its only instance.
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.listing.RecentlyViewedHelper;

public final class EmpgBLModule {
    public static final int $stable = 0;
    public static final EmpgBLModule INSTANCE = new EmpgBLModule();

    private EmpgBLModule() {
    }

    public final RecentlyViewedHelper provideRecentlyViewedHelper() {
        return new RecentlyViewedHelper();
    }
}
