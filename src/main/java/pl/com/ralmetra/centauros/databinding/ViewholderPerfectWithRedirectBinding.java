/*
 * Binds the two AppCompatImageViews of the viewholder_perfect_with_redirect layout to final fields
 * on a ConstraintLayout root. inflate passes the inflated root to bind. bind resolves
 * perfectWithRedirectArrow and then perfectWithRedirectImageView, and constructs the binding only
 * if both are present. Otherwise it throws a NullPointerException whose message names the missing
 * id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPerfectWithRedirectBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot. bind casts it to ConstraintLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView perfectWithRedirectArrow;

  @NonNull
  public final AppCompatImageView perfectWithRedirectImageView;

  private ViewholderPerfectWithRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView perfectWithRedirectArrow,
      @NonNull AppCompatImageView perfectWithRedirectImageView) {
    this.rootView = rootView;
    this.perfectWithRedirectArrow = perfectWithRedirectArrow;
    this.perfectWithRedirectImageView = perfectWithRedirectImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPerfectWithRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPerfectWithRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams because attachToRoot is false. With attachToParent true,
    // the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_perfect_with_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPerfectWithRedirectBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id holds the current lookup's id. If the arrow is found but the image view is not, the
    // message after the block names perfectWithRedirectImageView.
    missingId: {
      id = R.id.perfectWithRedirectArrow;
      AppCompatImageView perfectWithRedirectArrow = ViewBindings.findChildViewById(rootView, id);
      if (perfectWithRedirectArrow == null) {
        break missingId;
      }

      id = R.id.perfectWithRedirectImageView;
      AppCompatImageView perfectWithRedirectImageView = ViewBindings.findChildViewById(rootView, id);
      if (perfectWithRedirectImageView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root of any other type than ConstraintLayout fails
      // this cast with a ClassCastException.
      return new ViewholderPerfectWithRedirectBinding((ConstraintLayout) rootView,
          perfectWithRedirectArrow, perfectWithRedirectImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
