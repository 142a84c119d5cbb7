/*
 * Registers UserCardDetailsViewModel with Hilt's ViewModel multibindings in two parts. BindsModule
 * puts the instance into the ViewModel map keyed by its class, and KeyModule puts that same class
 * key into the separate key set.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserCardDetailsViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two nested modules only.
   */
  private UserCardDetailsViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(UserCardDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserCardDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UserCardDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the key in the set matters.
      return true;
    }
  }
}
