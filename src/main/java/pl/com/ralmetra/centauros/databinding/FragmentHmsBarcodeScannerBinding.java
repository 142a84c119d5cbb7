/*
 * Holds typed references to the views of the fragment_hms_barcode_scanner layout, whose root is a
 * FrameLayout. These are a toolbar, a ConstraintLayout container, the scan frame image, the
 * scanScanner frame, two buttons, a text view and the torch image. Inflation runs through bind,
 * which resolves all eight ids in order. It builds the instance through the private constructor
 * only when none is missing, and otherwise throws naming the first absent id. Callers show getRoot
 * and read the public final fields, which stay fixed for the binding's lifetime.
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

import pl.com.ralmetra.centauros.R;

public final class FragmentHmsBarcodeScannerBinding implements ViewBinding {
  /**
   * The FrameLayout handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final ImageView scanFrame;

  @NonNull
  public final FrameLayout scanScanner;

  @NonNull
  public final MaterialButton scannerGoToListPlus;

  @NonNull
  public final MaterialButton scannerManualButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView torch;

  private FragmentHmsBarcodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout relativeLayout4, @NonNull ImageView scanFrame,
      @NonNull FrameLayout scanScanner, @NonNull MaterialButton scannerGoToListPlus,
      @NonNull MaterialButton scannerManualButton, @NonNull TextView textView3,
      @NonNull Toolbar toolbar, @NonNull ImageView torch) {
    this.rootView = rootView;
    this.relativeLayout4 = relativeLayout4;
    this.scanFrame = scanFrame;
    this.scanScanner = scanScanner;
    this.scannerGoToListPlus = scannerGoToListPlus;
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
  public static FragmentHmsBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHmsBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add getRoot to a container itself. With true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_hms_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHmsBarcodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared. id always holds the id being tried, which
    // is what the error message below reports.
    missingId: {
      id = R.id.relativeLayout4;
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
      FrameLayout scanScanner = ViewBindings.findChildViewById(rootView, id);
      if (scanScanner == null) {
        break missingId;
      }

      id = R.id.scanner_go_to_list_plus;
      MaterialButton scannerGoToListPlus = ViewBindings.findChildViewById(rootView, id);
      if (scannerGoToListPlus == null) {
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
      // The result is assigned to the AppCompat Toolbar type, so a platform android.widget.Toolbar
      // under this id would throw ClassCastException here rather than take the missing-view path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.torch;
      ImageView torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentHmsBarcodeScannerBinding((FrameLayout) rootView, relativeLayout4, scanFrame,
          scanScanner, scannerGoToListPlus, scannerManualButton, textView3, toolbar, torch);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing torch yields
    // a message ending in :id/torch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
