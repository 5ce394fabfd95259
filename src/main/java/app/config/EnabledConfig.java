/*
 * Immutable wrapper around one enabled flag, fixed at construction.
 */
package app.config;

public final class EnabledConfig {

  private final boolean enabled;

  public EnabledConfig(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean getEnabled() {
    return enabled;
  }
}
