/*
 * Slides a right-hand side panel in and out and chooses which fragment fills its content
 * container, right_side_menu_content. Two flags hold the state: panelIsOpen stays true while the
 * close animation runs, and panelIsClosing marks that animation, so the panel is only fully closed
 * when both are false. openPanel and closePanel run the slide animations and keep the flags in
 * step. showOrHideFragment toggles the panel; when a different fragment is asked for while the
 * panel is open or closing, it parks that fragment in nextFragmentToShow, and the fragment is
 * shown once the close animation ends.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.xcore.android.R;

public class SidePanelController {

    private final FragmentManager fragmentManager;
    final View sidePanel;
    /**
     * May be null; when set, it is made visible with the panel and set to INVISIBLE after the
     * panel has closed.
     */
    final View parent;
    /**
     * Measured in the first pre-draw callback and 0 until then; used as the translationX that puts
     * the panel off-screen.
     */
    private int panelWidth;

    boolean panelIsClosing;
    boolean panelIsOpen;
    private ViewPropertyAnimator animator;
    /**
     * Fragment to load after the running close finishes; openPanel and checkForNextFragmentToShow
     * both clear it.
     */
    private Fragment nextFragmentToShow;

    /**
     * Milliseconds, used by both the open and the close animation.
     */
    private static final int PANEL_ANIMATION_DURATION = 200;

    public SidePanelController(View sidePanel, FragmentManager fragmentManager, View parent) {
        this.sidePanel = sidePanel;
        this.fragmentManager = fragmentManager;
        this.parent = parent;
        addOnPreDrawListener();
    }

    public SidePanelController(View sidePanel, FragmentManager fragmentManager) {
        this.sidePanel = sidePanel;
        this.fragmentManager = fragmentManager;
        this.parent = null;
        addOnPreDrawListener();
    }

    /**
     * Registers a one-shot pre-draw listener so the width is read once layout has measured the
     * panel; does nothing when sidePanel is null.
     */
    private void addOnPreDrawListener() {
        if (sidePanel != null) {
            // Do initialisation of current panel state once the panel has been calculated.
            // In particular, we need to obtain its width and then translate it off-screen.
            sidePanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    // Unregister listener first
                    sidePanel.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Save the panel width, which will be correct by now
                    panelWidth = sidePanel.getWidth();
                    // Now that we know panel width, translate it off-screen
                    sidePanel.setTranslationX(panelWidth);
                    // Also hide panel unless it is open
                    if (!panelIsOpen) {
                        sidePanel.setVisibility(View.GONE);
                    }
                    // Returning true lets this frame draw, with the panel already shifted
                    // off-screen.
                    return true;
                }
            });
        }
    }

    /**
     * Returns the fragment in the panel container only when its runtime class equals fragmentType
     * exactly; a subclass or any other class gives null.
     */
    public Fragment getCurrentFragmentOfType(Class <?> fragmentType) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.right_side_menu_content);
        if (fragment != null && fragment.getClass() == fragmentType) {
            return fragment;
        }
        return null;
    }
    
    public void showOrHideFragment(Fragment fragment, boolean forceReload) {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.right_side_menu_content);
        // Compares classes, not instances, so a new instance of the showing fragment's class
        // counts as the same fragment.
        boolean sameFragmentIsShowing = (null != currentFragment && currentFragment.getClass() == fragment.getClass());

        // Open if not open (trivial case)
        if (!panelIsOpen && !this.panelIsClosing) {
            openPanel();
            // Same class and no forced reload keeps the existing fragment and only tells it about
            // the reopen through SidePanelControllerCallback.
            if (sameFragmentIsShowing && !forceReload) {
                 if (currentFragment instanceof SidePanelControllerCallback) {
                    ((SidePanelControllerCallback)currentFragment).onPanelReopens();
                 }
            } else {
                if (currentFragment != null) {
                    // The old fragment is removed in its own transaction before replace adds the
                    // new one.
                    fragmentManager.beginTransaction().remove(currentFragment).commit();
                }
                fragmentManager.beginTransaction().replace(R.id.right_side_menu_content, fragment).commit();
            }
        } else if (this.panelIsClosing) {
            // queue fragment for panel opening
            if (sameFragmentIsShowing && !forceReload) {
                // just open
                openPanel();
            } else {
                // The fragment waits here; when the close animation ends, onAnimationEnd calls
                // checkForNextFragmentToShow, which opens the panel with it.
                nextFragmentToShow = fragment;
                closePanel();
            }
        } else {
            // close and hide if possible
            if (!sameFragmentIsShowing) {
                // queue fragment for panel opening
                nextFragmentToShow = fragment;
            }
            // Open and idle: the panel always closes, and a fragment of a different class is
            // queued so that it appears once the close ends.
            closePanel();
        }
        KeyboardUtils.hideKeyboardFrom(this.sidePanel.getContext(), this.sidePanel);
    }

    /**
     * Unlike showOrHideFragment, this always opens or keeps open the panel and replaces the
     * content, even for the same class, so the panel never closes here.
     */
    public void showOrRefreshFragment(Fragment fragment) {
        openPanel();
        fragmentManager.beginTransaction().replace(R.id.right_side_menu_content, fragment).commit();
        KeyboardUtils.hideKeyboardFrom(this.sidePanel.getContext(), this.sidePanel);
    }

    public void openPanel() {
        // Acts when the panel is closed or mid-close; reversing a close cancels it and slides back
        // from the current translation.
        if (!panelIsOpen || panelIsClosing) {
            stopAnimator();
            panelIsClosing = false;
            // The cancelled close no longer loads the fragment it had queued.
            nextFragmentToShow = null;
            panelIsOpen = true;
            sidePanel.setVisibility(View.VISIBLE);
            if (parent != null) {
                parent.setVisibility(View.VISIBLE);
            }
            // Animate a slide in from the right
            this.animator = sidePanel.animate();
            this.animator.translationX(0)
                    .setDuration(PANEL_ANIMATION_DURATION)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
    }

    public void closePanel() {
        // Acts only when the panel is open and not already closing.
        if (panelIsOpen && !panelIsClosing) {
            stopAnimator();
            // Animate a slide-out to the right
            panelIsClosing = true;
            this.animator = sidePanel.animate();
            this.animator.translationX(panelWidth)
                    .setDuration(PANEL_ANIMATION_DURATION)
                    .setInterpolator(new AccelerateInterpolator());
            // The flags switch to closed only in onAnimationEnd, so during the animation
            // panelIsOpen stays true and panelIsClosing marks the pending close.
            this.animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    panelIsClosing = false;
                    panelIsOpen = false;
                    sidePanel.setVisibility(View.GONE);
                    if (parent != null) {
                        parent.setVisibility(View.INVISIBLE);
                    }
                    checkForNextFragmentToShow();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
            sidePanel.clearFocus();
        }
    }

    /**
     * True only for a panel that is open and not in the middle of closing.
     */
    public boolean panelIsOpen() {
        return this.panelIsOpen && !this.panelIsClosing;
    }

    void checkForNextFragmentToShow() {
        if (null != this.nextFragmentToShow) {
            // Runs after onAnimationEnd has set both flags false, so showOrHideFragment takes its
            // closed branch: it opens the panel and loads the queued fragment.
            showOrHideFragment(this.nextFragmentToShow, false);
            this.nextFragmentToShow = null;
            openPanel();
        }
    }

    private void stopAnimator() {
        // If an animator is running, cancel it
        if (this.animator != null) {
            sidePanel.clearAnimation();
            // View.animate() returns the same ViewPropertyAnimator for a view, so a close listener
            // left on it would also fire for a later open animation. Clearing it before cancel
            // also keeps the cancelled close from running its end handler and marking the panel
            // closed.
            this.animator.setListener(null);
            this.animator.cancel();
            this.animator = null;
        }
    }
}
