/*
 * Registers RossneKidRemoveViewModel with Hilt's view model map. BindsModule binds the instance
 * under its class key as a ViewModel. KeyModule contributes the same class key to the key set, so
 * Hilt knows this view model is available.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneKidRemoveViewModel_HiltModules {
  /**
   * Private constructor: only a container for the nested modules.
   */
  private RossneKidRemoveViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneKidRemoveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneKidRemoveViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneKidRemoveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
