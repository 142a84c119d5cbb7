/*
 * Holds typed references to the views of the fragment_holiday_swipe_products layout: a card stack,
 * confirm and reject floating buttons, two guidelines and a text view. A caller either calls
 * inflate, which creates the layout and passes the new root to bind, or calls bind directly on a
 * root that is already inflated. bind looks up each required child in turn and builds the object
 * only when every one of them is found. All references are final and are set once in the private
 * constructor, so one instance describes exactly one view tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import pl.com.ralmetra.centauros.R;

public final class FragmentHolidaySwipeProductsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. fragmentContainer points to this same object, because
   * bind casts the root rather than looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final FloatingActionButton swipeConfirmButton;

  @NonNull
  public final FloatingActionButton swipeRejectButton;

  @NonNull
  public final TextView textView45;

  private FragmentHolidaySwipeProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ConstraintLayout fragmentContainer,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull FloatingActionButton swipeConfirmButton,
      @NonNull FloatingActionButton swipeRejectButton, @NonNull TextView textView45) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.fragmentContainer = fragmentContainer;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.swipeConfirmButton = swipeConfirmButton;
    this.swipeRejectButton = swipeRejectButton;
    this.textView45 = textView45;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidaySwipeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidaySwipeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root instead of the parent. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_holiday_swipe_products, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidaySwipeProductsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // The container is the root itself, not a child. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.swipeConfirmButton;
      FloatingActionButton swipeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeConfirmButton == null) {
        break missingId;
      }

      id = R.id.swipeRejectButton;
      FloatingActionButton swipeRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeRejectButton == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      return new FragmentHolidaySwipeProductsBinding((ConstraintLayout) rootView, cardStackView,
          fragmentContainer, guideline23, guideline24, swipeConfirmButton, swipeRejectButton,
          textView45);
    }
    // Reached only through a break, so id still holds the first lookup that failed. For example,
    // if both cardStackView and guideline23 are absent, only cardStackView's resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
