/*
 * Dagger module whose provider method builds a new ErrorHelpers on each call, with no scope
 * annotation.
 */
package com.talrinia.pm.adstories.providers;

import com.talrinia.pm.utils.ErrorHelpers;

import dagger.Module;
import dagger.Provides;

@Module
public final class ErrorHelperModuleApi8 {
  @Provides public final ErrorHelpers errorHelper() {
    return new ErrorHelpers();
  }
}
