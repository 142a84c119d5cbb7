/*
 * Hosts a page-flipping catalog view and the menus, panels and dialogs around it. The data bundle
 * is restored from saved state or from the arguments and drives the Dagger injection in onCreate.
 * onCreateView inflates the phone or tablet layout and wires the toolbar, search box and
 * indicators. onResume then initializes the surface view once per new view and registers with the
 * Otto bus, which onPause undoes. Menu clicks reuse or create child fragments: on tablets they
 * open in the side panel, on phones they replace the content container and join the back stack.
 * Page requests go through openPageByIndex and openPageById, and these reach the surface view only
 * once isInitialized is true.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.Bookmark;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkChangedEvent;
import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.ScreenUtils;
import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.ConnectionUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.internal.di.DaggerXCoreComponent;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SummaryArticle;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartReloadEvent;
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartWebviewActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationCommentChangedEvent;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationDeleteEvent;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.CurrentPageDisplay;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.DualAdd2CartIndicationController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkIndicator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.DualBookmarkIndicationController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchController;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchUiProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.PageNavigator;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.LinkArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The single hub behind many listener interfaces, so menu, search, overview, TOC, cart and
 * page-change callbacks all land here. Most of them toggle between side-panel mode and phone mode
 * using isTablet.
 */
