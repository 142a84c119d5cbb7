/*
 * Binds the free-delivery information layout to an icon, a text view and a reference to its own
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up img_info and
 * text_info by ID, and takes the root itself as infoFree without any lookup.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInformationFreeDeliveryCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout infoFree;

  @NonNull
  public final TextView textInfo;

  private ViewholderInformationFreeDeliveryCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInfo, @NonNull ConstraintLayout infoFree, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.infoFree = infoFree;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInformationFreeDeliveryCheckoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInformationFreeDeliveryCheckoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching is a separate step.
    View root = inflater.inflate(R.layout.viewholder_information_free_delivery_checkout, parent,
        false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInformationFreeDeliveryCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is taken by
      // cast. No break can happen here, and id still holds R.id.img_info.
      ConstraintLayout infoFree = (ConstraintLayout) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as infoFree.
      return new ViewholderInformationFreeDeliveryCheckoutBinding((ConstraintLayout) rootView,
          imgInfo, infoFree, textInfo);
    }
    // Only img_info or text_info can be named here, since those are the only lookups that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
