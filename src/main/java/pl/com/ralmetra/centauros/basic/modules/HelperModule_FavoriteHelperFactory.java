/*
 * Builds FavoriteHelper from four providers: get() resolves each provider, passes the values to
 * the static favoriteHelper, which calls HelperModule.favoriteHelper and throws if it returns
 * null. No result is cached here, so every get() constructs a new FavoriteHelper unless the
 * component wraps this factory for the @Singleton scope.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.databaseDao.FavoriteDaoDatabase;
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase;

public final class HelperModule_FavoriteHelperFactory implements Factory<FavoriteHelper> {
  private final HelperModule module;

  /**
   * Named after the module parameter basketDatabase, but it supplies the FavoriteDaoDatabase, not
   * BasketDatabase.
   */
  private final Provider<FavoriteDaoDatabase> basketDatabaseProvider;

  private final Provider<FavouriteUseCase> favouriteUseCaseProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public HelperModule_FavoriteHelperFactory(HelperModule module,
      Provider<FavoriteDaoDatabase> basketDatabaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.basketDatabaseProvider = basketDatabaseProvider;
    this.favouriteUseCaseProvider = favouriteUseCaseProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public FavoriteHelper get() {
    // Java evaluates the arguments left to right, so FavoriteDaoDatabase is resolved first and
    // AnalyticsHelper last; if one provider throws, later ones are not called and no
    // FavoriteHelper is built. Each call also requests a new AnalyticsHelper, since that binding
    // is unscoped.
    return favoriteHelper(module, basketDatabaseProvider.get(), favouriteUseCaseProvider.get(), broadcastHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static HelperModule_FavoriteHelperFactory create(HelperModule module,
      Provider<FavoriteDaoDatabase> basketDatabaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider
      ) {
    return new HelperModule_FavoriteHelperFactory(module, basketDatabaseProvider, favouriteUseCaseProvider, broadcastHelperProvider, analyticsHelperProvider);
  }

  public static FavoriteHelper favoriteHelper(HelperModule instance,
      FavoriteDaoDatabase basketDatabase, FavouriteUseCase favouriteUseCase,
      BroadcastHelper broadcastHelper, AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.favoriteHelper(basketDatabase, favouriteUseCase, broadcastHelper, analyticsHelper));
  }
}
