/*
 * Holds typed references to the six child views of viewholder_product_color_variant_item, under a
 * ConstraintLayout root: a CircleImageView, a TextView and four plain Views. inflate creates the
 * view tree from the layout, attaching it to a parent only on request, and passes the root to
 * bind. bind looks up the six ids in order and throws a NullPointerException naming the first id
 * it cannot find, so a binding exists only when every view is present.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductColorVariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView color;

  /**
   * This field and the three that follow are typed as plain View, so bind accepts a view of any
   * class under these ids.
   */
  @NonNull
  public final View diagonalLineColor;

  @NonNull
  public final View diagonalLineText;

  @NonNull
  public final View selectedBackgroundColor;

  @NonNull
  public final View selectedBackgroundText;

  @NonNull
  public final TextView text;

  private ViewholderProductColorVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView color, @NonNull View diagonalLineColor,
      @NonNull View diagonalLineText, @NonNull View selectedBackgroundColor,
      @NonNull View selectedBackgroundText, @NonNull TextView text) {
    this.rootView = rootView;
    this.color = color;
    this.diagonalLineColor = diagonalLineColor;
    this.diagonalLineText = diagonalLineText;
    this.selectedBackgroundColor = selectedBackgroundColor;
    this.selectedBackgroundText = selectedBackgroundText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductColorVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductColorVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned root is the item itself, with the parent used only for layout
    // params; attaching is done below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.viewholder_product_color_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductColorVariantItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The order matters for the error: if both color and text are missing, the message names
      // color because it is checked first.
      id = R.id.color;
      CircleImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.diagonal_line_color;
      View diagonalLineColor = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLineColor == null) {
        break missingId;
      }

      id = R.id.diagonal_line_text;
      View diagonalLineText = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLineText == null) {
        break missingId;
      }

      id = R.id.selected_background_color;
      View selectedBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackgroundColor == null) {
        break missingId;
      }

      id = R.id.selected_background_text;
      View selectedBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackgroundText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ViewholderProductColorVariantItemBinding((ConstraintLayout) rootView, color,
          diagonalLineColor, diagonalLineText, selectedBackgroundColor, selectedBackgroundText,
          text);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
