/*
 * Connects a GLSurfaceView to the xcore Application. When the surface is created it starts the
 * core through XCoreStartup and registers itself as the core's listener. Each frame then runs
 * beginFrame, renderFrame and endFrame at the size stored in displayConfig. Touch and pinch calls,
 * and layout changes worked out from the device orientation, reach the core only once it exists.
 * Core events go on to the outer XCoreListener; most are posted through a Handler, and the null
 * check runs when the Runnable executes. destroy shuts the core down and clears the references,
 * including the static context that is shared by every instance.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import timber.log.Timber;

/**
 * Renderer that creates, renders and destroys the xcore.
 */
public class XCoreRenderer implements GLSurfaceView.Renderer, XCoreListener,
        CatalogDisplayConfiguration.OnConfigurationChangeListener {
    /**
     * Static, so all renderers share it: each constructor overwrites it, getCurrentXCoreContext
     * exposes it, detectDisplayMode fills it if it is empty, and destroy clears it.
     */
    private static Context mContext;
    private final CatalogDisplayConfiguration displayConfig;

    /**
     * Null until onSurfaceCreated gets an instance from XCoreStartup, and null again after a
     * failed startup or destroy; the input, frame and layout paths check it before use.
     */
    private Application xCore;
    private String baseUrl;
    private XCoreListener xCoreListener;
    private GL glWrapper;
    private ApplicationConfig applicationConfig;

    /**
     * Debug throttling. With SLOW_FRAME = 3 the counter runs 1, 2, 3, … and only frames 3, 6, 9
     * are drawn. With SHOW_FRAME_TIME = 16, only frames taking 16 ms or more are logged.
     */
    int slow = 0;
    int SLOW_FRAME = 0;        // set to 0 to disable
    int SHOW_FRAME_TIME = -1;    // display frame time that are at least this long, -1 disables

    /**
     * new Handler() binds to the Looper of the thread that runs the constructor, so the posted
     * listener events run on that thread.
     */
    private Handler handler;

    /**
     * @param context Needed to look up the screen orientation to decide for the page layout
     */
    public XCoreRenderer(CatalogDisplayConfiguration displayConfig,
                         Context context,
                         String baseUrl,
                         XCoreListener xCoreListener,
                         ApplicationConfig applicationConfig) {
        this.displayConfig = displayConfig;
        displayConfig.setOnConfigurationChangeListener(this);
        mContext = context;
        this.baseUrl = baseUrl;
        this.xCoreListener = xCoreListener;

        // Forces these two settings on the caller's config object whatever it held before, so the
        // core always starts with annotations shown and marker overlap off.
        applicationConfig.setShowAnnotations(true);
        applicationConfig.setAnnotationsMarkerOverlap(false);

        this.applicationConfig = applicationConfig;
        // mContext was assigned just above, so detectDisplayMode reads the real orientation here
        // and the core starts in the matching layout.
        applicationConfig.setInitialLayout(detectDisplayMode(mContext));

        // Creating a Handler this way needs a Looper on the constructing thread; without one the
        // constructor throws.
        handler = new Handler();
        // This runs the same path as a later configuration change, but xCore does not exist yet,
        // so the initial layout reaches the core only through setInitialLayout above.
        onConfigurationChanged(displayConfig, mContext);
    }

    /**
     * Returns null after any renderer's destroy has run, even if another view is still alive.
     */
    public static Context getCurrentXCoreContext() {
        return mContext;
    }

    @Override
    public void onDrawFrame(GL10 glUnused) {
        // slow only counts while throttling is on. With SLOW_FRAME = 4, frames 1 to 3 return early
        // and frame 4 renders, because 4 % 4 == 0.
        if (SLOW_FRAME > 0) {
            slow++;
        }
        if (SLOW_FRAME > 0 && slow % SLOW_FRAME != 0) {
            return; // only every SLOW_FRAME-th frame is rendered
        }

        // slow stays 0 when throttling is off, so this log appears only in slow mode.
        if (slow > 0) {
            Log.debug("SLOW", "render frame " + slow);
        }

        // Frames arriving before the surface is created, after a failed startup or after destroy
        // draw nothing.
        if (xCore == null) {
            return;
        }

        // The timestamp is taken before beginFrame, so the measured frame time covers all three
        // core calls.
        long t1 = System.currentTimeMillis();
        // Called before any rendering is done each frame.
        xCore.beginFrame();

        // Called to render XCore
        xCore.renderFrame(glWrapper, displayConfig.getWidth(), displayConfig.getHeight(), 0, 0, displayConfig.getWidth(), displayConfig.getHeight());

        // Called after all rendering has been done each frame.
        xCore.endFrame();

        // A negative threshold skips the second clock read entirely.
        if (SHOW_FRAME_TIME >= 0) {
            long t2 = System.currentTimeMillis();
            long frameTime = t2 - t1;
            if (frameTime >= SHOW_FRAME_TIME) {
                Log.debug("FPS", "FrameTime " + frameTime);
            }
        }
    }

    /**
     * Runs on the GL thread each time the surface is created or recreated, and each time it starts
     * a fresh core that replaces the previous reference.
     */
    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        Timber.i("onSurfaceCreated");
        // Called when the surface is created or recreated.

        // create and load XCore instance
        xCore = XCoreStartup.startup(baseUrl, applicationConfig);
        // XCoreStartup returns null only for a null base URL; in that case no listener is attached
        // and glWrapper keeps its earlier value.
        if (xCore == null) {
            return;    // error with initialization - document base missing
        }

        // add listener - e.g. to switch between activities
        xCore.addListener(this);

        // create native wrapper for ogl and other JNI capabilities.
        glWrapper = new GL();
    }

    /**
     * Called from the view when its window stops being visible, on the UI thread rather than
     * through the GL queue.
     */
    void pause() {
        Timber.i("xcore.pause %s", xCore);
        if (xCore != null) {
            xCore.pause();
        }
    }

    /**
     * prepareShutdown must run before xCore.destroy, which takes the wrapper. The temp PDF files
     * are deleted while mContext still holds a value, and only then are the fields cleared, so
     * this renderer cannot be started again.
     */
    void destroy() {
        Timber.i("xcore.destroy %s", xCore);
        if (xCore != null) {
            glWrapper.prepareShutdown();
            xCore.destroy(glWrapper);
        }
        if (mContext != null) {
            FileLoader.deleteAllTempPDFFiles(mContext);
        }

        // release all references
        xCore = null;
        xCoreListener = null;
        glWrapper = null;
        mContext = null;
        handler = null;
        applicationConfig = null;
        baseUrl = null;
    }

    /**
     * Zero or negative sizes are dropped, so displayConfig keeps the last valid size, which
     * onDrawFrame reads every frame.
     */
    @Override
    public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        if (width > 0 && height > 0) {
            Timber.i("onSurfaceChanged to %d x %d", width, height);
            displayConfig.setSize(width, height);
        } else {
            Timber.i("IGNORE INVALID onSurfaceChanged width: %d; height: %d", width, height);
        }
    }

    /**
     * Detects if we show one page or two pages.
     *
     * @param context The context - must not be null for first call.
     * @return Either LAYOUT_PORTRAIT or LAYOUT_LANDSCAPE
     */
    private int detectDisplayMode(Context context) {
        // && binds tighter than ||, so this returns portrait when both contexts are null or when
        // two-page display is off. For example, with two-page display off the result is portrait
        // even in landscape orientation.
        if (mContext == null && context == null || !displayConfig.isShowTwoPages()) {
            return Application.LAYOUT_PORTRAIT;
        } else if (mContext == null) {
            mContext = context;
        }

        // Reads the orientation from mContext, not from the argument. The argument is used only
        // when mContext was empty.
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                Application.LAYOUT_PORTRAIT : Application.LAYOUT_LANDSCAPE;
    }

    /**
     * The touch and pinch forwards arrive through queueEvent from XCoreSurfaceView, so they run on
     * the GL thread in order with frame rendering.
     */
    public void onTouchDown(float x, float y) {
        if (xCore != null) {
            xCore.onTouchDown(x, y);
        }
    }

    public void onTouchMove(float x, float y) {
        if (xCore != null) {
            xCore.onTouchMove(x, y);
        }
    }

    public void onTouchUp(float x, float y) {
        if (xCore != null) {
            xCore.onTouchUp(x, y);
        }
    }

    public void onPinchDown(float x1, float y1, float x2, float y2) {
        if (xCore != null) {
            xCore.onPinchDown(x1, y1, x2, y2);
        }
    }

    public void onPinchMove(float x1, float y1, float x2, float y2) {
        if (xCore != null) {
            xCore.onPinchMove(x1, y1, x2, y2);
        }
    }

    public void onPinchUp() {
        if (xCore != null) {
            xCore.onPinchUp();
        }
    }

    /**
     * Null before the surface exists, after a failed startup and after destroy.
     */
    public Application getXCore() {
        return xCore;
    }

    /**
     * Like the relays below, this posts to the field handler. The listener is checked inside the
     * Runnable, so an event already queued when the listener is cleared is logged and dropped
     * instead of delivered.
     */
    @Override
    public void onInitialized(final PageArray pageList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onInitialized(pageList);
                } else {
                    handleXCoreListenerIsNull("onInitialized");
                }
            }
        });
    }

    @Override
    public void onPageChanged(final IntArray pageIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onPageChanged(pageIndex);
                } else {
                    handleXCoreListenerIsNull("onPageChanged");
                }
            }
        });
    }

    @Override
    public void onInitError(final String errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onInitError(errorCode);
                } else {
                    handleXCoreListenerIsNull("onInitError");
                }
            }
        });
    }

    @Override
    public void onZoomChanged(final boolean bZoomedIn) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onZoomChanged(bZoomedIn);
                } else {
                    handleXCoreListenerIsNull("onZoomChanged");
                }
            }
        });
    }

    @Override
    public void onTocLoaded(final TocElement toc) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onTocLoaded(toc);
                } else {
                    handleXCoreListenerIsNull("onTocLoaded");
                }
            }
        });
    }

    @Override
    public void onSearchFinished(final SearchResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onSearchFinished(result);
                } else {
                    handleXCoreListenerIsNull("onSearchFinished");
                }
            }
        });
    }

    @Override
    public void onGotoLink(final String url, final String type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onGotoLink(url, type);
                } else {
                    handleXCoreListenerIsNull("onGotoLink");
                }
            }
        });
    }

    @Override
    public void onJump2Page(final int pageIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onJump2Page(pageIndex);
                } else {
                    handleXCoreListenerIsNull("onJump2Page");
                }
            }
        });
    }

    @Override
    public void onAdd2Cart(final String artno, final StringMap map, final boolean longPress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onAdd2Cart(artno, map, longPress);
                } else {
                    handleXCoreListenerIsNull("onAdd2Cart");
                }
            }
        });
    }

    @Override
    public void onImageGallery(final ImageGalleryPictureArray pictures, final int width, final int height, final String tooltip) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onImageGallery(pictures, width, height, tooltip);
                } else {
                    handleXCoreListenerIsNull("onImageGallery");
                }
            }
        });
    }

    @Override
    public void onPopupVideo(final PopupVideo popupVideo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onPopupVideo(popupVideo);
                } else {
                    handleXCoreListenerIsNull("onPopupVideo");
                }
            }
        });
    }

    @Override
    public void onCustomLinkClickBehaviour(final String clickBehaviour, final StringMap map) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onCustomLinkClickBehaviour(clickBehaviour, map);
                } else {
                    handleXCoreListenerIsNull("onCustomLinkClickBehaviour");
                }
            }
        });
    }

    @Override
    public void onArticleLink(final String id, final String url, final String jsonUrl, final String dataUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onArticleLink(id, url, jsonUrl, dataUrl);
                } else {
                    handleXCoreListenerIsNull("onArticleLink");
                }
            }
        });
    }

    /**
     * Called by displayConfig through the listener registered in the constructor. The context
     * passed in matters only if mContext is empty.
     */
    @Override
    public void onConfigurationChanged(CatalogDisplayConfiguration displayConfiguration,
                                       Context context) {
        if (xCore != null) {
            xCore.onLayoutChange(detectDisplayMode(context));
        }
    }

    @Override
    public void onYouTube(final String videoUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onYouTube(videoUrl);
                } else {
                    handleXCoreListenerIsNull("onYouTube");
                }
            }
        });
    }

    /**
     * Posts through a new main-looper Handler instead of the field, so this event always arrives
     * on the main thread, whichever thread built the renderer.
     */
    @Override
    public void onAnnotationSave(final int annotationType, final String pageId, final String annotationId, final String data, final int x, final int y, final boolean showNoteTextDialog) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onAnnotationSave(annotationType, pageId, annotationId, data, x, y, showNoteTextDialog);
                    Timber.e("onAnnotationSave");
                } else {
                    handleXCoreListenerIsNull("onAnnotationSave");
                }
            }
        });
    }

    /**
     * Unlike the posted relays, this goes to the listener directly on the calling thread, with no
     * null check before the call.
     */
    @Override
    public void onAnnotationMove(String deletePageId, String deleteAnnotationId, int annotationType, String pageId, String annotationId, String data, int x, int y, boolean showDialog) {
        xCoreListener.onAnnotationMove(deletePageId, deleteAnnotationId, annotationType, pageId, annotationId, data, x, y, showDialog);
        Timber.e("onAnnotationMove");
    }

    /**
     * Goes to the listener synchronously on the calling thread, the same as onAnnotationMove.
     */
    @Override
    public void onAnnotationStrokeStart() {
        xCoreListener.onAnnotationStrokeStart();
        Timber.e("onAnnotationStrokeStart");
    }

    @Override
    public void onAnnotationStrokeFinished() {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                if (xCoreListener != null) {
                    xCoreListener.onAnnotationStrokeFinished();
                    Timber.e("onAnnotationStrokeFinished");
                } else {
                    handleXCoreListenerIsNull("onAnnotationStrokeFinished");
                }
            }
        });
    }

    /**
     * Goes to the listener synchronously on the calling thread.
     */
    @Override
    public void onAnnotationTap(int annotationType, String pageId, String annotationId, int x, int y) {
        xCoreListener.onAnnotationTap(annotationType, pageId, annotationId, x, y);
        Timber.e("onAnnotationTap");
    }

    /**
     * Goes to the listener synchronously on the calling thread.
     */
    @Override
    public void onPageCurlEvent(int pageCurlType) {
        xCoreListener.onPageCurlEvent(pageCurlType);
        Timber.e("onPageCurlEvent");
    }

    /**
     * Only logs; the event that could not be delivered is lost.
     */
    private void handleXCoreListenerIsNull(String callingMethod) {
        Timber.e("Trying to access XCoreListener in XCoreRender from method '%s' while it's null.", callingMethod);
    }
}
