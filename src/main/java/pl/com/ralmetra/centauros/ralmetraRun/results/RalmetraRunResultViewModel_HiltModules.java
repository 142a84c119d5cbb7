/*
 * Registers RalmetraRunResultViewModel with Hilt's view-model map. BindsModule maps the view
 * model's class key to the concrete instance, typed as ViewModel. KeyModule adds the same class
 * key, with the value true, to the key set that Hilt's view-model map annotations collect.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RalmetraRunResultViewModel_HiltModules {
  private RalmetraRunResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RalmetraRunResultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RalmetraRunResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RalmetraRunResultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
