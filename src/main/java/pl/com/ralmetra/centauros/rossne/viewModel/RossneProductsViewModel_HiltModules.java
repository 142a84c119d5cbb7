/*
 * Registers RossneProductsViewModel with Hilt's view model maps under its class key. BindsModule
 * supplies the injected instance as a ViewModel, and KeyModule enters the class in the key set
 * with a true value. Private constructors prevent outside creation of the holder and KeyModule.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneProductsViewModel_HiltModules {
  private RossneProductsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneProductsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneProductsViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneProductsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed; the class key is the useful part.
      return true;
    }
  }
}
