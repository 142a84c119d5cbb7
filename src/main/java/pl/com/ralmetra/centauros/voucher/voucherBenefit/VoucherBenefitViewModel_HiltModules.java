/*
 * Registers VoucherBenefitViewModel with Hilt's view model maps through two nested Dagger modules,
 * both keyed lazily by the class. KeyModule adds the class to the key set by contributing true.
 * BindsModule binds the concrete view model into the map of ViewModel instances.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherBenefitViewModel_HiltModules {
  private VoucherBenefitViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoucherBenefitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoucherBenefitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoucherBenefitViewModel vm);
  }
}
