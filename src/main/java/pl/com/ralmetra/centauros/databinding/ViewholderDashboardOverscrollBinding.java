/*
 * Binds viewholder_dashboard_overscroll, a FrameLayout root whose children include a button, a
 * play thumbnail, a ConstraintLayout content block, a DashboardMediaView and title and subtitle
 * texts. inflate inflates the layout and passes the root to bind. bind resolves the six required
 * ids in order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException with the first missing resource name. rootLayout and getRoot refer to the
 * same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class ViewholderDashboardOverscrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imagePlayThumb;

  /**
   * A nested ConstraintLayout exposed as a single view; its own children are not bound as fields
   * here.
   */
  @NonNull
  public final ConstraintLayout lotteryContentView;

  /**
   * The root itself, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Looked up with the project's DashboardMediaView type, so a view with this id of another class
   * fails the cast in bind.
   */
  @NonNull
  public final DashboardMediaView singleItemImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewholderDashboardOverscrollBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView imagePlayThumb,
      @NonNull ConstraintLayout lotteryContentView, @NonNull FrameLayout rootLayout,
      @NonNull DashboardMediaView singleItemImage, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.imagePlayThumb = imagePlayThumb;
    this.lotteryContentView = lotteryContentView;
    this.rootLayout = rootLayout;
    this.singleItemImage = singleItemImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardOverscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardOverscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for LayoutParams, then attaches manually when asked. A null
    // parent with attachToParent set throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.viewholder_dashboard_overscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardOverscrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it still identifies the view that was
    // not found.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imagePlayThumb;
      ImageView imagePlayThumb = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayThumb == null) {
        break missingId;
      }

      id = R.id.lotteryContentView;
      ConstraintLayout lotteryContentView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContentView == null) {
        break missingId;
      }

      // A FrameLayout root is required; any other root class throws a ClassCastException here
      // before the remaining lookups run.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.singleItemImage;
      DashboardMediaView singleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (singleItemImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when button, imagePlayThumb, lotteryContentView, singleItemImage, subtitle
      // and title were all non-null.
      return new ViewholderDashboardOverscrollBinding((FrameLayout) rootView, button, imagePlayThumb,
          lotteryContentView, rootLayout, singleItemImage, subtitle, title);
    }
    // For example, a layout lacking only the subtitle text stops after singleItemImage, and the
    // message names id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
