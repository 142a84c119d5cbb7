/*
 * Registers EmployeeViewModel with Hilt's view-model map. BindsModule adds it to the map of
 * ViewModel bindings, keyed by its class. KeyModule adds the same class key, with the value true,
 * to the key set Hilt uses to recognise which view models it can inject.
 */
package pl.com.ralmetra.centauros.settings.employee.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmployeeViewModel_HiltModules {
  private EmployeeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmployeeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmployeeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmployeeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
