/*
 * Registers RalmetraGoDataProfileViewModel with Hilt's view model map. BindsModule maps the class
 * key to the view model binding, and KeyModule adds that same class key to the key set. Changing
 * the key in only one module would break the pairing.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that register RalmetraGoDataProfileViewModel. The private constructor prevents
 * instances.
 */
public final class RalmetraGoDataProfileViewModel_HiltModules {
  private RalmetraGoDataProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RalmetraGoDataProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RalmetraGoDataProfileViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RalmetraGoDataProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this key set entry matters; true is just a marker.
      return true;
    }
  }
}
