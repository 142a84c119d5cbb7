/*
 * Binds the item_verification_age_total_payment layout, rooted in a ConstraintLayout, to two text
 * views: the amount and its header. Both inflate methods end in bind, which looks up total_payment
 * and then total_payment_header. When both exist it builds the binding; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemVerificationAgeTotalPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPaymentHeader;

  private ItemVerificationAgeTotalPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView totalPayment, @NonNull TextView totalPaymentHeader) {
    this.rootView = rootView;
    this.totalPayment = totalPayment;
    this.totalPaymentHeader = totalPaymentHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationAgeTotalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationAgeTotalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; a true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_verification_age_total_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationAgeTotalPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The break path leaves id equal to the view not found, which the lines after the block
    // report.
    missingId: {
      id = R.id.total_payment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.total_payment_header;
      TextView totalPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentHeader == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new ItemVerificationAgeTotalPaymentBinding((ConstraintLayout) rootView, totalPayment,
          totalPaymentHeader);
    }
    // Example: a missing header gives a message ending in the package followed by
    // ":id/total_payment_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
