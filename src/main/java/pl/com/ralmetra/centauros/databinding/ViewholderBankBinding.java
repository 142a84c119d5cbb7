/*
 * Wraps the viewholder_bank layout, whose root is a FrameLayout, with typed fields for five child
 * views. The inflate overloads produce the view tree and defer to bind. bind searches each id in
 * turn and either builds the binding or throws for the first one that is missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bankCard;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView bankSelected;

  @NonNull
  public final TextView paypoInfo;

  private ViewholderBankBinding(@NonNull FrameLayout rootView, @NonNull CardView bankCard,
      @NonNull ImageView bankImage, @NonNull TextView bankName, @NonNull ImageView bankSelected,
      @NonNull TextView paypoInfo) {
    this.rootView = rootView;
    this.bankCard = bankCard;
    this.bankImage = bankImage;
    this.bankName = bankName;
    this.bankSelected = bankSelected;
    this.paypoInfo = paypoInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added afterwards, so bind receives the FrameLayout
    // itself; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewholder_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBankBinding bind(@NonNull View rootView) {
    // Updated before each search so the error path after the labelled block can name the failing
    // view.
    int id;
    missingId: {
      id = R.id.bank_card;
      CardView bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bank_image;
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // Example: if bank_selected is missing, bank_card, bank_image and bank_name are found first,
      // the block breaks with id set to R.id.bank_selected, and paypo_info is never searched.
      id = R.id.bank_selected;
      ImageView bankSelected = ViewBindings.findChildViewById(rootView, id);
      if (bankSelected == null) {
        break missingId;
      }

      id = R.id.paypo_info;
      TextView paypoInfo = ViewBindings.findChildViewById(rootView, id);
      if (paypoInfo == null) {
        break missingId;
      }

      // The cast to FrameLayout is checked only here, after all five children were found; a root
      // of another type then fails with ClassCastException.
      return new ViewholderBankBinding((FrameLayout) rootView, bankCard, bankImage, bankName,
          bankSelected, paypoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
