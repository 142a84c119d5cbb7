/*
 * Dagger module that puts a BootstrapActivityFragment subcomponent builder into the map of
 * Fragment injector factories, keyed by that fragment class.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivityFragment;

@Module(
    subcomponents =
        BootstrapFragmentBindingModule_ContributeBootstrapActivityFragment.BootstrapActivityFragmentSubcomponent.class
)
public abstract class BootstrapFragmentBindingModule_ContributeBootstrapActivityFragment {
  /**
   * Private constructor, because the module holds only abstract bindings.
   */
  private BootstrapFragmentBindingModule_ContributeBootstrapActivityFragment() {}

  /**
   * Factories are typed to androidx Fragment, so this entry serves the androidx fragment injection
   * path.
   */
  @Binds
  @IntoMap
  @ClassKey(BootstrapActivityFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BootstrapActivityFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent has no modules of its own and injects with bindings inherited from its
   * parent.
   */
  @Subcomponent
  public interface BootstrapActivityFragmentSubcomponent
      extends AndroidInjector<BootstrapActivityFragment> {
    @Subcomponent.Builder
    abstract class Builder
        extends AndroidInjector.Builder<BootstrapActivityFragment> {}
  }
}
