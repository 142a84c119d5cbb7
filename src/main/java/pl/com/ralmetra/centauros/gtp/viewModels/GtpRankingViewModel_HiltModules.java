/*
 * Registers GtpRankingViewModel with Hilt's view model lookup using two nested Dagger modules
 * under one class key. BindsModule adds the view model to the ViewModel map, and KeyModule adds
 * the same key to the key set.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GtpRankingViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private GtpRankingViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GtpRankingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GtpRankingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The class key marks the view model, and the returned value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GtpRankingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
