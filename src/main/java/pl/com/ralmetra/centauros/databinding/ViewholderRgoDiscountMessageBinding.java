/*
 * Binds viewholder_rgo_discount_message: a ConstraintLayout root with one required TextView,
 * applaMessage, found under R.id.appla_message. Both inflate overloads inflate the layout without
 * attaching it and end in bind. bind returns the binding or throws a NullPointerException naming
 * the missing ID.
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

import pl.com.ralmetra.centauros.R;

public final class ViewholderRgoDiscountMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applaMessage;

  private ViewholderRgoDiscountMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applaMessage) {
    this.rootView = rootView;
    this.applaMessage = applaMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRgoDiscountMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the caller must attach
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRgoDiscountMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; attaching,
    // which needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.viewholder_rgo_discount_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRgoDiscountMessageBinding bind(@NonNull View rootView) {
    // Only one lookup runs, so when the error path is reached id is always R.id.appla_message and
    // the message ends in ":id/appla_message".
    int id;
    missingId: {
      id = R.id.appla_message;
      TextView applaMessage = ViewBindings.findChildViewById(rootView, R.id.appla_message);
      if (applaMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewholderRgoDiscountMessageBinding((ConstraintLayout) rootView, applaMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
