/*
 * Dependency-injection factory that builds a GetSimilarTransactionsUseCase from a repository
 * provider. get() pulls a DLDRepository from the stored provider on each call and passes it to
 * newInstance, which constructs a new use case every time.
 */
package com.talrinia.browselisting.transactions.model;

import com.talrinia.browselisting.repository.DLDRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSimilarTransactionsUseCase_Factory implements Factory {
  private final Provider dldRepositoryProvider;

  public GetSimilarTransactionsUseCase_Factory(Provider paramProvider) {
    this.dldRepositoryProvider = paramProvider;
  }

  public static GetSimilarTransactionsUseCase_Factory create(Provider paramProvider) {
    return new GetSimilarTransactionsUseCase_Factory(paramProvider);
  }

  public static GetSimilarTransactionsUseCase newInstance(DLDRepository paramDLDRepository) {
    return new GetSimilarTransactionsUseCase(paramDLDRepository);
  }

  @Override
  public GetSimilarTransactionsUseCase get() {
    // The provider is raw, so its result must be cast to DLDRepository.
    return newInstance((DLDRepository) this.dldRepositoryProvider.get());
  }
}
