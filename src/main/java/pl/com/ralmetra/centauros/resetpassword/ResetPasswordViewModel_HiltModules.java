/*
 * Registers ResetPasswordViewModel with Hilt's view model lookup through two Dagger modules, both
 * keyed lazily by the view model class. One binds the instance into the ViewModel map, and the
 * other adds its key to the key set.
 */
package pl.com.ralmetra.centauros.resetpassword;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so the view model's own factory creates it and it is exposed
     * only as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ResetPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResetPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
