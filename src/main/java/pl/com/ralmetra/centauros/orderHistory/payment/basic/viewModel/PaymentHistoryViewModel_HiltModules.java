/*
 * Registers PaymentHistoryViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the injected view model into the map under its class key, and KeyModule adds
 * the same class key to Hilt's key set so the class is known to be available.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only groups the two modules, and the private constructor blocks instances.
 */
public final class PaymentHistoryViewModel_HiltModules {
  private PaymentHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the class key carries the information and true
      // is a fixed marker.
      return true;
    }
  }
}
