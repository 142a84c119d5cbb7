/*
 * Makes PaymentCardListViewModel findable by Hilt's ViewModel machinery. BindsModule binds the
 * view model into a class-keyed ViewModel map. KeyModule adds a true entry under the same key to
 * the key set.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentCardListViewModel_HiltModules {
  /**
   * Not meant to be instantiated; it only groups the nested modules.
   */
  private PaymentCardListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must be identical to KeyModule's, or the key set would list a view model the map
     * cannot build.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentCardListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentCardListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentCardListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
