package com.talrinia.common.util.constrainsts.repositories;

import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao;

import gy.a_2;

import lw.d_2;

/**
 * Builds the repository, taking the DAO from the provider on each get call.
 */
public final class AreaUnitConstraintRepository_Factory implements d_2 {
  private final a_2 areaUnitConstraintDaoProvider;

  public AreaUnitConstraintRepository_Factory(
      a_2 areaUnitConstraintDaoProvider) {
    this.areaUnitConstraintDaoProvider = areaUnitConstraintDaoProvider;
  }

  @Override
  public AreaUnitConstraintRepository get() {
    // The provider returns an untyped value, so it is cast to the DAO type.
    return newInstance((AreaUnitConstraintDao) areaUnitConstraintDaoProvider.get());
  }

  public static AreaUnitConstraintRepository_Factory create(
      a_2 areaUnitConstraintDaoProvider) {
    return new AreaUnitConstraintRepository_Factory(areaUnitConstraintDaoProvider);
  }

  /**
   * Creates the repository directly, without a provider.
   */
  public static AreaUnitConstraintRepository newInstance(
      AreaUnitConstraintDao areaUnitConstraintDao) {
    return new AreaUnitConstraintRepository(areaUnitConstraintDao);
  }
}
