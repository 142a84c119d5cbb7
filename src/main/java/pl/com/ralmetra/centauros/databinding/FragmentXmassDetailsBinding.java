/*
 * Gives typed, non-null access to thirty views of the fragment_xmass_details layout under a
 * NestedScrollView root. These include the app's XmassTreeView and RalmetraProgressBar and several
 * Lottie animation views. Both inflate methods inflate the layout and pass its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind searches the thirty ids one after
 * another and builds the holder only when each was found; otherwise it throws, naming the first
 * missing id. Every field is final, so the binding keeps referring to the one tree it was built
 * from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.calendar.xmass.view.XmassTreeView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentXmassDetailsBinding implements ViewBinding
{

    /**
     * Several ids here, such as couponDetailsText, couponText, progressBar and toolbar, also
     * appear in the coupon binding. Each binding searches only the tree passed to its own bind, so
     * the shared names do not interfere.
     */
    @NonNull
    public final TextView couponDetailsText;

    @NonNull
    public final ImageView couponIcon;

    @NonNull
    public final TextView couponText;

    /**
     * finalAnimation and finalIdleAnimation are separate views with separate ids, so the layout
     * must contain both.
     */
    @NonNull
    public final LottieAnimationView finalAnimation;

    @NonNull
    public final LottieAnimationView finalIdleAnimation;

    @NonNull
    public final TextView instructionDetailsText;

    @NonNull
    public final TextView instructionDetailsText2;

    @NonNull
    public final ImageView instructionIcon;

    @NonNull
    public final TextView instructionText;

    @NonNull
    public final ImageView legendIcon;

    /**
     * legendIconDetails1 to legendIconDetails3 are three distinct fields rather than an array.
     * Adding a fourth means a new field, constructor parameter, assignment and lookup.
     */
    @NonNull
    public final ImageView legendIconDetails1;

    @NonNull
    public final ImageView legendIconDetails2;

    @NonNull
    public final ImageView legendIconDetails3;

    @NonNull
    public final TextView legendText;

    @NonNull
    public final TextView prizeDetailsText;

    @NonNull
    public final ImageView prizeIcon;

    @NonNull
    public final TextView prizeText;

    @NonNull
    public final RalmetraProgressBar progressBar;

    @NonNull
    public final LottieAnimationView startAnimation1;

    @NonNull
    public final LottieAnimationView startAnimation2;

    @NonNull
    public final LottieAnimationView startAnimation3;

    /**
     * The coupon binding requires three start animations, but this layout also requires a fourth.
     */
    @NonNull
    public final LottieAnimationView startAnimation4;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView timeDetailsText;

    @NonNull
    public final ImageView timeIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as the app's XmassTreeView, whereas the coupon binding types the same id as a plain
     * ImageView. This layout must therefore place an XmassTreeView or a subclass under the id, or
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final XmassTreeView xmassTreeView;

    /**
     * Private and used only by bind. It takes thirty-one parameters: the root first, then the
     * views in the order bind searches them. A new view needs a field, a parameter here, an
     * assignment below and a lookup in bind.
     */
    private FragmentXmassDetailsBinding(@NonNull final NestedScrollView rootView, @NonNull final
    TextView couponDetailsText, @NonNull final ImageView couponIcon,
            @NonNull final TextView couponText,
            @NonNull final LottieAnimationView finalAnimation, @NonNull final LottieAnimationView finalIdleAnimation,
            @NonNull final TextView instructionDetailsText, @NonNull final TextView instructionDetailsText2,
            @NonNull final
            ImageView instructionIcon, @NonNull final TextView instructionText, @NonNull final ImageView legendIcon,
            @NonNull final ImageView legendIconDetails1, @NonNull final ImageView legendIconDetails2,
            @NonNull final ImageView legendIconDetails3, @NonNull final TextView legendText, @NonNull final
            TextView prizeDetailsText,
            @NonNull final ImageView prizeIcon, @NonNull final TextView prizeText, @NonNull final RalmetraProgressBar
            progressBar, @NonNull final LottieAnimationView startAnimation1,
            @NonNull final LottieAnimationView startAnimation2, @NonNull final LottieAnimationView startAnimation3,
            @NonNull final LottieAnimationView startAnimation4, @NonNull final TextView textView13, @NonNull final
            TextView textView14, @NonNull final TextView textView15, @NonNull final TextView timeDetailsText,
            @NonNull final ImageView timeIcon, @NonNull final TextView timeText, @NonNull final Toolbar toolbar,
            @NonNull final XmassTreeView xmassTreeView) {
        this.rootView = rootView;
        this.couponDetailsText = couponDetailsText;
        this.couponIcon = couponIcon;
        this.couponText = couponText;
        this.finalAnimation = finalAnimation;
        this.finalIdleAnimation = finalIdleAnimation;
        this.instructionDetailsText = instructionDetailsText;
        this.instructionDetailsText2 = instructionDetailsText2;
        this.instructionIcon = instructionIcon;
        this.instructionText = instructionText;
        this.legendIcon = legendIcon;
        this.legendIconDetails1 = legendIconDetails1;
        this.legendIconDetails2 = legendIconDetails2;
        this.legendIconDetails3 = legendIconDetails3;
        this.legendText = legendText;
        this.prizeDetailsText = prizeDetailsText;
        this.prizeIcon = prizeIcon;
        this.prizeText = prizeText;
        this.progressBar = progressBar;
        this.startAnimation1 = startAnimation1;
        this.startAnimation2 = startAnimation2;
        this.startAnimation3 = startAnimation3;
        this.startAnimation4 = startAnimation4;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.timeDetailsText = timeDetailsText;
        this.timeIcon = timeIcon;
        this.timeText = timeText;
        this.toolbar = toolbar;
        this.xmassTreeView = xmassTreeView;
    }

    /**
     * Returns the root as NestedScrollView, narrowing ViewBinding's View return type so callers
     * can use scrolling methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXmassDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and false, the root is returned detached, with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXmassDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final
    ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root; a non-null
        // parent still supplies layout params for it.
        final View root = inflater.inflate(R.layout.fragment_xmass_details, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // The root is attached before bind runs. If a view is missing, the exception comes after
        // the parent already holds the new root.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a NestedScrollView containing all thirty ids. Each lookup
     * searches the tree again, so binding once and keeping the result avoids thirty repeated
     * searches.
     */
    @NonNull
    public static FragmentXmassDetailsBinding bind(@NonNull final View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        missingId:
        {
            // Ids are tried in this order and the first miss ends the search. If both legendIcon
            // and timeIcon are absent, the message names legendIcon, and only after that is fixed
            // would a new bind report timeIcon.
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

            // A tree that the coupon binding accepts also has NestedScrollView as its root and the
            // three ids above. Passed here, it would get past those three lookups and fail at this
            // one, because the coupon binding does not require this id.
            id = R.id.finalAnimation;
            final LottieAnimationView finalAnimation = ViewBindings.findChildViewById(rootView, id);
            if (finalAnimation == null) {
                break missingId;
            }

            id = R.id.finalIdleAnimation;
            final LottieAnimationView finalIdleAnimation = ViewBindings.findChildViewById(rootView, id);
            if (finalIdleAnimation == null) {
                break missingId;
            }

            id = R.id.instructionDetailsText;
            final TextView instructionDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (instructionDetailsText == null) {
                break missingId;
            }

            id = R.id.instructionDetailsText2;
            final TextView instructionDetailsText2 = ViewBindings.findChildViewById(rootView, id);
            if (instructionDetailsText2 == null) {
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

            id = R.id.legendIcon;
            final ImageView legendIcon = ViewBindings.findChildViewById(rootView, id);
            if (legendIcon == null) {
                break missingId;
            }

            id = R.id.legendIconDetails1;
            final ImageView legendIconDetails1 = ViewBindings.findChildViewById(rootView, id);
            if (legendIconDetails1 == null) {
                break missingId;
            }

            id = R.id.legendIconDetails2;
            final ImageView legendIconDetails2 = ViewBindings.findChildViewById(rootView, id);
            if (legendIconDetails2 == null) {
                break missingId;
            }

            id = R.id.legendIconDetails3;
            final ImageView legendIconDetails3 = ViewBindings.findChildViewById(rootView, id);
            if (legendIconDetails3 == null) {
                break missingId;
            }

            id = R.id.legendText;
            final TextView legendText = ViewBindings.findChildViewById(rootView, id);
            if (legendText == null) {
                break missingId;
            }

            id = R.id.prizeDetailsText;
            final TextView prizeDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (prizeDetailsText == null) {
                break missingId;
            }

            id = R.id.prizeIcon;
            final ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (prizeIcon == null) {
                break missingId;
            }

            id = R.id.prizeText;
            final TextView prizeText = ViewBindings.findChildViewById(rootView, id);
            if (prizeText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The layout must use a RalmetraProgressBar, or a subclass of it, under this id, or
            // the assignment throws ClassCastException.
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

            id = R.id.startAnimation4;
            final LottieAnimationView startAnimation4 = ViewBindings.findChildViewById(rootView, id);
            if (startAnimation4 == null) {
                break missingId;
            }

            id = R.id.textView13;
            final TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            final TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            final TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.timeDetailsText;
            final TextView timeDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (timeDetailsText == null) {
                break missingId;
            }

            id = R.id.timeIcon;
            final ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
            if (timeIcon == null) {
                break missingId;
            }

            id = R.id.timeText;
            final TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Passing this lookup means all thirty views were found.
            id = R.id.xmassTreeView;
            final XmassTreeView xmassTreeView = ViewBindings.findChildViewById(rootView, id);
            if (xmassTreeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView, even with
            // every child found.
            return new FragmentXmassDetailsBinding((NestedScrollView) rootView, couponDetailsText, couponIcon,
                    couponText, finalAnimation, finalIdleAnimation, instructionDetailsText, instructionDetailsText2,
                    instructionIcon, instructionText, legendIcon, legendIconDetails1, legendIconDetails2,
                    legendIconDetails3, legendText, prizeDetailsText, prizeIcon, prizeText, progressBar,
                    startAnimation1, startAnimation2, startAnimation3, startAnimation4, textView13, textView14,
                    textView15, timeDetailsText, timeIcon, timeText, toolbar, xmassTreeView);
        }
        // Reached only by a break. id then holds the first missing view's id, which
        // getResourceName renders as package:type/name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try block. A broken layout fails
        // at bind rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared after the public fields but assigned first in the constructor; callers reach it
     * only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;
}
