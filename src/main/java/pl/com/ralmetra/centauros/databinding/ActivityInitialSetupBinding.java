/*
 * Binds the views of the activity_initial_setup layout into typed fields so callers avoid repeated
 * id lookups. The inflate overloads build the view tree and pass its root to bind. Callers can
 * also call bind directly on a tree that is already inflated. bind resolves each required child in
 * a fixed order and builds the binding through the private constructor, so every public field is
 * non-null once an instance exists.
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

public final class ActivityInitialSetupBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout crmLoading;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar stepProgress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInitialSetupBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout crmLoading, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout rootView, @NonNull MaterialProgressBar stepProgress,
      @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.crmLoading = crmLoading;
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
    this.stepProgress = stepProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityInitialSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view, so bind always receives the layout's own root rather than parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_initial_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialSetupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id naming the
    // first missing view in lookup order; reaching the return means every child was found.
    missingId: {
      id = R.id.crmLoading;
      FrameLayout crmLoading = ViewBindings.findChildViewById(rootView, id);
      if (crmLoading == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root itself fills the public rootView field; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout, and runs only after the first two lookups succeed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The first argument becomes the private rootView_ and the local rootView_ becomes the
      // public rootView, so both fields hold the same object.
      return new ActivityInitialSetupBinding((ConstraintLayout) rootView, crmLoading,
          fragmentContainer, rootView_, stepProgress, toolbar);
    }
    // getResourceName yields a package:type/entry name, so a missing toolbar gives a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
