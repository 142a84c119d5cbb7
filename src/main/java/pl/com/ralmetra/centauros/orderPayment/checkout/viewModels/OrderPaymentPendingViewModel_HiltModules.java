/*
 * Makes OrderPaymentPendingViewModel available through Hilt's view-model map. KeyModule
 * contributes the class to the key set, and BindsModule binds the injected instance under the same
 * class key as a ViewModel.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderPaymentPendingViewModel_HiltModules {
  private OrderPaymentPendingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderPaymentPendingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key carries information in this entry; the true value just fills the map
      // slot.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderPaymentPendingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderPaymentPendingViewModel vm);
  }
}
