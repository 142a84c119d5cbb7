/*
 * Wraps the inflated dialog_shopping_mission_question layout and exposes its ten required child
 * views as final fields, all resolved once in bind. Both inflate overloads lead to bind, so a
 * layout that lacks any of these ids fails when the binding is created, with a
 * NullPointerException naming the first missing id, rather than later when a field is used. The
 * ConstraintLayout root stays private and is reached through getRoot.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * The private constructor means instances come only from the static factories, and every field is
 * final and non-null once bind returns.
 */
public final class DialogShoppingMissionQuestionBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton goNextButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView numberCount;

  @NonNull
  public final EmojiTextView questionLabel;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  private DialogShoppingMissionQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView errorText,
      @NonNull MaterialButton goNextButton, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull TextView numberCount,
      @NonNull EmojiTextView questionLabel, @NonNull TextView subLabel, @NonNull TextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.close = close;
    this.errorText = errorText;
    this.goNextButton = goNextButton;
    this.input = input;
    this.inputLayout = inputLayout;
    this.numberCount = numberCount;
    this.questionLabel = questionLabel;
    this.subLabel = subLabel;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingMissionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingMissionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; the manual addView then carries out attachToParent, which therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_shopping_mission_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingMissionQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the
    // resource that was not found, and only a run with every view present reaches the return
    // inside.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the error names the
      // earliest; with both close and title missing, the message names close.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.goNextButton;
      MaterialButton goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.numberCount;
      TextView numberCount = ViewBindings.findChildViewById(rootView, id);
      if (numberCount == null) {
        break missingId;
      }

      id = R.id.questionLabel;
      EmojiTextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.subLabel;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The resource id is top_line while the field is topLine; only the id has to match the
      // layout.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new DialogShoppingMissionQuestionBinding((ConstraintLayout) rootView, close, errorText,
          goNextButton, input, inputLayout, numberCount, questionLabel, subLabel, title, topLine);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
