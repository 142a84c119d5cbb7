/*
 * Supplies a CsiManager by delegating to CsiModule.getEcomCsiDataProvider with an
 * EcomCsiDataSource and SharedPreferences. The factory holds the module instance and two
 * providers. get() resolves both providers and passes them, with the module, to the static helper,
 * which rejects a null result.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager;
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.EcomCsiDataSource;

public final class CsiModule_GetEcomCsiDataProviderFactory implements Factory<CsiManager> {
  private final CsiModule module;

  private final Provider<EcomCsiDataSource> rGoCsiDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CsiModule_GetEcomCsiDataProviderFactory(CsiModule module,
      Provider<EcomCsiDataSource> rGoCsiDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.rGoCsiDataSourceProvider = rGoCsiDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CsiManager get() {
    // No result is kept: every call re-resolves the data source and preferences and invokes the
    // module method again.
    return getEcomCsiDataProvider(module, rGoCsiDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static CsiModule_GetEcomCsiDataProviderFactory create(CsiModule module,
      Provider<EcomCsiDataSource> rGoCsiDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CsiModule_GetEcomCsiDataProviderFactory(module, rGoCsiDataSourceProvider, sharedPreferencesProvider);
  }

  public static CsiManager getEcomCsiDataProvider(CsiModule instance,
      EcomCsiDataSource rGoCsiDataSource, SharedPreferences sharedPreferences) {
    // The instance argument must be non-null because its method is called directly.
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
    // null, so a caller never receives a null CsiManager from this path.
    return Preconditions.checkNotNullFromProvides(instance.getEcomCsiDataProvider(rGoCsiDataSource, sharedPreferences));
  }
}
