/*
 * Builds UsefulInShopViewModel instances from three providers: a UsefulInShopUseCase, a
 * LoadUserCardDetailsUseCase and a LoginHelper. The constructor and create only keep the
 * providers. Each get() fetches one value from each provider and passes them to newInstance, which
 * calls the view model constructor, so every get() produces a fresh view model.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.dashboard.domain.card.LoadUserCardDetailsUseCase;
import pl.com.ralmetra.centauros.dashboard.network.UsefulInShopUseCase;

public final class UsefulInShopViewModel_Factory implements Factory<UsefulInShopViewModel> {
  private final Provider<UsefulInShopUseCase> usefulInShopUseCaseProvider;

  /**
   * Named loadUserCardDetailsProvider without a UseCase suffix, but it holds a
   * LoadUserCardDetailsUseCase provider.
   */
  private final Provider<LoadUserCardDetailsUseCase> loadUserCardDetailsProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public UsefulInShopViewModel_Factory(Provider<UsefulInShopUseCase> usefulInShopUseCaseProvider,
      Provider<LoadUserCardDetailsUseCase> loadUserCardDetailsProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.usefulInShopUseCaseProvider = usefulInShopUseCaseProvider;
    this.loadUserCardDetailsProvider = loadUserCardDetailsProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public UsefulInShopViewModel get() {
    // Arguments are fetched left to right; if the card-details provider throws, the login helper
    // is never requested and no view model is created.
    return newInstance(usefulInShopUseCaseProvider.get(), loadUserCardDetailsProvider.get(), loginHelperProvider.get());
  }

  public static UsefulInShopViewModel_Factory create(
      Provider<UsefulInShopUseCase> usefulInShopUseCaseProvider,
      Provider<LoadUserCardDetailsUseCase> loadUserCardDetailsProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new UsefulInShopViewModel_Factory(usefulInShopUseCaseProvider, loadUserCardDetailsProvider, loginHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; get() also goes
   * through here, so both paths build the object identically.
   */
  public static UsefulInShopViewModel newInstance(UsefulInShopUseCase usefulInShopUseCase,
      LoadUserCardDetailsUseCase loadUserCardDetails, LoginHelper loginHelper) {
    return new UsefulInShopViewModel(usefulInShopUseCase, loadUserCardDetails, loginHelper);
  }
}
