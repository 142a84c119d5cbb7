/*
 * Holds typed references to the fragment_hms_barcode_scanner_rgo layout, a FrameLayout-rooted
 * screen. It has a close icon, the scan frame and scanScanner container, the
 * scanner_manual_button, a torch, three ConstraintLayout Group helpers and four text views. Unlike
 * the binding for fragment_hms_barcode_scanner, it has no toolbar or second button, and its torch
 * is a FloatingActionButton. Both inflate overloads end in bind, which resolves all 13 ids in
 * field order. It reaches the private constructor only if none is missing, so every public field
 * is non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentHmsBarcodeScannerRgoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under close must be an AppCompatImageView or a subclass; otherwise bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  /**
   * A Group draws nothing itself. Setting its visibility applies the same visibility to the views
   * it references in the layout.
   */
  @NonNull
  public final Group rgoGroup;

  @NonNull
  public final TextView rgoUpperText;

  @NonNull
  public final ImageView scanFrame;

  @NonNull
  public final FrameLayout scanScanner;

  @NonNull
  public final MaterialButton scannerManualButton;

  @NonNull
  public final TextView shopNavigationBottomText;

  @NonNull
  public final Group shopNavigationGroup;

  @NonNull
  public final Group shopNavigationOnlyBottomGroup;

  @NonNull
  public final TextView shopNavigationOnlyBottomText;

  @NonNull
  public final TextView shopNavigationUpperText;

  @NonNull
  public final FloatingActionButton torch;

  private FragmentHmsBarcodeScannerRgoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ConstraintLayout relativeLayout4,
      @NonNull Group rgoGroup, @NonNull TextView rgoUpperText, @NonNull ImageView scanFrame,
      @NonNull FrameLayout scanScanner, @NonNull MaterialButton scannerManualButton,
      @NonNull TextView shopNavigationBottomText, @NonNull Group shopNavigationGroup,
      @NonNull Group shopNavigationOnlyBottomGroup,
      @NonNull TextView shopNavigationOnlyBottomText, @NonNull TextView shopNavigationUpperText,
      @NonNull FloatingActionButton torch) {
    this.rootView = rootView;
    this.close = close;
    this.relativeLayout4 = relativeLayout4;
    this.rgoGroup = rgoGroup;
    this.rgoUpperText = rgoUpperText;
    this.scanFrame = scanFrame;
    this.scanScanner = scanScanner;
    this.scannerManualButton = scannerManualButton;
    this.shopNavigationBottomText = shopNavigationBottomText;
    this.shopNavigationGroup = shopNavigationGroup;
    this.shopNavigationOnlyBottomGroup = shopNavigationOnlyBottomGroup;
    this.shopNavigationOnlyBottomText = shopNavigationOnlyBottomText;
    this.shopNavigationUpperText = shopNavigationUpperText;
    this.torch = torch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHmsBarcodeScannerRgoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHmsBarcodeScannerRgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the root itself. This way bind
    // always receives the layout's own root, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_hms_barcode_scanner_rgo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHmsBarcodeScannerRgoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps past the return to the error path with id naming that view; views after
    // it are not looked up.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      ConstraintLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rgo_group;
      // Group helpers are found by id like ordinary views. A layout that drops one of the three
      // groups makes bind throw even if the groups' referenced views remain.
      Group rgoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgoGroup == null) {
        break missingId;
      }

      id = R.id.rgo_upper_text;
      TextView rgoUpperText = ViewBindings.findChildViewById(rootView, id);
      if (rgoUpperText == null) {
        break missingId;
      }

      id = R.id.scanFrame;
      ImageView scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      id = R.id.scanScanner;
      FrameLayout scanScanner = ViewBindings.findChildViewById(rootView, id);
      if (scanScanner == null) {
        break missingId;
      }

      id = R.id.scanner_manual_button;
      MaterialButton scannerManualButton = ViewBindings.findChildViewById(rootView, id);
      if (scannerManualButton == null) {
        break missingId;
      }

      id = R.id.shop_navigation_bottom_text;
      TextView shopNavigationBottomText = ViewBindings.findChildViewById(rootView, id);
      if (shopNavigationBottomText == null) {
        break missingId;
      }

      id = R.id.shop_navigation_group;
      Group shopNavigationGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopNavigationGroup == null) {
        break missingId;
      }

      id = R.id.shop_navigation_only_bottom_group;
      Group shopNavigationOnlyBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopNavigationOnlyBottomGroup == null) {
        break missingId;
      }

      id = R.id.shop_navigation_only_bottom_text;
      TextView shopNavigationOnlyBottomText = ViewBindings.findChildViewById(rootView, id);
      if (shopNavigationOnlyBottomText == null) {
        break missingId;
      }

      id = R.id.shop_navigation_upper_text;
      TextView shopNavigationUpperText = ViewBindings.findChildViewById(rootView, id);
      if (shopNavigationUpperText == null) {
        break missingId;
      }

      id = R.id.torch;
      // The torch must be a FloatingActionButton here, while the non-rgo scanner binding expects
      // an ImageView under the same id. Each layout has to keep its own type for this view.
      FloatingActionButton torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing view is reported before a
      // wrong root type would be.
      return new FragmentHmsBarcodeScannerRgoBinding((FrameLayout) rootView, close,
          relativeLayout4, rgoGroup, rgoUpperText, scanFrame, scanScanner, scannerManualButton,
          shopNavigationBottomText, shopNavigationGroup, shopNavigationOnlyBottomGroup,
          shopNavigationOnlyBottomText, shopNavigationUpperText, torch);
    }
    // getResourceName turns the int id into package:id/name. For example, a missing
    // shop_navigation_group gives a message ending in :id/shop_navigation_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
