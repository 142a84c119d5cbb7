/*
 * Binds the fragment_nps_question layout: a count label, a confirm button, a feedback EditText, a
 * TextView and an EmojiTextView title, all under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind checks each ID in sequence and constructs the binding only if all are found,
 * otherwise it reports the first missing one through a NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentNpsQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * Refers to the root view itself, the same object getRoot returns, because bind assigns it from
   * the root cast.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final MaterialButton npsConfirm;

  @NonNull
  public final EditText npsFeedbackEditText;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final EmojiTextView titleLabel;

  /**
   * Reachable only through bind, which guarantees every argument is non-null and that rootView and
   * linearLayout5 are one object.
   */
  private FragmentNpsQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText, @NonNull ConstraintLayout linearLayout5,
      @NonNull MaterialButton npsConfirm, @NonNull EditText npsFeedbackEditText,
      @NonNull TextView textView32, @NonNull EmojiTextView titleLabel) {
    this.rootView = rootView;
    this.countText = countText;
    this.linearLayout5 = linearLayout5;
    this.npsConfirm = npsConfirm;
    this.npsFeedbackEditText = npsFeedbackEditText;
    this.textView32 = textView32;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root. The parent, if any, only
    // contributes layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_nps_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsQuestionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks to the error path with id set to the ID that failed, so count_text is
    // blamed before any later view.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root's own view is taken by cast. A root of
      // another type throws ClassCastException here, after count_text was found.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.nps_confirm;
      MaterialButton npsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (npsConfirm == null) {
        break missingId;
      }

      id = R.id.npsFeedbackEditText;
      EditText npsFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (npsFeedbackEditText == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      EmojiTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // rootView appears twice among the arguments, as the binding root and as linearLayout5.
      return new FragmentNpsQuestionBinding((ConstraintLayout) rootView, countText, linearLayout5,
          npsConfirm, npsFeedbackEditText, textView32, titleLabel);
    }
    // The message carries the full resource name of the failing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
