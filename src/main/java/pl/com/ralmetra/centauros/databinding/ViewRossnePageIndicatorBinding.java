/*
 * Inflates the view_rossne_page_indicator layout, or wraps a view already inflated from it, and
 * holds typed references to its three PageIndicatorButton children. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the holder only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id. The root must be
 * a MaterialCardView.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.rossne.views.PageIndicatorButton;

public final class ViewRossnePageIndicatorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final PageIndicatorButton expectingChildren;

  @NonNull
  public final PageIndicatorButton parentAbove4;

  @NonNull
  public final PageIndicatorButton parentBelow;

  private ViewRossnePageIndicatorBinding(@NonNull MaterialCardView rootView,
      @NonNull PageIndicatorButton expectingChildren, @NonNull PageIndicatorButton parentAbove4,
      @NonNull PageIndicatorButton parentBelow) {
    this.rootView = rootView;
    this.expectingChildren = expectingChildren;
    this.parentAbove4 = parentAbove4;
    this.parentBelow = parentBelow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossnePageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, so whoever adds it later
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossnePageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its LayoutParams apply, but never attaches here; attaching
    // happens just below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_rossne_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossnePageIndicatorBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run in field order, so if several ids are absent only the first, for example
    // expectingChildren, is reported.
    missingId: {
      id = R.id.expectingChildren;
      PageIndicatorButton expectingChildren = ViewBindings.findChildViewById(rootView, R.id.expectingChildren);
      if (expectingChildren == null) {
        break missingId;
      }

      id = R.id.parentAbove4;
      PageIndicatorButton parentAbove4 = ViewBindings.findChildViewById(rootView, R.id.parentAbove4);
      if (parentAbove4 == null) {
        break missingId;
      }

      id = R.id.parentBelow;
      PageIndicatorButton parentBelow = ViewBindings.findChildViewById(rootView, R.id.parentBelow);
      if (parentBelow == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException, even when
      // all children were found.
      return new ViewRossnePageIndicatorBinding((MaterialCardView) rootView, expectingChildren,
          parentAbove4, parentBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
