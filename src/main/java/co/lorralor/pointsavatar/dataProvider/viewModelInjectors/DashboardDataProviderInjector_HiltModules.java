/*
 * Registers DashboardDataProviderInjector with Hilt's ViewModel map: BindsModule exposes the
 * injector as a ViewModel under its class key, and KeyModule records the same key in the key set.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardDataProviderInjector_HiltModules {
  private DashboardDataProviderInjector_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardDataProviderInjector.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardDataProviderInjector vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardDataProviderInjector.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
