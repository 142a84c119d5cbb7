/*
 * Gives typed, non-null access to the seven views of the fragment_xmass_congratulations layout
 * under its ConstraintLayout root. Both inflate methods end in bind, and bind can also be called
 * on a view tree inflated elsewhere. bind searches for each required id in a fixed order and
 * builds the holder only when every view is present. The first absent view makes it throw instead.
 * All fields are final, so a binding stays tied to the single view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentXmassCongratulationsBinding implements ViewBinding
{

    @NonNull
    public final MaterialButton button5;

    @NonNull
    public final LottieAnimationView heartAnimations;

    @NonNull
    public final ImageView heartImage;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView topImage;

    /**
     * Private and reached only from bind, so each argument has already passed its null check.
     * rootView is the same view given to bind, cast to ConstraintLayout.
     */
    private FragmentXmassCongratulationsBinding(@NonNull final ConstraintLayout rootView, @NonNull final
    MaterialButton button5, @NonNull final LottieAnimationView heartAnimations, @NonNull final ImageView
            heartImage,
            @NonNull final TextView textView12,
            @NonNull final TextView textView16, @NonNull final Toolbar toolbar, @NonNull final ImageView topImage) {
        this.rootView = rootView;
        this.button5 = button5;
        this.heartAnimations = heartAnimations;
        this.heartImage = heartImage;
        this.textView12 = textView12;
        this.textView16 = textView16;
        this.toolbar = toolbar;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXmassCongratulationsBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the new root detached and without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXmassCongratulationsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final
    ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets a given parent
        // supply layout params. The call still returns the layout's own root instead of the
        // parent.
        final View root =
                inflater.inflate(R.layout.fragment_xmass_congratulations, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXmassCongratulationsBinding bind(@NonNull final View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        missingId:
        {
            // The ids are tried in this order. A layout lacking both heartImage and toolbar fails
            // on heartImage, and the message names only that one.
            id = R.id.button5;
            MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.heartAnimations;
            LottieAnimationView heartAnimations = ViewBindings.findChildViewById(rootView, id);
            if (heartAnimations == null) {
                break missingId;
            }

            id = R.id.heartImage;
            ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
            if (heartImage == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topImage;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the tree's root is not a ConstraintLayout, even when
            // all seven children were found.
            return new FragmentXmassCongratulationsBinding((ConstraintLayout) rootView, button5, heartAnimations,
                    heartImage, textView12, textView16, toolbar, topImage);
        }
        // Reached only through a break, with id holding the first missing view. getResourceName
        // turns that id into a package:type/name string for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;
}
