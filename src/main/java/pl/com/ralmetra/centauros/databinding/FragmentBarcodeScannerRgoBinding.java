/*
 * Binds the scanner layout to typed final fields: a FrameLayout root with a DecoratedBarcodeView,
 * an image view, close and torch controls, a manual-entry MaterialButton, several TextViews and
 * three ConstraintLayout Groups. Both inflate overloads end in bind, which looks up the thirteen
 * child ids one at a time in a fixed order. It either builds the instance with all thirteen views
 * or throws on the first id it cannot find. No state is shared between instances; each bind call
 * looks the views up again.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pl.com.ralmetra.centauros.R;

public final class FragmentBarcodeScannerRgoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references at once.
   * shopNavigationGroup and shopNavigationOnlyBottomGroup work the same way, so a caller can
   * switch a whole set of views with one call.
   */
  @NonNull
  public final Group rgoGroup;

  @NonNull
  public final TextView rgoUpperText;

  @NonNull
  public final ImageView scanFrame;

  /**
   * The view with this id must be a DecoratedBarcodeView or a subclass; any other class makes bind
   * throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final DecoratedBarcodeView scanScanner;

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

  private FragmentBarcodeScannerRgoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ConstraintLayout relativeLayout4,
      @NonNull Group rgoGroup, @NonNull TextView rgoUpperText, @NonNull ImageView scanFrame,
      @NonNull DecoratedBarcodeView scanScanner, @NonNull MaterialButton scannerManualButton,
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
  public static FragmentBarcodeScannerRgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerRgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own FrameLayout, which bind needs for its
    // cast; the parent only shapes the layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner_rgo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerRgoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it by name.
    int id;
    // Ids are checked in the order below and the first absent one ends the search. For example, if
    // both close and torch are missing, only close is named in the exception.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. A view of the wrong class is not returned as null; the assignment's implicit cast
      // throws ClassCastException instead.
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
      DecoratedBarcodeView scanScanner = ViewBindings.findChildViewById(rootView, id);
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
      FloatingActionButton torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned a view. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new FragmentBarcodeScannerRgoBinding((FrameLayout) rootView, close, relativeLayout4,
          rgoGroup, rgoUpperText, scanFrame, scanScanner, scannerManualButton,
          shopNavigationBottomText, shopNavigationGroup, shopNavigationOnlyBottomGroup,
          shopNavigationOnlyBottomText, shopNavigationUpperText, torch);
    }
    // id still holds the last id tried, which is the one that was missing, so getResourceName
    // gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
