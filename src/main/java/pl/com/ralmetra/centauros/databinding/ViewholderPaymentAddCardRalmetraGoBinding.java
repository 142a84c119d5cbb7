/*
 * Wraps one inflated viewholder_payment_add_card_ralmetra_go tree and gives typed access to the
 * card container, its plus button and its text. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order, stops at the first one that is absent and throws with that
 * id's name. Only when every lookup succeeds does it build the instance through the private
 * constructor. The root is cast to LinearLayout, so a tree whose top view is of another type fails
 * there with ClassCastException instead.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the three views of viewholder_payment_add_card_ralmetra_go. Every field is set once, in
 * bind, and is never null.
 */
public final class ViewholderPaymentAddCardRalmetraGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addNewCard;

  @NonNull
  public final FloatingActionButton addNewCardPlus;

  @NonNull
  public final TextView addNewCardText;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked.
   */
  private ViewholderPaymentAddCardRalmetraGoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addNewCard, @NonNull FloatingActionButton addNewCardPlus,
      @NonNull TextView addNewCardText) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.addNewCardPlus = addNewCardPlus;
    this.addNewCardText = addNewCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentAddCardRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from and the root's own
    // layout_ attributes are not applied; the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentAddCardRalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, while passing parent still lets
    // the inflater create layout params that suit it. When attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.viewholder_payment_add_card_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentAddCardRalmetraGoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; reaching the
    // return inside it is the only way to get a result.
    missingId: {
      id = R.id.add_new_card;
      ConstraintLayout addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.add_new_card_plus;
      FloatingActionButton addNewCardPlus = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardPlus == null) {
        break missingId;
      }

      id = R.id.add_new_card_text;
      TextView addNewCardText = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardText == null) {
        break missingId;
      }

      return new ViewholderPaymentAddCardRalmetraGoBinding((LinearLayout) rootView, addNewCard,
          addNewCardPlus, addNewCardText);
    }
    // id still holds the value that failed, because later assignments never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
