/*
 * Registers DhlPointsViewModel in Hilt's view model map. KeyModule adds its class to the key set,
 * and BindsModule binds the injected instance as a ViewModel under that same @LazyClassKey. The
 * matching keys let the map entry be found from the key set.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DhlPointsViewModel_HiltModules {
  private DhlPointsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DhlPointsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DhlPointsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DhlPointsViewModel vm);
  }
}
