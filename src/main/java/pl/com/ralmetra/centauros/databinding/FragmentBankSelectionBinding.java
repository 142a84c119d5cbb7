/*
 * Binds the bank selection layout, a RelativeLayout root holding a confirm button, a progress bar,
 * a RecyclerView, a cancel button and a LinearLayout container. inflate creates the tree and hands
 * it to bind. bind looks up each of the five children by id in a fixed order and builds the
 * binding only if all are found. Otherwise it throws an exception naming the first id missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentBankSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton bankPaymentConfirm;

  @NonNull
  public final RalmetraProgressBar bankPaymentProgress;

  @NonNull
  public final RecyclerView bankSelectionRecycler;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout containerButton;

  /**
   * Reached only through bind. Both buttons share the MaterialButton type, so swapping them in the
   * call would compile but wire the wrong views.
   */
  private FragmentBankSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton bankPaymentConfirm,
      @NonNull RalmetraProgressBar bankPaymentProgress,
      @NonNull RecyclerView bankSelectionRecycler, @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout containerButton) {
    this.rootView = rootView;
    this.bankPaymentConfirm = bankPaymentConfirm;
    this.bankPaymentProgress = bankPaymentProgress;
    this.bankSelectionRecycler = bankSelectionRecycler;
    this.cancelButton = cancelButton;
    this.containerButton = containerButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root. Attachment happens below so that the
    // layout's own root, not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_bank_selection, parent, false);
    // Setting attachToParent to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the id of the first lookup that returned null. Views after it are
    // not searched.
    missingId: {
      id = R.id.bank_payment_confirm;
      MaterialButton bankPaymentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bankPaymentConfirm == null) {
        break missingId;
      }

      id = R.id.bank_payment_progress;
      RalmetraProgressBar bankPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (bankPaymentProgress == null) {
        break missingId;
      }

      id = R.id.bank_selection_recycler;
      RecyclerView bankSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectionRecycler == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container_button;
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentBankSelectionBinding((RelativeLayout) rootView, bankPaymentConfirm,
          bankPaymentProgress, bankSelectionRecycler, cancelButton, containerButton);
    }
    // This is reached only when a lookup returned null. An example message ends with
    // "pl.com.ralmetra.centauros:id/cancel_button".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates through inflate to whoever requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
