/*
 * Supplies FavoriteDaoDatabase by resolving BasketDatabase from its provider on every get() and
 * asking the module for the favourite DAO. create() and the constructor are equivalent, and the
 * factory keeps no instance of its own.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.databaseDao.FavoriteDaoDatabase;
import pl.com.ralmetra.centauros.basic.helpers.BasketDatabase;

public final class HelperModule_FavoriteDaoDatabaseFactory implements Factory<FavoriteDaoDatabase> {
  private final HelperModule module;

  private final Provider<BasketDatabase> basketDatabaseProvider;

  public HelperModule_FavoriteDaoDatabaseFactory(HelperModule module,
      Provider<BasketDatabase> basketDatabaseProvider) {
    this.module = module;
    this.basketDatabaseProvider = basketDatabaseProvider;
  }

  @Override
  public FavoriteDaoDatabase get() {
    return favoriteDaoDatabase(module, basketDatabaseProvider.get());
  }

  public static HelperModule_FavoriteDaoDatabaseFactory create(HelperModule module,
      Provider<BasketDatabase> basketDatabaseProvider) {
    return new HelperModule_FavoriteDaoDatabaseFactory(module, basketDatabaseProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null DAO from BasketDatabase fails
   * here with a NullPointerException instead of later at the injection site.
   */
  public static FavoriteDaoDatabase favoriteDaoDatabase(HelperModule instance,
      BasketDatabase basketDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.favoriteDaoDatabase(basketDatabase));
  }
}
