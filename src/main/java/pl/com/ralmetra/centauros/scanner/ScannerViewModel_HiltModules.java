/*
 * Registers ScannerViewModel with Hilt's view model lookup: BindsModule adds it to the ViewModel
 * map and KeyModule adds its class key to the key set.
 */
package pl.com.ralmetra.centauros.scanner;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScannerViewModel_HiltModules {
  private ScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body: the injected ScannerViewModel itself becomes the map value
     * under its lazily loaded class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ScannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
