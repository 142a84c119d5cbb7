/*
 * Registers BannerFullScreenViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule puts the view-model binding into a map keyed by its class, and KeyModule puts a true
 * entry under the same class key into the key-set map.
 */
package pl.com.ralmetra.centauros.bannerFullScreen;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BannerFullScreenViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules and is never
   * instantiated.
   */
  private BannerFullScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BannerFullScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BannerFullScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BannerFullScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
