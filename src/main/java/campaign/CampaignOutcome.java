package campaign;

/**
 * The outcome for a campaign.
 */
public enum CampaignOutcome {

  /**
   * Ordinals run from 0 to 3 in declaration order, so reordering changes ordinal() and values().
   */
  SUCCESS,

  CAMPAIGN_EXPIRED,

  SECONDARY_PATH_EXPIRED,

  PATH_NOT_COMPLETED;

  // Entries of this enum.
  private static final sy.a_2 lookup = sy.b_2.a(CampaignOutcome.values());

}
