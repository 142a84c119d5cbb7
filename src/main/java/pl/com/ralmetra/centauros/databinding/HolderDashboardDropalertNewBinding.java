/*
 * Binds one inflated card layout by holding typed references to its CardView root and six child
 * views. The inflate methods build the view tree and hand it to bind, and callers may also call
 * bind directly with a tree they already have. bind resolves the children in declaration order and
 * stops at the first one it cannot find. It reports that child's resource name in a
 * NullPointerException, and on success it returns a fully populated instance.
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

public final class HolderDashboardDropalertNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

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

  private HolderDashboardDropalertNewBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull MaterialButton detailsButton,
      @NonNull ConstraintLayout parent, @NonNull ImageView questionImage,
      @NonNull ViewTimerCounter timer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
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
  public static HolderDashboardDropalertNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardDropalertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; it happens only through addView below. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_dashboard_dropalert_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardDropalertNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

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

      // The root is cast only here, after all six lookups pass, so a root that is not a CardView
      // fails with ClassCastException only after every child was found.
      return new HolderDashboardDropalertNewBinding((CardView) rootView, backgroundImage,
          detailsButton, parent, questionImage, timer, title);
    }
    // The id still holds the value from the failed step, so the error names exactly the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
