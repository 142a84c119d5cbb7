/*
 * Creates TakeAndGoPersonalPaymentViewModel from two providers, passing both values to the
 * constructor and setting no fields afterwards. Every get() call asks both providers again and
 * returns a new view model.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

public final class TakeAndGoPersonalPaymentViewModel_Factory implements Factory<TakeAndGoPersonalPaymentViewModel> {
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  public TakeAndGoPersonalPaymentViewModel_Factory(Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
  }

  @Override
  public TakeAndGoPersonalPaymentViewModel get() {
    // The DAO provider is called before the helper provider, matching the constructor's parameter
    // order; the two types differ, so swapping them would not compile.
    return newInstance(takeAndGoDaoProvider.get(), ralmetraGoHelperProvider.get());
  }

  public static TakeAndGoPersonalPaymentViewModel_Factory create(
      Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    return new TakeAndGoPersonalPaymentViewModel_Factory(takeAndGoDaoProvider, ralmetraGoHelperProvider);
  }

  public static TakeAndGoPersonalPaymentViewModel newInstance(TakeAndGoDao takeAndGoDao,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    return new TakeAndGoPersonalPaymentViewModel(takeAndGoDao, ralmetraGoHelper);
  }
}
