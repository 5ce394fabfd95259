package campaign;

/** The event type, whether an event has executed or not. */
public enum EventType {

  /**
   * Declaration order sets the ordinals: HAS_EXECUTED is 0 and HAS_NOT_EXECUTED is 1.
   */
  HAS_EXECUTED,

  HAS_NOT_EXECUTED;

  // Entries of this enum.
  private static final sy.a_2 lookup = sy.b_2.a(EventType.values());

}
