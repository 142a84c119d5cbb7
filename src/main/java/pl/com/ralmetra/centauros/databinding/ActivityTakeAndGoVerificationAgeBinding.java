/*
 * Binds the activity_take_and_go_verification_age layout to typed fields for a fragment container,
 * a loader and a toolbar. inflate reads the layout and passes its root to bind. bind looks each
 * view up by id and either builds the binding or throws with the resource name of the first
 * missing id. The root is stored twice, in the private field behind getRoot and in the public
 * rootView field, and both hold the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * View binding for activity_take_and_go_verification_age.xml.
 */
public final class ActivityTakeAndGoVerificationAgeBinding implements ViewBinding {
  @SuppressWarnings("NullableProblems")
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTakeAndGoVerificationAgeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout fragmentContainer, @NonNull RalmetraProgressBar loader,
      @NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.fragmentContainer = fragmentContainer;
    this.loader = loader;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @SuppressWarnings("NullableProblems")
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTakeAndGoVerificationAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeAndGoVerificationAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind to search, while
    // parent still supplies layout params. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_and_go_verification_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeAndGoVerificationAgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the toolbar
      // is even looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTakeAndGoVerificationAgeBinding((ConstraintLayout) rootView,
          fragmentContainer, loader, rootView_, toolbar);
    }
    // Example: with only the toolbar absent, id still equals R.id.toolbar here, so the message
    // ends with the full package:id/toolbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
