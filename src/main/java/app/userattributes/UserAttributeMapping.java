/*
 * Holds a static Map built once at class load from nine attribute-name and short-alias string
 * pairings. getAttributeAliases returns that same instance on every call, so all callers share it.
 */
package app.userattributes;

import java.util.Map;

import ly.w_2;

import my.o0_2;

public abstract class UserAttributeMapping {

  private static final Map attributeAliases =
      o0_2.k(
            w_2.a("USER_ATTRIBUTE_UNIQUE_ID", "uid"),
            w_2.a("USER_ATTRIBUTE_USER_EMAIL", "u_em"),
            w_2.a("USER_ATTRIBUTE_USER_GENDER", "u_gd"),
            w_2.a("USER_ATTRIBUTE_USER_NAME", "u_n"),
            w_2.a("USER_ATTRIBUTE_USER_FIRST_NAME", "u_fn"),
            w_2.a("USER_ATTRIBUTE_USER_LAST_NAME", "u_ln"),
            w_2.a("USER_ATTRIBUTE_USER_MOBILE", "u_mb"),
            w_2.a("USER_ATTRIBUTE_USER_BDAY", "u_bd"),
            w_2.a("last_known_location", "geo"));

  public static final Map getAttributeAliases() {
    return attributeAliases;
  }
}
