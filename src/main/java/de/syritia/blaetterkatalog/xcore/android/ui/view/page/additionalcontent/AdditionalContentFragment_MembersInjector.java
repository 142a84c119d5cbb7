/*
 * Fills the two injected dependencies of an AdditionalContentFragment following Dagger's
 * MembersInjector contract. The providers captured by the constructor or create() are read on each
 * injectMembers call. The child fragment injector goes to DaggerFragment_MembersInjector for the
 * base class. The XCoreTranslator is written straight into the fragment's field by the static
 * injectXCoreTranslator, which can also be called alone.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class AdditionalContentFragment_MembersInjector implements MembersInjector<AdditionalContentFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<XCoreTranslator> xCoreTranslatorProvider;

    public AdditionalContentFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<XCoreTranslator> xCoreTranslatorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    }

    public static MembersInjector<AdditionalContentFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<XCoreTranslator> xCoreTranslatorProvider) {
        return new AdditionalContentFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider);
    }

    @Override
    public void injectMembers(AdditionalContentFragment instance) {
        // Each get() runs on every injectMembers call, so injecting the same fragment twice reads
        // both providers again.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
        injectXCoreTranslator(instance, this.xCoreTranslatorProvider.get());
    }

    public static void injectXCoreTranslator(AdditionalContentFragment instance, XCoreTranslator xCoreTranslator) {
        instance.xCoreTranslator = xCoreTranslator;
    }
}
