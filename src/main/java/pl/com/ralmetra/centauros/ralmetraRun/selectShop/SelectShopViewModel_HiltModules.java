/*
 * Registers SelectShopViewModel with Hilt's view-model lookup. BindsModule adds the view model to
 * the multibound map of ViewModel bindings, keyed lazily by its class. KeyModule adds the same
 * class key to the key set, which lists the view models Hilt may create.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectShopViewModel_HiltModules {
  private SelectShopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
