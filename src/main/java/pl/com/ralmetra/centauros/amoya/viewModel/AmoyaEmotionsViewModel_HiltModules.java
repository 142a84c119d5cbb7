/*
 * Registers AmoyaEmotionsViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to the HiltViewModelMap-qualified ViewModel map under its class key. KeyModule adds that
 * same class key, mapped to true, to the key set. Both bindings rely on the shared key.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AmoyaEmotionsViewModel_HiltModules {
  private AmoyaEmotionsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmoyaEmotionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AmoyaEmotionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmoyaEmotionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
