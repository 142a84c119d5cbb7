/*
 * Adds AuthenticationDataProviderInjector to Hilt's ViewModel map: BindsModule binds the injector
 * type as a ViewModel under its class key, and KeyModule places that same key in the key set.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthenticationDataProviderInjector_HiltModules {
  private AuthenticationDataProviderInjector_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthenticationDataProviderInjector.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthenticationDataProviderInjector vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthenticationDataProviderInjector.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
