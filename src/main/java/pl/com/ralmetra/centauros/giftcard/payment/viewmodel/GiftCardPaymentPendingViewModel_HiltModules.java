/*
 * Registers GiftCardPaymentPendingViewModel with Hilt's ViewModel maps through two Dagger modules.
 * KeyModule adds the class to the key set, and BindsModule adds the injected instance to the value
 * map. Both entries must use the same LazyClassKey so the class found in one map can be looked up
 * in the other.
 */
package pl.com.ralmetra.centauros.giftcard.payment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * KeyModule marks GiftCardPaymentPendingViewModel as a known ViewModel, and BindsModule maps the same class key to its
 * injected instance.
 */
public final class GiftCardPaymentPendingViewModel_HiltModules {
  private GiftCardPaymentPendingViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiftCardPaymentPendingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true is the map value stored under the class key; the entry's key is what places the
      // class in the set.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GiftCardPaymentPendingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiftCardPaymentPendingViewModel vm);
  }
}
