/*
 * Registers InitialSetupViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule places the instance into the map of ViewModel bindings, and KeyModule adds the class
 * to the key set. Both use the same class key.
 */
package pl.com.ralmetra.centauros.initialsetup;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InitialSetupViewModel_HiltModules {
  private InitialSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InitialSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InitialSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This entry adds InitialSetupViewModel's class to the key set, and its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InitialSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
