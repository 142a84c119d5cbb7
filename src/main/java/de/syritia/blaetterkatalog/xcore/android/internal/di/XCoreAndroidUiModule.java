/*
 * Wires the catalog UI's dependency graph: it registers the fragments that receive injection, adds
 * catalog config extenders and a delegate listener hook to multibound sets, and provides the cart,
 * add-to-cart and goto-link handlers, an event bus, storage folders, bookmark preference names and
 * listeners for list selections. Handlers from the data bundle override the defaults when present.
 * The catalog storage folder is derived from the external storage folder, and the selection
 * listeners route their items into the optional UI fragment, doing nothing when it is absent.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;
import android.os.Environment;

import com.squareup.otto.Bus;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoSet;

import de.syritia.blaetterkatalog.android.codebase.app.MainThreadBus;
import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandlerImpl;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.CatalogConfig;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDefaultCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDelegateListenerCleanHook;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Singleton;

import timber.log.Timber;

@SuppressWarnings("unused")
@Module
public abstract class XCoreAndroidUiModule {
	@ContributesAndroidInjector
	abstract AdditionalContentFragment contributeAdditionalContentFragment();

	@ContributesAndroidInjector
	abstract SearchSidePanelFragment contributeSearchSidePanelFragment();

	@ContributesAndroidInjector
	abstract SearchResultFragment contributeSearchResultFragment();

	@ContributesAndroidInjector
	abstract SearchResultErrorFragment contributSearchResultErrorFragment();

	@ContributesAndroidInjector
	abstract Add2CartListFragment contributeAdd2CartListFragment();

	@ContributesAndroidInjector
	abstract CartFragment contributeCartFragment();

	@ContributesAndroidInjector
	abstract BookmarkListFragment contributeBookmarkListFragment();

	@ContributesAndroidInjector
	abstract AnnotationsFragment contributeAnnotationsFragment();

	@ContributesAndroidInjector
	abstract CatalogSettingsFragment contributeCatalogSettingsFragment();

	@ContributesAndroidInjector
	abstract CatalogSettingContainerFragment contributeCatalogSettingsContainerFragment();

	@ContributesAndroidInjector
	abstract TocFragment contributeTocFragment();

	@ContributesAndroidInjector
	abstract OverviewFragment contributeOverviewFragment();

	@ContributesAndroidInjector
	abstract ShareFragment contributeShareFragment();

	/**
	 * Contributes two extenders into one multibound set: the injected default and an inline one
	 * that applies app settings and the optional config extension handler. A HashSet carries no
	 * order, so this method does not fix which extender runs first.
	 */
	@Provides
	@ElementsIntoSet
	static Set<XCoreCatalogConfigExtender> xCoreDefaultCatalogConfigExtender(
		XCoreDefaultCatalogConfigExtender xCoreDefaultCatalogConfigExtender,
		final XCoreAppSettings xCoreAppSettings,
		final XCoreDataBundle xCoreDataBundle
	) {
		Set<XCoreCatalogConfigExtender> set = new HashSet<>();
		set.add(xCoreDefaultCatalogConfigExtender);
		set.add(new XCoreCatalogConfigExtender() {
			@Override
			public CatalogConfig extend(CatalogConfig appConfig) {
				//use custom toc file name if one is set
				if(!xCoreAppSettings.getTocFilename().isEmpty()) {
					appConfig.getApplicationConfig().setTocFilename(xCoreAppSettings.getTocFilename());
				}

				// Without an extension handler neither marker values nor the highlight URL are
				// changed.
				if(xCoreDataBundle.getXCoreConfigExtensionHandler() != null) {
					Map<String, String> additionalPageMarkerValues = xCoreDataBundle.getXCoreConfigExtensionHandler().getAdditionalPageMarkerValues();
					if((additionalPageMarkerValues != null) && !additionalPageMarkerValues.isEmpty()) {
						for(Map.Entry<String, String> entry : additionalPageMarkerValues.entrySet()) {
							// Each marker key is written separately, so a key already present in
							// the config is overwritten by the handler's value.
							appConfig.getApplicationConfig().setAdditionalPageXmlMarkerValue(entry.getKey(), entry.getValue());
						}
					}

					String url = xCoreDataBundle.getXCoreConfigExtensionHandler().getExtendedSearchHighlightUrl();
					if(url != null) {
						appConfig.getApplicationConfig().setSearchHighlightUrl(url);
					}
				}
				return appConfig;
			}
		});
		return set;
	}

	@Binds
	@IntoSet
	abstract XCoreDelegateListenerHook xCoreDelegateListenerCleanHook(XCoreDelegateListenerCleanHook hook);

	/**
	 * One cart handler is shared across the graph, so cart contents and listeners set on it are
	 * seen by every consumer.
	 */
	@Provides
	@Singleton
	static CartHandler cartHandler(Context context, final XCoreAppSettings xCoreAppSettings, XCoreTranslator translator) {
		return new CartHandlerImpl(context, xCoreAppSettings, translator);
	}

	/**
	 * Adds exactly one element to the Add2CartHandler set: the bundle's handler if it has one,
	 * otherwise the shared DEFAULT instance.
	 */
	@Provides
	@IntoSet
	static Add2CartHandler provideAdd2CartHandler(XCoreDataBundle xCoreDataBundle) {
		if(xCoreDataBundle.getXCoreAdd2CartHandler() != null) {
			return xCoreDataBundle.getXCoreAdd2CartHandler();
		}

		return Add2CartHandler.DEFAULT;
	}

	@Provides
	@IntoSet
	static GotolinkHandler provideGotolinkHandler(XCoreDataBundle xCoreDataBundle) {
		if(xCoreDataBundle.getXCoreGotolinkHandler() != null) {
			return xCoreDataBundle.getXCoreGotolinkHandler();
		}

		return GotolinkHandler.DEFAULT;
	}

	@Provides
	@Singleton
	static Bus provideBus() {
		return new MainThreadBus();
	}

	/**
	 * Prefers the app-specific external files folder. If that is null, or is missing and cannot be
	 * created, it falls back to the shared storage root and returns its legacy app folder if that
	 * exists, else the app folder path under the root (not checked or created), else the root
	 * itself if the root is not a directory. A null context or an IOException yields null.
	 */
	@Provides
	@Named("externalStoragePlace")
	static File provideExternalStoragePlace(Context context) {
		File nodata = null;

		if(context == null) {
			return nodata;
		}

		try {
			nodata = context.getExternalFilesDir(null);
			if(nodata == null) {
				nodata = Environment.getExternalStorageDirectory();
				if(nodata == null) {
					return null;
				}

				// Every "/0" in the canonical root is replaced, so "/storage/emulated/0" becomes
				// "/storage/emulated/legacy" before the app's data path is appended.
				File legacy = new File(nodata.getCanonicalPath().replace("/0", "/legacy") + "/Android/data/" + context.getPackageName() + "/files/");
				if(legacy.exists() && legacy.isDirectory()) {
					return legacy;
				} else if(nodata.isDirectory()) {
					return new File(nodata.getCanonicalPath() + "/Android/data/" + context.getPackageName() + "/files/");
				}
			} else if(!nodata.isDirectory()) {
				if(!nodata.mkdirs()) {
					nodata = Environment.getExternalStorageDirectory();
					if(nodata == null) {
						return null;
					}

					File legacy = new File(nodata.getCanonicalPath().replace("/0", "/legacy") + "/Android/data/" + context.getPackageName() + "/files/");
					if(legacy.exists() && legacy.isDirectory()) {
						return legacy;
					} else if(nodata.isDirectory()) {
						return new File(nodata.getCanonicalPath() + "/Android/data/" + context.getPackageName() + "/files/");
					}
				}
			}
		} catch(IOException e) {
			Timber.e(e, "Can't resolve external storage Directory.");
			nodata = null;
		}

		return nodata;
	}

	@Provides
	@Named("catalogStoragePlace")
	@Nullable
	static File provideCatalogStoragePlace(@Named("externalStoragePlace") File externalStoragePlace) {
		File folder = new File(externalStoragePlace, "data/catalogs");
		if(!folder.isDirectory()) {
			if(!folder.mkdirs()) {
				folder = null;
			}
		}
		return folder;
	}

	/**
	 * This name and the id below are fixed strings, so changing either stops existing bookmark
	 * storage from being found.
	 */
	@Provides
	@Named("bookmarkPreferencesName")
	static String provideBookmarkPreferencesName() {
		return "prefs_bm_storage";
	}

	@Provides
	@Named("bookmarkPreferencesId")
	static String provideBookmarkPreferencesId() {
		return "BkSharedPreferences";
	}

	/**
	 * When the bookmark list is the topmost fragment in the container it is dismissed first, then
	 * the UI is asked to show the bookmarked page using index, catalog version and page id.
	 */
	@Provides
	static BookmarkListFragment.OnBookmarkItemSelectedListener provideBookmarkItemSelectedListener(@Nullable final XCoreAndroidUi xCoreAndroidUi) {

		return new BookmarkListFragment.OnBookmarkItemSelectedListener() {
			@Override
			public void onBookmarkItemSelected(Bookmark bookmark) {
				if(xCoreAndroidUi != null) {
					//remove open overlay fragments
					if(xCoreAndroidUi.getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof BookmarkListFragment) {
						xCoreAndroidUi.onBackPressed();
					}

					xCoreAndroidUi.handleBookmark(bookmark.pageIndex, bookmark.catalogVersion, bookmark.pageId);
				}
			}
		};
	}

	@Provides
	static AnnotationsFragment.OnAnnotationItemSelectedListener provideAnnotationsItemSelectedListener(
		@Nullable final XCoreAndroidUi xCoreAndroidUi
	) {
		return new AnnotationsFragment.OnAnnotationItemSelectedListener() {
			@Override
			public void onAnnotationItemSelected(AnnotationListItem annotationListItem) {
				if(xCoreAndroidUi != null) {
					//remove open overlay fragments
					if(xCoreAndroidUi.getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof AnnotationsFragment) {
						xCoreAndroidUi.onBackPressed();
					}
					xCoreAndroidUi.handleAnnotation(annotationListItem.getPageId());
				}
			}

			// Dismisses the annotation list if it is showing, then selects the annotation directly
			// when its page is one of the one or two pages on screen, or stores it as the pending
			// selection otherwise.
			@Override
			public void onAnnotationItemMoved(AnnotationListItem annotationListItem) {
				if(xCoreAndroidUi != null) {
					//remove open overlay fragments
					if(xCoreAndroidUi.getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof AnnotationsFragment) {
						xCoreAndroidUi.onBackPressed();
					}

					IntArray indices = xCoreAndroidUi.getCurrentPageIndices();
					// One index means a single visible page; two indices are checked against both
					// pages. Any other count neither selects nor stores the annotation, but
					// handleAnnotation below still runs.
					if(indices.size() == 1) {
						Page page = xCoreAndroidUi.findPageByIndex(indices.get(0));
						if(page != null && page.getPageId().equals(annotationListItem.getPageId())) {
							xCoreAndroidUi.getXCore().selectAnnotation(annotationListItem.getPageId(), annotationListItem.getId());
						} else {
							xCoreAndroidUi.setSelectedAnnotation(annotationListItem);
						}
					} else if(indices.size() == 2) {
						Page page1 = xCoreAndroidUi.findPageByIndex(indices.get(0));
						Page page2 = xCoreAndroidUi.findPageByIndex(indices.get(1));
						if((page1 != null && page1.getPageId().equals(annotationListItem.getPageId())) ||
							(page2 != null && page2.getPageId().equals(annotationListItem.getPageId()))) {
							xCoreAndroidUi.getXCore().selectAnnotation(annotationListItem.getPageId(), annotationListItem.getId());
						} else {
							xCoreAndroidUi.setSelectedAnnotation(annotationListItem);
						}
					}

					// Runs after selection for every item handled while the UI is present.
					xCoreAndroidUi.handleAnnotation(annotationListItem.getPageId());
				}
			}
		};
	}

	/**
	 * Forwards the article number to the shared cart handler with no event data and
	 * doAdd2CartDirectly false; with no cart handler nothing happens.
	 */
	@Provides
	static Add2CartListFragment.OnAdd2CartListItemSelectedListener provideAdd2CartListItemSelectedListener(
		@Nullable final CartHandler cartHandler
	) {
		return new Add2CartListFragment.OnAdd2CartListItemSelectedListener() {
			@Override
			public void onAdd2CartListItemSelected(String articleNumber) {
				if(cartHandler != null) {
					cartHandler.handleAdd2Cart(articleNumber, null,false);
				}
			}
		};
	}

	/**
	 * Jumps to the result's page index; a missing UI fragment makes the selection a no-op.
	 */
	@Provides
	static SearchResultFragment
	.OnSearchResultSelectedListener provideSearchResultSelectedListener(@Nullable final XCoreAndroidUi xCoreAndroidUi) {
		return new SearchResultFragment.OnSearchResultSelectedListener() {
			@Override
			public void onSearchResultSelected(SearchResultListItem searchResultListItem) {
				if(xCoreAndroidUi != null) {
					xCoreAndroidUi.showPageWithIndex(searchResultListItem.pageIndex);
				}
			}
		};
	}
}
