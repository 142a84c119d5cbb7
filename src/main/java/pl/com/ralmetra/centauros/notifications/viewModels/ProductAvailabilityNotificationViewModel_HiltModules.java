/*
 * Registers ProductAvailabilityNotificationViewModel with Hilt in two parts. BindsModule puts the
 * injected instance into the view model map under its class key, and KeyModule adds that key to
 * the set of known view model keys.
 */
package pl.com.ralmetra.centauros.notifications.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductAvailabilityNotificationViewModel_HiltModules {
  private ProductAvailabilityNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete view model as ViewModel lets the map serve it wherever the base type is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductAvailabilityNotificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductAvailabilityNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductAvailabilityNotificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
