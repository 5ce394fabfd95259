/*
 * Answers getModuleInfo with s_2.e applied to one r_2 for inbox-ui, built with the two-argument
 * constructor.
 */
package com.moengage.inbox.ui.internal;

import androidx.annotation.Keep;

import java.util.List;

import my.s_2;

import oq.a_2;

import app.config.model.r_2;

@Keep
public final class InboxUIHandlerImpl implements a_2 {

    @Override
    public List<r_2> getModuleInfo() {
        return s_2.e(new r_2("inbox-ui", "4.1.0"));
    }
}
