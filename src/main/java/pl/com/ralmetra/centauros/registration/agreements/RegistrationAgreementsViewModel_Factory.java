/*
 * Dagger factory for RegistrationAgreementsViewModel, whose only dependency is a
 * MarketingContentsDao. get asks the stored provider for a DAO on every call and hands it to
 * newInstance, which calls the constructor. create just wraps a provider in a new factory.
 */
package pl.com.ralmetra.centauros.registration.agreements;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;

public final class RegistrationAgreementsViewModel_Factory implements Factory<RegistrationAgreementsViewModel> {
  private final Provider<MarketingContentsDao> marketingContentsDaoProvider;

  public RegistrationAgreementsViewModel_Factory(
      Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    this.marketingContentsDaoProvider = marketingContentsDaoProvider;
  }

  @Override
  public RegistrationAgreementsViewModel get() {
    // Each call returns a new view model. Whether the DAO is shared between them depends on how
    // the DAO is scoped.
    return newInstance(marketingContentsDaoProvider.get());
  }

  public static RegistrationAgreementsViewModel_Factory create(
      Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    return new RegistrationAgreementsViewModel_Factory(marketingContentsDaoProvider);
  }

  public static RegistrationAgreementsViewModel newInstance(
      MarketingContentsDao marketingContentsDao) {
    return new RegistrationAgreementsViewModel(marketingContentsDao);
  }
}
