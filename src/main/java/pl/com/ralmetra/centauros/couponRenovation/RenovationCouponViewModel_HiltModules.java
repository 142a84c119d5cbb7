/*
 * Registers RenovationCouponViewModel in Hilt's view model map. BindsModule maps its class key to
 * the instance, typed as ViewModel, and KeyModule adds the same key to the key set so the view
 * model can be looked up by class.
 */
package pl.com.ralmetra.centauros.couponRenovation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RenovationCouponViewModel_HiltModules {
  private RenovationCouponViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RenovationCouponViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RenovationCouponViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RenovationCouponViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
