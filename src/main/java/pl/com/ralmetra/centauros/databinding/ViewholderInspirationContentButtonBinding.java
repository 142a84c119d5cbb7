/*
 * Binds the inspiration content layout, which has a LinearLayout root, to its two MaterialButtons.
 * The inflate overloads create the tree and call bind. bind finds buttonPrimary and then
 * buttonSecondary by ID and throws a NullPointerException naming whichever is missing first.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns this field only when the view under button_primary is a MaterialButton; any other
   * type throws ClassCastException there.
   */
  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  private ViewholderInspirationContentButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached view without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, if any, supplies only layout
    // parameters.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_button, parent, false);
    // true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Labeled block. A missing button breaks out with its ID in id; otherwise the method returns
    // from inside.
    missingId: {
      id = R.id.button_primary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      return new ViewholderInspirationContentButtonBinding((LinearLayout) rootView, buttonPrimary,
          buttonSecondary);
    }
    // If both buttons are missing, id is R.id.button_primary, because the first failure ends the
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
