/*
 * Implements a_2 with a single immutable enabled flag set at construction.
 */
package app.settings;

import yx.a_2;

public final class SettingsToggle implements a_2 {

  private final boolean enabled;

  public SettingsToggle(boolean enabled) {
    this.enabled = enabled;
  }
}
