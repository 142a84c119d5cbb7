/*
 * Wraps the inflated winner layout in typed fields for its seven child views plus the root.
 * inflate builds the tree and passes it to bind, or a caller can call bind on a tree it already
 * has. bind looks up each id in order and stops at the first one it cannot find, throwing with
 * that id's name. The constructor stores the root twice, as the private root behind getRoot and as
 * the public rootView, so both always name one LinearLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_gtp_winner with the views its screen binds. Its root is also bound as rootView.
 */
public final class ActivityGtpWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so bind throws ClassCastException if the view under cardBackground
   * is of another class.
   */
  @NonNull
  public final LinearLayout cardBackground;

  @NonNull
  public final TextView ekpValue;

  @NonNull
  public final TextView ekpValue2;

  @NonNull
  public final TextView email;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton rankingButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The root argument fills both root and rootView, and the other seven arguments come only from
   * bind after their null checks.
   */
  private ActivityGtpWinnerBinding(@NonNull LinearLayout root, @NonNull LinearLayout cardBackground, @NonNull TextView ekpValue, @NonNull TextView ekpValue2, @NonNull TextView email, @NonNull ProgressBar progress, @NonNull MaterialButton rankingButton, @NonNull Toolbar toolbar) {
    this.root = root;
    this.rootView = root;
    this.cardBackground = cardBackground;
    this.ekpValue = ekpValue;
    this.ekpValue2 = ekpValue2;
    this.email = email;
    this.progress = progress;
    this.rankingButton = rankingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGtpWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGtpWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching is done by hand below,
    // and it throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_gtp_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGtpWinnerBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups follow declaration order; with both cardBackground and toolbar missing, the
      // message names cardBackground.
      id = R.id.cardBackground;
      LinearLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.ekpValue;
      TextView ekpValue = ViewBindings.findChildViewById(rootView, id);
      if (ekpValue == null) {
        break missingId;
      }

      id = R.id.ekpValue2;
      TextView ekpValue2 = ViewBindings.findChildViewById(rootView, id);
      if (ekpValue2 == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rankingButton;
      MaterialButton rankingButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child lookup has succeeded.
      return new ActivityGtpWinnerBinding((LinearLayout) rootView, cardBackground, ekpValue, ekpValue2, email, progress, rankingButton, toolbar);
    }
    // getResourceName gives the full name, package:id/name, of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
