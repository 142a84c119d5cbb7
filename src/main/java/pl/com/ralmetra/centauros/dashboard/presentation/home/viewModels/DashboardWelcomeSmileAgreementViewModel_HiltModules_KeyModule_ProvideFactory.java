/*
 * Adapts KeyModule.provide() for DashboardWelcomeSmileAgreementViewModel to a Factory<Boolean>.
 * get() returns the boxed true from the static provide. create() always returns the same
 * holder-owned instance, because the factory keeps no state that could differ between uses.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

public final class DashboardWelcomeSmileAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardWelcomeSmileAgreementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardWelcomeSmileAgreementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when create() first touches the holder; the JVM initializes it exactly once
     * even under concurrent first calls.
     */
    private static final DashboardWelcomeSmileAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardWelcomeSmileAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
