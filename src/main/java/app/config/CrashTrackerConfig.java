/*
 * Immutable value holding a status flag and a cache duration. Equality, hashing and the text form
 * are all based on exactly these two fields.
 */
package app.config;

public final class CrashTrackerConfig {

  private final long cacheDuration;
  private final boolean status;

  public CrashTrackerConfig(boolean status, long cacheDuration) {
    this.status = status;
    this.cacheDuration = cacheDuration;
  }

  public final long getCacheDuration() {
    return cacheDuration;
  }

  public final boolean getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CrashTrackerConfig)) {
      return false;
    }
    CrashTrackerConfig that = (CrashTrackerConfig) other;
    if (status != that.status) {
      return false;
    }
    if (cacheDuration != that.cacheDuration) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int h = Boolean.hashCode(status);
    // Combines the two fields with the usual 31 multiplier. For example, status true (hash 1231)
    // and cacheDuration 5 give 1231*31+5 = 38166.
    h = h * 31 + Long.hashCode(cacheDuration);
    return h;
  }

  @Override
  public String toString() {
    return "CrashTrackerConfig(status=" + status + ", cacheDuration=" + cacheDuration + ")";
  }
}
