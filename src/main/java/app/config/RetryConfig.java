/*
 * Immutable retry settings made of a count and an enabled flag, passed to the constructor in that
 * order.
 */
package app.config;

public final class RetryConfig {

  private final boolean enabled;
  private final int retryCount;

  public RetryConfig(int retryCount, boolean enabled) {
    this.retryCount = retryCount;
    this.enabled = enabled;
  }

  public final int getRetryCount() {
    return retryCount;
  }

  public final boolean getEnabled() {
    return enabled;
  }
}
