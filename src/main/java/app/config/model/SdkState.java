package app.config.model;

/**
 * Data class representing the state of the SDK.
 * 
 * This class currently tracks only whether the SDK is enabled.
 */
public final class SdkState {
    
    /**
     * Indicates whether the SDK is enabled
     */
    private final boolean enabled;
    
    /**
     * Creates a new SdkState instance with the specified values.
     * 
     * @param enabled Whether the SDK is enabled
     */
    public SdkState(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Returns whether the SDK is enabled.
     * 
     * @return true if the SDK is enabled, false otherwise
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Determines equality with another object.
     * 
     * @param other The object to compare with
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof keeps equals symmetric. Any two SdkState objects with
        // the same flag are equal.
        if (!(other instanceof SdkState)) return false;
        
        SdkState that = (SdkState) other;
        return this.enabled == that.enabled;
    }

    /**
     * Generates a hash code for this object based on its properties.
     * 
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Gives 1231 when enabled and 1237 when not, consistent with equals, which compares only
        // the flag.
        return Boolean.hashCode(enabled);
    }

    /**
     * Returns a string representation of this SdkState.
     * 
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        return "SdkStatus(isEnabled=" + enabled + ")";
    }
}
