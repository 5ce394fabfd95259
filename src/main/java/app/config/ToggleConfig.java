/*
 * Immutable on/off toggle whose value the constructor fixes.
 */
package app.config;

public final class ToggleConfig {

  private final boolean enabled;

  public ToggleConfig(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean getEnabled() {
    return enabled;
  }
}
