/*
 * Binds viewholder_amoya_category_grid, which uses the same ids and view types as the non-grid
 * category binding: a MaterialCardView root, also exposed as amoyaCategory, containing an image, a
 * name TextView and a FrameLayout. inflate creates and optionally attaches the tree, then bind
 * casts the root and resolves the three children in order. Only a complete set produces a binding;
 * the first missing id is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderAmoyaCategoryGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, so it and getRoot return the same view.
   */
  @NonNull
  public final MaterialCardView amoyaCategory;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final FrameLayout gradientLayer;

  private ViewholderAmoyaCategoryGridBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView amoyaCategory, @NonNull ImageView categoryImage,
      @NonNull TextView categoryName, @NonNull FrameLayout gradientLayer) {
    this.rootView = rootView;
    this.amoyaCategory = amoyaCategory;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.gradientLayer = gradientLayer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAmoyaCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAmoyaCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.viewholder_amoya_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAmoyaCategoryGridBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    MaterialCardView amoyaCategory = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      // Reached only after category_image was found; a missing name label breaks out with id still
      // set to category_name.
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The id keeps camelCase, so the reported name is
      // pl.com.ralmetra.centauros:id/gradientLayer.
      id = R.id.gradientLayer;
      FrameLayout gradientLayer = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayer == null) {
        break missingId;
      }

      return new ViewholderAmoyaCategoryGridBinding((MaterialCardView) rootView, amoyaCategory,
          categoryImage, categoryName, gradientLayer);
    }
    // A lookup failure gives a message like Missing required view with ID:
    // pl.com.ralmetra.centauros:id/category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
