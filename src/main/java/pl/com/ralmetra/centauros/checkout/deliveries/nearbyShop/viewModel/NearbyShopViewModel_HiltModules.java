/*
 * Registers NearbyShopViewModel with Hilt in the same way as the Inpost view model. BindsModule
 * adds it to the ViewModel map under its class key, and KeyModule records that key in the key set.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NearbyShopViewModel_HiltModules {
  private NearbyShopViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound value comes from NearbyShopViewModel's own binding, which
     * NearbyShopViewModel_Factory supplies.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NearbyShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NearbyShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NearbyShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a presence marker; only the map key carries meaning.
      return true;
    }
  }
}
