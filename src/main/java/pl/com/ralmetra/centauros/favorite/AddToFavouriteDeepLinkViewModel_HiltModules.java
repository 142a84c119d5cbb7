/*
 * Registers AddToFavouriteDeepLinkViewModel with Hilt's view-model lookup through two Dagger
 * modules keyed by its class. BindsModule puts the view model into the map marked
 * HiltViewModelMap. KeyModule puts a flag into the key-set map.
 */
package pl.com.ralmetra.centauros.favorite;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddToFavouriteDeepLinkViewModel_HiltModules {
  private AddToFavouriteDeepLinkViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddToFavouriteDeepLinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddToFavouriteDeepLinkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only marks that the key is present. The value itself carries no other
     * data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddToFavouriteDeepLinkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
