/*
 * Holds the ConstraintLayout root of the item_select_bank_blik layout and five child views: a
 * VectorDrawableTextView for the group, three TextViews and an info CardView. inflate creates the
 * tree and passes it to bind, and bind can also wrap a view already in the hierarchy. All five
 * children are required and are looked up in a fixed order; the first absent one stops binding
 * with an exception naming it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Binding for the ItemSelectBankBlik layout.
 */
public final class ItemSelectBankBlikBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * The view found under bank_blik_group must be this project class; a view of another class under
   * that ID makes the assignment in bind throw ClassCastException.
   */
  public final VectorDrawableTextView bankBlikGroup;

  public final TextView bankBlikInfo;

  public final TextView bankBlikName;

  public final TextView bankBlikTitle;

  public final CardView cardInfo;

  private ItemSelectBankBlikBinding(ConstraintLayout rootView,
      VectorDrawableTextView bankBlikGroup, TextView bankBlikInfo, TextView bankBlikName,
      TextView bankBlikTitle, CardView cardInfo) {
    this.rootView = rootView;
    this.bankBlikGroup = bankBlikGroup;
    this.bankBlikInfo = bankBlikInfo;
    this.bankBlikName = bankBlikName;
    this.bankBlikTitle = bankBlikTitle;
    this.cardInfo = cardInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSelectBankBlikBinding inflate(LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  public static ItemSelectBankBlikBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_select_bank_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectBankBlikBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bank_blik_group;
      VectorDrawableTextView bankBlikGroup = ViewBindings.findChildViewById(rootView, id);
      if (bankBlikGroup == null) {
        break missingId;
      }

      id = R.id.bank_blik_info;
      TextView bankBlikInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankBlikInfo == null) {
        break missingId;
      }

      id = R.id.bank_blik_name;
      TextView bankBlikName = ViewBindings.findChildViewById(rootView, id);
      if (bankBlikName == null) {
        break missingId;
      }

      id = R.id.bank_blik_title;
      TextView bankBlikTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankBlikTitle == null) {
        break missingId;
      }

      // Lookups run in this order, so if both bank_blik_title and card_info are absent, the
      // message names bank_blik_title.
      id = R.id.card_info;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemSelectBankBlikBinding((ConstraintLayout) rootView, bankBlikGroup, bankBlikInfo,
          bankBlikName, bankBlikTitle, cardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
