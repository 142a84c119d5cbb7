/*
 * Supplies a CsiManager by handing an RGoCsiDataSource and SharedPreferences to
 * CsiModule.getRGoCsiDataProvider. The constructor and create() only store the module and the two
 * providers. get() resolves both dependencies on each call and routes them through the static
 * helper, which rejects a null manager.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager;
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.RGoCsiDataSource;

public final class CsiModule_GetRGoCsiDataProviderFactory implements Factory<CsiManager> {
  private final CsiModule module;

  private final Provider<RGoCsiDataSource> rGoCsiDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CsiModule_GetRGoCsiDataProviderFactory(CsiModule module,
      Provider<RGoCsiDataSource> rGoCsiDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.rGoCsiDataSourceProvider = rGoCsiDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CsiManager get() {
    // Every call re-resolves the data source and then the preferences, and asks the module for a
    // fresh result. No value is retained between calls.
    return getRGoCsiDataProvider(module, rGoCsiDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static CsiModule_GetRGoCsiDataProviderFactory create(CsiModule module,
      Provider<RGoCsiDataSource> rGoCsiDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CsiModule_GetRGoCsiDataProviderFactory(module, rGoCsiDataSourceProvider, sharedPreferencesProvider);
  }

  public static CsiManager getRGoCsiDataProvider(CsiModule instance,
      RGoCsiDataSource rGoCsiDataSource, SharedPreferences sharedPreferences) {
    // The module argument must be non-null. A null return from getRGoCsiDataProvider makes
    // checkNotNullFromProvides throw a NullPointerException, so the null never propagates.
    return Preconditions.checkNotNullFromProvides(instance.getRGoCsiDataProvider(rGoCsiDataSource, sharedPreferences));
  }
}
