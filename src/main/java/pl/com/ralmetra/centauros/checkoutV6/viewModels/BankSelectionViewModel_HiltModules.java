/*
 * Registers BankSelectionViewModel with Hilt's view model lookup, with one module for each of two
 * multibinding maps. BindsModule maps the class key to the view model itself. KeyModule adds the
 * same class key to the key set with the value true.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankSelectionViewModel_HiltModules {
  private BankSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the boolean is a fixed true.
      return true;
    }
  }
}
