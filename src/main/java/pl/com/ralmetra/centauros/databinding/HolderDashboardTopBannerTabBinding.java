/*
 * Turns the top banner tab layout into typed fields on a ConstraintLayout root. The fields cover
 * eight required children, including a Barrier and two Guidelines. inflate builds the tree and
 * passes the root to bind. bind checks each child by ID in declaration order and either builds the
 * binding or throws naming the first absent ID. HolderDashboardTopBannerBinding also calls bind
 * directly on the view found under its topBanner ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class HolderDashboardTopBannerTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; when bound through HolderDashboardTopBannerBinding it is that binding's
   * topBanner child view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views, but bind still treats them as
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  /**
   * Lookup casts to FloatingActionButton; another view class under fabButton throws
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final DashboardMediaView image;

  @NonNull
  public final TextView title;

  private HolderDashboardTopBannerTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull MaterialButton button, @NonNull TextView description,
      @NonNull FloatingActionButton fabButton, @NonNull Guideline guideline31,
      @NonNull Guideline guideline36, @NonNull DashboardMediaView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.button = button;
    this.description = description;
    this.fabButton = fabButton;
    this.guideline31 = guideline31;
    this.guideline36 = guideline36;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardTopBannerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardTopBannerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then add only if requested; a null parent with attachToParent true fails
    // on addView.
    View root = inflater.inflate(R.layout.holder_dashboard_top_banner_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardTopBannerTabBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Checked in the order barrier3, button, description, fabButton, guideline31, guideline36,
    // image, title. For example, if both guidelines were removed, the message names guideline31.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fabButton;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.image;
      DashboardMediaView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is reached only when all eight children
      // exist.
      return new HolderDashboardTopBannerTabBinding((ConstraintLayout) rootView, barrier3, button,
          description, fabButton, guideline31, guideline36, image, title);
    }
    // The full resource name is resolved from the root's resources and used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
