/*
 * Holds typed references to the views of the fragment_customer_satisfaction_multi_text layout,
 * including a RecyclerView of answers and the navigation buttons. inflate builds the tree and
 * passes its root to bind. bind looks up ten required children in a fixed order, then either
 * returns the holder or throws naming the first id not found. The root ConstraintLayout is
 * reachable both through getRoot and as linearLayout5, which are the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentCustomerSatisfactionMultiTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final MaterialButton goNextButton;

  @NonNull
  public final ImageView imageView3;

  /**
   * Same object as rootView; it is never looked up by id, so it cannot cause the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final View view2;

  private FragmentCustomerSatisfactionMultiTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answersList, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull TextView counterText,
      @NonNull TextView descriptionLabel, @NonNull ImageView faceIcon,
      @NonNull MaterialButton goNextButton, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout linearLayout5, @NonNull TextView questionLabel,
      @NonNull View view2) {
    this.rootView = rootView;
    this.answersList = answersList;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.descriptionLabel = descriptionLabel;
    this.faceIcon = faceIcon;
    this.goNextButton = goNextButton;
    this.imageView3 = imageView3;
    this.linearLayout5 = linearLayout5;
    this.questionLabel = questionLabel;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSatisfactionMultiTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSatisfactionMultiTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is this layout's root and not the parent.
    // The parent only supplies layout params, and attachToParent true therefore requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_customer_satisfaction_multi_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSatisfactionMultiTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on break it names the first absent child. For
    // example, with answersList and backButton present but closeButton absent, the message names
    // closeButton even if later views are also missing.
    missingId: {
      id = R.id.answersList;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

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

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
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

      // Cast instead of a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.questionLabel;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Positional arguments must follow the constructor's order. backButton and closeButton are
      // both ImageButton, and faceIcon and imageView3 are both ImageView, so a swap would compile
      // unnoticed.
      return new FragmentCustomerSatisfactionMultiTextBinding((ConstraintLayout) rootView,
          answersList, backButton, closeButton, counterText, descriptionLabel, faceIcon,
          goNextButton, imageView3, linearLayout5, questionLabel, view2);
    }
    // Reached only through a break; converts the numeric id into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
