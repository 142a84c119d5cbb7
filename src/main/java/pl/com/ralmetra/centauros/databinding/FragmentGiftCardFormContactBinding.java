/*
 * Gives typed access to the gift-card contact form layout. Unlike the other bindings here, its
 * root is a LinearLayout, so getRoot returns a LinearLayout. inflate builds
 * R.layout.fragment_gift_card_form_contact and passes the root to bind. bind resolves the cancel
 * and save buttons and three RalmetraInput fields for email, repeated email and phone number. The
 * root is stored as both rootView and mainView.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

public final class FragmentGiftCardFormContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RalmetraInput inputEmail;

  @NonNull
  public final RalmetraInput inputEmailRepeat;

  @NonNull
  public final RalmetraInput inputPhoneNumber;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MaterialButton save;

  private FragmentGiftCardFormContactBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull RalmetraInput inputEmail,
      @NonNull RalmetraInput inputEmailRepeat, @NonNull RalmetraInput inputPhoneNumber,
      @NonNull LinearLayout mainView, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inputEmail = inputEmail;
    this.inputEmailRepeat = inputEmailRepeat;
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
  public static FragmentGiftCardFormContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters stay unresolved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardFormContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is this form's LinearLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_gift_card_form_contact, parent, false);
    // When true, parent is dereferenced, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardFormContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first absent view ends the search. For example, if input_email_repeat is missing, id
    // holds R.id.input_email_repeat, and the phone input and save button are never looked up.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input_email;
      RalmetraInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_repeat;
      RalmetraInput inputEmailRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailRepeat == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      RalmetraInput inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      // mainView is the root itself. The cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise, after the three inputs and cancel have been found.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root is passed as both rootView and mainView.
      return new FragmentGiftCardFormContactBinding((LinearLayout) rootView, cancel, inputEmail,
          inputEmailRepeat, inputPhoneNumber, mainView, save);
    }
    // getResourceName renders the id of the first missing view as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
