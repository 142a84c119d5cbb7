/*
 * Adds FriendsDataProviderInjector to Hilt's ViewModel support: BindsModule maps its class key to
 * the injector as a ViewModel, and KeyModule adds the same key to the key set.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FriendsDataProviderInjector_HiltModules {
  private FriendsDataProviderInjector_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FriendsDataProviderInjector.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FriendsDataProviderInjector vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FriendsDataProviderInjector.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the map counts; the value is always true.
      return true;
    }
  }
}
