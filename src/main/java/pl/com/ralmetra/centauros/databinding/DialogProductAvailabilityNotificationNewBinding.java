/*
 * Exposes the views of the product availability notification dialog as typed fields, with the
 * included product card wrapped in its own ProductMiniViewBinding. Both inflate overloads end in
 * bind. bind checks the five ids in a fixed order and throws on the first one that is absent, so a
 * layout missing several views reports only the earliest. The nested binding is built only after
 * all five lookups have found their views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for dialog_product_availability_notification_new with a LinearLayout root: the close button, the product
 * card (an included product_mini_view), the shop address and e-mail lines and the confirm button.
 */
public final class DialogProductAvailabilityNotificationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressSelected;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView dialogOptionsClose;

  @NonNull
  public final TextView notificationEmail;

  /**
   * This holds the binding built from the view at R.id.product_card_view, not that view itself.
   */
  @NonNull
  public final ProductMiniViewBinding productCardView;

  /**
   * The constructor is private and only bind calls it, after every argument has passed its null
   * check.
   */
  private DialogProductAvailabilityNotificationNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressSelected, @NonNull Button buttonOk,
      @NonNull ImageView dialogOptionsClose, @NonNull TextView notificationEmail,
      @NonNull ProductMiniViewBinding productCardView) {
    this.rootView = rootView;
    this.addressSelected = addressSelected;
    this.buttonOk = buttonOk;
    this.dialogOptionsClose = dialogOptionsClose;
    this.notificationEmail = notificationEmail;
    this.productCardView = productCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductAvailabilityNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductAvailabilityNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the root is added by
    // addView below only once; if the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_product_availability_notification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductAvailabilityNotificationNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both address_selected and button_ok
      // absent, the message names address_selected.
      id = R.id.address_selected;
      TextView addressSelected = ViewBindings.findChildViewById(rootView, id);
      if (addressSelected == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.dialog_options_close;
      ImageView dialogOptionsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsClose == null) {
        break missingId;
      }

      id = R.id.notification_email;
      TextView notificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (notificationEmail == null) {
        break missingId;
      }

      id = R.id.product_card_view;
      // The card is looked up as a plain View because the constructor takes the binding made from
      // it, not its concrete type.
      View productCardView = ViewBindings.findChildViewById(rootView, id);
      if (productCardView == null) {
        break missingId;
      }
      // This runs only after the null check above passed, and any exception from
      // ProductMiniViewBinding.bind passes out of this method uncaught.
      ProductMiniViewBinding binding_productCardView = ProductMiniViewBinding.bind(productCardView);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogProductAvailabilityNotificationNewBinding((LinearLayout) rootView,
          addressSelected, buttonOk, dialogOptionsClose, notificationEmail, binding_productCardView);
    }
    // id holds whichever lookup failed last, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
