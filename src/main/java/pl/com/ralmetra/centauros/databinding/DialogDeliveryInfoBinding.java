/*
 * Binds the dialog_delivery_info layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to four required children, including a RecyclerView and a CardView. inflate
 * builds the tree and hands it to bind, which returns a binding only when all four ids resolve.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The CardView field is named view; it does not refer to the root, which is reachable only
   * through getRoot.
   */
  @NonNull
  public final CardView view;

  private DialogDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull AppCompatImageButton closeButton,
      @NonNull RecyclerView recyclerView, @NonNull CardView view) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return type gives callers a LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static DialogDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type without adding the view to it.
    View root = inflater.inflate(R.layout.dialog_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found here; nothing in this binding sets its adapter or
      // layout manager.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast targets LinearLayout, so a root of any other type throws ClassCastException after
      // all four lookups have already succeeded.
      return new DialogDeliveryInfoBinding((LinearLayout) rootView, buttonConfirm, closeButton,
          recyclerView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id in full, such as "pl.com.ralmetra.centauros:id/recycler_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
