/*
 * Registers DashboardWelcomeSmileAgreementViewModel with Hilt's view model maps through two Dagger
 * modules keyed by that class. KeyModule contributes a key-set entry marking the class as a Hilt
 * view model. BindsModule binds the same key to the concrete view model exposed as ViewModel, so
 * both maps must use the identical class key.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardWelcomeSmileAgreementViewModel_HiltModules {
  private DashboardWelcomeSmileAgreementViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value is never meaningful; the entry exists only so the key appears in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DashboardWelcomeSmileAgreementViewModel.class)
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
     * Abstract binding that Dagger implements by upcasting the injected view model to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DashboardWelcomeSmileAgreementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardWelcomeSmileAgreementViewModel vm);
  }
}
