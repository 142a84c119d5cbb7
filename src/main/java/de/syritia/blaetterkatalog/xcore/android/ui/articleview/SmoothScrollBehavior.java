package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour tied to one scroll view: a fling of that view expands the app bar (smoothly)
 * when it flings towards the top while already at the top, and collapses it when it flings down.
 */
public class SmoothScrollBehavior extends AppBarLayout.Behavior {

    private final int scrollViewId;

    public SmoothScrollBehavior(int scrollViewId) {
        this.scrollViewId = scrollViewId;
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                 @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (target.getId() == scrollViewId) {
            if (velocityY < 0 && !target.canScrollVertically(-1)) {
                child.setExpanded(true, true);
                return true;
            } else if (velocityY > 0) {
                child.setExpanded(false, true);
            }
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
