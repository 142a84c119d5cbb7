/*
 * Builds BankSelectionViewModel objects for Dagger from stored AnalyticsHelper and LoginHelper
 * providers. get() pulls one value from each provider and hands them to newInstance, which holds
 * the constructor call. The HiltModules bindings register the view model type that this factory
 * creates.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class BankSelectionViewModel_Factory implements Factory<BankSelectionViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BankSelectionViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public BankSelectionViewModel get() {
    // Each call creates a new view model, so any sharing of view models comes from the caller, not
    // from this factory.
    return newInstance(analyticsHelperProvider.get(), loginHelperProvider.get());
  }

  public static BankSelectionViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LoginHelper> loginHelperProvider) {
    return new BankSelectionViewModel_Factory(analyticsHelperProvider, loginHelperProvider);
  }

  public static BankSelectionViewModel newInstance(AnalyticsHelper analyticsHelper,
      LoginHelper loginHelper) {
    // No injection happens after construction, so every dependency the view model gets from Dagger
    // arrives through this constructor.
    return new BankSelectionViewModel(analyticsHelper, loginHelper);
  }
}
