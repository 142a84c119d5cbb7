package pl.com.ralmetra.centauros.ixlera;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IxleraViewModel_HiltModules {
  private IxleraViewModel_HiltModules() {
  }

  /**
   * Puts IxleraViewModel into the ViewModel map, keyed lazily by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IxleraViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IxleraViewModel vm);
  }

  /**
   * Registers the same class key with the value true, which marks IxleraViewModel as present in
   * the key map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IxleraViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
