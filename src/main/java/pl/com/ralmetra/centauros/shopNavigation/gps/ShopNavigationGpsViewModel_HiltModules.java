/*
 * Registers ShopNavigationGpsViewModel in Hilt's view model maps. BindsModule puts the view model
 * itself under its class key, and KeyModule adds a true entry under the same key to the key set.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing the Hilt Module bindings for ShopNavigationGpsViewModel.
 */
public final class ShopNavigationGpsViewModel_HiltModules {
  private ShopNavigationGpsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopNavigationGpsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopNavigationGpsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopNavigationGpsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the class key; the presence of the entry is what registers the view
      // model in the key set.
      return true;
    }
  }
}
