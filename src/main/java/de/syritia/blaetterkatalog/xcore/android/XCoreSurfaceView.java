/*
 * Hosts the XCoreRenderer in an OpenGL ES 2 GLSurfaceView. The constructors only configure the EGL
 * context and touch slop; init (setUpRenderer) must run before touches, navigation or search do
 * anything. Touch events pass through a small gesture state machine (_touch, _pinch, _move) that
 * separates single-finger drags from two-finger pinches and suppresses jitter below the touch
 * slop. The resulting calls are queued onto the GL thread with queueEvent. Navigation and search
 * call the core directly on the calling thread, and when the window stops being visible the core
 * is paused.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchQueryProcessor;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;

import timber.log.Timber;

/**
 * View to display the XCore catalog.
 */
public class XCoreSurfaceView extends GLSurfaceView implements SearchQueryProcessor {


    /**
     * The last position passed on. Suppressed moves don't update it, so the slop is measured from
     * the point where the touch went down.
     */
    private float mPreviousX;
    private float mPreviousY;

    /**
     * Static and shared by all views: each setup overwrites it with the device's scaled touch slop
     * in pixels.
     */
    static float MIN_MOVE_DIST = 5;

    /**
     * Set by a one-finger down and cleared when the gesture turns into a pinch or ends; only while
     * it is set do one-finger moves and the up reach the renderer.
     */
    private boolean _touch = false;
    /**
     * Set when a two-finger gesture begins; while set, ups send onPinchUp instead of onTouchUp,
     * and moves skip the slop check.
     */
    private boolean _pinch = false;
    /**
     * Becomes true after the first move beyond the slop; after that no move in the gesture is
     * suppressed.
     */
    private boolean _move = false;

    /**
     * Null until setUpRenderer; until then onTouchEvent returns false and getXCore returns null.
     */
    private XCoreRenderer mRenderer;

    public XCoreSurfaceView(Context context) {
        super(context);
        // Only the context argument is used by setup; the remaining arguments are ignored.
        setup(context, null, -1, 0, null);
    }

