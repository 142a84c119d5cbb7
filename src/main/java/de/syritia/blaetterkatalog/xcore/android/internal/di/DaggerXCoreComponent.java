/*
 * Builds and wires the object graph for the catalog UI. A Builder collects the XCoreAndroidUi
 * seed, an Android Context and an XCoreDataBundle, and initialize turns them into providers.
 * inject fills the UI's fields, including a fragment injector whose map sends each of thirteen
 * fragment classes to a nested subcomponent builder; that builder is seeded and built, and its
 * impl fills the fragment's fields from the outer component's state. Bus, BookmarkProvider,
 * Add2CartListProvider, CartHandler and SearchController are held once per component through
 * DoubleCheck, while translators, settings, storage directories and annotation managers are
 * created anew on each request.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider_Factory;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings_Factory;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator_Factory;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDefaultCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDelegateListenerCleanHook;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListProvider_Factory;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchController_Factory;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingsFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Only the nested Builder can create instances, through the private constructor, so every
 * component has passed the three not-null checks in Builder.build. State set up in initialize is
 * shared by inject and by all thirteen fragment subcomponents, which are inner classes and read
 * these fields directly.
 */
public final class DaggerXCoreComponent implements XCoreComponent {
  /**
   * The XCoreAndroidUi given to the Builder. Read only when the annotation, bookmark and
   * search-result listeners are built, which happens at injection time, not in initialize.
   */
  private XCoreAndroidUi seedInstance;

  /**
   * Kept as a plain reference so that getXCoreTranslator, getXCoreAppSettings and the fragment
   * injectors can pass the same bundle to each new object without going through a provider.
   */
  private XCoreDataBundle xCoreDataBundle;

  /**
   * Same Context as contextProvider wraps; the direct getters use this field, while the
   * factory-based providers use contextProvider.
   */
  private Context context;

  /**
   * Wrapped in DoubleCheck, so the first get builds one BookmarkProvider and later gets on this
   * component return that same object; XCoreAndroidUi and BookmarkListFragment therefore share it.
   */
  private Provider<BookmarkProvider> bookmarkProvider;

  /**
   * Wraps the builder's Context as a constant provider. Several factories in initialize take it,
   * so it must be assigned before any of them is created.
   */
  private Provider<Context> contextProvider;

  /**
   * The one Bus per component: the same instance goes to the BookmarkProvider, the UI,
   * AnnotationsFragment and CartFragment, so events posted by one reach subscribers registered
   * through the others.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Single Add2CartListProvider per component, shared by the UI and every Add2CartListFragment
   * that this component injects.
   */
  private Provider<Add2CartListProvider> add2CartListProvider;

  /**
   * Single CartHandler per component. It is also the source of the add-to-cart item listener, so
   * the UI, CartFragment and that listener all work on the same handler.
   */
  private Provider<CartHandler> cartHandlerProvider;

  /**
   * Single SearchController per component, shared by the UI and SearchSidePanelFragment so both
   * see the same search state.
   */
  private Provider<SearchController> searchControllerProvider;

  /**
   * This and the following twelve fields each hand out a fresh subcomponent builder per get. They
   * are the values of the fragment injector map, keyed by fragment class, so adding a fragment
   * type needs a field, its assignment in initialize, and a map entry.
   */
  private Provider<
          XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent.Builder>
      annotationsFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent.Builder>
      add2CartListFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent.Builder>
      additionalContentFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.Builder>
      bookmarkListFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.Builder>
      overviewFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent.Builder>
      searchResultErrorFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent.Builder>
      searchResultFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent.Builder>
      searchSidePanelFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent.Builder>
      catalogSettingContainerFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder>
      shareFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder>
      tocFragmentSubcomponentBuilderProvider;

  private Provider<
          XCoreAndroidUiModule_ContributeCatalogSettingsFragment.CatalogSettingsFragmentSubcomponent.Builder>
      catalogSettingsFragmentSubcomponentBuilderProvider;

  private Provider<XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder>
      cartFragmentSubcomponentBuilderProvider;

  /**
   * Not wrapped in DoubleCheck, so each get builds a new XCoreTranslator; the CartHandler and
   * SearchController singletons each receive their own translator from it.
   */
  private XCoreTranslator_Factory xCoreTranslatorProvider;

  /**
   * Also unscoped: each get builds new XCoreAppSettings, which in turn pulls a new translator from
   * xCoreTranslatorProvider.
   */
  private XCoreAppSettings_Factory xCoreAppSettingsProvider;

