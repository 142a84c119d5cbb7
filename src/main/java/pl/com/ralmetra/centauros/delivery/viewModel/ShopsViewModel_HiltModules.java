/*
 * Registers ShopsViewModel with Hilt's view-model map. BindsModule binds the view model into a map
 * keyed lazily by its class. KeyModule adds the same class key, mapped to true, to the separate
 * key set marked HiltViewModelMap.KeySet.
 */
package pl.com.ralmetra.centauros.delivery.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopsViewModel_HiltModules {
  private ShopsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
