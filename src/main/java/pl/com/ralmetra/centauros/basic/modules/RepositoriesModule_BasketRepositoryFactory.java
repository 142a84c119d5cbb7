/*
 * Builds the BasketRepository for the Dagger graph from eight dependencies: the basket and
 * shopping web DAOs, the local basket DAO, the login and delivery helpers, analytics, a Context
 * and the sound and vibration manager. The constructor and create only store the eight providers;
 * nothing is fetched until get, which pulls one value from each provider and hands them to the
 * static basketRepository. That method forwards them, in the same order, to the module's INSTANCE
 * and rejects a null result through Preconditions.checkNotNullFromProvides.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase;
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager;

/**
 * Dagger factory for BasketRepository, reached through the module method basketRepository. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_BasketRepositoryFactory implements dagger.internal.Factory<BasketRepository> {
  /**
   * Providers are kept rather than values, so each get fetches from the graph again; a scoped
   * binding hands back the object it made before, an unscoped one a new one.
   */
  private final Provider<BasketDao> basketDaoProvider;
  private final Provider<LoginHelper> loginHelperProvider;
  private final Provider<BasketDaoDatabase> basketDaoDatabaseDbProvider;
  private final Provider<ShoppingV5Dao> shoppingDaoProvider;
  private final Provider<DeliveryHelper> deliveryHelperProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SoundVibrationManager> vibrationManagerProvider;

  /**
   * The argument order here, in create and in basketRepository is the same, and every type
   * differs, so a value put in the wrong slot fails to compile rather than wiring the wrong
   * object.
   */
  public RepositoriesModule_BasketRepositoryFactory(Provider<BasketDao> basketDaoProvider, Provider<LoginHelper> loginHelperProvider, Provider<BasketDaoDatabase> basketDaoDatabaseDbProvider, Provider<ShoppingV5Dao> shoppingDaoProvider, Provider<DeliveryHelper> deliveryHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<SoundVibrationManager> vibrationManagerProvider) {
    this.basketDaoProvider = basketDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.basketDaoDatabaseDbProvider = basketDaoDatabaseDbProvider;
    this.shoppingDaoProvider = shoppingDaoProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.contextProvider = contextProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
  }

  @Override
  public BasketRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order;
    // if one of them throws, the rest are not asked and the module is never called.
    return basketRepository(basketDaoProvider.get(), loginHelperProvider.get(), basketDaoDatabaseDbProvider.get(), shoppingDaoProvider.get(), deliveryHelperProvider.get(), analyticsHelperProvider.get(), contextProvider.get(), vibrationManagerProvider.get());
  }

  public static RepositoriesModule_BasketRepositoryFactory create(Provider<BasketDao> basketDaoProvider, Provider<LoginHelper> loginHelperProvider, Provider<BasketDaoDatabase> basketDaoDatabaseDbProvider, Provider<ShoppingV5Dao> shoppingDaoProvider, Provider<DeliveryHelper> deliveryHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<SoundVibrationManager> vibrationManagerProvider) {
    return new RepositoriesModule_BasketRepositoryFactory(basketDaoProvider, loginHelperProvider, basketDaoDatabaseDbProvider, shoppingDaoProvider, deliveryHelperProvider, analyticsHelperProvider, contextProvider, vibrationManagerProvider);
  }

  public static BasketRepository basketRepository(BasketDao basketDao, LoginHelper loginHelper, BasketDaoDatabase basketDaoDatabaseDb, ShoppingV5Dao shoppingDao, DeliveryHelper deliveryHelper, AnalyticsHelper analyticsHelper, Context context, SoundVibrationManager vibrationManager) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.basketRepository(basketDao, loginHelper, basketDaoDatabaseDb, shoppingDao, deliveryHelper, analyticsHelper, context, vibrationManager));
  }
}
