/*
 * Registers GiftCardOrderDetailsViewModel with Hilt's ViewModel support through two Dagger
 * modules. KeyModule adds the class to the key set, and BindsModule puts the injected instance
 * into the ViewModel map that Hilt's factory reads, under the same lazy class key. Both keys must
 * name the same class for the ViewModel to be found.
 */
package pl.com.ralmetra.centauros.giftcard.history.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * KeyModule marks GiftCardOrderDetailsViewModel as a known ViewModel, and BindsModule maps the same class key to its
 * injected instance.
 */
public final class GiftCardOrderDetailsViewModel_HiltModules {
  private GiftCardOrderDetailsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiftCardOrderDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean has no meaning of its own; only the key's presence counts.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GiftCardOrderDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiftCardOrderDetailsViewModel vm);
  }
}
