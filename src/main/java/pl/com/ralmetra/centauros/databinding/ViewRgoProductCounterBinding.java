/*
 * Binds the view_rgo_product_counter layout, giving typed access to a counter TextView and two
 * views named minus and plus of the app's ImageViewWithEnableState type under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up the three children in order. bind
 * throws a NullPointerException naming the first ID that finds nothing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.ImageViewWithEnableState;

public final class ViewRgoProductCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageViewWithEnableState minus;

  @NonNull
  public final ImageViewWithEnableState plus;

  private ViewRgoProductCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counter, @NonNull ImageViewWithEnableState minus,
      @NonNull ImageViewWithEnableState plus) {
    this.rootView = rootView;
    this.counter = counter;
    this.minus = minus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRgoProductCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewRgoProductCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rgo_product_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRgoProductCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order counter, minus, plus. For example, if only plus is missing, counter
    // and minus are found, id ends at R.id.plus, and the message names plus.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.minus;
      // The generic lookup is cast to the declared local type, so a view with this ID that is not
      // an ImageViewWithEnableState throws ClassCastException instead of taking the missing-ID
      // path.
      ImageViewWithEnableState minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageViewWithEnableState plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all three
      // children were found.
      return new ViewRgoProductCounterBinding((ConstraintLayout) rootView, counter, minus, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
