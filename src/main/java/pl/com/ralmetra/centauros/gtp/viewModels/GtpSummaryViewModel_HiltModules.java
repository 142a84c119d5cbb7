/*
 * Registers GtpSummaryViewModel with Hilt's view model lookup through two nested Dagger modules
 * that share one class key. BindsModule adds the view model to the ViewModel map, and KeyModule
 * adds the same key to the key set.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GtpSummaryViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private GtpSummaryViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GtpSummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GtpSummaryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The class key is the marker here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GtpSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
