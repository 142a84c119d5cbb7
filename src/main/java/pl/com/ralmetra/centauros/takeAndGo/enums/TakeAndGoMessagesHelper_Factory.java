/*
 * Dagger factory that builds TakeAndGoMessagesHelper from a TakeAndGoDao provider. Each get call
 * asks the provider for a dao and constructs a new helper, with no caching here. create wraps a
 * provider, and newInstance builds a helper directly from a dao.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;

public final class TakeAndGoMessagesHelper_Factory implements Factory<TakeAndGoMessagesHelper> {
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  public TakeAndGoMessagesHelper_Factory(Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
  }

  @Override
  public TakeAndGoMessagesHelper get() {
    return newInstance(takeAndGoDaoProvider.get());
  }

  public static TakeAndGoMessagesHelper_Factory create(
      Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    return new TakeAndGoMessagesHelper_Factory(takeAndGoDaoProvider);
  }

  public static TakeAndGoMessagesHelper newInstance(TakeAndGoDao takeAndGoDao) {
    return new TakeAndGoMessagesHelper(takeAndGoDao);
  }
}
