/*
 * Binds one inflated card layout by holding typed references to its CardView root and six child
 * views, so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated view
 * straight to bind. bind looks up each child by id in a fixed order and builds the instance only
 * when every lookup succeeds. Otherwise it throws, naming the first absent id. All references are
 * final and are set once by the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter;

public final class HolderDashboardDropalertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child for it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ViewTimerCounter timer;

  @NonNull
  public final TextView title;

  private HolderDashboardDropalertBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardView,
      @NonNull MaterialButton detailsButton, @NonNull ConstraintLayout parent,
      @NonNull ImageView questionImage, @NonNull ViewTimerCounter timer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardView = cardView;
    this.detailsButton = detailsButton;
    this.parent = parent;
    this.questionImage = questionImage;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardDropalertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are produced and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardDropalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand. Passing parent still lets the inflater build layout params from it. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_dashboard_dropalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardDropalertBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This cast runs as soon as the first lookup succeeds, so a root that is not a CardView
      // throws ClassCastException here instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.questionImage;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.timer;
      ViewTimerCounter timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HolderDashboardDropalertBinding((CardView) rootView, backgroundImage, cardView,
          detailsButton, parent, questionImage, timer, title);
    }
    // getResourceName turns the last id assigned above into a name of the form
    // "<package>:id/detailsButton". If detailsButton and title are both absent, the message
    // therefore names detailsButton, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
