/*
 * Forwards each log call to every registered NotificationListItem, keeping one listener per string
 * key.
 */
package app.campaign.rules

object Logger {
        private var loggers: MutableMap<String, NotificationListItem> = mutableMapOf()
    
        fun log(
            logLevel: NotificationEvent = NotificationEvent.VERBOSE,
            e: Throwable? = null,
            message: () -> String
        ) {
            // Each listener receives the message lambda itself, so building the string is left to
            // it.
            for (entry in loggers) {
                entry.value.log(logLevel, e, message)
            }
        }
    
        fun addLogger(key: String, logger: NotificationListItem) {
            // An already registered key keeps its first logger.
            if (loggers[key] == null) {
                loggers[key] = logger
            }
        }
    }
