/*
 * Holds typed references to the views of the barcode scanner screen so callers need no repeated
 * lookups. Both inflate overloads end in bind, and a caller that already has the inflated view can
 * call bind directly. bind looks up every required child by id in a fixed order. It returns a
 * binding holding the root and all eight children, or throws naming the first id it could not
 * find. All fields are final and set once in the private constructor, so a binding never changes
 * after bind returns.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentShopNavigationHmsBarcodeScannerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view passed to bind, after the cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final FrameLayout scanScanner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FloatingActionButton torch;

  private FragmentShopNavigationHmsBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView description,
      @NonNull RalmetraProgressBar progress, @NonNull FrameLayout scanScanner,
      @NonNull AppCompatTextView title, @NonNull FloatingActionButton torch) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancelButton;
    this.close = close;
    this.description = description;
    this.progress = progress;
    this.scanScanner = scanScanner;
    this.title = title;
    this.torch = torch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout root, not the parent, even when inflate attached it to one.
    return rootView;
  }

  @NonNull
  public static FragmentShopNavigationHmsBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to become layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNavigationHmsBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies matching layout params and
    // the view is added explicitly below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shop_navigation_hms_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNavigationHmsBarcodeScannerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw with id still set to that view, so the first
    // missing view in this order is reported; if both close and torch are absent, the message
    // names close.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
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

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scanScanner;
      FrameLayout scanScanner = ViewBindings.findChildViewById(rootView, id);
      if (scanScanner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.torch;
      FloatingActionButton torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentShopNavigationHmsBarcodeScannerBinding((ConstraintLayout) rootView,
          bottomContainer, cancelButton, close, description, progress, scanScanner, title, torch);
    }
    // Reached only through a break, so id is the missing view; getResourceName gives the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
