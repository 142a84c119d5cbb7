/*
 * Registers MyAddressViewModel with Hilt through two Dagger modules. BindsModule maps the class
 * key to the instance as a ViewModel, while KeyModule adds the key to Hilt's key set so the class
 * is recognised as injectable.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyAddressViewModel_HiltModules {
  /**
   * Grouping class only; the private constructor blocks instantiation.
   */
  private MyAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true: only the key's presence in the set matters.
      return true;
    }
  }
}
