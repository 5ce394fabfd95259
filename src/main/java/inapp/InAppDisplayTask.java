/*
 * A Runnable that stores a context, an SdkInstance, a sync listener, an in-app config and nudge
 * metadata. When run, it passes all five unchanged to the static method m of b_2. The fields are
 * public and final and are set once in the constructor.
 */
package inapp;

import android.content.Context;

import app.config.model.SdkInstance;

import sync.SyncData;

import nudge.NudgeMeta;

import config.InAppConfig;

public final class InAppDisplayTask implements Runnable {

    public final Context context;


    public final SdkInstance campaign;


    public final SyncData listener;

    public final InAppConfig config;

    public final NudgeMeta meta;

    @Override
    public final void run() {
        com.moengage.inapp.internal.b_2.m(this.context, this.campaign, this.listener, this.config, this.meta);
    }

    public InAppDisplayTask(final Context context, final SdkInstance campaign, final SyncData listener,
            final InAppConfig config, final NudgeMeta meta) {
        this.context = context;
        this.campaign = campaign;
        this.listener = listener;
        this.config = config;
        this.meta = meta;
    }

}
