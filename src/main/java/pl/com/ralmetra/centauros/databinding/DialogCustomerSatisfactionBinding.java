/*
 * Binds the customer-satisfaction dialog layout, with a ConstraintLayout root, to three typed
 * child views. inflate builds R.layout.dialog_customer_satisfaction and passes it to bind. bind
 * finds frameLayout4, the fragment-container FrameLayout and the send Button by id, throwing on
 * the first missing one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class DialogCustomerSatisfactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout satisfactionDialogFragmentContainer;

  @NonNull
  public final Button satisfactionDialogSendButton;

  private DialogCustomerSatisfactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout4,
      @NonNull FrameLayout satisfactionDialogFragmentContainer,
      @NonNull Button satisfactionDialogSendButton) {
    this.rootView = rootView;
    this.frameLayout4 = frameLayout4;
    this.satisfactionDialogFragmentContainer = satisfactionDialogFragmentContainer;
    this.satisfactionDialogSendButton = satisfactionDialogSendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params of the root. It is attached explicitly below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_customer_satisfaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerSatisfactionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set ahead of each lookup, so a break exits with the id of the view that was not found.
    missingId: {
      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.satisfaction_dialog_fragment_container;
      FrameLayout satisfactionDialogFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionDialogFragmentContainer == null) {
        break missingId;
      }

      id = R.id.satisfaction_dialog_send_button;
      Button satisfactionDialogSendButton = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionDialogSendButton == null) {
        break missingId;
      }

      // Reached only after all three lookups return views. The layout root must be a
      // ConstraintLayout for this cast.
      return new DialogCustomerSatisfactionBinding((ConstraintLayout) rootView, frameLayout4,
          satisfactionDialogFragmentContainer, satisfactionDialogSendButton);
    }
    // Example: if the send button is missing, both FrameLayouts were found, and the message names
    // satisfaction_dialog_send_button as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
