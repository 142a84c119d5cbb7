/*
 * Registers InpostViewModel in Hilt's view-model map. BindsModule exposes it as a ViewModel keyed
 * by its class, and KeyModule adds the same class key to the key set Hilt consults.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InpostViewModel_HiltModules {
  private InpostViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry is keyed by InpostViewModel's class, and the value comes from
     * InpostViewModel's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InpostViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InpostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InpostViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key as present; the key is what carries the information.
      return true;
    }
  }
}
