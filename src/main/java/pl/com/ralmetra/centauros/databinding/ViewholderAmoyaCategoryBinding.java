/*
 * Binds viewholder_amoya_category, a MaterialCardView root holding an image, a name label and a
 * FrameLayout. bind first casts the root to MaterialCardView, which doubles as the amoyaCategory
 * field, then looks up the three children in order; the binding is built only when all are found.
 * A missing child yields a NullPointerException naming its id, while a root of the wrong type
 * fails with ClassCastException before any lookup.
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

public final class ViewholderAmoyaCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; it is exposed publicly while rootView is reachable through getRoot.
   */
  @NonNull
  public final MaterialCardView amoyaCategory;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final FrameLayout gradientLayer;

  private ViewholderAmoyaCategoryBinding(@NonNull MaterialCardView rootView,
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
  public static ViewholderAmoyaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAmoyaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, provides layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.viewholder_amoya_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAmoyaCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    MaterialCardView amoyaCategory = (MaterialCardView) rootView;

    int id;
    missingId: {
      // If the image is absent, neither the name nor the gradient layer is searched, and the
      // message names category_image.
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // This resource name is camelCase, unlike the other ids, so a failure reports
      // pl.com.ralmetra.centauros:id/gradientLayer.
      id = R.id.gradientLayer;
      FrameLayout gradientLayer = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayer == null) {
        break missingId;
      }

      // The second cast repeats the earlier one and cannot fail once that succeeded.
      return new ViewholderAmoyaCategoryBinding((MaterialCardView) rootView, amoyaCategory,
          categoryImage, categoryName, gradientLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
