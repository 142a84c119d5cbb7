/*
 * Registers RossneRegistrationViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into the multibound ViewModel map under its lazily resolved class key. KeyModule
 * contributes the same key to the key set, which marks the view model as one Hilt may create.
 */
package pl.com.ralmetra.centauros.rossne;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneRegistrationViewModel_HiltModules {
  private RossneRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneRegistrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneRegistrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
