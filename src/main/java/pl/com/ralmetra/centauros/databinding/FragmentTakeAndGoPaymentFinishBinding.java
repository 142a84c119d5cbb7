/*
 * Binds fragment_take_and_go_payment_finish to a title, a description and a MaterialButton.
 * inflate creates the tree from the layout and delegates to bind. bind checks title, description
 * and continueButton in that order and builds the instance only when all three resolve. The
 * binding writes no text and sets no click listener, so the code that holds it fills both texts
 * and handles the button.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.fragment_take_and_go_payment_finish that the code binds, all of them required.
 */
public final class FragmentTakeAndGoPaymentFinishBinding implements ViewBinding {
  /**
   * Held exactly as passed to bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under R.id.title passes the lookup's implied cast.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Must be a MaterialButton or a subclass. A plain Button under this id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final MaterialButton continueButton;

  private FragmentTakeAndGoPaymentFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeAndGoPaymentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root-level layout_ attributes produce no params and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeAndGoPaymentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for building params, and the branch below attaches. A null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_take_and_go_payment_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeAndGoPaymentFinishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Title is checked first, so if every view is missing the error names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The id is camelCase continueButton, not snake_case, so the layout must use exactly this
      // spelling for bind to succeed.
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other kind of root.
      return new FragmentTakeAndGoPaymentFinishBinding((LinearLayout) rootView, title, description, continueButton);
    }
    // After a break, id still holds the failed lookup, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
