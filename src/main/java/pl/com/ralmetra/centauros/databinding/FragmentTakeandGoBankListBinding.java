/*
 * Connects the fragment_takeand_go_bank_list layout to typed fields for its confirm button, its
 * progress bar and its bank RecyclerView. inflate builds the tree and calls bind. bind looks up
 * those three child ids in order and passes them to the private constructor, or throws, naming the
 * first id that is absent. Unlike the other bindings, the public rootView field is not looked up
 * by id: it is the top-level RelativeLayout itself.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentTakeandGoBankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final MaterialButton bankPaymentConfirm;

  @NonNull
  public final RalmetraProgressBar bankPaymentProgress;

  @NonNull
  public final RecyclerView bankSelectionRecycler;

  /**
   * Holds the same object as rootView_, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout rootView;

  private FragmentTakeandGoBankListBinding(@NonNull RelativeLayout rootView_,
      @NonNull MaterialButton bankPaymentConfirm, @NonNull RalmetraProgressBar bankPaymentProgress,
      @NonNull RecyclerView bankSelectionRecycler, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.bankPaymentConfirm = bankPaymentConfirm;
    this.bankPaymentProgress = bankPaymentProgress;
    this.bankSelectionRecycler = bankSelectionRecycler;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTakeandGoBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeandGoBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching is done separately and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_takeand_go_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeandGoBankListBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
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

      // The top-level view is taken directly rather than by id, because findChildViewById searches
      // only below the root. This cast, and the identical one in the constructor call, throw
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new FragmentTakeandGoBankListBinding((RelativeLayout) rootView, bankPaymentConfirm,
          bankPaymentProgress, bankSelectionRecycler, rootView1);
    }
    // id still names the lookup that failed, one of bank_payment_confirm, bank_payment_progress or
    // bank_selection_recycler, so the message identifies exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
