/*
 * Registers DashboardProductListViewModel with Hilt. BindsModule puts the injected view model into
 * the ViewModel map under its class key, and KeyModule adds that same key to the key set with the
 * value true.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardProductListViewModel_HiltModules {
  private DashboardProductListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardProductListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardProductListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this map entry under its key carries meaning; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DashboardProductListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
