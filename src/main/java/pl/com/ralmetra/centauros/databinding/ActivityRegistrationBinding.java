/*
 * Binds the activity_registration layout: a ConstraintLayout root with a fragment container, a
 * loading frame, a step progress bar and a toolbar. The root is stored twice, in the private root
 * field that getRoot returns and in the public rootView field, and both hold the same object.
 * inflate builds the layout and passes the root to bind. bind finds the four child views in order
 * and throws a NullPointerException naming the first missing id.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.com.ralmetra.centauros.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout registrationLoading;

  /**
   * Not a child view: bind sets it to the same cast root as the private root field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar stepProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The root and rootView parameters both receive rootLayout from bind.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout registrationLoading,
      @NonNull ConstraintLayout rootView, @NonNull MaterialProgressBar stepProgress,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.registrationLoading = registrationLoading;
    this.rootView = rootView;
    this.stepProgress = stepProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.registrationLoading;
      FrameLayout registrationLoading = ViewBindings.findChildViewById(rootView, id);
      if (registrationLoading == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another class throws ClassCastException only
      // if fragment_container and registrationLoading were both found first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stepProgress;
      MaterialProgressBar stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and the public rootView.
      return new ActivityRegistrationBinding(rootLayout, fragmentContainer,
          registrationLoading, rootLayout, stepProgress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
