/*
 * Builds a RalmetraGoViewModel from eight dependency providers. The constructor, or the static
 * create(), stores the providers. get() then resolves one object from each and passes them to
 * newInstance(), which calls the view model constructor. Callers that already hold the
 * dependencies can call newInstance() directly and skip the providers. Apart from the final
 * provider references, no state is kept.
 */
package pl.com.ralmetra.centauros.ralmetraGo;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Builds a RalmetraGoViewModel from eight providers. Every get() call constructs a new view model,
 * so any caching must happen in whoever holds this factory.
 */
public final class RalmetraGoViewModel_Factory implements Factory<RalmetraGoViewModel> {
  /**
   * Each provider is final and set only once, in the constructor. Because get() asks every
   * provider again on each call, whether two view models share a helper depends only on that
   * provider's own scope.
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ListPlusDao> listPlusDaoProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider;

  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<CouponsDao> couponsDaoProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RalmetraGoViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<ListPlusDao> listPlusDaoProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<CouponsDao> couponsDaoProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These assignments only keep the references and call no provider, so nothing is resolved
    // until get(). There is no null check, so a null provider surfaces only later, as a
    // NullPointerException inside get().
    this.loginHelperProvider = loginHelperProvider;
    this.listPlusDaoProvider = listPlusDaoProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.productBarTutorialHelperProvider = productBarTutorialHelperProvider;
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.couponsDaoProvider = couponsDaoProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public RalmetraGoViewModel get() {
    // Java evaluates the arguments left to right, so the login helper is resolved first and the
    // preferences helper last. If any provider throws, the later ones are not asked and no view
    // model is created.
    return newInstance(loginHelperProvider.get(), listPlusDaoProvider.get(), ralmetraGoHelperProvider.get(), productBarTutorialHelperProvider.get(), takeAndGoDaoProvider.get(), couponsDaoProvider.get(), favoriteHelperProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call and caches
   * nothing, so holders that need one shared factory must keep the returned object themselves.
   */
  public static RalmetraGoViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<ListPlusDao> listPlusDaoProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<CouponsDao> couponsDaoProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RalmetraGoViewModel_Factory(loginHelperProvider, listPlusDaoProvider, ralmetraGoHelperProvider, productBarTutorialHelperProvider, takeAndGoDaoProvider, couponsDaoProvider, favoriteHelperProvider, preferencesHelperProvider);
  }

  /**
   * Skips the providers entirely: the view model receives exactly the references passed in. The
   * eight parameters all have different types, so a reordered call fails to compile instead of
   * wiring the wrong dependency.
   */
  public static RalmetraGoViewModel newInstance(LoginHelper loginHelper, ListPlusDao listPlusDao,
      RalmetraGoHelperInterface ralmetraGoHelper,
      ProductBarTutorialHelper productBarTutorialHelper, TakeAndGoDao takeAndGoDao,
      CouponsDao couponsDao, FavoriteHelper favoriteHelper,
      PreferencesHelper preferencesHelper) {
    return new RalmetraGoViewModel(loginHelper, listPlusDao, ralmetraGoHelper, productBarTutorialHelper, takeAndGoDao, couponsDao, favoriteHelper, preferencesHelper);
  }
}
