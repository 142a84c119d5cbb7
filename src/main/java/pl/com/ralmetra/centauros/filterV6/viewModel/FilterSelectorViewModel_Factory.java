/*
 * Creates FilterSelectorViewModel objects, which take no constructor arguments, through one shared
 * factory.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel;

import dagger.internal.Factory;

public final class FilterSelectorViewModel_Factory implements Factory<FilterSelectorViewModel> {
  @Override
  public FilterSelectorViewModel get() {
    return newInstance();
  }

  public static FilterSelectorViewModel_Factory create() {
    // Returns the same factory on every call because it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static FilterSelectorViewModel newInstance() {
    return new FilterSelectorViewModel();
  }

  /**
   * INSTANCE is built only when create() first touches this class, and JVM class initialization
   * runs that exactly once.
   */
  private static final class InstanceHolder {
    private static final FilterSelectorViewModel_Factory INSTANCE = new FilterSelectorViewModel_Factory();
  }
}
