/*
 * Binds viewholder_add_payment_card_profile, whose root is a ConstraintLayout holding a floating
 * action button and its text label. inflate creates the tree, optionally attaches it to the given
 * parent, then calls bind. bind resolves card_add_new before card_add_new_text and stops at the
 * first absent one with a NullPointerException carrying its resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderAddPaymentCardProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton cardAddNew;

  @NonNull
  public final TextView cardAddNewText;

  private ViewholderAddPaymentCardProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton cardAddNew, @NonNull TextView cardAddNewText) {
    this.rootView = rootView;
    this.cardAddNew = cardAddNew;
    this.cardAddNewText = cardAddNewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddPaymentCardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddPaymentCardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachToParent only controls the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_add_payment_card_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddPaymentCardProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      // If the button is missing the method breaks out here, and the text label is never looked
      // up.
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

      // Both children were found; the root cast requires a ConstraintLayout root, else
      // ClassCastException.
      return new ViewholderAddPaymentCardProfileBinding((ConstraintLayout) rootView, cardAddNew,
          cardAddNewText);
    }
    // id still holds the failed lookup, giving pl.com.ralmetra.centauros:id/card_add_new_text when
    // only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
