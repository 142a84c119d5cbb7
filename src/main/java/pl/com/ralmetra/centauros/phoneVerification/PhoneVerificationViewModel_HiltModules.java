/*
 * Holds two Dagger modules keyed by PhoneVerificationViewModel.class. BindsModule puts the view
 * model into the Hilt view-model map under the ViewModel type. KeyModule adds the same class key
 * to the key set. The key must be identical in both so the map entry and the key-set entry match.
 */
package pl.com.ralmetra.centauros.phoneVerification;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneVerificationViewModel_HiltModules {
  private PhoneVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding declaration only: it tells Dagger to use the view model's own binding for this map
     * entry and creates no instance itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhoneVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters, so the value is always true.
      return true;
    }
  }
}
