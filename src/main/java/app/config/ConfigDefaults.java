/*
 * Builds an SdkConfig from fixed literal values; each call makes new HashSet instances, so
 * changing the sets of one result does not touch another.
 */
package app.config;

import java.util.Collection;
import java.util.HashSet;

import my.x0_2;

public abstract class ConfigDefaults {

  public static final SdkConfig createDefaultConfig() {
    return new SdkConfig(
        1800000L,
        60L,
        30,
        new HashSet<>(),
        new HashSet<>((Collection) lr.d_2.a()),
        43200L,
        new HashSet<>(),
        new HashSet<>(),
        true,
        new HashSet<>(),
        43200L,
        1000,
        false,
        3L,
        x0_2.e());
  }
}
