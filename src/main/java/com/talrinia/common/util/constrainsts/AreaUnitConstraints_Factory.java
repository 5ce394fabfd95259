/*
 * Builds AreaUnitConstraints for Dagger. get() calls the no-arg constructor and then sets the
 * repository through the members injector, because the repository is a field, not a constructor
 * argument. Each get() makes a new instance and asks the provider again.
 */
package com.talrinia.common.util.constrainsts;

import com.talrinia.common.util.constrainsts.repositories.AreaUnitConstraintRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AreaUnitConstraints_Factory implements Factory {
  private final Provider areaUnitConstraintRepositoryProvider;

  public AreaUnitConstraints_Factory(Provider areaUnitConstraintRepositoryProvider) {
    this.areaUnitConstraintRepositoryProvider = areaUnitConstraintRepositoryProvider;
  }

  public static AreaUnitConstraints_Factory create(
      Provider areaUnitConstraintRepositoryProvider) {
    return new AreaUnitConstraints_Factory(areaUnitConstraintRepositoryProvider);
  }

  /**
   * Returns an instance whose repository is still unset.
   */
  public static AreaUnitConstraints newInstance() {
    return new AreaUnitConstraints();
  }

  @Override
  public AreaUnitConstraints get() {
    AreaUnitConstraints instance = newInstance();
    AreaUnitConstraints_MembersInjector.injectAreaUnitConstraintRepository(instance, (AreaUnitConstraintRepository) areaUnitConstraintRepositoryProvider.get());
    return instance;
  }
}
