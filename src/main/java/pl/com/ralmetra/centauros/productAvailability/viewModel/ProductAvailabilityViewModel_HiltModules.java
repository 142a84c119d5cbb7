/*
 * Registers ProductAvailabilityViewModel with Hilt's view model lookup through two modules that
 * share the same lazy class key. BindsModule puts the class into the ViewModel map, and KeyModule
 * adds an entry under that key to the key set.
 */
package pl.com.ralmetra.centauros.productAvailability.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductAvailabilityViewModel_HiltModules {
  /**
   * The private constructor means the class is never instantiated; it only groups the two nested
   * modules.
   */
  private ProductAvailabilityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductAvailabilityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductAvailabilityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductAvailabilityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
