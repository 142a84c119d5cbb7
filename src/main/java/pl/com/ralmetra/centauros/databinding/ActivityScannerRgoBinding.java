/*
 * Gives typed access to the views of the activity_scanner_rgo layout, whose root is a
 * ConstraintLayout. inflate loads the layout and passes the root to bind, which searches for eight
 * children by id in a fixed order and uses the root itself for frameLayout. The holder is built
 * only when every child is found; the first missing one stops the search and raises a
 * NullPointerException carrying its resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.scanner.views.ProductPopUpView;
import pl.com.ralmetra.centauros.scanner.views.ShakingBasketView;

public final class ActivityScannerRgoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShakingBasketView basketIcon;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object as rootView, since bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceInfoComponent;

  @NonNull
  public final ProductPopUpView productPopup;

  @NonNull
  public final RalmetraProgressBar scannerProgress;

  @NonNull
  public final MaterialButton summaryButton;

  private ActivityScannerRgoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShakingBasketView basketIcon, @NonNull ConstraintLayout bottomContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout frameLayout,
      @NonNull TextView price, @NonNull LinearLayout priceInfoComponent,
      @NonNull ProductPopUpView productPopup, @NonNull RalmetraProgressBar scannerProgress,
      @NonNull MaterialButton summaryButton) {
    this.rootView = rootView;
    this.basketIcon = basketIcon;
    this.bottomContainer = bottomContainer;
    this.fragmentContainer = fragmentContainer;
    this.frameLayout = frameLayout;
    this.price = price;
    this.priceInfoComponent = priceInfoComponent;
    this.productPopup = productPopup;
    this.scannerProgress = scannerProgress;
    this.summaryButton = summaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerRgoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the detached root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerRgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind requires, instead of
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_scanner_rgo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerRgoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are tested from basket_icon to summary_button. For instance, with price and
    // product_popup both absent, the message names price alone.
    missingId: {
      id = R.id.basket_icon;
      // The found view is cast to the custom view class, so a view with this id but of another
      // class fails with ClassCastException instead of the missing-view message.
      ShakingBasketView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is used directly. id still
      // holds R.id.fragment_container here, but no break can happen before it is reassigned.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_info_component;
      LinearLayout priceInfoComponent = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoComponent == null) {
        break missingId;
      }

      id = R.id.product_popup;
      ProductPopUpView productPopup = ViewBindings.findChildViewById(rootView, id);
      if (productPopup == null) {
        break missingId;
      }

      id = R.id.scanner_progress;
      RalmetraProgressBar scannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (scannerProgress == null) {
        break missingId;
      }

      id = R.id.summary_button;
      MaterialButton summaryButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryButton == null) {
        break missingId;
      }

      // rootView is passed both as the root and as frameLayout; a layout whose root is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityScannerRgoBinding((ConstraintLayout) rootView, basketIcon, bottomContainer,
          fragmentContainer, frameLayout, price, priceInfoComponent, productPopup, scannerProgress,
          summaryButton);
    }
    // The resource name, package:id/entry, is resolved only on failure, so the success path does
    // no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
