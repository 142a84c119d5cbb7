/*
 * Registers ProductViewModel with Hilt's ViewModel lookup through two nested modules that share
 * one LazyClassKey. BindsModule puts the instance into a class-keyed ViewModel map, and KeyModule
 * adds the same key to a set that marks the class as injectable.
 */
package pl.com.ralmetra.centauros.productV2.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules and is never
   * instantiated.
   */
  private ProductViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A Binds method has no body of its own. The map entry reuses whatever binding supplies
     * ProductViewModel, such as ProductViewModel_Factory, and LazyClassKey keys by class name so
     * the class is not loaded when the map is built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ProductViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ProductViewModel productViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks presence in the key set; the key carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        ProductViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
