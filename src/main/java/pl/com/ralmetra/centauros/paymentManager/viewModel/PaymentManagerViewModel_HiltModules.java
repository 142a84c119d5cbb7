/*
 * Registers PaymentManagerViewModel in Hilt's ViewModel lookup. BindsModule maps the view model
 * under its class key. KeyModule places a true flag under the same key in the key set.
 */
package pl.com.ralmetra.centauros.paymentManager.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentManagerViewModel_HiltModules {
  /**
   * The private constructor means the outer class only holds the two modules.
   */
  private PaymentManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The same class key is used in KeyModule, so the key set and the view model map stay in step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentManagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentManagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
