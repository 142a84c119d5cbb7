/*
 * Builds CheckVersionUseCase objects for Dagger from three providers: a MobileAppVersionDao, a
 * CurrentVersionUseCase and CacheUtils. The component calls create once to keep the providers,
 * then calls get for each instance it wants. newInstance does the actual construction and can also
 * be called directly with values already in hand.
 */
package pl.com.ralmetra.centauros.versionCheck.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.webApi.dao.MobileAppVersionDao;

public final class CheckVersionUseCase_Factory implements Factory<CheckVersionUseCase> {
  private final Provider<MobileAppVersionDao> mobileAppVersionDaoProvider;

  private final Provider<CurrentVersionUseCase> currentVersionUseCaseProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  public CheckVersionUseCase_Factory(Provider<MobileAppVersionDao> mobileAppVersionDaoProvider,
      Provider<CurrentVersionUseCase> currentVersionUseCaseProvider,
      Provider<CacheUtils> cacheUtilsProvider) {
    this.mobileAppVersionDaoProvider = mobileAppVersionDaoProvider;
    this.currentVersionUseCaseProvider = currentVersionUseCaseProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
  }

  @Override
  public CheckVersionUseCase get() {
    // Every get call builds a new CheckVersionUseCase and asks all three providers again, so
    // instances share parts only if those providers return the same objects.
    return newInstance(mobileAppVersionDaoProvider.get(), currentVersionUseCaseProvider.get(), cacheUtilsProvider.get());
  }

  public static CheckVersionUseCase_Factory create(
      Provider<MobileAppVersionDao> mobileAppVersionDaoProvider,
      Provider<CurrentVersionUseCase> currentVersionUseCaseProvider,
      Provider<CacheUtils> cacheUtilsProvider) {
    return new CheckVersionUseCase_Factory(mobileAppVersionDaoProvider, currentVersionUseCaseProvider, cacheUtilsProvider);
  }

  public static CheckVersionUseCase newInstance(MobileAppVersionDao mobileAppVersionDao,
      CurrentVersionUseCase currentVersionUseCase, CacheUtils cacheUtils) {
    // No providers are involved here, so nothing is looked up or cached; the caller owns the three
    // values passed in.
    return new CheckVersionUseCase(mobileAppVersionDao, currentVersionUseCase, cacheUtils);
  }
}
