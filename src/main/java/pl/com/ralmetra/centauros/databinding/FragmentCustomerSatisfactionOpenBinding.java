/*
 * Holds typed references to the views of the fragment_customer_satisfaction_open layout, which
 * include a text input and its layout. Unlike the other holders here, its root is a ScrollView, so
 * getRoot returns a ScrollView. inflate builds the tree and calls bind. bind looks up each
 * required child in a fixed order and throws on the first one missing. linearLayout5 is the same
 * ScrollView as the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

public final class FragmentCustomerSatisfactionOpenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final MaterialButton goNextButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Typed as ScrollView because it is the root itself, assigned from bind's argument rather than
   * found by id.
   */
  @NonNull
  public final ScrollView linearLayout5;

  @NonNull
  public final EmojiTextView questionLabel;

  @NonNull
  public final View view2;

  private FragmentCustomerSatisfactionOpenBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton closeButton,
      @NonNull TextView counterText, @NonNull ImageView faceIcon,
      @NonNull MaterialButton goNextButton, @NonNull ImageView imageView3,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
      @NonNull ScrollView linearLayout5, @NonNull EmojiTextView questionLabel,
      @NonNull View view2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.faceIcon = faceIcon;
    this.goNextButton = goNextButton;
    this.imageView3 = imageView3;
    this.input = input;
    this.inputLayout = inputLayout;
    this.linearLayout5 = linearLayout5;
    this.questionLabel = questionLabel;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSatisfactionOpenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSatisfactionOpenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's ScrollView root, which bind
    // casts. Attaching is done separately through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_customer_satisfaction_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSatisfactionOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break carries the failing id out of the block. For
    // example, if input is found but inputLayout is not, the message names inputLayout.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.faceIcon;
      ImageView faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.goNextButton;
      MaterialButton goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      // Cast, not a lookup: a root that is not a ScrollView throws ClassCastException here, both
      // on this line and on the cast passed to the constructor.
      ScrollView linearLayout5 = (ScrollView) rootView;

      id = R.id.questionLabel;
      EmojiTextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments are positional. backButton and closeButton share a type, as do faceIcon and
      // imageView3, so reordering them would compile but bind the wrong views.
      return new FragmentCustomerSatisfactionOpenBinding((ScrollView) rootView, backButton,
          closeButton, counterText, faceIcon, goNextButton, imageView3, input, inputLayout,
          linearLayout5, questionLabel, view2);
    }
    // Reached only via break; resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
