/*
 * Binds the view_rich_toolbar layout, which is inflated directly into a parent supplied by the
 * caller, and that parent becomes the binding's root. bind looks up three ImageButton views
 * (btnBold, btnItalic, btnUnderline) and a LinearLayout named richGroup, in that order. It throws
 * a NullPointerException naming the first ID that finds nothing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewRichToolbarBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the caller's parent, not a view created from this layout,
   * and bind accepts it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnBold;

  @NonNull
  public final ImageButton btnItalic;

  @NonNull
  public final ImageButton btnUnderline;

  @NonNull
  public final LinearLayout richGroup;

  private ViewRichToolbarBinding(@NonNull View rootView, @NonNull ImageButton btnBold,
      @NonNull ImageButton btnItalic, @NonNull ImageButton btnUnderline,
      @NonNull LinearLayout richGroup) {
    this.rootView = rootView;
    this.btnBold = btnBold;
    this.btnItalic = btnItalic;
    this.btnUnderline = btnUnderline;
    this.richGroup = richGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here with the message "parent", before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then searches
    // parent's descendants for the toolbar views.
    inflater.inflate(R.layout.view_rich_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRichToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If, for example, btnItalic is missing, btnBold is found, id ends at R.id.btnItalic, and
    // btnUnderline and richGroup are never looked up.
    missingId: {
      id = R.id.btnBold;
      ImageButton btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btnItalic;
      ImageButton btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      ImageButton btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.richGroup;
      LinearLayout richGroup = ViewBindings.findChildViewById(rootView, id);
      if (richGroup == null) {
        break missingId;
      }

      return new ViewRichToolbarBinding(rootView, btnBold, btnItalic, btnUnderline, richGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
