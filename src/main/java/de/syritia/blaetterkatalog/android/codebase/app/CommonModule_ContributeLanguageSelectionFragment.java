/*
 * Registers a Dagger subcomponent that injects LanguageSelectionFragment. Its builder is bound
 * into the map of AndroidInjector factories, keyed by the fragment class, so dagger.android can
 * find the injector for a fragment instance. The private constructor prevents instantiation.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.android.codebase.app.view.LanguageSelectionFragment;

@Module(
    subcomponents = CommonModule_ContributeLanguageSelectionFragment.LanguageSelectionFragmentSubcomponent.class
)
public abstract class CommonModule_ContributeLanguageSelectionFragment {
  private CommonModule_ContributeLanguageSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LanguageSelectionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LanguageSelectionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LanguageSelectionFragmentSubcomponent extends AndroidInjector<LanguageSelectionFragment> {
    /**
     * The builder receives the fragment instance before the subcomponent injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LanguageSelectionFragment> {}
  }
}
