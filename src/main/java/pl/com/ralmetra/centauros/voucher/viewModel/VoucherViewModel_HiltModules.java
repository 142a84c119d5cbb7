/*
 * Registers VoucherViewModel with Hilt's view model lookup in two halves: BindsModule adds the
 * view model as a ViewModel binding in a map keyed by its class, and KeyModule puts the constant
 * true under that same LazyClassKey in the key set. Both keys must name the same class for the
 * entries to line up.
 */
package pl.com.ralmetra.centauros.voucher.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherViewModel_HiltModules {
  private VoucherViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VoucherViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoucherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(VoucherViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
