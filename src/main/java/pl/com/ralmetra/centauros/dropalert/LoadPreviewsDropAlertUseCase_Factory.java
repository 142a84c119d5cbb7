/*
 * Supplies LoadPreviewsDropAlertUseCase to Dagger from three providers: the filterV6 products use
 * case, the calendar DAO and the ixlera products use case. The providers are stored at
 * construction and queried only inside get(). get() forwards their values to newInstance, which
 * passes them on to the use case constructor. Because create() and newInstance are static, a
 * caller can build the use case with or without the provider indirection.
 */
package pl.com.ralmetra.centauros.dropalert;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase;

public final class LoadPreviewsDropAlertUseCase_Factory implements Factory<LoadPreviewsDropAlertUseCase> {
  private final Provider<LoadProductsUseCase> productsUseCaseProvider;

  private final Provider<CalendarDao> calendarDaoProvider;

  /**
   * This is the ixlera LoadProductsUseCase, fully qualified to keep it apart from the imported
   * filterV6 one.
   */
  private final Provider<pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase> loadStocksUseCaseProvider;

  public LoadPreviewsDropAlertUseCase_Factory(Provider<LoadProductsUseCase> productsUseCaseProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase> loadStocksUseCaseProvider) {
    this.productsUseCaseProvider = productsUseCaseProvider;
    this.calendarDaoProvider = calendarDaoProvider;
    this.loadStocksUseCaseProvider = loadStocksUseCaseProvider;
  }

  @Override
  public LoadPreviewsDropAlertUseCase get() {
    // Order must match the constructor: filterV6 products, calendar DAO, ixlera products.
    return newInstance(productsUseCaseProvider.get(), calendarDaoProvider.get(), loadStocksUseCaseProvider.get());
  }

  /**
   * Same as the constructor. Both LoadProductsUseCase providers appear here, with the ixlera one
   * in third position.
   */
  public static LoadPreviewsDropAlertUseCase_Factory create(
      Provider<LoadProductsUseCase> productsUseCaseProvider,
      Provider<CalendarDao> calendarDaoProvider,
      Provider<pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase> loadStocksUseCaseProvider) {
    return new LoadPreviewsDropAlertUseCase_Factory(productsUseCaseProvider, calendarDaoProvider, loadStocksUseCaseProvider);
  }

  /**
   * The two product use case types differ, so mixing up the first and third arguments fails at
   * compile time.
   */
  public static LoadPreviewsDropAlertUseCase newInstance(LoadProductsUseCase productsUseCase,
      CalendarDao calendarDao,
      pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase loadStocksUseCase) {
    return new LoadPreviewsDropAlertUseCase(productsUseCase, calendarDao, loadStocksUseCase);
  }
}
