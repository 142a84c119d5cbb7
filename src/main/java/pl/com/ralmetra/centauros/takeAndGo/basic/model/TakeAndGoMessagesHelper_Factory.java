/*
 * Creates a TakeAndGoMessagesHelper from a TakeAndGoDao. On each call, get asks the stored
 * provider for a DAO and builds a new helper with it through newInstance. create is a static
 * shortcut for the constructor, and newInstance skips the provider entirely.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model;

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
