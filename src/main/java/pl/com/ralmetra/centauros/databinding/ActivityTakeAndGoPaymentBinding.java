/*
 * Binds the activity_take_and_go_payment layout, whose root is a CoordinatorLayout, to an app bar,
 * a toolbar, a fragment container and a progress bar. It also exposes the root itself through the
 * public rootView field. inflate creates the tree and calls bind, and bind resolves the four
 * children by ID in a fixed order. bind throws on the first child it cannot find, then builds the
 * binding with the root passed in twice.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityTakeAndGoPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBarTakeAndGoPayment;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This public alias of the root lets callers reach the layout root as a field; it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RalmetraProgressBar takeAndGoProgress;

  @NonNull
  public final Toolbar toolbarTakeAndGoPayment;

  private ActivityTakeAndGoPaymentBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppBarLayout appBarTakeAndGoPayment, @NonNull FrameLayout fragmentContainer,
      @NonNull CoordinatorLayout rootView, @NonNull RalmetraProgressBar takeAndGoProgress,
      @NonNull Toolbar toolbarTakeAndGoPayment) {
    this.rootView_ = rootView_;
    this.appBarTakeAndGoPayment = appBarTakeAndGoPayment;
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
    this.takeAndGoProgress = takeAndGoProgress;
    this.toolbarTakeAndGoPayment = toolbarTakeAndGoPayment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTakeAndGoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeAndGoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the explicit addView attaches the root and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_and_go_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeAndGoPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar_take_and_go_payment;
      AppBarLayout appBarTakeAndGoPayment = ViewBindings.findChildViewById(rootView, id);
      if (appBarTakeAndGoPayment == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view being bound; it is cast here to fill the
      // public rootView field. A root that is not a CoordinatorLayout raises ClassCastException at
      // this line, before the progress bar and toolbar lookups.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.take_and_go_progress;
      RalmetraProgressBar takeAndGoProgress = ViewBindings.findChildViewById(rootView, id);
      if (takeAndGoProgress == null) {
        break missingId;
      }

      id = R.id.toolbar_take_and_go_payment;
      Toolbar toolbarTakeAndGoPayment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakeAndGoPayment == null) {
        break missingId;
      }

      // The first argument becomes the private getRoot field and rootView_ becomes the public
      // rootView field; both are the same cast of the bound view.
      return new ActivityTakeAndGoPaymentBinding((CoordinatorLayout) rootView,
          appBarTakeAndGoPayment, fragmentContainer, rootView_, takeAndGoProgress,
          toolbarTakeAndGoPayment);
    }
    // Reached only by a break, so id is the ID whose lookup last returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
