/*
 * Registers a Dagger subcomponent that injects TargetGroupSelectionFragment. Its builder is bound
 * into the map of AndroidInjector factories, keyed by the fragment class, so dagger.android can
 * find the injector when that fragment requests injection. The private constructor prevents
 * instantiation.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.android.codebase.app.view.TargetGroupSelectionFragment;

@Module(
    subcomponents = CommonModule_ContributeTargetgroupSelectionFragment.TargetGroupSelectionFragmentSubcomponent.class
)
public abstract class CommonModule_ContributeTargetgroupSelectionFragment {
  private CommonModule_ContributeTargetgroupSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TargetGroupSelectionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TargetGroupSelectionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TargetGroupSelectionFragmentSubcomponent extends AndroidInjector<TargetGroupSelectionFragment> {
    /**
     * The builder receives the fragment instance before the subcomponent injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TargetGroupSelectionFragment> {}
  }
}
