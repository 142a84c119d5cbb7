/*
 * Binds the view_search_product layout: a picture inside a card, a title, a subtitle and the
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind takes the root
 * as linearLayout, then looks up the four children by id in a fixed order. It returns a binding
 * with every field set or throws for the first id not found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewSearchProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Typed as AppCompatImageView, so the view under R.id.searchProductPicture must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView searchProductPicture;

  @NonNull
  public final CardView searchProductPictureCard;

  @NonNull
  public final TextView searchProductSubtitle;

  @NonNull
  public final TextView searchProductTitle;

  private ViewSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull AppCompatImageView searchProductPicture,
      @NonNull CardView searchProductPictureCard, @NonNull TextView searchProductSubtitle,
      @NonNull TextView searchProductTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.searchProductPicture = searchProductPicture;
    this.searchProductPictureCard = searchProductPictureCard;
    this.searchProductSubtitle = searchProductSubtitle;
    this.searchProductTitle = searchProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. Passing parent still
    // gives the root layout parameters for that parent type.
    View root = inflater.inflate(R.layout.view_search_product, parent, false);
    // When true, parent must be non-null for addView. The one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so breaking out leaves the id of the first
    // missing view in id.
    missingId: {
      // linearLayout is taken by casting the root, not by an id lookup, so no id is set for it. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // The picture is looked up before its card. If both are missing, only
      // id/searchProductPicture is reported.
      id = R.id.searchProductPicture;
      AppCompatImageView searchProductPicture = ViewBindings.findChildViewById(rootView, id);
      if (searchProductPicture == null) {
        break missingId;
      }

      id = R.id.searchProductPictureCard;
      CardView searchProductPictureCard = ViewBindings.findChildViewById(rootView, id);
      if (searchProductPictureCard == null) {
        break missingId;
      }

      id = R.id.searchProductSubtitle;
      TextView searchProductSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchProductSubtitle == null) {
        break missingId;
      }

      // The last lookup. For example, a tree with the picture, card and subtitle but no title
      // exits with id = R.id.searchProductTitle.
      id = R.id.searchProductTitle;
      TextView searchProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchProductTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and linearLayout end up as the
      // same instance.
      return new ViewSearchProductBinding((ConstraintLayout) rootView, linearLayout,
          searchProductPicture, searchProductPictureCard, searchProductSubtitle, searchProductTitle);
    }
    // Converts the int id to its package:type/entry name, so in the example the message ends in
    // id/searchProductTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
