package app.config.model;

/**
 * Represents different types of tokens used in the app.
 *
 * @property FCM the FCM (Firebase Cloud Messaging) token
 * @property OEM_TOKEN the OEM (Original Equipment Manufacturer) token
 */
public enum TokenType {
    /**
     * Declaration order fixes each constant's ordinal and compareTo order.
     */
    FCM, OEM_TOKEN
}
