/*
 * Registers CouponDetailsViewModelRedesign in Hilt's view model map. BindsModule maps its class
 * key to the instance, typed as ViewModel, and KeyModule adds the same class key to the key set so
 * the view model can be found by class.
 */
package pl.com.ralmetra.centauros.coupon;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponDetailsViewModelRedesign_HiltModules {
  private CouponDetailsViewModelRedesign_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CouponDetailsViewModelRedesign.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponDetailsViewModelRedesign vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponDetailsViewModelRedesign.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
