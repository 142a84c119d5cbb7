/*
 * Binds the bauble layout, a FrameLayout root holding a Lottie animation view, a second
 * FrameLayout, a day-number text and a plain image, to typed fields. Both inflate methods create
 * that layout and pass its root to bind. bind looks up the four children in the order animation,
 * animationContainer, dayNumber, normalImage, and builds the binding only when all four exist. The
 * first missing ID is turned into its resource name and thrown as a NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;

public final class ViewXmassBoubleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final ImageView normalImage;

  private ViewXmassBoubleBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull FrameLayout animationContainer,
      @NonNull TextView dayNumber, @NonNull ImageView normalImage) {
    this.rootView = rootView;
    this.animation = animation;
    this.animationContainer = animationContainer;
    this.dayNumber = dayNumber;
    this.normalImage = normalImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXmassBoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXmassBoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout parameters; attaching is
    // done by addView just below.
    View root = inflater.inflate(R.layout.view_xmass_bouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXmassBoubleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the view that was not found.
    // For example, with dayNumber missing, normalImage is never searched and the message names
    // dayNumber.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animationContainer;
      FrameLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.dayNumber;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.normalImage;
      ImageView normalImage = ViewBindings.findChildViewById(rootView, id);
      if (normalImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewXmassBoubleBinding((FrameLayout) rootView, animation, animationContainer,
          dayNumber, normalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
