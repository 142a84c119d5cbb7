/*
 * Registers CsrViewModel for Hilt view model lookup. BindsModule adds the view model to the
 * @HiltViewModelMap map under its class key, so it can be built by class. KeyModule adds a true
 * entry under the same key to the set of keys for Hilt view models.
 */
package pl.com.ralmetra.centauros.csr;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CsrViewModel_HiltModules {
  private CsrViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CsrViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CsrViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CsrViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
