/*
 * Registers UsefulInShopViewModel with Hilt's view model maps through two Dagger modules keyed by
 * that class. KeyModule puts an entry in the key set marking the class as a Hilt view model.
 * BindsModule maps the same key to the concrete view model as a ViewModel, which Dagger resolves
 * through its injectable constructor.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsefulInShopViewModel_HiltModules {
  private UsefulInShopViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true because only the key's presence in the set is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UsefulInShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract method; Dagger provides the binding by treating the injected view model as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UsefulInShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UsefulInShopViewModel vm);
  }
}
