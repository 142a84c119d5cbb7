/*
 * Registers BitmapProviderInjector with Hilt's ViewModel support: BindsModule puts the injector
 * into the ViewModel map under its class key, and KeyModule puts the same key into the key set.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BitmapProviderInjector_HiltModules {
  private BitmapProviderInjector_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BitmapProviderInjector.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BitmapProviderInjector vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BitmapProviderInjector.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key carries the information; the value is always true.
      return true;
    }
  }
}
