/*
 * Supplies AddDashboardActivityIntentIfRequiredUseCase objects to Dagger. The use case takes no
 * dependencies, so get and newInstance both build a fresh object with its no-argument constructor,
 * while create hands back one shared factory.
 */
package pl.com.ralmetra.centauros.deepLinking;

import dagger.internal.Factory;

public final class AddDashboardActivityIntentIfRequiredUseCase_Factory implements Factory<AddDashboardActivityIntentIfRequiredUseCase> {
  @Override
  public AddDashboardActivityIntentIfRequiredUseCase get() {
    return newInstance();
  }

  public static AddDashboardActivityIntentIfRequiredUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddDashboardActivityIntentIfRequiredUseCase newInstance() {
    return new AddDashboardActivityIntentIfRequiredUseCase();
  }

  /**
   * Java initializes this holder class on first access, so the shared factory is built only when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final AddDashboardActivityIntentIfRequiredUseCase_Factory INSTANCE = new AddDashboardActivityIntentIfRequiredUseCase_Factory();
  }
}
