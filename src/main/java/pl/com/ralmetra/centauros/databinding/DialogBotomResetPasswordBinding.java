/*
 * Binds the views of layout dialog_botom_reset_password to typed references, so callers reach its
 * close icon, two text-input fields with labels, submit and congrats buttons, congrats texts,
 * progress bar and constraint Group without id lookups. Both inflate overloads inflate the layout
 * and pass the root to bind, and bind can also be called directly on a root inflated elsewhere.
 * Bind resolves all seventeen child views in a fixed order and only then calls the private
 * constructor, so an instance exists only when every view was found. The object holds final
 * references only and exposes the CoordinatorLayout root through getRoot.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class DialogBotomResetPasswordBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its static type matches the cast in bind, which fails for
   * any other root type.
   */
  private final CoordinatorLayout rootView;

  public final AppCompatImageView close;

  public final MaterialButton congratsButton;

  public final ConstraintLayout congratsContainer;

  public final AppCompatTextView congratsDescription;

  public final AppCompatTextView congratsTitle;

  public final AppCompatImageView icon;

  public final TextInputLayout input;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputRepeat;

  public final TextInputEditText inputRepeatEditText;

  public final AppCompatTextView newPasswordLabel;

  public final AppCompatTextView newPasswordRepeatLabel;

  public final RalmetraProgressBar progress;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call can
   * show or hide those views together.
   */
  public final Group resetPasswordInputs;

  public final MaterialButton submitButton;

  public final AppCompatTextView title;

  public final View topLine;

  /**
   * Only assigns and checks nothing, which is why it stays private and bind, having ruled out
   * nulls, is its sole caller.
   */
  private DialogBotomResetPasswordBinding(CoordinatorLayout rootView, AppCompatImageView close,
      MaterialButton congratsButton, ConstraintLayout congratsContainer,
      AppCompatTextView congratsDescription, AppCompatTextView congratsTitle,
      AppCompatImageView icon, TextInputLayout input, TextInputEditText inputEditText,
      TextInputLayout inputRepeat, TextInputEditText inputRepeatEditText,
      AppCompatTextView newPasswordLabel, AppCompatTextView newPasswordRepeatLabel,
      RalmetraProgressBar progress, Group resetPasswordInputs, MaterialButton submitButton,
      AppCompatTextView title, View topLine) {
    this.rootView = rootView;
    this.close = close;
    this.congratsButton = congratsButton;
    this.congratsContainer = congratsContainer;
    this.congratsDescription = congratsDescription;
    this.congratsTitle = congratsTitle;
    this.icon = icon;
    this.input = input;
    this.inputEditText = inputEditText;
    this.inputRepeat = inputRepeat;
    this.inputRepeatEditText = inputRepeatEditText;
    this.newPasswordLabel = newPasswordLabel;
    this.newPasswordRepeatLabel = newPasswordRepeatLabel;
    this.progress = progress;
    this.resetPasswordInputs = resetPasswordInputs;
    this.submitButton = submitButton;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, and the caller must attach
   * getRoot itself.
   */
  public static DialogBotomResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the addView call below would
   * otherwise throw.
   */
  public static DialogBotomResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always off here so inflate returns the layout's own root rather than parent;
    // parent, if given, only supplies layout params, and adding happens separately below.
    View root = inflater.inflate(R.layout.dialog_botom_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so if a view is missing the exception leaves the root already
    // attached to parent.
    return bind(root);
  }

  public static DialogBotomResetPasswordBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Example: if close is found but congrats_button is not, the break leaves id as
      // R.id.congrats_button and the exception names that view; later ids are never looked up.
      id = R.id.congrats_button;
      MaterialButton congratsButton = ViewBindings.findChildViewById(rootView, id);
      if (congratsButton == null) {
        break missingId;
      }

      id = R.id.congrats_container;
      ConstraintLayout congratsContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsContainer == null) {
        break missingId;
      }

      id = R.id.congrats_description;
      AppCompatTextView congratsDescription = ViewBindings.findChildViewById(rootView, id);
      if (congratsDescription == null) {
        break missingId;
      }

      id = R.id.congrats_title;
      AppCompatTextView congratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_repeat;
      TextInputLayout inputRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputRepeat == null) {
        break missingId;
      }

      id = R.id.input_repeat_edit_text;
      TextInputEditText inputRepeatEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputRepeatEditText == null) {
        break missingId;
      }

      id = R.id.new_password_label;
      AppCompatTextView newPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = R.id.new_password_repeat_label;
      AppCompatTextView newPasswordRepeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reset_password_inputs;
      Group resetPasswordInputs = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordInputs == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new DialogBotomResetPasswordBinding((CoordinatorLayout) rootView, close,
          congratsButton, congratsContainer, congratsDescription, congratsTitle, icon, input,
          inputEditText, inputRepeat, inputRepeatEditText, newPasswordLabel, newPasswordRepeatLabel,
          progress, resetPasswordInputs, submitButton, title, topLine);
    }
    // getResourceName gives the id's full name in package:type/entry form, which reads better than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
