/*
 * Adds RossneLinkAccountLoadingViewModel to Hilt's view model maps under its class key.
 * BindsModule exposes the injected object as a ViewModel, and KeyModule records the class in the
 * key set with a true value. Private constructors stop instantiation of the outer holder and
 * KeyModule.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneLinkAccountLoadingViewModel_HiltModules {
  private RossneLinkAccountLoadingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneLinkAccountLoadingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneLinkAccountLoadingViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneLinkAccountLoadingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key of this entry carries meaning; the value never changes.
      return true;
    }
  }
}
