/*
 * Binds the dashboard calendar view holder layout to typed fields, so callers reach its views
 * without repeated lookups. Either inflate method builds the view tree and hands it to bind, or a
 * caller passes bind a view it already holds. bind resolves the required children in a fixed order
 * and stops at the first one that is absent. Otherwise it builds an instance whose fields never
 * change afterwards.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardCalendarBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it must be a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final ConstraintLayout lotteryContentView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialCardView singleImageCard;

  @NonNull
  public final LottieAnimationView startAnimation1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView xmassTExt;

  @NonNull
  public final TextView xmassTExt2;

  @NonNull
  public final TextView xmassTExt3;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private ViewholderDashboardCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button5, @NonNull ConstraintLayout lotteryContentView,
      @NonNull LinearLayout rootLayout, @NonNull MaterialCardView singleImageCard,
      @NonNull LottieAnimationView startAnimation1, @NonNull TextView title,
      @NonNull TextView xmassTExt, @NonNull TextView xmassTExt2, @NonNull TextView xmassTExt3) {
    this.rootView = rootView;
    this.button5 = button5;
    this.lotteryContentView = lotteryContentView;
    this.rootLayout = rootLayout;
    this.singleImageCard = singleImageCard;
    this.startAnimation1 = startAnimation1;
    this.title = title;
    this.xmassTExt = xmassTExt;
    this.xmassTExt2 = xmassTExt2;
    this.xmassTExt3 = xmassTExt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without a parent's layout parameters and stays
   * detached.
   */
  @NonNull
  public static ViewholderDashboardCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent only supplies layout parameters.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewholder_dashboard_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardCalendarBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.button5;
      // The assignment casts the result to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.lotteryContentView;
      ConstraintLayout lotteryContentView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContentView == null) {
        break missingId;
      }

      // The root itself, taken without a lookup, so id is left unchanged; this step fails only by
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.singleImageCard;
      MaterialCardView singleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCard == null) {
        break missingId;
      }

      id = R.id.startAnimation1;
      LottieAnimationView startAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (startAnimation1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xmassTExt;
      TextView xmassTExt = ViewBindings.findChildViewById(rootView, id);
      if (xmassTExt == null) {
        break missingId;
      }

      id = R.id.xmassTExt2;
      TextView xmassTExt2 = ViewBindings.findChildViewById(rootView, id);
      if (xmassTExt2 == null) {
        break missingId;
      }

      id = R.id.xmassTExt3;
      TextView xmassTExt3 = ViewBindings.findChildViewById(rootView, id);
      if (xmassTExt3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. When several are absent, the order above
      // means button5 is reported first.
      return new ViewholderDashboardCalendarBinding((LinearLayout) rootView, button5,
          lotteryContentView, rootLayout, singleImageCard, startAnimation1, title, xmassTExt,
          xmassTExt2, xmassTExt3);
    }
    // Reached only through a break; the message carries the full name, e.g.
    // "pl.com.ralmetra.centauros:id/button5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
