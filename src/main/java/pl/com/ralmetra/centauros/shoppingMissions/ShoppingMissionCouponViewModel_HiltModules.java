/*
 * Registers ShoppingMissionCouponViewModel with Hilt's view model maps. KeyModule adds a marker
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

public final class ShoppingMissionCouponViewModel_HiltModules {
  private ShoppingMissionCouponViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShoppingMissionCouponViewModel.class)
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
    @LazyClassKey(ShoppingMissionCouponViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShoppingMissionCouponViewModel vm);
  }
}
