/*
 * Registers AmoyaFreshRitualsViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the injected instance into the ViewModel map under its class key. KeyModule
 * adds the same class key to the key set.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AmoyaFreshRitualsViewModel_HiltModules {
  private AmoyaFreshRitualsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmoyaFreshRitualsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmoyaFreshRitualsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself carries no meaning, because only the presence of the entry under this
     * class key matters, so it is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AmoyaFreshRitualsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
