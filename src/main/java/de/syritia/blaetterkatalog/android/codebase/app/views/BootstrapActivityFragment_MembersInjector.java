/*
 * Fills a BootstrapActivityFragment's injected fields from three providers. injectMembers first
 * sets the child fragment injector through DaggerFragment's own injector, then the bus, then
 * returnActivity. Each provider is queried again on every injectMembers call, so scoping is
 * decided by the bindings behind the providers. The static inject methods write the
 * package-private fields directly, which is why this class sits in the fragment's package.
 */
package de.syritia.blaetterkatalog.android.codebase.app.views;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BootstrapActivityFragment_MembersInjector implements MembersInjector<BootstrapActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Bus> busProvider;

  /**
   * Supplies the class bound under the bootstrap_returnActivity qualifier that the fragment's
   * field requests.
   */
  private final Provider<Class<? extends Activity>> returnActivityProvider;

  public BootstrapActivityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<Class<? extends Activity>> returnActivityProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.busProvider = busProvider;
    this.returnActivityProvider = returnActivityProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<BootstrapActivityFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<Class<? extends Activity>> returnActivityProvider) {
    return new BootstrapActivityFragment_MembersInjector(
        childFragmentInjectorProvider, busProvider, returnActivityProvider);
  }

  @Override
  public void injectMembers(BootstrapActivityFragment instance) {
    // The inherited DaggerFragment field is filled by that class's injector, so the fragment only
    // needs to handle its own two fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectBus(instance, busProvider.get());
    injectReturnActivity(instance, returnActivityProvider.get());
  }

  /**
   * Usable without providers, for example to set a test bus directly.
   */
  public static void injectBus(BootstrapActivityFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectReturnActivity(
      BootstrapActivityFragment instance, Class<? extends Activity> returnActivity) {
    instance.returnActivity = returnActivity;
  }
}
