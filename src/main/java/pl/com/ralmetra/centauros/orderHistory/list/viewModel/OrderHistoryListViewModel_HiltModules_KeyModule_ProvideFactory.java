/*
 * Wraps KeyModule.provide() as a Dagger Factory returning true, with create() always handing out
 * one shared instance.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewModel;

import dagger.internal.Factory;

public final class OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderHistoryListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE once, on the first use of this holder, under its
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
