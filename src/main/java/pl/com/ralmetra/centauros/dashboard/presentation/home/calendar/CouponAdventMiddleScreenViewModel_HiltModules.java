/*
 * Registers CouponAdventMiddleScreenViewModel with Hilt's view model maps in two parts.
 * BindsModule puts the view model into the ViewModel map, and KeyModule adds the same class key,
 * mapped to true, to the key set. Both entries must use the same class key so that they match.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponAdventMiddleScreenViewModel_HiltModules {
  /**
   * Private so that this holder of the two modules cannot be instantiated.
   */
  private CouponAdventMiddleScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CouponAdventMiddleScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponAdventMiddleScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponAdventMiddleScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
