/*
 * Holds typed references to five children of the fragment_checkout_select_blik layout, whose root
 * is a ConstraintLayout. The children are a RecyclerView, a RelativeLayout, a LinearLayout, a
 * MaterialButton and a CardView. Both inflate overloads call bind after inflating. bind checks
 * each child in turn and throws a NullPointerException naming the first id it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentCheckoutSelectBlikBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bankBlikRecyclerView;

  /**
   * This field requires a RelativeLayout under the bottom_info id. Any other view type there fails
   * with a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout bottomInfo;

  /**
   * It is typed as LinearLayout here, while another binding types a payment_method_layout as
   * ConstraintLayout. Each binding follows its own layout, so the two are not interchangeable.
   */
  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final MaterialButton select;

  @NonNull
  public final CardView topInfo;

  private FragmentCheckoutSelectBlikBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bankBlikRecyclerView, @NonNull RelativeLayout bottomInfo,
      @NonNull LinearLayout paymentMethodLayout, @NonNull MaterialButton select,
      @NonNull CardView topInfo) {
    this.rootView = rootView;
    this.bankBlikRecyclerView = bankBlikRecyclerView;
    this.bottomInfo = bottomInfo;
    this.paymentMethodLayout = paymentMethodLayout;
    this.select = select;
    this.topInfo = topInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSelectBlikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSelectBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when requested, and
    // requesting it with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_checkout_select_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSelectBlikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several children are missing, the exception names
    // bank_blik_recycler_view before any later one.
    missingId: {
      id = R.id.bank_blik_recycler_view;
      RecyclerView bankBlikRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankBlikRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_info;
      RelativeLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.select;
      MaterialButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.top_info;
      CardView topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found. A wrong root
      // type surfaces only when nothing is missing.
      return new FragmentCheckoutSelectBlikBinding((ConstraintLayout) rootView, bankBlikRecyclerView,
          bottomInfo, paymentMethodLayout, select, topInfo);
    }
    // getResourceName converts the id left by the failed lookup into its readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
