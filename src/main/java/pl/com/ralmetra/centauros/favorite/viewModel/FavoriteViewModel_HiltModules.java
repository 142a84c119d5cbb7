/*
 * Registers FavoriteViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * its class. BindsModule puts the view model into the map marked HiltViewModelMap. KeyModule puts
 * a true flag into the key-set map.
 */
package pl.com.ralmetra.centauros.favorite.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    /**
     * The private constructor stops instantiation, so the module is used only through its
     * annotated members.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
