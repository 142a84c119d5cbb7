/*
 * Binds the smile not detected screen, with its accept and try again buttons, Lottie animation
 * view and text, to typed final fields. inflate inflates the layout and hands the root to bind.
 * bind finds all four children by id and builds the binding, or throws naming the first one
 * missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentSmileNotDetectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final LottieAnimationView smile;

  @NonNull
  public final TextView smileText;

  @NonNull
  public final MaterialButton tryAgain;

  private FragmentSmileNotDetectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accept, @NonNull LottieAnimationView smile,
      @NonNull TextView smileText, @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.accept = accept;
    this.smile = smile;
    this.smileText = smileText;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root of the inflated layout, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentSmileNotDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmileNotDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smile_not_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmileNotDetectedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run accept, smile, smile_text, try_again, and the first null jumps to the throw with
    // id still set; missing smile and try_again together reports smile.
    missingId: {
      id = R.id.accept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.smile;
      LottieAnimationView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      id = R.id.smile_text;
      TextView smileText = ViewBindings.findChildViewById(rootView, id);
      if (smileText == null) {
        break missingId;
      }

      id = R.id.try_again;
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentSmileNotDetectedBinding((ConstraintLayout) rootView, accept, smile,
          smileText, tryAgain);
    }
    // Turns the missing id into its package:id/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
