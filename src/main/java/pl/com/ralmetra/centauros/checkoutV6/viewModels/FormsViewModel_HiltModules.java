/*
 * Registers FormsViewModel with Hilt's view model lookup, with one module for each of two
 * multibinding maps. BindsModule maps the class key to the view model. KeyModule adds the class
 * key to the key set.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormsViewModel_HiltModules {
  private FormsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FormsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FormsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FormsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters, so the value is a fixed true.
      return true;
    }
  }
}
