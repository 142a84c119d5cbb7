/*
 * Registers PhoneIdentityViewModel with Hilt's view model map. BindsModule exposes the instance as
 * a ViewModel under its class key, and KeyModule adds the same key to the key set that Hilt checks
 * to know which view models it can inject.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneIdentityViewModel_HiltModules {
  /**
   * Only groups the nested modules; the constructor is private.
   */
  private PhoneIdentityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhoneIdentityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneIdentityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneIdentityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the entry signals membership only.
      return true;
    }
  }
}
