/*
 * Wraps the layout shown when scanner permission is denied so callers reach its one button,
 * barcodeScannerSettingsBt, through a typed field. Both inflate overloads end in bind, which finds
 * that button under the root, casts the root to RelativeLayout and builds the instance. The
 * instance only holds the two view references, set once in the constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentBarcodeScannerPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton barcodeScannerSettingsBt;

  private FragmentBarcodeScannerPermissionDeniedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton barcodeScannerSettingsBt) {
    this.rootView = rootView;
    this.barcodeScannerSettingsBt = barcodeScannerSettingsBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerPermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerPermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own view and not the
    // parent; a given parent only supplies matching layout params. If attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerPermissionDeniedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it by name.
    int id;
    missingId: {
      id = R.id.barcode_scanner_settings_bt;
      MaterialButton barcodeScannerSettingsBt = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerSettingsBt == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException.
      return new FragmentBarcodeScannerPermissionDeniedBinding((RelativeLayout) rootView,
          barcodeScannerSettingsBt);
    }
    // id still holds the id that was not found; getResourceName turns it into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
