/*
 * Binds the id-bearing views of activity_ralmetra_amoya_categories to typed fields, with the same
 * inflate-then-bind flow as the other bindings here. inflate() builds the tree and hands its root
 * to bind(), which checks each id in turn and throws with the name of the first one absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the four views with ids in activity_ralmetra_amoya_categories. All are required, so none
 * of the fields is ever null.
 */
public final class ActivityRalmetraAmoyaCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here back_button must be a LinearLayout, whereas the main screen's layout uses an ImageButton
   * for the same id. Changing the class in this layout makes bind() fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView textView;

  private ActivityRalmetraAmoyaCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButton, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull ImageView chevronImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.chevronImage = chevronImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraAmoyaCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no parent-derived layout params, and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraAmoyaCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is done separately, so the value bound
    // below is this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_ralmetra_amoya_categories, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraAmoyaCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order back_button, categories_recycler_view, chevron_image,
    // text_view. When several of these are absent, the earliest one in that order is the one the
    // exception names.
    missingId: {
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; this cast throws ClassCastException otherwise,
      // even when all four children were found.
      return new ActivityRalmetraAmoyaCategoriesBinding((ConstraintLayout) rootView, backButton,
          categoriesRecyclerView, chevronImage, textView);
    }
    // For a tree lacking only text_view, this yields a name ending in id/text_view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
