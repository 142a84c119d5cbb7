/*
 * Registers DashboardHomeViewModel with Hilt's view model maps through two Dagger modules keyed by
 * the same class. KeyModule adds an entry to the key set marking the class as a Hilt view model.
 * BindsModule maps the same class key to a ViewModel binding that Dagger satisfies with the
 * injectable DashboardHomeViewModel.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardHomeViewModel_HiltModules {
  private DashboardHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no information; only the presence of the key in the key set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DashboardHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so Dagger supplies the binding: the view model is upcast to ViewModel under the
     * same class key KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DashboardHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardHomeViewModel vm);
  }
}
