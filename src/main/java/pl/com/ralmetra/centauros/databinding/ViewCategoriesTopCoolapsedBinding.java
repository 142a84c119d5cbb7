/*
 * Binds the collapsed variant of the categories top layout: a background view, an input text, a
 * title text and a ConstraintLayout root. Both inflate overloads inflate
 * view_categories_top_coolapsed and pass the result to bind, which resolves the three children by
 * id, reuses the root for linearLayout8 and fails with an exception naming the first id it cannot
 * find.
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

import pl.com.ralmetra.centauros.R;

public final class ViewCategoriesTopCoolapsedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoriesBackground;

  @NonNull
  public final TextView categoriesInput;

  @NonNull
  public final TextView categoriesTitle;

  /**
   * Points at the layout root itself, not at a child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  private ViewCategoriesTopCoolapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoriesBackground, @NonNull TextView categoriesInput,
      @NonNull TextView categoriesTitle, @NonNull ConstraintLayout linearLayout8) {
    this.rootView = rootView;
    this.categoriesBackground = categoriesBackground;
    this.categoriesInput = categoriesInput;
    this.categoriesTitle = categoriesTitle;
    this.linearLayout8 = linearLayout8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesTopCoolapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoriesTopCoolapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach stays false so
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_categories_top_coolapsed, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoriesTopCoolapsedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still names the view that was not
      // found.
      id = R.id.categories_background;
      View categoriesBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBackground == null) {
        break missingId;
      }

      id = R.id.categories_input;
      TextView categoriesInput = ViewBindings.findChildViewById(rootView, id);
      if (categoriesInput == null) {
        break missingId;
      }

      id = R.id.categories_title;
      TextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast and reused, so this field and getRoot return the
      // same ConstraintLayout, and a root of any other type throws ClassCastException.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      return new ViewCategoriesTopCoolapsedBinding((ConstraintLayout) rootView,
          categoriesBackground, categoriesInput, categoriesTitle, linearLayout8);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