public class XCoreAndroidUi extends Fragment implements
    CatalogMenuController.CatalogMenuListener,
    SearchResultFragment.OnSearchResultSelectedListener,
    PageChangeUpdateDispatcher,
    CatalogPager,
    OverviewFragment.OnPageSelectedListener,
    SearchUiProvider,
    PageChangeListener,
    HasAndroidInjector,
    TocFragment.OnTocItemSelectedListener, CartHandler.FragmentManagerProvider, CartHandler.CartClickedHandler, CartFragment.OnCartSentListener, CartFragment.OnCartBadgeUpdateListener {

  @Inject
  Bus bus;
  @Inject
  CatalogDisplayConfiguration displayConfiguration;
  @Inject
  protected BookmarkProvider bookmarkProvider;
  @Inject
  protected Add2CartListProvider add2CartListProvider;
  /**
   * Annotation store. It is shared with the menu controller and the default handler, and used to
   * save or delete annotations from the comment dialog.
   */
  @Inject
  AnnotationManager manager;
  /**
   * Returned from androidInjector(), so components that inject through HasAndroidInjector resolve
   * against this catalog's graph.
   */
  @Inject
  DispatchingAndroidInjector<Object> catalogInjector;
  /**
   * Hooks that initSurfaceView sorts by getSortOrder, together with a setup hook, and runs against
   * xCoreDelegateListener before the surface view starts.
   */
  @Inject
  protected Set<XCoreDelegateListenerHook> xCoreDelegateListenerHooks;
  /**
   * Config extenders handed to CatalogConfigProvider when the surface view is initialized.
   */
  @Inject
  protected Set<XCoreCatalogConfigExtender> xCoreCatalogConfigExtenders;
  @Inject
  protected XCoreAppSettings xCoreAppSettings;
  @Inject
  protected XCoreTranslator xCoreTranslator;
  @Inject
  protected XCoreDelegateListener xCoreDelegateListener;
  @Inject
  SearchController searchController;
  /**
   * Optional cart handler; onCreate and onCartClicked both check it for null before relying on it.
   */
  @Inject
  CartHandler cartHandler;
  /**
   * Off-screen WebView found in onCreateView; onCartBadgeUpdate loads the badge URL into it and
   * scrapes the item count from the rendered page.
   */
  @Nullable
  private WebView cartBadgeHiddenWebview;
  /**
   * Built in setupDependencies before injection, because the Dagger builder receives it. It is
   * written back out in onSaveInstanceState.
   */
  @Nullable
  protected XCoreDataBundle xCoreDataBundle;
  /**
   * Page currently shown. Share, article view and bookmark selection read it, and
   * onSaveInstanceState stores its id as the last opened page.
   */
  public Page currentPage;
  public int currentPageIndex;
  /**
   * Gates navigation. While false, index requests are dropped and id requests are kept as a
   * StartupCommand.
   */
  public boolean isInitialized = false;
  /**
   * Catalog pages, scanned linearly by the find methods and read by overview, TOC, share and
   * annotations. It is null until assigned.
   */
  public PageArray pageList;
  /**
   * Created only on tablets in onViewCreated, so only the tablet branches below call it without a
   * check.
   */
  @Nullable
  protected SidePanelController sidePanelController;
  /**
   * Reset to false in onCreate; when true, onCreateView returns no view at all.
   */
  protected boolean hasError;
  /**
   * Set once in onCreate from the screen size. It picks the layout and whether panels open in the
   * side panel or in the phone container.
   */
  protected boolean isTablet;

  /**
   * Request codes that onActivityResult dispatches on; results with any code other than RESULT_OK
   * are ignored.
   */
  public static final int ARTICLEVIEW_REQUEST_CODE = 300;
  public static final int SELECT_PAGE_REQUEST_CODE = 100;
  public static final int SELECT_SEARCH_RESULT_REQUEST_CODE = 200;
  public static final String SEARCH_PROGRESS_FRAGMENT_TAG = "searchProgressFragment";
  public static final String SEARCH_RESULT_FRAGMENT_TAG = "searchResultFragment";
  public static final String SEARCH_RESULT_ERROR_FRAGMENT_TAG = "searchResultErrorFragment";
  public static final int CART_WEBVIEW_REQUEST_CODE = 400;
  public static final int CART_BROWSER_REQUEST_CODE = 500;
  private View searchBar;
  private AnnotationIndicator annotationIndicator;
  @Nullable
  private XCoreSurfaceView surfaceView;
  @Nullable
  private DualBookmarkIndicationController bookmarkController;
  @Nullable
  private DualAdd2CartIndicationController add2CartIndicationController;
  /**
   * Receivers of page changes; onCreate adds this fragment itself.
   */
  ArrayList<PageChangeListener> pageChangeListeners = new ArrayList<>();

  @Nullable
  private CurrentPageDisplay pageLabel;
  @Nullable
  private EditText queryInputField;
  @Nullable
  CatalogSettingsController settingsController;
  CatalogMenuController catalogMenuController;
  /**
   * Indices of the pages on screen, stored by onDisplayedPagesChanged and used to rebuild the
   * add-to-cart lists.
   */
  protected IntArray currentPageIndices;
  /**
   * Annotation waiting to be selected; the next onDisplayedPagesChanged selects it and clears the
   * field.
   */
  protected AnnotationListItem selectedAnnotation;

  /**
   * Page id asked for before initialization finished; consumeStartupCommand replays it and then
   * clears it.
   */
  StartupCommand startupCommand;
  /**
   * Passed along to ArticleViewActivity by both article-view launches.
   */
  private ArrayList<SummaryArticle> summaryArticleList;
  /**
   * Set when onCreateView finds a fresh surface view. onResume clears it and initializes the view,
   * so each new view is initialized exactly once.
   */
  private boolean needsInit;
  TocProvider tocProvider = new TocProvider();

  /**
   * Tears down in a fixed order: the surface view is destroyed and dropped, the editor listener
   * that captures this fragment is detached, and the settings controller is disposed.
   */
  @Override
  public void onDestroy() {
    if (surfaceView != null) {
      surfaceView.destroy();
      surfaceView = null;
    }
    if (queryInputField != null) {
      queryInputField.setOnEditorActionListener(null);
    }
    if (settingsController != null) {
      settingsController.dispose();
      settingsController = null;
    }
    super.onDestroy();
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return catalogInjector;
  }

  /**
   * The bundle becomes the fragment arguments, which setupDependencies reads when there is no
   * saved state.
   */
  @NonNull
  public static XCoreAndroidUi createFromBundle(Bundle data) {
    XCoreAndroidUi xCoreAndroidUi = new XCoreAndroidUi();
    xCoreAndroidUi.setArguments(data);
    return xCoreAndroidUi;
  }

  /**
   * The order matters. The data bundle must exist before the Dagger component is built, because
   * the builder takes it. Injection also runs before super.onCreate, which restores child
   * fragments, so fields are set before those children appear.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Restore data from saved instance state or from arguments
    setupDependencies(savedInstanceState);

    // Requires an attached activity, since getActivity() is dereferenced directly.
    DaggerXCoreComponent.builder().context(getActivity().getApplicationContext()).xCoreDataBundle(xCoreDataBundle).create(this).inject(this);

    super.onCreate(savedInstanceState);

    isTablet = ScreenUtils.isTablet(getContext());

    // Writes a static field, so the timeout applies to every catalog XML load in the process, not
    // just this fragment's.
    FileLoaderFactory.TIMEOUT_FOR_CATALOG_XML = xCoreAppSettings.getTimeoutInMS();
    hasError = false;

    // This fragment serves the cart handler as fragment-manager provider, cart-click handler and
    // badge listener. The add-to-cart target comes from the cart URI in the settings.
    if (cartHandler != null) {
      cartHandler.setFragmentManagerProvider(this);
      cartHandler.setCartClickedHandler(this);
      cartHandler.setUpdateCartBadgeListener(this);
      cartHandler.setAdd2CartTarget(xCoreAppSettings.getCartUri());
    }
    // Registers this fragment as one of its own page-change listeners.
    addListener(this);
    setupMemoryDebugging();

    // The flag is stored as a string: "false" when a bookmark provider was injected and "true"
    // when it is null.
    if (bookmarkProvider != null) {
      xCoreAppSettings.setMenuBookmarksDisabled(String.valueOf(false));
    } else {
      xCoreAppSettings.setMenuBookmarksDisabled(String.valueOf(true));
    }
  }

  /**
   * The search controller is reinitialized on every resume, with online search enabled unless the
   * catalog is offline, and this fragment is set back as its UI provider.
   */
  @Override
  public void onResume() {
    super.onResume();
    searchController.init(xCoreDataBundle, !xCoreAppSettings.isCatalogOffline(), surfaceView);
    searchController.setSearchUiProvider(this);
    searchController.hideSearch();
    // Only a view created since the last resume triggers initSurfaceView, so returning from
    // another screen does not reload the catalog.
    if (needsInit) {
      needsInit = false;
      initSurfaceView();
    }
    if (bookmarkController != null) {
      bookmarkController.refreshIndicatorState();
    }
    // An empty count means no known value, which makes onCartBadgeUpdate fetch the count over the
    // network.
    onCartBadgeUpdate("");
    // Registering last means bus events only arrive once the controllers above are ready.
    bus.register(this);
  }

  /**
   * Stops bus delivery before pausing. The catalog callback hears about the pause only when the
   * host activity is not a CatalogActivity.
   */
  @Override
  public void onPause() {
    bus.unregister(this);
    if (!(getActivity() instanceof CatalogActivity)) {
      getCatalogCallback().onPause(xCoreAppSettings.getCatalogIdentifier(), currentPage);
    }
    super.onPause();
  }

  /**
   * Logs the heap limit, memory class and low-RAM flag at verbose level, and stops after the heap
   * line if no ActivityManager is available.
   */
  protected void setupMemoryDebugging() {
    Timber.v("Memory.maxMemory: %s", Long.toString(Runtime.getRuntime().maxMemory()));

    ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager == null) {
      return;
    }

    Timber.v("Memory.memoryClass: %s", Integer.toString(activityManager.getMemoryClass()));
    Timber.v("Memory.lowRamDevice: %b", activityManager.isLowRamDevice());
  }

  /**
   * Saved state wins over the arguments. If both are null, xCoreDataBundle keeps its current
   * value, which is null on a fresh instance.
   */
  protected void setupDependencies(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Restore data from saved instance state
      xCoreDataBundle = new XCoreDataBundle(savedInstanceState);
    } else if (getArguments() != null) {
      // Restore data from arguments
      xCoreDataBundle = new XCoreDataBundle(getArguments());
    }
  }

  /**
   * Saves the catalog data and the four handler parcelables under fixed keys. With no XCoreData
   * the save fails hard with an IllegalStateException rather than storing partial state.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    try {
      outState.putParcelable("BUNDLE_XCORE_XCOREDATA", xCoreDataBundle.getXCoreData());
    } catch (InvalidArgumentException e) {
      Timber.e(e, "Missing XCORDATA!!!");
      throw new IllegalStateException("No XCoreData available.");
    }
    outState.putParcelable("BUNDLE_XCORE_CATALOGCALLBACK", xCoreDataBundle.getCatalogCallback());
    outState.putParcelable("BUNDLE_XCORE_XCOREADD2CARTHANDLER", xCoreDataBundle.getXCoreAdd2CartHandler());
    outState.putParcelable("BUNDLE_XCORE_XCOREGOTOLINKHANDLER", xCoreDataBundle.getXCoreGotolinkHandler());
    outState.putParcelable("BUNDLE_XCORE_XCORECATALOGCONFIGEXTENSIONHANDLER", xCoreDataBundle.getXCoreConfigExtensionHandler());

    // Persisting the page id lets initSurfaceView pass it to CatalogConfigProvider as the last
    // opened page.
    if (currentPage != null) {
      xCoreAppSettings.setLastOpenedPageId(currentPage.getPageId());
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    Timber.w("Memory.onLowMemory");
  }

  /**
   * Routes results by request code. Example: a page pick with resultKeyPageIndex 4 and a catalog
   * version goes to handleBookmark. Index 4 without a version opens index 4. Index -1 with a page
   * id opens by id. A search pick needs an index of 0 or more. An article view opens
   * CURRENT_PAGE_ID if present. Both cart codes refresh the badge.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == SELECT_PAGE_REQUEST_CODE) {
        String pageId = data.getStringExtra("resultKeyPageId");
        int pageIndex = data.getIntExtra("resultKeyPageIndex", -1);
        String catalogVersion = data.getStringExtra("resultKeyCatalogVersion");
        if (pageIndex >= 0) {
          if (catalogVersion != null) {
            handleBookmark(pageIndex, catalogVersion, pageId);
          } else {
            openPageByIndex(pageIndex);
          }
        } else if (pageId != null) {
          openPageById(pageId);
        }
      } else if (requestCode == SELECT_SEARCH_RESULT_REQUEST_CODE) {
        int pageIndex = data.getIntExtra("resultKeyPageIndex", -1);
        if (pageIndex >= 0) {
          openPageByIndex(pageIndex);
        }
      } else if (requestCode == ARTICLEVIEW_REQUEST_CODE) {
        if (data.hasExtra("CURRENT_PAGE_ID")) {
          openPageById(data.getStringExtra("CURRENT_PAGE_ID"));
        }
      } else if (requestCode == CART_WEBVIEW_REQUEST_CODE || requestCode == CART_BROWSER_REQUEST_CODE) {
        onCartBadgeUpdate("");
      }
    }
  }

  /**
   * Closes the side panel first. The stored index is used only when the bookmark's catalog version
   * equals the current one; otherwise the page id is used, and with a null id nothing opens.
   */
  public void handleBookmark(int pageIndex, String catalogVersion, String pageId) {
    closeSidePanel();
    if (catalogVersion.equals(xCoreAppSettings.getCatalogVersion())) {
      openPageByIndex(pageIndex);
    } else if (pageId != null) {
      openPageById(pageId);
    }
  }

  public void handleAnnotation(String pageId) {
    closeSidePanel();
    openPageById(pageId);
  }

  /**
   * Tablets close the side panel, while phones only hide the search results before navigating.
   */
  @Override
  public void showPageWithIndex(int pageIndex) {
    if (isTablet) {
      closeSidePanel();
    } else {
      searchController.hideSearchResults();
    }
    openPageByIndex(pageIndex);
  }

  @Override
  public void showPageWithId(String pageId) {
    closeSidePanel();
    openPageById(pageId);
  }

  /**
   * Matches names ignoring case. An unknown name shows a translated toast instead of navigating.
   */
  @Override
  public void showPageWithName(String pageName) {
    Page page = findPageByName(pageName);
    if (page != null) {
      openPageByIndex(page.getPageIndex());
    } else {
      Toast.makeText(getActivity(), xCoreTranslator.translate("page_indicator_page_not_found"), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Linear scan that returns the first page whose name matches ignoring case. It returns null for
   * an empty name, a null list or no match. Resetting page after the loop keeps the last page
   * examined from leaking out as a false hit.
   */
  @Nullable
  public Page findPageByName(@Nullable String pageName) {
    Page page = null;
    if (!TextUtils.isEmpty(pageName)
        && pageList != null) {
      for (int i = 0; i < pageList.size(); i++) {
        page = pageList.get(i);
        if (page.getPageName().equalsIgnoreCase(pageName)) {
          return page;
        }
      }

      page = null;
    }
    return page;
  }

  /**
   * Returns the first page whose own index equals pageIndex, not the page at that list position.
   * For example, index 3 finds the page reporting 3 wherever it sits; it returns null if none does
   * or the list is null.
   */
  @Nullable
  public Page findPageByIndex(int pageIndex) {
    Page page = null;
    if (pageList != null) {
      for (int i = 0; i < pageList.size(); i++) {
        page = pageList.get(i);
        if (page.getPageIndex() == pageIndex) {
          return page;
        }
      }

      page = null;
    }
    return page;
  }

  /**
   * Compares with the page's id as the receiver, so a null pageId matches nothing and yields null
   * instead of throwing.
   */
  @Nullable
  public Page findPageById(@Nullable String pageId) {
    Page page = null;
    if (pageList != null) {
      for (int i = 0; i < pageList.size(); i++) {
        page = pageList.get(i);
        if (page.getPageId().equals(pageId)) {
          return page;
        }
      }

      page = null;
    }
    return page;
  }

  /**
   * These four step commands go straight to the surface view without the isInitialized gate used
   * by the open methods.
   */
  @Override
  public void showFirstPage() {
    surfaceView.showFirstPage();
  }

  @Override
  public void showLastPage() {
    surfaceView.showLastPage();
  }

  @Override
  public void showPreviousPage() {
    surfaceView.showPreviousPage();
  }

  @Override
  public void showNextPage() {
    surfaceView.showNextPage();
  }

  public void closeSidePanel() {
    if (sidePanelController != null) {
      sidePanelController.closePanel();
    }
  }

  /**
   * Exposes the native core owned by the surface view; most annotation and article calls below go
   * through it.
   */
  public Application getXCore() {
    return surfaceView.getXCore();
  }


  /**
   * Before initialization an index request is silently dropped; unlike openPageById, nothing is
   * deferred.
   */
  private void openPageByIndex(int pageIndex) {
    if (isInitialized) {
      surfaceView.showPageWithIndex(pageIndex);
    }
  }

  /**
   * An id requested before initialization is kept, and a later request replaces an earlier one
   * because only one StartupCommand is held.
   */
  private void openPageById(String pageId) {
    if (isInitialized) {
      surfaceView.showPageWithId(pageId);
    } else {
      startupCommand = new StartupCommand(pageId);
    }
  }

  /**
   * Returns no view when hasError is set. Otherwise it inflates the phone or tablet layout and
   * wires the toolbar, page label or navigator, search box, menu controller and indicators.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (hasError) {
      return null;
    }
    int layoutID = isTablet ? R.layout.xcore_android_ui_fragment_tablet : R.layout.xcore_android_ui_fragment;
    View rootView = inflater.inflate(layoutID, container, false);

    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    // The toolbar becomes the activity's action bar, which requires an AppCompatActivity host. Up
    // navigation is shown and the title hidden.
    activity.setSupportActionBar(toolbar);
    ActionBar actionBar = activity.getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }

    // Phones get a page label that starts hidden; tablets get a page navigator. Both are bound to
    // this fragment as pager and page-change dispatcher.
    if (!isTablet) {
      pageLabel = rootView.findViewById(R.id.page_label);
      if (pageLabel != null) {
        pageLabel.initialize(this, this);
        hidePageLabel();
      }
    } else {
      PageNavigator pageNavigator = rootView.findViewById(R.id.page_navigator);
      pageNavigator.initialize(this, this);
    }

    searchBar = toolbar.findViewById(R.id.search_input_component);
    if (searchBar != null) {
      View closeButton = searchBar.findViewById(R.id.search_close_btn);
      if (closeButton != null) {
        // The close button only clears the search through the controller; it does not hide the
        // bar.
        closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            searchController.clear();
          }
        });
      }

      queryInputField = searchBar.findViewById(R.id.search_query_input);
      // Handles only the IME search action. The text is sanitized for a GET request first; an
      // empty result skips the search but still hides the keyboard and consumes the action.
      queryInputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          if (actionId == EditorInfo.IME_ACTION_SEARCH && searchController != null) {
            String searchForRequest = searchController.sanitizeSearchTermForGETRequest(queryInputField.getText().toString());
            if (!TextUtils.isEmpty(searchForRequest)) {
              queryInputField.clearFocus();
              searchController.executeSearch(searchForRequest);
            }
            KeyboardUtils.hideKeyboardFrom(getContext(), searchBar);
            return true;
          }
          return false;
        }
      });
    }
    cartBadgeHiddenWebview = rootView.findViewById(R.id.cart_badge_hidden_web_view);

    View tab_navigation = rootView.findViewById(R.id.tab_navigation);
    View tab_annotations = rootView.findViewById(R.id.tab_annotations);
    View bottomBar = rootView.findViewById(R.id.bottom_bar);
    // The menu controller receives the tab and bottom-bar views plus this fragment as its
    // listener, and updates the cart badge later.
    catalogMenuController = new CatalogMenuController(xCoreAppSettings, tab_navigation, tab_annotations, bottomBar, this, manager);

    BookmarkIndicator leftBookmarkIndicator = rootView.findViewById(R.id.bookmark_indicator_left);
    BookmarkIndicator rightBookmarkIndicator = rootView.findViewById(R.id.bookmark_indicator_right);
    // With bookmarks disabled, both indicators are hidden and bookmarkController stays null, which
    // the later null checks rely on.
    if (xCoreAppSettings.isMenuBookmarksEnabled()) {
      bookmarkController = new DualBookmarkIndicationController(bookmarkProvider,
          leftBookmarkIndicator,
          rightBookmarkIndicator,
          xCoreDataBundle,
          xCoreAppSettings,
          xCoreTranslator, this);
    } else {
      leftBookmarkIndicator.setVisibility(View.GONE);
      rightBookmarkIndicator.setVisibility(View.GONE);
    }

    annotationIndicator = rootView.findViewById(R.id.annotation_indicator_right);
    if (!xCoreAppSettings.isMenuAnnotationsEnabled()) {
      annotationIndicator.setVisibility(View.GONE);
    }

    Add2CartIndicator leftAdd2CartIndicator = rootView.findViewById(R.id.add_2_cart_indicator_left);
    Add2CartIndicator rightAdd2CartIndicator = rootView.findViewById(R.id.add_2_cart_indicator_right);
    // The add-to-cart indicators follow the same pattern; without the feature,
    // add2CartIndicationController stays null.
    if (xCoreAppSettings.isMenuAdd2CartListEnabled()) {
      add2CartIndicationController = new DualAdd2CartIndicationController(
          add2CartListProvider,
          leftAdd2CartIndicator,
          rightAdd2CartIndicator,
          xCoreTranslator, this, this);
    } else {
      leftAdd2CartIndicator.setVisibility(View.GONE);
      rightAdd2CartIndicator.setVisibility(View.GONE);
    }

    // Only found here, not initialized. needsInit defers initSurfaceView to onResume.
    surfaceView = rootView.findViewById(R.id.xcoresurfaceview);
    needsInit = true;

    return rootView;
  }

  /**
   * Child fragments opened on behalf of other components go into this container and are managed by
   * the child fragment manager.
   */
  @IdRes
  @Override
  public int provideFragmentContainerResId() {
    return R.id.content_container;
  }

  @Override
  public FragmentManager provideFragmentManager() {
    return getChildFragmentManager();
  }

  @Override
  public View provideComponentView() {
    return searchBar;
  }

  /**
   * Picks default add-to-cart and goto-link handlers when the bundle has none, then builds the
   * default handler. The setup hook is sorted in ascending getSortOrder with the injected hooks,
   * and each initializes the shared delegate listener. Only then is the surface view started with
   * the catalog URL, the config built from the last opened page, and that listener.
   */
  private void initSurfaceView() {
    Add2CartHandler add2CartHandler = xCoreDataBundle.getXCoreAdd2CartHandler() != null ? xCoreDataBundle.getXCoreAdd2CartHandler() : Add2CartHandler.DEFAULT;
    GotolinkHandler gotolinkHandler = xCoreDataBundle.getXCoreGotolinkHandler() != null ? xCoreDataBundle.getXCoreGotolinkHandler() : GotolinkHandler.DEFAULT;

    XCoreDefaultHandler xCoreDefaultHandler = new XCoreDefaultHandler(this, getCatalogCallback(), manager, xCoreTranslator, xCoreAppSettings, cartHandler, add2CartHandler, gotolinkHandler);

    List<XCoreDelegateListenerHook> sortedHooks = new ArrayList<>(xCoreDelegateListenerHooks);
    sortedHooks.add(new XCoreDelegateListenerSetupHook(getContext(), xCoreDefaultHandler));
    Collections.sort(sortedHooks, new Comparator<XCoreDelegateListenerHook>() {
      @Override
      public int compare(XCoreDelegateListenerHook o1, XCoreDelegateListenerHook o2) {
        return o1.getSortOrder().compareTo(o2.getSortOrder());
      }
    });
    for (XCoreDelegateListenerHook xCoreDelegateListenerHook : sortedHooks) {
      xCoreDelegateListenerHook.init(xCoreDelegateListener);
    }

    final CatalogConfigProvider catalogConfigProvider = new CatalogConfigProvider(xCoreCatalogConfigExtenders, xCoreAppSettings.getLastOpenedPageId(), xCoreAppSettings);

    // The PDF preference and raster fallback must be set before provideCatalogConfig builds the
    // application config.
    catalogConfigProvider.setPdfPreferLevel(xCoreAppSettings.isPreferPdf());
    catalogConfigProvider.setEnableRasterFallback(xCoreAppSettings.isEnableRasterFallback());
    surfaceView.init(displayConfiguration, xCoreAppSettings.getCatalogURL(), catalogConfigProvider.provideCatalogConfig().getApplicationConfig(), xCoreDelegateListener);
  }

  void showIllegalPageMessage() {
    String message = xCoreTranslator.translate("common_message_could_not_open_page");
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  void openLink(String url) {
    if (url.startsWith("mailto:")) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      startActivity(intent);
    } else if (url.startsWith("https://") || url.startsWith("http://")) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } else {
      String newUrl = "https://" + url;
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
    }
  }

  /**
   * The side panel exists only in the tablet layout, so phones leave sidePanelController null.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (isTablet) {
      sidePanelController = new SidePanelController(view.findViewById(R.id.right_side_menu), getChildFragmentManager());
    }
  }

  /**
   * Expects a stored command and reads its pageId directly. It should run only after isInitialized
   * is true: otherwise openPageById stores a new command that the next line immediately clears.
   */
  public void consumeStartupCommand() {
    if (startupCommand.pageId != null) {
      openPageById(startupCommand.pageId);
    }
    startupCommand = null;
  }

  /**
   * Tries, in priority order, closing the search, closing the side panel, then popping the child
   * back stack, then the parent back stack. It returns whether anything was consumed. The page
   * label reappears only when the child back stack is empty.
   */
  public boolean onBackPressed() {
    boolean consumeEvent = false;
    if (searchController != null && searchController.isSearchActive()) {
      searchController.closeSearch();

      Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.content_container);
      if (currentFragment != null) {
        getChildFragmentManager().beginTransaction().remove(currentFragment).commit();
      }
      consumeEvent = true;
      showPageLabel();
    } else if (sidePanelController != null && sidePanelController.panelIsOpen()) {
      sidePanelController.closePanel();
      consumeEvent = true;
      if (getView() != null) {
        KeyboardUtils.hideKeyboardFrom(getContext(), getView());
      }
    } else if (getChildFragmentManager().getBackStackEntryCount() > 0) {
      getChildFragmentManager().popBackStackImmediate();
      consumeEvent = true;
      showPageLabel();
      ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    } else if (getFragmentManager().getBackStackEntryCount() > 0) {
      getFragmentManager().popBackStackImmediate();
      consumeEvent = true;
      showPageLabel();
      ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    return consumeEvent;
  }

  /**
   * Copies the provider's bookmarks for this catalog into a new ArrayList.
   */
  private ArrayList<Bookmark> getBookmarkList() {
    List<Bookmark> bookmarks = bookmarkProvider.getBookmarksForCatalog(xCoreAppSettings.getCatalogIdentifier());

    ArrayList<Bookmark> bookmarkList = new ArrayList<>(bookmarks.size());
    bookmarkList.addAll(bookmarks);
    return bookmarkList;
  }

  /**
   * Returns the position of the first bookmark on the current page, or -1 if none. For example,
   * bookmarks on pages a, b, c with the current page b give 1.
   */
  private int getSelectedBookmarkIndex() {
    int selectedBookmarkIndex = -1;
    ArrayList<Bookmark> bookmarkList = getBookmarkList();
    for (int i = 0; i < bookmarkList.size(); i++) {
      if (bookmarkList.get(i).pageId.equals(currentPage.getPageId())) {
        selectedBookmarkIndex = i;
        break;
      }
    }
    return selectedBookmarkIndex;
  }

  /**
   * Does nothing without a page list. An existing overview fragment is reused by tag; otherwise
   * one item is built per page, flagging the current page. Tablets toggle it in the side panel;
   * phones replace the container and add a back-stack entry.
   */
  @Override
  public void onOverviewClicked() {
    Fragment fragment;
    if (pageList != null) {
      if (getChildFragmentManager().findFragmentByTag("xcore_overview_fragment") instanceof OverviewFragment) {
        fragment = (OverviewFragment) getChildFragmentManager().findFragmentByTag("xcore_overview_fragment");
      } else {
        // This local list shadows the field, hence the explicit this.pageList to reach the catalog
        // pages.
        ArrayList<OverviewItem> pageList = new ArrayList<>(XCoreAndroidUi.this.pageList.size());
        for (int i = 0; i < this.pageList.size(); i++) {
          Page page = this.pageList.get(i);
          OverviewItem overviewItem = new OverviewItem(page.getPageIndex(), page.getPageName(), page.getThumbUrl(), page == currentPage);
          pageList.add(overviewItem);
        }

        fragment = OverviewFragment.createInstance(xCoreAppSettings.getCatalogName()
            , pageList);
      }
      if (isTablet) {
        sidePanelController.showOrHideFragment(fragment, true);
      } else {
        hidePageLabel();
        closeSearch();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.xcore_fragment_container, fragment, "xcore_overview_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
      }
    }
  }

  /**
   * Does nothing unless a TOC is available. The highlighted entry is the one for the current page;
   * tablets also push that highlight into a reused fragment before showing it.
   */
  @Override
  public void onTableOfContentsClicked() {
    if (tocProvider.isTocAvailable()) {
      ArrayList<TocListItem> tocList = tocProvider.getTocList();
      int selectedTocIndex = tocProvider.getTocIndexForPage(currentPage);
      TocFragment fragment;
      if (getChildFragmentManager().findFragmentByTag("xcore_toc_fragment") instanceof TocFragment) {
        fragment = (TocFragment) getChildFragmentManager().findFragmentByTag("xcore_toc_fragment");
      } else {
        fragment = TocFragment.createInstance(xCoreAppSettings.getCatalogName(), pageList.size(), tocList, selectedTocIndex);
      }
      if (isTablet) {
        fragment.setHighlightedIndex(selectedTocIndex);
        sidePanelController.showOrHideFragment(fragment, true);
      } else {
        hidePageLabel();
        closeSearch();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.xcore_fragment_container, fragment, "xcore_toc_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
      }
    }
  }

  /**
   * The selected index is computed before the provider check and passed to both new and reused
   * fragments, so the list highlights the bookmark on the current page.
   */
  @Override
  public void onBookmarksClicked() {
    int bookmarkIndex = getSelectedBookmarkIndex();

    if (bookmarkProvider != null) {
      BookmarkListFragment fragment;
      if (getChildFragmentManager().findFragmentByTag("xcore_bookmarklist_fragment") instanceof BookmarkListFragment) {
        fragment = (BookmarkListFragment) getChildFragmentManager().findFragmentByTag("xcore_bookmarklist_fragment");
      } else {
        fragment = BookmarkListFragment.createInstance(bookmarkIndex);
      }
      fragment.setSelectedBookmarkIndex(bookmarkIndex);
      if (isTablet) {
        sidePanelController.showOrHideFragment(fragment, false);
      } else {
        hidePageLabel();
        closeSearch();
        getChildFragmentManager().beginTransaction().replace(R.id.xcore_fragment_container, fragment, "xcore_bookmarklist_fragment").addToBackStack(null).commit();
      }
    }
  }

  /**
   * Rebuilds the per-side article lists from the pages on screen before showing the list.
   * leftOrRight chooses which side's list the fragment presents.
   */
  public void onAdd2CartClicked(String leftOrRight) {
    if (add2CartListProvider != null) {
      changeArticleLinksForPageIndex(currentPageIndices);
      Add2CartListFragment fragment;
      if (getChildFragmentManager().findFragmentByTag("xcore_add2cartlist_fragment") instanceof Add2CartListFragment) {
        fragment = (Add2CartListFragment) getChildFragmentManager().findFragmentByTag("xcore_add2cartlist_fragment");
      } else {
        fragment = Add2CartListFragment.createInstance();
      }
      fragment.setLeftOrRight(leftOrRight);
      if (isTablet) {
        sidePanelController.showOrHideFragment(fragment, true);
      } else {
        if (fragment != null) {
          hidePageLabel();
          closeSearch();
          getChildFragmentManager().beginTransaction().replace(R.id.xcore_fragment_container, fragment, "xcore_add2cartlist_fragment").addToBackStack(null).commit();
        }
      }
    }
  }

  /**
   * Settings reuse an existing container fragment by tag. Tablets show it in the side panel;
   * phones push it onto the back stack.
   */
  @Override
  public void onSettingsClicked() {
    CatalogSettingContainerFragment fragment;
    if (getChildFragmentManager().findFragmentByTag("xcore_catalogsettingscontainer_fragment") instanceof CatalogSettingContainerFragment) {
      fragment = (CatalogSettingContainerFragment) getChildFragmentManager().findFragmentByTag("xcore_catalogsettingscontainer_fragment");
    } else {
      fragment = CatalogSettingContainerFragment.createInstance();
    }
    if (isTablet) {
      sidePanelController.showOrHideFragment(fragment, false);
    } else {
      hidePageLabel();
      closeSearch();
      getChildFragmentManager().beginTransaction().replace(R.id.xcore_fragment_container, fragment, "xcore_catalogsettingscontainer_fragment").addToBackStack(null).commit();
    }
  }

  /**
   * The query is used only on tablets, to seed the side-panel search; phones just reveal the
   * search bar.
   */
  @Override
  public void onSearchClicked(String query) {
    if (isTablet) {
      Fragment fragment = createOrUpdateSearchSidePanelFragment(query);
      sidePanelController.showOrHideFragment(fragment, false);
    } else {
      searchController.showSearch();
    }
  }

  @Nullable
  @Override
  public EditText provideQueryInputField() {
    return queryInputField;
  }

  /**
   * The label stays hidden while any child back-stack entry is on top, so popping to a non-empty
   * stack does not reveal it.
   */
  @Override
  public void showPageLabel() {
    if (pageLabel != null) {
      if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
        pageLabel.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void hidePageLabel() {
    if (pageLabel != null) {
      pageLabel.setVisibility(View.GONE);
    }
  }

  public void closeSearch() {
    if (searchController != null) {
      searchController.closeSearch();
    }
  }

  /**
   * Splits article numbers from page links into map keys 0 and 1. With one page on screen, page
   * index 0 goes to key 0 and any other single page goes to key 1. With two pages, the first goes
   * to 0 and the second to 1. For example, [4, 5] sends page 4's numbers to 0 and page 5's to 1,
   * while [7] fills only key 1. Other counts leave both lists empty, and both keys are always
   * written.
   */
  public void changeArticleLinksForPageIndex(IntArray currentPageIndices) {
    if (currentPageIndices == null) return;
    Map<Integer, ArrayList<String>> map = new HashMap<>();
    ArrayList<String> list0 = new ArrayList<>();
    ArrayList<String> list1 = new ArrayList<>();

    for (int j = 0; j < currentPageIndices.size(); j++) {
      LinkArray linkArray = getXCore().getPageLinks(currentPageIndices.get(j));

      if (linkArray != null && linkArray.size() > 0) {
        for (int i = 0; i < linkArray.size(); i++) {
          // Links without an art_nr value, or with an empty one, are skipped.
          String articleId = linkArray.get(i).get("art_nr");
          if (articleId != null && !articleId.isEmpty()) {
            if (j == 0 && currentPageIndices.size() == 1) {
              if (currentPageIndices.get(j) == 0) {
                list0.add(articleId);
              } else {
                list1.add(articleId);
              }
            } else if (currentPageIndices.size() == 2) {
              if (j == 0) {
                list0.add(articleId);
              } else {
                list1.add(articleId);
              }
            }
          }
        }
      }
    }
    map.put(0, list0);
    map.put(1, list1);

    add2CartListProvider.setAdd2CartEntries(map);
  }

  /**
   * Reuses the side panel's search fragment if it is open, otherwise creates one with the query.
   * Either way the search controller is pointed at that fragment as its UI provider, replacing
   * this fragment set in onResume. A reused fragment also gets the new query.
   */
  private Fragment createOrUpdateSearchSidePanelFragment(@Nullable String query) {
    Fragment fragment = sidePanelController.getCurrentFragmentOfType(SearchSidePanelFragment.class);
    if (fragment == null) {
      fragment = SearchSidePanelFragment.createInstance(query, xCoreAppSettings.isAppendSearchQuery());
      if (searchController != null) {
        ((SearchSidePanelFragment) fragment).setSearchController(searchController);
        searchController.setSearchUiProvider((SearchSidePanelFragment) fragment);
      }
    } else if (fragment instanceof SearchSidePanelFragment) {
      // update the query input start value
      if (searchController != null) {
        ((SearchSidePanelFragment) fragment).setSearchController(searchController);
        searchController.setSearchUiProvider((SearchSidePanelFragment) fragment);
      }
      ((SearchSidePanelFragment) fragment).setSearchQuery(query);
    }
    return fragment;
  }

  /**
   * External cart flows apply when there is no handler or the browser or webview flag is set. The
   * in-app WebView activity is preferred, then a browser intent if the cart is enabled; otherwise
   * the click is only logged. Both launches report back to onActivityResult, which refreshes the
   * badge. Otherwise a reload event is posted and a new CartFragment is shown.
   */
  @Override
  public void onCartClicked() {
    if (cartHandler == null || xCoreAppSettings.isCartOpenBrowser() || xCoreAppSettings.isCartOpenWebview()) {
      if (xCoreAppSettings.isCartOpenWebview() && getFragmentManager() != null) {
        Intent cartWebviewIntent = new Intent(getActivity(), CartWebviewActivity.class);
        cartWebviewIntent.putExtra("cartUri", xCoreAppSettings.getCartUri());
        startActivityForResult(cartWebviewIntent, CART_WEBVIEW_REQUEST_CODE);
      } else if (xCoreAppSettings.isCartEnabled()) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(xCoreAppSettings.getCartUri()));
        startActivityForResult(browserIntent, CART_BROWSER_REQUEST_CODE);
      } else {
        Timber.w("onCartClicked() was clicked when no proper handler is defined.");
      }
    } else {
      bus.post(new CartReloadEvent());
      if (isTablet) {
        CartFragment cartFragment = CartFragment.Companion.createInstance();
        sidePanelController.showOrHideFragment(cartFragment, true);
      } else {
        hidePageLabel();
        closeSearch();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        CartFragment cartFragment = CartFragment.Companion.createInstance();
        transaction.replace(R.id.xcore_fragment_container, cartFragment, "XCORE_CART_FRAGMENT");
        transaction.addToBackStack(null);
        transaction.commit();
      }
    }
  }

  /**
   * With sharing enabled, the share fragment is reused or created and given the catalog name, URL,
   * id, current page and page count. Without it, a store link for this app is formatted into
   * translated text and sent through a chooser.
   */
  @Override
  public void onShareClicked() {
    if (xCoreAppSettings.isSharingEnabled()) {
      String catalogName = xCoreAppSettings.getCatalogName();
      String catalogURL = xCoreAppSettings.getCatalogURL();
      String catalogID = xCoreAppSettings.getCatalogIdentifier();
      String pageID = currentPage.getPageId();
      int pageIndex = currentPage.getPageIndex();

      ShareFragment fragment;

      if (getChildFragmentManager().findFragmentByTag("XCORE_SHARE_FRAGMENT") instanceof ShareFragment) {
        fragment = (ShareFragment) getChildFragmentManager().findFragmentByTag("XCORE_SHARE_FRAGMENT");
      } else {
        fragment = ShareFragment.createInstance(xCoreAppSettings.isKioskEnabled());
      }
      fragment.setCatalogName(catalogName);
      fragment.setCatalogURL(catalogURL, xCoreAppSettings);
      fragment.setCatalogId(catalogID);
      fragment.setPageID(pageID);
      fragment.setPageIndex(pageIndex);
      fragment.setPageAmount(pageList.size());

      if (isTablet) {
        sidePanelController.showOrHideFragment(fragment, true);
      } else {
        hidePageLabel();
        closeSearch();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.xcore_fragment_container, fragment, "XCORE_SHARE_FRAGMENT");

        transaction.addToBackStack(null);
        transaction.commit();
      }

    } else {
      String catalogURL = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
      // Substitutes the link for every "%s"; Html.fromHtml then strips the markup so the
      // plain-text extra carries readable text.
      String shortAppLinkText = xCoreTranslator.translate("share_panel_email_composer_app_link_message_body").replace("%s", catalogURL);

      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shortAppLinkText).toString());
      intent.setType("text/html");
      startActivity(Intent.createChooser(intent, xCoreTranslator.translate("share_action_panel_title")));
    }
  }

  /**
   * Opens the article list at the current page. The page the user ends on comes back as
   * CURRENT_PAGE_ID, which onActivityResult opens.
   */
  @Override
  public void onArticleviewClicked() {
    if (getXCore() != null) {
      Intent articleListIntent = new Intent(getActivity(), ArticleViewActivity.class);
      articleListIntent.putExtra("SUMMARY_URL_JSON", getXCore().getArticleSummaryUrlJson());
      articleListIntent.putExtra("SUMMARY_URL_XML", getXCore().getArticleSummaryUrl());
      articleListIntent.putExtra("CURRENT_PAGE_ID", currentPage.getPageId());
      articleListIntent.putParcelableArrayListExtra("ARTICLE_LIST", summaryArticleList);
      articleListIntent.putExtra("XCORE_DATA_BUNDLE", xCoreDataBundle.getDataBundle());
      startActivityForResult(articleListIntent, ARTICLEVIEW_REQUEST_CODE);
    }
  }


  /**
   * Has no tablet branch, so additional content always goes into the phone container with a
   * back-stack entry.
   */
  @Override
  public void onAdditionalContentClicked() {
    Fragment fragment = getChildFragmentManager().findFragmentByTag("xcore_additionalcontent_fragment") instanceof AdditionalContentFragment ? (AdditionalContentFragment) getChildFragmentManager().findFragmentByTag("xcore_additionalcontent_fragment") :
        AdditionalContentFragment.createInstance(getXCore().getAdditionalContentUrl());

    hidePageLabel();
    closeSearch();
    getChildFragmentManager().beginTransaction().replace(R.id.xcore_fragment_container, fragment, "xcore_additionalcontent_fragment").addToBackStack(null).commit();
  }

  @Override
  public void onAnnotationsInitViews(View annotationToolbar, View annotationToolbarMenu, View colorpickerPanel, ImageView pencilIcon) {
    annotationIndicator.initViews(getXCore(), sidePanelController, annotationToolbar, annotationToolbarMenu, colorpickerPanel, pencilIcon);
  }

  /**
   * The manager gets the page array before the fragment is shown. Note that creating the fragment
   * reads pageList even when it is null.
   */
  @Override
  public void onAnnotationsClicked() {
    if (pageList != null) {
      manager.setPages(pageList.getArray());
    }
    AnnotationsFragment fragment;
    if (getChildFragmentManager().findFragmentByTag("xcore_annotations_fragment") instanceof AnnotationsFragment) {
      fragment = (AnnotationsFragment) getChildFragmentManager().findFragmentByTag("xcore_annotations_fragment");
    } else {
      fragment = AnnotationsFragment.createInstance(xCoreAppSettings.getCatalogIdentifier(),
          pageList.getArray());
    }
    if (fragment != null) {
      if (isTablet) {
        sidePanelController.showOrHideFragment(fragment, true);
      } else {
        hidePageLabel();
        closeSearch();
        getChildFragmentManager().beginTransaction().replace(R.id.xcore_fragment_container, fragment, "xcore_annotations_fragment").addToBackStack(null).commit();
      }
    }
  }

  @Override
  public void onAnnotationsCancelClicked() {
    getXCore().cancelDrawAnnotation();
    annotationIndicator.onAnnotationsCancelClicked();
  }

  /**
   * Sets the note symbol on the shared core config, then activates drawing in the comment mode.
   */
  @Override
  public void onAnnotationsCommentClicked() {
    Application.getConfig().setAnnotationSymbolResourceUrl("Annotation_Note_Icon");
    getXCore().setDrawAnnotationsActive(2, true);
  }

  /**
   * The pencil and marker share one drawing mode and differ only in the tool set on the global
   * config before activation.
   */
  @Override
  public void onAnnotationsPencilClicked() {
    Application.getConfig().setAnnotationTool(1);
    getXCore().setDrawAnnotationsActive(1, true);
  }

  @Override
  public void onAnnotationsMarkerClicked() {
    Application.getConfig().setAnnotationTool(2);
    getXCore().setDrawAnnotationsActive(1, true);
  }

  /**
   * Returns whether another undo is possible, for the caller's button state; redo follows the same
   * pattern.
   */
  @Override
  public boolean onAnnotationsUndoClicked() {
    getXCore().undoLastAnnotationStroke();
    return getXCore().isAnnotationUndoPossible();
  }

  @Override
  public boolean onAnnotationsRedoClicked() {
    getXCore().redoLastAnnotationStroke();
    return getXCore().isAnnotationRedoPossible();
  }

  @Override
  public void onAnnotationsSaveClicked() {
    getXCore().saveDrawAnnotation();
  }

  @Override
  public void onAnnotationsCommentDialog(final AnnotationListItem annotation, final boolean edit) {
    showAnnotationDialog(annotation, edit, false);
  }

  /**
   * Builds the dialog on the UI thread and only while attached. Edit mode prefills the current
   * text. Saving updates the core and the manager; cancelling a new note deletes it from both.
   * Either button refreshes the comment view, and new notes open with the keyboard shown.
   */
  void showAnnotationDialog(final AnnotationListItem item, final boolean edit, final boolean cancelable) {
    if (getActivity() != null) {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          View annotationCommentInput = LayoutInflater.from(getActivity()).inflate(R.layout.annotation_comment_input, null);
          final EditText input = annotationCommentInput.findViewById(R.id.annotation_comment_input);
          int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.padding_dialog);

          // Prefills only when not cancelable; onAnnotationsCommentDialog always passes false, so
          // the text is always prefilled there.
          if (!cancelable) {
            input.setText(String.valueOf(item.getText()));
          }

          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
          builder.setTitle(xCoreTranslator.translate("bookmarks_comment_composer_title"))
              .setPositiveButton(xCoreTranslator.translate("bookmarks_comment_composer_add_button"), new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        item.setText(String.valueOf(input.getText()));
                        getXCore().updateAnnotationNoteText(item.getPageId(), item.getId(), String.valueOf(input.getText()));
                        manager.saveAnnotation(item, xCoreAppSettings.getCatalogIdentifier(), item.getPageId());
                        dialog.dismiss();
                        catalogMenuController.callOnClickCommentView();
                      }
                    }
              )
              .setNegativeButton(xCoreTranslator.translate("bookmarks_comment_composer_cancel_button"), new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        if (!edit) {
                          getXCore().deleteAnnotation(item.getPageId(), item.getId());
                          manager.deleteAnnotation(item, xCoreAppSettings.getCatalogIdentifier(), true);
                        }
                        dialog.dismiss();
                        catalogMenuController.callOnClickCommentView();
                      }
                    }
              );

          AlertDialog alert = builder.create();
          if (alert != null) {
            if (!edit && alert.getWindow() != null) {
              alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            alert.setView(annotationCommentInput, padding, 0, padding, 0);
            alert.show();
          }
        }
      });
    }
  }

  /**
   * Same launch as onArticleviewClicked, but the list opens at an article id instead of the
   * current page.
   */
  public void openArticleLink(String articleId) {
    if (getXCore() != null) {
      Intent articleListIntent = new Intent(getActivity(), ArticleViewActivity.class);
      articleListIntent.putExtra("SUMMARY_URL_JSON", getXCore().getArticleSummaryUrlJson());
      articleListIntent.putExtra("SUMMARY_URL_XML", getXCore().getArticleSummaryUrl());
      articleListIntent.putExtra("CURRENT_ARTICLE_ID", articleId);
      articleListIntent.putParcelableArrayListExtra("ARTICLE_LIST", summaryArticleList);
      articleListIntent.putExtra("XCORE_DATA_BUNDLE", xCoreDataBundle.getDataBundle());
      startActivityForResult(articleListIntent, ARTICLEVIEW_REQUEST_CODE);
    }
  }

  /**
   * Bus events mirror edits and deletions made elsewhere into the native core, which holds the
   * drawn annotations.
   */
  @Subscribe
  public void onAnnotationCommentChangedEvent(AnnotationCommentChangedEvent event) {
    getXCore().updateAnnotationNoteText(event.getPageId(), event.getId(), event.getComment());
  }

  @Subscribe
  public void onAnnotationDeleteEvent(AnnotationDeleteEvent event) {
    getXCore().deleteAnnotation(event.getPageId(), event.getId());
  }

  @Subscribe
  public void onBookmarkEvent(BookmarkChangedEvent event) {
    if (bookmarkController != null) {
      bookmarkController.refreshIndicatorState();
    }
  }

  /**
   * Backed by an ArrayList, so adding the same listener twice registers it twice, and remove drops
   * one copy.
   */
  @Override
  public void addListener(PageChangeListener listener) {
    pageChangeListeners.add(listener);
  }

  @Override
  public void removeListener(PageChangeListener listener) {
    pageChangeListeners.remove(listener);
  }

  public String getCatalogName() {
    return xCoreAppSettings.getCatalogName();
  }

  public String getCatalogIdentifier() {
    return xCoreAppSettings.getCatalogIdentifier();
  }

  /**
   * Hides the results, keyboard and focus before navigating, so the page is not covered when the
   * jump happens.
   */
  @Override
  public void onSearchResultSelected(SearchResultListItem item) {
    if (item != null) {
      searchController.hideSearchResults();
      if (getView() != null) {
        KeyboardUtils.hideKeyboardFrom(getContext(), getView());
      }
      searchController.removeFocus();
      openPageByIndex(item.pageIndex);
    }
  }

  public XCoreSurfaceView getSurfaceView() {
    return surfaceView;
  }

  /**
   * Hides the loading overlay if the view and the overlay exist; calling it again has no further
   * effect.
   */
  public void disableLoadingOverlay() {
    if (getView() != null) {
      View loadingOverlay = getView().findViewById(R.id.catalog_loading_overlay);
      if (loadingOverlay != null) {
        loadingOverlay.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Stores the indices and logs tracking on the calling thread. Selecting a pending annotation is
   * posted to the UI thread, and clearing the field there makes it a one-shot.
   */
  @Override
  public void onDisplayedPagesChanged(final IntArray indices) {
    currentPageIndices = indices;

    trackPageEvent(indices);

    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (selectedAnnotation != null) {
          getXCore().selectAnnotation(selectedAnnotation.getPageId(), selectedAnnotation.getId());
          selectedAnnotation = null;
        }
      }
    });
  }

  @Override
  public void onPageListChanged(PageArray pages) {
  }

  /**
   * Sends one open-screen event per page on screen when Firebase tracking is on. For example, a
   * two-page spread logs two events; the page name is added only when findPageByIndex finds the
   * page.
   */
  private void trackPageEvent(IntArray indices) {
    for (int i = 0; i < indices.size(); i++) {
      int pageIndex = indices.get(i);

      if (xCoreAppSettings.isFirebaseTrackingEnabled()) {
        FirebaseTrackingEvent event = new FirebaseTrackingEvent(getActivity(), FirebaseTrackingType.openScreen);
        event.addStringProperty("screenName", "edition_view");
        event.addStringProperty("groupId", xCoreAppSettings.getFirstActiveGroupId());
        event.addStringProperty("editionId", xCoreAppSettings.getCatalogIdentifier());
        event.addStringProperty("editionName", xCoreAppSettings.getCatalogName());
        event.addStringProperty("language", xCoreAppSettings.getDisplayLanguageName());
        event.addStringProperty("date", "");
        Page page = findPageByIndex(pageIndex);
        if (page != null) {
          event.addStringProperty("page", page.getPageName());
        }
        event.forceLog();
      }
    }
  }

  /**
   * After sending, tablets close the side panel holding the cart and phones pop the cart entry off
   * the child back stack.
   */
  @Override
  public void onCartSent() {
    if (isTablet) {
      closeSidePanel();
    } else {
      getChildFragmentManager().popBackStack();
    }
  }

  /**
   * A non-empty count goes straight to the menu badge. An empty one, when online with a badge URL
   * set, loads that URL in the hidden WebView with JavaScript and DOM storage on and reads the
   * count from the rendered HTML.
   */
  @Override
  public void onCartBadgeUpdate(String cartCount) {
    String url = xCoreAppSettings.getCartBadgeUri();
    if (!cartCount.isEmpty()) {
      catalogMenuController.updateShoppingCartBadge(cartCount);
    } else if (ConnectionUtil.isConnected(getActivity()) && !url.isEmpty()) {
      WebSettings webviewSetting = cartBadgeHiddenWebview.getSettings();
      webviewSetting.setJavaScriptEnabled(true);
      webviewSetting.setDomStorageEnabled(true);
      webviewSetting.setDefaultTextEncodingName("utf-8");
      cartBadgeHiddenWebview.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          // evaluateJavascript hands back the page HTML as a JSON-encoded string, which is why the
          // closing marker is searched for in both raw and escaped form.
          cartBadgeHiddenWebview.evaluateJavascript("(function() { return document.documentElement.innerHTML; })();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String html) {
              int preTagIndex = html.indexOf("}<pre>");
              if (preTagIndex == -1) {
                preTagIndex = html.indexOf("}\\u003C/pre>");
              }

              // Without a marker nothing is shown. A count that does not parse as an integer is
              // logged, and the badge keeps its old value.
              if (preTagIndex != -1) {
                String badgeCount = extractCount(html, preTagIndex);
                if (badgeCount != null) {
                  try {
                    Integer.parseInt(badgeCount);
                    catalogMenuController.updateShoppingCartBadge(badgeCount);
                  } catch (NumberFormatException e) {
                    Timber.e("Failed to parse cart badge json");
                  }
                }
              }
            }
          });
        }

        // Takes the text between a fixed offset after the key and the marker, then trims it.
        // "itemCount" takes priority over "count". For example, "itemCount" at 100 and the marker
        // at 115 give substring(112, 115). Both searches take the first occurrence anywhere in the
        // page.
        private String extractCount(String html, int preTagIndex) {
          String badgeCount = null;

          int itemCountIndex = html.indexOf("itemCount");
          int countIndex = html.indexOf("count");

          if (itemCountIndex != -1) {
            itemCountIndex += 12; // skip the key and the three characters that follow it
            badgeCount = html.substring(itemCountIndex, preTagIndex).trim();
          } else if (countIndex != -1) {
            countIndex += 8; // skip the key and the three characters that follow it
            badgeCount = html.substring(countIndex, preTagIndex).trim();
          }
          return badgeCount;
        }
      });
      cartBadgeHiddenWebview.loadUrl(url);
    }
  }

  /**
   * A touch outside the panels refreshes the bookmark indicator, closes the side panel and moves
   * focus from the page label to the root view.
   */
  public void handleParentTouch() {
    if (bookmarkController != null) {
      bookmarkController.refreshIndicatorState();
    }
    closeSidePanel();
    if (getView() != null) {
      getView().requestFocus();
    }
    if (pageLabel != null) {
      pageLabel.clearFocus();
    }
  }

  public String getCatalogUrl() {
    return xCoreAppSettings.getCatalogURL();
  }

  /**
   * Both this and onPause depend on the bundle restored in onCreate.
   */
  public BlaetterkatalogCallback getCatalogCallback() {
    return xCoreDataBundle.getCatalogCallback();
  }

  public Bus getBus() {
    return bus;
  }

  /**
   * On phones the overview fragment is popped through onBackPressed before jumping; on tablets
   * showPageWithIndex closes the side panel instead.
   */
  @Override
  public void onPageSelected(OverviewItem pageItem) {
    if (getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof OverviewFragment) {
      onBackPressed();
    }
    XCoreAndroidUi.this.showPageWithIndex(pageItem.pageIndex);
  }

  /**
   * Same pattern as onPageSelected, but navigation is by page id.
   */
  @Override
  public void onTocItemSelected(TocListItem item) {
    if (getChildFragmentManager().findFragmentById(R.id.xcore_fragment_container) instanceof TocFragment) {
      onBackPressed();
    }
    XCoreAndroidUi.this.showPageWithId(item.pageId);
  }

  /**
   * Tablets open the side-panel search with the query, while phones show the bar and run the
   * search directly. The query is then cleared, so the initial search fires only once.
   */
  public void handleInitialSearch() {
    if (Strings.notNullOrEmpty(xCoreAppSettings.getInitialSearchQuery())) {
      onSearchClicked(xCoreAppSettings.getInitialSearchQuery());
      if (!isTablet) {
        searchController.executeSearch(xCoreAppSettings.getInitialSearchQuery());
      }
    }
    xCoreAppSettings.setInitialSearchQuery("");
  }

  /**
   * Opens the TOC once and writes the flag back as the string "false".
   */
  public void handleInitialToc() {
    if (xCoreAppSettings.isInitialToc()) {
      onTableOfContentsClicked();
      xCoreAppSettings.setInitialToc("false");
    }
  }

  /**
   * Holds a page id deferred by openPageById until initialization completes.
   */
  class StartupCommand {
    String pageId;

    StartupCommand(String pageId) {
      this.pageId = pageId;
    }
  }

  public void setSummaryArticleList(ArrayList<SummaryArticle> summaryArticleList) {
    this.summaryArticleList = summaryArticleList;
  }

  public IntArray getCurrentPageIndices(){
    return currentPageIndices;
  }

  /**
   * Selection is deferred; it is applied on the next onDisplayedPagesChanged, after navigation
   * settles.
   */
  public void setSelectedAnnotation(AnnotationListItem selectedAnnotation){
    this.selectedAnnotation = selectedAnnotation;
  }
}
