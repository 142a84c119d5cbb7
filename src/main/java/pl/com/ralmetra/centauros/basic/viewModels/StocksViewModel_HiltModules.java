/*
 * Registers StocksViewModel in Hilt's view-model maps. BindsModule binds the instance under a lazy
 * class key, and KeyModule adds the same key with value true to the key set that lists the
 * available view models.
 */
package pl.com.ralmetra.centauros.basic.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StocksViewModel_HiltModules {
  private StocksViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(StocksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StocksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(StocksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
