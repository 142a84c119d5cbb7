/*
 * Wraps the views of an alternative add-card layout behind typed, final, non-null fields and a
 * ConstraintLayout root. Either inflate method inflates the layout and passes its root to bind.
 * bind resolves the children one id at a time and builds the instance only after the last lookup
 * succeeds. Since R.id constants are shared by every layout in the app, this class searches for
 * the same integers as its sibling and differs only in which layout it inflates.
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

/**
 * Same nine fields and checks as FragmentPaymentAddNewCardBinding, but bound to
 * R.layout.fragment_payment_add_new_card_ralmetra_go. That layout must define all nine ids too, or
 * bind throws.
 */
public final class FragmentPaymentAddNewCardRalmetraGoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, narrowing ViewBinding's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewCard;

  @NonNull
  public final TextView agreementsText;

  @NonNull
  public final ImageView infoCard;

  @NonNull
  public final LinearLayout linearPayu;

  /**
   * A view of another class under loader makes the assignment in bind throw ClassCastException,
   * not the missing-view error.
   */
  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final MaterialButton newCardUse;

  @NonNull
  public final MaterialButton newCardUseAndSave;

  @NonNull
  public final NewCardView newCardView;

  @NonNull
  public final ImageView scanCard;

  /**
   * Positional parameters repeat MaterialButton three times and ImageView twice, so order must
   * match bind's call; a swap compiles yet binds the wrong view.
   */
  private FragmentPaymentAddNewCardRalmetraGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewCard, @NonNull TextView agreementsText,
      @NonNull ImageView infoCard, @NonNull LinearLayout linearPayu,
      @NonNull RalmetraProgressBar loader, @NonNull MaterialButton newCardUse,
      @NonNull MaterialButton newCardUseAndSave, @NonNull NewCardView newCardView,
      @NonNull ImageView scanCard) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.agreementsText = agreementsText;
    this.infoCard = infoCard;
    this.linearPayu = linearPayu;
    this.loader = loader;
    this.newCardUse = newCardUse;
    this.newCardUseAndSave = newCardUseAndSave;
    this.newCardView = newCardView;
    this.scanCard = scanCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentAddNewCardRalmetraGoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentAddNewCardRalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_add_new_card_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentAddNewCardRalmetraGoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks follow field order; the first lookup returning null ends the block and fixes which
      // id the error reports.
      id = R.id.add_new_card;
      MaterialButton addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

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

      id = R.id.new_card_use;
      MaterialButton newCardUse = ViewBindings.findChildViewById(rootView, id);
      if (newCardUse == null) {
        break missingId;
      }

      id = R.id.new_card_use_and_save;
      MaterialButton newCardUseAndSave = ViewBindings.findChildViewById(rootView, id);
      if (newCardUseAndSave == null) {
        break missingId;
      }

      id = R.id.new_card_view;
      NewCardView newCardView = ViewBindings.findChildViewById(rootView, id);
      if (newCardView == null) {
        break missingId;
      }

      // Example: if only scan_card is absent, the eight earlier lookups succeed and bind throws
      // naming scan_card, the last id checked.
      id = R.id.scan_card;
      ImageView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      // The root cast runs only here, after every child is found, and throws if the layout root is
      // not a ConstraintLayout.
      return new FragmentPaymentAddNewCardRalmetraGoBinding((ConstraintLayout) rootView, addNewCard,
          agreementsText, infoCard, linearPayu, loader, newCardUse, newCardUseAndSave, newCardView,
          scanCard);
    }
    // getResourceName turns the id into its package:type/name text. Since ids are app-wide, the
    // message alone does not say which of the two add-card layouts lacked the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
