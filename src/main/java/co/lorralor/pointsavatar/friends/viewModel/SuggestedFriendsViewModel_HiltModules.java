/*
 * Adds SuggestedFriendsViewModel to Hilt's ViewModel maps. BindsModule maps its class key to the
 * instance inside the HiltViewModelMap, and KeyModule puts the same key into the key set.
 */
package co.lorralor.pointsavatar.friends.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings("unchecked")
public final class SuggestedFriendsViewModel_HiltModules {
  private SuggestedFriendsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SuggestedFriendsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel 
    binds(SuggestedFriendsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SuggestedFriendsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean 
    provide() {
      // The class key registers the view model; the true value is only a marker.
      return true;
    }
  }
}
