/*
 * Registers BubbleLotteryViewModel in Hilt's view model map. BindsModule binds the injected
 * instance as a ViewModel under its class key. KeyModule adds the same class key to the key set
 * with the value true, marking the class as available for injection.
 */
package pl.com.ralmetra.centauros.bubbleLottery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BubbleLotteryViewModel_HiltModules {
  private BubbleLotteryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BubbleLotteryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BubbleLotteryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BubbleLotteryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
