/*
 * Inflates or wraps view_holder_gift_card_amount and exposes an amount TextView and a
 * MaterialCardView named container. bind checks amount, then container, and builds the binding
 * only when both are found. Both inflate overloads end in that bind.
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

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_gift_card_amount with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderGiftCardAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialCardView container;

  /**
   * Private; reached only after both of bind's lookups have returned views.
   */
  private ViewHolderGiftCardAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull MaterialCardView container) {
    this.rootView = rootView;
    this.amount = amount;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGiftCardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is not attached and no
    // container applies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGiftCardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent, so bind gets the
    // view it casts.
    View root = inflater.inflate(R.layout.view_holder_gift_card_amount, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The add precedes bind, so the view stays
      // attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGiftCardAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        // If amount is missing, the block exits here and container is not checked, so only one
        // missing id is ever reported.
        break missingId;
      }

      id = R.id.container;
      // id is reassigned before each lookup. If amount exists but container does not, the message
      // names container.
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewHolderGiftCardAmountBinding((LinearLayout) rootView, amount, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:id/name form of whichever id was current at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
