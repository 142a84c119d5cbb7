/*
 * Registers RichContentViewModel for Hilt's ViewModel lookup with two entries under one
 * LazyClassKey. BindsModule maps the key to the ViewModel instance, and KeyModule adds the key to
 * the set of injectable ViewModel classes.
 */
package pl.com.ralmetra.centauros.productV2.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RichContentViewModel_HiltModules {
  private RichContentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A Binds method supplies no body. The map value comes from the binding for
     * RichContentViewModel, such as RichContentViewModel_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        RichContentViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RichContentViewModel richContentViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true only to mark presence.
     * RichContentViewModel_HiltModules_KeyModule_ProvideFactory calls this method to supply the
     * entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        RichContentViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
