/*
 * Registers AuthenticationAndTokenDataProviderInjector with Hilt's ViewModel map through two
 * Dagger modules: BindsModule maps the class key to how the instance is built, and KeyModule adds
 * the same key to the key set so Hilt knows the ViewModel exists.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthenticationAndTokenDataProviderInjector_HiltModules {
  private AuthenticationAndTokenDataProviderInjector_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthenticationAndTokenDataProviderInjector.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthenticationAndTokenDataProviderInjector vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthenticationAndTokenDataProviderInjector.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
