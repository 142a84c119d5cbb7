/*
 * Binds the product_availability_updated_on_component layout, a RelativeLayout root holding two
 * TextView children for a label and a date. inflate creates the tree and passes its root to bind,
 * which looks up the date first and then the label. An instance is created only when both are
 * found, and otherwise an exception names whichever was missing first.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ProductAvailabilityUpdatedOnComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView updateDate;

  @NonNull
  public final TextView updateLabel;

  /**
   * Private, so both TextView fields always come from a successful bind.
   */
  private ProductAvailabilityUpdatedOnComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView updateDate, @NonNull TextView updateLabel) {
    this.rootView = rootView;
    this.updateDate = updateDate;
    this.updateLabel = updateLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAvailabilityUpdatedOnComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAvailabilityUpdatedOnComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment in this method; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.product_availability_updated_on_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAvailabilityUpdatedOnComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // update_date is checked before update_label. Example: if both are missing, id stays at
      // R.id.update_date when the first break fires, so only the date view is reported and the
      // label lookup never runs.
      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      id = R.id.update_label;
      TextView updateLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ProductAvailabilityUpdatedOnComponentBinding((RelativeLayout) rootView, updateDate,
          updateLabel);
    }
    // id holds whichever of the two ids was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
