/*
 * Empty marker extending raw AndroidInjector, with a nested AndroidInjector.Factory builder.
 */
package com.talrinia.purchases.di;

import dagger.android.AndroidInjector;

public interface PurchasesActivityInjector extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
