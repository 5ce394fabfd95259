// Stands in for attribution.AttributionChecker (a class of the engagement/attribution SDK, not served): without the SDK no
// message is one of its own, so every push goes through the app's own handling.
package attribution;

import java.util.Map;

public final class AttributionChecker {

    private static final AttributionChecker INSTANCE = new AttributionChecker();

    private AttributionChecker() {
    }

    public static AttributionChecker getInstance() {
        return INSTANCE;
    }

    public boolean isAttributionMessage(Map<String, String> data) {
        return false;
    }
}
