package app.config.model;

/**
 * Represents different types of attributes.
 *
 * @property GENERAL the general attribute group
 * @property TIMESTAMP the timestamp attribute group
 * @property LOCATION the location attribute group
 * @property DEVICE the device attribute group
 */
public enum AttributeType {
    /**
     * Declaration order fixes each constant's ordinal and compareTo order.
     */
    GENERAL, TIMESTAMP, LOCATION, DEVICE
}
