/*
 * Fills the dependency fields of an Add2CartListFragment from six javax.inject Providers,
 * following Dagger's MembersInjector contract. The constructor or create() captures the providers.
 * injectMembers then calls get() on each one and hands the value to a static inject method, which
 * writes straight into the fragment's field. The child fragment injector goes through
 * DaggerFragment_MembersInjector, and the other five are assigned here. The static methods can
 * also be called alone to set a single field.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

public final class Add2CartListFragment_MembersInjector implements MembersInjector<Add2CartListFragment> {
    /**
     * Supplies the DispatchingAndroidInjector the fragment uses for its own child fragments; it is
     * set through the DaggerFragment base class rather than by a method of this class.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;
    private final Provider<XCoreTranslator> xCoreTranslatorProvider;
    private final Provider<XCoreDataBundle> xCoreDataBundleProvider;
    private final Provider<Add2CartListProvider> add2CartListProvider;
    private final Provider<Add2CartListFragment.OnAdd2CartListItemSelectedListener> listenerProvider;

    public Add2CartListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider, Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<XCoreDataBundle> xCoreDataBundleProvider, Provider<Add2CartListProvider> add2CartListProvider, Provider<Add2CartListFragment.OnAdd2CartListItemSelectedListener> listenerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
        this.xCoreTranslatorProvider = xCoreTranslatorProvider;
        this.xCoreDataBundleProvider = xCoreDataBundleProvider;
        this.add2CartListProvider = add2CartListProvider;
        this.listenerProvider = listenerProvider;
    }

    /**
     * Returns a new injector on each call; it holds nothing but the six providers, so one instance
     * can inject any number of fragments.
     */
    public static MembersInjector<Add2CartListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider, Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<XCoreDataBundle> xCoreDataBundleProvider, Provider<Add2CartListProvider> add2CartListProvider, Provider<Add2CartListFragment.OnAdd2CartListItemSelectedListener> listenerProvider) {
        return new Add2CartListFragment_MembersInjector(childFragmentInjectorProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider, xCoreDataBundleProvider, add2CartListProvider, listenerProvider);
    }

    @Override
    public void injectMembers(Add2CartListFragment instance) {
        // The base-class field is filled first, then the fragment's own fields. Each get() runs
        // once per injectMembers call, so the fragment receives whatever each provider returns at
        // that moment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
        injectXCoreAppSettings(instance, this.xCoreAppSettingsProvider.get());
        injectXCoreTranslator(instance, this.xCoreTranslatorProvider.get());
        injectXCoreDataBundle(instance, this.xCoreDataBundleProvider.get());
        injectAdd2CartListProvider(instance, this.add2CartListProvider.get());
        injectListener(instance, this.listenerProvider.get());
    }

    /**
     * Writes the field directly, so the field must be accessible from this package; no null check
     * is made and a null value is stored as is.
     */
    public static void injectXCoreAppSettings(Add2CartListFragment instance, XCoreAppSettings xCoreAppSettings) {
        instance.xCoreAppSettings = xCoreAppSettings;
    }

    public static void injectXCoreTranslator(Add2CartListFragment instance, XCoreTranslator xCoreTranslator) {
        instance.xCoreTranslator = xCoreTranslator;
    }

    public static void injectXCoreDataBundle(Add2CartListFragment instance, XCoreDataBundle xCoreDataBundle) {
        instance.xCoreDataBundle = xCoreDataBundle;
    }

    public static void injectAdd2CartListProvider(Add2CartListFragment instance, Add2CartListProvider add2CartListProvider) {
        instance.add2CartListProvider = add2CartListProvider;
    }

    /**
     * Sets the item-selected listener; like the other static setters it only assigns the field and
     * registers nothing.
     */
    public static void injectListener(Add2CartListFragment instance, Add2CartListFragment.OnAdd2CartListItemSelectedListener listener) {
        instance.listener = listener;
    }
}
