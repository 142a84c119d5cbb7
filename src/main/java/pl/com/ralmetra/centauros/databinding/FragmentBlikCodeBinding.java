/*
 * Exposes the BLIK code input field and its confirm button from fragment_blik_code as typed
 * fields. Both inflate overloads end in bind. bind finds the two views in order and either returns
 * an instance or throws a NullPointerException naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_blik_code with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentBlikCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class reads no text from this EditText and sets no rules on what may be typed into it;
   * the fragment that uses the binding handles both.
   */
  @NonNull
  public final EditText blikCodeInput;

  @NonNull
  public final Button confirmButton;

  /**
   * The constructor is private, so both fields are non-null only because bind checks them before
   * calling it.
   */
  private FragmentBlikCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText blikCodeInput,
      @NonNull Button confirmButton) {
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
  public static FragmentBlikCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the root joins parent only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blik_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The input is looked up before the button, so a layout missing both reports
      // blik_code_input.
      id = R.id.blik_code_input;
      EditText blikCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (blikCodeInput == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the fragment layout's root is not a LinearLayout.
      return new FragmentBlikCodeBinding((LinearLayout) rootView, blikCodeInput, confirmButton);
    }
    // getResourceName gives the failed id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
