/*
 * Members injector for CardService: it holds a LoginHelper provider, and injectMembers takes an
 * instance from that provider and writes it into the service's loginHelper field. The static
 * injectLoginHelper sets that field directly, without needing a provider.
 */
package pl.com.ralmetra.centauros.crm.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class CardService_MembersInjector implements MembersInjector<CardService> {
  private final Provider<LoginHelper> loginHelperProvider;

  public CardService_MembersInjector(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<CardService> create(Provider<LoginHelper> loginHelperProvider) {
    return new CardService_MembersInjector(loginHelperProvider);
  }

  @Override
  public void injectMembers(CardService instance) {
    // The provider is asked again on every call, so LoginHelper's scoping decides whether services
    // share one instance.
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  public static void injectLoginHelper(CardService instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
