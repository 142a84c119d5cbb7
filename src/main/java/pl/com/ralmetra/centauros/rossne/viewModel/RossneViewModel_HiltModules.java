/*
 * Registers RossneViewModel in Hilt's view model maps, keyed by its class. BindsModule maps the
 * injected instance to ViewModel, and KeyModule puts the class into the key set with a true value.
 * The private constructors block outside creation of the holder and KeyModule.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneViewModel_HiltModules {
  private RossneViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key matters here, not the fixed value.
      return true;
    }
  }
}
