/*
 * Binds view_foam_movable_floating_button, a ConstraintLayout root with a single required
 * LottieAnimationView child. inflate builds the view detached, optionally adds it to a parent, and
 * then binds it. bind either wraps the root and the animation view or throws, naming the animation
 * ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;

/**
 * ViewFoamMovableFloatingButtonBinding for view_foam_movable_floating_button.xml
 */
public final class ViewFoamMovableFloatingButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    private ViewFoamMovableFloatingButtonBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.animation = animation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params are applied.
     */
    @NonNull
    public static ViewFoamMovableFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFoamMovableFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; a non-null parent is required when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_foam_movable_floating_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFoamMovableFloatingButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            // With only one lookup, a plain early break replaces the nested chain used by the
            // larger bindings.
            if (animation == null) {
                break missingId;
            }

            // The root is cast, so a non-ConstraintLayout root throws ClassCastException here.
            return new ViewFoamMovableFloatingButtonBinding((ConstraintLayout) rootView, animation);
        }
        // Only reached when animation was not found, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
