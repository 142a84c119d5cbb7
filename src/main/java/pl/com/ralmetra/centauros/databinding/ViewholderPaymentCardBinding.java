/*
 * Binds an inflated viewholder_payment_card tree: a delete text, an icon and the card number,
 * found by id, plus mainContainer. mainContainer is not looked up; it is the root itself, cast to
 * LinearLayout, so it and getRoot() return the same object. bind checks the ids in order and
 * throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView numberCard;

  private ViewholderPaymentCardBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull ImageView icon, @NonNull LinearLayout mainContainer,
      @NonNull TextView numberCard) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.numberCard = numberCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only supplies layout params, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.viewholder_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the cast root rather than from a lookup, so there is no missing-view check for
      // it; a root of the wrong type throws ClassCastException here, before number_card is even
      // checked.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.number_card;
      TextView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once as mainContainer.
      return new ViewholderPaymentCardBinding((LinearLayout) rootView, delete, icon, mainContainer,
          numberCard);
    }
    // If delete is absent the message names delete, even when icon and number_card are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
