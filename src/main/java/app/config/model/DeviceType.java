package app.config.model;

/**
 * Represents different types of device form factors.
 *
 * @property MOBILE mobile device
 * @property TABLET tablet device
 * @property TV TV device
 */
public enum DeviceType {
    /**
     * Declaration order fixes each constant's ordinal and compareTo order.
     */
    MOBILE, TABLET, TV
}
