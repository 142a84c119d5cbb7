/*
 * Registers GameViewModel with Hilt's view model maps under one lazy class key. KeyModule puts
 * true into the key set so the class is listed as a Hilt view model, and BindsModule maps the same
 * key to the injected instance typed as ViewModel.
 */
package pl.com.ralmetra.centauros.game;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameViewModel_HiltModules {
  /**
   * Holds only nested modules, so the outer class cannot be instantiated.
   */
  private GameViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(GameViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameViewModel vm);
  }
}
