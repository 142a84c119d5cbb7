/*
 * Gives typed access to the views of the page navigation bar layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order, then
 * either returns one binding holding all of them or throws naming the first id it could not find.
 * The root itself must be a ConstraintLayout, and it is stored twice: as the private root and as
 * linearLayout8. All fields are final and set once, so a binding keeps the views it was bound to
 * and never looks them up again.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewPageNavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonRight;

  @NonNull
  public final ImageView dotsLeft;

  @NonNull
  public final ImageView dotsRight;

  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final TextView position1;

  @NonNull
  public final TextView position2;

  @NonNull
  public final TextView position3;

  @NonNull
  public final TextView position4;

  @NonNull
  public final TextView position5;

  /**
   * Private, so instances come only from bind, which has already rejected every null before any
   * field is set.
   */
  private ViewPageNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonLeft, @NonNull ImageView buttonRight, @NonNull ImageView dotsLeft,
      @NonNull ImageView dotsRight, @NonNull ConstraintLayout linearLayout8,
      @NonNull TextView position1, @NonNull TextView position2, @NonNull TextView position3,
      @NonNull TextView position4, @NonNull TextView position5) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.dotsLeft = dotsLeft;
    this.dotsRight = dotsRight;
    this.linearLayout8 = linearLayout8;
    this.position1 = position1;
    this.position2 = position2;
    this.position3 = position3;
    this.position4 = position4;
    this.position5 = position5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that linearLayout8 holds; the narrowed return type
    // spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ViewPageNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached, so the caller adds the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root instead of the parent, which
    // bind needs; the parent is still used for layout parameters. When attachToParent is true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_page_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageNavigationBarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_left;
      ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      ImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.dots_left;
      ImageView dotsLeft = ViewBindings.findChildViewById(rootView, id);
      if (dotsLeft == null) {
        break missingId;
      }

      id = R.id.dots_right;
      ImageView dotsRight = ViewBindings.findChildViewById(rootView, id);
      if (dotsRight == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any position view is checked.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      // The five position views are checked in number order; if position_2 and position_4 are both
      // absent, the exception names only position_2.
      id = R.id.position_1;
      TextView position1 = ViewBindings.findChildViewById(rootView, id);
      if (position1 == null) {
        break missingId;
      }

      id = R.id.position_2;
      TextView position2 = ViewBindings.findChildViewById(rootView, id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position_3;
      TextView position3 = ViewBindings.findChildViewById(rootView, id);
      if (position3 == null) {
        break missingId;
      }

      id = R.id.position_4;
      TextView position4 = ViewBindings.findChildViewById(rootView, id);
      if (position4 == null) {
        break missingId;
      }

      id = R.id.position_5;
      TextView position5 = ViewBindings.findChildViewById(rootView, id);
      if (position5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument meets
      // its @NonNull.
      return new ViewPageNavigationBarBinding((ConstraintLayout) rootView, buttonLeft, buttonRight,
          dotsLeft, dotsRight, linearLayout8, position1, position2, position3, position4, position5
          );
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message ends
    // in something like id/button_left rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
