/*
 * Contributes LinkAccountViewModel to Hilt's view model maps. BindsModule adds the injected
 * instance under the class key as a ViewModel, and KeyModule adds a Boolean entry under the same
 * key, from a holder with a private constructor.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LinkAccountViewModel_HiltModules {
  private LinkAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LinkAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LinkAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LinkAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant result adds no information beyond the presence of the key.
      return true;
    }
  }
}
