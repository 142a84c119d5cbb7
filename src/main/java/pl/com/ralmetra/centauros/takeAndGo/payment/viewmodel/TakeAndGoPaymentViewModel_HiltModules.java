/*
 * Registers TakeAndGoPaymentViewModel with Hilt's view model maps. KeyModule adds the class to the
 * key set with a constant true value, and BindsModule maps the same class key to the view model
 * bound as a ViewModel. The private constructors keep the holder and both modules from being
 * instantiated.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TakeAndGoPaymentViewModel_HiltModules {
  private TakeAndGoPaymentViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TakeAndGoPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TakeAndGoPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TakeAndGoPaymentViewModel vm);
  }
}
