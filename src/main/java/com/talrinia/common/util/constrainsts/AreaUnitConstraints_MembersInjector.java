/*
 * Sets the repository field of an AreaUnitConstraints under Dagger's members-injection contract.
 * The static method writes a given repository straight into the package-visible field. The
 * instance methods take a fresh one from the provider on each call and pass it on.
 */
package com.talrinia.common.util.constrainsts;

import com.talrinia.common.util.constrainsts.repositories.AreaUnitConstraintRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AreaUnitConstraints_MembersInjector implements MembersInjector {
  private final Provider areaUnitConstraintRepositoryProvider;

  public AreaUnitConstraints_MembersInjector(Provider areaUnitConstraintRepositoryProvider) {
    this.areaUnitConstraintRepositoryProvider = areaUnitConstraintRepositoryProvider;
  }

  public static MembersInjector create(
      Provider areaUnitConstraintRepositoryProvider) {
    return new AreaUnitConstraints_MembersInjector(areaUnitConstraintRepositoryProvider);
  }

  public static void injectAreaUnitConstraintRepository(AreaUnitConstraints instance,
      AreaUnitConstraintRepository areaUnitConstraintRepository) {
    instance.areaUnitConstraintRepository = areaUnitConstraintRepository;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts to AreaUnitConstraints, so passing any other type throws ClassCastException.
    injectMembers((AreaUnitConstraints) instance);
  }

  public void injectMembers(AreaUnitConstraints instance) {
    injectAreaUnitConstraintRepository(instance, (AreaUnitConstraintRepository) areaUnitConstraintRepositoryProvider.get());
  }
}
