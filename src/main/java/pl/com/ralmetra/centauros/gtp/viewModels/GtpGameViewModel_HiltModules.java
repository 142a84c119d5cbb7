/*
 * Registers GtpGameViewModel with Hilt's view model lookup through two nested Dagger modules that
 * share one class key. BindsModule adds the view model to the ViewModel map, and KeyModule adds
 * the key to the matching key set.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GtpGameViewModel_HiltModules {
  /**
   * Private constructors here and in both modules stop any of these classes from being
   * instantiated.
   */
  private GtpGameViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GtpGameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GtpGameViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is what marks the class here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GtpGameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
