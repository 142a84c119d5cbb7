/*
 * Two Dagger modules register RalmetraGoGeoViewModel with Hilt's view-model map: KeyModule adds
 * its class to the key set, and BindsModule maps the same class key to the RalmetraGoGeoViewModel
 * instance as a ViewModel. Both use the same LazyClassKey, so the two entries line up.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RalmetraGoGeoViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private RalmetraGoGeoViewModel_HiltModules() {
  }

  /**
   * Registers RalmetraGoGeoViewModel's class as a map key. Only the key matters; the true value
   * carries no meaning.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RalmetraGoGeoViewModel.class)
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
    @LazyClassKey(RalmetraGoGeoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RalmetraGoGeoViewModel vm);
  }
}
