/*
 * Registers EditViewModel with Hilt's view model map. BindsModule binds the concrete class as a
 * ViewModel under its class key, and KeyModule places that same key into the key set Hilt uses to
 * recognise injectable view models.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditViewModel_HiltModules {
  /**
   * Holds the nested modules only; the constructor is private so it is never instantiated.
   */
  private EditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Every key in this module maps to true, so only its presence counts.
      return true;
    }
  }
}
