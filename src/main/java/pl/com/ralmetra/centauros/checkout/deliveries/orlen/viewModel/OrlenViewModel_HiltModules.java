/*
 * Registers OrlenViewModel for Hilt view model lookup by class key. BindsModule adds the instance
 * binding to the HiltViewModelMap, and KeyModule adds the same key to its key set with a fixed
 * true value.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrlenViewModel_HiltModules {
  private OrlenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrlenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrlenViewModel orlenViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrlenViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
