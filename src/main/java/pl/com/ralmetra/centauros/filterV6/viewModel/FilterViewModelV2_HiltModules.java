/*
 * Registers FilterViewModelV2 in Hilt's view model map. BindsModule and KeyModule must use the
 * same class key so the binding and the key set stay matched.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilterViewModelV2_HiltModules {
  private FilterViewModelV2_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to this view model, exposed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FilterViewModelV2.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FilterViewModelV2 vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true because only the key's presence in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FilterViewModelV2.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
