/*
 * Binds the fragment_nps_congratulations layout to typed fields: an image, two MaterialButtons and
 * two TextViews found by ID under a ConstraintLayout root. Both inflate overloads funnel into
 * bind, which builds the binding only after every lookup succeeds. A failed lookup throws a
 * NullPointerException carrying the missing view's resource name.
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

public final class FragmentNpsCongratulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView18;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by a lookup, so
   * getRoot() and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final MaterialButton satisfactionConfirmButton;

  @NonNull
  public final MaterialButton satisfactionSkipButton;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView31;

  /**
   * Called only from bind, with rootView and linearLayout5 given the same view.
   */
  private FragmentNpsCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView18, @NonNull ConstraintLayout linearLayout5,
      @NonNull MaterialButton satisfactionConfirmButton,
      @NonNull MaterialButton satisfactionSkipButton, @NonNull TextView textView21,
      @NonNull TextView textView31) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.linearLayout5 = linearLayout5;
    this.satisfactionConfirmButton = satisfactionConfirmButton;
    this.satisfactionSkipButton = satisfactionSkipButton;
    this.textView21 = textView21;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when parent is given. A true
    // attachToParent with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.fragment_nps_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsCongratulationsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failure breaks here with id still naming the view that was not found, so only the first
    // missing view in lookup order is reported.
    missingId: {
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so this view is obtained by a cast
      // instead. A root that is not a ConstraintLayout throws ClassCastException here, but only
      // after imageView18 was found.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.satisfaction_confirm_button;
      MaterialButton satisfactionConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionConfirmButton == null) {
        break missingId;
      }

      id = R.id.satisfaction_skip_button;
      MaterialButton satisfactionSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionSkipButton == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as linearLayout5.
      return new FragmentNpsCongratulationsBinding((ConstraintLayout) rootView, imageView18,
          linearLayout5, satisfactionConfirmButton, satisfactionSkipButton, textView21, textView31);
    }
    // Builds the error text from the resource name of whichever ID failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
