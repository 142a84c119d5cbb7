/*
 * Gives typed access to an inflated viewholder_payment_add_card_v6 tree: a plain adress_selected
 * view, the add-new button and its text, under a CardView root. inflate leads into bind, which
 * checks the three ids in order and throws on the first one it cannot find. The root cast to
 * CardView assumes that layout's top view is a CardView.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPaymentAddCardV6Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View adressSelected;

  @NonNull
  public final FloatingActionButton cardAddNew;

  @NonNull
  public final TextView cardAddNewText;

  private ViewholderPaymentAddCardV6Binding(@NonNull CardView rootView,
      @NonNull View adressSelected, @NonNull FloatingActionButton cardAddNew,
      @NonNull TextView cardAddNewText) {
    this.rootView = rootView;
    this.adressSelected = adressSelected;
    this.cardAddNew = cardAddNew;
    this.cardAddNewText = cardAddNewText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentAddCardV6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout_ attributes are not applied
    // until a caller gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentAddCardV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterward; inflation itself never attaches.
    // A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.viewholder_payment_add_card_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentAddCardV6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order of checks matters for the message: if card_add_new and card_add_new_text are both
    // absent, only card_add_new is reported, since the break fires before the text lookup.
    missingId: {
      id = R.id.adress_selected;
      View adressSelected = ViewBindings.findChildViewById(rootView, id);
      if (adressSelected == null) {
        break missingId;
      }

      id = R.id.card_add_new;
      FloatingActionButton cardAddNew = ViewBindings.findChildViewById(rootView, id);
      if (cardAddNew == null) {
        break missingId;
      }

      id = R.id.card_add_new_text;
      TextView cardAddNewText = ViewBindings.findChildViewById(rootView, id);
      if (cardAddNewText == null) {
        break missingId;
      }

      // All three children were found; the cast happens only now, after the lookups.
      return new ViewholderPaymentAddCardV6Binding((CardView) rootView, adressSelected, cardAddNew,
          cardAddNewText);
    }
    // The message names the first missing id, taken from the id variable at the moment of the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
