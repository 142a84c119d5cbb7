/*
 * Binds the take_and_go_blik layout, exposing a code input field and a Material Components confirm
 * button. bind looks up blikCodeInput and then confirmButton below the root, and constructs the
 * binding only when both exist. Otherwise it throws a NullPointerException whose message names the
 * first missing id. Both inflate overloads inflate unattached and then go through bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.take_and_go_blik that the code binds, all of them required.
 */
public final class TakeAndGoBlikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding reads and checks nothing in this field; any check on the entered code is up to the
   * caller.
   */
  @NonNull
  public final EditText blikCodeInput;

  /**
   * Typed as MaterialButton; a view under confirmButton that is not a MaterialButton is found but
   * fails the cast on assignment with ClassCastException.
   */
  @NonNull
  public final MaterialButton confirmButton;

  private TakeAndGoBlikBinding(@NonNull LinearLayout rootView, @NonNull EditText blikCodeInput, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.blikCodeInput = blikCodeInput;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeAndGoBlikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeAndGoBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.take_and_go_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeAndGoBlikBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blikCodeInput;
      EditText blikCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (blikCodeInput == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new TakeAndGoBlikBinding((LinearLayout) rootView, blikCodeInput, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if blikCodeInput exists but confirmButton does not, id is R.id.confirmButton here
    // and the message ends in confirmButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
