/*
 * Gives typed, non-null access to fifteen views of the fragment_xmass_coupon layout, whose root is
 * a NestedScrollView. Callers get a binding from either inflate method, which inflates the layout
 * and hands its root to bind, or by calling bind directly on an existing tree. bind checks each id
 * in turn and builds the holder only when none is missing. Otherwise it throws with the name of
 * the first absent id. The fields are final, so every reference keeps pointing into the tree bind
 * was given.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentXmassCouponBinding implements ViewBinding
{

    @NonNull
    public final TextView couponDetailsText;

    @NonNull
    public final ImageView couponIcon;

    @NonNull
    public final TextView couponText;

    /**
     * Typed as the app's own InitCouponView, so callers can reach its methods without casting.
     */
    @NonNull
    public final InitCouponView couponView;

    @NonNull
    public final MaterialButton goToProfileButton;

    /**
     * A Guideline draws nothing, yet bind still requires it, so removing it from the layout makes
     * binding fail.
     */
    @NonNull
    public final Guideline guideline32;

    @NonNull
    public final TextView instructionDetailsText;

    @NonNull
    public final ImageView instructionIcon;

    @NonNull
    public final TextView instructionText;

    @NonNull
    public final RalmetraProgressBar progressBar;

    /**
     * startAnimation1 to startAnimation3 are looked up separately, so each of the three must exist
     * in the layout.
     */
    @NonNull
    public final LottieAnimationView startAnimation1;

    @NonNull
    public final LottieAnimationView startAnimation2;

    @NonNull
    public final LottieAnimationView startAnimation3;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Declared as a plain ImageView here, so any ImageView under the xmassTreeView id satisfies
     * the lookup in this layout.
     */
    @NonNull
    public final ImageView xmassTreeView;

    /**
     * Private and called only from bind. The arguments come in the same order as the ids are
     * searched, and rootView is bind's argument cast to NestedScrollView.
     */
    private FragmentXmassCouponBinding(@NonNull final NestedScrollView rootView, @NonNull final
    TextView couponDetailsText, @NonNull final ImageView couponIcon,
            @NonNull final TextView couponText,
            @NonNull final InitCouponView couponView, @NonNull final MaterialButton goToProfileButton, @NonNull final
            Guideline guideline32, @NonNull final TextView instructionDetailsText, @NonNull final ImageView
            instructionIcon,
            @NonNull final TextView instructionText, @NonNull final RalmetraProgressBar progressBar, @NonNull final
            LottieAnimationView startAnimation1, @NonNull final LottieAnimationView startAnimation2,
            @NonNull final LottieAnimationView startAnimation3, @NonNull final Toolbar toolbar,
            @NonNull final ImageView xmassTreeView) {
        this.rootView = rootView;
        this.couponDetailsText = couponDetailsText;
        this.couponIcon = couponIcon;
        this.couponText = couponText;
        this.couponView = couponView;
        this.goToProfileButton = goToProfileButton;
        this.guideline32 = guideline32;
        this.instructionDetailsText = instructionDetailsText;
        this.instructionIcon = instructionIcon;
        this.instructionText = instructionText;
        this.progressBar = progressBar;
        this.startAnimation1 = startAnimation1;
        this.startAnimation2 = startAnimation2;
        this.startAnimation3 = startAnimation3;
        this.toolbar = toolbar;
        this.xmassTreeView = xmassTreeView;
    }

    /**
     * Returns the same object that was passed to bind. The NestedScrollView return type narrows
     * ViewBinding's View, which spares callers a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXmassCouponBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXmassCouponBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final
    ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The inflater therefore
        // returns the layout's own root instead of the parent, while a given parent still supplies
        // layout params.
        final View root = inflater.inflate(R.layout.fragment_xmass_coupon, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a view is missing, the exception is thrown after the root
        // has already been added to the parent.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as its root is a NestedScrollView holding
     * every id below.
     */
    @NonNull
    public static FragmentXmassCouponBinding bind(@NonNull final View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        missingId:
        {
            // Ids are tried top to bottom and the first miss ends the search. A layout lacking
            // both couponIcon and toolbar reports only couponIcon.
            id = R.id.couponDetailsText;
            final TextView couponDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (couponDetailsText == null) {
                break missingId;
            }

            id = R.id.couponIcon;
            final ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
            if (couponIcon == null) {
                break missingId;
            }

            id = R.id.couponText;
            final TextView couponText = ViewBindings.findChildViewById(rootView, id);
            if (couponText == null) {
                break missingId;
            }

            id = R.id.couponView;
            // The layout must hold an InitCouponView, or a subclass of it, under this id. The same
            // applies to the RalmetraProgressBar under progressBar.
            final InitCouponView couponView = ViewBindings.findChildViewById(rootView, id);
            if (couponView == null) {
                break missingId;
            }

            id = R.id.goToProfileButton;
            final MaterialButton goToProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (goToProfileButton == null) {
                break missingId;
            }

            id = R.id.guideline32;
            final Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
            if (guideline32 == null) {
                break missingId;
            }

            id = R.id.instructionDetailsText;
            final TextView instructionDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (instructionDetailsText == null) {
                break missingId;
            }

            id = R.id.instructionIcon;
            final ImageView instructionIcon = ViewBindings.findChildViewById(rootView, id);
            if (instructionIcon == null) {
                break missingId;
            }

            id = R.id.instructionText;
            final TextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            final RalmetraProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.startAnimation1;
            final LottieAnimationView startAnimation1 = ViewBindings.findChildViewById(rootView, id);
            if (startAnimation1 == null) {
                break missingId;
            }

            id = R.id.startAnimation2;
            final LottieAnimationView startAnimation2 = ViewBindings.findChildViewById(rootView, id);
            if (startAnimation2 == null) {
                break missingId;
            }

            id = R.id.startAnimation3;
            final LottieAnimationView startAnimation3 = ViewBindings.findChildViewById(rootView, id);
            if (startAnimation3 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all fifteen views were found.
            id = R.id.xmassTreeView;
            final ImageView xmassTreeView = ViewBindings.findChildViewById(rootView, id);
            if (xmassTreeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a NestedScrollView,
            // even with every child present.
            return new FragmentXmassCouponBinding((NestedScrollView) rootView, couponDetailsText, couponIcon,
                    couponText, couponView, goToProfileButton, guideline32, instructionDetailsText, instructionIcon,
                    instructionText, progressBar, startAnimation1, startAnimation2, startAnimation3, toolbar,
                    xmassTreeView);
        }
        // Only a break reaches this point, with id holding the first missing view. getResourceName
        // gives its package:type/name form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared after the public fields but assigned first in the constructor; callers reach it
     * only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;
}
