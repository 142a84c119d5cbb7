/*
 * Registers AmoyaCategoryActivityViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into the HiltViewModelMap-qualified ViewModel map under its class key. KeyModule
 * puts the same class key, with the value true, into the key set, so the two entries must agree on
 * that key.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AmoyaCategoryActivityViewModel_HiltModules {
  private AmoyaCategoryActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmoyaCategoryActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmoyaCategoryActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmoyaCategoryActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
