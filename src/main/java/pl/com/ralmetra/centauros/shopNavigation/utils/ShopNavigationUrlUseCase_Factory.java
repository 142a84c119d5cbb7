/*
 * Creates ShopNavigationUrlUseCase objects from three providers: PreferencesHelper, UrlManager and
 * an Android Context. Each get call resolves all three in that fixed order and hands the results
 * to newInstance. newInstance passes them to the constructor in the same order.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class ShopNavigationUrlUseCase_Factory implements Factory<ShopNavigationUrlUseCase> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UrlManager> urlManagerProvider;

  /**
   * Supplies whichever Context the dependency graph binds; this factory does not choose which one.
   */
  private final Provider<Context> contextProvider;

  public ShopNavigationUrlUseCase_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UrlManager> urlManagerProvider, Provider<Context> contextProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopNavigationUrlUseCase get() {
    // Providers are resolved left to right, so any work done creating the preferences helper
    // happens before the URL manager and the context are obtained.
    return newInstance(preferencesHelperProvider.get(), urlManagerProvider.get(), contextProvider.get());
  }

  public static ShopNavigationUrlUseCase_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UrlManager> urlManagerProvider, Provider<Context> contextProvider) {
    return new ShopNavigationUrlUseCase_Factory(preferencesHelperProvider, urlManagerProvider, contextProvider);
  }

  public static ShopNavigationUrlUseCase newInstance(PreferencesHelper preferencesHelper,
      UrlManager urlManager, Context context) {
    return new ShopNavigationUrlUseCase(preferencesHelper, urlManager, context);
  }
}
