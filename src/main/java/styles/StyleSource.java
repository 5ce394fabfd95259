/*
 * Returns an InboxMessagesResult either with no argument or for a given type string.
 */
package styles;

import inbox.InboxMessagesResult;

public interface StyleSource {


  public InboxMessagesResult getStyle();

  public InboxMessagesResult getStyleFor(String type);
}
