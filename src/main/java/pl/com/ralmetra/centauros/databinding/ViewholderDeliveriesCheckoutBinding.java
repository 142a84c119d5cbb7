/*
 * Gives typed access to the views of the viewholder_deliveries_checkout layout: a LinearLayout
 * root holding an error LinearLayout, a RecyclerView and a step-number TextView. Both inflate
 * methods end in bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each child once and stores it in a final field, so later reads need no searches. If a view is
 * missing, bind throws rather than return a binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDeliveriesCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stepNumber;

  /**
   * Private, so every instance comes from bind, which has already checked that all three child
   * views exist.
   */
  private ViewholderDeliveriesCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout error, @NonNull RecyclerView recyclerView,
      @NonNull TextView stepNumber) {
    this.rootView = rootView;
    this.error = error;
    this.recyclerView = recyclerView;
    this.stepNumber = stepNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeliveriesCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeliveriesCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout root rather than the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_deliveries_checkout, parent, false);
    // parent must be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeliveriesCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      return new ViewholderDeliveriesCheckoutBinding((LinearLayout) rootView, error, recyclerView,
          stepNumber);
    }
    // id still holds the ID of the lookup that failed, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
