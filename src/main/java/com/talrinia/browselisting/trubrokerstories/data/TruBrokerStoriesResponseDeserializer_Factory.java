/*
 * Dependency-injection factory for TruBrokerStoriesResponseDeserializer. It holds a
 * LanguageConfigurationUtils provider, and get() asks that provider for an instance and hands it
 * to newInstance, which constructs a fresh deserializer. create() only wraps the provider, while
 * newInstance() builds directly from a given LanguageConfigurationUtils.
 */
package com.talrinia.browselisting.trubrokerstories.data;

import com.talrinia.common.util.LanguageConfigurationUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruBrokerStoriesResponseDeserializer_Factory implements Factory<TruBrokerStoriesResponseDeserializer> {
  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public TruBrokerStoriesResponseDeserializer_Factory(Provider<LanguageConfigurationUtils> provider) {
    this.languageConfigurationUtilsProvider = provider;
  }

  public static TruBrokerStoriesResponseDeserializer_Factory create(Provider<LanguageConfigurationUtils> provider) {
    return new TruBrokerStoriesResponseDeserializer_Factory(provider);
  }

  public static TruBrokerStoriesResponseDeserializer newInstance(LanguageConfigurationUtils languageConfigurationUtils) {
    return new TruBrokerStoriesResponseDeserializer(languageConfigurationUtils);
  }

  @Override // javax.inject.Provider
  public TruBrokerStoriesResponseDeserializer get() {
    // The provider is queried on each get(), so which instance comes back depends on the
    // provider's own scoping.
    return newInstance(this.languageConfigurationUtilsProvider.get());
  }
}
