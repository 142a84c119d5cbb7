/*
 * Both inflate overloads inflate viewholder_ralmetra_go_discount_list_item without attaching it
 * and hand the root to bind. bind looks up keyTextView and then valueTextView, and builds the
 * binding only if both exist. Otherwise it throws a NullPointerException naming the first ID that
 * was not found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binds viewholder_ralmetra_go_discount_list_item: a LinearLayout root holding two required text
 * views, keyTextView and valueTextView.
 */
public final class ViewholderRalmetraGoDiscountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView valueTextView;

  private ViewholderRalmetraGoDiscountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keyTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.keyTextView = keyTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRalmetraGoDiscountListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the caller has to attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRalmetraGoDiscountListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root, not parent; attaching, which
    // needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.viewholder_ralmetra_go_discount_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRalmetraGoDiscountListItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. If keyTextView is found but valueTextView is not, it is
    // R.id.valueTextView and the message ends in ":id/valueTextView". If both are missing, only
    // keyTextView is reported.
    int id;
    missingId: {
      id = R.id.keyTextView;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, R.id.keyTextView);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, R.id.valueTextView);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewholderRalmetraGoDiscountListItemBinding((LinearLayout) rootView, keyTextView,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
