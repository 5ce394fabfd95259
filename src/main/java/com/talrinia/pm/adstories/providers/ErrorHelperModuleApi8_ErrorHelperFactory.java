package com.talrinia.pm.adstories.providers;

import com.talrinia.pm.utils.ErrorHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorHelperModuleApi8_ErrorHelperFactory implements Factory<ErrorHelpers> {
  private final ErrorHelperModuleApi8 module;

  public ErrorHelperModuleApi8_ErrorHelperFactory(ErrorHelperModuleApi8 module) {
    this.module = module;
  }

  @Override
  public ErrorHelpers get() {
    return errorHelper(module);
  }

  public static ErrorHelperModuleApi8_ErrorHelperFactory create(ErrorHelperModuleApi8 module) {
    return new ErrorHelperModuleApi8_ErrorHelperFactory(module);
  }

  public static ErrorHelpers errorHelper(ErrorHelperModuleApi8 instance) {
    // The module's return value goes through Preconditions.checkNotNullFromProvides before it is handed out, so the
    // module result is checked rather than returned raw.
    return Preconditions.checkNotNullFromProvides(instance.errorHelper());
  }
}
