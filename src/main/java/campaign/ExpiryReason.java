package campaign;

/**
 * Why a campaign expired.
 */
public enum ExpiryReason {

  /**
   * This is a distinct type from CampaignOutcome.CAMPAIGN_EXPIRED, even though the names match.
   */
  CAMPAIGN_EXPIRED,

  SECONDARY_PATH_TIME_EXPIRED;

  // Entries of this enum.
  private static final sy.a_2 lookup = sy.b_2.a(ExpiryReason.values());

}
