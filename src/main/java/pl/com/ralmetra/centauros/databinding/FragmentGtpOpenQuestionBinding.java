/*
 * Wraps the fragment_gtp_open_question layout and exposes six of its views by type under a
 * LinearLayout root: three TextViews, a Button, a TextInputEditText and a TextInputLayout. inflate
 * creates the tree and passes it to bind. bind looks the six ids up in a fixed order and only then
 * calls the private constructor, so a returned binding always holds all of them. The first id that
 * cannot be found stops bind with a NullPointerException, and the first view of the wrong class
 * stops it with a ClassCastException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_gtp_open_question with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentGtpOpenQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button goNextButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView numberCount;

  @NonNull
  public final TextView subLabel;

  private FragmentGtpOpenQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull Button goNextButton, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull TextView numberCount,
      @NonNull TextView subLabel) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.goNextButton = goNextButton;
    this.input = input;
    this.inputLayout = inputLayout;
    this.numberCount = numberCount;
    this.subLabel = subLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGtpOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params, so any layout_* attributes on it
    // in the XML are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGtpOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gtp_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGtpOpenQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow declaration order. If error_text is present but both input and sub_label
      // are missing, id still holds input when the block is left, so the message names input.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.go_next_button;
      Button goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.input;
      // input and inputLayout are found independently by id; bind does not check that one sits
      // inside the other.
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.number_count;
      TextView numberCount = ViewBindings.findChildViewById(rootView, id);
      if (numberCount == null) {
        break missingId;
      }

      id = R.id.sub_label;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null, but the LinearLayout
      // cast can still throw ClassCastException if the root is another view type.
      return new FragmentGtpOpenQuestionBinding((LinearLayout) rootView,
          errorText, goNextButton, input, inputLayout, numberCount, subLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
