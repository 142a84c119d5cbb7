/*
 * Binds the MotionLayout-rooted activity_dashboard_image_with_list and exposes its list,
 * background image, close button, progress bar, guideline and title text as typed fields. Callers
 * get an instance from either inflate, which passes the new tree to bind, or from bind on a tree
 * they already hold. bind resolves all six ids in turn and fails on the first absent one, so it
 * never returns a partial binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_dashboard_image_with_list with a MotionLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityDashboardImageWithListBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView activityDashboardImageWithListList;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Guideline statusGuide;

  @NonNull
  public final TextView titleHeader;

  /**
   * Reached only from bind, after each of the six lookups returned a non-null view.
   */
  private ActivityDashboardImageWithListBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView activityDashboardImageWithListList, @NonNull ImageView backgroundImage,
      @NonNull Button closeButton, @NonNull ProgressBar loader, @NonNull Guideline statusGuide,
      @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.activityDashboardImageWithListList = activityDashboardImageWithListList;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.loader = loader;
    this.statusGuide = statusGuide;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardImageWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater even when attachToParent is false, which lets it build
   * LayoutParams for the root from the parent's type; parent.addView then keeps those params.
   */
  @NonNull
  public static ActivityDashboardImageWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard_image_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardImageWithListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_dashboard_image_with_list_list;
      // findChildViewById returns a generic type inferred from this assignment, so a view with
      // this id but another class passes no null check at all: it fails right here with
      // ClassCastException rather than with the missing-view exception.
      RecyclerView activityDashboardImageWithListList = ViewBindings.findChildViewById(rootView, id);
      if (activityDashboardImageWithListList == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.status_guide;
      // A Guideline is still a View in the hierarchy, so it is found by id like the visible views
      // and is just as required.
      Guideline statusGuide = ViewBindings.findChildViewById(rootView, id);
      if (statusGuide == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // The cast to MotionLayout throws ClassCastException if the inflated root is some other
      // type, so the layout file and this class must agree on the root.
      return new ActivityDashboardImageWithListBinding((MotionLayout) rootView,
          activityDashboardImageWithListList, backgroundImage, closeButton, loader, statusGuide,
          titleHeader);
    }
    // Reached only by a break, so id holds the first missing view's id, e.g. R.id.loader when the
    // loader alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
