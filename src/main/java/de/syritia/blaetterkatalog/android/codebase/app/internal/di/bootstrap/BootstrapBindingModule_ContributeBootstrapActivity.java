/*
 * Dagger module that puts a BootstrapActivity subcomponent builder into the map of Activity
 * injector factories, keyed by the BootstrapActivity class, so injecting that activity goes
 * through the subcomponent.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivity;

@Module(
    subcomponents =
        BootstrapBindingModule_ContributeBootstrapActivity.BootstrapActivitySubcomponent.class
)
public abstract class BootstrapBindingModule_ContributeBootstrapActivity {
  /**
   * Private constructor, because the module only holds abstract bindings and needs no instance.
   */
  private BootstrapBindingModule_ContributeBootstrapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BootstrapActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BootstrapActivitySubcomponent.Builder builder);

  /**
   * The subcomponent includes BootstrapFragmentBindingModule, so fragment injectors are resolved
   * within the activity's scope.
   */
  @Subcomponent(modules = BootstrapFragmentBindingModule.class)
  public interface BootstrapActivitySubcomponent
      extends AndroidInjector<BootstrapActivity> {
    @Subcomponent.Builder
    abstract class Builder
        extends AndroidInjector.Builder<BootstrapActivity> {}
  }
}
