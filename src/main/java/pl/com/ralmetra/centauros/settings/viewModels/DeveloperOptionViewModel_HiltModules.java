/*
 * Registers DeveloperOptionViewModel with Hilt through two Dagger modules. BindsModule maps the
 * class key to the instance typed as ViewModel, and KeyModule adds the same key to the key set
 * that Hilt checks for injectable view models.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeveloperOptionViewModel_HiltModules {
  /**
   * Grouping holder only; the private constructor blocks instantiation.
   */
  private DeveloperOptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeveloperOptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeveloperOptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeveloperOptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so only the key carries information.
      return true;
    }
  }
}
