/*
 * Registers WelcomeCapsuleViewModel with Hilt's view model map through two Dagger modules keyed by
 * the same class. KeyModule adds the class to the key set. BindsModule maps that key to the
 * injected instance, typed as ViewModel.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeCapsuleViewModel_HiltModules {
  private WelcomeCapsuleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WelcomeCapsuleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; the class key that IntoMap attaches to it is the meaningful
      // part of the entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The LazyClassKey must name the same class as KeyModule so that the key set and the binding
     * map stay in step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WelcomeCapsuleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeCapsuleViewModel vm);
  }
}
