package campaign;

import java.util.Map;
import java.util.Set;

/**
 * Receives the results, expiries and errors of campaigns.
**/
public interface CampaignListener {

    /**
     * Receive results for campaigns.
     *
     * @param results The results of the campaigns.
     */
    void handleResults(Map results);

    /**
     * This method is called when campaigns have expired.
     *
     * @param expiryReason Why the campaigns expired.
     * @param mySet The set of expired campaigns
     */
    void handleExpiry(ExpiryReason expiryReason, Set mySet);

    /**
     * Receive errors for campaigns.
     *
     * @param errors The errors of the campaigns.
     */
    void handleErrors(Map errors);

}
