/*
 * Registers OrderPaymentPendingViewModel in Hilt's view-model maps. BindsModule adds the class to
 * the map of ViewModel bindings, and KeyModule adds the same class key to the key-set map. Both
 * entries must use the same LazyClassKey to match.
 */
package pl.com.ralmetra.centauros.orderPayment.checkoutEkp.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderPaymentPendingViewModel_HiltModules {
  private OrderPaymentPendingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @LazyClassKey(OrderPaymentPendingViewModel.class)
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(OrderPaymentPendingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @LazyClassKey(OrderPaymentPendingViewModel.class)
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key-set map carries meaning; the value is fixed at true.
      return true;
    }
  }
}
