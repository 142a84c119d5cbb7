/*
 * Adds CouponMiddleScreenViewModel to Hilt's view model maps. BindsModule contributes the view
 * model under its class key, and KeyModule records that same key in the key set.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponMiddleScreenViewModel_HiltModules {
  private CouponMiddleScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CouponMiddleScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponMiddleScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponMiddleScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
