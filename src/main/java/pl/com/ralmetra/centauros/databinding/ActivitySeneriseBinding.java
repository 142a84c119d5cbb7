/*
 * Binds the views of the activity_senerise layout, whose root is a CoordinatorLayout, to typed
 * fields. Both inflate methods inflate that layout and pass its root to bind; bind can also be
 * called on a tree inflated elsewhere. bind looks up eleven child views by id in a fixed order.
 * The first absent view stops the search and raises an exception carrying that id's resource name.
 * When all eleven are found, the private constructor stores them in final fields that are never
 * reassigned.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Holds nothing but references into one inflated tree, and each instance comes from a single
 * successful bind.
 */
public final class ActivitySeneriseBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RalmetraProgressBar articleProgressBar;

    @NonNull
    public final FrameLayout connectedProducts;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final ImageView contentVideoPlayIcon;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final Button share;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout youtubeContainer;

    /**
     * Private so that only bind, after checking each view for null, can create an instance.
     */
    private ActivitySeneriseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull RalmetraProgressBar articleProgressBar,
            @NonNull FrameLayout connectedProducts, @NonNull LinearLayout contentContainer,
            @NonNull ImageView contentImage, @NonNull TextView contentTitle,
            @NonNull ImageView contentVideoPlayIcon, @NonNull NestedScrollView scrollContainer,
            @NonNull Button share, @NonNull Toolbar toolbar,
            @NonNull FrameLayout youtubeContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.articleProgressBar = articleProgressBar;
        this.connectedProducts = connectedProducts;
        this.contentContainer = contentContainer;
        this.contentImage = contentImage;
        this.contentTitle = contentTitle;
        this.contentVideoPlayIcon = contentVideoPlayIcon;
        this.scrollContainer = scrollContainer;
        this.share = share;
        this.toolbar = toolbar;
        this.youtubeContainer = youtubeContainer;
    }

    /**
     * Returns the root exactly as bind received it, cast to CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent and no attaching, so the root gets no
     * container LayoutParams.
     */
    @NonNull
    public static ActivitySeneriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeneriseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root with the
        // parent's LayoutParams type while still returning the root itself; attaching, if
        // requested, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_senerise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of an activity_senerise tree; the final cast throws
     * ClassCastException if it is not a CoordinatorLayout.
     */
    @NonNull
    public static ActivitySeneriseBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that the last id tried is still known after a break
        // and can be named in the error.
        int id;
        // Every lookup sets id, queries below rootView, and breaks out on null. The block itself
        // can only end by break or by the return at its end.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.article_progress_bar;
            // The progress bar is found under its own id, independent of the other views; a null
            // here stops the search with id set to R.id.article_progress_bar.
            RalmetraProgressBar articleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (articleProgressBar == null) {
                break missingId;
            }

            id = R.id.connected_products;
            FrameLayout connectedProducts = ViewBindings.findChildViewById(rootView, id);
            if (connectedProducts == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.content_image;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.content_video_play_icon;
            ImageView contentVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (contentVideoPlayIcon == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // Order matters only for the error message. With both share and toolbar absent, the
            // break happens here and the message names R.id.share, not R.id.toolbar.
            id = R.id.share;
            Button share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.youtube_container;
            FrameLayout youtubeContainer = ViewBindings.findChildViewById(rootView, id);
            if (youtubeContainer == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views, so the binding never holds a
            // null field.
            return new ActivitySeneriseBinding((CoordinatorLayout) rootView, appBar,
                    articleProgressBar, connectedProducts, contentContainer, contentImage,
                    contentTitle, contentVideoPlayIcon, scrollContainer, share, toolbar,
                    youtubeContainer);
        }
        // Maps the int id saved at the failing step to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException rather than returned as null,
        // consistent with bind's @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
