/*
 * Registers LoginFormViewModel with Hilt's view model support through two Dagger modules. One
 * binds the class into a map of ViewModel lazily keyed by its class. The other adds the same class
 * key to a key set, with the value true.
 */
package pl.com.ralmetra.centauros.login;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginFormViewModel_HiltModules {
  private LoginFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the LoginFormViewModel it constructs and stores it in the
     * map as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key counts in this set, so the value is the constant true.
      return true;
    }
  }
}
