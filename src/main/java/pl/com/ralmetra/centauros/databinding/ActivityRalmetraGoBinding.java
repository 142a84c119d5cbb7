/*
 * Inflates or wraps the layout of the Ralmetra Go screen and exposes typed references to its
 * buttons, containers, price label, progress bar and toolbar. The root view is held twice: once
 * privately for getRoot, and once in the public rootView field. Both inflate overloads pass
 * through bind, which checks each required child in turn. When a check fails, bind reports the
 * missing resource instead of returning a partial binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityRalmetraGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnGoScanProducts;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final FrameLayout containerListPlus;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final RalmetraProgressBar listPlusProgress;

  /**
   * Public handle to the root itself. bind fills it with the same cast view it passes as root, not
   * with a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final FrameLayout toPayment;

  @NonNull
  public final Toolbar toolbarRalmetraGo;

  /**
   * Takes the root twice, in the first and seventh positions, and keeps argument order matching
   * bind's call.
   */
  private ActivityRalmetraGoBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnGoScanProducts, @NonNull MaterialButton checkoutButton,
      @NonNull FrameLayout containerListPlus, @NonNull TextView lblPrice,
      @NonNull RalmetraProgressBar listPlusProgress, @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout summaryContainer, @NonNull FrameLayout toPayment,
      @NonNull Toolbar toolbarRalmetraGo) {
    this.root = root;
    this.btnGoScanProducts = btnGoScanProducts;
    this.checkoutButton = checkoutButton;
    this.containerListPlus = containerListPlus;
    this.lblPrice = lblPrice;
    this.listPlusProgress = listPlusProgress;
    this.rootView = rootView;
    this.summaryContainer = summaryContainer;
    this.toPayment = toPayment;
    this.toolbarRalmetraGo = toolbarRalmetraGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRalmetraGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching happens below only when attachToParent is
    // true. That requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraGoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the shared failure path can name it.
      // findChildViewById only searches below the root.
      id = R.id.btnGoScanProducts;
      MaterialButton btnGoScanProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnGoScanProducts == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.containerListPlus;
      FrameLayout containerListPlus = ViewBindings.findChildViewById(rootView, id);
      if (containerListPlus == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.list_plus_progress;
      // RalmetraProgressBar is a project type, and the generic lookup casts to it, so a plain
      // ProgressBar under this id throws ClassCastException.
      RalmetraProgressBar listPlusProgress = ViewBindings.findChildViewById(rootView, id);
      if (listPlusProgress == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips the root, so it is cast
      // directly. A non-ConstraintLayout root throws here, after five lookups and before
      // summaryContainer is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.summaryContainer;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.to_payment;
      FrameLayout toPayment = ViewBindings.findChildViewById(rootView, id);
      if (toPayment == null) {
        break missingId;
      }

      id = R.id.toolbar_ralmetra_go;
      Toolbar toolbarRalmetraGo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRalmetraGo == null) {
        break missingId;
      }

      // rootView is cast once more for root, and rootView2 fills the public field, so both fields
      // refer to one object.
      return new ActivityRalmetraGoBinding((ConstraintLayout) rootView, btnGoScanProducts,
          checkoutButton, containerListPlus, lblPrice, listPlusProgress, rootView2, summaryContainer,
          toPayment, toolbarRalmetraGo);
    }
    // Only break reaches this line. For a missing to_payment view the message ends in
    // ":id/to_payment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
