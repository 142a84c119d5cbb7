/*
 * Builds LoadAddCardToGooglePlayJsonUseCase objects for Dagger from two stored providers, one for
 * an Android Context and one for LoyaltyDao. Neither provider is called until get(), which then
 * passes both results to newInstance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;

public final class LoadAddCardToGooglePlayJsonUseCase_Factory implements Factory<LoadAddCardToGooglePlayJsonUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  public LoadAddCardToGooglePlayJsonUseCase_Factory(Provider<Context> contextProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    this.contextProvider = contextProvider;
    this.loyaltyDaoProvider = loyaltyDaoProvider;
  }

  @Override
  public LoadAddCardToGooglePlayJsonUseCase get() {
    // The context is resolved before the DAO, matching the constructor's parameter order, and
    // every call yields a new use case.
    return newInstance(contextProvider.get(), loyaltyDaoProvider.get());
  }

  public static LoadAddCardToGooglePlayJsonUseCase_Factory create(
      Provider<Context> contextProvider, Provider<LoyaltyDao> loyaltyDaoProvider) {
    return new LoadAddCardToGooglePlayJsonUseCase_Factory(contextProvider, loyaltyDaoProvider);
  }

  public static LoadAddCardToGooglePlayJsonUseCase newInstance(Context context,
      LoyaltyDao loyaltyDao) {
    return new LoadAddCardToGooglePlayJsonUseCase(context, loyaltyDao);
  }
}
