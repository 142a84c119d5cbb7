/*
 * Supplies the BasketDaoDatabase binding: get() takes the current BasketDatabase from its provider
 * and passes it to the static basketDao, which calls HelperModule.basketDao and rejects a null
 * result. The factory caches nothing, so the one-instance behaviour of this @Singleton binding
 * depends on how the component wraps it.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase;
import pl.com.ralmetra.centauros.basic.helpers.BasketDatabase;

public final class HelperModule_BasketDaoFactory implements Factory<BasketDaoDatabase> {
  private final HelperModule module;

  private final Provider<BasketDatabase> basketDatabaseProvider;

  public HelperModule_BasketDaoFactory(HelperModule module,
      Provider<BasketDatabase> basketDatabaseProvider) {
    this.module = module;
    this.basketDatabaseProvider = basketDatabaseProvider;
  }

  @Override
  public BasketDaoDatabase get() {
    return basketDao(module, basketDatabaseProvider.get());
  }

  public static HelperModule_BasketDaoFactory create(HelperModule module,
      Provider<BasketDatabase> basketDatabaseProvider) {
    return new HelperModule_BasketDaoFactory(module, basketDatabaseProvider);
  }

  public static BasketDaoDatabase basketDao(HelperModule instance, BasketDatabase basketDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.basketDao(basketDatabase));
  }
}
