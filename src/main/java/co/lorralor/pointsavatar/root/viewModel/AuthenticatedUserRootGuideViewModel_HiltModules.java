/*
 * Registers AuthenticatedUserRootGuideViewModel with Hilt's ViewModel lookup. The abstract
 * BindsModule maps the class key to the injected ViewModel, and KeyModule records the same class
 * key in the key set with the value true. Changing the key in one module without the other would
 * break that pairing.
 */
package co.lorralor.pointsavatar.root.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthenticatedUserRootGuideViewModel_HiltModules {
  private AuthenticatedUserRootGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        AuthenticatedUserRootGuideViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(AuthenticatedUserRootGuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        AuthenticatedUserRootGuideViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
