/*
 * Inflates the fragment_gtp_tutorial_start layout and holds typed references to its views: one
 * image, the skip and start buttons and two text views. Both inflate overloads end in bind. bind
 * looks up every id in a fixed order and calls the private constructor only once all five are
 * found, so every public field is non-null. getRoot returns the same ConstraintLayout that bind
 * received.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentGtpTutorialStartBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final MaterialButton skip;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView25;

  private FragmentGtpTutorialStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView21, @NonNull MaterialButton skip, @NonNull MaterialButton start,
      @NonNull TextView textView15, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.imageView21 = imageView21;
    this.skip = skip;
    this.start = start;
    this.textView15 = textView15;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGtpTutorialStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGtpTutorialStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so attachToParent true with a null parent ends at addView on null.
    View root = inflater.inflate(R.layout.fragment_gtp_tutorial_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGtpTutorialStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      return new FragmentGtpTutorialStartBinding((ConstraintLayout) rootView, imageView21, skip,
          start, textView15, textView25);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
