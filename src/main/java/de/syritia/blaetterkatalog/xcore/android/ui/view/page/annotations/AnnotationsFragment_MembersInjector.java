/*
 * Fills AnnotationsFragment's @Inject fields from Dagger providers. injectMembers takes one value
 * from each provider in turn and writes it straight into the field: child fragment injector,
 * translator, bus, storage directory, manager and listener. Direct writes are why those fields are
 * package-private rather than private. The static inject methods let each field be set on its own.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.io.File;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. create is the factory entry point and simply calls the
 * constructor.
 */
public final class AnnotationsFragment_MembersInjector implements MembersInjector<AnnotationsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<File> catalogStorageDirectoryProvider;

  private final Provider<AnnotationManager> managerProvider;

  private final Provider<AnnotationsFragment.OnAnnotationItemSelectedListener> listenerProvider;

  public AnnotationsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<Bus> busProvider,
      Provider<File> catalogStorageDirectoryProvider,
      Provider<AnnotationManager> managerProvider,
      Provider<AnnotationsFragment.OnAnnotationItemSelectedListener> listenerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.busProvider = busProvider;
    this.catalogStorageDirectoryProvider = catalogStorageDirectoryProvider;
    this.managerProvider = managerProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<AnnotationsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<Bus> busProvider,
      Provider<File> catalogStorageDirectoryProvider,
      Provider<AnnotationManager> managerProvider,
      Provider<AnnotationsFragment.OnAnnotationItemSelectedListener> listenerProvider) {
    return new AnnotationsFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider, busProvider, catalogStorageDirectoryProvider, managerProvider, listenerProvider);
  }

  @Override
  public void injectMembers(AnnotationsFragment instance) {
    // The child fragment injector lives in DaggerFragment, so its own members injector sets that
    // field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectBus(instance, busProvider.get());
    // get is called on every injectMembers, so each injection asks the provider again. Whether the
    // same instance comes back depends on the provider's scope.
    injectCatalogStorageDirectory(instance, catalogStorageDirectoryProvider.get());
    injectManager(instance, managerProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  public static void injectXCoreTranslator(AnnotationsFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  public static void injectBus(AnnotationsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCatalogStorageDirectory(AnnotationsFragment instance,
      File catalogStorageDirectory) {
    // The directory may be null, since the fragment's field is marked @Nullable.
    instance.catalogStorageDirectory = catalogStorageDirectory;
  }

  public static void injectManager(AnnotationsFragment instance, AnnotationManager manager) {
    instance.manager = manager;
  }

  public static void injectListener(AnnotationsFragment instance,
      AnnotationsFragment.OnAnnotationItemSelectedListener listener) {
    // The listener set here is the one the fragment forwards row selections and moves to.
    instance.listener = listener;
  }
}
