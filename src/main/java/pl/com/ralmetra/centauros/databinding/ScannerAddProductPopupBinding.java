/*
 * Binds scanner_add_product_popup, a MotionLayout root holding a container, a product image, name
 * and description texts and a PriceComponentNew, into typed fields. inflate builds the tree and
 * passes its root to bind, which looks up five children by id in order and throws on the first
 * that is absent. The root also appears as listPlusProduct, so that field and getRoot() return one
 * object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

public final class ScannerAddProductPopupBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout containerRgoMotion;

  @NonNull
  public final MotionLayout listPlusProduct;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final PriceComponentNew productPrice;

  private ScannerAddProductPopupBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout containerRgoMotion, @NonNull MotionLayout listPlusProduct,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull PriceComponentNew productPrice) {
    this.rootView = rootView;
    this.containerRgoMotion = containerRgoMotion;
    this.listPlusProduct = listPlusProduct;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerAddProductPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerAddProductPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching to the addView call below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scanner_add_product_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerAddProductPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container_rgo_motion;
      ConstraintLayout containerRgoMotion = ViewBindings.findChildViewById(rootView, id);
      if (containerRgoMotion == null) {
        break missingId;
      }

      // listPlusProduct is the root itself, taken by cast rather than lookup, so it leaves id
      // unchanged and cannot be the reported missing view; the cast throws ClassCastException for
      // a root that is not a MotionLayout.
      MotionLayout listPlusProduct = (MotionLayout) rootView;

      // From here lookups go product_description, product_image, product_name, product_price; if
      // the image and the price are both missing, the message names product_image.
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      PriceComponentNew productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      return new ScannerAddProductPopupBinding((MotionLayout) rootView, containerRgoMotion,
          listPlusProduct, productDescription, productImage, productName, productPrice);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
