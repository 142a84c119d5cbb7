/*
 * Gives callers the view_holder_delivery_info layout's LinearLayout root and six child views (five
 * TextViews and one ImageView) as typed fields. inflate builds the hierarchy and passes it to
 * bind; a caller that already has the root calls bind directly. bind resolves the children one at
 * a time, and the id variable tracks the one currently being looked up. The binding is built only
 * after all six lookups succeed; otherwise an exception names the first id that failed.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_delivery_info with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView payment;

  /**
   * The field is named stubtitle as the layout id is, and the same spelling carries into
   * stubtitleV2.
   */
  @NonNull
  public final TextView stubtitle;

  @NonNull
  public final TextView stubtitleV2;

  @NonNull
  public final TextView title;

  private ViewHolderDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delivery, @NonNull ImageView icon, @NonNull TextView payment,
      @NonNull TextView stubtitle, @NonNull TextView stubtitleV2, @NonNull TextView title) {
    this.rootView = rootView;
    this.delivery = delivery;
    this.icon = icon;
    this.payment = payment;
    this.stubtitle = stubtitle;
    this.stubtitleV2 = stubtitleV2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the root's
    // layout_ attributes wait until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_delivery_info, parent, false);
    // parent is dereferenced only on this branch, so a null parent is fine as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDeliveryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id the exception reports: delivery, icon, payment, stubtitle,
      // stubtitle_v2, then title.
      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.stubtitle;
      TextView stubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stubtitle == null) {
        break missingId;
      }

      // The layout id stubtitle_v2 becomes the camel-case field stubtitleV2.
      id = R.id.stubtitle_v2;
      TextView stubtitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (stubtitleV2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Five of these arguments are TextViews and are matched by position alone, so reordering
      // them would compile but put, for example, the payment view into the delivery field.
      return new ViewHolderDeliveryInfoBinding((LinearLayout) rootView,
          delivery, icon, payment, stubtitle, stubtitleV2, title);
    }
    // Example: if delivery, icon and payment resolve but stubtitle does not, id still holds
    // R.id.stubtitle and the message ends in ":id/stubtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
