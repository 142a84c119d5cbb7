/*
 * Registers AuthenticatedUserRootViewModel with Hilt's ViewModel map. BindsModule exposes the
 * injected instance as a ViewModel under its class key, and KeyModule adds a true entry under the
 * same key to the key set.
 */
package co.lorralor.pointsavatar.root.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthenticatedUserRootViewModel_HiltModules {
  private AuthenticatedUserRootViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: the injected AuthenticatedUserRootViewModel is used directly as the
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        AuthenticatedUserRootViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(AuthenticatedUserRootViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        AuthenticatedUserRootViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
