/*
 * Produces a typed holder for the activity_crm layout with its root, two progress bars and a
 * toolbar. bind resolves crm_loading, step_progress and toolbar in that order below the root. The
 * first lookup that yields null ends the search, and its id is reported in a NullPointerException.
 * The root is stored twice, as the private rootView_ returned by getRoot and as the public
 * rootView, and both refer to the same LinearLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_crm with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityCrmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ProgressBar crmLoading;

  /**
   * Same object as rootView_; both are the view given to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar stepProgress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCrmBinding(@NonNull LinearLayout rootView_,
      @NonNull ProgressBar crmLoading, @NonNull LinearLayout rootView,
      @NonNull ProgressBar stepProgress, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.crmLoading = crmLoading;
    this.rootView = rootView;
    this.stepProgress = stepProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.crm_loading;
      ProgressBar crmLoading = ViewBindings.findChildViewById(rootView, id);
      if (crmLoading == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Example: if crm_loading is present but step_progress is missing, id is R.id.step_progress
      // at the break and the toolbar is never searched for.
      id = R.id.step_progress;
      ProgressBar stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives the root twice: once as the cast argument here and once as the
      // local rootView_, which is the same reference.
      return new ActivityCrmBinding((LinearLayout) rootView,
          crmLoading, rootView_, stepProgress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
