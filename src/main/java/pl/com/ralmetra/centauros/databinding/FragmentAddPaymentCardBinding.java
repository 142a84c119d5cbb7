/*
 * Gives typed access to the nine child views of the fragment_add_payment_card layout. These are an
 * agreements text, info and scan icons, a linear container, a loader, a NewCardView card entry
 * widget and three buttons. inflate builds the layout and delegates to bind, which finds each
 * child by id, in declaration order, and constructs the binding only when none is missing. Fields
 * are final and set once, so the binding mirrors a single inflated tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.payu.android.front.sdk.payment_add_card_module.view.NewCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentAddPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementsText;

  @NonNull
  public final ImageView infoCard;

  @NonNull
  public final LinearLayout linearPayu;

  @NonNull
  public final RalmetraProgressBar loader;

  /**
   * Card entry widget from the imported payment SDK; it is found and cast like the platform views,
   * so the layout must declare exactly this class under new_card_view.
   */
  @NonNull
  public final NewCardView newCardView;

  @NonNull
  public final MaterialButton saveCard;

  @NonNull
  public final ImageView scanCard;

  @NonNull
  public final MaterialButton useCard;

  @NonNull
  public final MaterialButton useSaveCard;

  private FragmentAddPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementsText, @NonNull ImageView infoCard,
      @NonNull LinearLayout linearPayu, @NonNull RalmetraProgressBar loader,
      @NonNull NewCardView newCardView, @NonNull MaterialButton saveCard,
      @NonNull ImageView scanCard, @NonNull MaterialButton useCard,
      @NonNull MaterialButton useSaveCard) {
    this.rootView = rootView;
    this.agreementsText = agreementsText;
    this.infoCard = infoCard;
    this.linearPayu = linearPayu;
    this.loader = loader;
    this.newCardView = newCardView;
    this.saveCard = saveCard;
    this.scanCard = scanCard;
    this.useCard = useCard;
    this.useSaveCard = useSaveCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any container until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and then calling addView separately keeps attachment under this
    // method's control; attachToParent set to true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the statement after the block always sees
    // the id of the first missing view; with agreements_text present but info_card absent, the
    // message names info_card.
    missingId: {
      id = R.id.agreements_text;
      TextView agreementsText = ViewBindings.findChildViewById(rootView, id);
      if (agreementsText == null) {
        break missingId;
      }

      id = R.id.info_card;
      ImageView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.linearPayu;
      LinearLayout linearPayu = ViewBindings.findChildViewById(rootView, id);
      if (linearPayu == null) {
        break missingId;
      }

      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.new_card_view;
      NewCardView newCardView = ViewBindings.findChildViewById(rootView, id);
      if (newCardView == null) {
        break missingId;
      }

      id = R.id.save_card;
      MaterialButton saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.scan_card;
      ImageView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.use_card;
      MaterialButton useCard = ViewBindings.findChildViewById(rootView, id);
      if (useCard == null) {
        break missingId;
      }

      // Last required lookup; a failure here means all eight earlier views were found.
      id = R.id.use_save_card;
      MaterialButton useSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (useSaveCard == null) {
        break missingId;
      }

      // Only reachable when all nine lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAddPaymentCardBinding((ConstraintLayout) rootView, agreementsText,
          infoCard, linearPayu, loader, newCardView, saveCard, scanCard, useCard, useSaveCard);
    }
    // Builds the message from the resource's full name rather than its raw integer, so the log
    // shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
