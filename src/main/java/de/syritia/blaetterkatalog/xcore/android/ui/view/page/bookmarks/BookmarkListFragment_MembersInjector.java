/*
 * Fills BookmarkListFragment's @Inject fields from Dagger Providers. injectMembers first hands the
 * child fragment injector to the DaggerFragment base through DaggerFragment_MembersInjector, then
 * sets the app settings, translator, data bundle, bookmark provider and selection listener. Each
 * Provider.get() is called once per injection, so whether the fragment gets a shared or a new
 * object depends on the provider's binding. The static inject methods write the fields directly,
 * which works because those fields are package-private and this class is in the same package.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

    private final Provider<XCoreTranslator> xCoreTranslatorProvider;

    private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

    // Supplies the BookmarkProvider, despite lacking the Provider suffix the other field names
    // use.
    private final Provider<BookmarkProvider> bookmarkProvider;

    private final Provider<BookmarkListFragment.OnBookmarkItemSelectedListener> listenerProvider;

    public BookmarkListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                                Provider<XCoreAppSettings> xCoreAppSettingsProvider, Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<XCoreDataBundle> xCoreDataBundleProvider, Provider<BookmarkProvider> bookmarkProvider, Provider<BookmarkListFragment.OnBookmarkItemSelectedListener> listenerProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.listenerProvider = listenerProvider;

	}

    // Static factory taking the same arguments in the same order as the constructor.
    public static MembersInjector<BookmarkListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider, Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<XCoreDataBundle> xCoreDataBundleProvider, Provider<BookmarkProvider> bookmarkProvider, Provider<BookmarkListFragment.OnBookmarkItemSelectedListener> listenerProvider) {
        return new BookmarkListFragment_MembersInjector(childFragmentInjectorProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider, xCoreDataBundleProvider, bookmarkProvider, listenerProvider);
    }

    @Override
    public void injectMembers(BookmarkListFragment instance) {
        // DaggerFragment runs injection from onAttach, before onCreate, which reads the settings,
        // provider and translator set below.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
        injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
        injectXCoreDataBundle(instance, xCoreDataBundleProvider.get());
        injectBookmarkProvider(instance, bookmarkProvider.get());
        injectListener(instance, listenerProvider.get());
    }

    // Each static injector is a plain field assignment with no null check, so whatever the
    // provider returns is stored as is.
    public static void injectXCoreAppSettings(BookmarkListFragment instance, XCoreAppSettings xCoreAppSettings) {
        instance.xCoreAppSettings = xCoreAppSettings;
    }

    public static void injectXCoreTranslator(BookmarkListFragment instance, XCoreTranslator xCoreTranslator) {
        instance.xCoreTranslator = xCoreTranslator;
    }

    public static void injectXCoreDataBundle(BookmarkListFragment instance, XCoreDataBundle xCoreDataBundle) {
        instance.xCoreDataBundle = xCoreDataBundle;
    }

    public static void injectBookmarkProvider(BookmarkListFragment instance, BookmarkProvider bookmarkProvider) {
        instance.bookmarkProvider = bookmarkProvider;
    }

    public static void injectListener(BookmarkListFragment instance, BookmarkListFragment.OnBookmarkItemSelectedListener listener) {
        instance.listener = listener;
    }
}
