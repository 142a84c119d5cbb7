/*
 * Registers ShopNavigationSearchProductViewModel with Hilt's view model lookup through two Dagger
 * modules. Both use the view model class as their map key: one binds the instance as a ViewModel,
 * and one records the key in the key set.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopNavigationSearchProductViewModel_HiltModules {
  private ShopNavigationSearchProductViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the ShopNavigationSearchProductViewModel instance, exposed under the
     * ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ShopNavigationSearchProductViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ShopNavigationSearchProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a marker and is always true; what matters is the class key entering the
     * key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        ShopNavigationSearchProductViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
