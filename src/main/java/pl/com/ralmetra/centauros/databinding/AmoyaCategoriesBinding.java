/*
 * Holds typed references to the views of the amoya_categories layout: a category RecyclerView, a
 * header with chevron and title text, a "more" row and a RalmetraProgressBar. Both inflate
 * overloads end in bind, which resolves each child by id and throws if any is absent. The result
 * is immutable, and getRoot returns the ConstraintLayout that all the fields sit under.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class AmoyaCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final TextView textView;

  private AmoyaCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesList, @NonNull ImageView chevronImage,
      @NonNull LinearLayout header, @NonNull LinearLayout moreButton,
      @NonNull RalmetraProgressBar progress, @NonNull TextView textView) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.chevronImage = chevronImage;
    this.header = header;
    this.moreButton = moreButton;
    this.progress = progress;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoyaCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmoyaCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent,
    // while attachToRoot stays false so that inflate returns the new root rather than the parent.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.amoya_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmoyaCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.categories_list;
      // Lookups run in field order, so if both header and progress were missing, the error would
      // name header because it is checked third.
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a root that is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-view message.
      return new AmoyaCategoriesBinding((ConstraintLayout) rootView, categoriesList, chevronImage,
          header, moreButton, progress, textView);
    }
    // getResourceName turns the int id back into its "package:id/name" form, such as
    // pl.com.ralmetra.centauros:id/chevron_image, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
