/*
 * Lists RossneRewardViewModel in Hilt's view model maps under its class key. BindsModule supplies
 * the injected instance as a ViewModel, and KeyModule records the class in the key set with a true
 * value. Private constructors keep the holder and KeyModule from being created elsewhere.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneRewardViewModel_HiltModules {
  private RossneRewardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneRewardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneRewardViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneRewardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the class key carries the meaning.
      return true;
    }
  }
}
