/*
 * Registers ShopNavigationIntroViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by its class. BindsModule maps the class to the instance as a ViewModel, and KeyModule
 * adds the same key to a key set.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopNavigationIntroViewModel_HiltModules {
  private ShopNavigationIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ShopNavigationIntroViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ShopNavigationIntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. Only the presence of the key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        ShopNavigationIntroViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
