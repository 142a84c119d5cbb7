/*
 * Ties the add-card tile layout, whose root is a MaterialCardView, to fields for the card, a
 * FloatingActionButton and a TextView. Here bind takes card straight from the root instead of
 * looking it up by id, so card and getRoot() return the same object. Only the two children are
 * searched for.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPaymentAddCardProfileRgoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind assigns it from the root, not by id lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FloatingActionButton cardAddNew;

  @NonNull
  public final TextView txtAdd;

  private ViewholderPaymentAddCardProfileRgoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull FloatingActionButton cardAddNew,
      @NonNull TextView txtAdd) {
    this.rootView = rootView;
    this.card = card;
    this.cardAddNew = cardAddNew;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentAddCardProfileRgoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentAddCardProfileRgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_payment_add_card_profile_rgo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentAddCardProfileRgoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException at once, before id is assigned.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.card_add_new;
      FloatingActionButton cardAddNew = ViewBindings.findChildViewById(rootView, id);
      if (cardAddNew == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      return new ViewholderPaymentAddCardProfileRgoBinding((MaterialCardView) rootView, card,
          cardAddNew, txtAdd);
    }
    // Only card_add_new or txt_add can reach here; the card itself is never reported missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
