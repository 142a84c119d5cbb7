/*
 * Registers DashboardCatalogViewModel with Hilt's view model maps under one lazy class key.
 * KeyModule adds the class to the key set, and BindsModule binds it as a ViewModel so the map can
 * supply it.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardCatalogViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules and is never
   * instantiated.
   */
  private DashboardCatalogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardCatalogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardCatalogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardCatalogViewModel vm);
  }
}
