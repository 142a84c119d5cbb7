/*
 * Gives typed access to fragment_scanner_manual_code: a confirm button, two EditText fields and an
 * AppCompat toolbar. inflate builds the layout and passes the root to bind, which looks up each
 * view in a fixed order and calls the private constructor only after all four are found. codeInput
 * and txtCode are both EditText and come from different ids. A maintainer must keep them apart by
 * field, because the types alone do not distinguish them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_scanner_manual_code with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentScannerManualCodeBinding implements ViewBinding {
  /**
   * The view bind received, stored as is and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Bound from code_input, separate from txtCode, which is bound from txt_code. Reading text from
   * the wrong one compiles without error.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from txt_code and checked last, so it is named in the error only when the three views
   * before it are all present.
   */
  @NonNull
  public final EditText txtCode;

  private FragmentScannerManualCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull EditText codeInput, @NonNull Toolbar toolbar,
      @NonNull EditText txtCode) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.codeInput = codeInput;
    this.toolbar = toolbar;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerManualCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's layout_ attributes are not applied as
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerManualCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scanner_manual_code, parent, false);
    // A non-null parent still lends layout params even when this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerManualCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Views are checked as button_confirm, code_input, toolbar, txt_code. The first absent one
      // in that order is the one reported.
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field is androidx.appcompat's Toolbar, so a framework android.widget.Toolbar under
      // this id fails the implied cast with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_code;
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new FragmentScannerManualCodeBinding((LinearLayout) rootView,
          buttonConfirm, codeInput, toolbar, txtCode);
    }
    // Only reached through a break, which leaves id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
