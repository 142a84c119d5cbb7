package pl.com.ralmetra.centauros.dropalert;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase;

/**
 * Creates a new LoadDropAlertUseCase on every get() and keeps no instance between calls.
 */
public final class LoadDropAlertUseCase_Factory implements Factory<LoadDropAlertUseCase> {
  private final Provider<LoadProductsUseCase> productsUseCaseProvider;

  private final Provider<CalendarDao> calendarDaoProvider;

  /**
   * Two different LoadProductsUseCase types are injected. This one comes from the ixlera package
   * and is written fully qualified so it does not clash with the imported filterV6 type.
   */
  private final Provider<pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase> loadStocksUseCaseProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public LoadDropAlertUseCase_Factory(Provider<LoadProductsUseCase> productsUseCaseProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase> loadStocksUseCaseProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.productsUseCaseProvider = productsUseCaseProvider;
    this.calendarDaoProvider = calendarDaoProvider;
    this.loadStocksUseCaseProvider = loadStocksUseCaseProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  @Override
  public LoadDropAlertUseCase get() {
    // Order must match the LoadDropAlertUseCase constructor: filterV6 products, calendar DAO,
    // ixlera products, delivery helper. Swapping the two product use cases would not compile,
    // because their types differ.
    return newInstance(productsUseCaseProvider.get(), calendarDaoProvider.get(), loadStocksUseCaseProvider.get(), deliveryHelperProvider.get());
  }

  public static LoadDropAlertUseCase_Factory create(
      Provider<LoadProductsUseCase> productsUseCaseProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase> loadStocksUseCaseProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new LoadDropAlertUseCase_Factory(productsUseCaseProvider, calendarDaoProvider, loadStocksUseCaseProvider, deliveryHelperProvider);
  }

  public static LoadDropAlertUseCase newInstance(LoadProductsUseCase productsUseCase,
      CalendarDao calendarDao,
      pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase loadStocksUseCase,
      DeliveryHelper deliveryHelper) {
    return new LoadDropAlertUseCase(productsUseCase, calendarDao, loadStocksUseCase, deliveryHelper);
  }
}
