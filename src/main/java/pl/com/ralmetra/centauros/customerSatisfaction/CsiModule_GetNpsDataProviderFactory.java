/*
 * Supplies a CsiManager by passing an NpsCsiDataSource and SharedPreferences to
 * CsiModule.getNpsDataProvider. create() just stores the module and both providers. Each get()
 * resolves the two dependencies and forwards them to the static helper, which refuses a null
 * result.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager;
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.NpsCsiDataSource;

public final class CsiModule_GetNpsDataProviderFactory implements Factory<CsiManager> {
  private final CsiModule module;

  private final Provider<NpsCsiDataSource> npsCsiDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CsiModule_GetNpsDataProviderFactory(CsiModule module,
      Provider<NpsCsiDataSource> npsCsiDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.npsCsiDataSourceProvider = npsCsiDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CsiManager get() {
    // The data source is fetched before the preferences. Nothing is cached here, so each call runs
    // the module method anew.
    return getNpsDataProvider(module, npsCsiDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static CsiModule_GetNpsDataProviderFactory create(CsiModule module,
      Provider<NpsCsiDataSource> npsCsiDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CsiModule_GetNpsDataProviderFactory(module, npsCsiDataSourceProvider, sharedPreferencesProvider);
  }

  public static CsiManager getNpsDataProvider(CsiModule instance,
      NpsCsiDataSource npsCsiDataSource, SharedPreferences sharedPreferences) {
    // The module instance must be non-null. If getNpsDataProvider returns null,
    // checkNotNullFromProvides throws a NullPointerException rather than letting the null reach
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.getNpsDataProvider(npsCsiDataSource, sharedPreferences));
  }
}
