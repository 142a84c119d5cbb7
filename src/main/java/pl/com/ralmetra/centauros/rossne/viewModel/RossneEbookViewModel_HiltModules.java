/*
 * Registers RossneEbookViewModel with Hilt's view model map. BindsModule binds the instance under
 * its class key as a ViewModel, and KeyModule puts the same class key into the key set so Hilt
 * knows the view model exists.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneEbookViewModel_HiltModules {
  /**
   * Private constructor: only a container for the nested modules.
   */
  private RossneEbookViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneEbookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneEbookViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneEbookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
