/*
 * Gives typed access to the views of the favorite-swipe products layout. inflate builds
 * R.layout.fragment_favorite_swipe_products and hands the root to bind. bind resolves the card
 * stack, two guidelines, the Lottie hearts animation, the confirm and reject buttons and a text
 * view. The root itself doubles as fragmentContainer, so that field and getRoot return the same
 * object. The constructor runs only after every lookup has returned a view, so a binding that bind
 * returns never holds a null reference.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import pl.com.ralmetra.centauros.R;

public final class FragmentFavoriteSwipeProductsBinding implements ViewBinding {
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
  public final LottieAnimationView heartsAnimation;

  @NonNull
  public final FloatingActionButton swipeConfirmButton;

  @NonNull
  public final FloatingActionButton swipeRejectButton;

  @NonNull
  public final TextView textView45;

  private FragmentFavoriteSwipeProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ConstraintLayout fragmentContainer,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull LottieAnimationView heartsAnimation,
      @NonNull FloatingActionButton swipeConfirmButton,
      @NonNull FloatingActionButton swipeRejectButton, @NonNull TextView textView45) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.fragmentContainer = fragmentContainer;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.heartsAnimation = heartsAnimation;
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
  public static FragmentFavoriteSwipeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is built with no container to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSwipeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the value given to bind is always this
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_favorite_swipe_products, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSwipeProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first absent view ends the search. For example, if swipeRejectButton is missing, id
    // holds R.id.swipeRejectButton at the break, and textView45 is never looked up.
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // fragmentContainer is the root itself, so it needs no lookup and id is left unchanged. If
      // the root is not a ConstraintLayout, the cast throws ClassCastException here, after the
      // cardStackView lookup and before any later lookup.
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

      id = R.id.heartsAnimation;
      LottieAnimationView heartsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (heartsAnimation == null) {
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

      // rootView and fragmentContainer are passed as the same object, so either reference reaches
      // the same view.
      return new FragmentFavoriteSwipeProductsBinding((ConstraintLayout) rootView, cardStackView,
          fragmentContainer, guideline23, guideline24, heartsAnimation, swipeConfirmButton,
          swipeRejectButton, textView45);
    }
    // The id left from the last assignment names the failing lookup. getResourceName renders it as
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
