/*
 * Receives callbacks from the XCore catalog engine and turns them into UI actions on the shared
 * XCoreAndroidUi: it enables menu entries after init, tracks which pages are displayed, opens
 * links, galleries, videos and cart actions, and saves annotations through AnnotationManager. Most
 * state lives in fields of xCoreUi (pageList, currentPageIndex, currentPage, the menu and
 * side-panel controllers), and the handlers here write those fields directly. handleInit sets
 * pageList, and a page change sets currentPage; the goto-link and add-to-cart handlers read
 * currentPage, so they rely on that order. Article summaries load asynchronously through
 * SummaryLoadingTask, which reports back to onSuccess or onError on this same object. Several
 * paths end the hosting CatalogActivity through finishWithResult with a result code.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.PhoneImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.TabletImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.AsyncTaskExecutor;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SummaryArticle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SummaryLoadingTask;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationListItem;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreAnnotationHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreArticleLinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCustomLinkClickBehaviourHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreGotoLinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreImageGalleryHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreInitErrorHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreInitHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreJump2PageHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCorePageHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCorePopupVideoHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreSearchFinishedHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreTocLoadedHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreYouTubeHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreZoomChangedHandler;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPicture;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.StringArray;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * One object serves every XCore callback interface listed, so all handlers share the same xCoreUi,
 * settings and helper handlers.
 */
