/*
 * Hilt modules that register CrmViewModel for view-model lookup. BindsModule maps the CrmViewModel
 * class key to the instance as a ViewModel. KeyModule adds the same key to the key set with the
 * value true.
 */
package pl.com.ralmetra.centauros.crmV6;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CrmViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private CrmViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CrmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CrmViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CrmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
