/*
 * Registers OrderPaymentPendingViewModel with Hilt's view model maps through two Dagger modules
 * keyed by the same class. BindsModule puts the instance into the map of ViewModel bindings, and
 * KeyModule puts a true flag into the key set.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.viewModels;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry, so it is created through its own
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderPaymentPendingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderPaymentPendingViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is only a marker; the key's presence in the set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderPaymentPendingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
