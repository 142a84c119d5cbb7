/*
 * Inflates the layout fragment_ralmetra_go_scan_qr_hms and collects typed references to its root
 * and eight child views into one immutable object. Both inflate overloads end in bind. bind looks
 * each id up under the root in a fixed order. It either builds the object with every view found,
 * or throws a NullPointerException naming the first id that was absent.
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

/**
 * Holds typed references to the views of fragment_ralmetra_go_scan_qr_hms. Each field is looked up
 * once in bind and is non-null once the object is built.
 */
public final class FragmentRalmetraGoScanQrHmsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view that was passed to bind, cast to
   * ConstraintLayout there without a check.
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

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameters are positional and must stay in the same order as the call in bind.
   */
  private FragmentRalmetraGoScanQrHmsBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  /**
   * No parent is given, so layout attributes on the root element in the XML get no LayoutParams
   * until the root is added to a container.
   */
  @NonNull
  public static FragmentRalmetraGoScanQrHmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraGoScanQrHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself. The parent is
    // passed only so the inflater can build layout parameters for that root. Passing true would
    // return the parent instead, which bind would then search and cast.
    View root = inflater.inflate(R.layout.fragment_ralmetra_go_scan_qr_hms, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraGoScanQrHmsBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // A null result breaks out of this labelled block and skips every later lookup. For example,
    // if both cancel_button and torch are absent, only cancel_button is reported, because it is
    // tried before torch.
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

      // Reached only when all eight lookups returned non-null. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRalmetraGoScanQrHmsBinding((ConstraintLayout) rootView, bottomContainer,
          cancelButton, close, description, progress, scanScanner, title, torch);
    }
    // getResourceName returns the full package:type/entry form, so a missing close view gives a
    // message ending in :id/close after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
