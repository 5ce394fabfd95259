package campaign;

/**
 * IN_APP is the only constant, so values() has length one.
 */
public enum MessageChannel {

  /*
   * An in app message.
   */
  IN_APP;

  // Entries of this enum.
  private static final sy.a_2 lookup = sy.b_2.a(MessageChannel.values());

}
