/*
 * Registers InitialSetupNameViewModel with Hilt's view model maps. KeyModule puts true into the
 * key set under the view model's class, and BindsModule maps the same class key to the view model
 * itself, typed as ViewModel. Both use the same LazyClassKey, so they must stay in step.
 */
package pl.com.ralmetra.centauros.initialsetup.name;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InitialSetupNameViewModel_HiltModules {
  private InitialSetupNameViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InitialSetupNameViewModel.class)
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
    @LazyClassKey(InitialSetupNameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InitialSetupNameViewModel vm);
  }
}
