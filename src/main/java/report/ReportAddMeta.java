/*
 * Immutable pair of request flags, whether to close the connection after a request and whether to
 * authenticate it, with value-based equality, hashing and a text form.
 */
package report;

public final class ReportAddMeta {

  private final boolean shouldCloseConnectionAfterRequest;
  private final boolean shouldAuthenticateRequest;

  public ReportAddMeta(boolean shouldCloseConnectionAfterRequest, boolean shouldAuthenticateRequest) {
    this.shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest;
    this.shouldAuthenticateRequest = shouldAuthenticateRequest;
  }

  public final boolean getShouldAuthenticateRequest() {
    return this.shouldAuthenticateRequest;
  }

  public final boolean getShouldCloseConnectionAfterRequest() {
    return this.shouldCloseConnectionAfterRequest;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ReportAddMeta)) {
      return false;
    } else {
      ReportAddMeta meta = (ReportAddMeta)other;
      boolean same;
      // Two instances are equal only when both flags match; the first mismatch leads to false.
      if (this.shouldCloseConnectionAfterRequest != meta.shouldCloseConnectionAfterRequest) {
        same = false;
      } else {
        same = true;
      }

      if (same) {
        if (this.shouldAuthenticateRequest != meta.shouldAuthenticateRequest) {
          same = false;
        } else {
          same = true;
        }

        if (same) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public int hashCode() {
    byte initial = 0;
    boolean flag = this.shouldCloseConnectionAfterRequest;
    // Combines the flags as hash(close) * 31 + hash(authenticate), where Boolean.hashCode gives
    // 1231 for true and 1237 for false; for example close true and authenticate false gives 1231 *
    // 31 + 1237 = 39398.
    int result = initial + Boolean.hashCode(flag);
    result *= 31;
    flag = this.shouldAuthenticateRequest;
    result += Boolean.hashCode(flag);
    return result;
  }

  @Override
  public String toString() {
    return "ReportAddMeta(shouldCloseConnectionAfterRequest=" + this.shouldCloseConnectionAfterRequest + ", shouldAuthenticateRequest=" + this.shouldAuthenticateRequest + ")";
  }
}
