/*
 * Registers DropalertViewModel with Hilt's view model maps through two Dagger modules. KeyModule
 * adds the class to the key set. BindsModule maps the same class key to the injected instance,
 * exposed as a ViewModel.
 */
package pl.com.ralmetra.centauros.dropalert;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DropalertViewModel_HiltModules {
  private DropalertViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DropalertViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DropalertViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DropalertViewModel vm);
  }
}
