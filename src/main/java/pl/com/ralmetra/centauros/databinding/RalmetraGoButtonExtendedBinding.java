/*
 * Exposes the ralmetra_go_button_extended views as typed fields under a MotionLayout root: an
 * image, a card, header and description texts, two guidelines, a product counter and two plain
 * views. inflate builds the tree and passes its root to bind, which looks up nine children by id
 * in a fixed order and stops at the first that is absent. The root needs no lookup: bind casts it
 * once for motionLayout and again for rootView. Only bind constructs instances, as the constructor
 * is private.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds ten views of ralmetra_go_button_extended. The MotionLayout root is exposed twice, through
 * getRoot() and through motionLayout, and both refer to one object.
 */
public final class RalmetraGoButtonExtendedBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View helpView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView ralmetraGoProductCounter;

  @NonNull
  public final View view10;

  /**
   * Stores each argument unchanged; bind passes the same MotionLayout object as both rootView and
   * motionLayout.
   */
  private RalmetraGoButtonExtendedBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView5,
      @NonNull TextView descriptionText, @NonNull Guideline guideline21,
      @NonNull Guideline guideline22, @NonNull TextView headerText, @NonNull View helpView,
      @NonNull MotionLayout motionLayout, @NonNull TextView ralmetraGoProductCounter,
      @NonNull View view10) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardView5 = cardView5;
    this.descriptionText = descriptionText;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.headerText = headerText;
    this.helpView = helpView;
    this.motionLayout = motionLayout;
    this.ralmetraGoProductCounter = ralmetraGoProductCounter;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static RalmetraGoButtonExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalmetraGoButtonExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the parent's layout params on the root without
    // attaching it; addView below attaches on request, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ralmetra_go_button_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalmetraGoButtonExtendedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the exception names the
      // earliest: with both help_view and view10 missing, the message reports help_view.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.help_view;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      // motionLayout is the root itself rather than a child, so no id is assigned here and its
      // absence can never be reported; the cast throws ClassCastException if the root is not a
      // MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.ralmetra_go_product_counter;
      TextView ralmetraGoProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (ralmetraGoProductCounter == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      return new RalmetraGoButtonExtendedBinding((MotionLayout) rootView, appCompatImageView,
          cardView5, descriptionText, guideline21, guideline22, headerText, helpView, motionLayout,
          ralmetraGoProductCounter, view10);
    }
    // id still holds the last value assigned before the break, which is the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
