/*
 * Binds the expanded variant of the categories top layout: a background view, an input text, a
 * title text and a ConstraintLayout root. It has the same fields and ids as
 * ViewCategoriesTopCoolapsedBinding but inflates view_categories_top_expanded. Both inflate
 * overloads end in bind, which looks up the three children, reuses the root as linearLayout8 and
 * throws naming the first missing id.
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

public final class ViewCategoriesTopExpandedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoriesBackground;

  @NonNull
  public final TextView categoriesInput;

  @NonNull
  public final TextView categoriesTitle;

  /**
   * Holds the root view, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  private ViewCategoriesTopExpandedBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewCategoriesTopExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoriesTopExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so the view returned is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.view_categories_top_expanded, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoriesTopExpandedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search, so when a search fails and breaks out, id still names
      // that missing view.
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

      // Reuses the root instead of searching for it, so this binding fails here with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      return new ViewCategoriesTopExpandedBinding((ConstraintLayout) rootView, categoriesBackground,
          categoriesInput, categoriesTitle, linearLayout8);
    }
    // The id left by the failed lookup is turned into a resource name so the message shows which
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
