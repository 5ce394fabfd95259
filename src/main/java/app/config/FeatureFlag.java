/*
 * Immutable feature switch whose state is fixed when constructed.
 */
package app.config;

public final class FeatureFlag {

  private final boolean enabled;

  public FeatureFlag(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean getEnabled() {
    return enabled;
  }
}
