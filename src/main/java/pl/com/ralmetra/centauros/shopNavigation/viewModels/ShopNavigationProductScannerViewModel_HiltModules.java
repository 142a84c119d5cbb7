/*
 * Registers ShopNavigationProductScannerViewModel with Hilt's view model lookup through two Dagger
 * modules keyed by its class. One binds the instance as a ViewModel, and the other marks the class
 * in the key set.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopNavigationProductScannerViewModel_HiltModules {
  private ShopNavigationProductScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no provider code; the map entry reuses the existing binding for the view model
     * type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ShopNavigationProductScannerViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ShopNavigationProductScannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is fixed at true. The entry exists only so that the class appears in the
     * key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        ShopNavigationProductScannerViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
