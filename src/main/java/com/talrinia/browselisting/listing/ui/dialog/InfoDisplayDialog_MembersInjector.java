/*
 * Fills InfoDisplayDialog's communicationManager field from a Provider, replacing the instance the
 * dialog's constructor made. The instance method draws a fresh value from the provider on each
 * call, while the static method writes a given value straight into the package-visible field.
 */
package com.talrinia.browselisting.listing.ui.dialog;

import com.talrinia.browselisting.communication.CommunicationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
	"rawtypes",
	"unchecked"
})
public final class InfoDisplayDialog_MembersInjector implements MembersInjector<InfoDisplayDialog> {
  private final Provider<CommunicationManager> communicationManagerProvider;

  public InfoDisplayDialog_MembersInjector(Provider<CommunicationManager> communicationManagerProvider) {
    this.communicationManagerProvider = communicationManagerProvider;
  }

  public static MembersInjector<InfoDisplayDialog> create(
      Provider<CommunicationManager> communicationManagerProvider) {
    return new InfoDisplayDialog_MembersInjector(communicationManagerProvider);
  }

  @Override
  public void injectMembers(InfoDisplayDialog instance) {
    // The provider is queried on every injection, so whether dialogs share one manager depends on
    // the provider.
    injectCommunicationManager(instance, communicationManagerProvider.get());
  }

  public static void injectCommunicationManager(InfoDisplayDialog instance,
      CommunicationManager communicationManager) {
    instance.communicationManager = communicationManager;
  }
}
