/*
 * Binds the fragment_rgo_csi_open layout, whose root is a ScrollView rather than a
 * ConstraintLayout. The root holds back, close and next buttons, a counter text, two images, an
 * emoji question label, a plain View, and a text input nested in its TextInputLayout. Both inflate
 * overloads funnel into bind, which looks up nine children in order. bind either returns a holder
 * with all fields set or throws on the first one it cannot find.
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

public final class FragmentRgoCsiOpenBinding implements ViewBinding {
  /**
   * getRoot returns this view, so its type follows the layout's ScrollView root.
   */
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
   * linearLayout5 holds the same ScrollView instance as rootView, because bind takes it from a
   * cast of the root.
   */
  @NonNull
  public final ScrollView linearLayout5;

  @NonNull
  public final EmojiTextView questionLabel;

  @NonNull
  public final View view2;

  private FragmentRgoCsiOpenBinding(@NonNull ScrollView rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull TextView counterText,
      @NonNull ImageView faceIcon, @NonNull MaterialButton goNextButton,
      @NonNull ImageView imageView3, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull ScrollView linearLayout5,
      @NonNull EmojiTextView questionLabel, @NonNull View view2) {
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
  public static FragmentRgoCsiOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgoCsiOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout's root rather than parent. That root
    // is what bind casts, and the attach step is performed manually below when requested.
    View root = inflater.inflate(R.layout.fragment_rgo_csi_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRgoCsiOpenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break from this block leaves id pointing at the view
    // that was absent.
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

      // input and inputLayout are looked up separately by their own ids. Each must be present in
      // the tree or bind stops at that step.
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

      // The root is cast rather than looked up. A root that is not a ScrollView throws
      // ClassCastException here, after the first eight lookups have passed.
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

      // This point is reached only when all nine lookups returned non-null. Example: a layout
      // lacking questionLabel never gets here, and instead throws naming R.id.questionLabel.
      return new FragmentRgoCsiOpenBinding((ScrollView) rootView, backButton, closeButton,
          counterText, faceIcon, goNextButton, imageView3, input, inputLayout, linearLayout5,
          questionLabel, view2);
    }
    // getResourceName maps the failed id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
