/*
 * Registers FavoriteSwipeViewModel with Hilt's view model map through two Dagger modules, one
 * binding the instance and one adding its class key.
 */
package pl.com.ralmetra.centauros.favoriteSwipe;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteSwipeViewModel_HiltModules {
  private FavoriteSwipeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteSwipeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteSwipeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class key into the key set; the returned true is only the entry's value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FavoriteSwipeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