  /**
   * Constant provider around the builder's bundle, needed by the translator and settings factories
   * below.
   */
  private Provider<XCoreDataBundle> xCoreDataBundleProvider;

  /**
   * Takes the Builder only after its build method has confirmed that the seed, context and bundle
   * are all set.
   */
  private DaggerXCoreComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The order of assignments matters: a factory receives the provider fields by value when it is
   * created, so a provider passed before it is assigned would be null. contextProvider is set
   * inside the BookmarkProvider call and xCoreDataBundleProvider before the translator factory,
   * which is why those two come first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.context = builder.context;
    this.xCoreDataBundle = builder.xCoreDataBundle;
    // Created first because the BookmarkProvider factory below takes it as an argument.
    this.provideBusProvider = DoubleCheck.provider(XCoreAndroidUiModule_ProvideBusFactory.create());
    // The inner assignment sets contextProvider as a side effect while passing it in; every later
    // factory that takes contextProvider relies on this step having run.
    this.bookmarkProvider =
        DoubleCheck.provider(
            BookmarkProvider_Factory.create(
                (this.contextProvider = InstanceFactory.create(builder.context)),
                XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory.create(),
                XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory.create(),
                provideBusProvider));
    // Built lazily on the first get and cached by DoubleCheck afterwards.
    this.add2CartListProvider =
        DoubleCheck.provider(Add2CartListProvider_Factory.create());
    // Must precede the translator and settings factories, which both take this provider as an
    // argument.
    this.xCoreDataBundleProvider = InstanceFactory.create(builder.xCoreDataBundle);
    // Settings depend on this translator factory, so it has to exist before
    // xCoreAppSettingsProvider is built.
    this.xCoreTranslatorProvider =
        XCoreTranslator_Factory.create(contextProvider, xCoreDataBundleProvider);
    // Given the translator factory, so every settings object gets a newly built translator rather
    // than a shared one.
    this.xCoreAppSettingsProvider =
        XCoreAppSettings_Factory.create(
            xCoreDataBundleProvider, xCoreTranslatorProvider, contextProvider);
    // DoubleCheck means the context, settings and translator pulled here are fetched only once, on
    // the first get of the CartHandler.
    this.cartHandlerProvider =
        DoubleCheck.provider(
            XCoreAndroidUiModule_CartHandlerFactory.create(
                contextProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider));
    // Same pattern as the cart handler: one SearchController per component, built on first request
    // from fresh settings and a fresh translator.
    this.searchControllerProvider =
        DoubleCheck.provider(
            SearchController_Factory.create(
                contextProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider));
    // Each get returns a new builder, so every AnnotationsFragment injection starts from an empty
    // seed and gets its own subcomponent.
    this.annotationsFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent.Builder get() {
            return new AnnotationsFragmentSubcomponentBuilder();
          }
        };
    this.add2CartListFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent.Builder get() {
            return new Add2CartListFragmentSubcomponentBuilder();
          }
        };
    this.additionalContentFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent.Builder get() {
            return new AdditionalContentFragmentSubcomponentBuilder();
          }
        };
    this.bookmarkListFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent.Builder get() {
            return new BookmarkListFragmentSubcomponentBuilder();
          }
        };
    this.overviewFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.Builder get() {
            return new OverviewFragmentSubcomponentBuilder();
          }
        };
    this.searchResultErrorFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent.Builder get() {
            return new SearchResultErrorFragmentSubcomponentBuilder();
          }
        };
    this.searchResultFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent.Builder get() {
            return new SearchResultFragmentSubcomponentBuilder();
          }
        };
    this.searchSidePanelFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent.Builder get() {
            return new SearchSidePanelFragmentSubcomponentBuilder();
          }
        };
    this.catalogSettingContainerFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent.Builder get() {
            return new CatalogSettingContainerFragmentSubcomponentBuilder();
          }
        };
    this.shareFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder get() {
            return new ShareFragmentSubcomponentBuilder();
          }
        };
    this.tocFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder get() {
            return new TocFragmentSubcomponentBuilder();
          }
        };
    this.catalogSettingsFragmentSubcomponentBuilderProvider =
        new Provider<
            XCoreAndroidUiModule_ContributeCatalogSettingsFragment.CatalogSettingsFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeCatalogSettingsFragment.CatalogSettingsFragmentSubcomponent.Builder get() {
            return new CatalogSettingsFragmentSubcomponentBuilder();
          }
        };
    this.cartFragmentSubcomponentBuilderProvider =
        new Provider<XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder>() {
          @Override
          public XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder get() {
            return new CartFragmentSubcomponentBuilder();
          }
        };
    // Assigned last; no provider set up above reads it during initialize, because the listener
    // getters that use it run only when a UI or fragment is injected.
    this.seedInstance = builder.seedInstance;
  }

  /**
   * Entry point for callers: returns an empty Builder that must receive seedInstance, context and
   * xCoreDataBundle before build.
   */
  public static XCoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only injection method the component exposes; fragments are reached through the fragment
   * injector handed to the UI, not through this interface.
   */
  @Override
  public void inject(XCoreAndroidUi xCoreAndroidUi) {
    injectXCoreAndroidUi(xCoreAndroidUi);
  }

  /**
   * Builds a new translator on every call from the stored context and bundle, so callers never
   * share translator instances.
   */
  private XCoreTranslator getXCoreTranslator() {
    return new XCoreTranslator(context, xCoreDataBundle);
  }

  /**
   * Each call also builds its own translator, so one XCoreAppSettings object and a separately
   * requested translator are distinct objects.
   */
  private XCoreAppSettings getXCoreAppSettings() {
    return new XCoreAppSettings(xCoreDataBundle, getXCoreTranslator(), context);
  }

  /**
   * Creates its own translator and settings instead of reusing those just injected into the UI, so
   * the listener holds separate instances.
   */
  private XCoreDelegateListener getXCoreDelegateListener() {
    return new XCoreDelegateListener(getXCoreTranslator(), context, getXCoreAppSettings());
  }

  /**
   * The default extender gets its own new settings object; the set method below passes yet another
   * one alongside it.
   */
  private XCoreDefaultCatalogConfigExtender getXCoreDefaultCatalogConfigExtender() {
    return new XCoreDefaultCatalogConfigExtender(context, getXCoreAppSettings());
  }

  /**
   * Delegates to the module's proxy method, passing the default extender, a new settings object
   * and the bundle; what goes into the returned set is decided there.
   */
  private Set<XCoreCatalogConfigExtender> getSetOfXCoreCatalogConfigExtenderWithDefault() {
    return XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory
        .proxyXCoreDefaultCatalogConfigExtender(
            getXCoreDefaultCatalogConfigExtender(), getXCoreAppSettings(), xCoreDataBundle);
  }

  /**
   * The size hint of 1 matches the single set contribution added here; the builder copies all
   * elements of that set into the resulting set. An empty contributed set yields an empty result.
   */
  private Set<XCoreCatalogConfigExtender> getSetOfXCoreCatalogConfigExtender() {
    return SetBuilder.<XCoreCatalogConfigExtender>newSetBuilder(1)
        .addAll(getSetOfXCoreCatalogConfigExtenderWithDefault())
        .build();
  }

  /**
   * Always one element: a new XCoreDelegateListenerCleanHook. The singleton set cannot be modified
   * after it is handed to the UI.
   */
  private Set<XCoreDelegateListenerHook> getSetOfXCoreDelegateListenerHook() {
    return Collections.<XCoreDelegateListenerHook>singleton(new XCoreDelegateListenerCleanHook());
  }

  /**
   * Derived from the context on each call; nothing here caches the directory.
   */
  private File getExternalStoragePlace() {
    return XCoreAndroidUiModule_ProvideExternalStoragePlaceFactory.proxyProvideExternalStoragePlace(
        context);
  }

  /**
   * Each call recomputes the external directory first and then derives the catalog directory from
   * it, so both follow the current context state.
   */
  private File getCatalogStoragePlace() {
    return XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory.proxyProvideCatalogStoragePlace(
        getExternalStoragePlace());
  }

  /**
   * Each caller gets its own manager over the catalog directory; the UI and an AnnotationsFragment
   * therefore hold different AnnotationManager objects.
   */
  private AnnotationManager getAnnotationManager() {
    return new AnnotationManager(getCatalogStoragePlace());
  }

  /**
   * The activity map is empty, so this injector has no factory for any activity class and cannot
   * inject activities.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        Collections.<Class<? extends Activity>,
                javax.inject.Provider<AndroidInjector.Factory<? extends Activity>>>
            emptyMap());
  }

  /**
   * Maps each of the thirteen fragment classes to the provider of its subcomponent builder. The
   * dispatching injector looks up the exact runtime class of a fragment, gets a builder, seeds it
   * with the fragment, builds it and calls inject.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getFragmentInjectorMap() {
    // The raw Provider casts are needed because Java generics are invariant: a provider of a
    // specific builder type is not a Provider of AndroidInjector.Factory of a fragment type, even
    // though each builder is such a factory. The expected size 13 matches the entries put below.
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(13)
        .put(
            AnnotationsFragment.class,
            (Provider) annotationsFragmentSubcomponentBuilderProvider)
        .put(
            Add2CartListFragment.class,
            (Provider) add2CartListFragmentSubcomponentBuilderProvider)
        .put(
            AdditionalContentFragment.class,
            (Provider) additionalContentFragmentSubcomponentBuilderProvider)
        .put(
            BookmarkListFragment.class,
            (Provider) bookmarkListFragmentSubcomponentBuilderProvider)
        .put(
            OverviewFragment.class,
            (Provider) overviewFragmentSubcomponentBuilderProvider)
        .put(
            SearchResultErrorFragment.class,
            (Provider) searchResultErrorFragmentSubcomponentBuilderProvider)
        .put(
            SearchResultFragment.class,
            (Provider) searchResultFragmentSubcomponentBuilderProvider)
        .put(
            SearchSidePanelFragment.class,
            (Provider) searchSidePanelFragmentSubcomponentBuilderProvider)
        .put(
            CatalogSettingContainerFragment.class,
            (Provider) catalogSettingContainerFragmentSubcomponentBuilderProvider)
        .put(ShareFragment.class, (Provider) shareFragmentSubcomponentBuilderProvider)
        .put(TocFragment.class, (Provider) tocFragmentSubcomponentBuilderProvider)
        .put(
            CatalogSettingsFragment.class,
            (Provider) catalogSettingsFragmentSubcomponentBuilderProvider)
        .put(CartFragment.class, (Provider) cartFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new map and a new dispatching injector on each call, but every map holds the same
   * builder-provider fields, so all fragment lookups resolve against this one component.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
        getFragmentInjectorMap());
  }

  /**
   * The listener is derived from the seed UI, so annotation selections are routed back to the
   * XCoreAndroidUi this component was built for.
   */
  private AnnotationsFragment.OnAnnotationItemSelectedListener getOnAnnotationItemSelectedListener() {
    return XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory
        .proxyProvideAnnotationsItemSelectedListener(seedInstance);
  }

  /**
   * Pulls the CartHandler singleton, so the first call may build it; selections in the add-to-cart
   * list go through the same handler the UI uses.
   */
  private Add2CartListFragment.OnAdd2CartListItemSelectedListener
      getOnAdd2CartListItemSelectedListener() {
    return XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory
        .proxyProvideAdd2CartListItemSelectedListener(cartHandlerProvider.get());
  }

  /**
   * Tied to the seed UI in the same way as the annotation listener.
   */
  private BookmarkListFragment.OnBookmarkItemSelectedListener getOnBookmarkItemSelectedListener() {
    return XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory
        .proxyProvideBookmarkItemSelectedListener(seedInstance);
  }

  /**
   * Also tied to the seed UI, so a chosen search result is passed to the XCoreAndroidUi that owns
   * this component.
   */
  private SearchResultFragment.OnSearchResultSelectedListener getOnSearchResultSelectedListener() {
    return XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory
        .proxyProvideSearchResultSelectedListener(seedInstance);
  }

  /**
   * Fills the UI fields one after another and returns the same instance. Singletons come from the
   * DoubleCheck providers, while translator, settings, delegate listener, extender set, hook set,
   * display configuration and annotation manager are all new objects on every call.
   */
  private XCoreAndroidUi injectXCoreAndroidUi(XCoreAndroidUi instance) {
    // The translator injected here is a different object from the one inside the settings on the
    // next line, because each getter builds its own.
    XCoreAndroidUi_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
    XCoreAndroidUi_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
    XCoreAndroidUi_MembersInjector.injectXCoreDelegateListener(instance, getXCoreDelegateListener());
    XCoreAndroidUi_MembersInjector.injectXCoreCatalogConfigExtenders(
        instance, getSetOfXCoreCatalogConfigExtender());
    XCoreAndroidUi_MembersInjector.injectXCoreDelegateListenerHooks(
        instance, getSetOfXCoreDelegateListenerHook());
    // First access to the bus singleton if no BookmarkProvider has been requested yet; later
    // requests reuse the same object.
    XCoreAndroidUi_MembersInjector.injectBus(instance, provideBusProvider.get());
    XCoreAndroidUi_MembersInjector.injectBookmarkProvider(instance, bookmarkProvider.get());
    XCoreAndroidUi_MembersInjector.injectAdd2CartListProvider(
        instance, add2CartListProvider.get());
    // A fresh CatalogDisplayConfiguration for the UI; ShareFragment receives a separate one of its
    // own.
    XCoreAndroidUi_MembersInjector.injectDisplayConfiguration(
        instance, new CatalogDisplayConfiguration());
    XCoreAndroidUi_MembersInjector.injectCartHandler(instance, cartHandlerProvider.get());
    XCoreAndroidUi_MembersInjector.injectSearchController(instance, searchControllerProvider.get());
    // The UI's own manager; AnnotationsFragment injection creates another one over the same
    // catalog directory.
    XCoreAndroidUi_MembersInjector.injectManager(instance, getAnnotationManager());
    XCoreAndroidUi_MembersInjector.injectCatalogActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    // Lets the UI inject its fragments: each fragment it passes to this injector is looked up in
    // the map above and routed to the matching subcomponent.
    XCoreAndroidUi_MembersInjector.injectCatalogFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Collects the three required inputs. seedInstance returns nothing, while context and
   * xCoreDataBundle return the builder so they can be chained.
   */
  private static final class Builder extends XCoreComponent.Builder {
    private XCoreAndroidUi seedInstance;

    private XCoreDataBundle xCoreDataBundle;

    private Context context;

    /**
     * Checks the seed first, then the context, then the bundle, and throws IllegalStateException
     * naming the first missing type; no component is created unless all three are present.
     */
    @Override
    public XCoreComponent build() {
      // Null here means seedInstance was never called, since the setter itself rejects null.
      if (seedInstance == null) {
        throw new IllegalStateException(XCoreAndroidUi.class.getCanonicalName() + " must be set");
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (xCoreDataBundle == null) {
        throw new IllegalStateException(XCoreDataBundle.class.getCanonicalName() + " must be set");
      }
      return new DaggerXCoreComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, so a missing seed is reported at the call
     * site rather than in build.
     */
    @Override
    public void seedInstance(XCoreAndroidUi seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    /**
     * Rejects null at once; calling it again simply replaces the stored context.
     */
    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Same null rule as context; the last bundle set before build is the one the component uses.
     */
    @Override
    public Builder xCoreDataBundle(XCoreDataBundle xCoreDataBundle) {
      this.xCoreDataBundle = Preconditions.checkNotNull(xCoreDataBundle);
      return this;
    }
  }

  /**
   * Inner class, so the subcomponent it builds can reach the outer component's providers and
   * getters. The dispatching fragment injector calls seedInstance with the fragment, then build.
   */
  private final class AnnotationsFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent
          .Builder {
    private AnnotationsFragment seedInstance;

    @Override
    public void seedInstance(AnnotationsFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    /**
     * Throws IllegalStateException if no fragment was seeded; otherwise returns a new subcomponent
     * for this single injection.
     */
    @Override
    public XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AnnotationsFragment.class.getCanonicalName() + " must be set");
      }
      return new AnnotationsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Carries no state of its own: everything it injects comes from the enclosing
   * DaggerXCoreComponent.
   */
  private final class AnnotationsFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeAnnotationsFragment.AnnotationsFragmentSubcomponent {
    /**
     * The builder is taken only to tie construction to a successful build; the fragment to fill
     * comes in through inject.
     */
    private AnnotationsFragmentSubcomponentImpl(AnnotationsFragmentSubcomponentBuilder builder) {}

    /**
     * Injects the child-fragment injector first, then translator, shared bus, catalog directory, a
     * new annotation manager and the selection listener; returns the same fragment it was given.
     */
    private AnnotationsFragment injectAnnotationsFragment(AnnotationsFragment instance) {
      // Gives the fragment the full thirteen-entry map, so fragments nested inside it are injected
      // by this same component.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      AnnotationsFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      AnnotationsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
      AnnotationsFragment_MembersInjector.injectCatalogStorageDirectory(
          instance, getCatalogStoragePlace());
      AnnotationsFragment_MembersInjector.injectManager(instance, getAnnotationManager());
      // The listener points at the seed XCoreAndroidUi, so a selection in this fragment reaches
      // the UI that built the component.
      AnnotationsFragment_MembersInjector.injectListener(
          instance, getOnAnnotationItemSelectedListener());
      return instance;
    }

    /**
     * Called by the dispatching injector after build; it only forwards to the private method and
     * ignores the returned instance.
     */
    @Override
    public void inject(AnnotationsFragment arg0) {
      injectAnnotationsFragment(arg0);
    }
  }

  /**
   * Same seed-then-build contract as the other fragment builders, for Add2CartListFragment.
   */
  private final class Add2CartListFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent
          .Builder {
    private Add2CartListFragment seedInstance;

    @Override
    public void seedInstance(Add2CartListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            Add2CartListFragment.class.getCanonicalName() + " must be set");
      }
      return new Add2CartListFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent; all values come from the outer component.
   */
  private final class Add2CartListFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeAdd2CartListFragment.Add2CartListFragmentSubcomponent {
    private Add2CartListFragmentSubcomponentImpl(Add2CartListFragmentSubcomponentBuilder builder) {}

    /**
     * Besides new settings and translator, the fragment receives the component's bundle reference,
     * the shared Add2CartListProvider and a listener backed by the shared CartHandler.
     */
    private Add2CartListFragment injectAdd2CartListFragment(Add2CartListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      Add2CartListFragment_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
      Add2CartListFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      Add2CartListFragment_MembersInjector.injectXCoreDataBundle(instance, xCoreDataBundle);
      Add2CartListFragment_MembersInjector.injectAdd2CartListProvider(
          instance, add2CartListProvider.get());
      // May trigger the first construction of the CartHandler singleton if neither the UI nor a
      // CartFragment has requested it yet.
      Add2CartListFragment_MembersInjector.injectListener(
          instance, getOnAdd2CartListItemSelectedListener());
      return instance;
    }

    @Override
    public void inject(Add2CartListFragment arg0) {
      injectAdd2CartListFragment(arg0);
    }
  }

  /**
   * Builder for AdditionalContentFragment subcomponents; build fails with IllegalStateException
   * until a fragment has been seeded.
   */
  private final class AdditionalContentFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeAdditionalContentFragment
          .AdditionalContentFragmentSubcomponent.Builder {
    private AdditionalContentFragment seedInstance;

    @Override
    public void seedInstance(AdditionalContentFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeAdditionalContentFragment.AdditionalContentFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AdditionalContentFragment.class.getCanonicalName() + " must be set");
      }
      return new AdditionalContentFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent backed by the enclosing component.
   */
  private final class AdditionalContentFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeAdditionalContentFragment
          .AdditionalContentFragmentSubcomponent {
    private AdditionalContentFragmentSubcomponentImpl(
        AdditionalContentFragmentSubcomponentBuilder builder) {}

    /**
     * Needs only the child-fragment injector and a new translator.
     */
    private AdditionalContentFragment injectAdditionalContentFragment(
        AdditionalContentFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      AdditionalContentFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      return instance;
    }

    @Override
    public void inject(AdditionalContentFragment arg0) {
      injectAdditionalContentFragment(arg0);
    }
  }

  /**
   * Builder for BookmarkListFragment subcomponents, following the same seed check in build.
   */
  private final class BookmarkListFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent
          .Builder {
    private BookmarkListFragment seedInstance;

    @Override
    public void seedInstance(BookmarkListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BookmarkListFragment.class.getCanonicalName() + " must be set");
      }
      return new BookmarkListFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for bookmark lists.
   */
  private final class BookmarkListFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeBookmarkListFragment.BookmarkListFragmentSubcomponent {
    private BookmarkListFragmentSubcomponentImpl(
        BookmarkListFragmentSubcomponentBuilder builder) {}

    /**
     * The fragment gets new settings and translator, the component's bundle, the shared
     * BookmarkProvider and a listener tied to the seed UI.
     */
    private BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BookmarkListFragment_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
      BookmarkListFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      BookmarkListFragment_MembersInjector.injectXCoreDataBundle(instance, xCoreDataBundle);
      // The same BookmarkProvider the UI holds, so bookmarks changed in one are seen by the other.
      BookmarkListFragment_MembersInjector.injectBookmarkProvider(instance, bookmarkProvider.get());
      BookmarkListFragment_MembersInjector.injectListener(
          instance, getOnBookmarkItemSelectedListener());
      return instance;
    }

    @Override
    public void inject(BookmarkListFragment arg0) {
      injectBookmarkListFragment(arg0);
    }
  }

  /**
   * Builder for OverviewFragment subcomponents; a fragment must be seeded before build.
   */
  private final class OverviewFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.Builder {
    private OverviewFragment seedInstance;

    @Override
    public void seedInstance(OverviewFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OverviewFragment.class.getCanonicalName() + " must be set");
      }
      return new OverviewFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for the overview.
   */
  private final class OverviewFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeOverviewFragment.OverviewFragmentSubcomponent {
    private OverviewFragmentSubcomponentImpl(OverviewFragmentSubcomponentBuilder builder) {}

    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      OverviewFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      return instance;
    }

    @Override
    public void inject(OverviewFragment arg0) {
      injectOverviewFragment(arg0);
    }
  }

  /**
   * Builder for SearchResultErrorFragment subcomponents, with the usual seed check in build.
   */
  private final class SearchResultErrorFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributSearchResultErrorFragment
          .SearchResultErrorFragmentSubcomponent.Builder {
    private SearchResultErrorFragment seedInstance;

    @Override
    public void seedInstance(SearchResultErrorFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributSearchResultErrorFragment.SearchResultErrorFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchResultErrorFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultErrorFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent that only supplies a child-fragment injector and a translator.
   */
  private final class SearchResultErrorFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributSearchResultErrorFragment
          .SearchResultErrorFragmentSubcomponent {
    private SearchResultErrorFragmentSubcomponentImpl(
        SearchResultErrorFragmentSubcomponentBuilder builder) {}

    private SearchResultErrorFragment injectSearchResultErrorFragment(
        SearchResultErrorFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SearchResultErrorFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      return instance;
    }

    @Override
    public void inject(SearchResultErrorFragment arg0) {
      injectSearchResultErrorFragment(arg0);
    }
  }

  /**
   * Builder for SearchResultFragment subcomponents; build requires a seeded fragment.
   */
  private final class SearchResultFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent
          .Builder {
    private SearchResultFragment seedInstance;

    @Override
    public void seedInstance(SearchResultFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for search results.
   */
  private final class SearchResultFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeSearchResultFragment.SearchResultFragmentSubcomponent {
    private SearchResultFragmentSubcomponentImpl(
        SearchResultFragmentSubcomponentBuilder builder) {}

    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Here the listener is injected before the translator; each setter stores an independent
      // field, so the order has no effect on the result.
      SearchResultFragment_MembersInjector.injectListener(
          instance, getOnSearchResultSelectedListener());
      SearchResultFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      return instance;
    }

    @Override
    public void inject(SearchResultFragment arg0) {
      injectSearchResultFragment(arg0);
    }
  }

  /**
   * Builder for SearchSidePanelFragment subcomponents, following the same seed check.
   */
  private final class SearchSidePanelFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeSearchSidePanelFragment
          .SearchSidePanelFragmentSubcomponent.Builder {
    private SearchSidePanelFragment seedInstance;

    @Override
    public void seedInstance(SearchSidePanelFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeSearchSidePanelFragment.SearchSidePanelFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchSidePanelFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchSidePanelFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for the search side panel.
   */
  private final class SearchSidePanelFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeSearchSidePanelFragment
          .SearchSidePanelFragmentSubcomponent {
    private SearchSidePanelFragmentSubcomponentImpl(
        SearchSidePanelFragmentSubcomponentBuilder builder) {}

    private SearchSidePanelFragment injectSearchSidePanelFragment(SearchSidePanelFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SearchSidePanelFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      // Shares the SearchController singleton with the UI, so a search started in the panel uses
      // the same controller the UI holds.
      SearchSidePanelFragment_MembersInjector.injectSearchController(
          instance, searchControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchSidePanelFragment arg0) {
      injectSearchSidePanelFragment(arg0);
    }
  }

  /**
   * Builder for CatalogSettingContainerFragment subcomponents; build throws if nothing was seeded.
   */
  private final class CatalogSettingContainerFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment
          .CatalogSettingContainerFragmentSubcomponent.Builder {
    private CatalogSettingContainerFragment seedInstance;

    @Override
    public void seedInstance(CatalogSettingContainerFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment.CatalogSettingContainerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CatalogSettingContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new CatalogSettingContainerFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent that supplies only the child-fragment injector and a translator.
   */
  private final class CatalogSettingContainerFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment
          .CatalogSettingContainerFragmentSubcomponent {
    private CatalogSettingContainerFragmentSubcomponentImpl(
        CatalogSettingContainerFragmentSubcomponentBuilder builder) {}

    private CatalogSettingContainerFragment injectCatalogSettingContainerFragment(
        CatalogSettingContainerFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      CatalogSettingContainerFragment_MembersInjector.injectXCoreTranslator(
          instance, getXCoreTranslator());
      return instance;
    }

    @Override
    public void inject(CatalogSettingContainerFragment arg0) {
      injectCatalogSettingContainerFragment(arg0);
    }
  }

  /**
   * Builder for ShareFragment subcomponents, same seed-then-build contract.
   */
  private final class ShareFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent.Builder {
    private ShareFragment seedInstance;

    @Override
    public void seedInstance(ShareFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShareFragment.class.getCanonicalName() + " must be set");
      }
      return new ShareFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for the share screen.
   */
  private final class ShareFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeShareFragment.ShareFragmentSubcomponent {
    private ShareFragmentSubcomponentImpl(ShareFragmentSubcomponentBuilder builder) {}

    /**
     * The fragment receives new translator and settings, its own display configuration and the
     * catalog directory recomputed from the context.
     */
    private ShareFragment injectShareFragment(ShareFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ShareFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      ShareFragment_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
      // A new configuration object, separate from the one injected into the UI.
      ShareFragment_MembersInjector.injectDisplayConfiguration(
          instance, new CatalogDisplayConfiguration());
      ShareFragment_MembersInjector.injectCatalogStoragePlace(
          instance, getCatalogStoragePlace());
      return instance;
    }

    @Override
    public void inject(ShareFragment arg0) {
      injectShareFragment(arg0);
    }
  }

  /**
   * Builder for TocFragment subcomponents; build requires a seeded fragment.
   */
  private final class TocFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent.Builder {
    private TocFragment seedInstance;

    @Override
    public void seedInstance(TocFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TocFragment.class.getCanonicalName() + " must be set");
      }
      return new TocFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for the table of contents.
   */
  private final class TocFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeTocFragment.TocFragmentSubcomponent {
    private TocFragmentSubcomponentImpl(TocFragmentSubcomponentBuilder builder) {}

    private TocFragment injectTocFragment(TocFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TocFragment_MembersInjector.injectXCoreAppSettings(instance, getXCoreAppSettings());
      TocFragment_MembersInjector.injectXCoreTranslator(instance, getXCoreTranslator());
      return instance;
    }

    @Override
    public void inject(TocFragment arg0) {
      injectTocFragment(arg0);
    }
  }

  /**
   * Builder for CatalogSettingsFragment subcomponents, same seed check as the others.
   */
  private final class CatalogSettingsFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeCatalogSettingsFragment
          .CatalogSettingsFragmentSubcomponent.Builder {
    private CatalogSettingsFragment seedInstance;

    @Override
    public void seedInstance(CatalogSettingsFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeCatalogSettingsFragment.CatalogSettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CatalogSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new CatalogSettingsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for catalog settings.
   */
  private final class CatalogSettingsFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeCatalogSettingsFragment
          .CatalogSettingsFragmentSubcomponent {
    private CatalogSettingsFragmentSubcomponentImpl(
        CatalogSettingsFragmentSubcomponentBuilder builder) {}

    /**
     * Unlike every other fragment here, it receives no child-fragment injector; only a new
     * settings object is injected.
     */
    private CatalogSettingsFragment injectCatalogSettingsFragment(
        CatalogSettingsFragment instance) {
      CatalogSettingsFragment_MembersInjector.injectXCoreAppSettings(
          instance, getXCoreAppSettings());
      return instance;
    }

    @Override
    public void inject(CatalogSettingsFragment arg0) {
      injectCatalogSettingsFragment(arg0);
    }
  }

  /**
   * Builder for CartFragment subcomponents; build throws IllegalStateException when no fragment
   * was seeded.
   */
  private final class CartFragmentSubcomponentBuilder
      extends XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent.Builder {
    private CartFragment seedInstance;

    @Override
    public void seedInstance(CartFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CartFragment.class.getCanonicalName() + " must be set");
      }
      return new CartFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent for the cart screen.
   */
  private final class CartFragmentSubcomponentImpl
      implements XCoreAndroidUiModule_ContributeCartFragment.CartFragmentSubcomponent {
    private CartFragmentSubcomponentImpl(CartFragmentSubcomponentBuilder builder) {}

    /**
     * Gives the fragment the component's single CartHandler and Bus, the same objects the UI
     * holds, so cart changes and bus events are shared between them.
     */
    private CartFragment injectCartFragment(CartFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      CartFragment_MembersInjector.injectCartHandler(instance, cartHandlerProvider.get());
      CartFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
      return instance;
    }

    @Override
    public void inject(CartFragment arg0) {
      injectCartFragment(arg0);
    }
  }
}
