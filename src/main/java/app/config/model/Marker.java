package app.config.model;

/**
 * Marker interface for wrapped values.
 */
public interface Marker {
}
