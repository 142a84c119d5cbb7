/*
 * Binds the fragment_add_payment_card_v2 layout to typed fields. These are an agreements text, a
 * cancel button, info and scan icons, a linear container, a loader, a NewCardView card entry
 * widget and a save button. Either inflate overload builds the tree and calls bind, and bind may
 * also be called on an existing tree. bind resolves the eight ids in a fixed order and throws for
 * the first one missing, so every returned instance has all fields non-null.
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
 * Holds no behaviour of its own beyond lookup; all state is the final view references set by the
 * private constructor.
 */
public final class FragmentAddPaymentCardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementsText;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ImageView infoCard;

  @NonNull
  public final LinearLayout linearPayu;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final NewCardView newCardView;

  @NonNull
  public final MaterialButton saveCard;

  @NonNull
  public final ImageView scanCard;

  private FragmentAddPaymentCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementsText, @NonNull MaterialButton cancel,
      @NonNull ImageView infoCard, @NonNull LinearLayout linearPayu,
      @NonNull RalmetraProgressBar loader, @NonNull NewCardView newCardView,
      @NonNull MaterialButton saveCard, @NonNull ImageView scanCard) {
    this.rootView = rootView;
    this.agreementsText = agreementsText;
    this.cancel = cancel;
    this.infoCard = infoCard;
    this.linearPayu = linearPayu;
    this.loader = loader;
    this.newCardView = newCardView;
    this.saveCard = saveCard;
    this.scanCard = scanCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not measured against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attachment happens in the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_payment_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentCardV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single error exit: each step assigns id, looks it up and breaks on
    // null, leaving id pointing at the view that failed.
    missingId: {
      id = R.id.agreements_text;
      TextView agreementsText = ViewBindings.findChildViewById(rootView, id);
      if (agreementsText == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      // The found view is cast to NewCardView on assignment, so a different class under
      // new_card_view would throw a ClassCastException instead of breaking out.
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

      // The root is cast to ConstraintLayout; a tree whose root is another view type fails here.
      return new FragmentAddPaymentCardV2Binding((ConstraintLayout) rootView, agreementsText, cancel,
          infoCard, linearPayu, loader, newCardView, saveCard, scanCard);
    }
    // If, say, only scan_card is absent, all seven earlier lookups pass, id holds scan_card, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
