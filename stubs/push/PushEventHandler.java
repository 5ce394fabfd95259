// Stands in for push.PushEventHandler (a class of the engagement/attribution SDK, not served): the SDK's own handling of
// its messages is absent, so a handed-over message is left to the app's handling.
package push;

import android.content.Context;

import java.util.Map;

public final class PushEventHandler {

    private static final PushEventHandler INSTANCE = new PushEventHandler();

    private PushEventHandler() {
    }

    public static PushEventHandler getInstance() {
        return INSTANCE;
    }

    public void handlePushMessage(Context context, Map<String, String> data) {
    }

    /** Without the SDK there is no server of its own to register the token with. */
    public void registerPushToken(Context context, String token) {
    }
}
