/*
 * Holds typed references to the children of the fragment_contact_details layout under a
 * LinearLayout root. The children are four input views, a cancel button and a save button. Both
 * inflate overloads hand the inflated view to bind, which looks up each child by id in a fixed
 * order and builds the object only when every child is present. A missing child raises a
 * NullPointerException naming its id. The root doubles as mainView through a cast.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBasic;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputPhoneNumber;

public final class FragmentContactDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same object as mainView, because bind casts the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RalmetraInputBasic inputEmail;

  @NonNull
  public final RalmetraInputBasic inputFirstName;

  @NonNull
  public final RalmetraInputBasic inputLastName;

  /**
   * This child must be a RalmetraInputPhoneNumber, while the other three inputs are
   * RalmetraInputBasic. A layout that swaps these types fails in bind with a ClassCastException.
   */
  @NonNull
  public final RalmetraInputPhoneNumber inputPhoneNumber;

  /**
   * It is not found by id. It is the root itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MaterialButton save;

  /**
   * The constructor is private, so every instance comes from bind with all views already checked
   * for null.
   */
  private FragmentContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull RalmetraInputBasic inputEmail,
      @NonNull RalmetraInputBasic inputFirstName, @NonNull RalmetraInputBasic inputLastName,
      @NonNull RalmetraInputPhoneNumber inputPhoneNumber, @NonNull LinearLayout mainView,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.mainView = mainView;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching waits for the next step and needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the id of the first missing child
    // out of the block.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input_email;
      RalmetraInputBasic inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      RalmetraInputBasic inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      RalmetraInputBasic inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      RalmetraInputPhoneNumber inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      // The root is cast instead of searched. A root that is not a LinearLayout throws a
      // ClassCastException here, before save is looked up.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new FragmentContactDetailsBinding((LinearLayout) rootView, cancel, inputEmail,
          inputFirstName, inputLastName, inputPhoneNumber, mainView, save);
    }
    // getResourceName gives the full resource name of the missing id, so the message reads, for
    // example, id/input_email instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
