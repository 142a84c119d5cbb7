/*
 * Declares a subcomponent for CartFragment and binds its Builder, as an AndroidInjector.Factory,
 * into a map keyed by fragment class. A dispatching injector can then look up that factory when a
 * CartFragment needs injecting.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;

@Module(subcomponents = CartUiModule_ContributeCartFragment.CartFragmentSubcomponent.class)
public abstract class CartUiModule_ContributeCartFragment {
  /**
   * The constructor is private and the class abstract, so it serves only as a module and is never
   * instantiated.
   */
  private CartUiModule_ContributeCartFragment() {
  }

  @Binds
  @IntoMap
  @FragmentKey(CartFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CartFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CartFragment> {
    }
  }
}
