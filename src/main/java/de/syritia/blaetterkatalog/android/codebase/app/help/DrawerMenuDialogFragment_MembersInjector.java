/*
 * Dagger MembersInjector for DrawerMenuDialogFragment, which has no injectable fields of its own,
 * so injectMembers only sets the child fragment injector inherited from
 * DaggerAppCompatDialogFragment.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DrawerMenuDialogFragment_MembersInjector implements MembersInjector<DrawerMenuDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DrawerMenuDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<DrawerMenuDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new DrawerMenuDialogFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DrawerMenuDialogFragment instance) {
    // The provider is queried on each call; subclass injectors repeat this same step themselves.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
