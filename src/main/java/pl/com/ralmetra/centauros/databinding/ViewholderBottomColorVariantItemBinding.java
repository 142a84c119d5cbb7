/*
 * Gives callers typed references to the views of the viewholder_bottom_color_variant_item layout,
 * so they need no repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up five child views by ID and creates the binding only when all five
 * are found. The private constructor sets every field once, so bind is the only way to get an
 * instance and its references never change afterwards.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderBottomColorVariantItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts the root it is given to
   * ConstraintLayout, so a layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView color;

  @NonNull
  public final TextView description;

  @NonNull
  public final View diagonalLineColor;

  @NonNull
  public final FloatingActionButton productAddToFavourite;

  @NonNull
  public final View selectedBackground;

  private ViewholderBottomColorVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView color, @NonNull TextView description,
      @NonNull View diagonalLineColor, @NonNull FloatingActionButton productAddToFavourite,
      @NonNull View selectedBackground) {
    this.rootView = rootView;
    this.color = color;
    this.description = description;
    this.diagonalLineColor = diagonalLineColor;
    this.productAddToFavourite = productAddToFavourite;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBottomColorVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBottomColorVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. Passing parent still lets the inflater build layout
    // parameters for that kind of container, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.viewholder_bottom_color_variant_item, parent, false);
    // Passing true here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBottomColorVariantItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the ID is written into id, so a null result breaks out with id still
    // naming the view that was not found. Example: if color is found but description is not, id
    // equals R.id.description and the exception reports that view. The lookups run in field order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.color;
      CircleImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.diagonal_line_color;
      View diagonalLineColor = ViewBindings.findChildViewById(rootView, id);
      if (diagonalLineColor == null) {
        break missingId;
      }

      id = R.id.product_add_to_favourite;
      FloatingActionButton productAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (productAddToFavourite == null) {
        break missingId;
      }

      id = R.id.selected_background;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      return new ViewholderBottomColorVariantItemBinding((ConstraintLayout) rootView, color,
          description, diagonalLineColor, productAddToFavourite, selectedBackground);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error message shows
    // a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
