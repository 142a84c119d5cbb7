/*
 * Binds the barcode-scanner layout used in shop navigation to typed references for the scanner
 * view, torch button, texts, progress bar and controls. inflate builds the tree and passes its
 * root to bind. bind checks nine ids in a fixed order and constructs the binding only when all are
 * present and the root is a ConstraintLayout. The first absent id is named in a
 * NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentShopNavigationBarcodeScannerBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from rootView; the two fields are not
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Declared as a plain View, so any view class under helper_view satisfies the lookup.
   */
  @NonNull
  public final View helperView;

  @NonNull
  public final RalmetraProgressBar progress;

  /**
   * The scanner widget from the com.journeyapps barcode scanner library; the binding only holds
   * the reference.
   */
  @NonNull
  public final DecoratedBarcodeView scanScanner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FloatingActionButton torch;

  /**
   * Called only by bind after every lookup returned non-null, so no public field is ever null.
   */
  private FragmentShopNavigationBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView description,
      @NonNull View helperView, @NonNull RalmetraProgressBar progress,
      @NonNull DecoratedBarcodeView scanScanner, @NonNull AppCompatTextView title,
      @NonNull FloatingActionButton torch) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancelButton;
    this.close = close;
    this.description = description;
    this.helperView = helperView;
    this.progress = progress;
    this.scanScanner = scanScanner;
    this.title = title;
    this.torch = torch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopNavigationBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNavigationBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_shop_navigation_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNavigationBarcodeScannerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is set before each lookup, so a break leaves the first missing one; if bottom_container
    // exists but cancel_button does not, the message names cancel_button and close onward is not
    // searched.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.helper_view;
      View helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scanScanner;
      DecoratedBarcodeView scanScanner = ViewBindings.findChildViewById(rootView, id);
      if (scanScanner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // torch is checked last, so a layout missing only this view fails after all eight earlier
      // lookups succeeded.
      id = R.id.torch;
      FloatingActionButton torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout passes the lookups and then throws
      // ClassCastException here.
      return new FragmentShopNavigationBarcodeScannerBinding((ConstraintLayout) rootView,
          bottomContainer, cancelButton, close, description, helperView, progress, scanScanner,
          title, torch);
    }
    // Reached only by a break; getResourceName gives the readable name of the recorded id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
