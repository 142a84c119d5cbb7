/*
 * Registers RalmetraGoViewModel with Hilt's view model map in two halves. BindsModule maps the
 * class key to the view model binding, and KeyModule puts the same class key into the key set.
 * Both modules must use the same key for the registration to match.
 */
package pl.com.ralmetra.centauros.ralmetraGo;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register RalmetraGoViewModel. It is never instantiated.
 */
public final class RalmetraGoViewModel_HiltModules {
  private RalmetraGoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RalmetraGoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RalmetraGoViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RalmetraGoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a presence marker; the key set entry matters, not the boolean.
      return true;
    }
  }
}
