/*
 * Registers GtpStartViewModel with Hilt's view model lookup through two nested Dagger modules
 * keyed by the same class. BindsModule adds the view model to the ViewModel map, and KeyModule
 * adds that key to the key set.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GtpStartViewModel_HiltModules {
  /**
   * The private constructor stops the outer class from being instantiated; it only groups the
   * modules.
   */
  private GtpStartViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GtpStartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GtpStartViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GtpStartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
