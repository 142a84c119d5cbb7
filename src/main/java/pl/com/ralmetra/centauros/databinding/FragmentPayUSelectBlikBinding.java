/*
 * Wraps fragment_pay_u_select_blik, a tree with a title, two RecyclerViews, a total text, a
 * discount LinearLayout, delivery label and amount texts, and a pay button. inflate builds the
 * tree from the layout and passes it to bind. bind looks up the eight views in a fixed order and
 * stops at the first absent one; only when all are found does it build the binding. The public
 * final fields then give callers direct access to each widget, and getRoot returns the
 * LinearLayout root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_pay_u_select_blik with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentPayUSelectBlikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final RecyclerView summaryList;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final Button payButton;

  private FragmentPayUSelectBlikBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull RecyclerView bankList,
      @NonNull RecyclerView summaryList,
      @NonNull TextView totalText,
      @NonNull LinearLayout discountContainer,
      @NonNull TextView deliveryLabel,
      @NonNull TextView deliveryAmount,
      @NonNull Button payButton) {
    this.rootView = rootView;
    this.title = title;
    this.bankList = bankList;
    this.summaryList = summaryList;
    this.totalText = totalText;
    this.discountContainer = discountContainer;
    this.deliveryLabel = deliveryLabel;
    this.deliveryAmount = deliveryAmount;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayUSelectBlikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayUSelectBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build LayoutParams for the
    // root from its layout_ attributes. If attachToParent is true and parent is null, the call
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pay_u_select_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayUSelectBlikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bank_list;
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.summary_list;
      RecyclerView summaryList = ViewBindings.findChildViewById(rootView, id);
      if (summaryList == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.discount_container;
      LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.delivery_label;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.delivery_amount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.pay_button;
      // Assignment casts the found view to Button, so a non-Button view with id pay_button throws
      // ClassCastException here.
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all
      // eight children were found.
      return new FragmentPayUSelectBlikBinding((LinearLayout) rootView, title, bankList, summaryList, totalText, discountContainer, deliveryLabel, deliveryAmount, payButton);
    }
    // If, say, total_text and pay_button are both absent, the lookups stop at total_text, so the
    // exception names total_text and pay_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
