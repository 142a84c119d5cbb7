/*
 * Registers SmileDetectorViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its class. KeyModule adds the same class key
 * to a set of known keys by contributing a true entry. Both use the same LazyClassKey, which ties
 * the two entries together.
 */
package pl.com.ralmetra.centauros.smileDetector;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmileDetectorViewModel_HiltModules {
  /**
   * Private constructor stops instances, since the class only groups the modules.
   */
  private SmileDetectorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmileDetectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SmileDetectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SmileDetectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present. Only the key carries information.
      return true;
    }
  }
}
