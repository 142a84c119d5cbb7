/*
 * Binds the fragment_ralmetra_go_gps layout, a NestedScrollView root with two buttons, an image
 * and two text views, to typed non-null fields. Both inflate overloads route into bind, which
 * looks up each child by ID and creates the binding only when all five are present. Otherwise it
 * throws with the name of the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentRalmetraGoGpsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonGoQrScan;

  @NonNull
  public final MaterialButton buttonGoSettings;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private FragmentRalmetraGoGpsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonGoQrScan, @NonNull MaterialButton buttonGoSettings,
      @NonNull ImageView imageScan, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonGoQrScan = buttonGoQrScan;
    this.buttonGoSettings = buttonGoSettings;
    this.imageScan = imageScan;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraGoGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraGoGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation and attachment apart;
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_ralmetra_go_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraGoGpsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow field order, button_go_qr_scan first and txt_title last, so when several
      // IDs are absent the earliest in this order is the one reported.
      id = R.id.button_go_qr_scan;
      MaterialButton buttonGoQrScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoQrScan == null) {
        break missingId;
      }

      id = R.id.button_go_settings;
      MaterialButton buttonGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoSettings == null) {
        break missingId;
      }

      id = R.id.image_scan;
      // The target type comes from the assignment, so any ImageView subclass under this ID is
      // accepted, while a view of another type throws ClassCastException.
      ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all five children were found.
      return new FragmentRalmetraGoGpsBinding((NestedScrollView) rootView, buttonGoQrScan,
          buttonGoSettings, imageScan, txtDescription, txtTitle);
    }
    // id keeps the last assigned ID, which is the one whose lookup returned null, and
    // getResourceName turns it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
