/*
 * Registers ScannerQRCodeViewModel with Hilt: BindsModule places the injected view model in the
 * ViewModel map under its lazy class key, and KeyModule adds the same key to the key set.
 */
package pl.com.ralmetra.centauros.scannerQr.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScannerQRCodeViewModel_HiltModules {
  private ScannerQRCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScannerQRCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScannerQRCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static provider whose constant true value only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ScannerQRCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
