/*
 * Registers RossneSettingsViewModel with Hilt's view model support through two Dagger modules
 * keyed by that class via LazyClassKey. KeyModule adds the class to Hilt's key set with a constant
 * true whose presence is all that counts, and BindsModule maps the same key to the view model
 * instance as a ViewModel.
 */
package pl.com.ralmetra.centauros.rossne2.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneSettingsViewModel_HiltModules {
  private RossneSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneSettingsViewModel vm);
  }
}