    public XCoreSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, null, -1, 0, null);
    }

    /**
     * Runs the renderer's teardown on the calling thread, not through queueEvent.
     */
    public void destroy() {
        // called directly instead of queued on the render thread
        Timber.d("destroy");
        if (mRenderer != null) {
            mRenderer.destroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Timber.d("onDetachedFromWindow");
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Only a change away from VISIBLE is handled; becoming visible again does not resume the
        // core here.
        if (visibility != VISIBLE) {
            if (mRenderer != null) {
                mRenderer.pause();
            }
            Timber.d("onWindowVisibilityChanged to %d", visibility);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        de.syritia.blaetterkatalog.xcore.binding.Log.debug("XCoreSurfaceView", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        de.syritia.blaetterkatalog.xcore.binding.Log.debug("XCoreSurfaceView", "onResume");
    }

    /**
     * Sets up the EGL context and the touch slop.
     *
     * @param context Needed to look up the scaled touch slop
     */
    private void setup(Context context, String baseUrl, int backgroundColor, int initialActivityIdx, XCoreListener xCoreListener) {
        // Pick an EGLConfig with RGBA8 color, 16-bit depth, no stencil
        setEGLContextClientVersion(2);
        // Asks to keep the EGL context across onPause, so GL resources can survive a pause; if the
        // surface is still recreated, onSurfaceCreated starts a new core.
        setPreserveEGLContextOnPause(true);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil.
        super.setEGLConfigChooser(
                8, 8, 8,
                8, 16, 0);

        MIN_MOVE_DIST = ViewConfiguration.get(context).getScaledTouchSlop();
        Timber.d("use scale touch slop of %f", MIN_MOVE_DIST);

    }

    /**
     * Must be called only once per view, because GLSurfaceView.setRenderer throws if a renderer is
     * already set.
     */
    public void init(CatalogDisplayConfiguration displayConfiguration, String baseUrl,
                     ApplicationConfig applicationConfig, XCoreListener xCoreListener) {
        setUpRenderer(displayConfiguration, baseUrl, applicationConfig, xCoreListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRenderer == null) {
            return false; // do nothing
        }

        // The event is consumed (true) for everything except up and cancel.
        boolean acquireFocus = true;

        final float x = event.getX();
        final float y = event.getY();

        int pointerCount = event.getPointerCount();

        // getAction is used rather than getActionMasked, so second-finger down and up events,
        // which carry a pointer index, match no case. A pinch therefore usually begins in the
        // ACTION_MOVE branch below.
        int action = event.getAction();

        boolean dontNotify = false;

        switch (action) {
            // Example with a slop of 8: a first move of 5 px in x and 3 px in y is suppressed, a
            // move of 9 px sets _move and is delivered, and every later move in the gesture then
            // passes.
            case MotionEvent.ACTION_MOVE: 	// DRAG
                // ignore small moves until a real movement has started
                dontNotify = !_pinch && !_move &&
                        !(Math.abs(x - mPreviousX) > MIN_MOVE_DIST) &&
                        !(Math.abs(y - mPreviousY) > MIN_MOVE_DIST);
                if (!dontNotify) {
                    _move = true;
                    if (pointerCount == 1) {
                        if (_touch) {
                            // x and y are final copies taken before queueing, because the
                            // MotionEvent can be reused once this method returns and before the GL
                            // thread runs the Runnable.
                            queueEvent(new Runnable() {
                                public void run() {
                                    mRenderer.onTouchMove(x, y);
                                }
                            });
                        }
                    } else if (pointerCount == 2) {
                        // When a second finger appears during a one-finger touch, the gesture
                        // switches to a pinch without a touch-up, and the renderer first hears of
                        // it through onPinchMove.
                        if (_touch) {
                            _touch = false;
                            _pinch = true;
                        }
                        if (_pinch) {
                            // Only pointers 0 and 1 are read; any further fingers are ignored.
                            final float x1 = event.getX(1);
                            final float y1 = event.getY(1);
                            queueEvent(new Runnable() {
                                public void run() {
                                    mRenderer.onPinchMove(x, y, x1, y1);
                                }
                            });
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN: // TOUCH DOWN
                // A fresh down resets all three flags, so state left over from an earlier gesture
                // cannot leak into this one.
                if (pointerCount == 1) {
                    queueEvent(new Runnable() {
                        public void run() {
                            mRenderer.onTouchDown(x, y);
                        }
                    });
                    _touch = true;
                    _pinch = false;
                    _move = false;
                } else if (pointerCount == 2) {
                    _touch = false;
                    _pinch = true;
                    _move = false;
                    final float x1 = event.getX(1);
                    final float y1 = event.getY(1);
                    queueEvent(new Runnable() {
                        public void run() {
                            mRenderer.onPinchDown(x, y, x1, y1);
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: // TOUCH UP
                // A pinch takes precedence over a touch. If neither flag is set, nothing is sent,
                // and the flags are reset either way.
                if (_pinch) {
                    queueEvent(new Runnable() {
                        public void run() {
                            mRenderer.onPinchUp();
                        }
                    });
                } else if (_touch) {
                    queueEvent(new Runnable() {
                        public void run() {
                            mRenderer.onTouchUp(x, y);
                        }
                    });
                }
                _pinch = false;
                _touch = false;
                _move = false;
                acquireFocus = false;
                break;
        }
        // The stored position moves on with downs, ups and delivered moves, but not with
        // suppressed moves.
        if (!dontNotify) {
            mPreviousX = x;
            mPreviousY = y;
        }

        return acquireFocus;
    }

    /**
     * The navigation calls need a started core, because getXCore is null before setUpRenderer and
     * before the surface exists; they run on the calling thread, not the GL queue.
     */
    public void showPageWithIndex(int pageIndex) {
        getXCore().setPageByIndex(pageIndex);
    }

    public void showPageWithId(String pageId) {
        getXCore().setPageById(pageId);
    }

    public void showFirstPage() {
        getXCore().setFirstPage();
    }

    public void showLastPage() {
        getXCore().setLastPage();
    }

    public void showPreviousPage() {
        getXCore().setPreviousPage();
    }

    public void showNextPage() {
        getXCore().setNextPage();
    }

    public void setUpRenderer(CatalogDisplayConfiguration displayConfiguration,
					  String baseUrl,
					  ApplicationConfig applicationConfig,
                      XCoreListener listener) {
        // Set the renderer responsible for frame rendering
        mRenderer = new XCoreRenderer(displayConfiguration, this.getContext(), baseUrl, listener, applicationConfig);
        // setRenderer starts the GL thread, which then calls onSurfaceCreated and begins drawing
        // frames.
        setRenderer(mRenderer);

        // Render the view continuously
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Runs on the calling thread and needs the core to exist, like the navigation methods.
     */
    @Override
    public void doSearch(String query, String searchUrl, boolean appendSearchQuery) {
        getXCore().search(query, searchUrl, appendSearchQuery);
    }

    @Override
    public void cancelSearch() {
        getXCore().stopSearch();
    }

    /**
     * Returns null both when no renderer is set and when the renderer has not created its core
     * yet.
     */
    public Application getXCore() {
        return mRenderer != null ? mRenderer.getXCore() : null;
    }
}
