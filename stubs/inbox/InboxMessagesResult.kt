// Stands in for the MoEngage inbox fetch result (MoEngage inbox SDK, not served).
package inbox

import inboxmodel.InboxMessage

/** The messages one fetch returned, newest first. */
class InboxMessagesResult(val messages: List<InboxMessage>)
