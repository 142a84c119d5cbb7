/*
 * Registers DashboardImageWithListViewModel with Hilt's view model map through two Dagger modules
 * sharing one class key. KeyModule adds the class to the key set. BindsModule maps that key to the
 * injected instance, typed as ViewModel.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardImageWithListViewModel_HiltModules {
  private DashboardImageWithListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardImageWithListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the class key attached by IntoMap is what the entry records.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must use the same LazyClassKey as KeyModule so that the key-set entry and the binding match.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DashboardImageWithListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardImageWithListViewModel vm);
  }
}
