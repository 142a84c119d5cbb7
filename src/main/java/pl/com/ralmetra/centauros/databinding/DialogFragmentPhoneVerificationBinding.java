/*
 * Holds direct references to the views that the dialog_fragment_phone_verification layout declares
 * by id, so callers reach them as fields instead of searching by id. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up each child id in a fixed order and
 * calls the private constructor only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. All fields are final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from, and getRoot returns that tree's
 * ConstraintLayout root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationCodeView;
import pl.com.ralmetra.centauros.redesign23.RalmetraAnimatedIcon;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate. Each public field is a non-null view found below the root.
 */
public final class DialogFragmentPhoneVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind stores the view it received here after
   * casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatTextView checkNumber;

  @NonNull
  public final MaterialButton checkNumberChangeButton;

  /**
   * Like every container field, this is found by id as a plain child; bind checks only that it
   * exists and is a ConstraintLayout, not where it sits in the hierarchy.
   */
  @NonNull
  public final ConstraintLayout checkNumberContainer;

  @NonNull
  public final AppCompatTextView checkNumberMessage;

  @NonNull
  public final MaterialButton checkNumberVerifyButton;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Looked up through R.id.contextMenuItemSnackbarHost, the only id in this class written in camel
   * case rather than snake case; renaming that id in the layout means changing this exact
   * reference in bind.
   */
  @NonNull
  public final CoordinatorLayout contextMenuItemSnackbarHost;

  @NonNull
  public final ConstraintLayout emptyNumberContainer;

  @NonNull
  public final AppCompatTextView emptyNumberMessage;

  @NonNull
  public final MaterialButton emptyNumberResignButton;

  @NonNull
  public final MaterialButton emptyNumberVerifyButton;

  @NonNull
  public final ConstraintLayout enterNumberContainer;

  @NonNull
  public final AppCompatTextView goToProfile;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final RalmetraInput phoneRalmetraInput;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final RalmetraAnimatedIcon successVerificationAnimation;

  @NonNull
  public final MaterialButton successVerificationButton;

  @NonNull
  public final ConstraintLayout successVerificationContainer;

  @NonNull
  public final AppCompatTextView successVerificationMessage;

  @NonNull
  public final AppCompatTextView successVerificationTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RalmetraAnimatedIcon tooManyTriesAnimation;

  @NonNull
  public final MaterialButton tooManyTriesButton;

  @NonNull
  public final ConstraintLayout tooManyTriesContainer;

  @NonNull
  public final AppCompatTextView tooManyTriesMessage;

  @NonNull
  public final AppCompatTextView tooManyTriesTimer;

  @NonNull
  public final AppCompatTextView tooManyTriesTitle;

  @NonNull
  public final CardView topLine;

  @NonNull
  public final VerificationCodeView verificationCode;

  @NonNull
  public final MaterialButton verificationCodeButton;

  @NonNull
  public final ConstraintLayout verificationCodeContainer;

  @NonNull
  public final AppCompatTextView verificationCodeTitle;

  @NonNull
  public final MaterialButton verifyButton;

  @NonNull
  public final AppCompatTextView wrongNumber;

  @NonNull
  public final MaterialButton wrongNumberChangeButton;

  @NonNull
  public final ConstraintLayout wrongNumberContainer;

  @NonNull
  public final AppCompatTextView wrongNumberMessage;

  /**
   * Only stores its arguments and does no null checks of its own, so the non-null guarantee on
   * every field rests on bind having rejected each missing view first. Many parameters share a
   * type, so a swapped argument in the call from bind would still compile; the order must match
   * field for field.
   */
  private DialogFragmentPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View bottomSeparator,
      @NonNull AppCompatTextView checkNumber, @NonNull MaterialButton checkNumberChangeButton,
      @NonNull ConstraintLayout checkNumberContainer, @NonNull AppCompatTextView checkNumberMessage,
      @NonNull MaterialButton checkNumberVerifyButton, @NonNull AppCompatImageView close,
      @NonNull CoordinatorLayout contextMenuItemSnackbarHost,
      @NonNull ConstraintLayout emptyNumberContainer,
      @NonNull AppCompatTextView emptyNumberMessage, @NonNull MaterialButton emptyNumberResignButton,
      @NonNull MaterialButton emptyNumberVerifyButton,
      @NonNull ConstraintLayout enterNumberContainer, @NonNull AppCompatTextView goToProfile,
      @NonNull AppCompatTextView message, @NonNull RalmetraInput phoneRalmetraInput,
      @NonNull RalmetraProgressBar progress,
      @NonNull RalmetraAnimatedIcon successVerificationAnimation,
      @NonNull MaterialButton successVerificationButton,
      @NonNull ConstraintLayout successVerificationContainer,
      @NonNull AppCompatTextView successVerificationMessage,
      @NonNull AppCompatTextView successVerificationTitle, @NonNull AppCompatTextView title,
      @NonNull RalmetraAnimatedIcon tooManyTriesAnimation,
      @NonNull MaterialButton tooManyTriesButton,
      @NonNull ConstraintLayout tooManyTriesContainer,
      @NonNull AppCompatTextView tooManyTriesMessage,
      @NonNull AppCompatTextView tooManyTriesTimer, @NonNull AppCompatTextView tooManyTriesTitle,
      @NonNull CardView topLine, @NonNull VerificationCodeView verificationCode,
      @NonNull MaterialButton verificationCodeButton,
      @NonNull ConstraintLayout verificationCodeContainer,
      @NonNull AppCompatTextView verificationCodeTitle, @NonNull MaterialButton verifyButton,
      @NonNull AppCompatTextView wrongNumber, @NonNull MaterialButton wrongNumberChangeButton,
      @NonNull ConstraintLayout wrongNumberContainer,
      @NonNull AppCompatTextView wrongNumberMessage) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSeparator = bottomSeparator;
    this.checkNumber = checkNumber;
    this.checkNumberChangeButton = checkNumberChangeButton;
    this.checkNumberContainer = checkNumberContainer;
    this.checkNumberMessage = checkNumberMessage;
    this.checkNumberVerifyButton = checkNumberVerifyButton;
    this.close = close;
    this.contextMenuItemSnackbarHost = contextMenuItemSnackbarHost;
    this.emptyNumberContainer = emptyNumberContainer;
    this.emptyNumberMessage = emptyNumberMessage;
    this.emptyNumberResignButton = emptyNumberResignButton;
    this.emptyNumberVerifyButton = emptyNumberVerifyButton;
    this.enterNumberContainer = enterNumberContainer;
    this.goToProfile = goToProfile;
    this.message = message;
    this.phoneRalmetraInput = phoneRalmetraInput;
    this.progress = progress;
    this.successVerificationAnimation = successVerificationAnimation;
    this.successVerificationButton = successVerificationButton;
    this.successVerificationContainer = successVerificationContainer;
    this.successVerificationMessage = successVerificationMessage;
    this.successVerificationTitle = successVerificationTitle;
    this.title = title;
    this.tooManyTriesAnimation = tooManyTriesAnimation;
    this.tooManyTriesButton = tooManyTriesButton;
    this.tooManyTriesContainer = tooManyTriesContainer;
    this.tooManyTriesMessage = tooManyTriesMessage;
    this.tooManyTriesTimer = tooManyTriesTimer;
    this.tooManyTriesTitle = tooManyTriesTitle;
    this.topLine = topLine;
    this.verificationCode = verificationCode;
    this.verificationCodeButton = verificationCodeButton;
    this.verificationCodeContainer = verificationCodeContainer;
    this.verificationCodeTitle = verificationCodeTitle;
    this.verifyButton = verifyButton;
    this.wrongNumber = wrongNumber;
    this.wrongNumberChangeButton = wrongNumberChangeButton;
    this.wrongNumberContainer = wrongNumberContainer;
    this.wrongNumberMessage = wrongNumberMessage;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers need no
   * cast; the same instance is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent; the caller decides later where the view goes.
   */
  @NonNull
  public static DialogFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; a null
   * parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static DialogFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout root and bind would search the wrong view. Here parent only supplies
    // layout parameters for the new root.
    View root = inflater.inflate(R.layout.dialog_fragment_phone_verification, parent, false);
    if (attachToParent) {
      // The root keeps the layout parameters built from parent during inflation, so it is added
      // with the sizing it would have had from a direct attach.
      parent.addView(root);
    }
    // If a lookup fails here, the exception comes after the root has already been added to parent
    // in the attaching case.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including one inflated elsewhere.
   * rootView itself must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException even after every lookup passes.
   */
  @NonNull
  public static DialogFragmentPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside this labeled block so the value set by the failing lookup can still
    // be read after break. The success path returns from inside the block, so reaching the code
    // below it always means some lookup returned null.
    missingId: {
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // A rootView that is not a ViewGroup finds nothing, so bind then fails on this first id,
      // back.
      id = R.id.back;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view that has this id but a different class therefore throws ClassCastException here
      // instead of breaking out.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      // Declared as plain View, so any view class under bottom_separator passes; only a missing id
      // fails this lookup.
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Lookups run in the order written and the first null ends the search. If check_number and
      // title were both missing, only check_number would be reported, and title would surface only
      // after check_number is restored.
      id = R.id.check_number;
      AppCompatTextView checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.check_number_change_button;
      MaterialButton checkNumberChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberChangeButton == null) {
        break missingId;
      }

      id = R.id.check_number_container;
      ConstraintLayout checkNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberContainer == null) {
        break missingId;
      }

      id = R.id.check_number_message;
      AppCompatTextView checkNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberMessage == null) {
        break missingId;
      }

      id = R.id.check_number_verify_button;
      MaterialButton checkNumberVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberVerifyButton == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contextMenuItemSnackbarHost;
      CoordinatorLayout contextMenuItemSnackbarHost = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuItemSnackbarHost == null) {
        break missingId;
      }

      id = R.id.empty_number_container;
      ConstraintLayout emptyNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyNumberContainer == null) {
        break missingId;
      }

      id = R.id.empty_number_message;
      AppCompatTextView emptyNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyNumberMessage == null) {
        break missingId;
      }

      id = R.id.empty_number_resign_button;
      MaterialButton emptyNumberResignButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyNumberResignButton == null) {
        break missingId;
      }

      id = R.id.empty_number_verify_button;
      MaterialButton emptyNumberVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyNumberVerifyButton == null) {
        break missingId;
      }

      id = R.id.enter_number_container;
      ConstraintLayout enterNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterNumberContainer == null) {
        break missingId;
      }

      id = R.id.go_to_profile;
      AppCompatTextView goToProfile = ViewBindings.findChildViewById(rootView, id);
      if (goToProfile == null) {
        break missingId;
      }

      id = R.id.message;
      // If two views share this id, the one found first wins: the search tries rootView's children
      // in index order, depth first within each child.
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.phone_ralmetra_input;
      RalmetraInput phoneRalmetraInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneRalmetraInput == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success_verification_animation;
      // RalmetraAnimatedIcon is used for two fields, and each id is looked up separately, so
      // success_verification_animation and too_many_tries_animation must both exist.
      RalmetraAnimatedIcon successVerificationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successVerificationAnimation == null) {
        break missingId;
      }

      id = R.id.success_verification_button;
      MaterialButton successVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (successVerificationButton == null) {
        break missingId;
      }

      id = R.id.success_verification_container;
      ConstraintLayout successVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (successVerificationContainer == null) {
        break missingId;
      }

      id = R.id.success_verification_message;
      AppCompatTextView successVerificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (successVerificationMessage == null) {
        break missingId;
      }

      id = R.id.success_verification_title;
      AppCompatTextView successVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (successVerificationTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.too_many_tries_animation;
      RalmetraAnimatedIcon tooManyTriesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tooManyTriesAnimation == null) {
        break missingId;
      }

      id = R.id.too_many_tries_button;
      MaterialButton tooManyTriesButton = ViewBindings.findChildViewById(rootView, id);
      if (tooManyTriesButton == null) {
        break missingId;
      }

      id = R.id.too_many_tries_container;
      ConstraintLayout tooManyTriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooManyTriesContainer == null) {
        break missingId;
      }

      id = R.id.too_many_tries_message;
      AppCompatTextView tooManyTriesMessage = ViewBindings.findChildViewById(rootView, id);
      if (tooManyTriesMessage == null) {
        break missingId;
      }

      id = R.id.too_many_tries_timer;
      AppCompatTextView tooManyTriesTimer = ViewBindings.findChildViewById(rootView, id);
      if (tooManyTriesTimer == null) {
        break missingId;
      }

      id = R.id.too_many_tries_title;
      AppCompatTextView tooManyTriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooManyTriesTitle == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The view under verification_code must be a VerificationCodeView or a subclass of it for
      // the typed assignment to pass.
      id = R.id.verification_code;
      VerificationCodeView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_button;
      MaterialButton verificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeButton == null) {
        break missingId;
      }

      id = R.id.verification_code_container;
      ConstraintLayout verificationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeContainer == null) {
        break missingId;
      }

      id = R.id.verification_code_title;
      AppCompatTextView verificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTitle == null) {
        break missingId;
      }

      id = R.id.verify_button;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.wrong_number;
      AppCompatTextView wrongNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumber == null) {
        break missingId;
      }

      id = R.id.wrong_number_change_button;
      MaterialButton wrongNumberChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberChangeButton == null) {
        break missingId;
      }

      id = R.id.wrong_number_container;
      ConstraintLayout wrongNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberContainer == null) {
        break missingId;
      }

      // Last lookup. Passing it means all the ids were found, and construction follows.
      id = R.id.wrong_number_message;
      AppCompatTextView wrongNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberMessage == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to ConstraintLayout
      // happens here, after all the child checks.
      return new DialogFragmentPhoneVerificationBinding((ConstraintLayout) rootView, back,
          bottomSeparator, checkNumber, checkNumberChangeButton, checkNumberContainer,
          checkNumberMessage, checkNumberVerifyButton, close, contextMenuItemSnackbarHost,
          emptyNumberContainer, emptyNumberMessage, emptyNumberResignButton,
          emptyNumberVerifyButton, enterNumberContainer, goToProfile, message, phoneRalmetraInput,
          progress, successVerificationAnimation, successVerificationButton,
          successVerificationContainer, successVerificationMessage, successVerificationTitle, title,
          tooManyTriesAnimation, tooManyTriesButton, tooManyTriesContainer, tooManyTriesMessage,
          tooManyTriesTimer, tooManyTriesTitle, topLine, verificationCode, verificationCodeButton,
          verificationCodeContainer, verificationCodeTitle, verifyButton, wrongNumber,
          wrongNumberChangeButton, wrongNumberContainer, wrongNumberMessage);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry. For
    // example, if back and bottom_separator exist but check_number does not, the third lookup
    // leaves id at R.id.check_number and breaks, and the message ends in id/check_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so any returned binding has every field set and callers
    // need no null checks. Only the first missing id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
