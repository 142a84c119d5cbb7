/*
 * Binds the cart_view2 layout: a ConstraintLayout root holding add, bin, minus and plus icons, a
 * count text, two progress bars and a spacer. Callers either inflate a fresh copy, optionally
 * adding it to a parent, or bind a view already inflated elsewhere. Both paths end in bind, which
 * looks up each child in a fixed order and builds the binding only when all are present; a missing
 * child aborts with a NullPointerException naming that view's resource.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class CartView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraProgressBar addCartProgress;

  @NonNull
  public final ImageView cartAdd;

  @NonNull
  public final ImageView cartBin;

  @NonNull
  public final TextView cartCountView;

  @NonNull
  public final ImageView cartMinus;

  @NonNull
  public final ImageView cartPlus;

  /**
   * The same object as rootView: bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout cartViewContainer;

  @NonNull
  public final RalmetraProgressBar removeCartProgress;

  @NonNull
  public final Space space2;

  private CartView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraProgressBar addCartProgress, @NonNull ImageView cartAdd,
      @NonNull ImageView cartBin, @NonNull TextView cartCountView, @NonNull ImageView cartMinus,
      @NonNull ImageView cartPlus, @NonNull ConstraintLayout cartViewContainer,
      @NonNull RalmetraProgressBar removeCartProgress, @NonNull Space space2) {
    this.rootView = rootView;
    this.addCartProgress = addCartProgress;
    this.cartAdd = cartAdd;
    this.cartBin = cartBin;
    this.cartCountView = cartCountView;
    this.cartMinus = cartMinus;
    this.cartPlus = cartPlus;
    this.cartViewContainer = cartViewContainer;
    this.removeCartProgress = removeCartProgress;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters while leaving
    // the add to the next step; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.cart_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartView2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the first missing view in this
    // order; e.g. if addCartProgress and cartAdd are found but cartBin is not, the message names
    // cartBin and the later views are never searched.
    missingId: {
      id = R.id.addCartProgress;
      RalmetraProgressBar addCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (addCartProgress == null) {
        break missingId;
      }

      id = R.id.cartAdd;
      ImageView cartAdd = ViewBindings.findChildViewById(rootView, id);
      if (cartAdd == null) {
        break missingId;
      }

      id = R.id.cartBin;
      ImageView cartBin = ViewBindings.findChildViewById(rootView, id);
      if (cartBin == null) {
        break missingId;
      }

      id = R.id.cartCountView;
      TextView cartCountView = ViewBindings.findChildViewById(rootView, id);
      if (cartCountView == null) {
        break missingId;
      }

      id = R.id.cartMinus;
      ImageView cartMinus = ViewBindings.findChildViewById(rootView, id);
      if (cartMinus == null) {
        break missingId;
      }

      id = R.id.cartPlus;
      ImageView cartPlus = ViewBindings.findChildViewById(rootView, id);
      if (cartPlus == null) {
        break missingId;
      }

      // No lookup here because findChildViewById only searches descendants, and the container is
      // the root view itself; bind throws ClassCastException at this point if rootView is not a
      // ConstraintLayout.
      ConstraintLayout cartViewContainer = (ConstraintLayout) rootView;

      id = R.id.removeCartProgress;
      RalmetraProgressBar removeCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (removeCartProgress == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      return new CartView2Binding((ConstraintLayout) rootView, addCartProgress, cartAdd, cartBin,
          cartCountView, cartMinus, cartPlus, cartViewContainer, removeCartProgress, space2);
    }
    // Resolves the recorded id to its resource name so the message identifies the view, for
    // example one ending in id/cartBin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
