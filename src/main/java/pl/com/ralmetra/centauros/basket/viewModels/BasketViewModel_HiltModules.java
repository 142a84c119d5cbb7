/*
 * Registers BasketViewModel with Hilt's view-model maps. BindsModule puts the view model into the
 * HiltViewModelMap under a lazy class key, and KeyModule adds the same key with the value true to
 * the map's key set.
 */
package pl.com.ralmetra.centauros.basket.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BasketViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private BasketViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BasketViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BasketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BasketViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
