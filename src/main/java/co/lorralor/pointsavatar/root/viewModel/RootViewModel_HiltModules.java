/*
 * Registers RootViewModel with Hilt's ViewModel map. BindsModule maps the RootViewModel class key
 * to the injected instance as a ViewModel, and KeyModule adds a constant true entry under the same
 * key to the key set.
 */
package co.lorralor.pointsavatar.root.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RootViewModel_HiltModules {
  private RootViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        RootViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RootViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RootViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
