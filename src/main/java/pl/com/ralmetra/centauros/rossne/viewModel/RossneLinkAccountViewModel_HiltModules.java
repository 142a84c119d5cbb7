/*
 * Publishes RossneLinkAccountViewModel to Hilt's view model lookup, keyed by its class.
 * BindsModule binds the injected instance as a ViewModel map value, and KeyModule contributes the
 * class to the key set. The private constructors prevent outside construction of the holder and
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

public final class RossneLinkAccountViewModel_HiltModules {
  private RossneLinkAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneLinkAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneLinkAccountViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneLinkAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value matters less than the class key it is stored under.
      return true;
    }
  }
}
