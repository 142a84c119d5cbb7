/*
 * Gives typed access to the views of the pintest card layout. inflate builds the tree and passes
 * its root to bind. bind looks up each required child by id in field order and returns them in one
 * binding, or throws naming the first one missing. The root must be a CardView, but it is cast
 * only after every lookup has succeeded. Two children have custom view types, and their lookups
 * cast the found view to those types, so an id on a view of another class fails with
 * ClassCastException rather than the missing-view error.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class ViewPintestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DashboardMediaView background;

  @NonNull
  public final View couterBackground;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final ImageView nestArrow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timerTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewTimerCounter viewTimerCounter;

  /**
   * Private; bind is its only caller, so no field can hold null.
   */
  private ViewPintestBinding(@NonNull CardView rootView, @NonNull DashboardMediaView background,
      @NonNull View couterBackground, @NonNull Guideline guideline35,
      @NonNull ImageView nestArrow, @NonNull TextView subtitle, @NonNull TextView timerTitle,
      @NonNull TextView title, @NonNull ViewTimerCounter viewTimerCounter) {
    this.rootView = rootView;
    this.background = background;
    this.couterBackground = couterBackground;
    this.guideline35 = guideline35;
    this.nestArrow = nestArrow;
    this.subtitle = subtitle;
    this.timerTitle = timerTitle;
    this.title = title;
    this.viewTimerCounter = viewTimerCounter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The same object bind received as rootView, narrowed to CardView.
    return rootView;
  }

  @NonNull
  public static ViewPintestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPintestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated card rather than the parent, which bind requires;
    // addView below attaches it when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_pintest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPintestBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.background;
      // The declared variable type sets the cast applied to the found view, here
      // DashboardMediaView.
      DashboardMediaView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.couterBackground;
      // Declared only as View, so any view class carrying this id is accepted; the id and field
      // both keep the spelling couterBackground.
      View couterBackground = ViewBindings.findChildViewById(rootView, id);
      if (couterBackground == null) {
        break missingId;
      }

      id = R.id.guideline35;
      // The Guideline is looked up like the other children and must be present for bind to
      // succeed.
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.nestArrow;
      ImageView nestArrow = ViewBindings.findChildViewById(rootView, id);
      if (nestArrow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timerTitle;
      TextView timerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewTimerCounter;
      // Last lookup; if title and this view are both missing, the earlier title lookup breaks
      // first and only title is reported.
      ViewTimerCounter viewTimerCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewTimerCounter == null) {
        break missingId;
      }

      // The CardView cast happens only here, so a root of another type throws ClassCastException
      // only after all eight children were found.
      return new ViewPintestBinding((CardView) rootView, background, couterBackground,
          guideline35, nestArrow, subtitle, timerTitle, title, viewTimerCounter);
    }
    // Reached only through a break, so id holds exactly the first lookup that returned null;
    // getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
