/*
 * Builds DropalertViewModel objects for Dagger from six providers: four drop alert use cases, an
 * analytics helper and a login helper. The constructor and create() only store the providers. Each
 * get() call asks every provider for a value and passes all six to newInstance, which calls the
 * view model constructor directly. Callers that already hold the dependencies can use newInstance
 * and skip the providers altogether.
 */
package pl.com.ralmetra.centauros.dropalert;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class DropalertViewModel_Factory implements Factory<DropalertViewModel> {
  private final Provider<LoadDropAlertUseCase> dropAlertUseCaseProvider;

  private final Provider<LoadPreviewsDropAlertUseCase> loadPreviewsDropAlertUseCaseProvider;

  private final Provider<SaveToDropAlertUseCase> saveToDropAlertUseCaseProvider;

  private final Provider<UnblurDropAlertUseCase> unblurDropAlertUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public DropalertViewModel_Factory(Provider<LoadDropAlertUseCase> dropAlertUseCaseProvider,
      Provider<LoadPreviewsDropAlertUseCase> loadPreviewsDropAlertUseCaseProvider,
      Provider<SaveToDropAlertUseCase> saveToDropAlertUseCaseProvider,
      Provider<UnblurDropAlertUseCase> unblurDropAlertUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LoginHelper> loginHelperProvider) {
    this.dropAlertUseCaseProvider = dropAlertUseCaseProvider;
    this.loadPreviewsDropAlertUseCaseProvider = loadPreviewsDropAlertUseCaseProvider;
    this.saveToDropAlertUseCaseProvider = saveToDropAlertUseCaseProvider;
    this.unblurDropAlertUseCaseProvider = unblurDropAlertUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public DropalertViewModel get() {
    // Providers are read on each call, not when the factory is built, so every get() yields a new
    // DropalertViewModel. The argument order must follow the newInstance parameters: load,
    // previews, save, unblur, analytics, login.
    return newInstance(dropAlertUseCaseProvider.get(), loadPreviewsDropAlertUseCaseProvider.get(), saveToDropAlertUseCaseProvider.get(), unblurDropAlertUseCaseProvider.get(), analyticsHelperProvider.get(), loginHelperProvider.get());
  }

  /**
   * This is a static alternative to the constructor. It only stores the providers, so no
   * dependency is resolved until get() runs.
   */
  public static DropalertViewModel_Factory create(
      Provider<LoadDropAlertUseCase> dropAlertUseCaseProvider,
      Provider<LoadPreviewsDropAlertUseCase> loadPreviewsDropAlertUseCaseProvider,
      Provider<SaveToDropAlertUseCase> saveToDropAlertUseCaseProvider,
      Provider<UnblurDropAlertUseCase> unblurDropAlertUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new DropalertViewModel_Factory(dropAlertUseCaseProvider, loadPreviewsDropAlertUseCaseProvider, saveToDropAlertUseCaseProvider, unblurDropAlertUseCaseProvider, analyticsHelperProvider, loginHelperProvider);
  }

  /**
   * Each argument goes straight into the DropalertViewModel constructor, with no provider involved
   * and no caching.
   */
  public static DropalertViewModel newInstance(LoadDropAlertUseCase dropAlertUseCase,
      LoadPreviewsDropAlertUseCase loadPreviewsDropAlertUseCase,
      SaveToDropAlertUseCase saveToDropAlertUseCase,
      UnblurDropAlertUseCase unblurDropAlertUseCase, AnalyticsHelper analyticsHelper,
      LoginHelper loginHelper) {
    return new DropalertViewModel(dropAlertUseCase, loadPreviewsDropAlertUseCase, saveToDropAlertUseCase, unblurDropAlertUseCase, analyticsHelper, loginHelper);
  }
}
