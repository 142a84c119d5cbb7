/*
 * Registers CrmNameViewModel for Hilt view model lookup through two Dagger modules. BindsModule
 * adds the view model to the @HiltViewModelMap map under its class key, so it can be built by
 * class. KeyModule adds a true entry under the same key to the key set that marks the class as a
 * Hilt view model.
 */
package pl.com.ralmetra.centauros.crmV6.name;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CrmNameViewModel_HiltModules {
  private CrmNameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CrmNameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CrmNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CrmNameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
