// Stands in for the MoEngage inbox message model (MoEngage inbox SDK, not served).
package inboxmodel

/**
 * One inbox message: its id, the date it was received ("yyyy-MM-dd HH:mm:ss"), who sent it, an
 * optional image, the campaign attributes and whether the user has read it.
 */
class InboxMessage(
    val id: Long,
    val date: String,
    val sender: Sender,
    val image: Image?,
    val attributes: List<Any>,
    var isRead: Boolean
) {
    class Sender(val title: String)

    class Image(val url: String)
}
