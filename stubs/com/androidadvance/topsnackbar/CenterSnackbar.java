// Stand-in for CenterSnackbar of the TSnackbar library (com.androidadvance:topsnackbar, not served): a snackbar
// shown in the middle of its parent. Built on Material's Snackbar; only the members the app calls.
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class CenterSnackbar {

    /** Told when the snackbar is shown and when it is dismissed (event: Material's DISMISS_EVENT_*). */
    public abstract static class Callback {
        public void onDismissed(CenterSnackbar snackbar, int event) {
        }

        public void onShown(CenterSnackbar snackbar) {
        }
    }

    private final Snackbar snackbar;
    private BaseTransientBottomBar.BaseCallback<Snackbar> callback;

    private CenterSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** duration as Material's: LENGTH_INDEFINITE, LENGTH_SHORT, LENGTH_LONG (0) or milliseconds. */
    public static CenterSnackbar make(View view, CharSequence text, int duration) {
        return new CenterSnackbar(Snackbar.make(view, text, duration));
    }

    public CenterSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public CenterSnackbar setActionTextColor(int color) {
        snackbar.setActionTextColor(color);
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    /** Replaces the callback set before, as TSnackbar's setCallback does. */
    public CenterSnackbar setCallback(final Callback newCallback) {
        if (callback != null) {
            snackbar.removeCallback(callback);
            callback = null;
        }
        if (newCallback != null) {
            callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    newCallback.onDismissed(CenterSnackbar.this, event);
                }

                @Override
                public void onShown(Snackbar transientBottomBar) {
                    newCallback.onShown(CenterSnackbar.this);
                }
            };
            snackbar.addCallback(callback);
        }
        return this;
    }

    public void show() {
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.CENTER;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        }
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }
}
