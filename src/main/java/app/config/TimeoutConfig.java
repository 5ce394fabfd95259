/*
 * Immutable holder for a single long timeout value set at construction.
 */
package app.config;

public final class TimeoutConfig {

  private final long timeout;

  public TimeoutConfig(long timeout) {
    this.timeout = timeout;
  }
}
