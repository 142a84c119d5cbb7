/*
 * Moves a view in step with a Snackbar or an AppBarLayout inside a CoordinatorLayout.
 * layoutDependsOn registers those two types as dependencies. Whenever one of them changes,
 * onDependentViewChanged either positions the child against the snackbar or shifts the child's
 * translation opposite to the app bar's y. Vertical nested scrolls are accepted, but
 * onNestedScroll only delegates to the superclass.
 */
package pl.com.ralmetra.centauros.basic.behaviorActions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

public class ScrollToolbarBehavior extends CoordinatorLayout.Behavior<View> {

    public ScrollToolbarBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout || dependency instanceof AppBarLayout;
    }

    /**
     * Does nothing for a hidden child. When the snackbar is visible, the child's bottom meets the
     * snackbar's top: a snackbar at y 1000 with a child 150 high gives y 850.
     */
    private void positionBelowDependency(CoordinatorLayout parent, View child, View dependency) {
        if (child.getVisibility() != View.VISIBLE) {
            return;
        }
        if (dependency.getVisibility() == View.VISIBLE) {
            child.setY(dependency.getY() - child.getHeight());
        }
        // Applies when x equals width, for example both 0. It then overrides any earlier y so the
        // child's bottom aligns with the snackbar's bottom: y 1000, height 100 and a child 150
        // high give 950.
        if (dependency.getX() - dependency.getWidth() == 0) {
            child.setY(dependency.getY()+dependency.getHeight() - child.getHeight());
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            positionBelowDependency(parent, child, dependency);
        }
        if (dependency instanceof AppBarLayout) {
            // A negative translation is reset to 0. Otherwise the child moves by the app bar's
            // negated y, so an app bar at y -40 gives a translation of 40.
            if (child.getTranslationY() < 0) {
                child.setTranslationY(0);
            } else {
                child.setTranslationY(-dependency.getY());
            }
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // As in the button behavior, only an exact vertical-axis value is accepted here without
        // asking the superclass.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
