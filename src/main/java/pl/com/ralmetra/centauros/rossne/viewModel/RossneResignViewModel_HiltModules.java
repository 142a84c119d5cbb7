/*
 * Places RossneResignViewModel into Hilt's view model maps, keyed by its class. BindsModule binds
 * the injected object to ViewModel, and KeyModule adds the class to the key set with a true value.
 * Private constructors prevent outside instantiation of the holder and KeyModule.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneResignViewModel_HiltModules {
  private RossneResignViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneResignViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneResignViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneResignViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value plays no part; the class key identifies the entry.
      return true;
    }
  }
}
