/*
 * Registers HolidaySwipeViewModel in Hilt's view model map in two parts. BindsModule binds the
 * view model as a ViewModel under its class key, and KeyModule puts that same class key into the
 * key set with the value true.
 */
package pl.com.ralmetra.centauros.holidaySwipe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HolidaySwipeViewModel_HiltModules {
  private HolidaySwipeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HolidaySwipeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HolidaySwipeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HolidaySwipeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
