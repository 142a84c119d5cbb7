/*
 * Supplies CheckVersionHelper instances from three providers, for CacheUtils, PreferencesHelper
 * and Context. get takes one value from each provider on every call and passes them to
 * newInstance, the single place the constructor is invoked. create only stores the providers in a
 * new factory.
 */
package pl.com.ralmetra.centauros.versionCheck;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class CheckVersionHelper_Factory implements Factory<CheckVersionHelper> {
  private final Provider<CacheUtils> cacheUtilsProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public CheckVersionHelper_Factory(Provider<CacheUtils> cacheUtilsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.cacheUtilsProvider = cacheUtilsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckVersionHelper get() {
    // The argument order must match the CheckVersionHelper constructor: cache utilities, then the
    // preferences helper, then the context.
    return newInstance(cacheUtilsProvider.get(), preferencesHelperProvider.get(), contextProvider.get());
  }

  public static CheckVersionHelper_Factory create(Provider<CacheUtils> cacheUtilsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new CheckVersionHelper_Factory(cacheUtilsProvider, preferencesHelperProvider, contextProvider);
  }

  /**
   * Static, so a caller already holding the three objects can build the helper without providers.
   */
  public static CheckVersionHelper newInstance(CacheUtils cacheUtils,
      PreferencesHelper preferencesHelper, Context context) {
    return new CheckVersionHelper(cacheUtils, preferencesHelper, context);
  }
}
