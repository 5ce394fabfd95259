/*
 * A Runnable that captures a c_2 instance together with a context, a sync listener, an in-app
 * config and nudge metadata. When run, it passes all five unchanged to the static method d of c_2.
 * Every field is public and final and is set only in the constructor.
 */
package inapp;

import android.content.Context;

import sync.SyncData;

import nudge.NudgeMeta;

import config.InAppConfig;

public final class InAppShowTask implements Runnable {

    public final com.moengage.inapp.internal.c_2 manager;

    public final Context context;


    public final SyncData listener;


    public final InAppConfig config;

    public final NudgeMeta meta;

    @Override
    public final void run() {
        com.moengage.inapp.internal.c_2.d(this.manager, this.context, this.listener, this.config, this.meta);
    }

    public InAppShowTask(final com.moengage.inapp.internal.c_2 manager, final Context context, final SyncData listener,
            final InAppConfig config, final NudgeMeta meta) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
        this.config = config;
        this.meta = meta;
    }

}
