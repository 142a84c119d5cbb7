/*
 * Gives typed access to the views of the favorite-swipe no-product layout. inflate builds
 * R.layout.fragment_favorite_swipe_no_product and passes its root to bind. bind finds the button,
 * the floating action button and the two text views, and stores them with the root. Callers either
 * inflate or call bind on a view they already have, then read the public fields. getRoot returns
 * the exact view bind was given.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentFavoriteSwipeNoProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goToFavoriteButton;

  @NonNull
  public final FloatingActionButton icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView subText;

  private FragmentFavoriteSwipeNoProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goToFavoriteButton, @NonNull FloatingActionButton icon,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView subText) {
    this.rootView = rootView;
    this.goToFavoriteButton = goToFavoriteButton;
    this.icon = icon;
    this.message = message;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSwipeNoProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSwipeNoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the layout root. Here parent only supplies layout parameters, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_favorite_swipe_no_product, parent, false);
    // parent is dereferenced in this branch, so passing true here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSwipeNoProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if icon is
    // absent, the block is left with id equal to R.id.icon, and message and subText are never
    // searched.
    missingId: {
      id = R.id.goToFavoriteButton;
      MaterialButton goToFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (goToFavoriteButton == null) {
        break missingId;
      }

      id = R.id.icon;
      FloatingActionButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subText;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even after all four lookups have succeeded.
      return new FragmentFavoriteSwipeNoProductBinding((ConstraintLayout) rootView,
          goToFavoriteButton, icon, message, subText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. A missing
    // icon is therefore reported with an entry name of icon in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
