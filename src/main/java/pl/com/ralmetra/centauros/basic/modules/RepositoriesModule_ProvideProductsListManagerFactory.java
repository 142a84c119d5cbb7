/*
 * Produces a ProductAddingActionManager from an AnalyticsHelper and a BasketRepository via
 * RepositoriesModule.INSTANCE. The two providers are stored unresolved and are read only inside
 * get.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

/**
 * Dagger factory for ProductAddingActionManager, reached through the module method provideProductsListManager. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideProductsListManagerFactory implements dagger.internal.Factory<ProductAddingActionManager> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  /**
   * Supplies the BasketRepository passed to the module as its second argument.
   */
  private final Provider<BasketRepository> basketHelperProvider;

  public RepositoriesModule_ProvideProductsListManagerFactory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BasketRepository> basketHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.basketHelperProvider = basketHelperProvider;
  }

  @Override
  public ProductAddingActionManager get() {
    // The analytics helper is resolved before the basket repository, and both are fresh provider
    // calls on every get.
    return provideProductsListManager(analyticsHelperProvider.get(), basketHelperProvider.get());
  }

  public static RepositoriesModule_ProvideProductsListManagerFactory create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BasketRepository> basketHelperProvider) {
    return new RepositoriesModule_ProvideProductsListManagerFactory(analyticsHelperProvider, basketHelperProvider);
  }

  public static ProductAddingActionManager provideProductsListManager(AnalyticsHelper analyticsHelper, BasketRepository basketHelper) {
    // Rejects a null manager from the module with a NullPointerException, so the failure shows up
    // at injection time rather than when the manager is first used.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideProductsListManager(analyticsHelper, basketHelper));
  }
}
