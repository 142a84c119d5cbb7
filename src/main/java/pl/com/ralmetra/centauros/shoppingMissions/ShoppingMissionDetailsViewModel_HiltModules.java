/*
 * Registers ShoppingMissionDetailsViewModel with Hilt's view model maps. KeyModule adds a marker
 * entry keyed by the class to the key set, and BindsModule adds the view model itself to the
 * ViewModel map under the same key.
 */
package pl.com.ralmetra.centauros.shoppingMissions;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShoppingMissionDetailsViewModel_HiltModules {
  private ShoppingMissionDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShoppingMissionDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShoppingMissionDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShoppingMissionDetailsViewModel vm);
  }
}
