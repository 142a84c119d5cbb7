/*
 * Registers DeepLinkingViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class key to the injected view model, and KeyModule adds the same key to a
 * key set with the value true. The private constructors stop these holders from being
 * instantiated.
 */
package pl.com.ralmetra.centauros.deepLinking;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeepLinkingViewModel_HiltModules {
  private DeepLinkingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeepLinkingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeepLinkingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeepLinkingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
