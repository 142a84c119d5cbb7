/*
 * Registers RossneProfileViewModel with Hilt's view model support through two Dagger modules, both
 * keyed by the view model class via LazyClassKey. KeyModule puts the class into Hilt's key set
 * with a constant true, where only the entry's presence counts, and BindsModule maps the same key
 * to the view model instance typed as ViewModel.
 */
package pl.com.ralmetra.centauros.rossne2.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneProfileViewModel_HiltModules {
  private RossneProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneProfileViewModel.class)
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
    @LazyClassKey(RossneProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneProfileViewModel vm);
  }
}
