/*
 * Binds the delivery warning layout to its ConstraintLayout root and three children: an image
 * view, the warning TextView and the CardView around it. Inflation always routes through bind.
 * bind checks the three ids in order and throws a NullPointerException naming the first one
 * absent, so a returned binding has no null fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class SummaryDeliveryWarningViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView orderSummaryInformationCircleIv;

  @NonNull
  public final TextView orderSummaryWarningText;

  @NonNull
  public final CardView orderSummaryWarningTextContainer;

  private SummaryDeliveryWarningViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView orderSummaryInformationCircleIv,
      @NonNull TextView orderSummaryWarningText,
      @NonNull CardView orderSummaryWarningTextContainer) {
    this.rootView = rootView;
    this.orderSummaryInformationCircleIv = orderSummaryInformationCircleIv;
    this.orderSummaryWarningText = orderSummaryWarningText;
    this.orderSummaryWarningTextContainer = orderSummaryWarningTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryDeliveryWarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryDeliveryWarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root and not parent. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.summary_delivery_warning_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryDeliveryWarningViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order decides what is reported. If the image and the container are both missing, the message
    // names order_summary_information_circle_iv because it is checked first.
    missingId: {
      id = R.id.order_summary_information_circle_iv;
      AppCompatImageView orderSummaryInformationCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryInformationCircleIv == null) {
        break missingId;
      }

      id = R.id.order_summary_warning_text;
      TextView orderSummaryWarningText = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryWarningText == null) {
        break missingId;
      }

      id = R.id.order_summary_warning_text_container;
      // The result is cast to CardView at this assignment, so a view with this id but another
      // class throws ClassCastException rather than breaking out of the block.
      CardView orderSummaryWarningTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryWarningTextContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found, so a wrong
      // root type shows up as a ClassCastException.
      return new SummaryDeliveryWarningViewBinding((ConstraintLayout) rootView,
          orderSummaryInformationCircleIv, orderSummaryWarningText,
          orderSummaryWarningTextContainer);
    }
    // Converts the int id to its resource name so the exception message reads as the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
