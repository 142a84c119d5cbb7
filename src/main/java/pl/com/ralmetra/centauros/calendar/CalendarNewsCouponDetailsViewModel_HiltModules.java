/*
 * Two Dagger modules work as a pair under the same class key. BindsModule puts the view model into
 * the ViewModel map. KeyModule adds that key, mapped to true, to the map annotated
 * HiltViewModelMap.KeySet.
 */
package pl.com.ralmetra.centauros.calendar;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers CalendarNewsCouponDetailsViewModel in Hilt's ViewModel maps.
 */
public final class CalendarNewsCouponDetailsViewModel_HiltModules {
  private CalendarNewsCouponDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases the view model as a ViewModel, so Dagger builds it through its own
     * constructor binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CalendarNewsCouponDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarNewsCouponDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarNewsCouponDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
