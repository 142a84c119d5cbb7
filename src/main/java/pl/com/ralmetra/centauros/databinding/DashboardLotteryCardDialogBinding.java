/*
 * Binds the dashboard_lottery_card_dialog layout: a ConstraintLayout root with date, details and
 * points text views, play and skip buttons, a barrier and a guideline. Unlike the card-rooted
 * bindings, the root is not also exposed as a public field, and every public field comes from a
 * child lookup. bind returns a binding only when all of those lookups succeed, and otherwise
 * throws, naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DashboardLotteryCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are views of the constraint library, so they carry ids and are checked
   * like the visible views; removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier9;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * Private; instances come only from bind once all seven lookups have succeeded.
   */
  private DashboardLotteryCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier9, @NonNull TextView dateText, @NonNull TextView detailsText,
      @NonNull Guideline guideline30, @NonNull MaterialButton playButton,
      @NonNull TextView pointsText, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.barrier9 = barrier9;
    this.dateText = dateText;
    this.detailsText = detailsText;
    this.guideline30 = guideline30;
    this.playButton = playButton;
    this.pointsText = pointsText;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLotteryCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLotteryCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the ConstraintLayout itself is returned; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dashboard_lottery_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLotteryCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, when a lookup fails, the break leaves it holding the
    // id to report.
    missingId: {
      id = R.id.barrier9;
      Barrier barrier9 = ViewBindings.findChildViewById(rootView, id);
      if (barrier9 == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every child has been found.
      return new DashboardLotteryCardDialogBinding((ConstraintLayout) rootView, barrier9, dateText,
          detailsText, guideline30, playButton, pointsText, skipButton);
    }
    // Example: if pointsText is missing, the lookups stop there and the message names pointsText;
    // skipButton is never searched, even if it is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
