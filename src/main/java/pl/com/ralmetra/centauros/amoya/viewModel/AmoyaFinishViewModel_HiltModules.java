/*
 * Registers AmoyaFinishViewModel with Hilt through two Dagger modules. BindsModule places the view
 * model in the HiltViewModelMap-qualified ViewModel map under its class key. KeyModule places the
 * same class key, with the value true, into the key set. The two must share that key.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AmoyaFinishViewModel_HiltModules {
  private AmoyaFinishViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmoyaFinishViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmoyaFinishViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmoyaFinishViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
