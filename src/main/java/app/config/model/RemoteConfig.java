/*
 * Mutable holder of one boolean flag, false until setEnabled is called.
 */
package app.config.model;

public final class RemoteConfig {
    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
