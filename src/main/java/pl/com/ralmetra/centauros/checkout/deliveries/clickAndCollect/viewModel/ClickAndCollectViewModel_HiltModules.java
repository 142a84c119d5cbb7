/*
 * Registers ClickAndCollectViewModel in Hilt's view model map. KeyModule adds its class to the key
 * set, and BindsModule binds the injected instance as a ViewModel under the same class key. Both
 * entries use @LazyClassKey with the same class, so the key set and the binding map share one key.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClickAndCollectViewModel_HiltModules {
  private ClickAndCollectViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClickAndCollectViewModel.class)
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
    @LazyClassKey(ClickAndCollectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClickAndCollectViewModel vm);
  }
}
