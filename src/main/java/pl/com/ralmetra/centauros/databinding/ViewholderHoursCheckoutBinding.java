/*
 * Binds the opening-hours row layout, which has a LinearLayout root, to its two TextViews day and
 * time. The inflate overloads create the tree and pass it to bind, which finds both children by ID
 * and throws if either is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderHoursCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView time;

  private ViewholderHoursCheckoutBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.day = day;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHoursCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHoursCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.viewholder_hours_checkout, parent, false);
    // Passing true requires a parent; null here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHoursCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Labeled block. A missing view breaks out with its ID in id; success returns from inside.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ViewholderHoursCheckoutBinding((LinearLayout) rootView, day, time);
    }
    // Only two IDs can reach this point. If day is present and time is absent, id is R.id.time and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
