/*
 * Registers RGoCsiViewModel in Hilt's view model map through two Dagger modules. BindsModule maps
 * the class key to the injected instance typed as ViewModel. KeyModule places the same class key
 * in the key set.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RGoCsiViewModel_HiltModules {
  private RGoCsiViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RGoCsiViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RGoCsiViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RGoCsiViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
