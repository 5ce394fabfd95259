/*
 * Extends raw AndroidInjector; the nested Builder only extends AndroidInjector.Factory.
 */
package com.talrinia.purchases.di;

import dagger.android.AndroidInjector;

public interface PurchasesProviderInjector extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
