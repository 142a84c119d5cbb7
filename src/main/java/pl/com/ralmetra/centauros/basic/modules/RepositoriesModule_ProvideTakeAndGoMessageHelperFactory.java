/*
 * Wraps one TakeAndGoDao provider and, on each get, passes the resolved DAO to
 * RepositoriesModule.INSTANCE to build a TakeAndGoMessagesHelper.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * Dagger factory for TakeAndGoMessagesHelper, reached through the module method provideTakeAndGoMessageHelper. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideTakeAndGoMessageHelperFactory implements dagger.internal.Factory<TakeAndGoMessagesHelper> {
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  public RepositoriesModule_ProvideTakeAndGoMessageHelperFactory(Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
  }

  @Override
  public TakeAndGoMessagesHelper get() {
    // The DAO is looked up inside get, not in the constructor, so building the factory never
    // triggers DAO creation.
    return provideTakeAndGoMessageHelper(takeAndGoDaoProvider.get());
  }

  public static RepositoriesModule_ProvideTakeAndGoMessageHelperFactory create(Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    return new RepositoriesModule_ProvideTakeAndGoMessageHelperFactory(takeAndGoDaoProvider);
  }

  public static TakeAndGoMessagesHelper provideTakeAndGoMessageHelper(TakeAndGoDao takeAndGoDao) {
    // A null helper returned by the module raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideTakeAndGoMessageHelper(takeAndGoDao));
  }
}
