/*
 * Registers RalmetraRunRegistrationViewModel with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts the view model, typed as ViewModel, into a map under a lazy class key.
 * KeyModule puts true under the same key in a separate key-set map. The outer class only groups
 * the two modules.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RalmetraRunRegistrationViewModel_HiltModules {
  private RalmetraRunRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RalmetraRunRegistrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RalmetraRunRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RalmetraRunRegistrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key-set entry is recorded under the view model's class key, and true is the only value
      // this method returns.
      return true;
    }
  }
}
