/*
 * Binds a card layout whose LinearLayout root contains ten children: image views, a button, a
 * ConstraintLayout, a MaterialCardView, an EmojiTextView and a TextView. Each child is exposed as
 * a public final field for callers. Inflation through either inflate overload always finishes in
 * bind, which performs ten ordered lookups. bind returns a populated instance only when all ten
 * are present. The first lookup that returns null stops the chain, and its id is turned into a
 * resource name for the NullPointerException message.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Holds no mutable state; every field is fixed at construction, and getRoot returns the
 * LinearLayout passed to bind.
 */
public final class HolderDashboardGtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backkground;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final ImageView confetti;

  @NonNull
  public final ImageView dolars;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final MaterialCardView losing;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final EmojiTextView textBottom;

  @NonNull
  public final TextView textTop;

  private HolderDashboardGtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backkground,
      @NonNull MaterialButton button2, @NonNull ConstraintLayout cardBackground,
      @NonNull ImageView confetti, @NonNull ImageView dolars, @NonNull ImageView imageLogo,
      @NonNull MaterialCardView losing, @NonNull ImageView stateImage,
      @NonNull EmojiTextView textBottom, @NonNull TextView textTop) {
    this.rootView = rootView;
    this.backkground = backkground;
    this.button2 = button2;
    this.cardBackground = cardBackground;
    this.confetti = confetti;
    this.dolars = dolars;
    this.imageLogo = imageLogo;
    this.losing = losing;
    this.stateImage = stateImage;
    this.textBottom = textBottom;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardGtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, because parent is null and
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardGtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can derive layout params, and leaves attachment to the
    // explicit addView below. parent must not be null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_dashboard_gtp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardGtpBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.backkground;
      ImageView backkground = ViewBindings.findChildViewById(rootView, id);
      if (backkground == null) {
        break missingId;
      }

      id = R.id.button2;
      // The lookup result is typed by the assignment, so a view with this id that is not a
      // MaterialButton throws ClassCastException rather than reaching the null check.
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      ConstraintLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.confetti;
      ImageView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.dolars;
      ImageView dolars = ViewBindings.findChildViewById(rootView, id);
      if (dolars == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.losing;
      MaterialCardView losing = ViewBindings.findChildViewById(rootView, id);
      if (losing == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.textBottom;
      // An EmojiTextView is required here, so a plain TextView under this id fails the cast even
      // though it would be found by id.
      EmojiTextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.textTop;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups pass. A root that is not a LinearLayout
      // throws ClassCastException even though every child exists.
      return new HolderDashboardGtpBinding((LinearLayout) rootView, backkground, button2,
          cardBackground, confetti, dolars, imageLogo, losing, stateImage, textBottom, textTop);
    }
    // Because the checks run top to bottom, when losing and textTop are both absent the message
    // names losing, whose id was assigned first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