public class XCoreDefaultHandler implements
    XCoreCartHandler,
    XCoreCustomLinkClickBehaviourHandler,
    XCoreGotoLinkHandler,
    XCoreInitErrorHandler,
    XCoreInitHandler,
    XCoreJump2PageHandler,
    XCoreImageGalleryHandler,
    XCorePopupVideoHandler,
    XCorePageHandler,
    XCoreSearchFinishedHandler,
    XCoreTocLoadedHandler,
    XCoreZoomChangedHandler,
    XCoreArticleLinkHandler,
    XCoreYouTubeHandler,
    XCoreAnnotationHandler,
    SummaryLoadingTask.SummaryLoadedCallback {

    /**
     * Result codes passed to CatalogActivity.finishWithResult by the buy and login buttons of the
     * last-page dialogs. They are positive, unlike the negative exit codes that handleInitError
     * produces.
     */
    public static final int PREVIEW_RESULT_CODE = 111;
    public static final int LOGINMODE_RESULT_CODE = 222;
    public static final int XCORE_REGULARLY_FINISHED = 42;

    /**
     * Package-private UI state holder; handlers read and overwrite its public fields rather than
     * going through setters.
     */
    final XCoreAndroidUi xCoreUi;
    private final XCoreAppSettings xCoreAppSettings;

    private final XCoreTranslator xCoreTranslator;
    /**
     * Optional delegate. When it is null, handleAdd2Cart falls back to cartHandler or only logs.
     */
    private Add2CartHandler add2CartHandler;
    /**
     * Optional delegate. When it is null, handleGotoLink opens the URL through xCoreUi.openLink
     * instead.
     */
    private GotolinkHandler gotolinkHandler;
    private final AnnotationManager manager;

    /**
     * Used both as the fragment tag and as the back-stack entry name for the image gallery, so the
     * phone gallery can be popped by that name.
     */
    private static final String IMAGE_GALLERY = "IMAGE_GALLERY";

    private final BlaetterkatalogCallback blaetterkatalogCallback;

    /**
     * Fallback cart path, used when add2CartHandler is absent or the settings keep the cart inside
     * the app.
     */
    private final CartHandler cartHandler;

    public XCoreDefaultHandler(XCoreAndroidUi xCoreUi,
                               BlaetterkatalogCallback blaetterkatalogCallback,
                               AnnotationManager manager,
                               XCoreTranslator xCoreTranslator,
                               XCoreAppSettings xCoreAppSettings,
                               CartHandler cartHandler,
                               Add2CartHandler add2CartHandler,
                               GotolinkHandler gotolinkHandler) {
        // Add2CartHandler, GotolinkHandler and CartHandler may be null; every method that uses
        // them checks first.
        this.xCoreUi = xCoreUi;
        this.blaetterkatalogCallback = blaetterkatalogCallback;
        this.manager = manager;
        this.xCoreTranslator = xCoreTranslator;
        this.xCoreAppSettings = xCoreAppSettings;
        this.cartHandler = cartHandler;
        this.add2CartHandler = add2CartHandler;
        this.gotolinkHandler = gotolinkHandler;
    }

    @Override
    public void handleInit(PageArray pagelist, Context context) {
        // The side panel is built only on tablets and only once the fragment view exists;
        // otherwise sidePanelController is left as it was.
        if (xCoreUi.isTablet && xCoreUi.getView() != null) {
            xCoreUi.sidePanelController = new SidePanelController(xCoreUi.getView().findViewById(R.id.right_side_menu),
                    xCoreUi.getChildFragmentManager());
        }

        // The catalog is loaded at this point, so the fixed menu entries are switched on. TOC,
        // additional content and article view depend on data and are enabled separately.
        xCoreUi.catalogMenuController.setOverviewEnabled(true);
        xCoreUi.catalogMenuController.setBookmarksEnabled(true);
        xCoreUi.catalogMenuController.setAnnotationsEnabled(true);
        xCoreUi.catalogMenuController.setSettingsEnabled(true);
        xCoreUi.catalogMenuController.setSearchEnabled(true);
        xCoreUi.catalogMenuController.setShareEnabled(true);
        xCoreUi.catalogMenuController.setShoppingCartEnabled(true);

        // Additional content is enabled at once if XCore reports a URL. The article view is
        // enabled later, from onSuccess, once the summary download has finished.
        handleAdditionalContentEnabledState();
        handleArticleviewEnabledState();

        xCoreUi.showPageLabel();
        xCoreUi.isInitialized = true;

        // pageList must be set before the listeners and the page change below run, because
        // executePageChange indexes into it.
        xCoreUi.pageList = pagelist;
        xCoreUi.settingsController = new CatalogSettingsController(xCoreUi.getContext(),
                xCoreUi.getSurfaceView().getXCore(),
                xCoreUi.displayConfiguration,
                xCoreAppSettings);

        // Listeners receive the full page list before any onDisplayedPagesChanged call, so they
        // can resolve the indices they get next.
        for (PageChangeListener pageChangeListener : xCoreUi.pageChangeListeners) {
            pageChangeListener.onPageListChanged(pagelist);
        }

        // The startup command runs only after the page list and settings controller exist, because
        // it may navigate.
        if (xCoreUi.startupCommand != null) {
            xCoreUi.consumeStartupCommand();
        }

        xCoreUi.disableLoadingOverlay();
        xCoreUi.handleInitialSearch();

        // apply the current page reported by XCore
        Page page = xCoreUi.findPageByName(xCoreUi.getXCore().getCurrentPageName());
        // If XCore's current page name matches no page, no page change is applied during init.
        // Passing calledFromInit=true keeps the side panel that was just created from being
        // closed.
        if (page != null) {
            IntArray pageIndices = new IntArray(1);
            pageIndices.set(0, page.getPageIndex());
            executePageChange(pageIndices, true);
        }
    }

    @Override
    public void handlePageChanged(IntArray pageIndices, Context context) {
        executePageChange(pageIndices, false);
    }

    /**
     * Updates xCoreUi's page state for a displayed spread. currentPageIndex is kept if it is among
     * the new indices and otherwise becomes the first one. For example, with current 4 and indices
     * [4,5], the loop breaks at i=0 and 4 stays; with [6,7], i reaches the last slot without a
     * match and 6 is set. currentPage is always taken from the first index.
     */
    private void executePageChange(IntArray pageIndices, boolean calledFromInit) {

        if (xCoreUi != null) {
            // User-driven page turns close the side panel; the change applied during init does
            // not.
            if (!calledFromInit) {
                xCoreUi.closeSidePanel();
            }
            PageArray pl = xCoreUi.pageList;
            for (int i = 0; i < pageIndices.size(); i++) {
                if (pageIndices.get(i) == xCoreUi.currentPageIndex) {
                    break;
                }
                // when no page match was found the first index is used:
                if (i == (pageIndices.size() - 1)) {
                    xCoreUi.currentPageIndex = pageIndices.get(0);
                }
            }

            // pageIndices.get(0) is used as an index into pageList, so it must be below
            // pageList.size().
            xCoreUi.currentPage = pl.get(pageIndices.get(0));

            for (PageChangeListener pageChangeListener : xCoreUi.pageChangeListeners) {
                pageChangeListener.onDisplayedPagesChanged(pageIndices);
            }

            // When an online catalog with preview enabled shows its last page, the user is asked
            // to log in if login is enabled, or otherwise to buy. The dialog appears again on
            // every page change that reaches the last page.
            if (pageIndicesContainLastPage(pageIndices) && !xCoreAppSettings.isCatalogOffline() && xCoreAppSettings.isPreviewEnabled()) {
                if (xCoreAppSettings.isLoginEnabled()) {
                    showLoginRequestDialog();
                } else {
                    showPurchaseRequestDialog();
                }
            }
        }
    }

    /**
     * The buy button finishes the CatalogActivity with PREVIEW_RESULT_CODE. If the host activity
     * is not a CatalogActivity, the button only closes the dialog.
     */
    private void showPurchaseRequestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(xCoreUi.getActivity());
        builder.setTitle(xCoreTranslator.translate("subscription_dialog_navigation_item_title"))
                .setMessage(xCoreTranslator.translate("subscription_dialog_teaser_message"))
                .setPositiveButton(xCoreTranslator.translate("common_kiosk_button_buy"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (xCoreUi.getActivity() instanceof CatalogActivity) {
                                    ((CatalogActivity) xCoreUi.getActivity()).finishWithResult(PREVIEW_RESULT_CODE, null);
                                }
                            }
                        })
                .setNeutralButton(xCoreTranslator.translate("common_button_close"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same structure as the purchase dialog, but the affirmative button finishes with
     * LOGINMODE_RESULT_CODE.
     */
    private void showLoginRequestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(xCoreUi.getActivity());
        builder.setTitle(xCoreTranslator.translate("login_request_alert_title"))
                .setMessage(xCoreTranslator.translate("login_request_alert_message"))
                .setPositiveButton(xCoreTranslator.translate("login_request_alert_affirmative_button"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (xCoreUi.getActivity() instanceof CatalogActivity) {
                                    ((CatalogActivity) xCoreUi.getActivity()).finishWithResult(LOGINMODE_RESULT_CODE, null);
                                }
                            }
                        })
                .setNeutralButton(xCoreTranslator.translate("common_button_close"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * True only when both the page list and the indices are non-empty and the last given index is
     * at or beyond the final page. With 10 pages (0–9), [8,9] gives 9 >= 9, which is true; [7,8]
     * gives false.
     */
    private boolean pageIndicesContainLastPage(IntArray currentPageIndices) {
        return (xCoreUi.pageList != null && xCoreUi.pageList.size() != 0)
                && (currentPageIndices != null && currentPageIndices.size() != 0)
                && currentPageIndices.get(currentPageIndices.size() - 1) >= xCoreUi.pageList.size() - 1;
    }

    @Override
    public void handleInitError(String errorcode, Context context) {
        // The toast is shown for every error code, including unknown ones that do not finish the
        // activity.
        Toast.makeText(xCoreUi.getContext(), xCoreUi.xCoreTranslator.translate("common_message_could_not_open_issue"), Toast.LENGTH_SHORT).show();
        int exitCode = 0;
        boolean shouldFinish = false;
        // Maps each known code to a negative exit code: XCINIT-1→-1, XCINIT-2→-4, XCINIT-3→-5,
        // XCINIT-4→-3, XCINIT-5→-2. Any other code leaves exitCode at 0, so neither the callback
        // nor the finish below runs.
        if ("XCINIT-2".equals(errorcode)) {
            exitCode = -4;
            shouldFinish = true;
        } else if ("XCINIT-1".equals(errorcode)) {
            exitCode = -1;
            shouldFinish = true;
        } else if ("XCINIT-4".equals(errorcode)) {
            exitCode = -3;
            shouldFinish = true;
        } else if ("XCINIT-5".equals(errorcode)) {
            exitCode = -2;
            shouldFinish = true;
        } else if ("XCINIT-3".equals(errorcode)) {
            exitCode = -5;
            shouldFinish = true;
        } else {
            shouldFinish = false;
        }
        // The embedding app's callback is notified before the activity is finished, using the same
        // exit code.
        if (blaetterkatalogCallback != null && exitCode < 0) {
            blaetterkatalogCallback.onError(exitCode);
        }
        if (shouldFinish && xCoreUi.getActivity() instanceof CatalogActivity) {
            ((CatalogActivity) xCoreUi.getActivity()).finishWithResult(exitCode, null);
        }
    }

    @Override
    public void handleTocLoaded(TocElement tocElement, Context context) {
        // The page list may still be null here if it has not been set yet; tocProvider receives
        // whatever is present.
        PageArray pageList = (xCoreUi.pageList != null) ? xCoreUi.pageList : null;
        xCoreUi.tocProvider.init(tocElement, pageList, xCoreUi.getContext());

        // The TOC menu entry follows whether the provider found usable entries. handleInitialToc
        // runs only after tocProvider is initialised.
        xCoreUi.catalogMenuController.setTocEnabled(xCoreUi.tocProvider.isTocAvailable());
        xCoreUi.handleInitialToc();
    }

    /**
     * Zoom changes need no UI reaction here.
     */
    @Override
    public void handleZoomChanged(boolean zoomed, Context context) {

    }

    @Override
    public void handleSearchFinished(SearchResult searchResult, Context context) {
        // Results that arrive while no searchController exists are dropped.
        if (xCoreUi.searchController != null) {
            xCoreUi.searchController.handleSearchResult(searchResult);
        }
    }

    @Override
    public void handleGotoLink(String url, String type, Context context) {
        // Tracking happens before routing, so every goto link is counted whichever path opens it.
        Timber.i("onGotoLink %s : %s", type, url);
        trackMapEvent("web", "link", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());
        if (gotolinkHandler != null) {
            gotolinkHandler.setUrl(url);
            gotolinkHandler.setLastCatalogId(xCoreAppSettings.getCatalogIdentifier());
            // Reads xCoreUi.currentPage, which is set by the first page change.
            gotolinkHandler.setLastPageId(xCoreUi.currentPage.getPageId());
            gotolinkHandler.setInvokingContext(xCoreUi.getContext());
            // The type is added as event data only when XCore supplies a non-empty value.
            if (type != null && !type.isEmpty()) {
                gotolinkHandler.addEventData("type", type);
            }
            gotolinkHandler.handleGotolink();
        } else {
            if (xCoreUi != null) {
                xCoreUi.openLink(url);
            }
        }
    }

    /**
     * Custom link behaviours are accepted but have no effect in this handler.
     */
    @Override
    public void handleCustomLinkClickBehaviour(String customLinkBehaviour, StringMap data, Context context) {

    }

    @Override
    public void handleJump2Page(int pageIndex, Context context) {

        if (xCoreUi != null) {
            // Negative indices show a message instead of navigating. The upper bound is not
            // checked here and is left to showPageWithIndex.
            if (pageIndex < 0) {
                xCoreUi.showIllegalPageMessage();
            } else {
                xCoreUi.showPageWithIndex(pageIndex);
            }
        }
    }

    @Override
    public void handleAdd2Cart(String productId, StringMap data, boolean snapgoEnabled) {
        // Routing: Add2CartHandler is used when it exists and either the in-app cart is disabled
        // or the cart is set to open a browser. Otherwise CartHandler gets the call, or the
        // article number is only logged. For example, with the cart enabled and the browser option
        // off, the CartHandler branch runs.
        if (add2CartHandler != null && (!xCoreAppSettings.isCartEnabled() || xCoreAppSettings.isCartOpenBrowser())) {
            add2CartHandler.setArticleNumber(productId);
            add2CartHandler.setAdd2CartTarget(xCoreAppSettings.getAdd2CartTarget());
            add2CartHandler.setLastCatalogId(xCoreAppSettings.getCatalogIdentifier());
            add2CartHandler.setLastPageId(xCoreUi.currentPage.getPageId());
            add2CartHandler.setInvokingContext(xCoreUi.getContext());
            // Every entry of the XCore data map is copied into the handler's event data, in the
            // order getKeys returns.
            StringArray dataKeys = data.getKeys();
            for (int i = 0; i < dataKeys.size(); i++) {
                String key = dataKeys.get(i);
                String value = data.get(key);
                add2CartHandler.addEventData(key, value);
            }
            add2CartHandler.handleAdd2Cart(snapgoEnabled);
        } else if (cartHandler != null) {
            cartHandler.handleAdd2Cart(productId, data, snapgoEnabled);
        } else {
            Timber.i("clicked artno: %s", productId);
        }
        // Tracked after routing, on all three paths.
        trackMapEvent("product", "artno", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());
    }


    @Override
    public void handleImageGallery(ImageGalleryPictureArray imageGalleryPictures, int startId, int style, String tooltip,
                                   Context context) {
        // A null or empty picture list does nothing, not even tracking.
        if (imageGalleryPictures != null && imageGalleryPictures.size() > 0) {
            ArrayList<ImageGalleryDataHolder> dataHolderArrayList = new ArrayList<>();
            boolean atLeastOneDescription = false;
            for (int i = 0; i < imageGalleryPictures.size(); i++) {
                ImageGalleryPicture picture = imageGalleryPictures.get(i);
                // Each picture's path is rewritten in place to an absolute URI before the gallery
                // sees it. ImageGalleryPicture is added directly as an ImageGalleryDataHolder.
                picture.setPath(sanitizeMultimediaURI(picture.getPath()));
                // Becomes true once any picture has a non-empty description and then stays true;
                // the gallery uses it to decide whether to show a description area.
                atLeastOneDescription = ((picture.getDescription() != null) && !picture.getDescription().isEmpty()) || atLeastOneDescription;
                dataHolderArrayList.add(picture);
            }

            // The device type comes from the R.bool.isTablet resource here, not from
            // xCoreUi.isTablet.
            if (xCoreUi.getResources().getBoolean(R.bool.isTablet)) {
                TabletImageGalleryFragment tabletImageGalleryFragment = new TabletImageGalleryFragment();
                tabletImageGalleryFragment.setPictures(dataHolderArrayList);
                tabletImageGalleryFragment.setDescriptionAvailable(atLeastOneDescription);
                tabletImageGalleryFragment.setAspectRatio(1.0);
                // On tablets the gallery is shown as a dialog-style fragment with a 1.0 aspect
                // ratio.
                tabletImageGalleryFragment.show(xCoreUi.getFragmentManager(), IMAGE_GALLERY);
            } else {
                PhoneImageGalleryFragment phoneImageGalleryFragment = new PhoneImageGalleryFragment();
                phoneImageGalleryFragment.setPictures(dataHolderArrayList);
                phoneImageGalleryFragment.setDescriptionAvailable(atLeastOneDescription);

                FragmentManager fragmentManager = xCoreUi.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // On phones the gallery replaces the content of the catalog container and is
                // pushed on the back stack, so Back returns to the catalog.
                transaction.replace(R.id.xcore_fragment_container, phoneImageGalleryFragment, IMAGE_GALLERY);
                transaction.addToBackStack(IMAGE_GALLERY);
                transaction.commit();
            }
            trackMapEvent("gallery", "image_id", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());
            Timber.d("Handling popupImageGallery with %d pictures", imageGalleryPictures.size());
        }
    }

    @Override
    public void handlePopupVideo(PopupVideo popupVideo, Context context) {
        try {
            // A null video URI skips the intent, but the event is still tracked.
            String uri = sanitizeMultimediaURI(popupVideo.getVideoURI());
            Timber.d("Trying to start video-intent from uri: %s", uri);
            if (uri != null) {
                Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                videoIntent.setDataAndType(Uri.parse(uri), "video/mp4");
                // Only activities that can handle video/mp4 as a default action are counted. If
                // none exist, a dialog with no buttons explains that no app can open the file.
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(videoIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    xCoreUi.getActivity().startActivity(videoIntent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(xCoreUi.getActivity());
                    builder.setTitle(xCoreTranslator.translate("common_alertview_title_issue_open_impossible"))
                            .setMessage(xCoreTranslator.translate("common_alertview_message_file_open_appnotfound"));

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
            trackMapEvent("video", "video_id", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());
        } catch (ActivityNotFoundException e) {
            // This exception would skip the tracking call above, because tracking sits inside the
            // same try block.
            Timber.e(e, "Unable to start video-intent from popup_video link: '%s'.", e.getMessage());
        }
    }

    private String sanitizeMultimediaURI(String unsafeURI) {
        if (unsafeURI == null) {
            return null;
        }

        String safeURI = unsafeURI;
        if (!unsafeURI.startsWith("http://") && !unsafeURI.startsWith("https://") && !unsafeURI.startsWith("file://")) {
            // Drops everything up to and including the first "]". Without a "]", indexOf returns
            // -1, and substring(0) keeps the whole string.
            String urlPath = unsafeURI.substring(unsafeURI.indexOf("]") + 1);
            String catalogUrl = xCoreUi.getCatalogUrl();

            // For offline catalogs the catalog URL is treated as a filesystem path. The local file
            // is preferred; if it does not exist, the online rules below still apply.
            if (xCoreAppSettings.isCatalogOffline()) {
                String mmFolderPath = xCoreUi.getCatalogUrl() + "/blaetterkatalog/blaetterkatalog";

                // "/mm/" is inserted only when the path does not already refer to an mm/ or
                // multimedia folder.
                if (!urlPath.contains("mm/") && !urlPath.contains("multimedia")) {
                    mmFolderPath += "/mm/";
                }
                mmFolderPath += urlPath;

                File mediaFile = new File(mmFolderPath);
                if (mediaFile.exists()) {
                    return "file://" + mediaFile.getAbsolutePath();
                }
            }

            if (xCoreAppSettings.isBkboModeEnabled()) {
                String protocol = "http://";

                // keep the scheme of the catalog URL
                if (xCoreUi.getCatalogUrl().contains("https://")) {
                    protocol = "https://";
                }

                // basePath runs from the scheme up to, but not including, "getappcatalogdata", so
                // that segment must be present in the catalog URL. This branch prepends the
                // original unsafeURI, so any bracketed prefix is kept.
                String basePath = xCoreUi.getCatalogUrl().substring(xCoreUi.getCatalogUrl().indexOf(protocol),
                        xCoreUi.getCatalogUrl().indexOf("getappcatalogdata"));
                safeURI = basePath + unsafeURI;

            } else {
                // Default online form: for "[x]img/a.jpg" this yields the catalog URL followed by
                // "/mm/img/a.jpg".
                safeURI = catalogUrl + "/mm/" + urlPath;
            }
        }
        return safeURI;
    }

    /**
     * Only enables the menu entry; an empty or null URL leaves it in its current state.
     */
    private void handleAdditionalContentEnabledState() {
        String urlAddcont = xCoreUi.getXCore().getAdditionalContentUrl();
        if (urlAddcont != null && !urlAddcont.isEmpty()) {
            xCoreUi.catalogMenuController.setAdditionalContentEnabled(true);
        }
    }

    /**
     * The JSON URL takes priority, but both URLs go to the task as {json, xml}. With only an XML
     * URL the JSON slot is null, and with neither URL nothing is loaded and the article view stays
     * disabled.
     */
    private void handleArticleviewEnabledState() {
        final String jsonUrl = xCoreUi.getXCore().getArticleSummaryUrlJson();
        final String xmlUrl = xCoreUi.getXCore().getArticleSummaryUrl();

        if (jsonUrl == null) {
            if (xmlUrl != null) {
                AsyncTaskExecutor.execute(new SummaryLoadingTask(this), new String[]{null, xmlUrl});
            }
        } else {
            AsyncTaskExecutor.execute(new SummaryLoadingTask(this), new String[]{jsonUrl, xmlUrl});
        }
    }

    @Override
    public void handleArticleLink(String id, String url, String jsonUrl, String dataUrl) {
        xCoreUi.openArticleLink(id);
    }

    @Override
    public void handleYouTube(String param) {
        // appendQueryParameter encodes the parameter, so the id is sent as the value of v on the
        // watch URL.
        Uri youTubeUri = Uri.parse("https://www.youtube.com/watch").buildUpon()
                .appendQueryParameter("v", param)
                .build();

        try {
            xCoreUi.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, youTubeUri));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Unable to start youtube-intent from videoUrl link: '%s'.", e.getMessage());
        }

        // Tracked even when no activity could open the link.
        trackMapEvent("youtube", "video_id", xCoreAppSettings.getCatalogIdentifier(), xCoreAppSettings.getCatalogName());
    }

    /**
     * Sends a MapClick event only when Firebase tracking is enabled. Callers pass the catalog
     * identifier and name as edition id and name, the group is the first active group id, and the
     * date is left empty.
     */
    private void trackMapEvent(String mapType, String mapTarget, String editionId, String editionName) {
        if (xCoreAppSettings.isFirebaseTrackingEnabled()) {
            FirebaseTrackingEvent event = new FirebaseTrackingEvent(xCoreUi.getActivity(),
                    FirebaseTrackingType.BKEvent);
            event.addStringProperty("eventName", "MapClick");
            event.addStringProperty("mapType", mapType);
            event.addStringProperty("mapTarget", mapTarget);
            event.addStringProperty("groupId", xCoreAppSettings.getFirstActiveGroupId());
            event.addStringProperty("editionId", editionId);
            event.addStringProperty("editionName", editionName);
            event.addStringProperty("date", "");
            event.forceLog();
        }
    }

    /**
     * Called by SummaryLoadingTask when loading succeeds. The article view entry is enabled only
     * after the list has been stored on xCoreUi.
     */
    @Override
    public void onSuccess(ArrayList<SummaryArticle> parsedSummaryArticleList) {
        xCoreUi.setSummaryArticleList(parsedSummaryArticleList);
        xCoreUi.catalogMenuController.setArticleviewEnabled(true);
    }

    @Override
    public void onError(Exception exception) {
        Timber.e("Error loading summary-url: '%s'.", exception.getMessage());
    }

    @Override
    public void onAnnotationTap(int annotationType, String pageId, String annotationId, int cursorCanvasX, int cursorCanvasY) {
        // A failed page lookup is logged at debug level and leaves pageName null; the tap is
        // forwarded either way.
        String pageName = null;
        try {
            Page page = xCoreUi.findPageById(pageId);
            if (page != null) {
                pageName = page.getPageName();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        xCoreUi.catalogMenuController.didTapOnAnnotationWithType(annotationType, annotationId, pageId, pageName, cursorCanvasX, cursorCanvasY);
    }

    @Override
    public void onAnnotationStrokeStart() {
    }

    @Override
    public void onAnnotationStrokeFinished() {
        // After each stroke the undo and redo buttons are refreshed from XCore's own annotation
        // history.
        boolean undoPossible = xCoreUi.getXCore().isAnnotationUndoPossible();
        boolean redoPossible = xCoreUi.getXCore().isAnnotationRedoPossible();
        xCoreUi.catalogMenuController.updateAnnotationBarButtonItems(undoPossible, redoPossible);
    }

    @Override
    public void onAnnotationSave(int annotationType, String pageId, String annotationId, String annotationString,
                                 int canvasX, int canvasY, boolean showNoteTextDialog) {


        // Same page-name lookup as onAnnotationTap; a failure only leaves pageName null.
        String pageName = null;
        try {
            Page page = xCoreUi.findPageById(pageId);
            if (page != null) {
                pageName = page.getPageName();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        AnnotationListItem listItem = new AnnotationListItem(annotationType, annotationId, pageId, pageName, annotationString, canvasX, canvasY);
        // Stored under the catalog identifier and page id, so the same annotation id on another
        // catalog or page is kept separate.
        manager.saveAnnotation(listItem, xCoreAppSettings.getCatalogIdentifier(), pageId);

        // type 2 is a note annotation
        if (annotationType == 2 && showNoteTextDialog) {
            // Only a note annotation whose caller asked for it opens the text dialog. Every other
            // save resets the annotation bar instead.
            xCoreUi.showAnnotationDialog(listItem, false, true);
        } else {
            // Annotation-Icon resetten
            xCoreUi.catalogMenuController.resetAnnotationBarItems();
        }
    }

    /**
     * Handled as delete plus save. If no stored annotation matches the old id and page, nothing is
     * written for the new position.
     */
    @Override
    public void onAnnotationMove(String oldAnnotationPageId, String oldAnnotationId,
                                 int annotationType, String pageId, String annotationId, String annotationString, int canvasX, int canvasY,
                                 boolean popupSPSEnabled) {

        String pageName = null;
        try {
            Page page = xCoreUi.findPageById(pageId);
            if (page != null) {
                pageName = page.getPageName();
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        // The old ids identify the stored entry, while the new ids and position describe the
        // record saved in its place.
        AnnotationListItem listItem = manager.getAnnotationForDocumentExternalId(xCoreAppSettings.getCatalogIdentifier(),
                oldAnnotationId, oldAnnotationPageId);
        if (listItem != null) {
            manager.deleteAnnotation(listItem, xCoreAppSettings.getCatalogIdentifier(), false);
            // Add new data
            listItem = new AnnotationListItem(annotationType, annotationId, pageId, pageName, annotationString, canvasX, canvasY);
            manager.saveAnnotation(listItem, xCoreAppSettings.getCatalogIdentifier(), pageId);
        }
    }

    @Override
    public void onPageCurlEvent(int type) {
    }
}
