/*
 * Supplies the key-set entry for DashboardCatalogViewModel by delegating to KeyModule.provide().
 * create() returns one shared instance from a lazily loaded holder class, because the factory has
 * no state.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardCatalogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardCatalogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardCatalogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, thread-safely, on the first call to create().
     */
    private static final DashboardCatalogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardCatalogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
