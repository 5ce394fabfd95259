/*
 * Builds AreaUnitConstraintRepository instances for Dagger, each from a DAO taken from the held
 * provider.
 */
package com.talrinia.common.util.constrainsts.repositories;

import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AreaUnitConstraintRepository_Factory implements Factory {
  private final Provider areaUnitConstraintDaoProvider;

  public AreaUnitConstraintRepository_Factory(
      Provider areaUnitConstraintDaoProvider) {
    this.areaUnitConstraintDaoProvider = areaUnitConstraintDaoProvider;
  }

  @Override
  public AreaUnitConstraintRepository get() {
    // The provider is raw, so its value is cast, and a value that is not a DAO fails here with
    // ClassCastException. Each get asks the provider again and makes a new repository.
    return newInstance((AreaUnitConstraintDao) areaUnitConstraintDaoProvider.get());
  }

  public static AreaUnitConstraintRepository_Factory create(
      Provider areaUnitConstraintDaoProvider) {
    return new AreaUnitConstraintRepository_Factory(areaUnitConstraintDaoProvider);
  }

  /**
   * Builds a repository directly from a DAO, with no provider.
   */
  public static AreaUnitConstraintRepository newInstance(
      AreaUnitConstraintDao areaUnitConstraintDao) {
    return new AreaUnitConstraintRepository(areaUnitConstraintDao);
  }
}
