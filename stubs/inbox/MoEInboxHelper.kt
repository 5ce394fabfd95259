// Stands in for the MoEngage inbox helper (MoEngage inbox SDK, not served): the inbox lives in
// memory for the process and starts empty, since no campaign server delivers messages here.
package inbox

import android.content.Context
import inboxmodel.InboxMessage

class MoEInboxHelper private constructor() {

    private val messages = ArrayList<InboxMessage>()

    companion object {
        private val instance = MoEInboxHelper()

        @JvmStatic
        fun getInstance(): MoEInboxHelper = instance
    }

    /** Returns the messages held, newest received first. */
    fun fetchInboxMessages(context: Context): InboxMessagesResult? = synchronized(messages) {
        InboxMessagesResult(messages.sortedByDescending { it.date })
    }

    fun deleteInboxMessage(context: Context, inboxMessage: InboxMessage) {
        synchronized(messages) { messages.removeAll { it.id == inboxMessage.id } }
    }

    fun markMessageAsRead(context: Context, inboxMessage: InboxMessage) {
        synchronized(messages) { messages.filter { it.id == inboxMessage.id }.forEach { it.isRead = true } }
        inboxMessage.isRead = true
    }
}
