/*
 * Returns its argument unchanged, with no copy or wrapping.
 */
package ui.lazy;

abstract class IdentityHelper {

  public static Object identityOf(Object value) {
    return value;
  }
}
