// Stands in for the MoEngage inbox message attribute (MoEngage inbox SDK, not served).
package inboxattributes

/** A named value attached to an inbox message by its campaign. */
class InboxMessageAttribute(val name: String, val value: String?)
