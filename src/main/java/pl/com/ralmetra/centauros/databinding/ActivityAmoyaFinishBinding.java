/*
 * Holds typed references to the six required child views of the activity_amoya_finish layout plus
 * its root, so callers reach them through fields instead of repeated id lookups. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find. bind can also wrap a view that was
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;

public final class ActivityAmoyaFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout categoriesFragment;

  /**
   * Declared as LottieAnimationView, so bind assigns the found view to that type; a view with this
   * id of another class fails with a ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final LottieAnimationView circlesAmoya;

  @NonNull
  public final FrameLayout circlesAmoyaFrame;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ActivityAmoyaFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout categoriesFragment, @NonNull LottieAnimationView circlesAmoya,
      @NonNull FrameLayout circlesAmoyaFrame, @NonNull TextView finish,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoriesFragment = categoriesFragment;
    this.circlesAmoya = circlesAmoya;
    this.circlesAmoyaFrame = circlesAmoyaFrame;
    this.finish = finish;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's own layout_ attributes, so the caller
    // must give it layout params or add it where defaults suffice.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root and not the parent,
    // which bind needs. Passing the parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_amoya_finish, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaFinishBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.categories_fragment;
      FrameLayout categoriesFragment = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFragment == null) {
        break missingId;
      }

      id = R.id.circles_amoya;
      LottieAnimationView circlesAmoya = ViewBindings.findChildViewById(rootView, id);
      if (circlesAmoya == null) {
        break missingId;
      }

      id = R.id.circles_amoya_frame;
      FrameLayout circlesAmoyaFrame = ViewBindings.findChildViewById(rootView, id);
      if (circlesAmoyaFrame == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here after all six lookups have succeeded.
      return new ActivityAmoyaFinishBinding((ConstraintLayout) rootView, categoriesFragment,
          circlesAmoya, circlesAmoyaFrame, finish, subtitleText, titleText);
    }
    // getResourceName returns the full "package:id/name" form, so a missing titleText gives a
    // message ending in ":id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
