/*
 * Binds the barcode scanner layout: a FrameLayout root holding a DecoratedBarcodeView, a frame
 * image, a torch image, a toolbar, a text view, a manual-entry button and a ConstraintLayout.
 * inflate creates the view tree and passes it to bind. bind checks seven children by id in a fixed
 * order before the binding exists. A single absent child makes bind throw, so no partially filled
 * binding is ever returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pl.com.ralmetra.centauros.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final ImageView scanFrame;

  /**
   * The scanner view is held like any other child. Starting, pausing or configuring it is left to
   * whoever holds the binding.
   */
  @NonNull
  public final DecoratedBarcodeView scanScanner;

  @NonNull
  public final MaterialButton scannerManualButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView torch;

  /**
   * scanFrame and torch are both ImageViews, so the call in bind must keep their order to avoid
   * wiring one field to the other view.
   */
  private FragmentBarcodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout relativeLayout4, @NonNull ImageView scanFrame,
      @NonNull DecoratedBarcodeView scanScanner, @NonNull MaterialButton scannerManualButton,
      @NonNull TextView textView3, @NonNull Toolbar toolbar, @NonNull ImageView torch) {
    this.rootView = rootView;
    this.relativeLayout4 = relativeLayout4;
    this.scanFrame = scanFrame;
    this.scanScanner = scanScanner;
    this.scannerManualButton = scannerManualButton;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.torch = torch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout parameters until one
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout parameters only. Attaching is done below so bind gets the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order. Only the first missing id ends up in the exception,
    // even if several are absent.
    missingId: {
      id = R.id.relativeLayout4;
      // The helper searches below the root. A child whose class does not match the declared type
      // fails with ClassCastException at this assignment, not with a null.
      ConstraintLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.torch;
      ImageView torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException after all seven
      // children have been found.
      return new FragmentBarcodeScannerBinding((FrameLayout) rootView, relativeLayout4, scanFrame,
          scanScanner, scannerManualButton, textView3, toolbar, torch);
    }
    // The message carries the full resource name, for example
    // "pl.com.ralmetra.centauros:id/torch".
    String missingId = rootView.getResources().getResourceName(id);
    // This path is unchecked and is not handled here, so the exception surfaces through inflate to
    // its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
