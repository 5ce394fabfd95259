package app.config.model;

/**
 * A simple wrapper class for a boolean flag.
 */
public final class FlagValue {
    /**
     * Set once at construction, and equality is by identity because equals is not overridden.
     */
    private final boolean enabled;
    
    public FlagValue(boolean enabled) {
        this.enabled = enabled;
    }
    
    public final boolean isEnabled() {
        return enabled;
    }
}
