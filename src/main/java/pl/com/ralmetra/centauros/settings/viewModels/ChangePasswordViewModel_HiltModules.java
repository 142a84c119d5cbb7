/*
 * Registers ChangePasswordViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule exposes the concrete instance as a ViewModel under its class key. KeyModule puts the
 * same class key into the key set, so Hilt can tell that the class is injectable before any
 * instance is built.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangePasswordViewModel_HiltModules {
  /**
   * The class only groups the nested modules and cannot be instantiated.
   */
  private ChangePasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangePasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters here, since every entry in this module maps to
      // true.
      return true;
    }
  }
}
