/*
 * Binds the activity_take_and_go_payment_working layout, whose root is a ConstraintLayout, to a
 * fragment container and a progress bar, and also exposes the root as the public rootView field.
 * inflate builds the view tree and delegates to bind. bind looks up the two children by ID, throws
 * naming the first one it cannot find, and otherwise builds a binding whose fields are all
 * non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityTakeAndGoPaymentWorkingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same ConstraintLayout here and in the public rootView
   * field, so both point to one view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RalmetraProgressBar takeAndGoProgress;

  private ActivityTakeAndGoPaymentWorkingBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout rootView,
      @NonNull RalmetraProgressBar takeAndGoProgress) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
    this.takeAndGoProgress = takeAndGoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTakeAndGoPaymentWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeAndGoPaymentWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_and_go_payment_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeAndGoPaymentWorkingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only fragment_container and take_and_go_progress are looked up; if fragment_container is
    // missing, the progress lookup never runs and fragment_container is the name reported.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, to fill the public rootView field; a
      // root that is not a ConstraintLayout throws ClassCastException before the progress bar is
      // looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.take_and_go_progress;
      RalmetraProgressBar takeAndGoProgress = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoProgress == null) {
        break missingId;
      }

      return new ActivityTakeAndGoPaymentWorkingBinding((ConstraintLayout) rootView,
          fragmentContainer, rootView_, takeAndGoProgress);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
