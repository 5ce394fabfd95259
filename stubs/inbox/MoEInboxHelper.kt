// Stands in for the MoEngage inbox helper (MoEngage inbox SDK, not served): as the SDK syncs the
// inbox from its campaign server, each fetch reads the inbox's messages from the server at the
// setting INBOX_URL (settings.properties: MoEInboxHelper.INBOX_URL, the stand-in server here) and
// keeps them for the process; reading and deleting a message change the kept copy, and a deleted
// message is not taken in again.
package inbox

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import inboxattributes.InboxMessageAttribute
import inboxmodel.InboxMessage
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class MoEInboxHelper private constructor() {

    private val messages = ArrayList<InboxMessage>()

    /** The ids of the messages deleted here. */
    private val deleted = HashSet<Long>()

    companion object {
        /** The campaign server's inbox address: a setting (AppSettings). */
        @JvmField
        var INBOX_URL: String = ""

        private val instance = MoEInboxHelper()

        @JvmStatic
        fun getInstance(): MoEInboxHelper = instance
    }

    /** Syncs the inbox from the campaign server and returns the messages held, newest received first. */
    fun fetchInboxMessages(context: Context): InboxMessagesResult? {
        val fetched = download()
        return synchronized(messages) {
            fetched.filter { message -> message.id !in deleted && messages.none { it.id == message.id } }
                .forEach { messages.add(it) }
            InboxMessagesResult(messages.sortedByDescending { it.date })
        }
    }

    fun deleteInboxMessage(context: Context, inboxMessage: InboxMessage) {
        synchronized(messages) {
            deleted.add(inboxMessage.id)
            messages.removeAll { it.id == inboxMessage.id }
        }
    }

    fun markMessageAsRead(context: Context, inboxMessage: InboxMessage) {
        synchronized(messages) { messages.filter { it.id == inboxMessage.id }.forEach { it.isRead = true } }
        inboxMessage.isRead = true
    }

    /**
     * The server's messages: {"messages": [{"id", "date", "sender": {"title"}, "image": {"url"},
     * "attributes": [{"name", "value"}], "is_read"}]}; an image address is taken relative to the
     * server's.
     */
    private fun download(): List<InboxMessage> {
        val connection = URL(INBOX_URL).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("inbox sync failed: HTTP ${connection.responseCode}")
            }
            val answer = InputStreamReader(connection.inputStream, Charsets.UTF_8).use { JsonParser.parseReader(it) }
            return answer.asJsonObject.getAsJsonArray("messages").map { element ->
                val row = element.asJsonObject
                InboxMessage(
                    row.get("id").asLong,
                    row.get("date").asString,
                    InboxMessage.Sender(row.getAsJsonObject("sender").get("title").asString),
                    row.get("image")?.takeIf { it.isJsonObject }?.let { text(it.asJsonObject.get("url")) }?.let { InboxMessage.Image(URL(URL(INBOX_URL), it).toString()) },
                    row.getAsJsonArray("attributes")?.map {
                        InboxMessageAttribute(it.asJsonObject.get("name").asString, text(it.asJsonObject.get("value")))
                    } ?: emptyList(),
                    row.get("is_read")?.asBoolean ?: false
                )
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun text(value: JsonElement?): String? = if (value == null || value.isJsonNull) null else value.asString
}
