/*
 * Registers AmoyaRecentlyAddedContentViewModel with Hilt through two Dagger modules. BindsModule
 * maps its class key to the injected instance, and KeyModule records the same key in the key set.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AmoyaRecentlyAddedContentViewModel_HiltModules {
  private AmoyaRecentlyAddedContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmoyaRecentlyAddedContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmoyaRecentlyAddedContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map entry under this class key matters, so the boolean is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AmoyaRecentlyAddedContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
