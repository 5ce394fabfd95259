/*
 * JS_CHALLENGE provider whose header lookup returns null at once without suspending, so callers
 * get no header.
 */
package com.talrinia.networking.humbucker;

import kotlin.coroutines.Continuation;

public final class DummyJsChallengeProvider extends BaseJsChallengeProvider {

    @Override
    public Object getHumbuckerHeader(String url, Continuation<? super HumbuckerHeader> continuation) {
        return null;
    }
}
