/*
 * Fills TargetGroupSelectionFragment's injected fields. injectMembers first sets the child
 * fragment injector through DaggerFragment's injector, then the localizer, taking a value from
 * each Provider at the moment it runs. It must run before the fragment reads localizer in
 * onCreateView or onSaveInstanceState.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;

import javax.inject.Provider;

public final class TargetGroupSelectionFragment_MembersInjector implements MembersInjector<TargetGroupSelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Localizer> localizerProvider;

  public TargetGroupSelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Localizer> localizerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.localizerProvider = localizerProvider;
  }

  public static MembersInjector<TargetGroupSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Localizer> localizerProvider) {
    return new TargetGroupSelectionFragment_MembersInjector(childFragmentInjectorProvider, localizerProvider);
  }

  @Override
  public void injectMembers(TargetGroupSelectionFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLocalizer(instance, localizerProvider.get());
  }

  /**
   * Assigns the field directly, which is possible only because localizer is not private in the
   * fragment.
   */
  public static void injectLocalizer(TargetGroupSelectionFragment instance, Localizer localizer) {
    instance.localizer = localizer;
  }
}
