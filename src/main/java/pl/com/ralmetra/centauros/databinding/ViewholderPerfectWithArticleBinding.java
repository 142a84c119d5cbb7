/*
 * Binds three child views of the viewholder_perfect_with_article layout, two AppCompatImageViews
 * and a TextView, to final fields on a ConstraintLayout root. inflate hands the inflated root to
 * bind. bind resolves each id in order and builds the binding only when all three are found,
 * otherwise it throws a NullPointerException naming the first id that is missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPerfectWithArticleBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot. bind casts it to ConstraintLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView perfectWithArticleArrow;

  @NonNull
  public final AppCompatImageView perfectWithArticleImageView;

  @NonNull
  public final TextView perfectWithTitle;

  private ViewholderPerfectWithArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView perfectWithArticleArrow,
      @NonNull AppCompatImageView perfectWithArticleImageView,
      @NonNull TextView perfectWithTitle) {
    this.rootView = rootView;
    this.perfectWithArticleArrow = perfectWithArticleArrow;
    this.perfectWithArticleImageView = perfectWithArticleImageView;
    this.perfectWithTitle = perfectWithTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPerfectWithArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPerfectWithArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides LayoutParams. When attachToParent is true,
    // the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_perfect_with_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPerfectWithArticleBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is set before each lookup so that, after a break, it names the view not found. For
    // example, if perfectWithArticleArrow resolves but perfectWithArticleImageView does not, the
    // message names perfectWithArticleImageView.
    missingId: {
      id = R.id.perfectWithArticleArrow;
      // findChildViewById returns an unchecked generic type. A view under this id that is not an
      // AppCompatImageView fails at the assignment with a ClassCastException, not with the
      // missing-view message.
      AppCompatImageView perfectWithArticleArrow = ViewBindings.findChildViewById(rootView, id);
      if (perfectWithArticleArrow == null) {
        break missingId;
      }

      id = R.id.perfectWithArticleImageView;
      AppCompatImageView perfectWithArticleImageView = ViewBindings.findChildViewById(rootView, id);
      if (perfectWithArticleImageView == null) {
        break missingId;
      }

      id = R.id.perfect_with_title;
      TextView perfectWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (perfectWithTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of another type throws a
      // ClassCastException here.
      return new ViewholderPerfectWithArticleBinding((ConstraintLayout) rootView,
          perfectWithArticleArrow, perfectWithArticleImageView, perfectWithTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
