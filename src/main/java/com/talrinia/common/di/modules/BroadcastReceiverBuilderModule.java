/*
 * Has Dagger Android contribute an injector subcomponent for ConnectivityReceiver, so the receiver
 * can be member-injected.
 */
package com.talrinia.common.di.modules;

import com.talrinia.common.ConnectivityReceiver;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BroadcastReceiverBuilderModule {

    @ContributesAndroidInjector
    abstract ConnectivityReceiver contributeConnectivityReceiver();
}
