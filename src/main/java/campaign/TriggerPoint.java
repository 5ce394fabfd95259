package campaign;

/**
 * The trigger point for a campaign.
 */
public enum TriggerPoint {

  /*
   * Triggered by a scheduled job.
   */
  SCHEDULED_JOB,

  /*
   * Triggered when an event is performed.
   */
  EVENT_PERFORMED;

  // Entries of this enum.
  private static final sy.a_2 lookup = sy.b_2.a(TriggerPoint.values());

}
