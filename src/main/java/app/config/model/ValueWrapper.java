package app.config.model;

/**
 * Implementation of Marker that wraps a raw value.
 * 
 * @property value the wrapped value
 */
public final class ValueWrapper implements Marker {
    /**
     * May hold null. Equality is by identity because equals is not overridden.
     */
    private final Object value;
    
    public ValueWrapper(Object value) {
        this.value = value;
    }
    
    public final Object getValue() {
        return value;
    }
}
